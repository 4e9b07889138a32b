/*
 * Presenter that holds the buyer and seller intro HTML and remembers which side is shown. present
 * picks the side, shows the cached HTML if there is any, and otherwise loads it through the model.
 * refresh always reloads, ignoring the cache. The load callbacks store results and reset the
 * loading flag every time, but touch the view only while the presenter is not finishing.
 */
package ng.jiji.app.pages.auction_docs.views.intro_buyer

import javax.inject.Inject
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.mvp.presenter.BasePresenter
import ng.jiji.app.navigation.NavigationParams
import ng.jiji.app.pages.auction_docs.model.IAuctionVerifyDocsModel
import ng.jiji.app.pages.auction_docs.model.prefs.AuctionDocumentsPrefs
import ng.jiji.networking.base.INetworkRequestCallback
import ng.jiji.networking.base.NetworkResponse

class AuctionIntroPresenter @Inject constructor(
    view: IAuctionIntroView,
    private val model: IAuctionVerifyDocsModel,
    private val prefs: AuctionDocumentsPrefs
) : BasePresenter<IAuctionIntroView>(view) {

    private var sellerIntroHtml: String? = null
    private var buyerIntroHtml: String? = null
    private var loading: Boolean = false
    var isSellerIntroDisplayed: Boolean = false

    fun present(isSeller: Boolean?) {
        // Each call marks the intro as shown, including the automatic call from the page's
        // onResume.
        prefs.setIntroShown(true)
        // Null keeps the previous side. The flag starts false, so the buyer intro comes first.
        if (isSeller != null) {
            isSellerIntroDisplayed = isSeller
        }
        if (!isSellerIntroDisplayed) {
            if (buyerIntroHtml == null) {
                loadBuyerIntro()
            } else {
                view.showBuyerIntro(buyerIntroHtml!!)
            }
        } else {
            if (sellerIntroHtml == null) {
                loadSellerIntro()
            } else {
                view.showSellerIntro(sellerIntroHtml!!)
            }
        }
    }

    /**
     * Unlike present, this skips the cache check and always fetches the current side again.
     */
    fun refresh() {
        if (!isSellerIntroDisplayed) {
            loadBuyerIntro()
        } else {
            loadSellerIntro()
        }
    }

    private fun loadSellerIntro() {
        loading = true
        view.showLoadingState(loading)
        model.loadSellerIntro(INetworkRequestCallback { response: NetworkResponse<String> ->
            loading = false
            // The loading flag is cleared whatever the outcome, but the view is updated only if
            // the presenter is not finishing.
            if (!isFinishing)
                view.showLoadingState(loading)
            if (response.isSuccess && response.result != null) {
                sellerIntroHtml = response.result!!
                if (!isFinishing)
                    view.showSellerIntro(sellerIntroHtml!!)
            } else {
                // On failure, or on a success with a null result, the cached HTML is left as it
                // was and the error goes to handleError.
                handleError(response.status, response.errorBody)
            }
        })
    }

    private fun loadBuyerIntro() {
        loading = true
        view.showLoadingState(loading)
        model.loadBuyerIntro(INetworkRequestCallback { response: NetworkResponse<String> ->
            loading = false
            if (!isFinishing)
                view.showLoadingState(loading)
            if (response.isSuccess && response.result != null) {
                buyerIntroHtml = response.result!!
                if (!isFinishing)
                    view.showBuyerIntro(buyerIntroHtml!!)
            } else {
                handleError(response.status, response.errorBody)
            }
        })
    }

    fun showVerifyDocs() {
        // If callbacks or the router is null, nothing opens. Otherwise the verify-documents
        // request is opened with NavigationParams.REPLACE().
        view.callbacks()
            ?.router
            ?.openWithAnim(RequestBuilder.makeAuctionVerifyDocuments(), NavigationParams.REPLACE())
    }
}
