package ng.jiji.app.ui.auctions

import com.google.gson.JsonParseException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import ng.jiji.analytics.impressions.ListingCTRTracker
import ng.jiji.app.api.JijiApi
import ng.jiji.app.api.model.response.AuctionBiddingSettings
import ng.jiji.app.api.model.response.AuctionFiltersResponse
import ng.jiji.app.api.model.response.FilterValueId
import ng.jiji.app.config.ConfigProvider
import ng.jiji.app.net.retrofit.NetworkResult
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.launch
import ng.jiji.app.provider.GsonProvider
import ng.jiji.app.ui.adverts.filters.SearchRequest
import ng.jiji.bl_entities.filters.SortOrder
import ng.jiji.utils.numbers.NumberRankFormat
import org.json.JSONArray
import timber.log.Timber

class AuctionsViewModel(
    private val api: JijiApi,
    private val gson: GsonProvider,
    private val ctrTracker: ListingCTRTracker,
    private val configProvider: ConfigProvider,
) : BaseViewModel() {

    private var auctionBiddingSettings: AuctionBiddingSettings? = null

    private var nextUrl: String? = null
    private var totalPagesReceived: Int = 0

    private var totalFound: Int? = null

    private var request = SearchRequest()
    private var regionsAdsCounts: Map<Int, Int> = emptyMap()
    private var filters: List<AuctionFiltersResponse.Filter> = emptyList()
    private var tab: String? = null
    private var sorts: List<SortOrder> = emptyList()
    private var favoriteId: Long? = null

    private var isTextSearch = false
    private var searchQueryHistory: List<String> = emptyList()

    /**
     * Does nothing when nextUrl is null, which means there are no more pages to load.
     */
    private suspend fun searchNext(isFirstPage: Boolean) {
        val nextUrl = nextUrl ?: return
        val request = this.request
        // Ask the actor for the auctions loaded so far
        val deferred = CompletableDeferred<Pair<List<Auction>, Int?>>()
        safeUpdate(AuctionsActor.GetAuctionsAndTabs(deferred))
        val (oldList, _) = deferred.await()
        // The id of the last listing loaded so far goes with the request. It is null on an empty
        // list.
        val lastId = oldList.lastOrNull()?.listingId
        when (val result = handleErrors(api.auctionList(nextUrl, lastId))) {
            is NetworkResult.Success -> {
                val searchResult = result.result
                val headers = result.headers

                this.nextUrl = searchResult.nextUrl
                // The counter goes up before items are tagged, so the first page is tagged as page
                // 1.
                this.totalPagesReceived += 1
                if (isFirstPage) {
                    // If the response omits found, the earlier count stays.
                    totalFound = searchResult.found ?: totalFound
                    searchResult.tabs?.also { safeUpdate(AuctionsActor.UpdateTabs(it)) }
                    regionsAdsCounts = searchResult.regions
                        ?.associate {
                            // The "All" region is stored under key 0.
                            when (val regionId = it.id) {
                                is FilterValueId.All -> 0 to it.found
                                is FilterValueId.Id -> regionId.id to it.found
                            }
                        }
                        ?: emptyMap()
                    // Sorts are replaced only when the response includes sortTypes. Otherwise the
                    // old list stays.
                    searchResult.sortTypes?.apply {
                        sorts = map { SortOrder(it.value, it.name) }
                    }
                    val query = request.text
                    // A query enters the history only if it returned results. Any earlier copy is
                    // removed and the query moves to the front.
                    if (!query.isNullOrEmpty() && searchResult.auctions.isNotEmpty()) {
                        searchQueryHistory.toMutableList().apply {
                            remove(query)
                            add(0, query)
                            setSearchQueryHistory(this)
                        }
                    }
                }
                // If the response has no X-Listing-ID header, the previous listing id is kept, so
                // every page carries the same id and the same listItemsHash.
                val listingId = headers["X-Listing-ID"] ?: lastId
                val oldSize = oldList.size
                searchResult.auctions.forEachIndexed { index, item ->
                    item.listingId = listingId
                    item.listItemsHash = listingId.hashCode()
                    // Positions are 1-based and continue across pages. With 20 auctions already
                    // loaded, index 0 of this page gets position 21.
                    item.position = oldSize + index + 1
                    item.page = totalPagesReceived
                }
                safeUpdate(AuctionsActor.NewAuctions(searchResult.auctions))
                listenToAuctionStatusChanges()
            }
            else -> {}
        }
    }

    private fun showItems() {
        // Fields are copied before launching on Default, so the state is built from the values at
        // call time, not from later changes.
        val tab = tab
        val filters = filters
        val request = request
        val sorts = sorts
        val currentSort = request.sort
        val loading = loading
        val error = _viewState.value.error
        val found = totalFound
        val favoriteId = favoriteId
        val isTextSearch = isTextSearch
        initListing()
        launch(Dispatchers.Default) {
            val deferred = CompletableDeferred<Pair<List<Auction>, Int?>>()
            safeUpdate(AuctionsActor.GetAuctionsAndTabs(deferred))
            val (auctions, _) = deferred.await()
            val wrappedFilters = filters.map {
                AuctionFilter(
                    slug = it.slug,
                    name = it.name,
                    selectedValue = getFilterDisplayableValue(it),
                )
            }
            updateState {
                AuctionsPageState(
                    tab = tab,
                    query = request.text,
                    found = found,
                    favoriteId = favoriteId,
                    isTextSearch = isTextSearch,
                    filters = wrappedFilters,
                    sorts = sorts,
                    selectedSort = sorts.firstOrNull { it.slug == currentSort },
                    auctions = auctions,
                    loading = loading,
                    error = error,
                )
            }
        }
    }

    private fun initListing() {
        // A new CTR listing starts only when none is active. Any unfinished one is closed first.
        if (!ctrTracker.isListingInitialized) {
            ctrTracker.finishListing(false)
            ctrTracker.startNewListing(
                "auctions",
                JSONArray().put(JSONArray().put("slug").put("cars")),
            )
        }
    }

    private fun getFilterDisplayableValue(params: AuctionFiltersResponse.Filter): String? {
        when (
            params.visualType
        ) {
            "select" -> {
                val value = request.filters[params.slug] as String?
                if (value == null) return null
                val filter =
                    params.values.firstOrNull { it.name == value } ?: return value
                return filter.title ?: value
            }
            "multiselect" -> {
                val value = request.filters[params.slug] as String?
                if (value == null) return null
                var list: List<String>? = null
                // A multiselect value is either a JSON array string or a single plain value. If
                // parsing fails, the list is null and no label is shown.
                if (value.startsWith("[")) {
                    try {
                        list = gson.gson
                            .fromJson(
                                value,
                                List::class.java,
                            ) as List<String>?
                    } catch (ex: JsonParseException) {
                        Timber.e(ex)
                        list = null
                    }
                } else {
                    list = listOf(value)
                }
                // Names with no matching title are shown raw. Labels are sorted and joined with
                // commas.
                return list
                    ?.map { v ->
                        params.values
                            .firstOrNull { it.name == v }
                            ?.title
                            ?: v
                    }
                    ?.sorted()
                    ?.joinToString(", ")
            }
            "sort_order" -> {
                return sorts
                    .firstOrNull { it.slug == request.sort }
                    ?.title
            }
            "slider" -> {
                // If the range gives no slugs, "<slug>__min" and "<slug>__max" are used.
                val minSlug = params.range?.min?.slug ?: "${params.slug}__min"
                val maxSlug = params.range?.max?.slug ?: "${params.slug}__max"
                val min = request.filters[minSlug] as String?
                val minNum = min?.toLongOrNull()
                val max = request.filters[maxSlug] as String?
                val maxNum = max?.toLongOrNull()
                if (minNum == null && maxNum == null) return null
                // Both values are non-null here, since both-null returned above. A min of 5 and a
                // max of 5 show as "5".
                if (minNum == maxNum) return "$minNum"
                if (maxNum == null) return "> $minNum"
                if (minNum == null) return "< $maxNum "
                return "$minNum - $maxNum"
            }
            "price_range" -> {
                // A price of zero or less counts as unset.
                val min = request.priceMin.takeIf { it > 0 }
                val max = request.priceMax.takeIf { it > 0 }
                val currency = configProvider.prefs.currencySymbol
                if (min == null && max == null) return null
                // With no currency symbol configured, the bare range is shown.
                if (currency == null) return NumberRankFormat.formatRange(min, max)
                return "$currency ${NumberRankFormat.formatRange(min, max)}"
            }
        }

        return null
    }

    fun onAuctionClick(auction: Auction) {
        ctrTracker.trackAdClick(auction)

        if (auction.isOwner) {
            // A click on an owned auction does nothing until the bidding settings have loaded.
            val settings = auctionBiddingSettings ?: return
            event(ShowAuctionBidDialog(auction, settings))
        } else if (auction.state == null) {
            event(ShowSoonAuctionDialog(auction))
        } else {
            event(OpenAuctionFragment(auction.guid))
        }
    }
}
