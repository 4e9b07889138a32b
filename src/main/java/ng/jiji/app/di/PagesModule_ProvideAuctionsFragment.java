/*
 * Registers AuctionsFragment for class-keyed injection, binding its subcomponent builder into the
 * injector-factory map under AuctionsFragment.class.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.ui.auctions.AuctionsFragment;

@Module(subcomponents = PagesModule_ProvideAuctionsFragment.AuctionsFragmentSubcomponent.class)
public abstract class PagesModule_ProvideAuctionsFragment {
    private PagesModule_ProvideAuctionsFragment() {}

    @Binds
    @IntoMap
    @ClassKey(AuctionsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuctionsFragmentSubcomponent.Builder builder);

    /**
     * Has no modules, so the fragment receives only bindings from the parent graph.
     */
    @Subcomponent
    public interface AuctionsFragmentSubcomponent extends AndroidInjector<AuctionsFragment> {
        /**
         * The builder receives the fragment instance first, then builds.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AuctionsFragment> {}
    }
}
