package ng.jiji.app.ui.advert

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ng.jiji.analytics.events.IEventsManager
import ng.jiji.analytics.impressions.ListingCTRTracker
import ng.jiji.app.R
import ng.jiji.app.api.Api
import ng.jiji.app.api.URL
import ng.jiji.app.api.model.response.AdvertResponse
import ng.jiji.app.api.model.response.OpinionsResponse
import ng.jiji.app.api.model.response.PriceHistoryResponse
import ng.jiji.app.api.response.ChatSuggestionsResponse
import ng.jiji.app.config.AppPreferences
import ng.jiji.app.config.ConfigProvider
import ng.jiji.app.config.HintsPrefs
import ng.jiji.app.config.UserRestrictionsManager
import ng.jiji.app.managers.ProfileManager
import ng.jiji.app.managers.UserContentManager
import ng.jiji.app.monetize.AdsSource
import ng.jiji.app.monetize.SponsoredAdsManager
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.launch
import ng.jiji.app.provider.GsonProvider
import ng.jiji.app.sessions.ISessionManager
import ng.jiji.app.storage.CategoriesProvider
import ng.jiji.app.storage.NotificationCenter
import ng.jiji.app.storage.UserHistory
import ng.jiji.app.trackers.IAdvertViewsTracker
import ng.jiji.app.ui.adverts.AdvertsConverter
import ng.jiji.app.ui.adverts.AdvertsViewModel
import ng.jiji.app.utils.Text
import ng.jiji.bl_entities.ad.AdItem
import ng.jiji.app.config.Flags
import ng.jiji.utils.files.FileUtils

class AdvertViewModel @Inject constructor(
    private val api: Api,
    private val sessionManager: ISessionManager,
    private val categoriesProvider: CategoriesProvider,
    private val globalViewsTracker: IAdvertViewsTracker,
    private val profileManager: ProfileManager,
    private val eventsManager: IEventsManager,
    private val gsonProvider: GsonProvider,
    private val hintsPrefs: HintsPrefs,
    private val configProvider: ConfigProvider,
    private val converter: AdvertsConverter,
    private val adViewsTracker: IAdvertViewsTracker,
    private val appPreferences: AppPreferences,
    private val listingCTRTracker: ListingCTRTracker,
    private val sponsoredAdsManager: SponsoredAdsManager,
    private val userContentManager: UserContentManager,
    private val fileUtils: FileUtils,
    private val restrictionsManager: UserRestrictionsManager
) : BaseViewModel() {

    /**
     * Asks the screen to open a similar-ads listing in place of an advert that will not be shown.
     */
    class RedirectToSimilarAds(val link: String, val hintRes: Int, val title: Text) : BaseViewModel.Event

    private val _uiState = MutableStateFlow(UiState())
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    private var referral: String = ""
    private var referralPosition: Int? = null
    private var xListingID: String? = null
    private var advertId = 0L
    private var advert: AdvertResponse.Advert? = null
    private var initialListPosition: Pair<Int, Int>? = null
    private var fullAdvert: Boolean = false
    private var showDelivery: Boolean = false
    private var showStores: Boolean = false
    private var mediaPosition: Int = 0
    private var topCategoryId: Int? = null
    private var showAdTopBanner: Boolean = true
    private var showContactPhone: Boolean = false
    private var opinions: List<OpinionsResponse.Opinion>? = null
    private var opinionsTotal: Int = 0
    private var myOpinionId: Int = -1
    private var userInfo: OpinionsResponse.UserInfo? = null
    private var chatSuggestions: List<ChatSuggestionsResponse.Suggestion>? = null
    private var similarAdItems: List<AdItem>? = null
    private var categoriesAdItems: List<AdItem>? = null
    private var userJobAppliedCVsItems: List<AdItem>? = null
    private var priceHistory: List<PriceHistoryResponse.Price>? = null
    private var damageSelectedPhotoUrl: String = ""
    private var damageExpanded: Boolean = false

    /**
     * Falls back to "list" when no style has been saved.
     */
    var advertListStyle = appPreferences.restoreString("list_style") ?: "list"
    private var columnsCount: Int = 1
    private var advertCount = 0

    private var adsSources = emptyList<AdsSource>()
    private val visibleAds = HashMap<Long, AdItem>()

    init {
        // Runs once per instance, not on each onCreateViewModel.
        listingCTRTracker.startNewListing("similars", null)
    }

    fun setColumnsCount(columnsCount: Int) {
        this.columnsCount = columnsCount
    }

    /**
     * Resets the per-advert state so a reused instance does not show data from a previous advert.
     */
    override fun onCreateViewModel(arguments: HashMap<String, String>?) {
        // A missing or non-numeric id falls back to 0.
        advertId = arguments?.get(ARG_ADVERT_ID)?.toLongOrNull() ?: 0L
        referral = arguments?.get(ARG_REFERRAL) ?: ""
        referralPosition = arguments?.get(ARG_REFERRAL_POSITION)?.toIntOrNull()
        xListingID = arguments?.get(ARG_X_LISTING_ID)
        fullAdvert = false
        advert = null
        mediaPosition = 0
        initialListPosition = null
        showDelivery = false
        showStores = false
        topCategoryId = null
        showAdTopBanner = true
        showContactPhone = false
        opinions = null
        opinionsTotal = 0
        myOpinionId = -1
        userInfo = null
        chatSuggestions = null
        similarAdItems = null
        categoriesAdItems = null
        damageSelectedPhotoUrl = ""
        damageExpanded = false
        _uiState.update {
            // isFav stays null until an advert response arrives.
            it.copy(title = arguments?.get(ARG_TITLE) ?: "",
                    subtitle = referral,
                    isFav = null,
                    list = emptyList()
                    )
        }
    }

    override fun onShow() {
        if (advert == null)
            loadAdvert()

        // The scroll is sent only once, and the stored position is cleared right after.
        initialListPosition?.let { (dial, position) ->
            event(AdvertsViewModel.ScrollToPosition(dial, position, false))
            initialListPosition = null
        }
    }

    fun onRefresh() {
        advert = null
        loadAdvert()
    }

    private fun loadAdvert() {
        // A load already in progress makes this call a no-op, so a second request is dropped
        // rather than queued. After onRefresh that leaves advert null, and the next onShow starts
        // a fresh load.
        if (loading != Loading.NONE)
            return
        launch {
            _viewState.update { it.copy(loading = Loading.BLOCKING, error = Error.NONE) }
            val params = HashMap<String, String>().also { map ->
                map[PARAM_REFERRAL] = referral
                // pos is omitted when the position argument is missing or not an integer.
                referralPosition?.let { map[PARAM_POS] = it.toString() }
                map[PARAM_SESSION_PAGE_VIEWS] = globalViewsTracker.viewedAdvertsCount.toString()
                map[PARAM_AD_ATTR_VIEW] = "3"
                if (Flags.isActive("app_19549")) {
                    // is_adult is sent only while the flag is active. Otherwise the parameter is
                    // omitted.
                    map[PARAM_IS_ADULT] = restrictionsManager.isAdult().toString()
                }
                // UTM pairs are added last, so a UTM key that matches an earlier parameter name
                // replaces that value.
                sessionManager.getUTMs()?.map { (k, v) -> k.toString() to v }?.let { map.putAll(it) }
            }
            api.advert(advertId, xListingID, params) { response ->
                showLoading(Loading.NONE)
                if (checkResponseSuccess(response)) {
                    if (response.result.isSuccess) {
                        val advert = response.result.result
                        // Nullable flags are compared explicitly, so a null isUserAd,
                        // redirectToSimilars or isOpen never triggers a redirect. The user's own
                        // adverts are never redirected.
                        if (advert.isUserAd == false && advert.redirectToSimilars == true) {
                            event(
                                RedirectToSimilarAds(
                                    URL.SIMILAR_ADS(advert.id, restrictionsManager.isAdult()),
                                    R.string.reboost_ad_redirect,
                                    Text(R.string.similar_ads)
                                ))
                            // Returns before the advert is stored, so advert stays null and a
                            // later onShow will request it again.
                            return@advert
                        }
                        // Checked after redirectToSimilars, so an advert matching both conditions
                        // gets the reboost message rather than the sold message.
                        if (advert.isUserAd == false && advert.isOpen == false) {
                            event(
                                RedirectToSimilarAds(
                                    URL.SIMILAR_ADS(advert.id, restrictionsManager.isAdult()),
                                    R.string.sold_ad_redirect,
                                    Text(advert.title)
                                ))
                            return@advert
                        }
                        // The loaded advert and its top category are stored before the follow-up
                        // loads and showItems run after them.
                        this.advert = advert
                        topCategoryId = categoriesProvider.getTopCategoryIdNullable(advert.categoryId)
                        fullAdvert = true
                        loadChatSuggestions()
                        loadOpinions()
                        adsSources = refreshCategorySpecificSponsoredAdsSources()

                        // 47 is the jobs top category
                        if (topCategoryId == 47) {
                            NotificationCenter.jobVisited()
                        }

                        // The view is recorded and saved to history only for adverts that are
                        // actually displayed, never for redirects or failed responses.
                        globalViewsTracker.trackAdvertView(advert.toAdInfo(), referral, referralPosition?.toString())
                        UserHistory.adViewed(advertId, gsonProvider.gson.toJson(advert, AdvertResponse.Advert::class.java))

                        _uiState.update { it.copy(favCount = advert.favCount, isFav = advert.isFav) }
                        showItems()
                        // The age prompt depends on the category being known. It is skipped when
                        // categoryId is null or the category cannot be resolved.
                        advert.categoryId?.let { categoriesProvider.getCategory(it) }?.let {
                            if (restrictionsManager.needShowAdultConfirmationDialog(it))
                                event(AdvertsViewModel.ShowAgeConfirmation)
                        }
                    } else {
                        event(ShowMessageRes(R.string.bad_request))
                    }
                }
            }
        }
    }

    companion object {
        const val ARG_ADVERT_ID = "ARG_ADVERT_ID"
        const val ARG_REFERRAL = "ARG_REFERRAL"
        const val ARG_REFERRAL_POSITION = "ARG_REFERRAL_POSITION"
        const val ARG_TITLE = "ARG_TITLE"
        const val ARG_X_LISTING_ID = "ARG_X_LISTING_ID"
        const val OPINIONS_COUNT = 2
        const val PARAM_AD_ATTR_VIEW = "ad_attr_view"
        const val PARAM_IS_ADULT = "is_adult"
        const val PARAM_POS = "pos"
        const val PARAM_REFERRAL = "referral"
        const val PARAM_REGION_ID = "region_id"
        const val PARAM_REPLY_LIMIT = "reply_limit"
        const val PARAM_SESSION_PAGE_VIEWS = "session_page_views"
        const val PARAM_SIZE = "size"
        const val PARAM_WITH_APPEALED = "with_appealed"
        const val SOURCE_PRICE_VALUATION = "price_valuation"
    }

}
