/*
 * Supplies the injector for StoresFragment. The module declares the subcomponent and binds its
 * builder into the class-keyed map of AndroidInjector factories, so dagger.android can find the
 * builder from the fragment's class and inject the fragment's fields.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.ui.settings.business_details.stores.StoresFragment;

@Module(subcomponents = PagesModule_ProvideSettingsStoresFragment.StoresFragmentSubcomponent.class)
public abstract class PagesModule_ProvideSettingsStoresFragment {
    private PagesModule_ProvideSettingsStoresFragment() {}

    @Binds
    @IntoMap
    @ClassKey(StoresFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoresFragmentSubcomponent.Builder builder);

    /**
     * Each injection builds a fresh subcomponent instance that is scoped to one StoresFragment.
     */
    @Subcomponent
    public interface StoresFragmentSubcomponent extends AndroidInjector<StoresFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<StoresFragment> {}
    }
}
