/*
 * Maps AuctionIntroPage to the builder of its own subcomponent. That subcomponent installs
 * AuctionVerifyDocsModule, so the page can draw on that module's bindings as well as its parent's.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.pages.auction_docs.di.AuctionVerifyDocsModule;
import ng.jiji.app.pages.auction_docs.views.intro_buyer.AuctionIntroPage;

@Module(subcomponents = PagesModule_ProvideAuctionIntroPage.AuctionIntroPageSubcomponent.class)
public abstract class PagesModule_ProvideAuctionIntroPage {
    /**
     * The module holds only abstract bindings, so Dagger never needs an instance of it, and the
     * private constructor keeps anyone else from making one.
     */
    private PagesModule_ProvideAuctionIntroPage() {}

    @Binds
    @IntoMap
    @ClassKey(AuctionIntroPage.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuctionIntroPageSubcomponent.Builder builder);

    @Subcomponent(modules = AuctionVerifyDocsModule.class)
    public interface AuctionIntroPageSubcomponent extends AndroidInjector<AuctionIntroPage> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AuctionIntroPage> {}
    }
}
