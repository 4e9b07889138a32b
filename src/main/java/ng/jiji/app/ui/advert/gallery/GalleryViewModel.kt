/*
 * Turns the arguments the gallery was opened with into one UiState: the image URLs, a clamped
 * start position, whether the item is an advert (favourite toggle) or an auction lot (place-bid
 * button), and which contact buttons to show. The favourite toggle changes on screen at once, is
 * sent to the server, and is reverted if the request fails; it needs a signed-in profile. Every
 * button, the close button included, ends in close(). close() emits CloseWithResult with the
 * action and the current favourite state, count and image position, which the fragment returns to
 * its opener.
 */
package ng.jiji.app.ui.advert.gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ng.jiji.analytics.events.Event as AnalyticsEvent
import ng.jiji.analytics.events.IEventsManager
import ng.jiji.app.R
import ng.jiji.app.UserAction
import ng.jiji.app.api.Api
import ng.jiji.app.managers.ProfileManager
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.provider.GsonProvider
import ng.jiji.networking.base.INetworkRequestCallback

/**
 * Full-screen gallery of an advert's or an auction lot's images, or of a bare image list. For an
 * advert it keeps the favourite state, which goes back to the opener with the chosen action.
 */
class GalleryViewModel @Inject constructor(
    private val gsonProvider: GsonProvider,
    private val profileManager: ProfileManager,
    private val eventsManager: IEventsManager,
    private val api: Api,
) : BaseViewModel() {

    /**
     * The argument keys shared with GalleryFragment.makePageRequest, then the action names sent
     * back in CloseWithResult.
     */
    companion object {
        const val ARG_ADVERT = "ARG_ADVERT"
        const val ARG_IMAGES = "ARG_IMAGES"
        const val ARG_POSITION = "ARG_POSITION"
        const val ARG_SHOW_CTA = "ARG_SHOW_CTA"

        const val ACTION_ADVERT_CHANGE_POSITION = "ACTION_ADVERT_CHANGE_POSITION"
        const val ACTION_ADVERT_CALL = "ACTION_ADVERT_CALL"
        const val ACTION_ADVERT_WHATS_APP = "ACTION_ADVERT_WHATS_APP"
        const val ACTION_ADVERT_CHAT = "ACTION_ADVERT_CHAT"
        const val ACTION_AUCTION_PLACE_BID = "ACTION_AUCTION_PLACE_BID"
    }

    /**
     * The defaults give an empty screen with no buttons until onCreateViewModel replaces them.
     */
    data class UiState(
        val images: List<String> = emptyList(),
        val position: Int = 0,
        val isAdvert: Boolean = false,
        val isFav: Boolean = false,
        val favCount: Int = 0,
        val showCall: Boolean = false,
        val showChat: Boolean = false,
        val showWhatsApp: Boolean = false,
        val showPlaceBid: Boolean = false,
    )

    /** Asks the screen to close and hand the result to its opener. */
    class CloseWithResult(val action: String, val isFav: Boolean, val favCount: Int, val position: Int) : Event

    private val _uiState = MutableStateFlow(UiState())
    /**
     * Exposed as LiveData for the fragment's observer; only this class writes the flow.
     */
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    /**
     * Stays 0 unless the argument is an advert with an id. It is sent with the favourite request
     * and the WhatsApp analytics event.
     */
    private var advertId = 0L
    /**
     * The advert's listing id, passed along with the favourite request.
     */
    private var xListingId: String? = null

    override fun onCreateViewModel(arguments: HashMap<String, String>?) {
        super.onCreateViewModel(arguments)
        val gson = gsonProvider.gson
        // A null arguments map or an absent advert argument leaves advert null; text that is not
        // valid JSON makes Gson throw here.
        val advert = arguments?.get(ARG_ADVERT)?.let { gson.fromJson(it, JsonObject::class.java) }
        // URLs come from the advert's images objects, and entries whose url is absent or null are
        // dropped. Only when the advert has no images array does the ARG_IMAGES list apply, and
        // failing both the list is empty. An advert with an empty images array gives an empty list
        // and does not fall back.
        val images = advert?.getAsJsonArray("images")
            ?.mapNotNull { it.asJsonObject.get("url")?.takeIf { url -> !url.isJsonNull }?.asString }
            ?: arguments?.get(ARG_IMAGES)?.let {
                gson.fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type)
            }
            ?: emptyList()
        // Only the text "true", in any case, reads as true; any other text or an absent argument
        // reads as false.
        val showCTA = arguments?.get(ARG_SHOW_CTA)?.toBoolean() ?: false
        // Only an advert carries is_fav; an auction lot is told apart by its absence.
        val isAdvert = advert?.has("is_fav") == true
        // An absent or null is_user_ad counts as not the user's own ad.
        val isUserAd = advert?.get("is_user_ad")?.takeIf { !it.isJsonNull }?.asBoolean == true
        // The id is kept only for an advert; an auction lot leaves advertId at 0.
        advertId = advert?.get("id")?.takeIf { isAdvert && !it.isJsonNull }?.asLong ?: 0L
        xListingId = advert?.get("X-Listing-ID")?.takeIf { !it.isJsonNull }?.asString
        // The call button needs at least one phone in user_phones.
        val hasPhones = (advert?.getAsJsonArray("user_phones")?.size() ?: 0) > 0
        val whatsAppUrl = advert?.get("whatsapp_url")?.takeIf { !it.isJsonNull }?.asString
        // Contact buttons need an advert, the opener's showCTA flag and an ad that isn't the
        // user's own. For example, the user's own advert with showCTA true shows none of call,
        // chat or WhatsApp.
        val advertCTA = isAdvert && showCTA && !isUserAd
        _uiState.update {
            // The position is clamped to the list: 7 with 3 images becomes 2, -1 becomes 0, and
            // any value becomes 0 for an empty list; text that doesn't parse reads as 0. The
            // favourite fields count only for an advert, and place-bid is shown only for a lot,
            // meaning an advert argument without is_fav.
            UiState(
                images = images,
                position = (arguments?.get(ARG_POSITION)?.toIntOrNull() ?: 0).coerceIn(0, (images.size - 1).coerceAtLeast(0)),
                isAdvert = isAdvert,
                isFav = isAdvert && advert?.get("is_fav")?.asBoolean == true,
                favCount = advert?.get("fav_count")?.takeIf { isAdvert && !it.isJsonNull }?.asInt ?: 0,
                showCall = advertCTA && hasPhones,
                showChat = advertCTA,
                showWhatsApp = advertCTA && !whatsAppUrl.isNullOrBlank(),
                showPlaceBid = advert != null && !isAdvert && showCTA,
            )
        }
    }

    /**
     * Receives the image index from the fragment's page callback and stores it unchanged.
     */
    fun onPositionChanged(position: Int) {
        _uiState.update { it.copy(position = position) }
    }

    /**
     * True for a signed-in user; otherwise the profile is cleared and the page is asked to sign
     * the user in for [userAction].
     */
    private fun checkAuthorized(userAction: UserAction): Boolean {
        return if (profileManager.hasProfile()) {
            true
        } else {
            profileManager.clearProfile()
            event(ResolveAuthErrorForRequest(false, userAction))
            false
        }
    }

    fun onFavoriteClick() {
        // A tap is ignored while a request is in flight. Authorization is checked first, so a
        // signed-out tap still asks for sign-in even then.
        if (!checkAuthorized(UserAction.TAB_FAV) || loading != Loading.NONE) return
        // The state before the tap is captured so a failure can restore exactly it.
        val state = _uiState.value
        // The count moves by one with the toggle and is floored at 0, so unfavouriting with a
        // count of 0 leaves 0.
        val isFav = !state.isFav
        // The count changes on screen at once; the server's count replaces it on success.
        _uiState.update { it.copy(isFav = isFav, favCount = (it.favCount + if (isFav) 1 else -1).coerceAtLeast(0)) }
        showLoading(Loading.NON_BLOCKING)
        // The callback clears the loading state first, so the next tap is accepted after any
        // outcome.
        api.favoritesAds(advertId, xListingId, INetworkRequestCallback { response ->
            showLoading(Loading.NONE)
            // On success the optimistic count is replaced by the server's count.
            if (checkResponseSuccess(response) && response.result.isSuccess) {
                _uiState.update { it.copy(favCount = response.result.adFavCount) }
            } else {
                // Any failure restores the earlier favourite state and count. The bad_request
                // message is shown only when response.isSuccess holds; other failures show nothing
                // here.
                _uiState.update { it.copy(isFav = state.isFav, favCount = state.favCount) }
                if (response.isSuccess) event(ShowMessageRes(R.string.bad_request))
            }
        })
    }

    fun onCallClick() = close(ACTION_ADVERT_CALL)

    fun onChatClick() = close(ACTION_ADVERT_CHAT)

    fun onWhatsAppClick() {
        // The analytics event is logged before the screen closes.
        eventsManager.log(AnalyticsEvent.AdvertWhatsAppClick(advertId))
        close(ACTION_ADVERT_WHATS_APP)
    }

    fun onPlaceBidClick() = close(ACTION_AUCTION_PLACE_BID)

    /**
     * Closing without a call to action still returns the favourite state and position, under
     * ACTION_ADVERT_CHANGE_POSITION.
     */
    fun onCloseClick() = close(ACTION_ADVERT_CHANGE_POSITION)

    /**
     * Takes a snapshot of the current state, so the result shows the last favourite change and the
     * image last shown.
     */
    private fun close(action: String) {
        val state = _uiState.value
        event(CloseWithResult(action, state.isFav, state.favCount, state.position))
    }
}
