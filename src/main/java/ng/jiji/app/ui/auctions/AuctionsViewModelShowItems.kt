/*
 * Builds the list of items shown on the auctions screen and writes it into `_uiState`. It first
 * sends two actor messages in turn, one for the auctions and tabs and one for the set of extended
 * auction guids, and waits for each answer. From those answers and the request it adds, in order,
 * the tabs row, an optional notify block, the quick filters, the auction cards, an empty-search or
 * notify item, and a loading/error row. The `subscribed` flag is set from `favoriteId` in the same
 * state update.
 */
package ng.jiji.app.ui.auctions

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update
import ng.jiji.app.R
import ng.jiji.app.api.model.response.AuctionFiltersResponse
import ng.jiji.app.api.model.response.AuctionTab
import ng.jiji.app.fields.FilterIconsProvider
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.adapter.state_view.StateViewItem
import ng.jiji.app.ui.adverts.filters.SearchRequest
import ng.jiji.app.ui.auctions.adapter.AuctionsItem.AuctionCompact
import ng.jiji.app.ui.auctions.adapter.AuctionsItem.AuctionFull
import ng.jiji.app.ui.auctions.adapter.AuctionsItem.EmptySearchForFilters
import ng.jiji.app.ui.auctions.adapter.AuctionsItem.EmptySearchForQuery
import ng.jiji.app.ui.auctions.adapter.AuctionsItem.NotifyMe
import ng.jiji.app.ui.auctions.adapter.AuctionsItem.QuickFilter
import ng.jiji.app.ui.auctions.adapter.AuctionsItem.QuickFilters
import ng.jiji.app.ui.auctions.adapter.AuctionsItem.Tab
import ng.jiji.app.ui.auctions.adapter.AuctionsItem.Tabs
import ng.jiji.app.ui.base.adapter.Item
import ng.jiji.app.utils.Text
import ng.jiji.bl_entities.filters.SortOrder

internal suspend fun AuctionsViewModel.showItemsAndUpdate(
    isTextSearch: Boolean,
    tab: String,
    totalFound: Int?,
    favoriteId: Long?,
    request: SearchRequest,
    filtersResponse: List<AuctionFiltersResponse.Filter>?,
    sorts: List<SortOrder>,
    loading: BaseViewModel.Loading,
    error: BaseViewModel.Error,
    sort: String,
) {
    // Each message carries a CompletableDeferred that the actor completes; awaiting it suspends
    // until the actor has answered, so the second message is only sent after the first result is
    // in.
    val deferred1 = CompletableDeferred<Pair<List<Auction>, List<AuctionTab>>>()
    safeUpdate(AuctionsActor.GetAuctionsAndTabs(deferred1))
    val (auctions, tabs) = deferred1.await()

    val deferred2 = CompletableDeferred<Set<String>>()
    safeUpdate(AuctionsActor.GetExtendedAuctions(deferred2))
    val extendedAuctions = deferred2.await()

    val list = ArrayList<Item>()
    // A tab is marked selected when its value equals `tab` and enabled only when its `found` count
    // is above zero; the last flag on the row is false during a text search.
    list += Tabs(tabs.map { Tab(it, tab == it.value, it.found > 0) }, !isTextSearch)
    // On these tabs the notify block goes above the auctions instead of below them
    val isSoonOrFinished = tab == "soon" || tab == "finished"

    // The notify block needs a known count, at least one tab, no text search, `favoriteId` exactly
    // 0 and no filters; a null `favoriteId` gives null here. A count of 0 picks the no-results
    // strings, any other count picks the notify-me strings.
    val topNotifyMe: NotifyMe? =
        if (totalFound != null && tabs.isNotEmpty() && !isTextSearch) {
            if (favoriteId == 0L && !request.hasFilters()) {
                when (totalFound) {
                    0 -> NotifyMe(isSoonOrFinished, R.string.auctions_no_results_for_filters, R.string.auction_subscribe_similar_text)
                    else -> NotifyMe(isSoonOrFinished, R.string.auction_notify_me_title, R.string.auction_notify_me_subtitle)
                }
            } else null
        } else null

    if (isSoonOrFinished && topNotifyMe != null) list += topNotifyMe

    if (tabs.isNotEmpty()) {
        val quickFilters = ArrayList<QuickFilter>()
        // The region chip is added first whenever tabs exist, even when no region is found for
        // `request.regionId`.
        val region =
            regionsProvider.getRegion(request.regionId)
        quickFilters += QuickFilter(
            "region_id",
            Text(R.string.region_title),
            Text(region?.name),
            null
        )
        filtersResponse
            ?.filter { it.forHeader }
            ?.filter {
                // Dependent select filters without values are shown only once selected
                val hasSubCategories = (it.visualType == "select" || it.visualType == "multiselect") &&
                        it.parentSlug != null &&
                        it.values.isEmpty()
                val selected = request.filters[it.slug] != null
                !hasSubCategories || selected
            }
            ?.map {
                QuickFilter(
                    name = it.slug,
                    label = Text(it.label),
                    value = Text(getFilterDisplayableValue(it)),
                    FilterIconsProvider.getFilterIcon(it.slug)
                )
            }?.let { quickFilters.addAll(it)}

        if (sorts.isNotEmpty()) {
            // An unknown sort slug falls back to the first entry, e.g. sort "x" with sorts [a, b]
            // shows a's title.
            val currentSort: SortOrder =
                sorts.firstOrNull { it.slug == sort } ?: sorts.first()
            quickFilters += QuickFilter(
                "sort",
                Text(currentSort.title),
                Text(currentSort.title),
                R.drawable.ic_sort_18
            )
        }
        list += QuickFilters(quickFilters)
    }

    // On the active tab outside a text search, auctions whose status is "finished" become compact
    // cards; all others are full cards, flagged as extended when their guid is in the set.
    list += auctions.map {
        val isExtended = it.guid in extendedAuctions
        if (tab == "active" && !isTextSearch && it.state?.status == "finished") {
            AuctionCompact(it)
        } else {
            AuctionFull(it, isExtended)
        }
    }

    // On tabs other than soon/finished the notify block goes after the auctions; without one, a
    // zero count shows an empty-search item instead.
    if (topNotifyMe != null && !isSoonOrFinished) {
        list += topNotifyMe
    } else if (totalFound == 0) {
        val searchText = request.text
        if (!searchText.isNullOrEmpty()) {
            // A query with no filters drops the quick filters row before showing the empty-query
            // item.
            if (!request.hasFilters()) {
                val quickFilters = list.firstOrNull { it is QuickFilters }
                if (quickFilters != null) list -= quickFilters
            }
            list += EmptySearchForQuery(searchText)
        } else if (request.hasFilters()) {
            // Only a positive subscription id is passed on, e.g. 0 or -1 become null;
            // `Int.MAX_VALUE` turns subscribing off.
            val subscriptionId =
                request
                    .subscriptionId
                    .takeIf { it > 0 }
                    ?.toLong()
            val canSubscribe = request.subscriptionId != Int.MAX_VALUE
            list += EmptySearchForFilters(subscriptionId, canSubscribe)
        }
    }
    // The state row is added while loading, on error, or while another page URL is pending.
    if (loading != BaseViewModel.Loading.NONE ||
        error != BaseViewModel.Error.NONE ||
        nextUrl != null) {
        list += StateViewItem(loading, error)
    }

    // `subscribed` is null when `favoriteId` is null, true when it is non-zero and false when it
    // is 0.
    _uiState.update {
        it.copy(
            items = list,
            subscribed = favoriteId?.let { it != 0L },
        )
    }
}
