/*
 * Wires AuctionSignAgreementPage into the class-keyed injector map. The module name says agreement
 * page; the bound class is AuctionSignAgreementPage, and its subcomponent builder is the factory
 * stored for it.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.pages.auction_docs.views.agreement.AuctionSignAgreementPage;

@Module(subcomponents = PagesModule_ProvideAuctionAgreementPage.AuctionSignAgreementPageSubcomponent.class)
public abstract class PagesModule_ProvideAuctionAgreementPage {
    private PagesModule_ProvideAuctionAgreementPage() {}

    @Binds
    @IntoMap
    @ClassKey(AuctionSignAgreementPage.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuctionSignAgreementPageSubcomponent.Builder builder);

    /**
     * Adds no modules, so the page sees only parent-graph bindings.
     */
    @Subcomponent
    public interface AuctionSignAgreementPageSubcomponent extends AndroidInjector<AuctionSignAgreementPage> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AuctionSignAgreementPage> {}
    }
}
