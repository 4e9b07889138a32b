/*
 * Shows the empty-results row for filtered auctions, with a notify card whose look depends on
 * whether the item carries a subscription id. onBind paints either the subscribe state or the
 * subscribed state. A click handler wired once in init forwards the currently bound item's
 * subscription id and canUnsubscribe flag to the Listener, which decides what to do.
 */
package ng.jiji.app.ui.auctions.adapter

import android.view.View
import ng.jiji.app.R
import ng.jiji.app.databinding.ItemAuctionsEmptyFiltersBinding
import ng.jiji.app.ui.auctions.adapter.AuctionsItem.EmptySearchForFilters
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.getColor
import ng.jiji.app.ui.base.adapter.getColorStateList
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.app.views.extensions_view.setTextColorRes

class AuctionsEmptyFiltersItemViewHolder(
    view: View, private val listener: Listener
) : ItemViewHolder<EmptySearchForFilters>(view) {

    private val binding: ItemAuctionsEmptyFiltersBinding = ItemAuctionsEmptyFiltersBinding.bind(view)

    override fun onBind(item: EmptySearchForFilters) {
        // A null subscriptionId gives the subscribe look; both branches set the same five
        // properties, so a recycled holder never keeps the other state's colours, icon or text.
        if (item.subscriptionId == null) {
            binding.tvNotifyMe.setTextColorRes(R.color.white)
            binding.ivNotifyMe.imageTintList = getColorStateList(R.color.white)
            binding.vNotifyMe.setCardBackgroundColor(getColor(R.color.green50))
            binding.ivNotifyMe.setImageResource(R.drawable.ic_notify)
            binding.tvNotifyMe.setText(R.string.auction_subscribe_similar_button)
        } else {
            binding.tvNotifyMe.setTextColorRes(R.color.green50)
            binding.ivNotifyMe.imageTintList = getColorStateList(R.color.green50)
            binding.vNotifyMe.setCardBackgroundColor(getColor(R.color.white))
            binding.ivNotifyMe.setImageResource(R.drawable.ic_notify_filled)
            binding.tvNotifyMe.setText(R.string.auction_subscribed)
        }
    }

    init {
        // The click reads the holder's item at click time, so it always reports the last bound
        // item; while item is still null a click does nothing.
        binding.vNotifyMe.setOnClick {
            item?.let {
                listener.onSubscribeToFilterResultsClick(it.subscriptionId, it.canUnsubscribe)
            }
        }
    }

    interface Listener {
        fun onSubscribeToFilterResultsClick(subscriptionId: Long?, canUnsubscribe: Boolean)
    }
}
