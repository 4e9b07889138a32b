/*
 * Backs the seller's own-adverts screen. It loads adverts page by page from the profile adverts
 * endpoint, filtered by one status tab, an optional category or auction filter and an optional
 * search query, and exposes the resulting list items as LiveData built from a state flow. Loading
 * runs from loadAdverts to the API callback, which merges the page and the tab counts. showItems
 * then rebuilds the item list on a background dispatcher. Tab, search and category changes share
 * one sequence: update the selection, clear the paging state, then reload, which cancels the
 * running load job first. Most per-advert actions call the API, patch the cached adverts and tab
 * counts locally, redraw, and emit dialog or navigation events.
 */
package ng.jiji.app.ui.my_ads

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import ng.jiji.analytics.events.Event as RegularEvents
import ng.jiji.analytics.events.IEventsManager
import ng.jiji.app.JijiApp
import ng.jiji.app.R
import ng.jiji.app.api.Api
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.api.model.Package
import ng.jiji.app.api.model.response.AdvertResponse
import ng.jiji.app.api.model.response.ProfileAdvertsResponse
import ng.jiji.app.config.ConfigProvider
import ng.jiji.app.config.HintsPrefs
import ng.jiji.app.config.UserPreferences
import ng.jiji.app.managers.Parsers
import ng.jiji.app.managers.ProfileManager
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.premium.packages.PickerOrigin
import ng.jiji.app.provider.GsonProvider
import ng.jiji.app.trackers.IScreenViewsTracker
import ng.jiji.app.ui.adverts.AdvertsViewModel
import ng.jiji.app.ui.base.adapter.Item
import ng.jiji.app.ui.base.adapter.LoadingItem
import ng.jiji.bl_entities.ad_editable.AdEditableItem
import timber.log.Timber

/**
 * List state lives in plain mutable fields and is published as snapshots through _uiState. The
 * base class's loading value, checked in loadAdverts, keeps page loads from overlapping.
 */
class MyAdsViewModel @Inject constructor(
    private val api: Api,
    private val profileManager: ProfileManager,
    private val gsonProvider: GsonProvider,
    private val eventsManager: IEventsManager,
    private val globalScreenViewsTracker: IScreenViewsTracker,
    private val hintsPrefs: HintsPrefs,
    private val configProvider: ConfigProvider,
    private val userPreferences: UserPreferences
) : BaseViewModel() {

    companion object {
        /**
         * Request parameter keys for the profile adverts call. category_id is sent only for
         * positive ids, and only_auctions only for MY_AUCTIONS.
         */
        const val PARAM_STATUS = "status"
        const val PARAM_CATEGORY_ID = "category_id"
        const val PARAM_ONLY_AUCTIONS = "only_auctions"
        const val PARAM_QUERY = "query"
        /**
         * Paging restarts here on every clear(), and page is incremented after each successful
         * load.
         */
        const val START_PAGE = 1
        /**
         * These are local ids written over the server ids of the all-categories and auctions
         * entries, so a selection can be compared by id. 0 sends no category filter, and -2 sends
         * only_auctions=1.
         */
        const val ALL_CATEGORIES = 0
        const val MY_AUCTIONS = -2
        /**
         * While the user types, up to 7 matching past queries are shown. They come from a stored
         * history capped at 70 entries, newest first.
         */
        const val SHOW_MAX_SEARCH_SUGGESTIONS = 7
        const val SAVE_MAX_SEARCH_SUGGESTIONS = 70
        /**
         * The order matters. It sets the order of the tab map built from server stats, and its
         * first present tab becomes the fallback when the selected tab has no ads.
         */
        val SUPPORTED_TABS = listOf(TAB_ACTIVE, TAB_REVIEWING, TAB_DRAFT, TAB_DECLINED, TAB_CLOSED)

        /**
         * Argument key for the initial tab. It is also written into the return page built for the
         * premium picker, so the screen reopens on the same tab.
         */
        const val ARG_SELECTED_TAB = "ARG_SELECTED_TAB"
        const val TAB_ACTIVE = "active"
        const val TAB_REVIEWING = "reviewing"
        const val TAB_DRAFT = "draft"
        const val TAB_DECLINED = "declined"
        const val TAB_CLOSED = "closed"

        val ACTIONS_BY_PRIORITY = listOf(
            "publish",
            "reactivate",
            "move_booster",
            "top",
            "renew",
            "sell_with_agent",
            "post_regular",
            "accept_bid",
            "deny_bid",
            "see_original"
        )
    }

    /**
     * The snapshot the screen renders. tabs maps a tab key to its ad count and holds only tabs
     * with a positive count. An empty selectedTab marks the reset state before the first load.
     */
    data class UiState(
        val tabs: Map<String, Int> = emptyMap(),
        val selectedTab: String = "",
        val searchQuery: String = "",
        val items: List<Item> = emptyList()
    )

    class ShowConfirmTopAdDialog(val advert: AdvertResponse.Advert, val topCount: Int) : Event
    /**
     * onAdvertClick passes a messageResId of 0 when an auction is neither active nor waiting.
     * titleArg carries the max bid text for the accept-bid dialog.
     */
    class ShowAuctionOkDialog(@DrawableRes val iconResId: Int, @StringRes val titleResId: Int, @StringRes val messageResId: Int = 0, val titleArg: String = "") : Event
    class ShowChooseCategoryDialog(val items: List<CategoryItem>) : Event
    class ShowConfirmAcceptBidDialog(val advert: AdvertResponse.Advert) : Event
    class ShowConfirmDenyBidDialog(val advert: AdvertResponse.Advert) : Event
    class ShowChooseDenyMethodDialog(val advert: AdvertResponse.Advert) : Event
    class ShowConfirmPostInspectionAdDialog(val advert: AdvertResponse.Advert) : Event
    class ShowTopAndPublishDialog(val advertId: Long) : Event
    class ShowUseTopDialog(val advertId: Long) : Event
    class ShowReactivateAndTopDialog(val advertId: Long) : Event
    class ShowRenewAndTopDialog(val advertId: Long) : Event
    class ShowAdOffersLoanDialog(val advertId: Long) : Event
    class ShowPostAdFragment(val advertId: Long) : Event
    class ShowAdvertFragment(val advertId: Long, val position: Int) : Event
    class ShowSearchSuggestions(val suggestions: List<String>) : Event
    object HideSearchSuggestions : Event

    private var page = START_PAGE
    /**
     * Only emptiness is tested here. A non-empty value means another page exists, which adds a
     * LoadingItem and lets onLoadMore fetch more.
     */
    private var nextUrl: String = ""
    private val _uiState = MutableStateFlow(UiState())
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    /**
     * Replaced as a whole from server stats after each load, and patched locally after close,
     * delete, publish and reactivate. selectedTab need not be one of its keys.
     */
    private var tabs: Map<String, Int> = emptyMap()
    private var selectedTab: String = TAB_ACTIVE
    private var selectedCategoryId: Int = ALL_CATEGORIES

    /**
     * Adverts collected across pages. Actions replace or mutate entries here, then call showItems
     * instead of refetching.
     */
    private var adverts: List<AdvertResponse.Advert> = emptyList()
    private var categories: List<ProfileAdvertsResponse.Category> = emptyList()
    /**
     * Scroll position restored once on the next onShow, then dropped.
     */
    private var initialListPosition: Pair<Int, Int>? = null
    private var searchQuery: String = ""
    /**
     * History persisted through userPreferences under the search_suggestions key, restored on
     * creation and written after a search that returned ads.
     */
    private var searchSuggestions: List<String> = emptyList()
    /**
     * Kept so that reload can cancel the load started for an earlier tab, query or category.
     */
    private var loadAdvertsJob: Job? = null

    /**
     * Resets every selection and cache field and restores the persisted search history. It then
     * pushes a blank UiState so items from a previous use are not rendered. A missing tab argument
     * falls back to active.
     */
    override fun onCreateViewModel(arguments: HashMap<String, String>?) {
        selectedTab = arguments?.get(ARG_SELECTED_TAB) ?: TAB_ACTIVE
        selectedCategoryId = ALL_CATEGORIES
        categories = emptyList()
        initialListPosition = null

        clear()
        tabs = emptyMap()
        searchSuggestions = userPreferences.restoreStringList("search_suggestions")
        searchQuery = ""
        _uiState.updateAndGet { it.copy(tabs = emptyMap(), selectedTab = "", items = emptyList()) }

        // The boosted flag is blanked in the same argument map, so that map triggers only one
        // refresh. The refresh then loads page one from scratch.
        if (arguments != null && arguments["RESULT_BOOSTED"] == "true") {
            arguments["RESULT_BOOSTED"] = ""
            onRefresh()
        }
    }

    /**
     * Calls loadAdverts on every show. If a load is already running, the guard inside makes the
     * call do nothing.
     */
    override fun onShow() {
        loadAdverts()

        // The saved position is emitted after the load starts, then cleared so a later show does
        // not jump back.
        initialListPosition?.let {
            event(AdvertsViewModel.ScrollToPosition(it.first, it.second, false))
            initialListPosition = null
        }
    }

    private fun loadAdverts() {
        // Any loading state, blocking or not, counts as a request in flight, so a second caller
        // returns at once. reload sets loading to NONE first to get past this check.
        if (loading != Loading.NONE) {
            return
        }

        loadAdvertsJob = viewModelScope.launch {
            // Loading is blocking only while no adverts are cached. Later pages load non-blocking
            // under the existing list.
            _viewState.update {
                it.copy(
                    if (adverts.isEmpty()) Loading.BLOCKING
                    else Loading.NON_BLOCKING,
                    BaseViewModel.Error.NONE
                )
            }

            // Example: tab active, category MY_AUCTIONS and query shoes give status=active,
            // only_auctions=1, query=shoes. ALL_CATEGORIES adds no category key.
            val params = hashMapOf<String, String>()
            params[PARAM_STATUS] = selectedTab
            if (selectedCategoryId > 0) {
                params[PARAM_CATEGORY_ID] = selectedCategoryId.toString()
            } else if (selectedCategoryId == MY_AUCTIONS) {
                params[PARAM_ONLY_AUCTIONS] = "1"
            }
            if (searchQuery.isNotEmpty()) {
                params[PARAM_QUERY] = searchQuery
            }

            // The callback clears loading before anything else, so later loads are not blocked
            // even when the response fails the checks below.
            api.profileAdverts(page, params) { response ->
                _viewState.update { it.copy(loading = Loading.NONE) }

                if (checkResponseSuccess(response)) {
                    if (response.result.isSuccess) {
                        // A null next URL ends paging. page advances only on success, so a failed
                        // request leaves it unchanged.
                        nextUrl = response.result.nextUrl ?: ""
                        page++
                        categories = response.result.categories ?: emptyList()
                        // the "all categories" and "auctions" entries get fixed local ids
                        for (category in categories) {
                            // The ids are written on the response's category objects themselves.
                            // showItems and onFilterClick then match them against
                            // selectedCategoryId.
                            if (category.allCategories == true) {
                                category.id = ALL_CATEGORIES
                            } else if (category.isAuction == true) {
                                category.id = MY_AUCTIONS
                            }
                        }
                        // The new page is appended, not swapped in. clear() is what empties the
                        // list when a new selection starts.
                        adverts += response.result.adverts

                        val stats = response.result.stats ?: emptyMap()
                        // Example: stats {active: 3, draft: 0, closed: 2, other: 9} become
                        // {active: 3, closed: 2}. Unsupported keys and zero counts drop out.
                        tabs = SUPPORTED_TABS
                            .filter { stats.containsKey(it) }
                            .associateWith { stats[it] ?: 0 }
                            .filter { it.value > 0 }

                        // If the selected tab has no ads but another tab does, the screen switches
                        // to the first available tab. onTabClick clears and reloads, so showItems
                        // is skipped here. With no tabs at all, showItems renders the empty state.
                        if (tabs[selectedTab] == null && tabs.isNotEmpty()) {
                            onTabClick(tabs.keys.first())
                        } else {
                            showItems()
                        }

                        // A query is remembered only if it returned ads. Example: history [a, b,
                        // c] with query b becomes [b, a, c], which is then truncated to 70 entries
                        // and persisted.
                        if (searchQuery.isNotEmpty() && adverts.isNotEmpty()) {
                            searchSuggestions = (listOf(searchQuery) + searchSuggestions.filter { it != searchQuery })
                                .take(SAVE_MAX_SEARCH_SUGGESTIONS)
                            userPreferences.storeStringList("search_suggestions", searchSuggestions)
                        }
                    } else {
                        // Reached when checkResponseSuccess passed but the result reports failure.
                        event(ShowMessageRes(R.string.bad_request))
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the whole list from the current fields on the Default dispatcher. It publishes the
     * list together with tabs and selectedTab in one state update.
     */
    private fun showItems() = viewModelScope.launch(Dispatchers.Default) {
        val items = mutableListOf<Item>()

        if (tabs.isNotEmpty()) {
            // The reviewing hint and the category filter row appear only while at least one tab
            // has ads.
            if (selectedTab == TAB_REVIEWING && adverts.isNotEmpty()) {
                items += MyAdvertsItem.ReviewingHint()
            }
            if (selectedTab == TAB_ACTIVE && categories.isNotEmpty()) {
                // The filter row shows the selected category. If no loaded category carries that
                // id, no row is added. The last flag is true for every entry except the
                // all-categories one.
                categories.firstOrNull { it.id == selectedCategoryId }?.let {
                    items += MyAdvertsItem.Filters(it.id!!, it.title, it.allCategories != true)
                }
            }
        }

        items += adverts.map { MyAdvertsItem.Advert(it) }

        if (nextUrl.isNotEmpty()) {
            items += LoadingItem()
        }

        // Empty tabs means no supported tab has ads. The no-results row for a search is added only
        // once loading is NONE, so it does not appear while the request runs.
        if (tabs.isEmpty()) {
            items += MyAdvertsItem.Empty()
        } else if (searchQuery.isNotEmpty() && adverts.isEmpty() && loading == Loading.NONE) {
            items += MyAdvertsItem.EmptySearch(searchQuery)
        }

        _uiState.updateAndGet { it.copy(tabs = tabs, selectedTab = selectedTab, items = items) }
    }

    /**
     * Called when the list reaches its end. Without a next URL there is nothing more to fetch.
     */
    fun onLoadMore() {
        if (nextUrl.isNotEmpty()) {
            loadAdverts()
        }
    }

    fun onSearchTextChanged(query: String) {
        // Matches stored queries by substring and excludes the exact text typed. An empty query
        // matches every entry, so the check below hides suggestions in that case.
        val suggestions = searchSuggestions.filter { it.contains(query) && it != query }.take(SHOW_MAX_SEARCH_SUGGESTIONS)
        if (suggestions.isNotEmpty() && query.isNotEmpty()) {
            event(ShowSearchSuggestions(suggestions))
        } else {
            event(HideSearchSuggestions)
        }
    }

    fun onSearchClick(query: String) {
        // Repeating the current query does nothing. A new query always resets to the active tab
        // and empties the list before reloading, and it keeps the category filter.
        if (searchQuery != query) {
            searchQuery = query
            selectedTab = TAB_ACTIVE
            _uiState.updateAndGet { it.copy(tabs = tabs, selectedTab = selectedTab, searchQuery = searchQuery, items = emptyList()) }
            clear()
            reload()
        }
    }

    fun onTabClick(tab: String) {
        // Switching tabs drops the search query and the category filter, then reloads from page
        // one.
        if (selectedTab != tab) {
            selectedTab = tab
            searchQuery = ""
            selectedCategoryId = ALL_CATEGORIES
            _uiState.updateAndGet { it.copy(tabs = tabs, selectedTab = selectedTab, searchQuery = searchQuery, items = emptyList()) }
            clear()
            reload()
        }
    }

    /**
     * Resets only the paging and the advert cache. Tabs, categories and selections are left to the
     * caller.
     */
    private fun clear() {
        page = START_PAGE
        nextUrl = ""
        adverts = emptyList()
    }

    private fun reload() {
        // Cancels the previous load job, then forces loading to NONE. Without that, the guard in
        // loadAdverts would reject the new request.
        loadAdvertsJob?.cancel()
        _viewState.update { it.copy(Loading.NONE, BaseViewModel.Error.NONE) }
        loadAdverts()
    }

    /**
     * Stored here and applied on the next onShow.
     */
    fun setExactPosition(exactPosition: Pair<Int, Int>?) {
        initialListPosition = exactPosition
    }

    fun onShareClick() {
        // Emits nothing when there is no profile or seller page.
        profileManager.profile?.sellerPage?.let { event(ShareLink(it)) }
    }

    fun onFilterClick() {
        // Builds the category chooser from the last loaded categories and marks the selected one.
        // Entries that are neither special nor have a positive id are skipped. With no usable
        // entries, no dialog is shown.
        val items = mutableListOf<CategoryItem>()
        for (category in categories) {
            val categoryId = category.id ?: 0
            if (category.allCategories == true) {
                items += CategoryItem(ALL_CATEGORIES, category.title, category.count, selectedCategoryId == ALL_CATEGORIES)
            } else if (category.isAuction == true) {
                items += CategoryItem(MY_AUCTIONS, category.title, category.count, selectedCategoryId == MY_AUCTIONS)
            } else if (categoryId > 0) {
                items += CategoryItem(categoryId, category.title, category.count, selectedCategoryId == categoryId)
            }
        }
        if (items.isNotEmpty()) {
            event(ShowChooseCategoryDialog(items))
        }
    }

    fun onCategorySelected(categoryId: Int) {
        // Keeps the search query. showItems runs before reload, so the list empties at once and
        // shows the new filter row while the filtered page loads.
        if (selectedCategoryId != categoryId) {
            clear()
            selectedCategoryId = categoryId
            showItems()
            reload()
        }
    }

    fun onAdvertClick(advert: AdvertResponse.Advert) {
        // Auction and agent statuses open an info dialog instead of the advert. Any other status
        // opens the advert with its index in the cached list, or -1 if it is not there.
        when (advert.status) {
            "closed_auction", "sell_jiji_agent_closed" -> {
                event(ShowAuctionOkDialog(R.drawable.im_auction_is_over, R.string.my_ads_auction_is_over))
                return
            }
            "sell_jiji_agent" -> {
                event(ShowAuctionOkDialog(R.drawable.im_agent_selling, R.string.my_ads_agent_selling_ad, R.string.my_ads_agent_selling_ad_message))
                return
            }
            "on_auction" -> {
                advert.auctionInfo?.let { auctionInfo ->
                    if (auctionInfo.status == "finished" && auctionInfo.maxBid.isNullOrEmpty()) {
                        event(ShowChooseDenyMethodDialog(advert))
                        return
                    }

                    // Example: status waiting gives the waiting title, message and icon. Any other
                    // status, such as finished with a bid, gives the auction-over title and icon
                    // with message 0.
                    @StringRes val title = when (auctionInfo.status) {
                        "active" -> R.string.my_ads_auction_is_active
                        "waiting" -> R.string.my_ads_auction_is_waiting
                        else -> R.string.my_ads_auction_is_over
                    }
                    @StringRes val message = when (auctionInfo.status) {
                        "active" -> R.string.my_ads_auction_is_active_message
                        "waiting" -> R.string.my_ads_auction_is_waiting_message
                        else -> 0
                    }
                    @DrawableRes val icon = when (auctionInfo.status) {
                        "active" -> R.drawable.im_auction_is_active
                        "waiting" -> R.drawable.im_auction_is_waiting
                        else -> R.drawable.im_auction_is_over
                    }

                    event(ShowAuctionOkDialog(icon, title, message))
                }
                // Returns even when auctionInfo is null, so an on_auction advert never opens the
                // advert page from here.
                return
            }
        }

        event(ShowAdvertFragment(advert.id, adverts.indexOfFirst { it.id == advert.id }))
    }

    /**
     * The action handlers follow this pattern: show a blocking loader, call the API, clear loading
     * in the callback, then act only if checkResponseSuccess passes.
     */
    fun onConfirmCloseAdClick(advert: AdvertResponse.Advert) {
        _viewState.update { it.copy(Loading.BLOCKING, BaseViewModel.Error.NONE) }
        api.advertClose(advert.id, null) { response ->
            _viewState.update { it.copy(loading = Loading.NONE) }
            if (checkResponseSuccess(response)) {
                if (response.result.isSuccess) {
                    // Updates locally by removing the ad and moving one count from the current tab
                    // to closed. Example: {active: 3} becomes {active: 2, closed: 1}.
                    adverts = adverts.filter { it.id != advert.id }
                    val newTabs = HashMap(tabs)
                    newTabs[selectedTab] = (newTabs[selectedTab] ?: 0) - 1
                    newTabs[TAB_CLOSED] = (newTabs[TAB_CLOSED] ?: 0) + 1
                    tabs = newTabs
                    showItems()
                    event(ShowMessageRes(R.string.ad_closed, iconRes = R.drawable.ic_ok))
                } else {
                    event(ShowMessageRes(R.string.bad_request))
                }
            }
        }
    }

    fun onDeleteAdClick(advertId: Long) {
        _viewState.update { it.copy(Loading.BLOCKING, BaseViewModel.Error.NONE) }
        api.advertDelete(advertId) { response ->
            _viewState.update { it.copy(loading = Loading.NONE) }
            if (checkResponseSuccess(response)) {
                if (response.result.isSuccess) {
                    adverts = adverts.filter { it.id != advertId }
                    // Deletion only decrements the current tab. No other tab gains the ad.
                    val newTabs = HashMap(tabs)
                    newTabs[selectedTab] = (newTabs[selectedTab] ?: 0) - 1
                    tabs = newTabs
                    showItems()
                    event(ShowMessageRes(R.string.ad_deleted, iconRes = R.drawable.ic_ok))
                } else {
                    event(ShowMessageRes(R.string.bad_request))
                }
            }
        }
    }

    /**
     * Asks the server whether a top can be used now. If so, it asks for confirmation with the
     * count the ad would reach; a null topsCount counts as 0, so the first top shows 1. Otherwise
     * it opens the premium picker.
     */
    fun onTopAdClick(advert: AdvertResponse.Advert) {
        _viewState.update { it.copy(Loading.BLOCKING, BaseViewModel.Error.NONE) }
        api.profileCheckTop(advert.id) { response ->
            _viewState.update { it.copy(loading = Loading.NONE) }
            if (checkResponseSuccess(response)) {
                if (response.result.isSuccess) {
                    if (response.result.canActivate) {
                        event(ShowConfirmTopAdDialog(advert, (advert.topsCount ?: 0) + 1))
                    } else {
                        showBuyPremiumFragment(PickerOrigin.TOPAD, advert.id.toInt())
                    }
                } else {
                    event(ShowMessageRes(R.string.bad_request))
                }
            }
        }
    }

    fun onConfirmTopAdClick(advertId: Long) {
        _viewState.update { it.copy(Loading.BLOCKING, BaseViewModel.Error.NONE) }
        api.advertTop(advertId) { response ->
            _viewState.update { it.copy(loading = Loading.NONE) }
            if (checkResponseSuccess(response)) {
                if (response.result.isSuccess) {
                    // An empty package list in a successful response opens the premium picker
                    // instead of applying the top locally.
                    val useTopPackages = response.result.values?.items ?: emptyList()
                    if (useTopPackages.isEmpty()) {
                        showBuyPremiumFragment(PickerOrigin.TOPAD, advertId.toInt())
                    } else {
                        // On the active tab, the cached ad takes the new top count and badge in
                        // place. On any other tab, the ad is removed from the list.
                        if (selectedTab == TAB_ACTIVE) {
                            adverts.firstOrNull { it.id == advertId }?.let { advert ->
                                response.result.advert?.let { boostedAdvert ->
                                    advert.topsCount = boostedAdvert.topsCount
                                    advert.badge = boostedAdvert.badge
                                }
                            }
                        }
                        else adverts = adverts.filter { it.id != advertId }
                        showItems()
                        val message = response.result.message ?: ""
                        // A server message is shown only when it is non-empty.
                        if (message.isNotEmpty()) event(ShowMessage(message, iconRes = R.drawable.ic_ok))
                    }
                } else {
                    event(ShowMessageRes(R.string.bad_request))
                }
            }
        }
    }

    fun onEditClick(advert: AdvertResponse.Advert) {
        // Only an explicit true takes the loan dialog path. A null value opens the editor.
        if (advert.isCfIcs == true) {
            event(ShowAdOffersLoanDialog(advert.id))
        } else {
            event(ShowPostAdFragment(advert.id))
        }
    }

    fun onSellWithJijiAgentClick(advert: AdvertResponse.Advert) {
        // Does nothing when the advert has no auction info. The API call takes the auction id, not
        // the advert id.
        advert.auctionInfo?.let { auctionInfo ->
            eventsManager.log(RegularEvents.AuctionSellWithAgentClicked(advert.id))
            _viewState.update { it.copy(Loading.BLOCKING, BaseViewModel.Error.NONE) }
            api.sellAuctionAdWithJijiAgent(auctionInfo.id) { response ->
                _viewState.update { it.copy(loading = Loading.NONE) }
                if (checkResponseSuccess(response)) {
                    if (response.result.isSuccess) {
                        // The status and the emptied actions are set on the cached ad object. The
                        // dialog and the redraw happen only if the ad is still in the cache.
                        adverts.firstOrNull { it.id == advert.id }?.let {
                            it.status = "sell_jiji_agent"
                            it.actions = emptyList()
                            globalScreenViewsTracker.trackPopupView("ManagerWillCallYou")
                            event(ShowAuctionOkDialog(R.drawable.im_request_call, R.string.my_ads_great_choice, R.string.my_ads_great_choice_message))
                            showItems()
                        }
                    } else {
                        event(ShowMessageRes(R.string.bad_request))
                    }
                }
            }
        }
    }

    fun onAcceptBidClick(advert: AdvertResponse.Advert) {
        eventsManager.log(RegularEvents.AuctionAcceptBidClicked(advert.id))
        event(ShowConfirmAcceptBidDialog(advert))
    }

    fun onConfirmAcceptBidClick(advert: AdvertResponse.Advert) {
        advert.auctionInfo?.let { auctionInfo ->
            eventsManager.log(RegularEvents.AuctionAcceptBidConfirmed(advert.id))
            _viewState.update { it.copy(Loading.BLOCKING, BaseViewModel.Error.NONE) }
            api.acceptAuctionBid(auctionInfo.id) { response ->
                _viewState.update { it.copy(loading = Loading.NONE) }
                if (checkResponseSuccess(response)) {
                    if (response.result.isSuccess) {
                        // Mutates the passed advert and its auction info directly before
                        // redrawing. The dialog's title argument is the max bid, or empty if there
                        // is none.
                        auctionInfo.isAccepted = true
                        advert.actions = emptyList()
                        globalScreenViewsTracker.trackPopupView("ManagerWillCallYou")
                        event(ShowAuctionOkDialog(R.drawable.im_bid_accepted, R.string.my_ads_congratulations_title, R.string.my_ads_congratulation_message, auctionInfo.maxBid ?: ""))
                        showItems()
                    } else {
                        event(ShowMessageRes(R.string.bad_request))
                    }
                }
            }
        }
    }

    fun onDenyBidClick(advert: AdvertResponse.Advert) {
        eventsManager.log(RegularEvents.AuctionDenyBidsClicked(advert.id))
        event(ShowConfirmDenyBidDialog(advert))
    }

    /**
     * Confirming a denial makes no API call here. It only opens the deny-method chooser, the same
     * dialog a finished auction without bids opens.
     */
    fun onConfirmDenyBidClick(advert: AdvertResponse.Advert) {
        eventsManager.log(RegularEvents.AuctionDenyBidsConfirmed(advert.id))
        event(ShowChooseDenyMethodDialog(advert))
    }

    fun onPostAsRegularClick(advert: AdvertResponse.Advert) {
        advert.auctionInfo?.let { auctionInfo ->
            eventsManager.log(RegularEvents.AuctionConvertToRegularAdClicked(advert.id))
            _viewState.update { it.copy(Loading.BLOCKING, BaseViewModel.Error.NONE) }
            api.convertAuctionToRegularAd(auctionInfo.id) { response ->
                _viewState.update { it.copy(loading = Loading.NONE) }
                if (checkResponseSuccess(response)) {
                    if (response.result.isSuccess) {
                        // The converted ad is dropped from the cached list and opened in the
                        // advert screen.
                        adverts = adverts.filter { it.id != advert.id }
                        val position = adverts.indexOfFirst { it.id == advert.id }
                        event(ShowAdvertFragment(advert.id, position))
                    } else {
                        event(ShowMessageRes(R.string.bad_request))
                    }
                }
            }
        }
    }

    fun onCloseAdClick(advert: AdvertResponse.Advert) {
        // Logs through the app-wide events manager, then follows the same path as a confirmed
        // close, including moving the count to closed.
        JijiApp.app().eventsManager.log(RegularEvents.AuctionDenyStopSelling(advert.id))
        onConfirmCloseAdClick(advert)
    }

    fun onPublishClick(advert: AdvertResponse.Advert) {
        // A draft reason of type inspection_booking needs an extra confirmation first.
        // onConfirmPostInspectionAd then publishes.
        advert.draftReason?.let {
            if (it.type == "inspection_booking") {
                event(ShowConfirmPostInspectionAdDialog(advert))
                return
            }
        }
        advertPublish(advert)
    }

    fun onConfirmPostInspectionAd(advert: AdvertResponse.Advert) {
        advertPublish(advert)
    }

    /**
     * Has three failure routes. useTop true offers top-and-publish, a non-empty packagesOrder
     * opens the picker with the server's packages and messages, and anything else shows bad
     * request. On success, the ad's count moves from the current tab to reviewing.
     */
    private fun advertPublish(advert: AdvertResponse.Advert) {
        _viewState.update { it.copy(Loading.BLOCKING, BaseViewModel.Error.NONE) }
        api.advertPublish(advert.id) { response ->
            _viewState.update { it.copy(loading = Loading.NONE) }
            if (checkResponseSuccess(response)) {
                if (response.result.isSuccess) {
                    adverts = adverts.filter { it.id != advert.id }
                    val newTabs = HashMap(tabs)
                    newTabs[selectedTab] = (newTabs[selectedTab] ?: 0) - 1
                    newTabs[TAB_REVIEWING] = (newTabs[TAB_REVIEWING] ?: 0) + 1
                    tabs = newTabs
                    showItems()
                    event(ShowMessageRes(R.string.ad_published, iconRes = R.drawable.ic_ok))
                } else if (response.result.useTop == true) {
                    event(ShowTopAndPublishDialog(advert.id))
                } else if (!response.result.packagesOrder.isNullOrEmpty()) {
                    showBuyPremiumFragment(PickerOrigin.PUBLISH_DRAFT, advert.id.toInt(), response.result.packages, response.result.packagesOrder, response.result.messages)
                } else {
                    event(ShowMessageRes(R.string.bad_request))
                }
            }
        }
    }

    /**
     * Uses the same outcome branches as publishing. On success the count moves to active, and an
     * offer to use a top may follow.
     */
    fun onReactivateClick(advert: AdvertResponse.Advert) {
        _viewState.update { it.copy(Loading.BLOCKING, BaseViewModel.Error.NONE) }
        api.advertReactivate(advert.id) { response ->
            _viewState.update { it.copy(loading = Loading.NONE) }
            if (checkResponseSuccess(response)) {
                if (response.result.isSuccess) {
                    adverts = adverts.filter { it.id != advert.id }
                    val newTabs = HashMap(tabs)
                    newTabs[selectedTab] = (newTabs[selectedTab] ?: 0) - 1
                    newTabs[TAB_ACTIVE] = (newTabs[TAB_ACTIVE] ?: 0) + 1
                    tabs = newTabs
                    showItems()
                    event(ShowMessageRes(R.string.ad_reactivated, iconRes = R.drawable.ic_ok))
                    suggestUseTop(advert.id, ShowUseTopDialog(advert.id))
                } else if (response.result.useTop == true) {
                    event(ShowReactivateAndTopDialog(advert.id))
                } else if (!response.result.packagesOrder.isNullOrEmpty()) {
                    showBuyPremiumFragment(PickerOrigin.PAID_RENEW, advert.id.toInt(), response.result.packages, response.result.packagesOrder, response.result.messages)
                } else {
                    event(ShowMessageRes(R.string.bad_request))
                }
            }
        }
    }

    /**
     * Renewal removes the ad from the list but leaves the tab counts unchanged.
     */
    fun onRenewClick(advert: AdvertResponse.Advert) {
        _viewState.update { it.copy(Loading.BLOCKING, BaseViewModel.Error.NONE) }
        api.advertRenew(advert.id) { response ->
            _viewState.update { it.copy(loading = Loading.NONE) }
            if (checkResponseSuccess(response)) {
                if (response.result.isSuccess) {
                    adverts = adverts.filter { it.id != advert.id }
                    showItems()
                    event(ShowMessageRes(R.string.ad_renewed, iconRes = R.drawable.ic_ok))
                    suggestUseTop(advert.id, ShowUseTopDialog(advert.id))
                } else if (response.result.useTop == true) {
                    event(ShowRenewAndTopDialog(advert.id))
                } else if (!response.result.packagesOrder.isNullOrEmpty()) {
                    showBuyPremiumFragment(PickerOrigin.PAID_RENEW, advert.id.toInt(), response.result.packages, response.result.packagesOrder, response.result.messages)
                } else {
                    event(ShowMessageRes(R.string.bad_request))
                }
            }
        }
    }

    /**
     * Sends the extra check-top request only when both the hint preference and the premium
     * services config allow it. The follow-up event is emitted only if the server says a top can
     * be activated; failures stay silent.
     */
    private fun suggestUseTop(advertId: Long, followUpEvent: Event) {
        if (hintsPrefs.shouldShowTopPromoOnRenew() && configProvider.prefs.isPremiumServicesEnabled) {
            _viewState.update { it.copy(Loading.BLOCKING, BaseViewModel.Error.NONE) }
            api.profileCheckTop(advertId) { response ->
                _viewState.update { it.copy(loading = Loading.NONE) }
                if (checkResponseSuccess(response) && response.result.isSuccess && response.result.canActivate) {
                    event(followUpEvent)
                }
            }
        }
    }

    /**
     * Opens the premium picker with payment required. Packages, their order and messages are
     * passed as Gson JSON strings, or null when absent.
     */
    private fun showBuyPremiumFragment(pickerOrigin: PickerOrigin, advertId: Int, packages: Map<String, Package>? = null, packagesOrder: List<String>? = null, messages: Map<String, String>? = null) {
        // This local page is the return request to this screen on the current tab, and it shadows
        // the paging counter.
        val page = RequestBuilder.makeUserAds().apply { addArgument(ARG_SELECTED_TAB, selectedTab) }
        event(OpenPage(RequestBuilder.makePremiumPicker(pickerOrigin, advertId, page).apply {
            addArgument("ARG_JSON_PACKAGES", packages?.let { gsonProvider.gson.toJson(packages, Map::class.java) })
            addArgument("ARG_JSON_PACKAGES_ORDER", packagesOrder?.let { gsonProvider.gson.toJson(packagesOrder, List::class.java) })
            addArgument("ARG_MESSAGES", messages?.let { gsonProvider.gson.toJson(messages, Map::class.java) })
            addArgument("ARG_PAYMENT_REQUIRED", "true")
        }))
    }

    fun onMoveBoosterClick(advert: AdvertResponse.Advert) {
        // Converts the advert into an AdEditableItem through a Gson round trip via JSON, so only
        // fields with matching names carry over. A parse error is logged, and null goes on to
        // jsonify.
        val advertJson = gsonProvider.gson.toJson(advert, AdvertResponse.Advert::class.java)

        val editableItem: AdEditableItem? =
            advertJson?.let {
                try {
                    gsonProvider.gson.fromJson(it, AdEditableItem::class.java)
                } catch (e: JsonParseException) {
                    Timber.e(e)
                    null
                }
            }

        val request = RequestBuilder.makeMoveBoosterAds(Parsers.forEditableAdItem().jsonify(editableItem))
        event(OpenPage(request))
    }

    fun onSeeOriginalClick(advert: AdvertResponse.Advert) {
        // Opens the ad referenced by originalId. Its index is -1 unless that ad is also in the
        // cached list. Nothing happens without an originalId.
        advert.originalId?.let { advertId ->
            event(ShowAdvertFragment(advertId, adverts.indexOfFirst { it.id == advertId }))
        }
    }

    /**
     * Restarts paging with the current tab, category and query kept. The item list empties at
     * once, and because the cache is empty, the next load shows a blocking loader.
     */
    fun onRefresh() {
        clear()
        _uiState.updateAndGet { it.copy(items = emptyList()) }
        reload()
    }

}
