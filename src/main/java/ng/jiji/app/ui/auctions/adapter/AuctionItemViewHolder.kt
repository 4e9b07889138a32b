/*
 * Binds one full auction list item to its views and keeps its countdown timer in step with the
 * view's lifecycle. onBind fills the title, image, attribute line, bid counts, highest bid, status
 * badge, bid button, subscription toggle and status label from the Auction and its optional state,
 * and clicks go to the Listener. The timer starts in onBind and again in onAttachedToWindow, and
 * stops in onDetachedFromWindow. timerAuctionInfo remembers the state last given to the timer. The
 * status strings "waiting", "active" and "finished" decide which parts are shown, and a null or
 * other status falls back to the "soon" label.
 */
package ng.jiji.app.ui.auctions.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import ng.jiji.app.R
import ng.jiji.app.databinding.ItemAuctionFullBinding
import ng.jiji.app.ui.auctions.Auction
import ng.jiji.app.ui.auctions.DoubleAttr
import ng.jiji.app.ui.auctions.IntAttr
import ng.jiji.app.ui.auctions.OnTimerFinished
import ng.jiji.app.ui.auctions.StringAttr
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.getColor
import ng.jiji.app.ui.base.adapter.getString
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.app.utils.loadImage
import ng.jiji.imageloader.utils.ImageLoadConfig
import ng.jiji.utils.ext.dpToPx

class AuctionItemViewHolder(
    view: View,
    private val listener: Listener,
) : ItemViewHolder<AuctionsItem.AuctionFull>(view) {

    private val binding = ItemAuctionFullBinding.bind(view)
    /**
     * State last passed to the timer. onBind compares it by equality, so the running timer is
     * stopped only when a rebind brings a different state.
     */
    var timerAuctionInfo: Auction.State? = null

    /**
     * Every callback gets the currently bound Auction. onStatusTimerFinished also gets the status
     * the timer reports when it runs out.
     */
    interface Listener {
        fun onAuctionClick(auction: Auction)
        fun onStatusTimerFinished(auction: Auction, status: String?)
        fun onSubscribeAuctionClick(auction: Auction)
        fun onUnsubscribeAuctionClick(auction: Auction)
        fun onBidClick(auction: Auction)
    }

    init {
        // These handlers are set once and read item at click time, so they act on whatever auction
        // is bound then. They do nothing before the first bind.
        binding.vAuction.setOnClick {
            item?.let { listener.onAuctionClick(it.auction) }
        }
        binding.bBid.setOnClickListener {
            item?.let { listener.onBidClick(it.auction) }
        }
    }

    override fun onBind(item: AuctionsItem.AuctionFull) {
        val auction = item.auction
        val state = auction.state

        binding.tvTitle.text = auction.title

        // With no state the "soon" artwork is the center-cropped placeholder. Otherwise a default
        // image is shown center-inside.
        val imgLoadConfig = if (state == null) {
            ImageLoadConfig.defaultConfig()
                .placeholder(R.drawable.im_soon_auction, ImageView.ScaleType.CENTER_CROP)
        } else {
            ImageLoadConfig.defaultConfig()
                .placeholder(R.drawable.default_no, ImageView.ScaleType.CENTER_INSIDE)
        }
        binding.ivAuctionImage.loadImage(auction.image, imgLoadConfig)

        // Each attribute becomes its value text, followed by a space and the unit when both exist.
        // Other value types give null and are dropped. For example, an IntAttr of 2015 with no
        // unit gives "2015", and a DoubleAttr of 2.5 with unit "L" gives "2.5 L".
        val list = auction.attrs
            .map {
                val value = when (it.value) {
                    is DoubleAttr -> it.value.value.toString()
                    is IntAttr -> it.value.value.toString()
                    is StringAttr -> it.value.value
                    else -> null
                }
                if (value != null && it.unit != null) {
                    "$value ${it.unit}"
                } else {
                    value
                }
            }
            .filterNotNull()

        // The line starts with the region, then the registration region only if it is non-null and
        // differs from the region, then the attribute texts, all joined by " • ". For example,
        // region "Lagos", registration "Lagos" and attrs ["2015"] give "Lagos • 2015".
        binding.tvAttributes.text = listOf(
            auction.region,
            auction.registrationRegion
                .takeIf { it != null && it != auction.region }
        )
            .filterNotNull()
            .plus(list)
            .joinToString(" • ")

        if (state != null) {
            // startTimer is called on every bind with a state. Stopping first only when the state
            // changed lets an unchanged timer carry on.
            if (timerAuctionInfo != state) {
                binding.vTimer.stopTimer()
            }

            binding.vTimer.startTimer(
                state.start,
                state.end,
                state.status,
                auction.guid,
                object : OnTimerFinished {
                    override fun onTimerFinished(guid: String, status: String) {
                        listener.onStatusTimerFinished(auction, status)
                    }
                }
            )
            binding.vTimer.isVisible = true
            binding.ivTimer.isVisible = true
        } else {
            binding.vTimer.stopTimer()
            binding.vTimer.isVisible = false
            binding.ivTimer.isVisible = false
        }
        // This is recorded after both branches, so a null state is remembered too.
        timerAuctionInfo = state

        if (state?.status in setOf("active", "finished")) {
            // A missing bid counts as zero. Zero reads "no bids yet" while active and "no bids"
            // when finished. One uses the singular template and more use the plural, each given
            // the count as text.
            binding.tvBidsCount.text = when (auction.bid?.bidsCount ?: 0) {
                0 -> getString(
                    if (state?.status == "active") R.string.no_bids_yet
                    else R.string.no_bids
                )
                1 -> getString(R.string.bids_count_one_tmpl, auction.bid?.bidsCount.toString())
                else -> getString(R.string.bids_count_tmpl, auction.bid?.bidsCount.toString())
            }
            binding.vBidsCount.isVisible = true

            if (auction.bid?.maxBid != null) {
                binding.vHighestBid.isVisible = true
                binding.tvHighestBid.text = getString(
                    R.string.highest_bid_amount,
                    auction.bid.maxBid.amount
                )
                binding.ivHighestBid.isVisible = true
                if (auction.bid.maxBid.isMy) {
                    binding.vHighestBid.setCardBackgroundColor(getColor(R.color.green10))
                } else {
                    binding.vHighestBid.setCardBackgroundColor(getColor(R.color.grey5))
                }
            } else {
                binding.vHighestBid.isVisible = false
            }

            binding.vWatching.isVisible = false

            // The container shows only if one of its children is visible, which depends on the
            // visibility flags set just above.
            binding.lBids.isVisible = binding.lBids.children.any { it.isVisible }
        } else {
            binding.vBidsCount.isVisible = false
            binding.vHighestBid.isVisible = false
            binding.vWatching.isVisible = false
            binding.lBids.isVisible = false
        }

        // Badge priority: ownership first, then holding the highest bid, then having bid without
        // holding the highest.
        if (auction.isOwner) {
            binding.vBidStatus.isVisible = true
            binding.vBidStatus.setCardBackgroundColor(getColor(R.color.red50))
            binding.tvBidStatus.text = getString(R.string.label_your_car)
        } else if (auction.bid?.maxBid?.isMy == true) {
            binding.vBidStatus.isVisible = true
            binding.vBidStatus.setCardBackgroundColor(getColor(R.color.green50))
            binding.tvBidStatus.text = getString(R.string.auction_your_bid_is_highest)
        } else if (auction.bid?.isUserBid == true) {
            binding.vBidStatus.isVisible = true
            binding.vBidStatus.setCardBackgroundColor(getColor(R.color.red50))
            binding.tvBidStatus.text = getString(R.string.auction_someone_outbid_you)
        } else {
            binding.vBidStatus.isVisible = false
        }

        // The bid button appears only for active auctions the user does not own. It says "new bid"
        // once the user has already bid.
        if (state?.status == "active" && !auction.isOwner) {
            if (auction.bid?.isUserBid == true) {
                binding.bBid.text = getString(R.string.place_new_bid)
            } else {
                binding.bBid.text = getString(R.string.place_a_bid)
            }
            binding.bBid.setTextColor(getColor(R.color.green50))
            binding.bBid.isVisible = true
        } else {
            binding.bBid.isVisible = false
        }

        // The toggle shows for any status other than active or finished, null included. Its click
        // listener is replaced on every bind, so it targets the current auction and its current
        // subscription state.
        if (state?.status in listOf("active", "finished")) {
            binding.vSubscription.isVisible = false
        } else {
            binding.vSubscription.isVisible = true
            if (auction.isSubscribed) {
                binding.tvSubscribe.text = getString(R.string.auction_subscribed)
                binding.ivSubscribe.setImageResource(R.drawable.ic_notify_filled)
                binding.vSubscription.setOnClickListener {
                    listener.onUnsubscribeAuctionClick(auction)
                }
            } else {
                binding.tvSubscribe.text = getString(R.string.auction_notify_me_when_it_s_on)
                binding.ivSubscribe.setImageResource(R.drawable.ic_notify)
                binding.vSubscription.setOnClickListener {
                    listener.onSubscribeAuctionClick(auction)
                }
            }
        }

        // Both branches set colour and padding because a recycled view would otherwise keep the
        // highlighted pill from an earlier item.
        if (item.extended && state?.status == "active") {
            binding.vStatus.setCardBackgroundColor(getColor(R.color.orange5))
            binding.tvStatus.setPadding(
                /* left = */ 8.dpToPx(),
                /* top = */ 2.dpToPx(),
                /* right = */ 8.dpToPx(),
                /* bottom = */ 2.dpToPx(),
            )
        } else {
            binding.vStatus.setCardBackgroundColor(Color.TRANSPARENT)
            binding.tvStatus.setPadding(0)
        }

        // A status outside these three, or a null state, shows the "soon" text. An active auction
        // is prefixed with a flame and says "extra time" when extended.
        binding.tvStatus.text = when (state?.status) {
            "waiting" -> getString(R.string.auction_waiting_status)
            "finished" -> getString(R.string.auction_ended_status)
            "active" -> {
                if (item.extended) {
                    getString(R.string.auction_extra_time_status).let { "🔥 $it" }
                } else {
                    getString(R.string.auction_started_status).let { "🔥 $it" }
                }
            }
            else -> getString(R.string.auction_soon)
        }
    }

    /**
     * Halts the countdown while the view is off screen. onAttachedToWindow restarts it.
     */
    fun onDetachedFromWindow() {
        binding.vTimer.stopTimer()
    }

    /**
     * Does nothing if no item is bound. The timer is restarted without stopping it first, and
     * timerAuctionInfo is reset to the current state so the next onBind with the same state does
     * not stop it.
     */
    fun onAttachedToWindow() {
        val auction = item?.auction ?: return
        val state = auction.state
        timerAuctionInfo = auction.state
        if (state != null) {
            binding.vTimer.startTimer(
                state.start,
                state.end,
                state.status,
                auction.guid,
                object : OnTimerFinished {
                    override fun onTimerFinished(guid: String, status: String) {
                        listener.onStatusTimerFinished(auction, status)
                    }
                }
            )
            binding.vTimer.isVisible = true
            binding.ivTimer.isVisible = true
        } else {
            binding.vTimer.stopTimer()
            binding.vTimer.isVisible = false
            binding.ivTimer.isVisible = false
        }
    }
}
