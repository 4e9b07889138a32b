/*
 * Builds and publishes the home screen list: banners, personal recommendations, category rows, a
 * list/gallery toggle, paged recommended ads and sponsored ads placed between them, all held in
 * one UiState exposed as LiveData. setInitialData restores or resets paging from a PageRequest,
 * and onShow starts firstLoad when no ads are held. Each network callback updates a field and
 * calls showItems, which rebuilds the whole list on a background coroutine. saveToRequest writes
 * the paging state back to the request for the next setInitialData. Clicks on categories, banners
 * and ads become navigation events, and sign-in from the one-tap prompt is handled here too.
 */
package ng.jiji.app.ui.home

import android.content.res.Resources
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ng.jiji.analytics.events.Event.SimpleTagEvent
import ng.jiji.analytics.events.IEventsLogger
import ng.jiji.analytics.impressions.ListingCTRTracker
import ng.jiji.app.JijiApp
import ng.jiji.app.R
import ng.jiji.app.api.Api
import ng.jiji.app.api.DeepLinkSource
import ng.jiji.app.api.PageRequest
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.api.URL
import ng.jiji.app.api.model.response.BannersResponse
import ng.jiji.app.api.model.response.PersonalRecommendationsResponse
import ng.jiji.app.api.response.CategoryBanner
import ng.jiji.app.api.response.RecommendedAdsResponse
import ng.jiji.app.config.AdPrefsNew
import ng.jiji.app.config.AppPreferences
import ng.jiji.app.config.BadgePrefs
import ng.jiji.app.config.ConfigProvider
import ng.jiji.app.config.Flags
import ng.jiji.app.config.Prefs
import ng.jiji.app.deeplinks.DeepLink
import ng.jiji.app.di.ContextUtilsProvider
import ng.jiji.app.managers.Parsers
import ng.jiji.app.managers.ProfileManager
import ng.jiji.app.managers.adcontacts.AdItemReferral
import ng.jiji.app.monetize.AdsSource
import ng.jiji.app.monetize.SponsoredAdsManager
import ng.jiji.app.pages.auth.ProfileAuthGateway
import ng.jiji.app.pages.auth_dialog.TruecallerManager
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.adapter.advert.AdvertItem
import ng.jiji.app.pages.base.adapter.sponsored_ads.SponsoredAdItem
import ng.jiji.app.pages.base.adapter.state_view.StateViewItem
import ng.jiji.app.storage.RegionsProvider
import ng.jiji.app.trackers.IAdvertViewsTracker
import ng.jiji.app.ui.advert.AdvertFragment
import ng.jiji.app.ui.adverts.AdvertsConverter
import ng.jiji.app.ui.adverts.filters.SearchRequest
import ng.jiji.app.ui.auctions.AuctionsFragment
import ng.jiji.app.ui.base.adapter.Item
import ng.jiji.app.ui.base.adapter.LoadingItem
import ng.jiji.bl_entities.ad.AdItem
import ng.jiji.bl_entities.filters.AdsListingSortParams
import ng.jiji.bl_entities.list_item.HomeCategoryItem
import ng.jiji.datasets.CategoriesCache
import ng.jiji.regions.entities.Region
import ng.jiji.regions.providers.IRegionProvider
import ng.jiji.utils.collections.Lists
import ng.jiji.utils.collections.Range
import ng.jiji.utils.ext.dpToPx
import ng.jiji.utils.interfaces.Status
import org.json.JSONObject

/**
 * Both config and configProvider are ConfigProvider instances; config is used only in init to read
 * listing params, while every later config read goes through configProvider.
 */
class HomeViewModel @Inject constructor(
    config: ConfigProvider,
    private val ctrTracker: ListingCTRTracker,
    val converter: AdvertsConverter,
    private val appPreferences: AppPreferences,
    private var api: Api,
    private val adViewsTracker: IAdvertViewsTracker,
    private val eventsManager: IEventsLogger,
    private val configProvider: ConfigProvider,
    private val sponsoredAdsManager: SponsoredAdsManager,
    private val regionProvider: IRegionProvider,
    private val regionsProvider: RegionsProvider,
    private val profileManager: ProfileManager,
    private val contextUtilsProvider: ContextUtilsProvider,

    ) : BaseViewModel() {

    /**
     * Sent with smooth false to restore initialListPosition and with smooth true when jumping to
     * the trending ads.
     */
    data class ScrollPosition(
        val position: Int,
        val offset: Int,
        val smooth: Boolean
    ) : Event

    data class OpenYoutube(val youtubeId: String) : Event

    object OpenHotDeals : Event

    /**
     * enableLater is true only when the current build is newer than the configured unsupported
     * version, so the update is optional.
     */
    class ShowUpdateAppActivity(
        val enableLater: Boolean
    ) : Event

    object ShowOneTapSignIn : Event
    object ShowMakeSignInOtp : Event

    object ShowHints : Event

    /**
     * region has no default, so every construction must pass it; columnsCount stays 1 in list
     * style and is at least 2 in gallery style.
     */
    data class UiState(
        val items: List<Item> = emptyList(),
        val isListStyle: Boolean = true,
        val columnsCount: Int = 1,
        val favoritesCount: Int = 0,
        val region: Region?
    )

    /**
     * The starting style is read from the same "home_list_style" key that onDisplayStyleClick
     * writes.
     */
    private val _uiState = MutableStateFlow(
        UiState(
            isListStyle = appPreferences.restoreBoolean(
                "home_list_style"
            ),

            region = null
        )
    )
    /**
     * Because this is LiveData built from the flow, its value can still be null when nothing has
     * observed it yet; getTrendingPosition handles that case.
     */
    val uiState = _uiState.asLiveData()

    private val configParams: AdsListingSortParams

    /**
     * Recommended ads collected across all loaded pages. An empty list means nothing is loaded:
     * onShow then runs firstLoad and saveToRequest stores a reset request.
     */
    private var ads: List<AdItem> = listOf()
    /**
     * Holds only the sources that passed the filter in refreshCategorySpecificSponsoredAdsSources,
     * so start and period are non-null when showItems reads them.
     */
    private var adsSources = listOf<AdsSource>()

    /**
     * Stays null until the cache or the network gives a non-empty list.
     */
    private var banners: List<CategoryBanner>? = null

    /**
     * Next page to request. It is set to 1 on reset and goes up by one only when a response adds
     * new ads.
     */
    private var page = 0
    private var canFetchMore = false
    private var contentUrl: String? = null

    /**
     * Begins CTR tracking under the "trending" listing; loadRecommendedAds restarts it whenever
     * page 1 loads again.
     */
    init {
        configParams = config.prefs.listingParams
        ctrTracker.startNewListing("trending", null)
    }

    private var region: Region? = null

    private var isTablet: Boolean = false

    /**
     * Restores state when the page opens. Cached ads are reused only if they are under 30 minutes
     * old and belong to the current region. For example, a request saved for region 5 while the
     * current region is 7 is moved to 7 and its data is dropped.
     */
    fun setInitialData(request: PageRequest, isTablet: Boolean) {
        this.isTablet = isTablet
        this.region = regionProvider.getRegion(Prefs.getRegion())
        // With no stored region, a region with id 0 for the configured country is used, so the
        // region is never null after this call.
        if (regionId() <= 0) {
            this.region = Region(0, 0, configProvider.country, null)
        }
        canFetchMore = true
        lastSuccessfulRequestTime = request.timeModified
        var hasValidData = !request.isDataExpired(TRENDING_EXPIRATION_TIME)
        // A request region of 0 or below is kept as is; only a different positive region makes the
        // cached data invalid.
        if (request.regionId > 0 && request.regionId != regionId()) {
            request.setRegionId(regionId())
            hasValidData = false
        }
        // The saved ad list is parsed back. A stored page below 1 is raised to 1 so that paging
        // starts from a valid page.
        if (request.data != null && hasValidData) {
            val ads = ArrayList<AdItem>()
            Parsers.forAdList().parseList(request.data, ads)
            this.ads = ads
            page = request.page
            if (page < 1) {
                page = 1
            }
            canFetchMore = request.canFetchMore()
        } else {
            // Resets the request's data and scroll state so the page starts from the top and page
            // 1 is fetched.
            ads = emptyList()
            request.selectedItemIndex = 0
            request.pageAdapterExtraOffset = 0
            request.pageAdapterPosition = 0
            request.setDataCount(-1)
            request.setData(null)
            request.setPage(1)
            page = 1;
        }

        scrollToTrendingOnLoad = false;
    }

    private var scrollToTrendingOnLoad = false


    /**
     * Used once: onItemListDisplayed scrolls to it and then clears it, so later list rebuilds do
     * not jump back there.
     */
    var initialListPosition: Pair<Int, Int>? = null;


    private var favoritesCount = 0;

    /**
     * The items argument is not read; only the pending initialListPosition matters.
     */
    fun onItemListDisplayed(items: List<Item>) {
        val listPosition = initialListPosition;
        if (listPosition != null) {
            event(ScrollPosition(listPosition.first, listPosition.second, false))
            initialListPosition = null
        }
    }


    /**
     * Categories come from a fixed list, while banners, recommendations and ads load in parallel.
     * loadRecommendedAds only starts a request, so isEmpty is normally still true here. In that
     * case a second attempt runs after one second, but only if page is still at most 1 and no list
     * load is running.
     */
    private fun firstLoad() {
        loadCategories()
        loadTopBanners()
        loadPersonalRecommendations()
        loadRecommendedAds()
        adsSources = refreshCategorySpecificSponsoredAdsSources()
        if (isEmpty()) {
            viewModelScope.launch {
                delay(TRENDING_ADS_LOAD_TIMEOUT)
                loadRecommendedAdsFirstPage()
            }
        }
    }

    /**
     * A null region is stored as id 0. Clearing ads and setting page to 1 makes the next load
     * start fresh. showItems runs before the load sets its loading state, so the list is rebuilt
     * once without ads and ends in a LoadingItem.
     */
    fun onRegionChanged(region: Region?) {
        val newRegion = region?.id ?: 0
        this.region = region;

        regionsProvider.setUserDefaultRegionId(newRegion);
        ads = emptyList()
        showItems()
        // The sponsored sources and content URL are re-initialised for the new region slug; the
        // returned list is not stored in adsSources here.
        refreshCategorySpecificSponsoredAdsSources()
        page = 1
        loadRecommendedAds();
    }

    /**
     * Keeps only "period" sources with one of the three named source values, with both start and
     * period set, and with either no flag or a flag that starts with "app_" and is active. For
     * example, a source whose flag lacks the "app_" prefix is dropped even if that flag is active.
     * The content URL is built from the region slug and an empty search.
     */
    private fun refreshCategorySpecificSponsoredAdsSources(): List<AdsSource> {
        contentUrl = converter.toAdmobContentUrl(
            null,
            region?.slug,
            SearchRequest(),
            configParams
        )
        var adsSources = sponsoredAdsManager.getAdsSources("android_ad_category")
        if (adsSources == null) {
            adsSources = ArrayList()
        } else {
            adsSources = adsSources.toMutableList()
        }
        adsSources = adsSources.filter { source ->
            source.type == "period"
        }
        adsSources =
            adsSources.filter { source ->
                if (source.source == "admob" || source.source == "admob_web" || source.source == "facebook") {
                    // The elvis with null leaves the value unchanged, so flag is just source.flag.
                    val flag = source.flag ?: null
                    val isFlagActive = if (flag != null) {
                        if (flag.startsWith("app_") && Flags.isActive(flag)) {
                            true
                        } else {
                            false
                        }
                    } else {
                        true
                    }
                    val isValid =
                        if (source.start != null && source.period != null && isFlagActive) {
                            true
                        } else {
                            false
                        }
                    isValid
                } else {
                    false
                }
            }
        if (adsSources.isNotEmpty()) {
            // When at least one sponsored ad has loaded, the list is rebuilt so the ads can be
            // placed.
            sponsoredAdsManager.initializeAdsSources(adsSources, contentUrl) { isAtLeastOneAdLoaded ->
                if (isAtLeastOneAdLoaded) {
                    showItems();
                }
            }
        }
        return adsSources;
    }

    /**
     * The favourites count is re-read from saved ids on every show, so changes made on other
     * screens appear on return.
     */
    override fun onShow() {
        super.onShow()
        if (ads.isEmpty()) {
            firstLoad()
        }
        favoritesCount = BadgePrefs.getSavedFavAdIds().size
        showItems()
        showAdditionalContent()
    }

    /**
     * A priority chain that sends at most one event per show: the update prompt, then the one-time
     * deferred install deep link, then one-tap sign-in, then hints.
     */
    private fun showAdditionalContent() {
        val isActionRequired = showUpdateAppDialog()
        if (isActionRequired) {
            event(
                ShowUpdateAppActivity(
                    1400149 > configProvider.prefs.appUnsupportedVersion
                )
            )
        } else if (checkDeeplink()) {
            // Setting check_deeplink makes checkDeeplink false from now on, so this branch runs
            // only once while preferences last.
            appPreferences.storeBoolean(
                "check_deeplink", true
            )
            appPreferences.storeLong(
                "last_demo_time", System.currentTimeMillis()
            )
            // The deferred link is fetched only behind this flag; its URI is parsed as an install
            // deep link and opened as a page.
            if (Flags.isActive("app_open_deeplink_on_install")) {
                contextUtilsProvider.fetchDeferredAppLinkData { uri ->
                    val request = DeepLink.parseDeepLink(uri, DeepLinkSource.INSTALL)
                    event(OpenPage(request))
                }
            }
        } else if (showOneTapLogin()) {
            // Marked as performed before the event is sent, so the prompt is not offered again on
            // later shows.
            JijiApp.app().hintsPrefs.isOneTapLoginPerformed = true
            event(ShowOneTapSignIn)
        } else {
            event(ShowHints)
        }
    }

    // 1400149 is the version code of this build
    private fun showUpdateAppDialog(): Boolean {
        // Returns true on every call when the build is at or below the unsupported version.
        // Otherwise it returns true once per newer latest version: storing latestVersion makes the
        // next call with the same value return false. For example, with latest 1400200 and nothing
        // stored, the default is the build's code, which differs from latest, so it returns true
        // and stores 1400200.
        val minVersion = configProvider.prefs.appUnsupportedVersion
        val latestVersion = configProvider.prefs.latestAvailableAppVersion
        val lastShownVersion = appPreferences.restoreInteger(
            "last_version_show_app_update",
            1400149
        )
        if (1400149 <= minVersion) {
            return true
        }
        if (latestVersion <= 1400149 || lastShownVersion == latestVersion) {
            return false
        }
        appPreferences.storeInteger("last_version_show_app_update", latestVersion)
        return true
    }

    /**
     * True until showAdditionalContent stores check_deeplink.
     */
    private fun checkDeeplink(): Boolean {
        return !appPreferences.restoreBoolean("check_deeplink", false)
    }

    /**
     * Requires that one-tap was not done before, that no profile exists and that the flag is
     * active. Then it returns true only when the manager created here reports itself unavailable.
     * The manager is cleared right after the check.
     */
    private fun showOneTapLogin(): Boolean {
        val isOneTapLoginAvailable = !JijiApp.app().hintsPrefs.isOneTapLoginPerformed &&
                !ProfileManager.instance.hasProfile() && Flags.isActive("app_9993")
        if (isOneTapLoginAvailable) {
            val manager = TruecallerManager(null)
            val truecallerNoAvailable = !manager.isAvailable
            manager.clear()
            return truecallerNoAvailable
        } else {
            return false
        }
    }

    /**
     * Time of the last page-1 success, or the restored request time. saveToRequest stores it so
     * the next setInitialData can check expiry.
     */
    private var lastSuccessfulRequestTime: Long = 0

    /**
     * Skips the retry if paging has moved past page 1 or a list request is already running.
     */
    private fun loadRecommendedAdsFirstPage() {
        if (page <= 1 && loading != Loading.LIST) {
            loadRecommendedAds()
        }
    }

    /**
     * The list is rebuilt first; the style is stored after that.
     */
    fun onDisplayStyleClick(isListStyle: Boolean) {
        showItems(isListStyle = isListStyle)
        appPreferences.storeBoolean("home_list_style", isListStyle)
    }

    /**
     * Does nothing while a load is running; the load's callback calls it again when done. Fields
     * are copied on the calling thread before the Default-dispatcher coroutine starts, but
     * categories and personalRecommendations are read inside the coroutine.
     */
    private fun showItems(isListStyle: Boolean = _uiState.value.isListStyle) {
        if (loading != Loading.NONE) return
        val ads = ads
        val banners = banners
        val adsSources = adsSources
        val isAuctionEnabled =
            AdPrefsNew.getProfileScopesData()?.accountInfo?.isAuctionEnabled ?: false
        val isCarsAuctionFlowEnabled =
            isAuctionEnabled && Flags.isAuctionEnabled()
        // Gallery columns are the screen width divided by 200dp, with at least 2. For example,
        // 1080 px at density 3 gives 200dp as 600 px, so 1080 / 600 = 1, which is raised to 2.
        val columnsCount =
            if (isListStyle) {
                1
            } else {
                max(2, Resources.getSystem().displayMetrics.widthPixels / 200.dpToPx())
            }
        viewModelScope.launch(Dispatchers.Default) {
            val items = ArrayList<Item>()

            // banners
            items.add(HomeItem.BannersItem(banners))

            val recommendations = personalRecommendations
            if (!recommendations.isNullOrEmpty()) {
                items.add(HomeItem.PersonalRecommendationItem(recommendations))
            }

            val categories = ArrayList<HomeCategoryItem>()
            if (isCarsAuctionFlowEnabled) {
                // -200 is the cars auction cell
                categories += HomeCategoryItem(
                    -200,
                    R.string.cars_auction,
                    R.drawable.home_cat_auctions
                )
            }
            // -100 is the trending cell
            categories += HomeCategoryItem(-100, R.string.home_trend, R.drawable.home_cat_trending)
            categories += this@HomeViewModel.categories.orEmpty()

            // Categories are cut into rows of 4 on phones or 6 on tablets, and the last row may be
            // short. For example, 17 cells on a phone give rows of 4, 4, 4, 4 and 1.
            val categoriesPerRowCount = if (isTablet) 6 else 4
            for (i in categories.indices step categoriesPerRowCount) {
                val row = categories.subList(i, min(i + categoriesPerRowCount, categories.size))
                items.add(HomeItem.CategoriesRawItem(row, isTablet))
            }

            // getTrendingPosition finds the trending section by the index of this toggle row.
            items.add(HomeItem.DisplayStyleItem(isListStyle))

            ads.mapTo(items) { item ->
                converter.toAdvert(
                    item,
                    if (isListStyle) "list" else "gallery",
                    adViewsTracker.isViewedAdvert(item.id)
                )
            }

            // j counts organic AdvertItems. When j reaches the target, a sponsored item goes in
            // before that advert and i skips past it. The next target is position + period + 1.
            // For example, start 3 and period 5 in list style place ads before the 4th and 10th
            // organic adverts, with 5 adverts between them. Gallery style multiplies period by the
            // column count, with a minimum of 4.
            for (adsSource in adsSources) {
                var position = adsSource.start!!
                val period = (adsSource.period!! * columnsCount).coerceAtLeast(4)
                // For this web source the start index is also scaled by the column count, so the
                // slot stays at the same row in the grid.
                if (adsSource.source == "admob_web") {
                    position = position * columnsCount
                }
                var j = 0
                var i = 0
                while (i < items.size) {
                    if (items[i] is AdvertItem) {
                        if (j == position) {
                            // The manager is queried with the current target position as the slot
                            // key.
                            val ad = sponsoredAdsManager.getAd(adsSource, position)
                            val adItem = converter.toSponsoredAdItem(
                                adsSource,
                                position,
                                if (isListStyle) "list" else "gallery",
                                contentUrl,
                                ad
                            )
                            // When the converter returns null, nothing is inserted but the target
                            // still moves on, so that slot is left empty.
                            if (adItem != null) {
                                items.add(i, adItem)
                                i += 1
                            }
                            position += period + 1
                        }
                        j += 1
                    }
                    ++i
                }
            }


            // loading/error
            if (loading != Loading.NONE || _viewState.value.error == Error.NO_CONNECTION) {
                items.add(StateViewItem(loading, _viewState.value.error))
            } else if (ads.isEmpty()) {
                items.add(LoadingItem())
            }

            // The whole item list is replaced, and region and favoritesCount are copied from the
            // current fields.
            _uiState.update { state ->
                state.copy(
                    items = items,
                    isListStyle = isListStyle,
                    columnsCount = columnsCount,
                    favoritesCount = favoritesCount,
                    region = region
                )
            }
        }
    }

    private var categories: List<HomeCategoryItem>? = null
    private var personalRecommendations: List<PersonalRecommendation>? = null

    /**
     * Clears the error so the footer goes away, then reloads everything, including a
     * recommended-ads request at the current page.
     */
    override fun onRetry() {
        _viewState.update { state ->
            state.copy(error = Error.NONE)
        }
        firstLoad()
    }

    private fun loadCategories() {
        categories = getHomeCategories()
        showItems()
    }

    /**
     * Setting the LIST loading state blocks showItems until the callback sets it back to NONE. The
     * list id starts from the last held ad and is replaced by an X-Listing-ID response header when
     * one is present. New positions continue from the current count: with 20 ads held, the third
     * returned item gets position 22.
     */
    fun loadRecommendedAds() {
        showLoading(Loading.LIST, Error.NONE)
        var xListingId = ads.lastOrNull()?.xListingID
        val listPositionOffset = ads.size
        api.recommendedAds(page, regionId(), xListingId, callback@{ r ->
            setLoading(Loading.NONE)
            // Not found is not an error: paging state stays the same and the list is only rebuilt.
            if (r.status == Status.S_NOT_FOUND) {
                showItems()
                return@callback
            }
            if (r.status == Status.S_ERROR) {
                _viewState.update { state ->
                    state.copy(error = Error.NO_CONNECTION)
                }
                showItems()
                return@callback
            }
            // Any other failed status ends here without clearing the footer or rebuilding the
            // list.
            if (!checkResponseSuccess(r)) {
                return@callback
            }

            if (r.result == null) return@callback
            for (header in r.responseHeaders.orEmpty()) {
                if (header.key.equals("X-Listing-ID", ignoreCase = true)) {
                    xListingId = header.value ?: xListingId
                    break
                }
            }
            val result = r.result as RecommendedAdsResponse
            val items = result.items?.mapIndexed { i, obj ->
                converter.toAdItem(obj, xListingId, 0, listPositionOffset + i, page)
            } ?: listOf()
            for (i in items) {
                val pageRegion = regionProvider.getRegion(i.regionId)
                i.region = pageRegion?.name
            }
            // existingIds.add returns false for an id already present, so the filter drops ads
            // already held and repeats within this response.
            val existingIds = ads.map { it.id }.toMutableSet()
            // An empty page ends paging.
            if (items.isEmpty()) {
                // no new pages available
                canFetchMore = false
                showItems()
                return@callback
            }
            val newItems = items.filter {
                existingIds.add(it.id)
            }
            for (item in newItems) {
                item.setListPage(page)
            }
            if (newItems.isNotEmpty()) {
                // A new first page restarts CTR tracking and resets the expiry time that
                // saveToRequest stores.
                if (page == 1) {
                    lastSuccessfulRequestTime = System.currentTimeMillis()
                    ctrTracker.finishListing(false)
                    ctrTracker.startNewListing("trending", null)
                }
                page += 1
                canFetchMore = true
                ads = ads + newItems
                // Set by onTrendingClicked when it was tapped before any ads were loaded.
                if (scrollToTrendingOnLoad) {
                    scrollToTrendingOnLoad = false;
                    event(
                        ScrollPosition(getTrendingPosition(), 0, true)
                    )
                }
            } else if (ads.isNotEmpty()) {
                // no new pages available
                canFetchMore = false
            } else {
                // can fetch more
                canFetchMore = true
                page = 1
            }
            showItems()
        })
    }

    /**
     * The flag interaction is logged before the flag is checked. Cached recommendations appear
     * first; the network result then replaces them and is written back to the cache, even when it
     * is null.
     */
    private fun loadPersonalRecommendations() {
        Flags.logInteraction("app_9056")
        if (!Flags.isPersonalRecommendationsEnabled()) return

        personalRecommendations = appPreferences.recommendedPages
        if (!personalRecommendations.isNullOrEmpty()) {
            showItems()
        }

        personalRecommendations?.let {
            eventsManager.log(
                SimpleTagEvent(
                    "personal_recommendations_loaded", "cache", "${it.size}"
                )
            )
        }

        api.personalRecommendations(INetworkRequestCallback@{ r ->
            if (r.status == Status.S_ERROR) {
                _viewState.update { state ->
                    state.copy(error = Error.NO_CONNECTION)
                }
                return@INetworkRequestCallback
            }
            if (!checkResponseSuccess(r)) {
                return@INetworkRequestCallback
            }

            if (r.result == null) return@INetworkRequestCallback
            val result = r.result as PersonalRecommendationsResponse?
            personalRecommendations = result?.recommendations
            appPreferences.saveRecommendedPages(personalRecommendations)

            personalRecommendations?.let {
                eventsManager.log(
                    SimpleTagEvent(
                        "personal_recommendations_loaded", "network", "${it.size}"
                    )
                )
            }

            showItems()
        })
    }

    private fun loadTopBanners() {
        // Cached banners appear first. The network result is always saved, but it replaces the
        // shown banners only when it is non-empty.
        val cachedBanners = appPreferences.homeBanners
        if (cachedBanners != null && cachedBanners.isNotEmpty()) {
            banners = cachedBanners
            showItems()
        }
        api.banners(INetworkRequestCallback@{ r ->
            if (!checkResponseSuccess(r)) {
                return@INetworkRequestCallback
            }
            val banners = (r.result as BannersResponse).banners
            appPreferences.saveHomeBanners(banners)
            if (banners != null && banners.isNotEmpty()) {
                this.banners = banners
                showItems()
            }
        })
    }

    /**
     * The logged position is 1-based. A recommendation not found in the current list gets -1 + 1 =
     * 0.
     */
    fun onPersonalRecommendationClick(recommendation: PersonalRecommendation) {
        val index = personalRecommendations?.indexOf(recommendation) ?: -1
        eventsManager.log(
            SimpleTagEvent(
                "personal_recommendation_open",
                recommendation.url,
                "${index + 1}"
            )
        )
    }

    /**
     * The API link comes from config, with a default, and is wrapped as a GET dynamic list
     * request. Exceptions from building the JSON are only printed, and then no page opens.
     */
    fun openHotDealsPage(title: String) {
        try {
            val urlFromConfig = configProvider.prefs.getString(
                "home_hot_deals_api_url",
                URL.LANDING_DISCOUNT_ADS()
            )
            val request = RequestBuilder.makeDynamicAdvertList(
                JSONObject().put("method", "GET")
                    .put("link", urlFromConfig)
                    .put("title", title)
            )
            event(OpenPage(request))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isEmpty(): Boolean {
        return ads.isEmpty();
    }

    /**
     * With no ads yet, the scroll is put off: loadRecommendedAds sends it after the first page
     * that adds ads.
     */
    private fun onTrendingClicked() {
        if (isEmpty()) {
            scrollToTrendingOnLoad = true;
            loadRecommendedAds()
        } else {
            event(ScrollPosition(getTrendingPosition(), 0, true))
        }
    }

    /**
     * Returns 0 when no state has been published and -1 when the toggle row is missing.
     */
    private fun getTrendingPosition(): Int {
        val items = uiState.value?.items ?: return 0
        items.forEachIndexed { index, item ->
            if (item is HomeItem.DisplayStyleItem) return index
        }
        return -1;
    }

    /**
     * The click is tracked before navigation; the ad's list position and listing id go into the
     * page request.
     */
    fun onAdClick(ad: AdvertItem) {
        ctrTracker.trackAdClick(ad.ad)
        val request = AdvertFragment.makePageRequest(
            ad.ad.id, "", AdItemReferral.TRENDING.name,
            ad.ad.listPosition, ad.ad.xListingID
        )
        event(OpenPage(request))
    }

    /**
     * Negative ids are the built-in cells and 0 does nothing. Other ids open the advert list when
     * the category has its own page and the subcategory page otherwise. Id 9 goes to subcategories
     * when its flag is active. The region is the request's region, or the saved preference when
     * that is 0 or below.
     */
    fun onCategoryClick(cat: HomeCategoryItem, request: PageRequest) {
        val categoryId = cat.id.toInt()
        // -200 is the cars auction cell
        if (categoryId == -200) {
            event(OpenPage(AuctionsFragment.makePageRequest()))
            return
        }
        when (categoryId) {
            // -100 is the trending cell
            -100 -> onTrendingClicked()
            0 -> {}
            else -> {
                val pageRequest: PageRequest
                if (CategoriesCache.hasOwnCategoryPage(categoryId)) {
                    if (categoryId == 9 && Flags.isActive("app_real_estate_subcategories")) {
                        pageRequest = RequestBuilder.makeSubcat(
                            categoryId,
                            if (request.regionId <= 0) Prefs.getRegion() else request.regionId
                        )
                    } else {
                        pageRequest = RequestBuilder.makeAdvertList(
                            categoryId,
                            if (request.regionId <= 0) Prefs.getRegion() else request.regionId
                        )
                    }
                } else {
                    pageRequest = RequestBuilder.makeSubcat(
                        categoryId,
                        if (request.regionId <= 0) Prefs.getRegion() else request.regionId
                    )
                }
                event(OpenPage(pageRequest))
            }
        }
    }

    /**
     * Finishes the sponsored ads manager and closes CTR tracking before another page opens.
     */
    fun onNavigateToNextPage() {
        sponsoredAdsManager.finish()
        ctrTracker.finishListing(true)
    }

    /**
     * The range includes both ends. A range that starts below 0 or ends past the last item is
     * ignored as a whole.
     */
    fun trackVisibleAds(visibleRange: Range<Int>, scrollControlledByUser: Boolean) {
        val items = _uiState.value.items
        if (visibleRange.from >= 0 && visibleRange.to < items.size) {
            ctrTracker.trackVisibleAds(
                items.subList(visibleRange.from, visibleRange.to + 1)
                    .filterIsInstance<AdvertItem>()
                    .map { it.ad }, scrollControlledByUser
            )
        }
    }

    /**
     * With no ads, the request is reset to page 1 with no data and time 0, so the next
     * setInitialData fetches again. Otherwise the serialized ads, page, paging flag and last
     * success time are stored, along with the current region id.
     */
    fun saveToRequest(request: PageRequest) {
        if (ads.isEmpty()) {
            request.setPage(1)
            request.setData(null)
            request.setCanFetchMore(true)
            request.setTimeModified(0)
            request.setRegionId(regionId())
        } else {
            request.setPage(page)
            request.setTimeModified(lastSuccessfulRequestTime)
            request.setData(Parsers.forAdList().saveList(ads, ArrayList()))
            request.setRegionId(regionId())
            request.setCanFetchMore(canFetchMore)
        }
    }

    /**
     * 0 means no region selected, the same value onRegionChanged stores for a null region.
     */
    private fun regionId(): Int {
        return if (region != null) region!!.id else 0
    }

    fun onItemDisplayed(position: Int, total: Int, item: Item) {
        if (item is AdvertItem) {
            Flags.logInteraction("new_trending_items")
        }
    }

    fun onConfigurationChanged() {
        showItems()
    }

    /**
     * The second argument is true when the watched item had no ad loaded; web items start no
     * preparation.
     */
    fun onSponsoredAdWatched(item: SponsoredAdItem) {
        if (item is SponsoredAdItem.AdMobItem) {
            sponsoredAdsManager.prepareNextAd(item.adSource, item.ad == null)
        } else if (item is SponsoredAdItem.FacebookAdItem) {
            sponsoredAdsManager.prepareNextAd(item.adSource, item.ad == null)
        } else if (item is SponsoredAdItem.AdMobWebItem) {
        }
    }

    /**
     * Matches are checked in order. The first two are case-sensitive substring checks and the
     * hot-deals check ignores case. A video event is sent only for a non-empty configured id, and
     * any other URL opens as a link.
     */
    fun onBannerClicked(item: CategoryBanner) {
        if (item.actionUrl.contains(ACTION_HOW_TO_SELL)) {
            val id = JijiApp.app().configProvider.prefs.howToSellVideoId
            if (!id.isNullOrEmpty()) {
                event(OpenYoutube(id))
            }
        } else if (item.actionUrl.contains(ACTION_HOW_TO_BUY)) {
            val id = JijiApp.app().configProvider.prefs.howToBuyVideoId
            if (!id.isNullOrEmpty()) {
                event(OpenYoutube(id))
            }
        } else if (item.actionUrl.contains(ACTION_HOT_DEALS, true)) {
            event(OpenHotDeals)
        } else {
            event(OpenLink(item.actionUrl))
        }
    }

    /**
     * A non-empty token takes precedence. Otherwise both username and password must be non-empty,
     * and if neither path applies nothing happens. When a successful token login reports
     * otp_required, an OTP sign-in is requested instead of a session check.
     */
    fun signInWithOneTap(idToken: String?, username: String, password: String?) {
        val data = JSONObject();
        if (!idToken.isNullOrEmpty()) {
            try {
                data.put("token", idToken)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            ProfileAuthGateway().profileGoogleAuth(data) { response, status ->
                if (status == Status.S_OK) {
                    JijiApp.app().eventsManager.log(
                        SimpleTagEvent("one_tap", "success", "google")
                    )
                    val otp_required = response.optBoolean("otp_required");
                    if (otp_required) {
                        event(ShowMakeSignInOtp)
                    } else {
                        checkSession()
                    }
                } else {
                    JijiApp.app().eventsManager.log(
                        SimpleTagEvent("one_tap", "failure", "google")
                    )
                }
            }
        } else if (username.length > 0) {
            if (!password.isNullOrEmpty()) {
                try {
                    data.put("email", username)
                    data.put("password", password)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ProfileAuthGateway().profileLoginWithEmailOrPhone(data) { response, status ->
                    if (status == Status.S_OK) {
                        JijiApp.app().eventsManager.log(
                            SimpleTagEvent("one_tap", "success", "email")
                        )
                        checkSession()
                    } else {
                        event(ShowMessageRes(R.string.one_tap_wrong_login))
                        JijiApp.app().eventsManager.log(
                            SimpleTagEvent("one_tap", "failure", "email")
                        )
                    }
                }
            }
        }
    }

    /**
     * The authorized message is shown only when session settings load with S_OK; failures are
     * silent.
     */
    private fun checkSession() {
        profileManager.checkSessionSettings { result2, status2 ->
            if (status2 == Status.S_OK) {
                event(ShowMessageRes(R.string.authorized))
            }
        }
    }

    companion object {
        const val ACTION_HOW_TO_SELL = "howToSell"
        const val ACTION_HOW_TO_BUY = "howToBuy"
        const val ACTION_HOT_DEALS = "hotdeals"
        /**
         * setInitialData treats saved trending data older than 30 minutes as expired, and
         * firstLoad waits 1 second before its follow-up load.
         */
        private val TRENDING_EXPIRATION_TIME = TimeUnit.MINUTES.toMillis(30)
        private val TRENDING_ADS_LOAD_TIMEOUT = TimeUnit.SECONDS.toMillis(1)

        /**
         * Returns a new list on every call. The ids are the ones onCategoryClick receives when a
         * cell is tapped.
         */
        fun getHomeCategories(): List<HomeCategoryItem> {
            return Lists.newArrayList(
                HomeCategoryItem(6, R.string.home_cat_vehicles, R.drawable.home_cat_vehicles),
                HomeCategoryItem(9, R.string.home_cat_real_estate, R.drawable.home_cat_real_estate),
                HomeCategoryItem(1, R.string.home_cat_mobile, R.drawable.home_cat_mobile),
                HomeCategoryItem(
                    3, R.string.home_cat_electronics, R.drawable.home_cat_electronics
                ),
                HomeCategoryItem(4, R.string.home_cat_indoor, R.drawable.home_cat_indoor),
                HomeCategoryItem(27, R.string.home_cat_health, R.drawable.home_cat_health),
                HomeCategoryItem(5, R.string.home_cat_fashion, R.drawable.home_cat_fashion),
                HomeCategoryItem(
                    8, R.string.home_cat_art_sport, R.drawable.home_cat_art_sport
                ),
                HomeCategoryItem(110, R.string.home_cat_cv, R.drawable.home_cat_cv),
                HomeCategoryItem(140, R.string.services, R.drawable.home_cat_services),
                HomeCategoryItem(47, R.string.home_cat_jobs, R.drawable.home_cat_jobs),
                HomeCategoryItem(59, R.string.home_cat_babies, R.drawable.home_cat_babies),
                HomeCategoryItem(7, R.string.home_cat_pets, R.drawable.home_cat_pets),
                HomeCategoryItem(24, R.string.home_cat_agriculture, R.drawable.home_cat_agriculture),
                HomeCategoryItem(23, R.string.home_cat_tools, R.drawable.home_cat_tools),
                HomeCategoryItem(290, R.string.home_cat_repair, R.drawable.home_cat_repair)
            )
        }
    }
}
