/*
 * Registers GalleryFragment's injector: a subcomponent with ViewModelModule whose Builder is
 * mapped under the fragment's class for dagger-android's dispatcher.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.di.module.ViewModelModule;
import ng.jiji.app.ui.advert.gallery.GalleryFragment;

@Module(subcomponents = PagesModule_ProvideGalleryFragment.GalleryFragmentSubcomponent.class)
public abstract class PagesModule_ProvideGalleryFragment {
    private PagesModule_ProvideGalleryFragment() {}

    @Binds
    @IntoMap
    @ClassKey(GalleryFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GalleryFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = ViewModelModule.class)
    public interface GalleryFragmentSubcomponent extends AndroidInjector<GalleryFragment> {
        /**
         * AndroidInjector.Builder binds the fragment passed to create as an instance in this
         * subcomponent and then builds it. Bindings in ViewModelModule can therefore request the
         * fragment itself.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GalleryFragment> {}
    }
}
