/*
 * Turns the AuctionsItem rows into views. onCreateViewHolder maps each layout id, which is the
 * row's type, to its holder, and every holder gets the one Listener. That Listener gathers the
 * callbacks of all row kinds, so the host implements a single interface. Any layout not matched
 * here goes to the base adapter. Attach and detach events are passed on to the full-lot holders,
 * so their per-row work follows whether the row is on screen. The nested holders build the tab
 * strip and bind the notify-me block and the empty-query block.
 */
package ng.jiji.app.ui.auctions.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import ng.jiji.app.R
import ng.jiji.app.api.model.response.AuctionTab
import ng.jiji.app.ui.auctions.AuctionTabs
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.inflateAsChild
import ng.jiji.app.pages.base.adapter.state_view.StateViewViewHolder
import ng.jiji.app.ui.base.adapter.Action

/**
 * The auctions list: tabs, the notify-me block, quick filters, lots (full while live, compact once
 * finished) and the empty-result blocks. The view type of each row is its layout.
 */
class AuctionsItemsAdapter(
    private val listener: Listener,
) : ItemsListAdapter() {

    /**
     * The single callback target for all holders; it extends the listeners of the lot,
     * finished-lot, filters and empty-filters holders as well as adding its own methods.
     */
    interface Listener :
        AuctionItemViewHolder.Listener,
        AuctionFinishedItemViewHolder.Listener,
        AuctionsFiltersViewHolder.Listener,
        AuctionsEmptyFiltersItemViewHolder.Listener {
        fun onTabClick(tab: AuctionTab)
        fun onNotifyMeClick()
        fun onSearchOnMarketplaceClick(inCars: Boolean)
        fun onStateAction(action: Action)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> =
        when (viewType) {
            R.layout.item_auctions_tabs -> TabsViewHolder(parent.inflateAsChild(viewType), listener)
            R.layout.item_auctions_notify_me -> NotifyMeViewHolder(parent.inflateAsChild(viewType), listener)
            R.layout.item_auctions_filters -> AuctionsFiltersViewHolder(parent.inflateAsChild(viewType), listener)
            R.layout.item_auction_full -> AuctionItemViewHolder(parent.inflateAsChild(viewType), listener)
            R.layout.item_auction_finished -> AuctionFinishedItemViewHolder(parent.inflateAsChild(viewType), listener)
            R.layout.item_auctions_empty_query -> EmptyQueryViewHolder(parent.inflateAsChild(viewType), listener)
            R.layout.item_auctions_empty_filters -> AuctionsEmptyFiltersItemViewHolder(parent.inflateAsChild(viewType), listener)
            // item_state_view has no AuctionsItem kind; its holder receives onStateAction as a
            // function reference rather than the whole listener.
            R.layout.item_state_view -> StateViewViewHolder(parent.inflateAsChild(viewType), listener::onStateAction)
            else -> super.onCreateViewHolder(parent, viewType)
        }

    /** The lot timers run only while their rows are on screen. */
    override fun onViewAttachedToWindow(holder: ItemViewHolder<*>) {
        // The base adapter is told first; the as? cast yields null for every holder except a full
        // lot, so only those are notified.
        super.onViewAttachedToWindow(holder)
        (holder as? AuctionItemViewHolder)?.onAttachedToWindow()
    }

    /**
     * Mirrors the attach handling, so a full-lot holder is stopped whenever its row leaves the
     * screen.
     */
    override fun onViewDetachedFromWindow(holder: ItemViewHolder<*>) {
        super.onViewDetachedFromWindow(holder)
        (holder as? AuctionItemViewHolder)?.onDetachedFromWindow()
    }

    /**
     * One button per tab with its count; the current one is green, empty ones and all of them
     * during a text search are disabled.
     */
    class TabsViewHolder(view: View, private val listener: Listener) : ItemViewHolder<AuctionsItem.Tabs>(view) {
        private val llTabs: LinearLayout = view.findViewById(R.id.llAuctionTabs)

        override fun onBind(item: AuctionsItem.Tabs) {
            // The strip is rebuilt on every bind because the holder can be reused for a Tabs row
            // with a different list; without removeAllViews the old buttons would pile up.
            llTabs.removeAllViews()
            item.tabs.forEach { tab ->
                val tv = TextView(itemView.context)
                // The title is the localized tab name plus the tab's found count, put together by
                // auction_tab_title; for example, an active tab that found 12 lots shows the
                // active name with 12.
                tv.text = itemView.context.getString(R.string.auction_tab_title, tabTitle(tab.tab.value), tab.tab.found)
                tv.setPadding(24, 12, 24, 12)
                tv.setTextColor(
                    ContextCompat.getColor(itemView.context, if (tab.selected) R.color.green50 else R.color.text_light)
                )
                // A tab is clickable only if both the row and the tab are enabled; a disabled row
                // turns off every tab, whatever each tab's own flag says.
                tv.isEnabled = item.enabled && tab.enabled
                // Passes the AuctionTab itself rather than a position, so the listener learns
                // which tab value was picked.
                tv.setOnClickListener { listener.onTabClick(tab.tab) }
                llTabs.addView(tv)
            }
        }

        /**
         * Maps the tab's server value to a title; any value other than the four known constants
         * gets the waiting title.
         */
        private fun tabTitle(value: String): String = itemView.context.getString(
            when (value) {
                AuctionTabs.ACTIVE -> R.string.auction_tab_active
                AuctionTabs.SOON -> R.string.auction_tab_soon
                AuctionTabs.FINISHED -> R.string.auction_tab_finished
                AuctionTabs.I_BID_AT -> R.string.auction_tab_bid_at
                else -> R.string.auction_tab_waiting
            }
        )
    }

    /**
     * The click handler is set once when the holder is created, since it does not depend on the
     * bound item.
     */
    class NotifyMeViewHolder(view: View, listener: Listener) : ItemViewHolder<AuctionsItem.NotifyMe>(view) {
        private val tvTitle: TextView = view.findViewById(R.id.tvAuctionsNotifyMeTitle)
        private val tvSubtitle: TextView = view.findViewById(R.id.tvAuctionsNotifyMeSubtitle)

        init {
            view.findViewById<View>(R.id.vAuctionsNotifyMe).setOnClickListener { listener.onNotifyMeClick() }
        }

        override fun onBind(item: AuctionsItem.NotifyMe) {
            tvTitle.setText(item.titleRes)
            tvSubtitle.setText(item.subtitleRes)
        }
    }

    class EmptyQueryViewHolder(view: View, listener: Listener) : ItemViewHolder<AuctionsItem.EmptySearchForQuery>(view) {
        private val tvEmpty: TextView = view.findViewById(R.id.tvAuctionsEmptyQuery)

        init {
            // Both buttons share one callback; the flag is true for the inspected-cars search and
            // false for the general marketplace.
            view.findViewById<View>(R.id.bAuctionsSearchMarketplace).setOnClickListener { listener.onSearchOnMarketplaceClick(false) }
            view.findViewById<View>(R.id.bAuctionsSearchInspectedCars).setOnClickListener { listener.onSearchOnMarketplaceClick(true) }
        }

        override fun onBind(item: AuctionsItem.EmptySearchForQuery) {
            // Repeats the user's query inside the no-results message.
            tvEmpty.text = itemView.context.getString(R.string.auction_no_results_for_query, item.query)
        }
    }
}
