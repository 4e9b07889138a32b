/*
 * Dagger module that binds each auction-documents interface to one implementation, so any
 * injection point asking for the interface gets that class. Each implementation has to be
 * obtainable from the graph itself, through an @Inject constructor or another binding, because
 * @Binds only maps a type and builds nothing.
 */
package ng.jiji.app.pages.auction_docs.di

import dagger.Binds
import dagger.Module
import ng.jiji.app.pages.auction_docs.model.AuctionVerifyDocsModel
import ng.jiji.app.pages.auction_docs.model.IAuctionVerifyDocsModel
import ng.jiji.app.pages.auction_docs.model.api.AuctionVerifyDocsApiModel
import ng.jiji.app.pages.auction_docs.model.api.IAuctionVerifyDocsApiModel
import ng.jiji.app.pages.auction_docs.views.agreement.AuctionSignAgreementPage
import ng.jiji.app.pages.auction_docs.views.agreement.IAuctionSignAgreementView
import ng.jiji.app.pages.auction_docs.views.documents.AuctionVerifyDocsPage
import ng.jiji.app.pages.auction_docs.views.documents.IAuctionVerifyDocsView
import ng.jiji.app.pages.auction_docs.views.intro_buyer.AuctionIntroPage
import ng.jiji.app.pages.auction_docs.views.intro_buyer.IAuctionIntroView
import ng.jiji.app.pages.auction_docs.views.submit_doc.AuctionSubmitDocPage
import ng.jiji.app.pages.auction_docs.views.submit_doc.IAuctionSubmitDocView

@Module
abstract class AuctionVerifyDocsModule {

    @Binds
    abstract fun provideApiModel(apiModel: AuctionVerifyDocsApiModel): IAuctionVerifyDocsApiModel

    @Binds
    abstract fun provideModel(model: AuctionVerifyDocsModel): IAuctionVerifyDocsModel

    /**
     * Each view interface maps to its page class, so a request for the view gets whatever page
     * instance the graph provides.
     */
    @Binds
    abstract fun provideVerifyDocsView(view: AuctionVerifyDocsPage): IAuctionVerifyDocsView

    @Binds
    abstract fun provideSignAgreementView(view: AuctionSignAgreementPage): IAuctionSignAgreementView

    @Binds
    abstract fun provideIntroView(view: AuctionIntroPage): IAuctionIntroView

    @Binds
    abstract fun provideSubmitDocView(view: AuctionSubmitDocPage): IAuctionSubmitDocView

}
