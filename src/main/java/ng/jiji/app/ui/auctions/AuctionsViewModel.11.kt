package ng.jiji.app.ui.auctions

import ng.jiji.app.api.model.response.AuctionBiddingSettings
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.pickers.select.MultiSelectFilterActivityContract
import ng.jiji.app.ui.adverts.filters.QuickFilterItem
import ng.jiji.app.ui.base.adapter.Item

class AuctionsViewModel : BaseViewModel() {
    //region Events

    /**
     * Events emitted to the screen.
     * Provide enough data to build UI for dialogs or screen transitions.
     */
    data class ShowMultiSelectDialog(
        val item: QuickFilterItem.MultiSelect,
    ) : BaseViewModel.Event

    data class OpenMultiSelectActivity(
        val params: MultiSelectFilterActivityContract.Input,
    ) : BaseViewModel.Event

    data class ShowSortOrderDialog(
        val item: QuickFilterItem.Sort
    ) : BaseViewModel.Event

    /**
     * Filter parameters travel as a single JSON string next to the item.
     */
    data class OpenPriceFilterActivity(
        val item: QuickFilterItem.PriceRange,
        val filterParamsJson: String,
    ) : BaseViewModel.Event

    data class OpenRangeFilterActivity(
        val item: QuickFilterItem.Slider,
        val filterParamsJson: String,
    ) : BaseViewModel.Event

    data class OpenRegionSelection(
        val item: QuickFilterItem.RegionFilter,
    ) : BaseViewModel.Event


    /**
     * Carries the auction and bidding settings together with the result, so the screen can build
     * its result view from this event alone.
     */
    data class ShowBidResults(
        val auction: Auction,
        val settings: AuctionBiddingSettings,
        val bidResult: AuctionBidResult,
    ) : BaseViewModel.Event

    /**
     * The text is nullable, so null is a separate case from an empty string.
     */
    data class ShowToolbarSearchText(
        val text: String?
    ) : BaseViewModel.Event

    data class OpenAuctionFragment(val guid: String) : BaseViewModel.Event

    //endregion


    data class UiState(
        val items: List<Item> = emptyList(),
        val showSubscribed: Boolean? = null,
        val showHowToButton: Boolean = false,
        val showPullToRefresh: Boolean = false,
    )
}
