/*
 * Registers AuctionVerifyDocsPage for class-keyed injection. Unlike most page subcomponents, its
 * subcomponent installs a dedicated module, and the subcomponent's builder is bound into the
 * injector-factory map under the page's class.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.pages.auction_docs.di.AuctionVerifyDocsModule;
import ng.jiji.app.pages.auction_docs.views.documents.AuctionVerifyDocsPage;

@Module(subcomponents = PagesModule_ProvideAuctionVerifyDocsPage.AuctionVerifyDocsPageSubcomponent.class)
public abstract class PagesModule_ProvideAuctionVerifyDocsPage {
    private PagesModule_ProvideAuctionVerifyDocsPage() {}

    @Binds
    @IntoMap
    @ClassKey(AuctionVerifyDocsPage.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuctionVerifyDocsPageSubcomponent.Builder builder);

    /**
     * AuctionVerifyDocsModule is installed only here, so its bindings exist just inside the graph
     * built for each AuctionVerifyDocsPage.
     */
    @Subcomponent(modules = AuctionVerifyDocsModule.class)
    public interface AuctionVerifyDocsPageSubcomponent extends AndroidInjector<AuctionVerifyDocsPage> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AuctionVerifyDocsPage> {}
    }
}
