package ng.jiji.app.ui.advert

import kotlinx.coroutines.flow.update
import ng.jiji.app.R
import ng.jiji.app.UserAction
import ng.jiji.app.api.Api
import ng.jiji.app.api.model.response.AdvertResponse
import ng.jiji.app.api.model.response.PriceHistoryResponse
import ng.jiji.app.api.model.response.SearchAdsResponse
import ng.jiji.app.managers.ProfileManager
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.BaseViewModel.Loading.BLOCKING
import ng.jiji.app.pages.base.BaseViewModel.Loading.NONE
import ng.jiji.app.pages.base.BaseViewModel.Loading.NON_BLOCKING
import ng.jiji.app.pages.premium.packages.PickerOrigin
import ng.jiji.app.trackers.IAdvertViewsTracker
import ng.jiji.app.ui.loan.AdvertLoanFragment
import ng.jiji.app.ui.my_ads.MyAdsViewModel
import ng.jiji.app.ui.post_ad.PostAdFragment

/**
 * Keeps the state of one advert screen and turns user actions into API calls and UI events.
 */
class AdvertViewModel(
    private val api: Api,
    private val profileManager: ProfileManager,
    private val globalViewsTracker: IAdvertViewsTracker
) : BaseViewModel() {

    companion object

    class ShowRequestCallbackDialog(val name: String, val phone: String) : Event
    class ShowConfirmPhoneDialog(val advertId: Long, val phone: String) : Event
    class ShowAddPhoneDialog(val advertId: Long) : Event
    class ShowPriceHistoryDialog(val advertTitle: String, val priceHistory: List<PriceHistoryResponse.Price>) : Event
    class ShowChooseCvDialog(
        val idToTitleMap: Map<Long, String>,
    ) : Event
    class ShowConfirmCloseAdDialog(val advert: AdvertResponse.Advert) : Event

    private var advertId: Long = 0L
    private var advert: AdvertResponse.Advert? = null
    private var xListingID: String? = null
    private var priceHistory: List<PriceHistoryResponse.Price>? = null
    private var topCategoryId: Int? = null
    private var referral: String? = null
    private var referralPosition: Int? = null

    fun onSelectCvResult(id: Long, apply: Boolean) {
        // id 0 opens the form for a new CV
        if (id == 0L) {
            val cvPage = PostAdFragment.makeCVPageRequest(null, advertId, topCategoryId, advert?.title)
            event(OpenPage(cvPage))
        } else {
            // For an existing CV, apply sends it to this advert; otherwise the CV opens for
            // editing.
            if (apply) {
                userApplyCv(id)
            } else {
                val cvPage = PostAdFragment.makeCVPageRequest(id, advertId)
                event(OpenPage(cvPage))
            }
        }
    }

    private fun onApplyClick() {
        if (checkAuthorized(UserAction.APPLY)) {
            showLoading(BLOCKING)
            api.getMyCVs(advertId) {
                showLoading(NONE)
                if (checkResponseSuccess(it)) {
                    val ads: List<SearchAdsResponse.Advert> = it.result.results ?: emptyList()
                    // A null or empty CV list goes straight to the new CV form instead of an empty
                    // chooser.
                    if (ads.isEmpty()) {
                        val cvPage = PostAdFragment.makeCVPageRequest(null, advertId, topCategoryId, advert?.title)
                        event(OpenPage(cvPage))
                    } else {
                        // CVs without a title show an empty string. A repeated id keeps the last
                        // title.
                        val advertIds: Map<Long, String> = ads.associate { advert -> advert.id to (advert.title ?: "") }
                        event(ShowChooseCvDialog(advertIds))
                    }
                }
            }
        }
    }

    private fun userApplyCv(cvId: Long) {
        showLoading(BLOCKING)
        api.userApplyCv(advertId, cvId, advert?.xListingID ?: "") { response ->
            if (checkResponseSuccess(response)) {
                showLoading(NONE)
                if (response.result.isSuccess){
                    advert?.let {
                        globalViewsTracker.trackAdvertAppliedCV(
                            it.toAdInfo() ?: return@let,
                            referral,
                            referralPosition?.toString()
                        )
                    }
                    showMessage(R.string.cv_applied)
                    // Marks the advert as applied before redrawing, so the shown items reflect the
                    // sent CV.
                    advert?.sentCv = true
                    showItems()
                } else {
                    showMessage(R.string.bad_request)
                }
            }
        }
    }

    private fun onRequestCallbackClick() {
        if (checkAuthorized(UserAction.APPLY_FOR_LOAN)) {
            // Missing profile fields prefill the dialog with empty strings.
            val name: String = profileManager.profile?.fullName ?: ""
            val phone: String = profileManager.profile?.phone ?: ""
            event(ShowRequestCallbackDialog(name, phone))
        }
    }

    fun onApplyForLoanClick() {
        if (checkAuthorized(UserAction.APPLY_FOR_LOAN)) {
            // Checks run in order: a missing phone asks for one first, a null or false
            // confirmation asks to confirm, and only a confirmed phone opens the loan page.
            if (profileManager.profile?.phone.isNullOrEmpty()) {
                event(ShowAddPhoneDialog(advertId))
            } else if (profileManager.profile?.phoneConfirmed != true) {
                event(
                    ShowConfirmPhoneDialog(
                        advertId,
                        profileManager.profile?.phone ?: ""
                    )
                )
            } else {
                val page = AdvertLoanFragment.makeAdvertLoan(advertId)
                event(OpenPage(page))
            }
        }
    }

    fun onConfirmRequestCallbackClick(name: String, phone: String) {
        // Ignores repeat taps while any load is running, so one callback request is sent per tap
        // sequence.
        if (loading != NONE) return
        showLoading(NON_BLOCKING)
        api.advertCallBack(advertId, name, phone, xListingID) {
            showLoading(NONE)
            if (checkResponseSuccess(it)) {
                val message = it.result.message ?: ""
                val success = it.result.isSuccess
                if (success) {
                    advert?.let { advert ->
                        advert.contactButtons = advert.contactButtons?.filter {
                            it.type != "request_callback"
                        }
                    }
                    showItems()
                    event(ShowMessage(message, iconRes = R.drawable.ic_ok))
                } else {
                    // An empty server message falls back to the generic bad request text.
                    if (message.isEmpty()) {
                        showMessage(R.string.bad_request)
                    } else {
                        showMessage(message)
                    }
                }
            }
        }
    }

    private fun onPriceHistoryClick() {
        // Null means not loaded yet. A successful load caches the list for later clicks, while a
        // failed load leaves it null so the next click retries.
        if (priceHistory == null) {
            loadPriceHistory()
        } else {
            event(ShowPriceHistoryDialog(advert?.title ?: "", priceHistory ?: listOf()))
        }
    }

    private fun loadPriceHistory() {
        showLoading(BLOCKING)
        api.priceHistory(advertId) { response ->
            showLoading(NONE)
            if (checkResponseSuccess(response)) {
                if (response.result.isSuccess) {
                    priceHistory = response.result.data
                    event(ShowPriceHistoryDialog(advert?.title ?: "", priceHistory ?: listOf()))
                } else {
                    showMessage(R.string.bad_request)
                }
            }
        }
    }

    private fun onMarketPriceClick() {
        val advert = this.advert ?: return
        val priceValuation = advert.priceValuation ?: return
        val priceObj = advert.priceObj
        val advertPrice = priceObj?.value ?: Long.MAX_VALUE
        // A missing price counts as Long.MAX_VALUE, so the fraud alert is raised only when a known
        // price is below the lowest value of the valuation range.
        val isFraudAlert = advertPrice < priceValuation.priceRange.min()
        event(ShowPriceValuationDialog(advert.title ?: "", priceValuation, isFraudAlert, advert.isFav))
    }

    private fun onMyAdvertActionClick(actionKey: String) {
        // Unknown action keys are ignored, and actions that need the advert do nothing until it is
        // set.
        when (actionKey) {
            "renew" -> {
                advert?.let { ad -> onRenewClick(ad) }
            }
            "publish" -> {
                advert?.let { ad -> onPublishClick(ad) }
            }
            "top" -> {
                advert?.let { ad -> onTopAdClick(ad) }
            }
            "edit" -> {
                if (advert?.isCfIcs == true) {
                    val advertId: Long = advert!!.id
                    event(MyAdsViewModel.ShowAdOffersLoanDialog(advertId))
                } else {
                    event(OpenPage(PostAdFragment.makeEditPageRequest(advertId)))
                }
            }
            "close" -> {
                advert?.let { ad -> event(ShowConfirmCloseAdDialog(ad)) }
            }
            "reactivate" -> {
                advert?.let { ad -> onReactivateClick(ad) }
            }
        }
    }

    private fun onTopAdClick(advert: AdvertResponse.Advert) {
        // Clears any earlier error together with showing the blocking loader.
        _viewState.update { state ->
            state.copy(loading = BLOCKING, error = BaseViewModel.Error.NONE)
        }
        api.profileCheckTop(advert.id) { response ->
            _viewState.update { state ->
                state.copy(loading = NONE)
            }
            if (checkResponseSuccess(response)) {
                if (response.result.isSuccess) {
                    if (response.result.canActivate) {
                        // Offers one day more than the advert's current tops count: topsCount 2
                        // gives 3 days, and null gives 1.
                        val days = advert.topsCount?.let { it + 1 } ?: 1
                        event(MyAdsViewModel.ShowConfirmTopAdDialog(advert, days))
                    } else {
                        showBuyPremiumFragment(PickerOrigin.TOPAD, advert.id.toInt())
                    }
                } else {
                    event(ShowMessageRes(R.string.bad_request))
                }
            }
        }
    }
}
