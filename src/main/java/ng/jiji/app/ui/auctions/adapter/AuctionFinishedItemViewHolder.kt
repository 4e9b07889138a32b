/*
 * Fills one finished-auction row with its title and image, a result line whose text and color
 * depend on whether the user's bid is highest, and a click that passes the auction to the
 * Listener. The result line is set or cleared on every bind.
 */
package ng.jiji.app.ui.auctions.adapter

import android.view.View
import ng.jiji.app.R
import ng.jiji.app.databinding.ItemAuctionFinishedBinding
import ng.jiji.app.ui.auctions.Auction
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.app.utils.loadImage
import ng.jiji.app.views.extensions_view.setTextColorRes

class AuctionFinishedItemViewHolder(
    view: View,
    private val listener: Listener,
) : ItemViewHolder<AuctionsItem.AuctionCompact>(view) {

    val binding = ItemAuctionFinishedBinding.bind(view)

    override fun onBind(item: AuctionsItem.AuctionCompact) {

        binding.tvAdTitle.text = item.auction.title
        binding.ivAuctionImage.loadImage(item.auction.image)

        // The result line is shown only when the user has bid on this auction
        if (item.auction.bid?.isUserBid == true) {
            // bid can be read without a null check here because the condition above is true only
            // when bid is non-null.
            if (item.auction.bid.maxBid.isMy) {
                binding.tvAuctionResult.setText(R.string.auction_your_bid_is_highest)
                binding.tvAuctionResult.setTextColorRes(R.color.green50)
            } else {
                binding.tvAuctionResult.setText(R.string.auction_someone_outbid_you)
                binding.tvAuctionResult.setTextColorRes(R.color.text)
            }
            binding.tvAuctionResult.visibility = View.VISIBLE
        } else {
            // Rows are recycled, so clearing and hiding here keeps an earlier row's result from
            // showing for an auction with no user bid.
            binding.tvAuctionResult.text = null
            binding.tvAuctionResult.visibility = View.GONE
        }

        // The click handler is replaced on each bind, so a recycled row reports the auction it
        // currently shows.
        binding.vAuction.setOnClick {
            listener.onAuctionClick(item.auction)
        }
    }

    interface Listener {
        fun onAuctionClick(auction: Auction)
    }
}
