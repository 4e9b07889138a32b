/*
 * Drives the seller page by loading the seller's profile and ads page by page from JijiApi, adding
 * sponsored ad sources, and publishing a UiState of list items through a StateFlow that is exposed
 * as LiveData. Loading starts at loadFirstPage, which resets paging and runs on first show,
 * refresh, retry with no ads, and after each sort or category choice; loadNextPage appends more
 * pages only after a first page has succeeded. Both loaders write the shared ads, page and
 * canFetchMore fields and then call showItems, which builds the items on a background coroutine
 * from snapshots of those fields. User taps arrive as Action values in onAction and end either in
 * one-shot events for the view or in network calls such as follow, report and hide, several of
 * which first require a signed-in profile. Impressions and clicks go to the listing CTR tracker,
 * which is restarted whenever a new first page arrives.
 */
package ng.jiji.app.ui.seller

import android.util.Range
import android.util.Size
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ng.jiji.analytics.events.IEventsLogger
import ng.jiji.analytics.impressions.ListingCTRTracker
import ng.jiji.app.R
import ng.jiji.app.UserAction
import ng.jiji.app.api.JijiApi
import ng.jiji.app.api.URL
import ng.jiji.app.api.model.request.HideUserContentRequest
import ng.jiji.app.api.model.request.ReportSellerRequest
import ng.jiji.app.api.model.response.AbuseTypesResponse
import ng.jiji.app.api.model.response.BaseResponse
import ng.jiji.app.api.model.response.UserAdsResponse
import ng.jiji.app.config.Flags
import ng.jiji.app.managers.ProfileManager
import ng.jiji.app.monetize.AdsSource
import ng.jiji.app.monetize.SponsoredAdsManager
import ng.jiji.app.net.ApiPrefs
import ng.jiji.app.net.retrofit.NetworkResult
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.adapter.advert.AdvertItem
import ng.jiji.app.pages.base.adapter.sponsored_ads.SponsoredAdItem
import ng.jiji.app.trackers.AdvertViewsTracker
import ng.jiji.app.ui.advert.AdvertViewModel
import ng.jiji.app.ui.adverts.AdvertsConverter
import ng.jiji.app.ui.base.adapter.Action
import ng.jiji.app.ui.base.adapter.Item
import ng.jiji.bl_entities.ad.AdImage
import ng.jiji.bl_entities.ad.AdItem
import ng.jiji.bl_entities.ad.attributes.AdItemAttribute
import ng.jiji.bl_entities.ad.badge.Badge
import ng.jiji.bl_entities.ad.contact_buttons.AdButton
import ng.jiji.bl_entities.ad.contact_buttons.AdButtonType
import ng.jiji.utils.ext.onlyDigits
import org.json.JSONObject
import java.io.IOException
import javax.inject.Inject
import kotlin.math.max
import ng.jiji.analytics.events.Event as AnalyticsEvent

class SellerViewModel @Inject constructor(
	private val api: JijiApi,
	private val listingCTRTracker: ListingCTRTracker,
	internal val adsConverter: AdvertsConverter,
	internal val adViewsTracker: AdvertViewsTracker,
	private val eventsTracker: IEventsLogger,
	internal val sponsoredAdsManager: SponsoredAdsManager,
) : BaseViewModel() {

	companion object {

		const val ARG_USER_ID = "ARG_USER_ID"

		const val ARG_NEW_ADS_FROM_DATE = "ARG_NEW_ADS_FROM_DATE"
	}

	/**
	 * Internal so other code in the module can push state; every write here goes through
	 * showItems.
	 */
	internal val _uiState = MutableStateFlow(UiState())

	val uiState: LiveData<UiState> = _uiState.asLiveData()

	/**
	 * Read once when the view model is built, so a flag change takes effect only for a new
	 * instance.
	 */
	private val isContactDialogFlagEnabled = Flags.isActive("app_19106")

	/**
	 * Zero until the first load; loadFirstPage sets it to 1 and each successful page increments
	 * it, so after the first page it is 2 and the next request asks for "/page2".
	 */
	private var page = 0
	/**
	 * True only while the server reports more ads found than are loaded and the last page was
	 * non-empty.
	 */
	private var canFetchMore = false
	/**
	 * Cancelled before every new load, so a late reply from an older request cannot overwrite the
	 * list.
	 */
	private var loadAdsJob: Job? = null
	internal var sortBy: SellerSortOrder? = null
	internal var sellerInfoResponse: UserAdsResponse? = null
	internal var category: UserAdsResponse.Category? = null
	/**
	 * Null means no category filter. onCategoryFilterChosen stores 0 for a null category, so after
	 * any choice this is non-null.
	 */
	private var categoryId: Int? = null
	internal var listLoadError = false
	private var ads: List<AdItem> = emptyList()
	/**
	 * Becomes true on the first call tap in the single-phone flow; the next tap then dials.
	 */
	internal var revealPhone = false
	private var adsSources: List<AdsSource> = emptyList()
	private var newAdsFromDate: String? = null
	private var userId: Long = 0
	var columnsCount = 2
	var initialListPosition: Pair<Int, Int>? = null
	private var triggeredLoadMoreCount = 0

	/**
	 * Taken from the last loaded ad. loadFirstPage empties ads before its request, so a first-page
	 * request always sends null here.
	 */
	private val listingId get() = ads.lastOrNull()?.xListingID

	override fun onCreateViewModel(arguments: HashMap<String, String>?) {
		super.onCreateViewModel(arguments)
		// Throws if the arguments, the user id, or a numeric value are missing.
		userId = arguments!![ARG_USER_ID]!!.toLong()
		newAdsFromDate = arguments[ARG_NEW_ADS_FROM_DATE]
	}

	override fun onShow() {
		super.onShow()
		if (ads.isEmpty()) {
			loadFirstPage()
		} else {
			showItems()
		}
	}

	override fun onRetry() {
		super.onRetry()
		// With ads already loaded, retry continues paging. loadNextPage still applies its own
		// checks and may do nothing.
		if (ads.isEmpty()) {
			loadFirstPage()
		} else {
			loadNextPage()
		}
	}

	/**
	 * The list was scrolled near its end: the next page is fetched.
	 */
	fun onLoadMore() = loadNextPage()

	fun onRefresh() {
		// Clears every filter so the reload asks for the seller's full, default-sorted list.
		categoryId = null
		category = null
		sortBy = null
		newAdsFromDate = null
		loadFirstPage()
	}

	private fun loadFirstPage() {
		loadAdsJob?.cancel()
		page = 1
		canFetchMore = false
		listLoadError = false
		ads = emptyList()
		// Shows a blocking loader only before any seller info exists; later reloads show a
		// list-level loader over the existing header.
		if (sellerInfoResponse == null) showLoading(Loading.BLOCKING, Error.NONE) else showLoading(Loading.LIST, Error.NONE)
		// Redraws at once with the emptied ads list, so old ads disappear while the request runs.
		showItems()
		loadAdsJob = viewModelScope.launch(Dispatchers.Default) {
			val response = api.sellerAds(
				userId = userId,
				page = "",
				categoryId = categoryId,
				sortBy = sortBy?.name?.lowercase(),
				newAdsFromDate = newAdsFromDate,
				listingId = listingId
			)
			showLoading(Loading.NONE)
			// On failure the error handler flags the list error and redraws; only a Success result
			// continues.
			val success = handleErrors(response, LoadFirstPageNoConnectionHandler(this@SellerViewModel), errorHandler = {
				listLoadError = true
				showItems()
			}) as? NetworkResult.Success
			success?.let {
				val sellerAds = it.result
				val headers = it.headers
				// When the seller is already known and a category id is set, only the follow,
				// report, last-seen and follower fields are refreshed and the rest of the header
				// is kept. After a refresh the id is null, so the whole response replaces it.
				if (sellerInfoResponse != null && categoryId != null) {
					sellerInfoResponse?.isFollowing = sellerAds.isFollowing
					sellerInfoResponse?.sellerReported = sellerAds.sellerReported
					sellerInfoResponse?.canLeaveOpinion = sellerAds.canLeaveOpinion
					sellerInfoResponse?.lastSeen = sellerAds.lastSeen
					sellerInfoResponse?.followers = sellerAds.followers
					sellerInfoResponse?.following = sellerAds.following
				} else {
					sellerInfoResponse = sellerAds
				}
				// Sponsored sources are rebuilt on every first page, and showItems passes them to
				// the item builder.
				adsSources = refreshSponsoredAdsSources()
				// Prefers the listing id from the response header and falls back to the getter,
				// which is null at this point.
				val listingId = headers.get("X-Listing-ID") ?: listingId
				this@SellerViewModel.ads = sellerAds.results?.mapIndexed { index, advert ->
					advert.toAdItem(listingId, listingId?.hashCode() ?: 0, index, page)
				} ?: emptyList()
				listingCTRTracker.finishListing(false)
				listingCTRTracker.startNewListing("seller_ads", null)
				// Example: found 45 with 20 results gives true; when the loaded count reaches 45,
				// or a page comes back empty, it becomes false.
				canFetchMore = (sellerAds.found > ads.size) && sellerAds.results.isNullOrEmpty().not()
				page++
				showItems()
			}
		}
	}

	private fun loadNextPage() {
		// A next page is fetched only when more ads exist, nothing is loading, and a first page
		// has succeeded (page > 1).
		if (canFetchMore && loading == Loading.NONE && page > 1) {
			listLoadError = false
			triggeredLoadMoreCount = ads.size
			loadAdsJob?.cancel()
			showLoading(Loading.LIST, Error.NONE)
			// Redraws so the list-level loader appears under the current ads.
			showItems()
			loadAdsJob = viewModelScope.launch(Dispatchers.Default) {
				val response = api.sellerAds(
					userId = userId,
					page = "/page${page}",
					categoryId = categoryId,
					sortBy = sortBy?.name?.lowercase(),
					newAdsFromDate = newAdsFromDate,
					listingId = listingId,
				)
				showLoading(Loading.NONE)
				val success = handleErrors(response, LoadNextPageNoConnectionHandler(this@SellerViewModel), errorHandler = {
					listLoadError = true
					showItems()
				}) as? NetworkResult.Success
				success?.let {
					val listingId = it.headers["X-Listing-ID"] ?: listingId
					val sellerAds = it.result
					// Positions continue from the ads already loaded: with 20 loaded, the first
					// new ad gets position 20.
					ads = ads.plus(
						sellerAds.results?.mapIndexed { index, offer ->
							offer.toAdItem(listingId, listingId?.hashCode() ?: 0, ads.size + index, page)
						} ?: emptyList()
					)
					page++
					canFetchMore = (sellerAds.found > ads.size) && sellerAds.results.isNullOrEmpty().not()
					showItems()
				}
			}
		}
	}

	/**
	 * No answer before anything of the seller is shown: the page shows the no-connection state with
	 * its retry.
	 */
	internal fun onConnectionError(exception: IOException) {
		showLoading(Loading.NONE, Error.NO_CONNECTION)
	}

	override fun onRequestFailure(code: Int, message: String?) {
		// A 404 ends paging without the base failure handling.
		if (code == 404) {
			canFetchMore = false
		} else {
			super.onRequestFailure(code, message)
		}
	}

	/**
	 * Keeps the current style unless a new one is given.
	 */
	internal fun showItems(style: String = _uiState.value.style) {
		initListing()
		// Returns before any UI update while no seller info is loaded, although the tracker check
		// above still runs.
		val sellerAds = sellerInfoResponse ?: return
		// The ads and sources are copied to locals so the background build works on the values
		// present at call time.
		val ads = ads
		val sponsoredAdsSources = adsSources
		viewModelScope.launch(Dispatchers.Default) {
			val items = sellerAds.buildItems(this@SellerViewModel, style, ads, sponsoredAdsSources)
			_uiState.updateIfChanged {
				it.copy(
					items = items,
					style = style,
					followers = sellerAds.followers,
					isFollowed = sellerAds.isFollowing
				)
			}
		}
	}

	private fun initListing() {
		// Starts a fresh listing when nothing has been loaded yet or the tracker holds no listing.
		if (page == 0 || listingCTRTracker.isListingInitialized.not()) {
			listingCTRTracker.finishListing(false)
			listingCTRTracker.startNewListing("seller_ads", null)
		}
	}

	/**
	 * Closes the sponsored-ads session and the tracked listing before the user leaves this page.
	 */
	fun onNavigateToNextPage() {
		sponsoredAdsManager.finish()
		listingCTRTracker.finishListing(true)
	}

	fun onAction(action: Action) {
		when (action) {
			SellerAction.SortFilterClick -> {
				event(ShowSortOrderPicker(SellerSortOrder.values().toList(), sortBy))
			}

			is SellerAction.AdvertClick -> {
				listingCTRTracker.trackAdClick(action.ad.ad)
				event(
					OpenAdvertFragment(
						advertId = action.ad.ad.id,
						position = action.ad.ad.listPosition,
						listingId = action.ad.ad.xListingID,
						userName = sellerInfoResponse?.userName,
					)
				)
			}

			is SellerAction.SponsoredAdWatched -> {
				// Asks the manager to prepare the next ad for the same source, passing whether
				// this item had no loaded ad.
				when (val ad = action.item) {
					is SponsoredAdItem.AdMobItem -> sponsoredAdsManager.prepareNextAd(ad.adSource, ad.ad == null)
					is SponsoredAdItem.FacebookAdItem -> sponsoredAdsManager.prepareNextAd(ad.adSource, ad.ad == null)
					else -> Unit
				}
			}

			is SellerAction.CallClick -> {
				if (ProfileManager.instance.hasProfile().not()) {
					event(ResolveAuthErrorForRequest(false, UserAction.CALL_SELLER))
					return
				}
				val sellerInfoResponse = sellerInfoResponse ?: return
				// Does nothing when the seller has no phone numbers, so the list used below is
				// non-empty.
				val phones = sellerInfoResponse.userPhones?.takeIf { it.isNotEmpty() } ?: return
				eventsTracker.log(AnalyticsEvent.ShowContactUser(userId.toInt()))
				val avatarUrl = sellerInfoResponse.avatarUrl
				val userName = sellerInfoResponse.userName ?: ""
				val lastSeen = sellerInfoResponse.lastSeen ?: ""
				val advertCount = sellerInfoResponse.found
				// With the flag inactive and at most one phone, the first tap reveals the number
				// and redraws (reopening the details dialog if the tap came from it), and the
				// second tap opens the dialer. Otherwise the contact dialog handles every number.
				if (isContactDialogFlagEnabled.not() && phones.size <= 1) {
					if (revealPhone) {
						eventsTracker.log(AnalyticsEvent.CallContactUser(userId.toInt()))
						val phone = phones.first()
						event(OpenCallApp(phone))
					} else {
						revealPhone = true
						showItems()
						if (action.fromDialog) {
							event(ShowSellerDetailsDialog(sellerInfoResponse, revealPhone))
						}
					}
				} else {
					event(
						AdvertViewModel.ShowContactSellerDialog(
							phones,
							false,
							avatarUrl,
							userName,
							"",
							lastSeen,
							advertCount
						)
					)
				}
			}

			SellerAction.WebSiteClick -> {
				// Nothing happens without a site URL. The link is passed through
				// ApiPrefs.fixSellersLink before it is shown.
				val url = sellerInfoResponse?.siteUrl?.let { ApiPrefs.fixSellersLink(it) } ?: return
				val title = String.format("%s (%s)", sellerInfoResponse?.userName, url)
				event(OpenWebSiteFragment(url, title))
			}

			SellerAction.CategoryFilterClick -> {
				val sellerInfoResponse = sellerInfoResponse ?: return
				val categories = sellerInfoResponse.categories
				if (categories.isNullOrEmpty()) {
					event(ShowMessageRes(R.string.seller_no_cateogires_error))
				} else {
					// Pre-selects the current category in the picker; it is null when no filter or
					// id 0 is set.
					val chosen = categories.find { it.id == categoryId }
					event(ShowCategoryFilterPicker(categories, chosen))
				}
			}

			SellerAction.WebSiteLongClick -> {
				sellerInfoResponse?.siteUrl?.let { event(CopyUrl(it)) }
			}

			SellerAction.WhatsAppClick -> {
				if (ProfileManager.instance.hasProfile()) {
					eventsTracker.log(AnalyticsEvent.SellerWhatsAppClick(userId.toInt()))
					sellerInfoResponse?.whatsAppUrl?.let {
						event(AdvertViewModel.OpenWhatsApp(it))
					}
				} else {
					event(ResolveAuthErrorForRequest(false, UserAction.WHATS_APP))
				}
			}

			is SellerAction.ListStyleClick -> {
				showItems(style = action.style)
			}

			SellerAction.ViewFeedbackClick -> {
				event(
					OpenFeedbackPage(
						userId = userId,
						userName = sellerInfoResponse?.userName
					)
				)
			}

			SellerAction.LeaveFeedbackClick -> {
				event(OpenLeaveFeedbackPage(userId = userId))
			}

			SellerAction.DescriptionClick -> {
				sellerInfoResponse?.let {
					event(ShowSellerDetailsDialog(it, revealPhone))
				}
			}

			SellerAction.ShareClick -> {
				val link = URL.SELLER_PAGE(userId)
				val sellerName = sellerInfoResponse?.userName ?: ""
				event(OpenShareLinkIntent(link, sellerName))
			}

			is SellerAction.FollowClick -> {
				followSeller(action.fromDialog)
			}

			else -> Unit
		}
	}

	fun onVisibleItemsChanged(visibleRange: Range<Int>, scrollControlledByUser: Boolean) {
		val items = _uiState.value.items
		// The visible range is inclusive, so its upper bound must be a valid index. For example,
		// range 3..7 with 10 items tracks items 3 to 7, but only the AdvertItem entries.
		if (visibleRange.lower >= 0 && visibleRange.upper < items.size) {
			items
				.subList(visibleRange.lower, visibleRange.upper + 1)
				.filterIsInstance<AdvertItem>()
				.map { it.ad }
				.let {
					listingCTRTracker.trackVisibleAds(it, scrollControlledByUser)
				}
		}
	}

	fun onCategoryFilterChosen(category: UserAdsResponse.Category?) {
		this.category = category
		// A null category is stored as 0, so later first-page loads keep the existing seller
		// header.
		categoryId = category?.id ?: 0
		loadFirstPage()
	}

	private fun followSeller(fromDialog: Boolean) {
		// The follower count and follow state are captured before the optimistic change so
		// revertFollowers can restore them if the request fails.
		val followers = sellerInfoResponse?.followers ?: 0
		val isFollowing = sellerInfoResponse?.isFollowing ?: false

		// Restores the captured state and reopens the details dialog when the tap came from it, so
		// the dialog shows the restored count.
		fun revertFollowers() {
			sellerInfoResponse?.isFollowing = isFollowing
			sellerInfoResponse?.followers = followers
			showItems()
			if (fromDialog) {
				sellerInfoResponse?.let {
					event(ShowSellerDetailsDialog(it, revealPhone))
				}
			}
		}

		if (ProfileManager.instance.hasProfile().not()) {
			event(ResolveAuthErrorForRequest(false, UserAction.FOLLOW_USER))
		} else {
			if (sellerInfoResponse?.isFollowing == true) {
				sellerInfoResponse?.isFollowing = false
				// The count does not go below zero: 0 followers stays 0 on unfollow.
				sellerInfoResponse?.followers = max(0, followers - 1)
				showItems()
				if (fromDialog) {
					sellerInfoResponse?.let {
						event(ShowSellerDetailsDialog(it, revealPhone))
					}
				}
				// The UI is updated before the request; the reply only confirms the change or
				// rolls it back.
				showLoading(Loading.NON_BLOCKING)
				viewModelScope.launch {
					val response = api.unfollowUser(userId).result as? BaseResponse
					// A null or non-Base result counts as failure, just like an explicit
					// unsuccessful response.
					if (response?.isSuccess != true) {
						showLoading(Loading.NONE)
						event(ShowMessageRes(R.string.connection_error))
						revertFollowers()
					} else {
						showLoading(Loading.NONE)
						showItems()
					}
				}
			} else {
				sellerInfoResponse?.isFollowing = true
				sellerInfoResponse?.followers = followers + 1
				showItems()
				if (fromDialog) {
					sellerInfoResponse?.let {
						event(ShowSellerDetailsDialog(it, revealPhone))
					}
				}
				showLoading(Loading.NON_BLOCKING)
				viewModelScope.launch {
					val response = api.followUser(userId).result as? BaseResponse
					if (response?.isSuccess != true) {
						showLoading(Loading.NONE)
						event(ShowMessageRes(R.string.connection_error))
						revertFollowers()
					} else {
						showLoading(Loading.NONE)
						showItems()
					}
				}
			}
		}
	}

	fun onReportAbuseSendFormClicked(abuseType: AbuseTypesResponse.AbuseType, message: String) {
		viewModelScope.launch {
			val request = ReportSellerRequest(userId, abuseType.db, message)
			val response = handleErrors(
				api.reportSeller(request),
				errorHandler = { }
			) as? NetworkResult.Success
			response?.let {
				val errors = it.result.errors
				// An error status with error details reopens the description dialog with the
				// message, using the error text or else its type.
				if (it.result.status == "error" && errors != null) {
					event(
						AdvertViewModel.ShowReportAbuseDescriptionDialog(
							abuseType, false, message, errors.text ?: errors.type
						)
					)
				} else {
					// The seller is marked as reported once the report is taken, so later taps on
					// report show the "sent" dialog.
					sellerInfoResponse?.sellerReported = true
					event(AdvertViewModel.ShowSellerReportSentDialog)
				}
			}
		}
	}

	fun onReportAbuseHideSellerClicked() {
		showLoading(Loading.NON_BLOCKING)
		viewModelScope.launch {
			// forever = false hides the seller's content, and success closes the seller's ads
			// pages; the blocking variant below uses true and closes all of the seller's content
			// pages.
			val request = HideUserContentRequest(userId, forever = false)
			val response = api.hideUserContent(request)
			showLoading(Loading.NONE)
			val success = handleErrors(response, errorHandler = { }) as? NetworkResult.Success
			success?.let {
				event(CloseSellerAdsFragments)
			}
		}
	}

	fun onReportAbuseBlockSellerClicked() {
		showLoading(Loading.NON_BLOCKING)
		viewModelScope.launch {
			val request = HideUserContentRequest(userId, forever = true)
			val response = api.hideUserContent(request)
			showLoading(Loading.NONE)
			val success = handleErrors(response, errorHandler = { }) as? NetworkResult.Success
			success?.let {
				event(CloseSellerContentFragments)
			}
		}
	}

	fun onSortFilterChosen(sortOrder: SellerSortOrder?) {
		sortBy = sortOrder
		loadFirstPage()
	}

	fun onReportSellerClicked() {
		val hasProfile = ProfileManager.instance.hasProfile()
		if (hasProfile.not()) {
			event(ResolveAuthErrorForRequest(false, UserAction.REPORT_ABUSE))
		} else if (sellerInfoResponse?.sellerReported == true) {
			event(AdvertViewModel.ShowSellerReportSentDialog)
		} else {
			viewModelScope.launch {
				val result = handleErrors(
					api.sellerAbuseTypes(),
					errorHandler = { }
				) as? NetworkResult.Success
				result?.let {
					// A missing list of abuse types still opens the dialog, with no entries.
					val abuseTypes = it.result.abuseTypes ?: emptyList()
					event(ShowSellerReportDialog(abuseTypes))
				}
			}
		}
	}

	private fun refreshSponsoredAdsSources(): List<AdsSource> {
		val adsSources = sponsoredAdsManager.getAdsSources("android_ad_advert") ?: emptyList()
		// Keeps only "period" sources from admob, admob_web or facebook that have both a start and
		// a period, and either no flag or an active flag that starts with "app_".
		val periodesSources = adsSources.filter { it.type == "period" }
		val actualSources = periodesSources.filter {
			(it.source == "admob" || it.source == "admob_web" || it.source == "facebook") &&
					(it.flag == null || (it.flag.startsWith("app_") && Flags.isActive(it.flag))) &&
					it.start != null && it.period != null
		}
		if (actualSources.isNotEmpty()) {
			// When the manager finishes setting up successfully, the list is redrawn so the
			// sponsored slots can fill.
			sponsoredAdsManager.initializeAdsSources(actualSources, sellerInfoResponse?.siteUrl) { success ->
				if (success) {
					showItems()
				}
			}
		}
		return actualSources
	}

	fun setGridColumnsCount(columnsCount: Int) {
		if (this.columnsCount != columnsCount) {
			this.columnsCount = columnsCount
			// The column count matters only to the gallery layout, so other styles skip the
			// redraw.
			if (_uiState.value.style == "gallery") {
				showItems()
			}
		}
	}

	fun onItemListDisplayed() {
		// One-shot: the saved position is cleared after the scroll event so it is not restored
		// twice.
		initialListPosition?.let {
			event(ScrollToPosition(it.first, it.second, false))
			initialListPosition = null
		}
	}

	/**
	 * Maps an API advert to AdItem. The list hash is the listing id's hashCode, or 0 when there is
	 * no listing id, and the position and page come from the loader.
	 */
	private fun UserAdsResponse.Advert.toAdItem(listingId: String?, listHash: Int, listPosition: Int, listPageNum: Int) =
		AdItem(
			title ?: "",
			false,
			isUserAd ?: false,
			dateLong ?: 0L,
			dateCreated,
			null,
			shortDescription,
			id,
			formattedPrice,
			price,
			priceType,
			imgUrl ?: images?.firstOrNull()?.url,
			images?.map {
				// An image size list with at least two entries is used as width and height;
				// otherwise the separate width and height fields are used; otherwise the size is
				// null.
				val size =
				when {
					(it.size?.size ?: 0) >= 2 -> Size(it.size!![0], it.size!![1])
					it.width != null -> Size(it.width!!, it.height!!)
					else -> null
				}
				AdImage(it.url, size)
			},
			regionsDisplay?.firstOrNull(),
			regionsDisplay,
			userId?.toLong() ?: 0L,
			userPhone,
			countImages ?: 0,
			video,
			attrs?.mapIndexed { index, it ->
				AdItemAttribute(
					it.name,
					it.semanticValue ?: if (it.unit != null) {
						"${it.value} ${it.unit}"
					} else {
						// The semantic value wins; otherwise the unit is appended, so value "2"
						// with unit "kg" becomes "2 kg".
						it.value
					},
					index
				)
			},
			isTop ?: false,
			topsCount ?: 0,
			isBoost ?: false,
			categoryId ?: 0,
			categoryId ?: 0,
			regionId ?: 0,
			null,
			oldPrice?.onlyDigits()?.toLongOrNull() ?: 0L,
			false,
			status,
			listHash,
			isNew ?: false,
			badge?.let { Badge(it.slug, it.label) },
			null,
			contactButtons?.mapNotNull {
				// Buttons whose type AdButtonType cannot parse are dropped.
				AdButtonType.parse(it.type)?.let { type -> AdButton(type, it.text) }
			},
			userAvatarUrl,
			guid,
			null,
			isAuction,
			isAuctionSoon,
			inspected ?: false,
			priceObj,
			listPosition,
			listPageNum,
			listingId,
			paidInfo,
			eventParams?.toString()?.let { JSONObject(it) },
			titleLabels?.map { it.title },
			labels,
			null,
			loan
		)

	/**
	 * Style is "list" by default; "gallery" is the other value checked in this class. The follower
	 * fields are copied from the seller response on each redraw.
	 */
	data class UiState(
		val items: List<Item> = emptyList(),
		val style: String = "list",
		val followers: Int? = null,
		val isFollowed: Boolean? = null
	)

	/**
	 * Carries the ad's list position and listing id so the advert page can report them.
	 */
	class OpenAdvertFragment(
		val advertId: Long,
		val position: Int,
		val listingId: String?,
		val userName: String?,
	) : Event

	class OpenCallApp(val phone: String) : Event

	class ShowCategoryFilterPicker(
		val categories: List<UserAdsResponse.Category>,
		val chosen: UserAdsResponse.Category?
	) : Event

	class OpenWebSiteFragment(val link: String, val title: String) : Event

	class OpenShareLinkIntent(val link: String, val sellerName: String) : Event

	/**
	 * Carries the reveal state so the dialog shows the phone only after the first call tap.
	 */
	class ShowSellerDetailsDialog(val info: UserAdsResponse, val revealPhone: Boolean) : Event

	class ShowSortOrderPicker(val sorts: List<SellerSortOrder>, val sort: SellerSortOrder?) : Event

	class OpenSellerFollowersFragment(val userId: Long) : Event

	class OpenUsersFollowingSellerFragment(val userId: Long) : Event

	class ShowSellerReportDialog(val abuseTypes: List<AbuseTypesResponse.AbuseType>) : Event

	class OpenFeedbackPage(val userId: Long, val userName: String?) : Event

	class OpenLeaveFeedbackPage(val userId: Long) : Event

	class CopyUrl(val url: String) : Event

	/**
	 * Sent after the seller's content is hidden without forever.
	 */
	object CloseSellerAdsFragments: Event

	/**
	 * Sent after the seller is blocked with forever = true.
	 */
	object CloseSellerContentFragments: Event
}
