package ng.jiji.app.ui.auctions.adapter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ng.jiji.app.R
import ng.jiji.app.api.model.response.AuctionTab
import ng.jiji.app.ui.auctions.Auction
import ng.jiji.app.ui.base.adapter.Item
import ng.jiji.app.utils.Text

/**
 * Rows of the auctions list; the type of each row is its layout.
 */
sealed class AuctionsItem : Item {

    override val type: Int
        get() = when (this) {
            is Tabs -> R.layout.item_auctions_tabs
            is NotifyMe -> R.layout.item_auctions_notify_me
            is QuickFilters -> R.layout.item_auctions_filters
            is QuickFilter -> R.layout.item_auctions_filter
            is AuctionFull -> R.layout.item_auction_full
            is AuctionCompact -> R.layout.item_auction_finished
            is EmptySearchForQuery -> R.layout.item_auctions_empty_query
            is EmptySearchForFilters -> R.layout.item_auctions_empty_filters
        }

    override fun contentSameAs(other: Item): Boolean = other == this

    /**
     * The tab row; enabled is false during a text search, when the tabs can't be switched.
     */
    data class Tabs(val tabs: List<Tab>, val enabled: Boolean) : AuctionsItem() {
        override fun idSameAs(other: Item): Boolean = other is Tabs
    }

    /**
     * enabled when the tab found at least one lot.
     */
    data class Tab(val tab: AuctionTab, val selected: Boolean, val enabled: Boolean)

    /**
     * The "notify me" block; onTop when it stands above the lots (soon and finished tabs).
     */
    data class NotifyMe(
        val onTop: Boolean,
        @StringRes val titleRes: Int,
        @StringRes val subtitleRes: Int,
    ) : AuctionsItem() {
        override fun idSameAs(other: Item): Boolean = other is NotifyMe
    }

    data class QuickFilters(val filters: List<QuickFilter>) : AuctionsItem() {
        override fun idSameAs(other: Item): Boolean = other is QuickFilters
    }

    /**
     * A filter chip: name is the filter's slug ("region_id" and "sort" for the built-in ones),
     * value the chosen value as shown (no text when nothing is chosen).
     */
    data class QuickFilter(
        val name: String,
        val label: Text,
        val value: Text,
        @DrawableRes val iconRes: Int?,
    ) : AuctionsItem() {
        override fun idSameAs(other: Item): Boolean = other is QuickFilter && other.name == name
    }

    data class AuctionFull(val auction: Auction, val extended: Boolean) : AuctionsItem() {
        override fun idSameAs(other: Item): Boolean = other is AuctionFull && other.auction.guid == auction.guid
    }

    data class AuctionCompact(val auction: Auction) : AuctionsItem() {
        override fun idSameAs(other: Item): Boolean = other is AuctionCompact && other.auction.guid == auction.guid
    }

    data class EmptySearchForQuery(val query: String) : AuctionsItem() {
        override fun idSameAs(other: Item): Boolean = other is EmptySearchForQuery
    }

    /**
     * subscriptionId is the saved search of these filters (null when none); canUnsubscribe is
     * false when subscribing is turned off for this request.
     */
    data class EmptySearchForFilters(val subscriptionId: Long?, val canUnsubscribe: Boolean) : AuctionsItem() {
        override fun idSameAs(other: Item): Boolean = other is EmptySearchForFilters
    }
}
