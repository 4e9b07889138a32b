/*
 * Registers a Dagger subcomponent that injects StoreFragment. Its builder is bound as the
 * AndroidInjector factory under the StoreFragment class key in the shared factory map, which
 * dagger.android consults when that fragment asks to be injected.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.ui.settings.business_details.store.StoreFragment;

@Module(subcomponents = PagesModule_ProvideSettingsStoreFragment.StoreFragmentSubcomponent.class)
public abstract class PagesModule_ProvideSettingsStoreFragment {
    private PagesModule_ProvideSettingsStoreFragment() {}

    /**
     * Binding the builder works because AndroidInjector.Builder implements
     * AndroidInjector.Factory.
     */
    @Binds
    @IntoMap
    @ClassKey(StoreFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoreFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface StoreFragmentSubcomponent extends AndroidInjector<StoreFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<StoreFragment> {}
    }
}
