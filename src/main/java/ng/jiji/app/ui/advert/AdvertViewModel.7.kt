package ng.jiji.app.ui.advert

import android.net.Uri
import kotlinx.coroutines.flow.update
import ng.jiji.app.R
import ng.jiji.app.UserAction
import ng.jiji.app.api.Api
import ng.jiji.app.api.PageRequest
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.api.model.response.AdvertResponse.Advert
import ng.jiji.app.api.response.ChatSuggestionsResponse.Suggestion
import ng.jiji.app.config.ConfigProvider
import ng.jiji.app.config.HintsPrefs
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.premium.packages.PickerOrigin
import ng.jiji.app.provider.GsonProvider
import ng.jiji.app.ui.my_ads.MyAdsViewModel

class AdvertViewModel(
    private val api: Api,
    private val gsonProvider: GsonProvider,
    private val hintsPrefs: HintsPrefs,
    private val configProvider: ConfigProvider
) : BaseViewModel() {

    class ShowChatDialog(
        val message: String,
        val messageResId: Int = 0,
        val pageRequest: PageRequest
    ): Event

    private var advert: Advert? = null
    private var chatSuggestions: List<Suggestion>? = null


    fun onConfirmTopAdClick(advertId: Long) {
        _viewState.update { it.copy(loading = Loading.BLOCKING, error = Error.NONE) }
        api.advertTop(advertId) { response ->
            _viewState.update { it.copy(loading = Loading.NONE) }
            // Loading was cleared just above, so the blocking spinner ends on every outcome,
            // including failures.
            if (checkResponseSuccess(response)) {
                if (response.result.isSuccess) {
                    val packages = response.result.values?.items
                    // A successful top with a null or empty package list opens the premium picker
                    // instead of reloading the advert.
                    if (packages.isNullOrEmpty()) {
                        showBuyPremiumFragment(PickerOrigin.TOPAD, advertId.toInt())
                    } else {
                        loadAdvert()
                        val message = response.result.message ?: ""
                        // A null or empty server message shows no toast, though the advert is
                        // still reloaded.
                        if (message.isNotEmpty()) event(ShowMessage(message, icon = R.drawable.ic_ok))
                    }
                } else {
                    event(ShowMessageRes(R.string.bad_request))
                }
            }
        }
    }

    fun onConfirmCloseAdClick(advert: Advert) {
        _viewState.update { it.copy(loading = Loading.BLOCKING, error = Error.NONE) }
        api.advertClose(advert.id, null) { response ->
            _viewState.update { it.copy(loading = Loading.NONE) }
            if (checkResponseSuccess(response)) {
                if (response.result.isSuccess) {
                    loadAdvert()
                    event(ShowMessageRes(R.string.ad_closed, icon = R.drawable.ic_ok))
                } else {
                    event(ShowMessageRes(R.string.bad_request))
                }
            }
        }
    }

    private fun onPublishClick(advert: Advert) {
        val draftReason = advert.draftReason
        // A draft held for inspection booking needs confirmation first, and
        // onConfirmPostInspectionAd then publishes it; a null draftReason publishes directly.
        if (draftReason?.type == "inspection_booking") {
            event(MyAdsViewModel.ShowConfirmPostInspectionAdDialog(advert))
        } else {
            advertPublish(advert)
        }
    }

    fun onConfirmPostInspectionAd(advert: Advert) {
        advertPublish(advert)
    }

    private fun advertPublish(advert: Advert) {
        _viewState.update { it.copy(loading = Loading.BLOCKING, error = Error.NONE) }
        api.advertPublish(advert.id) { response ->
            _viewState.update { it.copy(loading = Loading.NONE) }
            if (checkResponseSuccess(response)) {
                if (response.result.isSuccess) {
                    loadAdvert()
                    event(ShowMessageRes(R.string.ad_published, icon = R.drawable.ic_ok))
                } else if (response.result.useTop == true) {
                    event(MyAdsViewModel.ShowTopAndPublishDialog(advert.id))
                } else if (!response.result.packagesOrder.isNullOrEmpty()) {
                    showBuyPremiumFragment(
                        PickerOrigin.PUBLISH_DRAFT,
                        advert.id.toInt(),
                        response.result.packages,
                        response.result.packagesOrder,
                        response.result.messages
                    )
                } else {
                    event(ShowMessageRes(R.string.bad_request))
                }
            }
        }
    }

    private fun onReactivateClick(advert: Advert) {
        _viewState.update { it.copy(loading = Loading.BLOCKING, error = Error.NONE) }
        api.advertReactivate(advert.id) { response ->
            _viewState.update { it.copy(loading = Loading.NONE) }
            if (checkResponseSuccess(response)) {
                if (response.result.isSuccess) {
                    loadAdvert()
                    event(ShowMessageRes(R.string.ad_reactivated, icon = R.drawable.ic_ok))
                    suggestUseTop(advert.id, MyAdsViewModel.ShowUseTopDialog(advert.id))
                } else if (response.result.useTop == true) {
                    event(MyAdsViewModel.ShowReactivateAndTopDialog(advert.id))
                } else if (!response.result.packagesOrder.isNullOrEmpty()) {
                    // Reactivation opens the picker with the same PAID_RENEW origin as renew.
                    showBuyPremiumFragment(
                        PickerOrigin.PAID_RENEW,
                        advert.id.toInt(),
                        response.result.packages,
                        response.result.packagesOrder,
                        response.result.messages
                    )
                } else {
                    event(ShowMessageRes(R.string.bad_request))
                }
            }
        }
    }

    private fun onRenewClick(advert: Advert) {
        _viewState.update { it.copy(loading = Loading.BLOCKING, error = Error.NONE) }
        api.advertRenew(advert.id) { response ->
            _viewState.update { it.copy(loading = Loading.NONE) }
            if (checkResponseSuccess(response)) {
                if (response.result.isSuccess) {
                    loadAdvert()
                    event(ShowMessageRes(R.string.ad_renewed, icon = R.drawable.ic_ok))
                    suggestUseTop(advert.id, MyAdsViewModel.ShowUseTopDialog(advert.id))
                } else if (response.result.useTop == true) {
                    event(MyAdsViewModel.ShowRenewAndTopDialog(advert.id))
                } else if (!response.result.packagesOrder.isNullOrEmpty()) {
                    showBuyPremiumFragment(
                        PickerOrigin.PAID_RENEW,
                        advert.id.toInt(),
                        response.result.packages,
                        response.result.packagesOrder,
                        response.result.messages
                    )
                } else {
                    event(ShowMessageRes(R.string.bad_request))
                }
            }
        }
    }

    private fun suggestUseTop(advertId: Long, event: Event) {
        // Runs only after a successful renew or reactivate and adds a second blocking request;
        // both the hint preference and the premium-services flag must be on.
        if (hintsPrefs.shouldShowTopPromoOnRenew() && configProvider.prefs.isPremiumServicesEnabled) {
            _viewState.update { it.copy(loading = Loading.BLOCKING, error = Error.NONE) }
            api.profileCheckTop(advertId) { response ->
                _viewState.update { it.copy(loading = Loading.NONE) }
                // The promo appears only when the check succeeds and the server reports the ad can
                // be topped; every other outcome stays silent.
                if (checkResponseSuccess(response) && response.result.isSuccess && response.result.canActivate) {
                    event(event)
                }
            }
        }
    }

    private fun showBuyPremiumFragment(
        pickerOrigin: PickerOrigin,
        advertId: Int,
        packages: Map<String, ng.jiji.app.api.model.Package>? = null,
        packagesOrder: List<String>? = null,
        messages: Map<String, String>? = null
    ) {
        // After the picker, the user lands on the active tab of their ads
        val userAds = RequestBuilder.makeUserAds()
        userAds.addArgument("ARG_SELECTED_TAB", "active")
        // The user-ads request is nested so the picker returns to the active tab.
        val request = RequestBuilder.makePremiumPicker(pickerOrigin, advertId, userAds)
        // Null packages, order or messages are passed as null arguments rather than JSON; the
        // collections are serialized with raw Map and List types.
        request.addArgument(
            "ARG_JSON_PACKAGES",
            packages?.let { gsonProvider.gson.toJson(it, Map::class.java) }
        )
        request.addArgument(
            "ARG_JSON_PACKAGES_ORDER",
            packagesOrder?.let { gsonProvider.gson.toJson(it, List::class.java) }
        )
        request.addArgument(
            "ARG_MESSAGES",
            messages?.let { gsonProvider.gson.toJson(it, Map::class.java) }
        )
        // Every picker opened from here is marked as payment required.
        request.addArgument("ARG_PAYMENT_REQUIRED", "true")
        event(OpenPage(request))
    }

    fun onShowAdsClick() {
        // With no advert or no valuation URL, an empty string is passed through and the list still
        // opens with the "price_valuation" tag.
        val url = advert?.priceValuation?.url ?: ""
        val params = Uri.parse(url)
        val request = RequestBuilder.makeAdvertList(params.toString(), "price_valuation")
        event(OpenPage(request))
    }

    private fun onChatSuggestionClick(type: String) {
        if (type == "make_an_offer") {
            onMakeOfferClick("chat_suggestion")
        } else {
            // An unknown type, or suggestions not yet loaded, does nothing; with duplicate types
            // the first match wins.
            chatSuggestions?.find { it.type == type }?.let { suggestion ->
                showChatDialog(suggestion.template)
            }
        }
    }

    private fun showChatDialog(template: String = "") {
        if (checkAuthorized(UserAction.CHAT)) {
            // Nothing opens when no advert is loaded; userId!! throws if the advert has no user
            // id, and an empty phone list passes null.
            advert?.let { advert ->
                val request = RequestBuilder.makeAdvertChat(
                    advert.id.toInt(),
                    advert.userId!!,
                    advert.userName,
                    advert.userAvatarUrl,
                    advert.userPhones.firstOrNull()
                )
                event(ShowChatDialog(template, pageRequest = request))
            }
        }
    }

}
