package ng.jiji.app.ui.auctions

import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import ng.jiji.analytics.impressions.ListingCTRTracker
import ng.jiji.app.R
import ng.jiji.app.UserAction
import ng.jiji.app.api.JijiApi
import ng.jiji.app.api.model.request.AuctionFavoriteSaveRequest
import ng.jiji.app.api.model.response.AuctionBiddingSettings
import ng.jiji.app.api.model.response.AuctionFiltersResponse
import ng.jiji.app.api.model.response.AuctionSettingsResponse
import ng.jiji.app.managers.ProfileManager
import ng.jiji.app.model.AuctionWebSocketMessage
import ng.jiji.app.net.retrofit.NetworkResult
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.launch
import ng.jiji.app.ui.adverts.filters.SearchRequest

class AuctionsViewModel : BaseViewModel() {
    private lateinit var api: JijiApi

    private lateinit var request: SearchRequest
    private lateinit var ctrTracker: ListingCTRTracker
    private lateinit var auctionPrefs: AuctionPrefs
    private var initialSearchText: String? = null

    var nextUrl: String? = null

    private lateinit var _uiState: MutableStateFlow<UiState>

    private var favoriteId: Long? = null

    private var favoriteFilters: AuctionFavoriteSaveRequest? = null
    private var auctionBiddingSettings: AuctionBiddingSettings? = null

    var filters: List<AuctionFiltersResponse.Filter>? = null

    fun onNavigateNext() {
        ctrTracker.finishListing(true)

        // init search string for the next screen
        initialSearchText = request.text
    }


    fun onLoadMore() {
        // Only one page loads at a time, and nothing loads once nextUrl is null.
        if (loading == Loading.NONE && nextUrl != null) {
            showLoading(Loading.LIST, Error.NONE)
            // Redraw now so the list loading state appears before the request starts.
            showItems()
            launch(Dispatchers.Default) {
                searchNext(false)

                showLoading(Loading.NONE)
                showItems()
            }
        }
    }

    private var tab: String? = null

    private suspend fun onSocketMessage(messages: List<AuctionWebSocketMessage>) {
        // a status change of an auction in the current tab triggers a refresh
        if (messages.any { it.type == "auction-status" && it.auction?.status == tab }) {
            _uiState.update { it.copy(isRefreshing = true) }
        }
        // The update is applied whether or not a refresh was flagged.
        safeUpdate(AuctionsActor.UpdateAuctions(messages, tab))
        withContext(Dispatchers.Main) {
            showItems()
        }
    }

    private fun loadFavoriteSearch(): Job = launch(Dispatchers.Default) {
        when (val resp = api.auctionSubscriptionFilters()) {
            is NetworkResult.Success -> {
                resp.result.apply {
                    // A missing id becomes 0, which means no saved favorite, so hasFavorite is
                    // true only for a non-zero id.
                    this@AuctionsViewModel.favoriteId = favoriteId ?: 0L
                    // Only the first filter with each name is used; an absent filter leaves that
                    // field null.
                    val make = filters?.firstOrNull { it.filterName == "filter_attr_1_make" }?.value
                    val grades = filters?.firstOrNull { it.filterName == "filter_grades" }?.values
                    val condition = filters?.firstOrNull { it.filterName == "filter_attr_2085_selling_condition" }?.value
                    favoriteFilters = AuctionFavoriteSaveRequest(
                        make,
                        grades,
                        condition
                    )

                    _uiState.update {
                        it.copy(hasFavorite = this@AuctionsViewModel.favoriteId?.let { id -> id != 0L })
                    }
                }
            }
            else -> {
                // On any failure the favorite is cleared, so a stale one is not shown.
                favoriteFilters = null
                favoriteId = 0
                _uiState.update { it.copy(hasFavorite = false) }
            }
        }
    }

    /**
     * Settings are fetched at most once while the call or the saved copy yields a value. A failed
     * call or a status other than "ok" falls back to the saved copy, and a fresh result replaces
     * it. If both are missing, the field stays null and the next call tries the network again.
     */
    private suspend fun refreshAuctionSettingsIfNeeded(): Unit {
        if(auctionBiddingSettings == null) {
            val settings = (api.auctionSettings() as? NetworkResult.Success<AuctionSettingsResponse>)
                    ?.result
                    ?.takeIf { it.status == "ok" }
                    ?.auctionBiddingSettings
            if (settings == null) {
                auctionBiddingSettings = auctionPrefs.auctionBiddingSettings
            } else {
                auctionPrefs.auctionBiddingSettings = settings
                auctionBiddingSettings = settings
            }
        }
    }

    override fun onRequestFailure(code: Int, message: String?) {
        when (code) {
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                // The stored profile is cleared before re-authentication is requested.
                ProfileManager.getInstance().clearProfile()
                event(ResolveAuthErrorForRequest(false, UserAction.HTTP_401))
            }
            HttpURLConnection.HTTP_FORBIDDEN -> {
                event(ShowMessageRes(R.string.action_not_allowed))
                event(GoHome())
            }
            else -> super.onRequestFailure(code, message)
        }
    }
}
