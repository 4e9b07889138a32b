/*
 * Gives SettingsFragment its dagger.android injector. The subcomponent declared in the @Module
 * annotation has its builder bound into the class-keyed factory map under SettingsFragment, which
 * the injection lookup uses when that fragment is injected.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.ui.settings.SettingsFragment;

@Module(subcomponents = PagesModule_ProvideUserSettingsListFragment.SettingsFragmentSubcomponent.class)
public abstract class PagesModule_ProvideUserSettingsListFragment {
    private PagesModule_ProvideUserSettingsListFragment() {}

    /**
     * A second binding under the same class key anywhere in the graph would fail as a duplicate
     * map key.
     */
    @Binds
    @IntoMap
    @ClassKey(SettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SettingsFragment> {}
    }
}
