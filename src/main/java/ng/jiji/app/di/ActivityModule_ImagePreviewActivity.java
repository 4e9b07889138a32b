/*
 * Registers ImagePreviewActivity for class-keyed injection. A subcomponent is declared for that
 * activity, and its builder is bound into the injector-factory map under
 * ImagePreviewActivity.class.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.windows.image.ImagePreviewActivity;

@Module(subcomponents = ActivityModule_ImagePreviewActivity.ImagePreviewActivitySubcomponent.class)
public abstract class ActivityModule_ImagePreviewActivity {
    private ActivityModule_ImagePreviewActivity() {}

    @Binds
    @IntoMap
    @ClassKey(ImagePreviewActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ImagePreviewActivitySubcomponent.Builder builder);

    /**
     * Lists no modules of its own, so the activity can be given only the bindings its parent graph
     * already offers.
     */
    @Subcomponent
    public interface ImagePreviewActivitySubcomponent extends AndroidInjector<ImagePreviewActivity> {
        /**
         * The builder extends AndroidInjector.Builder, which takes the activity instance before
         * the subcomponent is built.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ImagePreviewActivity> {}
    }
}
