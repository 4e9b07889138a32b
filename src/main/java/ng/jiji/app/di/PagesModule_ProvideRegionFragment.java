/*
 * Supplies the AndroidInjector factory for RegionFragment by binding its subcomponent's builder
 * into the multibound map under RegionFragment's class.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.ui.region.RegionFragment;

@Module(subcomponents = PagesModule_ProvideRegionFragment.RegionFragmentSubcomponent.class)
public abstract class PagesModule_ProvideRegionFragment {
    private PagesModule_ProvideRegionFragment() {}

    /**
     * A second module keying RegionFragment in the same component would cause a duplicate-key
     * build error.
     */
    @Binds
    @IntoMap
    @ClassKey(RegionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegionFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface RegionFragmentSubcomponent extends AndroidInjector<RegionFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RegionFragment> {}
    }
}
