package ng.jiji.app.ui.advert

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ng.jiji.app.R
import ng.jiji.app.UserAction
import ng.jiji.app.api.Api
import ng.jiji.app.api.model.response.AdvertResponse
import ng.jiji.app.api.model.response.OpinionsResponse
import ng.jiji.app.config.BadgePrefs
import ng.jiji.app.config.UserRestrictionsManager
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.ui.adverts.AdvertsConverter
import ng.jiji.app.ui.adverts.AdvertsViewModel
import ng.jiji.bl_entities.ad.AdItem
import ng.jiji.networking.base.INetworkRequestCallback

class AdvertViewModel @Inject constructor(
    private val api: Api,
    private val converter: AdvertsConverter,
    private val restrictionsManager: UserRestrictionsManager,
) : BaseViewModel() {

    /**
     * Tells the view which actions to show: the owner's own ad and whether the seller is followed.
     */
    class ShowAdvertActionsDialog(
        val isUserAd: Boolean,
        val isUserFollowed: Boolean,
    ) : Event

    private var advertId: Long = 0L

    private var advert: AdvertResponse.Advert? = null
    private var userInfo: OpinionsResponse.UserInfo? = null
    private var opinions: List<OpinionsResponse.Opinion>? = null
    private var opinionsTotal: Int = 0
    private var advertCount: Int = 0
    private var myOpinionId: Int = 0
    private var similarAdItems: List<AdItem>? = null
    private var categoriesAdItems: List<AdItem>? = null
    private var userJobAppliedCVsItems: List<AdItem>? = null
    private var topCategoryId: Int? = null
    /**
     * The list position to restore, kept as given by setExactPosition.
     */
    private var initialListPosition: Pair<Int, Int>? = null

    private val _uiState = MutableStateFlow(UiState())

    private fun loadOpinions() {
        // Nothing loads until the advert and its user id are known.
        advert?.getUserId()?.let { userId ->
            showLoading(Loading.NON_BLOCKING)
            val params = HashMap<String, String>()
            params["reply_limit"] = "1"
            params["with_appealed"] = "1"

            api.opinions(userId.toInt(), 1, params, INetworkRequestCallback { response ->
                showLoading(Loading.NONE)
                // State changes only when both the request and the result report success.
                // Otherwise the earlier opinions are kept.
                if (response.isSuccess && response.result?.isSuccess() == true) {
                    userInfo = response.result!!.getUserInfo()
                    opinions = response.result!!.getOpinions()
                    // The total is the sum of all stats values. For example, {5: 3, 4: 1} gives 4.
                    opinionsTotal = response.result!!.getStats().values.sum()
                    // 0 means the user has no opinion of their own here.
                    myOpinionId = response.result!!.getOpinionId() ?: 0
                    advertCount = response.result!!.getAdvertCount()
                    showItems()
                }
            })
        }
    }

    fun onLoadMore() {
        // Stops a second request from starting while one is in flight.
        if (loading != Loading.NONE) return

        // Sections load one per call in this order: similar ads, then category ads, then applied
        // CVs for the user's own ad in top category 47. A null list means not loaded yet. A failed
        // request leaves it null, so the next call retries it.
        if (advert?.isUserAd() == false && similarAdItems == null) {
            loadSimilarAds()
        } else if (advert?.isUserAd() == false && categoriesAdItems == null) {
            loadCategoriesAds()
        } else if (advert?.isUserAd() == true && topCategoryId == 47 && userJobAppliedCVsItems == null) {
            loadUserJobAppliedCVs()
        }
    }

    private fun loadSimilarAds() {
        showLoading(Loading.NON_BLOCKING)
        api.similarAds(advertId, restrictionsManager.isAdult, INetworkRequestCallback { response ->
            showLoading(Loading.NONE)
            if (response.isSuccess) {
                val results = response.result!!.getResults() ?: emptyList()
                // XOR of all result ids, 0 when there are none
                val resultsHash = response.result!!.getResults()?.map { it.getId().toInt() }
                    ?.takeIf { it.isNotEmpty() }?.reduce { acc, id -> acc xor id } ?: 0
                val listingId = response.responseHeaders?.firstOrNull { "X-Listing-ID".equals(it.key, true) }?.value

                similarAdItems = results.mapIndexed { index, advert ->
                    converter.toAdItem(advert, listingId, resultsHash, index, 1)
                }
                // With no similar ads, category ads load at once instead of waiting for the next
                // scroll.
                if (similarAdItems!!.isEmpty()) {
                    loadCategoriesAds()
                } else {
                    showItems()
                }
            }
        })
    }

    private fun loadCategoriesAds() {
        showLoading(Loading.NON_BLOCKING)
        val categorySlug = advert?.getCategorySlug()
        advert?.getLongestTag()
        val region = advert?.getRegionId() ?: 0

        val params = HashMap<String, String?>()
        // Without a positive region id, the list is not filtered by region.
        if (region > 0) params["region_id"] = region.toString()

        api.advertList(categorySlug, null, 1, params, INetworkRequestCallback { response ->
            showLoading(Loading.NONE)
            if (response.isSuccess) {
                val results = response.result!!.getResults() ?: emptyList()
                // Same XOR as for similar ads. For example, ids 5, 3 and 6 give 5 xor 3 = 6, then
                // 6 xor 6 = 0.
                val resultsHash = response.result!!.getResults()?.map { it.getId().toInt() }
                    ?.takeIf { it.isNotEmpty() }?.reduce { acc, id -> acc xor id } ?: 0
                val listingId = response.responseHeaders?.firstOrNull { "X-Listing-ID".equals(it.key, true) }?.value

                categoriesAdItems = results.mapIndexed { index, advert ->
                    converter.toAdItem(advert, listingId, resultsHash, index, 1)
                }
                showItems()
            }
        })
    }

    private fun loadUserJobAppliedCVs() {
        api.userJobAppliedCVs(advertId, 1, INetworkRequestCallback { response ->
            showLoading(Loading.NONE)
            if (response.isSuccess) {
                val results = response.result!!.getResults() ?: emptyList()
                val resultsHash = response.result!!.getResults()?.map { it.getId().toInt() }
                    ?.takeIf { it.isNotEmpty() }?.reduce { acc, id -> acc xor id } ?: 0
                val listingId = response.responseHeaders?.firstOrNull { "X-Listing-ID".equals(it.key, true) }?.value

                userJobAppliedCVsItems = results.mapIndexed { index, advert ->
                    converter.toAdItem(advert, listingId, resultsHash, index, 1)
                }
                showItems()
            } else {
                // An empty list here, unlike the other sections, marks the CVs as loaded, so a
                // failure is not retried.
                userJobAppliedCVsItems = emptyList()
            }
        })
    }

    fun setExactPosition(exactPosition: Pair<Int, Int>?) {
        this.initialListPosition = exactPosition
    }

    fun onFavoriteClick() {
        if (checkAuthorized(UserAction.TAB_FAV)) {
            if (loading != Loading.NONE) return

            val advert = advert ?: return
            showLoading(Loading.NON_BLOCKING)
            // The favourite state and count change on screen before the request finishes. Removing
            // a favourite never takes the count below 0.
            val newFavCount = if (advert.isFav()) {
                (advert.getFavCount() - 1).coerceAtLeast(0)
            } else {
                advert.getFavCount() + 1
            }
            advert.setFav(!advert.isFav())
            advert.setFavCount(newFavCount)
            _uiState.update { it.copy(
                favCount = newFavCount,
                isFav = advert.isFav(),
            ) }

            api.favoritesAds(advertId, advert.getXListingID(), INetworkRequestCallback { response ->
                showLoading(Loading.NONE)
                if (checkResponseSuccess(response)) {
                    if (response.result!!.isSuccess()) {
                        // The server's count replaces the local estimate on the advert, but the
                        // count already shown is not changed.
                        advert.setFavCount(response.result!!.getAdFavCount())
                        if (advert.isFav()) {
                            // The saved favourite ids are strings, and their total is sent with
                            // the subscribe event.
                            BadgePrefs.addIdToSavedFavAdIds(advertId.toString())
                        } else {
                            BadgePrefs.removeIdFromSavedFavAdIds(advertId.toString())
                        }
                        val favAdIdsCount = BadgePrefs.getSavedFavAdIds().size
                        event(AdvertsViewModel.ShowSubscribed(advert.isFav(), favAdIdsCount))
                    } else {
                        showMessage(R.string.bad_request)
                    }
                }
            })
        }
    }

    fun onToolbarMoreClick() {
        val isUserAd = advert?.isUserAd() ?: false
        val isUserFollowed = advert?.isUserFollowed() ?: false
        event(ShowAdvertActionsDialog(isUserAd, isUserFollowed))
    }

    fun onShareClick() {
        advert?.getShareLink()?.let {
            event(ShareLink(it))
        }
    }

    fun onFollowSellerClick() {
        if (!checkAuthorized(UserAction.TAB_FAV)) return
        val userId = advert?.getUserId()
        val userFollowed = advert?.isUserFollowed()
        if (userId != null && userFollowed != null) {
            // Blocking loading stops a second follow toggle until this one ends.
            showLoading(Loading.BLOCKING)
            if (userFollowed) {
                api.unfollowUser(userId, INetworkRequestCallback {
                    showLoading(Loading.NONE)
                    if (checkResponseSuccess(it)) {
                        if (it.result!!.isSuccess()) {
                            advert?.setUserFollowed(false)
                            // Reloads the seller's info and opinions after the follow state
                            // changes.
                            loadOpinions()
                        } else {
                            showMessage(R.string.bad_request)
                        }
                    }
                })
            } else {
                api.followUser(userId, INetworkRequestCallback {
                    showLoading(Loading.NONE)
                    if (checkResponseSuccess(it)) {
                        if (it.result!!.isSuccess()) {
                            advert?.setUserFollowed(true)
                            loadOpinions()
                        } else {
                            showMessage(R.string.bad_request)
                        }
                    }
                })
            }
        }
    }

}
