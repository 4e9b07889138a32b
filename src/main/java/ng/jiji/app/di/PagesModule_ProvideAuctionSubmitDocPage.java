/*
 * Makes AuctionSubmitDocPage injectable through the class-keyed injector map. A module-less
 * subcomponent is declared for it, and the subcomponent builder is stored as the page's factory.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.pages.auction_docs.views.submit_doc.AuctionSubmitDocPage;

@Module(subcomponents = PagesModule_ProvideAuctionSubmitDocPage.AuctionSubmitDocPageSubcomponent.class)
public abstract class PagesModule_ProvideAuctionSubmitDocPage {
    private PagesModule_ProvideAuctionSubmitDocPage() {}

    /**
     * Each injection of an AuctionSubmitDocPage goes through this builder, building a new
     * subcomponent.
     */
    @Binds
    @IntoMap
    @ClassKey(AuctionSubmitDocPage.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuctionSubmitDocPageSubcomponent.Builder builder);

    @Subcomponent
    public interface AuctionSubmitDocPageSubcomponent extends AndroidInjector<AuctionSubmitDocPage> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AuctionSubmitDocPage> {}
    }
}
