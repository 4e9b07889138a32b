/*
 * Drives one advert detail screen. onCreateViewModel stores the advert id and referral arguments,
 * onShow calls loadAdvert, and a successful response starts the chat-suggestion, opinion and
 * sponsored-ad loads; each of their callbacks keeps its data in private fields and calls
 * showItems. showItems rebuilds the whole adapter list from those fields on the main thread and
 * sends it as a ShowItems event, so any handler that changes a field must call showItems again
 * before the screen changes. Follow-up lists (similar adverts, category adverts, applied CVs) load
 * one at a time through onLoadMore. User actions arrive through onAction or the public handlers
 * and end in API calls, navigation or dialog events. The loading state from BaseViewModel gates
 * several of them, so they are skipped while another request shows loading.
 */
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
import ng.jiji.datasets.CategoriesCache
import ng.jiji.app.config.Flags
import ng.jiji.utils.files.FileUtils
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ng.jiji.app.ui.auction.AuctionItem
import ng.jiji.app.ui.base.adapter.Item
import ng.jiji.app.ui.base.adapter.LoadingItem
import ng.jiji.app.UserAction
import ng.jiji.app.config.BadgePrefs
import ng.jiji.networking.base.INetworkRequestCallback
import android.net.Uri
import ng.jiji.app.api.DeepLinkSource
import ng.jiji.app.api.PageRequest
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.api.model.response.BaseResponse
import ng.jiji.networking.base.NetworkResponse
import ng.jiji.app.api.model.response.SearchAdsResponse
import ng.jiji.app.pages.base.BaseViewModel.Loading.BLOCKING
import ng.jiji.app.pages.base.BaseViewModel.Loading.NONE
import ng.jiji.app.pages.base.BaseViewModel.Loading.NON_BLOCKING
import ng.jiji.app.pages.premium.packages.PickerOrigin
import ng.jiji.app.ui.loan.AdvertLoanFragment
import ng.jiji.app.ui.my_ads.MyAdsViewModel
import ng.jiji.app.ui.post_ad.PostAdFragment
import ng.jiji.app.api.model.response.AdvertResponse.Advert
import ng.jiji.app.api.response.ChatSuggestionsResponse.Suggestion
import java.io.File
import ng.jiji.app.api.RegexUtils
import ng.jiji.app.api.model.response.AbuseTypesResponse
import ng.jiji.app.deeplinks.DeepLinkFactory
import ng.jiji.utils.files.FileDestination
import ng.jiji.utils.interfaces.Status
import ng.jiji.app.managers.adcontacts.AdItemReferral
import ng.jiji.app.pages.base.adapter.sponsored_ads.SponsoredAdItem
import ng.jiji.app.ui.seller.SellerFragment
import ng.jiji.app.ui.settings.phone_numbers.PhoneNumbersFragment
import androidx.annotation.StringRes

/**
 * Keeps the state of one advert screen and turns user actions into API calls and UI events.
 *
 * View model for the advert screen; every nested class below implements Event, and UiState keeps
 * its default values until assigned.
 */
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
     * Sent instead of showing the advert when the server marks another user's advert for redirect
     * or as closed. link points to the similar-ads listing, and hintRes and title carry the
     * message and heading chosen in loadAdvert.
     */
    class RedirectToSimilarAds(val link: String, val hintRes: Int, val title: Text) : BaseViewModel.Event

    /**
     * Holds the title, referral, favourite state and last built item list. Copy-based updates emit
     * to uiState, which exposes the flow to the fragment as LiveData.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    /**
     * Referral source sent with the advert request, view tracking and contact tracking; empty when
     * the argument is absent.
     */
    private var referral: String = ""
    /**
     * Position of the advert in the referring list; sent as the pos parameter only when known.
     */
    private var referralPosition: Int? = null
    private var xListingID: String? = null
    /**
     * 0 when the id argument is missing or not a number. Most requests here use this id, while the
     * my-ad actions use advert.id of the Advert they are given.
     */
    private var advertId = 0L
    /**
     * Last advert loaded; null means loadAdvert has to run on the next onShow. Handlers mutate its
     * fields (favourite, follow, reports, CV sent) and then rebuild the list from it.
     */
    private var advert: AdvertResponse.Advert? = null
    /**
     * Scroll position and offset, applied once by onShow; set through exactPosition.
     */
    private var initialListPosition: Pair<Int, Int>? = null
    private var fullAdvert: Boolean = false
    /**
     * Expanded flags for the delivery and store sections, passed into their items on each rebuild.
     */
    private var showDelivery: Boolean = false
    private var showStores: Boolean = false
    /**
     * Current gallery page, kept across rebuilds and round trips to the full-screen gallery.
     */
    private var mediaPosition: Int = 0
    /**
     * Top category of the loaded advert, resolved once per load. It decides jobs handling, the
     * applied-CV section, the sold rule and the offer message wording.
     */
    private var topCategoryId: Int? = null
    /**
     * Cleared for good when the top banner fails to load, so later rebuilds leave the banner out.
     */
    private var showAdTopBanner: Boolean = true
    /**
     * false until the first show-phone tap reveals the number in the gallery; after that the same
     * tap opens the call panel.
     */
    private var showContactPhone: Boolean = false
    /**
     * First page of the seller's opinions. Likes and replies mutate entries in place, and hide
     * actions filter the list.
     */
    private var opinions: List<OpinionsResponse.Opinion>? = null
    /**
     * Sum of all counts in the opinion stats, shown as the seller's opinion count.
     */
    private var opinionsTotal: Int = 0
    /**
     * -1 until opinions load; then the user's own opinion id, or 0 when the response has none.
     * Passed to the leave-opinion page.
     */
    private var myOpinionId: Int = -1
    /**
     * Seller info; while it is null the seller block is not built at all.
     */
    private var userInfo: OpinionsResponse.UserInfo? = null
    /**
     * null until loaded, which hides the chat block; an empty list still adds a chat block with no
     * suggestions.
     */
    private var chatSuggestions: List<ChatSuggestionsResponse.Suggestion>? = null
    /**
     * Follow-up lists share one rule. null means not loaded yet, which shows a loading row and
     * lets onLoadMore fetch the list; an empty list means loaded with no results.
     */
    private var similarAdItems: List<AdItem>? = null
    private var categoriesAdItems: List<AdItem>? = null
    private var userJobAppliedCVsItems: List<AdItem>? = null
    /**
     * Cached after the first successful load, so later taps open the dialog without a request.
     */
    private var priceHistory: List<PriceHistoryResponse.Price>? = null
    /**
     * URL of the selected damage photo; empty selects the first photo.
     */
    private var damageSelectedPhotoUrl: String = ""
    private var damageExpanded: Boolean = false

    /**
     * Read from the same key as LIST_STYLE_PREF_NAME. Any value other than list uses columnsCount
     * columns when sponsored ads are placed.
     */
    var advertListStyle = appPreferences.restoreString("list_style") ?: "list"
    /**
     * Set from outside; read only when the list style is not list.
     */
    var columnsCount: Int = 1
    /**
     * Seller's advert count from the opinions response, shown in the seller block and the contact
     * dialogs.
     */
    private var advertCount = 0

    /**
     * Filtered sponsored sources for this screen, replaced after each advert load and read by
     * showItems for placement.
     */
    private var adsSources = emptyList<AdsSource>()
    /**
     * Adverts currently on screen, keyed by id; showing the same id twice keeps one entry.
     */
    private val visibleAds = HashMap<Long, AdItem>()

    init {
        // Opens a CTR listing named similars, which receives the similar-ad impressions and clicks
        // until onNavigateToNextPage finishes it.
        listingCTRTracker.startNewListing("similars", null)
    }

    /**
     * Reads the arguments and clears the per-advert fields, so a reused instance starts empty.
     * advertCount, adsSources, visibleAds, columnsCount and the list style are left as they are. A
     * missing or non-numeric id becomes 0 and a missing referral becomes empty.
     */
    override fun onCreateViewModel(arguments: HashMap<String, String>?) {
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
        userJobAppliedCVsItems = null
        priceHistory = null
        damageSelectedPhotoUrl = ""
        damageExpanded = false
        // Sets the title shown before the advert arrives and empties the item list.
        _uiState.update {
            // isFavorite stays null until an advert response arrives.
            it.copy(title = arguments?.get(ARG_TITLE) ?: "",
                    referral = referral,
                    isFavorite = null,
                    items = emptyList()
                    )
        }
    }

    /**
     * Loads only while no advert is held, so returning to the screen does not refetch. A pending
     * exact position is emitted once as a scroll event and then cleared.
     */
    override fun onShow() {
        if (advert == null)
            loadAdvert()

        initialListPosition?.let { (position, offset) ->
            event(AdvertsViewModel.ScrollToPosition(position, offset, false))
            initialListPosition = null
        }
    }

    /**
     * Drops the held advert first so the reload replaces it. If a request is already running,
     * loadAdvert returns at once, and the null advert makes the next onShow load instead.
     */
    fun onRefresh() {
        advert = null
        loadAdvert()
    }

    /**
     * Skips when anything is loading, then sets blocking loading with no error. The request
     * carries the referral, the position, the session view count, the attribute view value and the
     * UTM pairs. On success it either redirects or stores the advert and starts the dependent
     * loads.
     */
    private fun loadAdvert() {
        if (loading != Loading.NONE)
            return
        launch {
            _viewState.update { it.copy(loading = Loading.BLOCKING, error = Error.NONE) }
            val params = HashMap<String, String>().also { map ->
                map[PARAM_REFERRAL] = referral
                referralPosition?.let { map[PARAM_POS] = it.toString() }
                // Number of adverts the global tracker has counted as viewed so far in the
                // session.
                map[PARAM_SESSION_PAGE_VIEWS] = globalViewsTracker.viewedAdvertsCount.toString()
                map[PARAM_AD_ATTR_VIEW] = "3"
                // The adult value is sent only while this feature flag is active.
                if (Flags.isActive("app_19549")) {
                    map[PARAM_IS_ADULT] = restrictionsManager.isAdult().toString()
                }
                // UTM keys are turned into strings and added last, so a UTM key equal to one of
                // the names above replaces that value.
                sessionManager.getUTMs()?.map { (k, v) -> k.toString() to v }?.let { map.putAll(it) }
            }
            // Loading is cleared before the result is checked, so failures also unblock the
            // screen. checkResponseSuccess from BaseViewModel decides whether the response is
            // usable, and the inner isSuccess separates a rejected request.
            api.advert(advertId, xListingID, params) { response ->
                showLoading(Loading.NONE)
                if (checkResponseSuccess(response)) {
                    if (response.result.isSuccess) {
                        val advert = response.result.result
                        // Another user's advert flagged for redirect goes to similar adverts with
                        // the reboost hint. The advert is not stored, so nothing else loads.
                        if (advert.isUserAd == false && advert.redirectToSimilars == true) {
                            event(
                                RedirectToSimilarAds(
                                    URL.SIMILAR_ADS(advert.id, restrictionsManager.isAdult()),
                                    R.string.reboost_ad_redirect,
                                    Text(R.string.similar_ads)
                                ))
                            return@advert
                        }
                        // Another user's closed advert redirects the same way, titled with the
                        // advert title. When the advert is the user's own, or isUserAd is null,
                        // neither redirect applies.
                        if (advert.isUserAd == false && advert.isOpen == false) {
                            event(
                                RedirectToSimilarAds(
                                    URL.SIMILAR_ADS(advert.id, restrictionsManager.isAdult()),
                                    R.string.sold_ad_redirect,
                                    Text(advert.title)
                                ))
                            return@advert
                        }
                        // Stored before the dependent loads, because loadChatSuggestions,
                        // loadOpinions and the sponsored-source setup all read the advert field.
                        this@AdvertViewModel.advert = advert
                        topCategoryId = categoriesProvider.getTopCategoryIdNullable(advert.categoryId)
                        fullAdvert = true
                        // Suggestions and opinions load in parallel and each callback calls
                        // showItems, so the list is built here and again as each one arrives.
                        loadChatSuggestions()
                        loadOpinions()
                        adsSources = refreshCategorySpecificSponsoredAdsSources()

                        // 47 is the jobs top category
                        if (topCategoryId == CategoriesCache.JOBS) {
                            NotificationCenter.jobVisited()
                        }

                        // Counts the view globally and saves the advert as JSON in the user's
                        // history.
                        globalViewsTracker.trackAdvertView(advert.toAdInfo(), referral, referralPosition?.toString())
                        UserHistory.adViewed(advertId, gsonProvider.gson.toJson(advert, AdvertResponse.Advert::class.java))

                        // Favourite state goes to uiState directly, so the toolbar updates without
                        // waiting for the list.
                        _uiState.update { it.copy(favCount = advert.favCount, isFavorite = advert.isFav) }
                        showItems()
                        // Asks for age confirmation when the advert's category needs it; an
                        // unknown category skips the check.
                        advert.categoryId?.let { categoriesProvider.getCategory(it) }?.let {
                            if (restrictionsManager.needShowAdultConfirmationDialog(it))
                                event(AdvertsViewModel.ShowAgeConfirmation)
                        }
                    } else {
                        // The response was usable but the server rejected the request.
                        event(ShowMessageRes(R.string.bad_request))
                    }
                }
            }
        }
    }

    /**
     * Argument keys read in onCreateViewModel, request parameter names, and action names that the
     * gallery returns to onGalleryResult.
     */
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

        /**
         * Gallery result actions. onGalleryResult syncs favourite state and page for each one,
         * then calls, opens chat or opens WhatsApp.
         */
        const val ACTION_ADVERT_CHANGE_POSITION = "ACTION_ADVERT_CHANGE_POSITION"
        const val ACTION_ADVERT_CALL = "ACTION_ADVERT_CALL"
        const val ACTION_ADVERT_WHATS_APP = "ACTION_ADVERT_WHATS_APP"
        const val ACTION_ADVERT_CHAT = "ACTION_ADVERT_CHAT"

        private const val LIST_STYLE_PREF_NAME = "list_style"

        /**
         * Compared with topCategoryId in the gallery call flow to set the contact dialog's warning
         * flag.
         */
        private const val HOUSING_AND_REALTY_CATEGORY_ID = 47
    }
    
    // MARK: - Sponsored ads
    
    private fun refreshCategorySpecificSponsoredAdsSources(): List<AdsSource> {
        // Keeps only period-type sources from admob, admob_web or facebook that have both a start
        // and a period; every other source is dropped. Example: type period, source admob, start
        // 3, period 8 and no flag passes, but the same source with a flag lacking the app_ prefix
        // fails.
        val adsSources = (sponsoredAdsManager.getAdsSources("android_ad_advert")
            ?.toMutableList() ?: arrayListOf<AdsSource>())
            .filter {
                it.type == "period" && when (it.source) {
                    "admob", "admob_web", "facebook" -> {
                        val flag = it.flag
                        // sources without a flag are allowed; flagged ones need an active "app_" flag
                        val flagOK = flag == null || (flag.startsWith("app_") && Flags.isActive(flag))
                        it.start != null && it.period != null && flagOK
                    }
                    else -> false
                }
            }

        // Empty share link when no advert is held.
        val sharingLinkUrl = advert?.shareLink ?: ""
        // Initialisation is asynchronous. The returned list is stored for placement right away,
        // and a successful init rebuilds the list so the loaded ads appear. Nothing is initialised
        // when no source passes the filter.
        if (adsSources.isNotEmpty()) {
            sponsoredAdsManager.initializeAdsSources(adsSources, sharingLinkUrl) { success ->
                if (success) {
                    showItems()
                }
            }
        }

        return adsSources
    }
    
    // MARK: - Chat suggestions
    
    private fun loadChatSuggestions() {
        // Needs a category id. Suggestions are kept only when both the response and its payload
        // succeed, and a missing list becomes empty. A failure leaves chatSuggestions null, so no
        // chat block appears.
        advert?.categoryId?.let { categoryId ->
            api.getChatSuggestions(categoryId.toInt()) { response ->
                if (response.isSuccess && response.result.isSuccess) {
                    chatSuggestions = response.result.suggestions ?: emptyList<ChatSuggestionsResponse.Suggestion>()
                    showItems()
                }
            }
        }
    }

    /**
     * Carries the complete list built by showItems, never a partial update.
     */
    class ShowItems(val items: List<Item>) : BaseViewModel.Event

    //// data

    private fun showItems() {
        // The whole list is built on the main thread and published only at the end. A null
        // advert publishes an empty list.
        viewModelScope.launch(Dispatchers.Main) {
            // Sections come in this order: banner, info, gallery, owner actions, CV download,
            // market price, chat, attribute blocks, deliveries, stores, description, features,
            // inspection comments and photos, offer button, seller, sold or abuse, post-similar
            // button, then the similar-advert or CV listing.
            val items = mutableListOf<Item>()
            advert?.let { advert: AdvertResponse.Advert ->

                val galleryItems = mutableListOf<MediaItem>()
                // When there is a video it is the first gallery page, so mediaPosition 0 then
                // means the video.
                advert.video?.let {
                    galleryItems.add(MediaItem.Video(it.id, it.preview))
                }
                advert.images?.let {
                    galleryItems.addAll(it.map { MediaItem.Image(it.id, it.url) })
                }

                // The banner item is told whether the gallery has no media.
                if (showAdTopBanner) {
                    items.add(AdvertItem.AdmobTopBanner(galleryItems.isEmpty()))
                }

                // The info block appears when a CV was sent, the advert has a review estimation,
                // or the current user is unreachable.
                val isSentCv = advert.isSentCv == true
                val hasReviewEstimation = advert.reviewEstimation != null
                val isUserUnreachable = profileManager.isUserUnreachable()
                if (isSentCv || hasReviewEstimation || isUserUnreachable) {
                    items.add(AdvertItem.Info(isSentCv, advert.reviewEstimation, isUserUnreachable))
                }

                // the first button is used only when exactly two contact buttons are present
                val callButton: AdvertResponse.Advert.ContactButton? =
                    advert
                        .contactButtons
                        ?.takeIf { it.size == 2 }
                        ?.firstOrNull()
                // Example: buttons [call, chat] give callButton call and chatButton chat. A single
                // [chat] gives no callButton and chatButton chat. Three buttons give no callButton
                // and the third as chatButton.
                val chatButton: AdvertResponse.Advert.ContactButton? =
                    advert
                        .contactButtons
                        ?.lastOrNull()
                val isJobAd = topCategoryId == CategoriesCache.JOBS
                // showAudioCall is false only when the first button is a loan button and the loan
                // was already sent. The phone shown is the advert's first phone, or empty.
                items.add(
                    AdvertItem.Gallery(
                        advert = advert,
                        galleryItems = galleryItems,
                        mediaPosition = mediaPosition,
                        callButton = callButton,
                        chatButton = chatButton,
                        isJobAd = isJobAd,
                        showContactPhone = showContactPhone,
                        showAudioCall = callButton?.type != "loan" || advert.loan?.sent != true,
                        phoneNumber = advert.userPhones.firstOrNull() ?: ""
                    )
                )

                // Owner actions and the current top count appear only for the user's own advert.
                if (advert.isUserAd == true) {
                    items.add(AdvertItem.Actions(advert.actions, advert.topsCount ?: 0))
                }

                if (advert.canDownloadPdf == true) {
                    items.add(AdvertItem.Button(R.string.download_cv))
                }

                // Market price block only when the valuation has a value.
                advert.priceValuation?.value?.let {
                    items.add(AdvertItem.MarketPrice(it))
                }

                // Chat block for other users' adverts unless blocks turn chat off; it also needs
                // loaded suggestions.
                if (advert.isUserAd != true && (advert.blocks == null || advert.blocks!!.startChat)) {
                    chatSuggestions?.let {
                        items.add(AdvertItem.Chat(it.map {
                            ChatSuggestionItem(it.type, it.label)
                        }, isJobAd))
                    }
                }

                // Attributes are split by groupType into icon, value, tags, text and group blocks,
                // each built from its own filter.
                val iconsAttributeItems = advert.iconAttributes?.map {
                    IconAttributeItem(it.image, it.value)
                } ?: emptyList()

                if (iconsAttributeItems.isNotEmpty()) {
                    items.add(AdvertItem.IconsAttribute(iconsAttributeItems))
                }

                // A value attribute shows its single value, or its value list joined with commas,
                // or empty text; its title is passed as the unit.
                val valuesAttributeItems = advert.attributes.filter { it.groupType == "value" }.map {
                    ValuesValueItem(
                        value = it.value ?: it.values?.joinToString(", ").orEmpty(),
                        unit = it.title
                    )
                }

                if (valuesAttributeItems.isNotEmpty()) {
                    items.add(AdvertItem.ValuesAttribute(valuesAttributeItems))
                }

                val tagsAttributes = advert.attributes.filter { it.groupType == "tags" }

                // One tags block per tags attribute; each value gets the icon mapped to it in
                // valueIcons, or none.
                tagsAttributes.forEach { attribute ->

                    val valuesTagAttr = attribute.values?.map {
                        AdvertItem.TagsAttribute.Value(
                            name = it,
                            image = attribute.valueIcons?.get(it)
                        )
                    } ?: emptyList()

                    items.add(AdvertItem.TagsAttribute(attribute.title, valuesTagAttr))
                }

                val textAttributes = advert.attributes.filter { it.groupType == "text" }

                // One text block per text attribute; a missing value becomes empty text.
                textAttributes.forEach {

                    val textValueAttr = it.value ?: ""

                    items.add(AdvertItem.TextAttribute(it.title, textValueAttr))
                }

                // groupType values outside the four known ones are reported to Crashlytics as one
                // exception, and their attributes are not shown.
                val unknownGroups = advert.attributes.map { it.groupType }.toSet() -
                    setOf("text", "value", "tags", "group")
                if (unknownGroups.isNotEmpty()) {
                    val exception = Exception("Unknown attributes: " + unknownGroups.joinToString(","))
                    FirebaseCrashlytics.getInstance().recordException(exception)
                }

                val groupAttributes = advert.attributes.filter { it.groupType == "group" }

                groupAttributes.forEach {

                    // Each entry of a group is a list of fields matched by the icons company,
                    // position and period; the first match of each is used.
                    val groupItems = mutableListOf<GroupValueItem>()

                    it.group?.forEach {

                        val company = it.firstOrNull { it.icon == "company" }?.value.orEmpty()
                        val position = it.firstOrNull { it.icon == "position" }?.value.orEmpty()
                        val period = it.firstOrNull { it.icon == "period" }?.value.orEmpty()

                        // An entry with all three fields empty is reported and skipped. A group
                        // with no valid entries adds no block.
                        if (company.isEmpty() && position.isEmpty() && period.isEmpty()) {
                            FirebaseCrashlytics.getInstance().recordException(Exception("Incorrect group"))
                            return@forEach
                        }

                        groupItems.add(GroupValueItem(
                            company = company,
                            position = position,
                            period = period))
                    }

                    if (groupItems.isNotEmpty()) {
                        items.add(AdvertItem.GroupAttribute(it.title, groupItems))
                    }
                }

                // Each delivery option keeps its own id as the item id.
                val deliveryItems: List<DeliveryItem> = advert.delivery?.map {
                        DeliveryItem(it.id, it)
                    } ?: emptyList()

                if (deliveryItems.isNotEmpty()) {
                    items.add(
                        AdvertItem.Deliveries(
                            items = deliveryItems,
                            isExpanded = showDelivery
                        )
                    )
                }

                // Store items are numbered by position: 0, 1, 2 and so on.
                val storeItems = mutableListOf<StoreItem>()

                advert.stores?.forEach {
                    storeItems.add(StoreItem(storeItems.size, it))
                }

                if (storeItems.isNotEmpty()) {
                    items.add(
                        AdvertItem.Stores(
                            items = storeItems,
                            isExpanded = showStores
                        )
                    )
                }

                // Description only when it is non-empty; the second argument is always false here.
                if (!advert.description.isNullOrEmpty()) {
                    items.add(AdvertItem.Description(advert.description, false))
                }

                // Every feature except the comments and photos styles goes into one feature group
                // block, numbered by index and not expanded. When all features have those two
                // styles, the block is still added with an empty list.
                advert.features?.filter {
                    it.style != "comments" && it.style != "photos"
                }?.let { featureGroups ->

                    val groupItems = featureGroups.mapIndexed { index, group ->
                        val featuresItems = group.items?.map { item ->
                            AuctionItem.FeatureItem(item)
                        } ?: emptyList()

                        return@mapIndexed AuctionItem.FeatureGroupItem(
                            group = group,
                            features = featuresItems,
                            itemIndex = index,
                            isExpanded = false
                        )
                    }

                    items.add(AuctionItem.FeatureGroup(groupItems, false))
                }

                // Each comments-style feature becomes its own inspection comments block.
                advert.features?.filter {
                    it.style == "comments"
                }?.forEach {
                    val commentsItems = it.items?.map { featureItem ->
                        AuctionItem.CommentsFeatureItem(featureItem)
                    } ?: emptyList()

                    items.add(
                        AdvertItem.InspectionComments(
                            title = it.title,
                            items = commentsItems
                        )
                    )
                }

                // Each photos-style feature uses only the images of its first item; a feature
                // without images adds nothing.
                advert.features?.filter {
                    it.style == "photos"
                }?.forEach {
                    val images = it.items?.firstOrNull()?.images ?: emptyList()
                    if (images.isNotEmpty()) {
                        // Example: with no selection, images [a, b] give selectedUrl a; after the
                        // user picks b, the next rebuild keeps b.
                        val selectedUrl = when {
                            damageSelectedPhotoUrl.isEmpty() -> images.first().url
                            else -> damageSelectedPhotoUrl
                        }

                        val imageItems = images.mapIndexed { index, image ->
                            AuctionItem.FeatureImage(image, index, index == 0)
                        }

                        items.add(
                            AdvertItem.InspectionPhotos(
                                items = imageItems,
                                title = it.title,
                                isExpanded = damageExpanded,
                                selectedUrl = selectedUrl
                            )
                        )
                    }
                }

                // The offer button follows the same rule as the chat block, using the makeAnOffer
                // setting.
                if (advert.isUserAd != true && (advert.blocks == null || advert.blocks!!.makeAnOffer)) {
                    items.add(AdvertItem.Button(R.string.make_offer))
                }

                // hideOpinions is true only when blocks exist and turn opinions off. The seller
                // block then shows zero opinions and no opinion rows.
                val hideOpinions = advert.blocks != null && !advert.blocks!!.opinions
                userInfo?.also { userInfo ->

                    val currentUserId = profileManager.userId

                    val sellerItems = mutableListOf<Item>()
                    val userOpinionsTotal = if (hideOpinions) 0 else opinionsTotal
                    if (!hideOpinions) {
                        // Opinions the user hid are filtered out before the first two are taken,
                        // so hiding one lets the third move up.
                        opinions?.filter {
                            !userContentManager.isFeedbackHidden(it.id.toInt())
                        }?.take(2)?.forEach {
                            // A row is reportable unless the current user wrote it or the advert
                            // is the user's own.
                            val reportable = it.userId != currentUserId &&
                                advert.isUserAd != true
                            sellerItems.add(
                                OpinionItem(
                                    it,
                                    it.liked,
                                    it.replyCount,
                                    reportable
                                )
                            )
                        }
                    }

                    val responseTime = advert.userResponseTime?.message
                    val canLeaveOpinion = advert.canLeaveOpinion ?: false
                    // The first label of type id_verify, if any, is passed as the verification
                    // label.
                    val idVerifiedLabel = advert.labels?.find { it.type == "id_verify" }

                    items.add(
                        AdvertItem.Seller(
                            user = userInfo,
                            userAdsCount = advertCount,
                            items = sellerItems,
                            userRegistered = advert.userRegistered,
                            lastSeen = advert.lastSeen,
                            responseRate = responseTime,
                            opinionsCount = userOpinionsTotal,
                            canLeaveOpinion = canLeaveOpinion,
                            idVerifiedLabel = idVerifiedLabel
                        )
                    )
                }

                // For top category 140 the sold report is ignored, so SoldAbuse then appears only
                // for an abuse report.
                val sold = when (topCategoryId) {
                    140 -> null
                    else -> advert.soldReported
                }
                if (sold != null || advert.abuseReported != null) {
                    items.add(AdvertItem.SoldAbuse(sold, advert.abuseReported))
                }
                // The post-similar button is always added once an advert is held.
                items.add(AdvertItem.Button(R.string.post_similar_ad))

                // hidden only when both similar and category adverts are loaded and empty
                val showSimilarAdvertsSection = advert.isUserAd == false &&
                    (similarAdItems?.let { it.isNotEmpty() || categoriesAdItems?.isNotEmpty() != false } ?: true)

                // The CV section is for the owner of a jobs advert. It shows while CVs are not
                // loaded yet, or when some exist.
                val showUserJobCvsSection = advert.isUserAd == true &&
                    topCategoryId == CategoriesCache.JOBS && userJobAppliedCVsItems?.let { it.isNotEmpty() } ?: true

                // The similar and CV sections exclude each other; they need opposite isUserAd
                // values, so at most one condition holds.
                if (showSimilarAdvertsSection) {
                    items.add(AdvertItem.MoreAds(R.string.similar_ads, advertListStyle))

                    val advertListStyle = advertListStyle
                    // Similar adverts come first, then category adverts. The index below counts
                    // positions in this combined list, the same order onAdClick uses.
                    val ads = (similarAdItems ?: emptyList()) + (categoriesAdItems ?: emptyList())
                    // Example: style list gives 1 column; any other style with columnsCount 2
                    // gives 2.
                    val columns = if (advertListStyle == "list") 1 else columnsCount
                    ads.forEachIndexed { index, ad ->
                        // sponsored ads go at their start position and then every period rows
                        for (source in adsSources) {
                            val start = source.start
                            val period = source.period
                            val isStart = start != null && start == index
                            // Example: start 2, period 5 and 2 columns place an ad before indices
                            // 2, 12 and 22; with 1 column, before 2, 7 and 12. At index 2 both
                            // tests are true, but the source still adds one ad because each source
                            // is visited once per index. A source without a start counts from 0.
                            val isPeriod = period != null && index >= (start ?: 0) && (index - (start ?: 0)) % (period * columns) == 0
                            if (!isStart && !isPeriod) {
                                continue
                            }
                            // The converter may return null; no sponsored row is added for that
                            // index then.
                            val sponsoredAd = sponsoredAdsManager.getAd(source, index)
                            converter.toSponsoredAdItem(source, index, advertListStyle, advert.shareLink, sponsoredAd)?.let { items.add(it) }
                        }
                        items.add(converter.toAdvert(ad, advertListStyle, adViewsTracker.isViewedAdvert(ad.id)))
                    }

                    // Once both lists are loaded, the find-more button ends the section; otherwise
                    // a loading row invites the next load.
                    if (similarAdItems != null && categoriesAdItems != null) {
                        items.add(AdvertItem.Button(R.string.find_more_similar))
                    } else {
                        items.add(LoadingItem())
                    }
                }
                else if (showUserJobCvsSection) {
                    items.add(AdvertItem.MoreAds(R.string.cvs_applied_to_your_job, advertListStyle))

                    val advertListStyle = advertListStyle
                    (userJobAppliedCVsItems ?: emptyList()).forEach { ad ->
                        items.add(converter.toAdvert(ad, advertListStyle, adViewsTracker.isViewedAdvert(ad.id)))
                    }

                    // A loading row stays until the CV request answers. A failed request stores an
                    // empty list, which also hides the section.
                    if (userJobAppliedCVsItems == null) {
                        items.add(LoadingItem())
                    }
                }

            }

            // Assigning the field changes the current state object in place without emitting a new
            // value, so uiState observers are not notified. The list reaches the view through the
            // ShowItems event.
            _uiState.value.items = items

            event(ShowItems(items))
        }
    }

    /**
     * Asks the view for the more-actions menu, with flags for the user's own advert and the follow
     * state.
     */
    class ShowAdvertActionsDialog(
        val isUserAd: Boolean,
        val isUserFollowed: Boolean,
    ) : Event

    /**
     * Loads the first page of the seller's opinions, with one reply each and appealed opinions
     * included. Non-blocking loading is shown, so a loadAdvert or load-more started meanwhile is
     * skipped. On success it stores seller info, opinions, the stats total, the user's opinion id
     * and the advert count, then rebuilds.
     */
    private fun loadOpinions() {
        advert?.userId?.let { userId ->
            showLoading(Loading.NON_BLOCKING)
            val params = HashMap<String, String>()
            params["reply_limit"] = "1"
            params["with_appealed"] = "1"

            api.opinions(userId.toInt(), 1, params, INetworkRequestCallback { response ->
                showLoading(Loading.NONE)
                if (response.isSuccess && response.result?.isSuccess == true) {
                    userInfo = response.result!!.userInfo
                    opinions = response.result!!.opinions
                    // Example: stats with counts 10, 3 and 1 give opinionsTotal 14.
                    opinionsTotal = response.result!!.stats.values.sum()
                    myOpinionId = response.result!!.opinionId ?: 0
                    advertCount = response.result!!.advertCount
                    showItems()
                }
            })
        }
    }

    /**
     * Called as the list nears its end; does nothing while loading. It loads the first missing
     * list in order: similar adverts, then category adverts for another user's advert, or applied
     * CVs for the owner's jobs advert. Once every needed list is loaded, it does nothing.
     */
    fun onLoadMore() {
        if (loading != Loading.NONE) return

        if (advert?.isUserAd == false && similarAdItems == null) {
            loadSimilarAds()
        } else if (advert?.isUserAd == false && categoriesAdItems == null) {
            loadCategoriesAds()
        } else if (advert?.isUserAd == true && topCategoryId == CategoriesCache.JOBS && userJobAppliedCVsItems == null) {
            loadUserJobAppliedCVs()
        }
    }

    /**
     * Similar adverts for this id, passing the adult setting. An empty result loads the category
     * adverts at once instead of rebuilding. A failed response leaves similarAdItems null.
     */
    private fun loadSimilarAds() {
        showLoading(Loading.NON_BLOCKING)
        api.similarAds(advertId, restrictionsManager.isAdult(), INetworkRequestCallback { response ->
            showLoading(Loading.NONE)
            if (response.isSuccess) {
                val results = response.result!!.results ?: emptyList()
                // XOR of all result ids, 0 when there are none
                val resultsHash = response.result!!.results?.map { it.id.toInt() }
                    ?.takeIf { it.isNotEmpty() }?.reduce { acc, id -> acc xor id } ?: 0
                // The listing id comes from the X-Listing-ID header, matched ignoring case, and is
                // null when absent. Hash example: ids 5 and 3 give 6, and a single id 7 gives 7.
                // reduce needs at least one id, which is why an empty list falls back to 0.
                val listingId = response.responseHeaders?.firstOrNull { "X-Listing-ID".equals(it.key, true) }?.value

                // Each result becomes an AdItem with the listing id, the hash, its index in this
                // page and the constant 1.
                similarAdItems = results.mapIndexed { index, advert ->
                    converter.toAdItem(advert, listingId, resultsHash, index, 1)
                }
                if (similarAdItems!!.isEmpty()) {
                    loadCategoriesAds()
                } else {
                    showItems()
                }
            }
        })
    }

    /**
     * First page of adverts in the advert's category slug, limited to its region when the region
     * id is positive. Unlike similar adverts, an empty result is stored and rebuilt, which hides
     * the similar section when similar adverts were empty too.
     */
    private fun loadCategoriesAds() {
        showLoading(Loading.NON_BLOCKING)
        val categorySlug = advert?.categorySlug
        advert?.longestTag
        val region = advert?.regionId ?: 0

        val params = HashMap<String, String?>()
        if (region > 0) params["region_id"] = region.toString()

        api.advertList(categorySlug, null, 1, params, INetworkRequestCallback { response ->
            showLoading(Loading.NONE)
            if (response.isSuccess) {
                val results = response.result!!.results ?: emptyList()
                val resultsHash = response.result!!.results?.map { it.id.toInt() }
                    ?.takeIf { it.isNotEmpty() }?.reduce { acc, id -> acc xor id } ?: 0
                val listingId = response.responseHeaders?.firstOrNull { "X-Listing-ID".equals(it.key, true) }?.value

                categoriesAdItems = results.mapIndexed { index, advert ->
                    converter.toAdItem(advert, listingId, resultsHash, index, 1)
                }
                showItems()
            }
        })
    }

    /**
     * First page of CVs sent to this job advert. A failure stores an empty list, so onLoadMore
     * stops asking and the loading row goes away.
     */
    private fun loadUserJobAppliedCVs() {
        showLoading(Loading.NON_BLOCKING)
        api.userJobAppliedCVs(advertId, 1, INetworkRequestCallback { response ->
            showLoading(Loading.NONE)
            if (response.isSuccess) {
                val results = response.result!!.results ?: emptyList()
                val resultsHash = response.result!!.results?.map { it.id.toInt() }
                    ?.takeIf { it.isNotEmpty() }?.reduce { acc, id -> acc xor id } ?: 0
                val listingId = response.responseHeaders?.firstOrNull { "X-Listing-ID".equals(it.key, true) }?.value

                userJobAppliedCVsItems = results.mapIndexed { index, advert ->
                    converter.toAdItem(advert, listingId, resultsHash, index, 1)
                }
                showItems()
            } else {
                userJobAppliedCVsItems = emptyList()
                showItems()
            }
        })
    }

    /**
     * Lets the fragment pass a scroll position to restore; onShow consumes it once.
     */
    var exactPosition: Pair<Int, Int>?
        get() = initialListPosition
        set(value) { initialListPosition = value }

    /**
     * Toggles favourite optimistically: the advert and uiState change first, then the request
     * runs, and a rejected or failed response restores the saved values. Needs a profile, no
     * loading in progress and a loaded advert.
     */
    fun onFavoriteClick() {
        if (checkAuthorized(UserAction.TAB_FAV)) {
            if (loading != Loading.NONE) return

            val advert = advert ?: return
            val oldIsFav = advert.isFav
            val oldFavCount = advert.favCount
            showLoading(Loading.NON_BLOCKING)
            // Example: favCount 5 while favourite gives 4; favCount 0 while favourite stays 0;
            // favCount 5 while not favourite gives 6.
            val newFavCount = if (advert.isFav) {
                (advert.favCount - 1).coerceAtLeast(0)
            } else {
                advert.favCount + 1
            }
            advert.isFav = !advert.isFav
            advert.favCount = newFavCount
            _uiState.update { it.copy(
                favCount = newFavCount,
                isFavorite = advert.isFav,
            ) }

            // One call serves both adding and removing, and carries the advert's own listing id.
            api.favoritesAds(advertId, advert.xListingID, INetworkRequestCallback { response ->
                showLoading(Loading.NONE)
                if (checkResponseSuccess(response)) {
                    if (response.result!!.isSuccess) {
                        // The server count replaces the local one in the advert. The badge
                        // preferences track saved ids, and their count goes out with
                        // ShowSubscribed.
                        advert.favCount = response.result!!.adFavCount
                        if (advert.isFav) {
                            BadgePrefs.addIdToSavedFavAdIds(advertId.toString())
                        } else {
                            BadgePrefs.removeIdFromSavedFavAdIds(advertId.toString())
                        }
                        val favAdIdsCount = BadgePrefs.getSavedFavAdIds().size
                        event(AdvertsViewModel.ShowSubscribed(advert.isFav, favAdIdsCount))
                    } else {
                        restoreFavorite(advert, oldIsFav, oldFavCount)
                        showMessage(R.string.bad_request)
                    }
                } else {
                    restoreFavorite(advert, oldIsFav, oldFavCount)
                }
            })
        }
    }

    /**
     * Restores the values captured before the optimistic change, in both the advert and uiState.
     */
    private fun restoreFavorite(advert: AdvertResponse.Advert, isFav: Boolean, favCount: Int) {
        advert.isFav = isFav
        advert.favCount = favCount
        _uiState.update { it.copy(favCount = favCount, isFavorite = isFav) }
    }

    /**
     * A missing advert or flag counts as false.
     */
    fun onToolbarMoreClick() {
        val isUserAd = advert?.isUserAd ?: false
        val isUserFollowed = advert?.isUserFollowed ?: false
        event(ShowAdvertActionsDialog(isUserAd, isUserFollowed))
    }

    /**
     * Nothing happens when there is no share link.
     */
    fun onShareClick() {
        advert?.shareLink?.let {
            event(ShareLink(it))
        }
    }

    /**
     * Needs a profile and an advert with both a user id and a follow state. Shows blocking
     * loading, unfollows or follows based on the current state, and on success flips the flag and
     * reloads opinions, which rebuilds the list.
     */
    fun onFollowSellerClick() {
        if (!checkAuthorized(UserAction.TAB_FAV)) return
        val userId = advert?.userId
        val userFollowed = advert?.isUserFollowed
        if (userId != null && userFollowed != null) {
            showLoading(Loading.BLOCKING)
            if (userFollowed) {
                api.unfollowUser(userId, INetworkRequestCallback {
                    showLoading(Loading.NONE)
                    if (checkResponseSuccess(it)) {
                        if (it.result!!.isSuccess) {
                            advert?.isUserFollowed = false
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
                        if (it.result!!.isSuccess) {
                            advert?.isUserFollowed = true
                            loadOpinions()
                        } else {
                            showMessage(R.string.bad_request)
                        }
                    }
                })
            }
        }
    }
    /**
     * Contact sheet data: phones, a warning flag, avatar, name, registration text, last-seen text
     * (always empty from this class) and the seller's advert count.
     */
    data class ShowContactSellerDialog(val phones : List<String>, val isJob: Boolean, val userAvatarUrl: String?, val userName: String, val userRegistered: String, val lastSeen: String, val ads: Int) : Event

	/**
	 * Asks the view to open the call panel for one number.
	 */
	class OpenCallPanel(val phone: String) : Event
	class CopyPhone(val phone: String) : Event
	/**
	 * Opens the report choice for one opinion; sent from the opinion's more button.
	 */
	class ShowFeedbackReportDialog(val opinion: OpinionsResponse.Opinion) : Event

	/**
	 * Handles an unfollow response: clears loading, then on success marks the seller as not
	 * followed and confirms, otherwise shows the generic error.
	 */
	private fun onUnfollowSellerResponse(response: NetworkResponse<BaseResponse>) {
		showLoading(Loading.NONE)
		if (checkResponseSuccess(response)) {
			if (response.result.isSuccess) {
				advert?.isUserFollowed = false
				showMessage(R.string.youre_not_following_seller_anymore)
			} else {
				showMessage(R.string.bad_request)
			}
		}
	}

	/**
	 * Follow counterpart: on success marks the seller as followed and confirms.
	 */
	private fun onFollowSellerResponse(response: NetworkResponse<BaseResponse>) {
		showLoading(Loading.NONE)
		if (checkResponseSuccess(response)) {
			if (response.result.isSuccess) {
				advert?.isUserFollowed = true
				showMessage(R.string.youre_following_seller_now)
			} else {
				showMessage(R.string.bad_request)
			}
		}
	}

	/**
	 * Hides this advert for the user. On success it shows a toast and opens the home page; a
	 * rejected request shows the generic error.
	 */
	fun onHideAdClick() {
		showLoading(Loading.BLOCKING)
		api.hideAdvert(advertId, object : INetworkRequestCallback<BaseResponse> {
			override fun onResult(response: NetworkResponse<BaseResponse>) {
				showLoading(Loading.NONE)
				if (checkResponseSuccess(response)) {
					if (response.result.isSuccess) {
						event(
							ShowToastMessage(
								resId = R.string.you_wont_see_this_ad_anymore,
							)
						)

						val pageRequest: PageRequest = RequestBuilder.makeHome()
						event(OpenPage(pageRequest))
					} else {
						showMessage(R.string.bad_request)
					}
				}
			}
		})
	}

	/**
	 * Hides either all content or only the ads of the advert's seller, as hideContent chooses;
	 * does nothing without a seller id.
	 */
	fun onHideSellerAdsClick(hideContent: Boolean) {
		val userId = advert?.userId
		if (userId != null) {
			showLoading(Loading.BLOCKING)
			api.hideUserContent(userId, hideContent, object : INetworkRequestCallback<BaseResponse> {
				override fun onResult(response: NetworkResponse<BaseResponse>) {
					showLoading(Loading.NONE)
					if (checkResponseSuccess(response)) {
						if (response.result.isSuccess) {
							if (hideContent) { // Show snackbar message: You won't see content from this user anymore
								event(
									ShowMessageRes(
										resId = R.string.you_wont_see_content_from_this_user,
										iconRes = R.drawable.ic_ok
									)
								)
							} else {
								// Show snackbar message: You won't see ads from this seller anymore
								event(
									ShowMessageRes(
										resId = R.string.you_wont_see_ads_from_this_seller,
										iconRes = R.drawable.ic_ok
									)
								)
							}

							// Leaves the advert for the home page once the seller is hidden.
							val pageRequest: PageRequest = RequestBuilder.makeHome()
							event(OpenPage(pageRequest))
						} else {
							showMessage(R.string.bad_request)
						}
					}
				}
			})
		}
	}

	/**
	 * Looks the opinion up by id in the loaded list; an unknown id sends nothing.
	 */
	private fun onOpinionMoreClick(opinionId: Long) {
		opinions?.firstOrNull { it.id == opinionId }?.let {
			event(ShowFeedbackReportDialog(it))
		}
	}

	/**
	 * userContentManager records the hidden opinion and the confirmation shows for any response.
	 * The rebuild then drops the opinion through the isFeedbackHidden filter in showItems.
	 */
	fun onHideFeedbackClick(opinionId: Long) {
		showLoading(Loading.BLOCKING)
		api.hideFeedback(opinionId, object : INetworkRequestCallback<BaseResponse> {
			override fun onResult(response: NetworkResponse<BaseResponse>) {
				showLoading(Loading.NONE)
				userContentManager.hideOneFeedback(opinionId)
				event(
					ShowMessageRes(
						resId = R.string.you_wont_see_this_feedback_anymore,
						iconRes = R.drawable.ic_ok
					)
				)

				showItems()
			}
		})
	}

	/**
	 * Hides all feedback from one user. On success it marks the seller as reported, so a later
	 * onReportSellerClick shows only the sent dialog, and removes that user's opinions from the
	 * local list before rebuilding.
	 */
	fun onHideUserFeedbacksClick(userId: Int) {
		showLoading(Loading.BLOCKING)
		api.hideUserContent(userId, true, object : INetworkRequestCallback<BaseResponse> {
			override fun onResult(response: NetworkResponse<BaseResponse>) {
				showLoading(Loading.NONE)
				if (checkResponseSuccess(response)) {
					if (response.isSuccess && response.result.isSuccess) {
						event(
							ShowMessageRes(
								resId = R.string.you_wont_see_feedback_from_this_user,
								iconRes = R.drawable.ic_ok
							)
						)
						advert?.sellerReported = true
						opinions = opinions?.filter { it.userId != userId }

						showItems()
					} else {
						showMessage(R.string.bad_request)
					}
				}
			}
		})
	}

	/**
	 * Routes adapter actions. Store expansion and the damage-photo toggle and selection only
	 * update fields; they take effect on the next showItems and start no rebuild themselves.
	 */
	fun onAction(action: AdvertItemsAdapter.Action) {
		when (action) {
			is AdvertItemsAdapter.OnContactButtonClick ->
				onContactButtonClick(action.type)
			is AdvertItemsAdapter.OnViewAdsClick ->
				onViewAdsClick()
			is AdvertItemsAdapter.OnMarketPriceClick ->
				onMarketPriceClick()
			is AdvertItemsAdapter.OnViewAllOpinionsClick ->
				onViewAllOpinionsClick()
			is AdvertItemsAdapter.OnAdvertListStyleClick ->
				onAdvertListStyleClick(action.mode)
			is AdvertItemsAdapter.OnMoreSimilarClick ->
				onMoreSimilarClick()
			is AdvertItemsAdapter.OnPriceHistoryClick ->
				onPriceHistoryClick()
			is AdvertItemsAdapter.OnLeaveFeedbackClick ->
				onLeaveFeedbackClick()
			is AdvertItemsAdapter.OnMarkUnavailableClick ->
				onMarkUnavailableClick()
			is AdvertItemsAdapter.OnReportAbuseClick ->
				onReportAdvertAbuseClick()
			is AdvertItemsAdapter.OnPostAdLikeThisClick ->
				onPostAdLikeThisClick()
			is AdvertItemsAdapter.OnMakeAnOfferClick ->
				onMakeOfferClick("button")
			is AdvertItemsAdapter.OnStartChatClick ->
				showChatDialog()
			is AdvertItemsAdapter.OnShowStoresClick ->
				showStores = action.show
			is AdvertItemsAdapter.OnOpinionLikeClick ->
				onOpinionLikeClick(action.id)
			is AdvertItemsAdapter.OnOpinionReplyClick ->
				onOpinionReplyClick(action.id)
			is AdvertItemsAdapter.OnOpinionRepliesClick ->
				onOpinionRepliesClick(action.id)
			is AdvertItemsAdapter.OnOpinionMoreClick ->
				onOpinionMoreClick(action.id)
			is AdvertItemsAdapter.OnChatSuggestionClick ->
				onChatSuggestionClick(action.type)
			is AdvertItemsAdapter.OnMyAdvertActionClick ->
				onMyAdvertActionClick(action.action)
			is AdvertItemsAdapter.OnDownloadCvClick ->
				onDownloadCvClick()
			is AdvertItemsAdapter.OnChangePhoneClick ->
				onChangePhoneClick()
			is AdvertItemsAdapter.OnShowDamageExpandClick ->
				damageExpanded = !damageExpanded
			is AdvertItemsAdapter.OnDamageSelectedPhotoChanged ->
				damageSelectedPhotoUrl = action.url
			is AdvertItemsAdapter.OnShowDamageFullPhotoClick ->
				onShowDamageFullPhotoClick()
			is AdvertItemsAdapter.OnTextLinkClick ->
				onTextLinkClick(action.link)
		}
	}

	/**
	 * tel links go through the show-phone flow instead of dialling directly; any other link,
	 * including one without a scheme, opens as an in-app deep link.
	 */
	private fun onTextLinkClick(link: String) {
		if (Uri.parse(link)?.scheme == "tel") {
			onShowPhoneClick()
		} else {
			event(AdvertsViewModel.OpenDeeplink(link, DeepLinkSource.IN_APP_PAGE))
		}
	}

	/**
	 * Maps the server's contact button type to its handler; an unknown type does nothing. WhatsApp
	 * taps are logged before onWhatsAppClick checks authorisation.
	 */
	private fun onContactButtonClick(type: String) {
		when (type) {
			"chat" -> showChatDialog()
			"show_phone" -> onShowPhoneClick()
			"request_callback" -> onRequestCallbackClick()
			"whatsapp" -> {
				eventsManager.log(ng.jiji.analytics.events.Event.AdvertWhatsAppClick(advertId))
				onWhatsAppClick()
			}
			"make_offer" -> onMakeOfferClick("contact_button")
			"apply" -> onApplyClick()
			"loan" -> onApplyForLoanClick()
		}
	}

	/**
	 * Needs a profile and at least one phone, and tracks a contacts view on each such tap. Several
	 * phones, or the active flag, open the contact dialog; otherwise the first tap reveals the
	 * number in the gallery and the next one opens the call panel for it.
	 */
	private fun onShowPhoneClick() {
		if (checkAuthorized(UserAction.SHOW_PHONE)) {
			val phones = advert?.userPhones.orEmpty()
			if (phones.isNotEmpty()) {
				advert?.toAdInfo()?.let {
					globalViewsTracker.trackAdvertContactsView(it, referral, referralPosition?.toString())
				}

				val userAvatarUrl = userInfo?.userAvatarUrl.orEmpty()
				val userName = userInfo?.userName.orEmpty()
				val memberSinceText = advert?.userRegistered.orEmpty()
				// The dialog's warning flag is set for job adverts.
				val showWarning = topCategoryId == CategoriesCache.JOBS

				if (phones.size > 1) {
					event(ShowContactSellerDialog(phones, showWarning, userAvatarUrl, userName, memberSinceText, "", advertCount))
				} else if(Flags.isActive("app_19106")) {
					event(ShowContactSellerDialog(phones, showWarning, userAvatarUrl, userName, memberSinceText, "", advertCount))
				} else if(showContactPhone) {
					onPhoneSelected(phones.first())
				} else {
					showContactPhone = true
					showItems()
				}
			}
		}
	}

	/**
	 * Tracks a call on the advert before asking the view to open the call panel.
	 */
	fun onPhoneSelected(phone: String) {
		advert?.toAdInfo()?.let {
			globalViewsTracker.trackAdvertContactsCall(it, referral, referralPosition?.toString())
		}
		this.event(OpenCallPanel(phone))
	}

	fun onPhoneCopyClick(phone: String) {
		this.event(CopyPhone(phone))
	}

	// Returns true if the user is authorized.
	// Otherwise clears the profile, emits ResolveAuthErrorForRequest and returns false
	private fun checkAuthorized(userAction: UserAction): Boolean {
		return if (profileManager.hasProfile()) {
			true
		} else {
			profileManager.clearProfile()
			event(ResolveAuthErrorForRequest(false, userAction))
			false
		}
	}

    /**
     * Callback request form, prefilled with the profile's name and phone.
     */
    class ShowRequestCallbackDialog(val name: String, val phone: String) : Event
    class ShowConfirmPhoneDialog(val advertId: Long, val phone: String) : Event
    class ShowAddPhoneDialog(val advertId: Long) : Event
    /**
     * Carries the advert title and the cached price history.
     */
    class ShowPriceHistoryDialog(val advertTitle: String, val priceHistory: List<PriceHistoryResponse.Price>) : Event
    /**
     * Maps each of the user's CV ids to its title, empty when untitled.
     */
    class ShowChooseCvDialog(
        val idToTitleMap: Map<Long, String>,
    ) : Event
    class ShowConfirmCloseAdDialog(val advert: AdvertResponse.Advert) : Event

    /**
     * Choice from the CV dialog. For a real id, apply true sends that CV and apply false opens it
     * for editing.
     */
    fun onSelectCvResult(id: Long, apply: Boolean) {
        // id 0 opens the form for a new CV
        if (id == 0L) {
            val cvPage = PostAdFragment.makeCVPageRequest(null, advertId, topCategoryId, advert?.title)
            event(OpenPage(cvPage))
        } else {
            if (apply) {
                userApplyCv(id)
            } else {
                val cvPage = PostAdFragment.makeCVPageRequest(id, advertId)
                event(OpenPage(cvPage))
            }
        }
    }

    /**
     * Needs a profile. With no CVs, the new-CV page opens prefilled with this advert's id, top
     * category and title; otherwise the user picks one in ShowChooseCvDialog.
     */
    private fun onApplyClick() {
        if (checkAuthorized(UserAction.APPLY)) {
            showLoading(BLOCKING)
            api.getMyCVs(advertId) {
                showLoading(NONE)
                if (checkResponseSuccess(it)) {
                    val ads: List<SearchAdsResponse.Advert> = it.result.results ?: emptyList()
                    if (ads.isEmpty()) {
                        val cvPage = PostAdFragment.makeCVPageRequest(null, advertId, topCategoryId, advert?.title)
                        event(OpenPage(cvPage))
                    } else {
                        val advertIds: Map<Long, String> = ads.associate { advert -> advert.id to (advert.title ?: "") }
                        event(ShowChooseCvDialog(advertIds))
                    }
                }
            }
        }
    }

    /**
     * Sends the chosen CV with the advert's listing id, or an empty one. On success it tracks the
     * application when the advert yields ad info, marks the CV as sent so the info block shows it,
     * and rebuilds.
     */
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
                    advert?.isSentCv = true
                    showItems()
                } else {
                    showMessage(R.string.bad_request)
                }
            }
        }
    }

    /**
     * Needs a profile, checked under the loan user action. A missing name or phone becomes empty
     * in the form.
     */
    private fun onRequestCallbackClick() {
        if (checkAuthorized(UserAction.APPLY_FOR_LOAN)) {
            val name: String = profileManager.profile?.fullName ?: ""
            val phone: String = profileManager.profile?.phone ?: ""
            event(ShowRequestCallbackDialog(name, phone))
        }
    }

    /**
     * Needs a profile with a confirmed phone before the loan page opens. No phone asks to add one;
     * an unconfirmed phone asks to confirm it.
     */
    fun onApplyForLoanClick() {
        if (checkAuthorized(UserAction.APPLY_FOR_LOAN)) {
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

    /**
     * Skips while loading. On success it removes the request-callback button from the advert, so
     * the rebuilt gallery no longer offers it, and shows the server message. On failure it shows
     * the server message, or the generic error when that is empty.
     */
    fun onConfirmRequestCallbackClick(name: String, phone: String) {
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
                    if (message.isEmpty()) {
                        showMessage(R.string.bad_request)
                    } else {
                        showMessage(message)
                    }
                }
            }
        }
    }

    /**
     * Loads once, then reuses priceHistory. A failed load leaves it null, so the next tap retries.
     */
    private fun onPriceHistoryClick() {
        if (priceHistory == null) {
            loadPriceHistory()
        } else {
            event(ShowPriceHistoryDialog(advert?.title ?: "", priceHistory ?: listOf()))
        }
    }

    /**
     * Blocking load of the advert's price history; a null data field is shown as an empty list.
     */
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

    /**
     * Needs an advert with a valuation. The fraud alert is set when the advert price is below
     * priceRange.min(). An advert without a price uses Long.MAX_VALUE and never alerts. Example:
     * price 40 against a range whose min is 50 alerts.
     */
    private fun onMarketPriceClick() {
        val advert = this.advert ?: return
        val priceValuation = advert.priceValuation ?: return
        val priceObj = advert.priceObj
        val advertPrice = priceObj?.value ?: Long.MAX_VALUE
        val isFraudAlert = advertPrice < priceValuation.priceRange.min()
        event(ShowPriceValuationDialog(advert.title ?: "", priceValuation, isFraudAlert, advert.isFav))
    }

    /**
     * Owner actions from the Actions item, keyed by the server's action names; an unknown key does
     * nothing.
     */
    private fun onMyAdvertActionClick(actionKey: String) {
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
                // For an advert with isCfIcs set, edit shows the loan-offer dialog instead of
                // opening the edit page.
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

    /**
     * Checks whether a top can be activated. If so, it asks to confirm with topsCount plus one
     * days (1 when unknown; 3 gives 4); otherwise it opens the premium picker for tops.
     */
    private fun onTopAdClick(advert: AdvertResponse.Advert) {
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
    /**
     * Opens the chat dialog with prefilled text or a message resource, plus the chat page request.
     */
    class ShowChatDialog constructor(val message: String, @StringRes val messageResId: Int = 0, val pageRequest: PageRequest) : Event

    /**
     * Applies a top after confirmation. An empty package list opens the premium picker; otherwise
     * the advert reloads and the server message shows, if there is one.
     */
    fun onConfirmTopAdClick(advertId: Long) {
        _viewState.update { it.copy(loading = Loading.BLOCKING, error = Error.NONE) }
        api.advertTop(advertId) { response ->
            _viewState.update { it.copy(loading = Loading.NONE) }
            if (checkResponseSuccess(response)) {
                if (response.result.isSuccess) {
                    val packages = response.result.values?.items
                    if (packages.isNullOrEmpty()) {
                        showBuyPremiumFragment(PickerOrigin.TOPAD, advertId.toInt())
                    } else {
                        loadAdvert()
                        val message = response.result.message ?: ""
                        if (message.isNotEmpty()) event(ShowMessage(message, iconRes = R.drawable.ic_ok))
                    }
                } else {
                    event(ShowMessageRes(R.string.bad_request))
                }
            }
        }
    }

    /**
     * Closes the advert and reloads it, so the owner actions reflect the new state.
     */
    fun onConfirmCloseAdClick(advert: Advert) {
        _viewState.update { it.copy(loading = Loading.BLOCKING, error = Error.NONE) }
        api.advertClose(advert.id, null) { response ->
            _viewState.update { it.copy(loading = Loading.NONE) }
            if (checkResponseSuccess(response)) {
                if (response.result.isSuccess) {
                    loadAdvert()
                    event(ShowMessageRes(R.string.ad_closed, iconRes = R.drawable.ic_ok))
                } else {
                    event(ShowMessageRes(R.string.bad_request))
                }
            }
        }
    }

    /**
     * Drafts waiting for an inspection booking need confirmation before publishing; other drafts
     * publish at once.
     */
    private fun onPublishClick(advert: Advert) {
        val draftReason = advert.draftReason
        if (draftReason?.type == "inspection_booking") {
            event(MyAdsViewModel.ShowConfirmPostInspectionAdDialog(advert))
        } else {
            advertPublish(advert)
        }
    }

    fun onConfirmPostInspectionAd(advert: Advert) {
        advertPublish(advert)
    }

    /**
     * Success reloads and confirms. useTop asks to top and publish together. A package order opens
     * the premium picker with the server's packages, order and messages. Anything else shows the
     * generic error.
     */
    private fun advertPublish(advert: Advert) {
        _viewState.update { it.copy(loading = Loading.BLOCKING, error = Error.NONE) }
        api.advertPublish(advert.id) { response ->
            _viewState.update { it.copy(loading = Loading.NONE) }
            if (checkResponseSuccess(response)) {
                if (response.result.isSuccess) {
                    loadAdvert()
                    event(ShowMessageRes(R.string.ad_published, iconRes = R.drawable.ic_ok))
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

    /**
     * Same branching as publishing, with the reactivate dialogs; success may also offer a top
     * through suggestUseTop.
     */
    private fun onReactivateClick(advert: Advert) {
        _viewState.update { it.copy(loading = Loading.BLOCKING, error = Error.NONE) }
        api.advertReactivate(advert.id) { response ->
            _viewState.update { it.copy(loading = Loading.NONE) }
            if (checkResponseSuccess(response)) {
                if (response.result.isSuccess) {
                    loadAdvert()
                    event(ShowMessageRes(R.string.ad_reactivated, iconRes = R.drawable.ic_ok))
                    suggestUseTop(advert.id, MyAdsViewModel.ShowUseTopDialog(advert.id))
                } else if (response.result.useTop == true) {
                    event(MyAdsViewModel.ShowReactivateAndTopDialog(advert.id))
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

    /**
     * Same branching as reactivation, with the renew dialogs and paid-renew picker origin.
     */
    private fun onRenewClick(advert: Advert) {
        _viewState.update { it.copy(loading = Loading.BLOCKING, error = Error.NONE) }
        api.advertRenew(advert.id) { response ->
            _viewState.update { it.copy(loading = Loading.NONE) }
            if (checkResponseSuccess(response)) {
                if (response.result.isSuccess) {
                    loadAdvert()
                    event(ShowMessageRes(R.string.ad_renewed, iconRes = R.drawable.ic_ok))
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

    /**
     * Runs only when the hint preference and premium services allow it. It checks top availability
     * and sends the given dialog event when a top can be activated. Inside the callback,
     * event(event) calls the view model's event method with the parameter, because the parameter
     * is a value and not a function.
     */
    private fun suggestUseTop(advertId: Long, event: Event) {
        if (hintsPrefs.shouldShowTopPromoOnRenew() && configProvider.prefs.isPremiumServicesEnabled) {
            _viewState.update { it.copy(loading = Loading.BLOCKING, error = Error.NONE) }
            api.profileCheckTop(advertId) { response ->
                _viewState.update { it.copy(loading = Loading.NONE) }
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
        val request = RequestBuilder.makePremiumPicker(pickerOrigin, advertId, userAds)
        // Each optional value is sent as JSON, or as a null argument when absent.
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
        // Marks the picker as requiring payment.
        request.addArgument("ARG_PAYMENT_REQUIRED", "true")
        event(OpenPage(request))
    }

    /**
     * Opens the price-valuation listing; without a valuation URL the listing gets an empty URL.
     */
    fun onShowAdsClick() {
        val url = advert?.priceValuation?.url ?: ""
        val params = Uri.parse(url)
        val request = RequestBuilder.makeAdvertList(params.toString(), "price_valuation")
        event(OpenPage(request))
    }

    /**
     * make_an_offer opens the offer dialog; any other type opens chat with that suggestion's
     * template, and an unknown type does nothing.
     */
    private fun onChatSuggestionClick(type: String) {
        if (type == "make_an_offer") {
            onMakeOfferClick("chat_suggestion")
        } else {
            chatSuggestions?.find { it.type == type }?.let { suggestion ->
                showChatDialog(suggestion.template)
            }
        }
    }

    /**
     * Needs a profile and an advert. Builds the chat request for the advert's seller and first
     * phone; the seller id is asserted non-null.
     */
    private fun showChatDialog(template: String = "") {
        if (checkAuthorized(UserAction.CHAT)) {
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

    /**
     * Confirmation for reporting the advert unavailable, shown with the first image URL.
     */
    class ShowMarkUnavailableDialog(val image: String?) : BaseViewModel.Event
    object ShowSellerReportSentDialog : Event

    /**
     * Does nothing after a sold report; the report itself is sent by
     * onMarkUnavailableConfirmClick.
     */
    private fun onMarkUnavailableClick() {
        if (advert?.soldReported == true) return

        advert?.let {
            val image = it.images?.firstOrNull()?.url
            event(ShowMarkUnavailableDialog(image))
        }
    }

    /**
     * On success it marks the advert as reported sold, rebuilds so the SoldAbuse block appears,
     * and shows the server message. A rejection shows the server error text.
     */
    fun onMarkUnavailableConfirmClick() {
        showLoading(Loading.BLOCKING)
        api.advertReportUnavailable(advertId) { response ->
            showLoading(Loading.NONE)
            if (checkResponseSuccess(response)) {
                if (response.result.isSuccess) {
                    advert?.soldReported = true
                    showItems()

                    showMessage(response.result.message.orEmpty())
                } else {
                    showMessage(response.result.error.orEmpty())
                }
            }
        }
    }

    /**
     * Needs a profile. An already reported seller only gets the sent dialog; otherwise the seller
     * abuse types load, and an empty list counts as an error.
     */
    fun onReportSellerClick() {
        if (checkAuthorized(UserAction.REPORT_ABUSE)) {
            if (advert?.sellerReported == true) {
                event(ShowSellerReportSentDialog)
            } else {
                showLoading(Loading.BLOCKING)
                api.getSellerAbuseTypes { response ->
                    showLoading(Loading.NONE)
                    if (checkResponseSuccess(response)) {
                        val abuseTypes = response.result.abuseTypes.orEmpty()
                        if (abuseTypes.isEmpty())
                            showMessage(R.string.bad_request)
                        else
                            event(ShowReportAbuseDialog(abuseTypes, false))
                    }
                }
            }
        }
    }

    /**
     * Skips an already reported advert before the auth check; otherwise loads the advert abuse
     * types for the report dialog, titled with the advert.
     */
    private fun onReportAdvertAbuseClick() {
        if (advert?.abuseReported == true) return
        if (checkAuthorized(UserAction.REPORT_ABUSE)) {
            showLoading(Loading.BLOCKING)
            api.getAdvertAbuseTypes { response ->
                showLoading(Loading.NONE)
                if (checkResponseSuccess(response)) {
                    val abuseTypes = response.result.abuseTypes.orEmpty()
                    if (abuseTypes.isEmpty())
                        showMessage(R.string.bad_request)
                    else {
                        event(ShowReportAbuseDialog(abuseTypes, true, advert?.title.orEmpty()))
                    }
                }
            }
        }
    }

    /**
     * Result of the report dialog, routed by its reportAdvert flag.
     */
    fun onReportAbuseResult(abuseType: AbuseTypesResponse.AbuseType, message: String, reportAdvert: Boolean) {
        if (reportAdvert) reportAdvert(abuseType, message)
        else reportSeller(abuseType, message)
    }

    /**
     * On success it marks the abuse report, rebuilds and shows the sent dialog. On rejection a
     * server message wins; failing that, the first error text reopens the description dialog with
     * the user's text and that hint; otherwise the generic error shows.
     */
    private fun reportAdvert(abuseType: AbuseTypesResponse.AbuseType, userMessage: String) {
        showLoading(Loading.BLOCKING)
        api.reportAdvert(advertId, abuseType.db, userMessage) { response ->
            showLoading(Loading.NONE)
            if (checkResponseSuccess(response)) {
                if (response.result.isSuccess) {
                    advert?.abuseReported = true
                    showItems()
                    event(ShowSellerReportSentDialog)
                } else {
                    val message = response.result.message.orEmpty()
                    val errorHint = response.result.error?.text?.firstOrNull().orEmpty()
                    when {
                        message.isNotEmpty() -> showMessage(message)
                        errorHint.isNotEmpty() -> event(
                            ShowReportAbuseDescriptionDialog(
                                abuseType,
                                true,
                                userMessage,
                                errorHint
                            )
                        )
                        else -> showMessage(R.string.bad_request)
                    }
                }
            }
        }
    }

    /**
     * Same as reportAdvert but for the seller, with the hint taken from errors.text. It needs a
     * seller id and does not rebuild the list.
     */
    private fun reportSeller(abuseType: AbuseTypesResponse.AbuseType, userMessage: String) {
        advert?.userId?.let {
            showLoading(Loading.BLOCKING)
            api.reportSeller(it, abuseType.db, userMessage) { response ->
                showLoading(Loading.NONE)
                if (checkResponseSuccess(response)) {
                    if (response.result.isSuccess) {
                        advert?.sellerReported = true
                        event(ShowSellerReportSentDialog)
                    } else {
                        val message = response.result.message.orEmpty()
                        val errorHint = response.result.errors?.text.orEmpty()
                        when {
                            message.isNotEmpty() -> showMessage(message)
                            errorHint.isNotEmpty() -> event(
                                ShowReportAbuseDescriptionDialog(
                                    abuseType,
                                    false,
                                    userMessage,
                                    errorHint
                                )
                            )
                            else -> showMessage(R.string.bad_request)
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs a profile; opens ad posting in this advert's category.
     */
    private fun onPostAdLikeThisClick() {
        if (checkAuthorized(UserAction.POST_AD_LIKE_THIS)) {
            advert?.let {
                val request = PostAdFragment.makePageRequest(it.categoryId)
                event(OpenPage(request))
            }
        }
    }

    /**
     * Offer dialog with the advert price and bounds; any of them may be null.
     */
    class ShowMakeOfferDialog(
        val price: Long?,
        val minPrice: Long?,
        val maxPrice: Long?
    ) : BaseViewModel.Event

    /**
     * Logs the tap with its location, then needs a profile. A price of 20 or less counts as no
     * price. Example: price 1000 with no server range gives min 500 and max 1500; a server range
     * with min 800 and max 0 gives min 800 and max 1500.
     */
    fun onMakeOfferClick(location: String) {
        if (checkAuthorized(UserAction.MAKE_OFFER)) {
            eventsManager.log(ng.jiji.analytics.events.Event.MakeAnOffer(location))
            advert?.let { ad ->
                val priceValue = ad.priceObj?.value?.takeIf { it > 20 }
                // offer bounds fall back to half and one and a half of the price
                val minPrice = ad.makeOfferRange?.min?.takeIf { it > 0 }?.toLong()
                    ?: priceValue?.times(0.5)?.toLong()
                val maxPrice = ad.makeOfferRange?.max?.takeIf { it > 0 }?.toLong()
                    ?: priceValue?.times(1.5)?.toLong()
                event(ShowMakeOfferDialog(priceValue, minPrice, maxPrice))
            }
        }
    }

    /**
     * Turns the entered price into a chat message: salary wording for jobs, rent wording for rent
     * categories, otherwise buy wording. A missing category id is checked as 0.
     */
    fun onMakeOfferResult(formattedPrice: String) {
        advert?.let { ad ->
            val messageRes = when {
                topCategoryId == CategoriesCache.JOBS -> R.string.make_offer_my_salary
                categoriesProvider.isRent(ad.categoryId ?: 0) ->
                    R.string.make_offer_rent
                else -> R.string.make_offer_buy
            }
            val request = RequestBuilder.makeAdvertChat(
                ad.id.toInt(),
                ad.userId!!,
                ad.userName,
                ad.userAvatarUrl,
                ad.userPhones.firstOrNull()
            )
            event(ShowChatDialog(formattedPrice, messageRes, request))
        }
    }

    /**
     * Opens the listing for the advert's category, region and decoded longest tag; missing values
     * become empty or 0.
     */
    private fun onMoreSimilarClick() {
        advert?.longestTag.orEmpty().let {
            val tag = RegexUtils.decodeSlug(it)
            val request = RequestBuilder.makeAdvertList(
                DeepLinkFactory().makeAdsListing(
                    advert?.categoryId ?: 0,
                    null,
                    null,
                    tag,
                    advert?.regionId ?: 0,
                    null
                ).build()
            )
            event(OpenPage(request))
        }
    }

    /**
     * Opens the downloaded CV file.
     */
    class OpenPdf(val pdfFile: File) : BaseViewModel.Event

    /**
     * Downloads the CV PDF into a new file named from the advert id and opens it when the status
     * is S_OK; any other status shows the generic error.
     */
    private fun onDownloadCvClick() {
        showLoading(Loading.BLOCKING)
        val destFile = FileUtils.formNewFileName(advertId.toString()).let {
            fileUtils.createFileForDownload(it)
        }
        val destination = FileDestination(destFile)
        api.downloadCV(advertId, destination) { _, status ->
            showLoading(Loading.NONE)
            if (status === Status.S_OK)
                event(OpenPdf(destFile))
            else
                showMessage(R.string.bad_request)
        }
    }
    /**
     * Tells the view that the list style changed.
     */
    class ChangeAdvertListStyle : Event

    class OpenWhatsApp(val whatsappUrl: String) : Event

    class ShowOpinionReplyDialog(
        val opinionId: Long
    ) : Event

    /**
     * Gallery request: either a whole advert with its media or a plain URL list, starting at
     * position.
     */
    class ShowGalleryFragment(
        val advert: AdvertResponse.Advert? = null,
        val images: List<String>? = null,
        val position: Int,
        val showCTA: Boolean = false,
    ) : Event

    ///////////////////////////////////////
    /// State classes
    ///////////////////////////////////////
    
    data class UiState (
        var title: String = "",
        var referral: String = "",
        val favCount: Int = 0,
        val isFavorite: Boolean? = null,
        var items: List<Item> = emptyList()
    )

    /**
     * Opens the phone number settings.
     */
    private fun onChangePhoneClick() {
        event(OpenPage(PhoneNumbersFragment.makePageRequest()))
    }

    private fun onShowDamageFullPhotoClick() {
        val images =
            advert?.features
                ?.find { it.style == "photos" }
                ?.items?.firstOrNull()
                ?.images
                ?.map { it.url }
                ?: emptyList()

        // Falls back to 0, the first image, when no damage photo was selected or its URL is not
        // among the photo feature's images.
        val index = images.indexOfFirst { url -> url == damageSelectedPhotoUrl }.coerceAtLeast(0)
        event(ShowGalleryFragment(images = images, position = index))
    }

    /**
     * Only stores the page for later rebuilds and gallery launches.
     */
    fun onMediaPositionChanged(position: Int) {
        mediaPosition = position
    }

    /**
     * Opens the gallery at the current page. showCTA needs the flag and an advert that is not the
     * user's own.
     */
    fun onMediaClick() {
        advert?.let {
            val showCTA = Flags.isActive("app_17834") && it.isUserAd != true
            event(ShowGalleryFragment(advert = it, position = mediaPosition, showCTA = showCTA))
        }
    }

    /**
     * Result from the gallery screen. Each known action first syncs favourite state and page;
     * unknown actions are ignored.
     */
    fun onGalleryResult(
        action: String,
        isFav: Boolean,
        favCount: Int,
        position: Int
    ) {
        when (action) {
            // A call from the gallery opens the contact dialog directly after the auth check,
            // whatever the number of phones.
            ACTION_ADVERT_CALL -> {
                setGalleryResult(isFav, favCount, position)
                if (checkAuthorized(UserAction.SHOW_PHONE)) {
                    val userPhones = advert?.userPhones ?: emptyList()
                    if (userPhones.isNotEmpty()) {
                        val avatar = userInfo?.userAvatarUrl ?: ""
                        val userName = userInfo?.userName ?: ""
                        val customerSince = advert?.userRegistered ?: ""
                        val isCallForbiddenForDiySeller = topCategoryId == HOUSING_AND_REALTY_CATEGORY_ID

                        event(
                            ShowContactSellerDialog(
                                userPhones,
                                isCallForbiddenForDiySeller,
                                avatar,
                                userName,
                                customerSince,
                                "",
                                advertCount
                            )
                        )
                    }
                }
            }

            ACTION_ADVERT_CHAT -> {
                setGalleryResult(isFav, favCount, position)
                showChatDialog()
            }

            ACTION_ADVERT_CHANGE_POSITION -> {
                setGalleryResult(isFav, favCount, position)
            }

            ACTION_ADVERT_WHATS_APP -> {
                setGalleryResult(isFav, favCount, position)
                onWhatsAppClick()
            }

            else -> Unit
        }
    }

    /**
     * Copies favourite state back from the gallery. The list is rebuilt only when the page
     * changed, so the inline gallery follows the full-screen one.
     */
    private fun setGalleryResult(isFav: Boolean, favCount: Int, position: Int) {
        advert?.isFav = isFav
        advert?.favCount = favCount
        _uiState.update { it.copy(favCount = favCount, isFavorite = isFav) }
        if (mediaPosition != position) {
            mediaPosition = position
            showItems()
        }
    }

    /**
     * Opens the seller's page; needs a seller id.
     */
    private fun onViewAdsClick() {
        val userId = advert?.userId ?: return
        val request = SellerFragment.makePageRequest(userId.toLong())

        event(OpenPage(request))
    }

    /**
     * Opens the seller's opinions for this advert, with 0 where onOpinionRepliesClick passes an
     * opinion id.
     */
    private fun onViewAllOpinionsClick() {
        val userId = advert?.userId ?: return
        val request = RequestBuilder.makeSellerOpinions(userId, advertId, 0, "", null)
        event(OpenPage(request))
    }

    /**
     * Skips while loading and needs a profile. Sends 1 to like or 0 to unlike based on the current
     * state, and only on success flips liked and moves likesCount by one. Example: liked false
     * with 4 likes becomes liked true with 5.
     */
    private fun onOpinionLikeClick(id: Long) {
        if (loading != Loading.NONE)
            return
        if (!checkAuthorized(UserAction.LEAVE_OPINION))
            return

        val opinion = opinions?.find { it.id == id } ?: return
        showLoading(Loading.NON_BLOCKING)
        val like = if (!opinion.liked) 1 else 0
        api.opinionLike(opinion.id, like,
            INetworkRequestCallback { response: NetworkResponse<BaseResponse> ->
                showLoading(Loading.NONE)
                if (checkResponseSuccess(response)) {
                    if (response.result.isSuccess) {
                        opinion.liked = !opinion.liked
                        if (opinion.liked) {
                            opinion.likesCount += 1
                        } else {
                            opinion.likesCount -= 1
                        }
                        showItems()
                    } else {
                        showMessage(R.string.bad_request)
                    }
                }
            })
    }

    private fun onOpinionReplyClick(id: Long) {
        if (!checkAuthorized(UserAction.LEAVE_OPINION))
            return
        event(ShowOpinionReplyDialog(id))
    }

    /**
     * Skips while loading or for an unknown opinion; on success counts one more reply and
     * rebuilds. The second request argument is always 0 here.
     */
    fun onOpinionReplyResult(opinionId: Long, message: String, imageId: Long) {
        if (loading != Loading.NONE)
            return
        val opinion = opinions?.find { it.id == opinionId } ?: return

        showLoading(Loading.NON_BLOCKING)
        api.opinionReplyCreate(opinion.id, 0, message, imageId,
            INetworkRequestCallback { response: NetworkResponse<BaseResponse> ->
                showLoading(Loading.NONE)
                if (checkResponseSuccess(response)) {
                    if (response.result.isSuccess) {
                        opinion.replyCount += 1
                        showItems()
                    } else {
                        showMessage(R.string.bad_request)
                    }
                }
            }
        )
    }

    /**
     * Opens the seller opinions page with this opinion's id; needs a seller id.
     */
    private fun onOpinionRepliesClick(id: Long) {
        val userId = advert?.userId ?: return
        event(
            OpenPage(
                RequestBuilder.makeSellerOpinions(
                    userId,
                    advertId,
                    id,
                    "",
                    null
                )
            )
        )
    }

    /**
     * Opens the opinion editor with myOpinionId, which is -1 before opinions load and 0 when the
     * response gave no id.
     */
    private fun onLeaveFeedbackClick() {
        if (!checkAuthorized(UserAction.LEAVE_OPINION))
            return
        val userId = advert?.userId ?: return
        event(
            OpenPage(
                RequestBuilder.makeLeaveOpinionEdit(
                    userId,
                    advertId,
                    myOpinionId,
                    null
                )
            )
        )
    }

    /**
     * Needs a profile and a WhatsApp URL on the advert.
     */
    private fun onWhatsAppClick() {
        if (!checkAuthorized(UserAction.WHATS_APP))
            return
        val whatsappUrl = advert?.whatsappUrl ?: return

        event(OpenWhatsApp(whatsappUrl))
    }

    /**
     * Stores the style for later sessions, tells the view, and rebuilds so the adverts use the new
     * layout.
     */
    private fun onAdvertListStyleClick(listStyle: String) {
        advertListStyle = listStyle
        appPreferences.storeString(LIST_STYLE_PREF_NAME, listStyle)
        event(ChangeAdvertListStyle())
        showItems()
    }

    /**
     * position is the index in the similar plus category adverts, in the order showItems places
     * them and without sponsored rows; -1 when not found. Tracks the click and opens the advert
     * with the SIMILAR referral and its listing id.
     */
    fun onAdClick(adItem: ng.jiji.app.pages.base.adapter.advert.AdvertItem) {
        val position = (((similarAdItems ?: emptyList()) + (categoriesAdItems ?: emptyList()))
            .indexOfFirst { adItem.ad.id == it.id })
        listingCTRTracker.trackAdClick(adItem.ad)
        event(
            OpenPage(
                AdvertFragment.makePageRequest(
                    adItem.ad.id,
                    "",
                    AdItemReferral.SIMILAR.name,
                    position,
                    adItem.ad.xListingID
                )
            )
        )
    }

    /**
     * Asks the manager to prepare the next ad for the item's source, passing whether this item had
     * no ad.
     */
    fun onSponsoredAdWatched(item: SponsoredAdItem) {
        when (item) {
            is SponsoredAdItem.AdMobItem -> {
                sponsoredAdsManager.prepareNextAd(item.adSource, item.ad == null)
            }
            is SponsoredAdItem.FacebookAdItem -> {
                sponsoredAdsManager.prepareNextAd(item.adSource, item.ad == null)
            }
            // A web banner loads on its own: there is no next ad to prepare.
            is SponsoredAdItem.AdMobWebItem -> Unit
        }
    }

    /**
     * Drops the top banner from every later build.
     */
    fun onAdTopBannerFailedToLoad() {
        showAdTopBanner = false
        showItems()
    }

    /**
     * The tracker receives the whole visible set after each change.
     */
    fun onAdItemShowed(adItem: AdItem, scrollControlledByUser: Boolean) {
        visibleAds[adItem.id] = adItem
        listingCTRTracker.trackVisibleAds(visibleAds.values, scrollControlledByUser)
    }

    fun onAdItemHided(adItem: AdItem, scrollControlledByUser: Boolean) {
        visibleAds.remove(adItem.id)
        listingCTRTracker.trackVisibleAds(visibleAds.values, scrollControlledByUser)
    }

    /**
     * Ends the sponsored ads and the CTR listing when leaving the screen.
     */
    fun onNavigateToNextPage() {
        sponsoredAdsManager.finish()
        listingCTRTracker.finishListing(true)
    }

    /**
     * Reloads so the advert reflects the submitted loan.
     */
    fun onLoanSubmitSuccess() = loadAdvert()

    fun getUserPhone(): String? = profileManager.profile?.phone

    ///////////////////////////////////////
    /// Events
    ///////////////////////////////////////

    class ShowPriceValuationDialog constructor(val advertTitle: String, val priceValuation: AdvertResponse.Advert.PriceValuation, val lowPrice: Boolean, val isFav: Boolean) : Event
    /**
     * Report dialog; advertTitle is set only for advert reports.
     */
    class ShowReportAbuseDialog constructor(val abuseTypes: List<AbuseTypesResponse.AbuseType>, val reportAdvert: Boolean, val advertTitle: String? = null) : Event
    /**
     * Reopened report form with the user's text and the server's hint.
     */
    class ShowReportAbuseDescriptionDialog constructor(val abuseType: AbuseTypesResponse.AbuseType, val reportAdvert: Boolean, val description: String? = null, val error: String? = null) : Event

}
