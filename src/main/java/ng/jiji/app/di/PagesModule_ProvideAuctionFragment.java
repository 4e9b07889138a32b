/*
 * Registers AuctionFragment for class-keyed injection. Its subcomponent builder is bound into the
 * injector-factory map under AuctionFragment.class.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.ui.auction.AuctionFragment;

@Module(subcomponents = PagesModule_ProvideAuctionFragment.AuctionFragmentSubcomponent.class)
public abstract class PagesModule_ProvideAuctionFragment {
    private PagesModule_ProvideAuctionFragment() {}

    @Binds
    @IntoMap
    @ClassKey(AuctionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuctionFragmentSubcomponent.Builder builder);

    /**
     * Declares no modules, so nothing beyond the enclosing graph is injected into the fragment.
     */
    @Subcomponent
    public interface AuctionFragmentSubcomponent extends AndroidInjector<AuctionFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AuctionFragment> {}
    }
}
