/*
 * Registers RegionTreePickerActivity for class-keyed injection. Its subcomponent builder is bound
 * into the injector-factory map under the activity's class.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.pages.pickers.region.RegionTreePickerActivity;

@Module(subcomponents = ActivityModule_RegionTreePickerActivity.RegionTreePickerActivitySubcomponent.class)
public abstract class ActivityModule_RegionTreePickerActivity {
    private ActivityModule_RegionTreePickerActivity() {}

    /**
     * The builder is the value the injector map hands back for RegionTreePickerActivity.class.
     */
    @Binds
    @IntoMap
    @ClassKey(RegionTreePickerActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegionTreePickerActivitySubcomponent.Builder builder);

    /**
     * Installs PagesModule here as well, so its bindings are available while injecting this
     * picker, in a graph separate from the one built for JijiActivity.
     */
    @Subcomponent(modules = PagesModule.class)
    public interface RegionTreePickerActivitySubcomponent extends AndroidInjector<RegionTreePickerActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RegionTreePickerActivity> {}
    }
}
