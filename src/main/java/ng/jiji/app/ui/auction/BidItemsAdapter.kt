/*
 * Displays auction bids as list rows, one per bid. The adapter uses the bid layout resource as the
 * view type, creates its view holder for that type and passes every other type to the base class.
 * The holder fills in bidder, amount and time. It highlights the user's own bids in bold with a
 * green amount.
 */
package ng.jiji.app.ui.auction

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible

import ng.jiji.app.R
import ng.jiji.app.databinding.ItemAuctionBidBinding
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.inflateAsChild
import ng.jiji.app.views.extensions_view.bold
import ng.jiji.app.views.extensions_view.normal
import ng.jiji.app.views.extensions_view.setTextColorRes

class BidItemsAdapter : ItemsListAdapter() {

    class ViewHolder(view: View) : ItemViewHolder<AuctionItem.BidItem>(view) {

        val binding = ItemAuctionBidBinding.bind(view)

        /**
         * Both branches set the same views, bold or normal and green or default text colour. This
         * way a holder reused for another bid never keeps the previous row's styling.
         */
        override fun onBind(item: AuctionItem.BidItem) {
            item.bid.let { bid ->
                binding.tvBidder.text = bid.user
                binding.tvBidAmount.text = bid.amount
                binding.tvBidTime.text = bid.time
                if (bid.my) {
                    binding.tvBidTitle.bold()
                    binding.tvBidder.bold()
                    binding.tvBidAmount.bold()
                    binding.tvBidAmount.setTextColorRes(R.color.green50)
                    binding.tvBidAmountLabel.bold()
                    binding.tvBidTime.bold()
                    binding.tvBidTimeLabel.bold()
                } else {
                    binding.tvBidTitle.normal()
                    binding.tvBidder.normal()
                    binding.tvBidAmount.normal()
                    binding.tvBidAmount.setTextColorRes(R.color.text)
                    binding.tvBidAmountLabel.normal()
                    binding.tvBidTime.normal()
                    binding.tvBidTimeLabel.normal()
                }
            }
            // The splitter flag is worked out when the items are built, so the last bid in the
            // list hides it.
            binding.vSplitter.isVisible = item.showSplitter
        }
    }

    /**
     * View types are layout resource ids, so the requested type is inflated directly as the row's
     * view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        return when (viewType) {
            R.layout.item_auction_bid -> ViewHolder(
                parent.inflateAsChild(viewType)
            )
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
