/*
 * Renders an auction's detail screen as a RecyclerView list, where each view type is a layout
 * resource mapped to a nested view holder: photo gallery, bidding state, attributes, feature
 * groups, feature photos, comments and a subscribe-to-similar button. A single Listener, which
 * combines every holder's callback interface, is handed to the holders that report user actions,
 * so those actions leave the list through one object. Holders write UI state back into the bound
 * AuctionItem objects: the selected photo index and list, expanded flags, and the bid-history
 * toggle. That lets the state survive rebinding. The adapter also forwards attach and recycle
 * events to the bid holder so its timers follow the row's lifecycle.
 */
package ng.jiji.app.ui.auction

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.roundToInt
import ng.jiji.app.R
import ng.jiji.app.api.model.response.AdFeatureGroup
import ng.jiji.app.api.model.response.AdFeatureImage
import ng.jiji.app.api.model.response.AttrValue
import ng.jiji.app.api.model.response.AuctionDetails
import ng.jiji.app.api.model.response.BidsInfo
import ng.jiji.app.databinding.ItemAuctionAttrBinding
import ng.jiji.app.databinding.ItemAuctionAttrsBinding
import ng.jiji.app.databinding.ItemAuctionBidsInfoBinding
import ng.jiji.app.databinding.ItemAuctionCommentsBinding
import ng.jiji.app.databinding.ItemAuctionFeaturesBinding
import ng.jiji.app.databinding.ItemAuctionMainInfoBinding
import ng.jiji.app.databinding.ItemAuctionPhotosBinding
import ng.jiji.app.databinding.ItemAuctionSubscribeToSimilarsBinding
import ng.jiji.app.ui.auctions.Auction
import ng.jiji.app.ui.auctions.OnAuctionBidListener
import ng.jiji.app.ui.auctions.OnTimerFinished
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.getColor
import ng.jiji.app.ui.base.adapter.getString
import ng.jiji.app.ui.base.adapter.inflateAsChild
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.app.utils.loadImage
import ng.jiji.app.views.gallery.ImageGalleryAdapter
import ng.jiji.utils.ext.dpToPx

/**
 * The listener is passed into the main info, bid, features, feature photos and subscribe holders;
 * the attribute and comment holders take none.
 */
class AuctionItemsAdapter(
    val listener: Listener,
) : ItemsListAdapter() {
    /**
     * One implementation of this interface satisfies every holder callback, so the screen hosting
     * the list only has to supply a single object.
     */
    interface Listener : MainInfoViewHolder.Listener,
            BidItemViewHolder.Listener,
            FeatureGroupsAdapter.Listener,
            FeaturePhotosViewHolder.Listener,
            SubscribeToSimilarsItemViewHolder.Listener

    /**
     * The view type is the layout resource id itself. Each known layout picks its holder, and any
     * other id is handed to the base adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        // The view is inflated before the branch, so every holder receives an already inflated
        // layout that matches its binding class.
        val view = parent.inflateAsChild(viewType, false)
        return when (viewType) {
            R.layout.item_auction_main_info -> MainInfoViewHolder(view, listener)
            R.layout.item_auction_bids_info -> BidItemViewHolder(view, listener)
            R.layout.item_auction_attrs -> AttributesViewHolder(view)
            R.layout.item_auction_features -> FeaturesViewHolder(view, listener)
            R.layout.item_auction_comments -> CommentsViewHolder(view)
            R.layout.item_auction_photos -> FeaturePhotosViewHolder(view, listener)
            R.layout.item_auction_subscribe_to_similars -> SubscribeToSimilarsItemViewHolder(view, listener)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * A recycled bid row stops the bid view's timer and forgets its tracked state, so a reused
     * holder restarts from scratch.
     */
    override fun onViewRecycled(holder: ItemViewHolder<*>) {
        super.onViewRecycled(holder)
        if (holder is BidItemViewHolder) {
            holder.onDetachedFromWindow()
        }
    }

    /**
     * When a bid row comes back on screen, its countdown is restarted from the currently bound
     * item.
     */
    override fun onViewAttachedToWindow(holder: ItemViewHolder<*>) {
        super.onViewAttachedToWindow(holder)
        if (holder is BidItemViewHolder) {
            holder.onAttachedToWindow()
        }
    }

    /**
     * Shows the title, a swipeable big photo gallery and a horizontal thumbnail strip kept in sync
     * through the item's selectedIndex, plus the lot number and a five-star grade.
     */
    class MainInfoViewHolder(
        view: View,
        private val listener: Listener,
    ) : ItemViewHolder<AuctionItem.MainInfo>(view) {
        /**
         * Set after the first bind builds the gallery and thumbnails, so later binds of the same
         * holder only resync the selection instead of recreating the pager adapter.
         */
        private var photosLoaded = false // already loaded
        private val binding = ItemAuctionMainInfoBinding.bind(view)

        interface Listener {
            fun photoClicked(photo: AuctionDetails.Image)
        }

        /**
         * Wires the thumbnail strip, the next and previous arrows, and the pager callback once per
         * holder. All of them go through setPhotoSelected, so the pager and the strip agree on one
         * selected photo.
         */
        init {
            binding.thumbsRecyclerView.layoutManager =
                LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
            binding.thumbsRecyclerView.adapter = PhotoThumbItemsAdapter { image ->
                showBigImage(image)
            }
            // Wraps forward: with 5 photos and index 4 selected, (4 + 1) % 5 = 0 picks the first
            // photo. With nothing selected it starts at the first photo, and with no photos it
            // does nothing.
            binding.nextThumb.setOnClickListener {
                val item = item ?: return@setOnClickListener
                val image = if (item.selectedIndex >= 0) {
                    item.photos[(item.selectedIndex + 1) % item.photos.size]
                } else item.photos.firstOrNull() ?: return@setOnClickListener
                showBigImage(image)
            }
            // Wraps backward without a negative modulo: with 5 photos and index 0 selected, (0 + 5
            // - 1) % 5 = 4 picks the last photo. With nothing selected it jumps to the last photo.
            binding.prevThumb.setOnClickListener {
                val item = item ?: return@setOnClickListener
                val image = if (item.selectedIndex >= 0) {
                    item.photos[
                            (item.selectedIndex + item.photos.size - 1) % item.photos.size
                    ]
                } else item.photos.lastOrNull() ?: return@setOnClickListener
                showBigImage(image)
            }
            // Placeholder with no images, so the pager has an adapter and the click callback
            // exists before the first bind swaps in the real photo URLs.
            val galleryAdapter = ImageGalleryAdapter(emptyList(), null) { _ -> onImageClick() }
            binding.gallery.adapter = galleryAdapter
            // Swipes in the big gallery push the selection to the thumbnail strip. The big pager
            // is not scrolled again here, because it already shows the page.
            binding.gallery.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    val adapter = binding.gallery.adapter as? ImageGalleryAdapter ?: return
                    val i = adapter.getImageIndex(position)
                    val item = item ?: return
                    // The gallery's image index is reduced modulo the photo count before lookup,
                    // keeping it within the item's photo list.
                    val selectedPhoto = item.photos[i % item.photos.size]
                    // both views should highlight the same photo
                    if (setPhotoSelected(selectedPhoto)) {
                        showSelectedThumb()
                    }
                }
            })
        }

        /**
         * Opens the currently selected photo through the listener. Nothing happens when no photo
         * is selected (index -1 or out of range).
         */
        private fun onImageClick() {
            val item = item ?: return
            val selectedPhoto = item.photos.getOrNull(item.selectedIndex) ?: return
            listener.photoClicked(selectedPhoto.image)
        }

        /**
         * Returns true only when the selection actually moved, so callers skip scrolling and list
         * resubmission on repeated taps of the same photo.
         */
        private fun setPhotoSelected(selectedPhoto: AuctionItem.AuctionImage): Boolean {
            var selectionChanged = false
            val item = item ?: return false
            // indexOf uses equality, so a photo not found leaves selectedIndex at -1, which the
            // other methods treat as no selection.
            val i = item.photos.indexOf(selectedPhoto)
            if (item.selectedIndex != i) {
                item.selectedIndex = i
                selectionChanged = true
                // Rebuilds the list so exactly the matching photo has selected set. Unchanged
                // photos keep their instance, while changed ones are copied, giving the thumbnail
                // adapter a new list to diff.
                item.photos = item.photos.map { image ->
                    val shouldSelect = image == selectedPhoto
                    if (image.selected != shouldSelect) image.copy(selected = shouldSelect) else image
                }
            }
            return selectionChanged
        }

        /**
         * Used by thumbnail taps and the arrows: moves the big pager to the new photo and then
         * refreshes the strip.
         */
        private fun showBigImage(image: AuctionItem.AuctionImage) {
            if (setPhotoSelected(image)) {
                scrollToSelectedBigPhoto()
                showSelectedThumb()
            }
        }

        /**
         * The gallery is built once per holder. The selection, the arrows, the lot label and the
         * grade stars are refreshed on every bind.
         */
        override fun onBind(item: AuctionItem.MainInfo) {
            val ad = item.ad

            binding.titleView.text = ad.title

            // First bind only: it creates the real gallery adapter from the ad's photo URLs and
            // submits the item's photo list to the thumbnails.
            if (photosLoaded.not()) {
                val images = ad.photos.map { it.url }
                val galleryAdapter = ImageGalleryAdapter(images, null) { _ -> onImageClick() }
                // The position is set both before and after the adapter is assigned; the second
                // call applies image 0's pager position to the new adapter.
                binding.gallery.setCurrentItem(galleryAdapter.getAdapterPosition(0), false)
                binding.gallery.adapter = galleryAdapter
                binding.gallery.setCurrentItem(galleryAdapter.getAdapterPosition(0), false)
                (binding.thumbsRecyclerView.adapter as? PhotoThumbItemsAdapter)?.submitList(item.photos)
                photosLoaded = true
            } else {
                // On later binds the thumbnails are resubmitted from the item's own photo list,
                // which carries the selected flags written by setPhotoSelected.
                showSelectedThumb()
            }

            // always scroll to selected photo
            scrollToSelectedBigPhoto()

            // The arrows appear only when the ad has photos; their handlers also return early on
            // an empty list.
            binding.prevThumb.isVisible = ad.photos.isNotEmpty()
            binding.nextThumb.isVisible = ad.photos.isNotEmpty()

            binding.lotLabel.text = binding.lotLabel.resources.getString(R.string.lot_number, ad.lot)
            binding.lotLabel.isVisible = true

            binding.gradeViews.isVisible = true
            binding.gradeBadgeLabel.text = ad.grade.uppercase()
            // Grades A to E map to 5 to 1 filled stars, compared case-insensitively. Any other
            // grade gives 0 stars and dims the grade block to half opacity.
            val stars = when (ad.grade.uppercase()) {
                "A" -> 5
                "B" -> 4
                "C" -> 3
                "D" -> 2
                "E" -> 1
                else -> binding.gradeViews.run {
                    alpha = 0.5f; 0
                }
            }

            // Fills stars by position: grade "C" gives stars = 3, so indices 0, 1 and 2 get the
            // filled drawable and indices 3 and 4 the outline.
            listOf(
                binding.star1Icon,
                binding.star2Icon,
                binding.star3Icon,
                binding.star4Icon,
                binding.star5Icon
            ).forEachIndexed { index, imageView ->
                if (index < stars) {
                    imageView.setImageResource(R.drawable.ic_star_filled)
                } else {
                    imageView.setImageResource(R.drawable.ic_star)
                }
            }
        }

        /**
         * Always resubmits the photo list so selected flags reach the strip. The counter label and
         * the scroll change only for an index inside 0 until the photo count.
         */
        private fun showSelectedThumb() {
            val item = item ?: return
            val thumbsAdapter = binding.thumbsRecyclerView.adapter as? PhotoThumbItemsAdapter
            thumbsAdapter?.submitList(item.photos)

            val i = item.selectedIndex.takeIf { it >= 0 && it < item.photos.size } ?: return
            // The label is 1-based: index 2 of 7 photos shows "3/7".
            binding.thumbIndexLabel.text = "%d/%d".format(i + 1, item.photos.size)
            binding.thumbsRecyclerView.smoothScrollToPosition(i)
        }

        /**
         * Moves the big pager to the selected photo and updates the counter label. Nothing happens
         * when nothing is selected or the pager holds some other adapter type.
         */
        private fun scrollToSelectedBigPhoto() {
            val item = item ?: return
            val i = item.selectedIndex.takeIf { it >= 0 } ?: return
            binding.thumbIndexLabel.text = "%d/%d".format(i + 1, item.photos.size)
            val adapter = binding.gallery.adapter as? ImageGalleryAdapter ?: return
            val pos = adapter.getAdapterPosition(i)
            // The page is set only when it differs, so no page change callback fires for a page
            // already shown.
            if (binding.gallery.currentItem != pos) {
                // optimize: do not update and rebind
                binding.gallery.currentItem = pos
            }
        }

    }

    /**
     * A collapsible two-column grid of attributes. Unlike the comment and feature sections, its
     * open or closed state is kept only in the views and is not stored on the item.
     */
    class AttributesViewHolder(view: View) :
        ItemViewHolder<AuctionItem.Attributes>(view) {
        private val binding = ItemAuctionAttrsBinding.bind(view)

        init {
            binding.sectionTitle.setOnClickListener {
                showContent(!binding.sectionTitle.isSelected)
            }
            binding.sectionContent.layoutManager =
                GridLayoutManager(view.context, 2, GridLayoutManager.VERTICAL, false)
            binding.sectionContent.adapter = AttrGridAdapter()
            // The section starts expanded when the holder is created.
            showContent(true)
        }

        private fun showContent(show: Boolean) {
            binding.sectionTitle.isSelected = show
            binding.ivExpand.setImageResource(
                if (show) R.drawable.ic_collapse_16 else R.drawable.ic_expand_16
            )
            binding.sectionContent.isVisible = show
        }

        override fun onBind(item: AuctionItem.Attributes) {
            val adapter = binding.sectionContent.adapter as? AttrGridAdapter
            adapter?.submitList(item.attrs)
        }

        /**
         * Nested list adapter for the grid, where each cell shows one attribute name and its
         * formatted value.
         */
        class AttrGridAdapter : ItemsListAdapter() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
                return when (viewType) {
                    R.layout.item_auction_attr -> AttrItemViewHolder(parent.inflateAsChild(viewType, false))
                    else -> super.onCreateViewHolder(parent, viewType)
                }
            }

            class AttrItemViewHolder(view: View) : ItemViewHolder<AuctionItem.AttributeItem>(view) {
                val binding = ItemAuctionAttrBinding.bind(view)

                override fun onBind(item: AuctionItem.AttributeItem) {
                    binding.name.text = item.attr.name
                    // Turns each attribute value type into text: integers are printed as-is, id
                    // lists are joined with ", ", booleans use the localized yes or no string, and
                    // any other type shows as empty.
                    val text = when (val value = item.attr.value) {
                        is AttrValue.IntValue -> value.value.toString()
                        is AttrValue.StringValue -> value.value
                        is AttrValue.IdList -> value.valuesIds.joinToString(separator = ", ")
                        is AttrValue.BoolValue -> getString(
                            if (value.value) R.string.yes
                            else R.string.no
                        )
                        else -> ""
                    }
                    val unit = item.attr.unit
                    // A unit is appended after a space, so value 120 with unit "km" shows "120
                    // km"; without a unit only the value is shown.
                    binding.value.text = if (unit == null) text else "$text $unit"
                }
            }
        }
    }

    /**
     * Shows the auction status, countdown, bidding controls, market price, win probability and bid
     * history. What is shown is chosen by the status string: "waiting", "active" or anything else.
     */
    class BidItemViewHolder(
        view: View,
        private val listener: Listener,
    ) : ItemViewHolder<AuctionItem.StateInfo>(view) {
        val binding = ItemAuctionBidsInfoBinding.bind(view)

        /**
         * The last state handed to the countdown view. The timer is stopped only when a bind
         * brings a state that differs by equality.
         */
        private var timerAuctionInfo: Auction.State? = null
        /**
         * Uses US symbols so grouping is always a comma: a max bid of 1250000 is shown as
         * "1,250,000" after the currency symbol.
         */
        private val decimalFormat =
            DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.US))

        /**
         * Adds subscription and market-price callbacks to the timer-finished and bid callbacks
         * used by the countdown and the bid view.
         */
        interface Listener : OnTimerFinished, OnAuctionBidListener {
            fun subscribeAuction(guid: String)
            fun unsubscribeAuction(guid: String)
            fun viewCarsClicked(url: String)
        }

        init {
            binding.biddersList.layoutManager =
                LinearLayoutManager(view.context)
            // The bid history list gets its adapter once; fillBidders later submits the item's
            // bids to it.
            binding.biddersList.adapter = BidItemsAdapter()
        }

        /**
         * Resets the views that depend on state first, then applies the layout for the status,
         * then the bidders, error, minimum percent and probability.
         */
        override fun onBind(item: AuctionItem.StateInfo) {
            val state = item.state
            val bidders = item.bidders
            // Hidden on every bind because recycled holders may carry them from another item; only
            // setStartedState shows them again.
            binding.yourBidLabel.isVisible = false
            binding.auctionBid.isVisible = false
            // Extra time on an active auction gets an orange, padded status chip. Every other case
            // clears the colour and padding, because holders are reused.
            if (item.timeExtended && state.status == "active") {
                binding.vStatus.setCardBackgroundColor(getColor(R.color.orange5))
                binding.tvStatus.setPadding(dpToPx(8), dpToPx(2), dpToPx(8), dpToPx(2))
            } else {
                binding.vStatus.setCardBackgroundColor(Color.TRANSPARENT)
                binding.tvStatus.setPadding(0, 0, 0, 0)
            }
            // Known statuses map to localized strings, and active ones get an emoji prefix. Any
            // unknown status is shown uppercased as received.
            binding.tvStatus.text = when (state.status) {
                "waiting" -> getString(R.string.auction_waiting_status)
                "finished" -> getString(R.string.auction_finished_status)
                "active" -> if (item.timeExtended)
                    "\uD83D\uDD25 " + getString(R.string.auction_extra_time_status)
                else "\uD83D\uDD25 " + getString(R.string.auction_started_status)

                else -> state.status.uppercase()
            }

            if (timerAuctionInfo != state) {
                binding.vTimer.stopTimer()
                timerAuctionInfo = state
            }
            // Started on every bind, even when the state is unchanged; the stop step above runs
            // only when the state differs.
            binding.vTimer.startTimer(
                state.start, state.end,
                state.status,
                item.ad.guid,
                listener
            )
            binding.vNotifyMe.isVisible = false

            // "waiting" shows the subscribe control and the time to start, "active" shows the
            // bidding controls, and any other status hides the sections.
            when (state.status) {
                "waiting" -> setWaitingState(
                    item.ad.guid,
                    state,
                    item.isSubscribed,
                    item.ad.priceValuation
                )

                "active" -> setStartedState(item.ad, bidders)
                else -> setFinishedState()
            }

            // This step runs after the status setup, so for statuses other than waiting it makes
            // the bidders section visible again even after setFinishedState hid it.
            if (state.status == "waiting") {
                binding.biddersRootLayout.isVisible = false
            } else {
                binding.biddersRootLayout.isVisible = true
                fillBidders(item, bidders)
            }

            // An error is pushed only when present; a bind with no error does not clear one that
            // was already shown.
            item.bidError?.let { error ->
                binding.auctionBidView.setError(error)
            }

            item.settings.bidPercent?.let {
                binding.auctionBidView.showMinBidPercent(it.roundToInt())
            }

            item.probabilityData?.let { probabilityData ->
                binding.tvProbabilityText.text = probabilityData.text
                probabilityData.color?.let { binding.scProbabilityProgress.setProgressBarColor(it) }
                binding.scProbabilityProgress.setPercent(probabilityData.percent)
                binding.tvProbabilityPercent.text = "${probabilityData.percent}%"
            }
            // The probability row shows only for active auctions with probability data, and this
            // overrides whatever the status setup set.
            binding.llProbability.isVisible =
                item.probabilityData != null && state.status == "active"
        }

        /**
         * With no bids, it shows a "no bids yet" title and removes the click handler, so tapping
         * cannot expand an empty list.
         */
        private fun fillBidders(item: AuctionItem.StateInfo, bidders: BidsInfo) {
            if (bidders.items.isEmpty()) {
                binding.biddersToggle.isVisible = false
                binding.biddersTitle.setText(R.string.no_bids_yet)
                binding.biddersTitle.setOnClickListener(null)
            } else {
                binding.biddersToggle.isVisible = true
                // Tapping reports the new expanded state to the listener and toggles the list
                // locally, reading the current state from the toggle's selected flag.
                binding.biddersTitle.setOnClickListener {
                    val toExpand = !binding.biddersToggle.isSelected
                    listener.onBidHistoryExpanded(item.ad.id, toExpand)
                    expandCollapseBidders(toExpand)
                }
                (binding.biddersList.adapter as? BidItemsAdapter)?.submitList(item.bids)
                binding.biddersTitle.text = getString(
                    R.string.auction_ad_bid_count,
                    bidders.bidders, bidders.bids
                )

                // The expanded state is read from the item, so an open bid history stays open
                // after rebinding.
                expandCollapseBidders(item.biddersExpanded)
            }
        }

        /**
         * Writes the flag back to the bound item, then updates the toggle's selected state, its
         * label and the list's visibility together.
         */
        private fun expandCollapseBidders(show: Boolean) {
            item?.biddersExpanded = show
            binding.biddersToggle.isSelected = show
            binding.biddersToggle.setText(if (show) R.string.hide_bids else R.string.view_bids)
            binding.biddersList.isVisible = show
        }

        /**
         * Active auction: shows the highest bid when there is one and sets up the bid entry view
         * with the current max and the minimum bid.
         */
        private fun setStartedState(
            ad: AuctionDetails,
            bidders: BidsInfo,
        ) {
            binding.auctionBidViewDivider.isVisible = true
            val maxBid = bidders.maxBid
            // A null max bid hands null to the bid view and leaves the highest bid block hidden,
            // as reset in onBind.
            val maxBidValue = if (maxBid != null) {
                binding.auctionBid.isVisible = true
                if (bidders.isMyBidMax) {
                    binding.yourBidLabel.isVisible = true
                }
                val maxBidBigDecimal = BigDecimal(maxBid)
                binding.highestBid.text = getString(R.string.currency_symbol) +
                        decimalFormat.format(maxBid)
                maxBidBigDecimal
            } else null
            binding.auctionBidView.displayBidView(maxBidValue,
                ad.minBid ?: ad.price.minBid, ad.guid, item?.settings)

            val price = ad.price.value
            // The quick bid label follows displaySuggests, shown only when that call returns true
            // for the ad price.
            binding.quickBidLabel.isVisible =
                binding.auctionBidView.displaySuggests(price)
            binding.auctionBidView.listener = listener
            binding.auctionBidView.auctionGuid = ad.guid
            binding.auctionBidView.auctionId = ad.id

            setActiveMarketPriceState(ad.priceValuation)
        }

        /**
         * Pre-start state: there is no divider or quick bid label, and the subscribe control and a
         * countdown to the start are shown.
         */
        private fun setWaitingState(
            guid: String,
            auctionInfo: Auction.State,
            isSubscribed: Boolean,
            priceValuation: AuctionDetails.PriceValuation?
        ) {
            binding.auctionBidViewDivider.isVisible = false
            binding.quickBidLabel.isVisible = false

            binding.vNotifyMe.isVisible = true
            // The click does the opposite of the current state: subscribed unsubscribes, and not
            // subscribed subscribes. Only the subscribed style has no stroke.
            if (isSubscribed) {
                binding.ivNotifyMe.setImageResource(R.drawable.ic_notify_filled)
                binding.tvNotifyMe.setText(R.string.auction_subscribed)
                binding.vNotifyMe.setOnClick {
                    listener.unsubscribeAuction(guid)
                }
                binding.vNotifyMe.strokeWidth = 0
            } else {
                binding.ivNotifyMe.setImageResource(R.drawable.ic_notify)
                binding.tvNotifyMe.setText(R.string.auction_subscribe_similar_button)
                binding.vNotifyMe.setOnClick {
                    listener.subscribeAuction(guid)
                }
                binding.vNotifyMe.strokeWidth = dpToPx(1)
            }

            binding.auctionBidView.showTimerToStart(auctionInfo.start)

            setActiveMarketPriceState(priceValuation)
        }

        private fun setActiveMarketPriceState(priceValuation: AuctionDetails.PriceValuation?) {
            // Shown only when the valuation text is present and not blank; the text is still set
            // with "" when it is missing.
            binding.flMarketPrice.isVisible = priceValuation?.value.isNullOrBlank().not()
            binding.tMarketPriceValue.text =
                getString(R.string.market_price, priceValuation?.value ?: "")
            // The click is wired even when there is no link, and it does nothing while the url is
            // null.
            binding.flMarketPrice.setOnClick {
                val priceValuationUrl = priceValuation?.url
                if (priceValuationUrl != null) {
                    listener.viewCarsClicked(priceValuationUrl)
                }
            }
        }

        /**
         * Hides every block that only applies to waiting or active auctions. Later steps in onBind
         * may show the bidders and probability sections again.
         */
        private fun setFinishedState() {
            binding.vNotifyMe.isVisible = false
            binding.auctionBidViewDivider.isVisible = false
            binding.quickBidLabel.isVisible = false
            binding.auctionBidView.isVisible = false
            binding.biddersRootLayout.isVisible = false
            binding.flMarketPrice.isVisible = false
            binding.llProbability.isVisible = false
        }

        /**
         * Called on recycle: it stops the bid view's timer and clears the tracked state, so the
         * next bind or attach starts fresh.
         */
        fun onDetachedFromWindow() {
            binding.auctionBidView.stopTimer()
            timerAuctionInfo = null
        }

        /**
         * Restarts the countdown from the bound item's state when the row reappears. Nothing
         * happens if no item was bound yet.
         */
        fun onAttachedToWindow() {
            val item = item ?: return
            val auction = item.ad
            val state = item.state
            timerAuctionInfo = state
            binding.vTimer.startTimer(
                state.start, state.end, state.status,
                auction.guid, listener
            )
            binding.vTimer.isVisible = true
        }
    }

    /**
     * A collapsible list of comments whose expanded state is stored on the item, so it survives
     * rebinding.
     */
    class CommentsViewHolder(view: View) :
        ItemViewHolder<AuctionItem.CommentsFeature>(view) {
        private val binding = ItemAuctionCommentsBinding.bind(view)

        init {
            binding.sectionContent.layoutManager = LinearLayoutManager(view.context)
            binding.sectionContent.adapter = FeatureCommentsAdapter()
            binding.sectionTitle.setOnClickListener {
                showContent(!binding.sectionTitle.isSelected)
            }
        }

        override fun onBind(item: AuctionItem.CommentsFeature) {
            binding.sectionTitle.text = item.title
            val adapter = binding.sectionContent.adapter as? FeatureCommentsAdapter
            adapter?.submitList(item.comments)
            // Restores the stored expanded state on each bind instead of resetting it.
            showContent(item.isExpanded)
        }

        /**
         * Records the state on the item before updating the title, the arrow icon and the content
         * visibility.
         */
        private fun showContent(show: Boolean) {
            item?.isExpanded = show
            binding.sectionTitle.isSelected = show
            binding.ivExpand.setImageResource(
                if (show) R.drawable.ic_collapse_16 else R.drawable.ic_expand_16
            )
            binding.sectionContent.isVisible = show
        }
    }

    /**
     * A collapsible section with one large feature photo, a thumbnail strip and a counter. The
     * selection is kept in the item's selectedIndex and photo list.
     */
    class FeaturePhotosViewHolder(
        view: View,
        private val listener: Listener
    ) :
        ItemViewHolder<AuctionItem.PhotosFeature>(view) {
        val binding = ItemAuctionPhotosBinding.bind(view)
        /**
         * Guards the image and thumbnail loading so they run at most once per expand or selection
         * change; it is cleared on every bind and on each new selection.
         */
        private var photosLoaded = false // already loaded

        interface Listener {
            fun featurePhotoClicked(image: AdFeatureImage?, photos: List<AdFeatureImage>?)
        }

        init {
            binding.thumbsRecyclerView.layoutManager =
                LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
            // Tapping a thumbnail selects that photo, which reloads the big image and the strip.
            binding.thumbsRecyclerView.adapter = FeaturePhotosAdapter { image ->
                selectImage(image)
            }
            binding.vHeader.setOnClickListener {
                showContent(!binding.sectionTitle.isSelected)
            }
            // Wraps forward: with 4 photos and index 3 selected, (3 + 1) % 4 = 0. With nothing
            // selected it goes to the first photo.
            binding.nextThumb.setOnClickListener {
                val item = item ?: return@setOnClickListener
                if (item.selectedIndex >= 0) {
                    val image = item.photos[(item.selectedIndex + 1) % item.photos.size]
                    selectImage(image)
                } else {
                    val image = item.photos.firstOrNull() ?: return@setOnClickListener
                    selectImage(image)
                }
            }
            // Wraps backward: with 4 photos and index 0 selected, (0 + 4 - 1) % 4 = 3. With
            // nothing selected it goes to the first photo, not the last.
            binding.prevThumb.setOnClickListener {
                val item = item ?: return@setOnClickListener
                if (item.selectedIndex >= 0) {
                    val i = (item.selectedIndex + item.photos.size - 1) % item.photos.size
                    val image = item.photos[i]
                    selectImage(image)
                } else {
                    val image = item.photos.firstOrNull() ?: return@setOnClickListener
                    selectImage(image)
                }

            }
            // Passes the selected image, or null when none is selected, together with the full
            // photo list to the listener.
            binding.imageView.setOnClickListener {
                val item = item ?: return@setOnClickListener
                val image = item.photos.getOrNull(item.selectedIndex)?.image

                listener.featurePhotoClicked(image, item.photos.map { it.image })
            }
        }

        /**
         * Does nothing when the photo is already selected. Otherwise it marks only this photo as
         * selected, then reloads the big image and the thumbnails.
         */
        private fun selectImage(image: AuctionItem.FeatureImage) {
            val item = item ?: return
            val i = item.photos.indexOf(image)
            if (item.selectedIndex != i) {
                item.selectedIndex = i
                item.photos = item.photos.map { photo ->
                    val shouldSelect = photo == image
                    if (photo.selected != shouldSelect) photo.copy(selected = shouldSelect)
                    else photo
                }
                photosLoaded = false
                loadSelectedImage()
                loadThumbs()
            }
        }

        /**
         * Content is loaded during bind only when the section is expanded; a collapsed section
         * loads later, the first time showContent opens it.
         */
        override fun onBind(item: AuctionItem.PhotosFeature) {
            photosLoaded = false
            binding.sectionTitle.text = item.title

            if (!photosLoaded && item.isExpanded) {
                photosLoaded = true
                loadSelectedImage()
                loadThumbs()
            }

            showContent(item.isExpanded)
            // The arrows are hidden when there are no photos.
            binding.prevThumb.isVisible = item.photos.isEmpty().not()
            binding.nextThumb.isVisible = item.photos.isEmpty().not()
        }

        private fun loadThumbs() {
            val thumbsAdapter = binding.thumbsRecyclerView.adapter as? FeaturePhotosAdapter
            thumbsAdapter?.submitList(item?.photos)
        }

        /**
         * The counter is updated even with no selection, so index -1 with 5 photos shows "0/5" and
         * no image is loaded.
         */
        private fun loadSelectedImage() {
            val item = item ?: return
            binding.thumbIndexLabel.text = "%d/%d".format(
                item.selectedIndex + 1,
                item.photos.size
            )
            val selected = item.photos.getOrNull(item.selectedIndex) ?: return
            binding.imageView.loadImage(selected.image.url)
        }

        /**
         * Opening a section that is not loaded triggers the first load. The expanded state is then
         * written to the item so it persists.
         */
        private fun showContent(show: Boolean) {
            if (show && !photosLoaded) {
                photosLoaded = true
                loadSelectedImage()
                loadThumbs()
            }

            item?.isExpanded = show

            binding.sectionTitle.isSelected = show
            binding.ivExpand.setImageResource(
                if (show) R.drawable.ic_collapse_16 else R.drawable.ic_expand_16
            )
            binding.expandableContent.isVisible = show
        }
    }

    /**
     * A collapsible list of feature groups, where at most one group is opened through the callback
     * at a time.
     */
    class FeaturesViewHolder(
        view: View,
        private val listener: FeatureGroupsAdapter.Listener
    ) : ItemViewHolder<AuctionItem.FeatureGroup>(view) {
        /**
         * Tracks whether the feature list was submitted to the inner adapter, so it is submitted
         * lazily on the first expand.
         */
        private var itemsBound = false
        private val binding = ItemAuctionFeaturesBinding.bind(view)

        init {
            binding.vHeader.setOnClickListener {
                showContent(!binding.sectionTitle.isSelected)
            }
            binding.sectionContent.layoutManager =
                LinearLayoutManager(binding.sectionContent.context)
            // The inner adapter's listener forwards every event to the outer listener. For
            // expansion it also updates the groups' flags before forwarding nothing more.
            binding.sectionContent.adapter =
                FeatureGroupsAdapter(object :
                    FeatureGroupsAdapter.Listener {

                    override fun featurePhotosIconClicked(
                        group: AdFeatureGroup
                    ) {
                        listener.featurePhotosIconClicked(group)
                    }

                    override fun featurePhotoClicked(
                        image: AdFeatureImage?,
                        photos: List<AdFeatureImage>?
                    ) {
                        listener.featurePhotoClicked(image, photos)
                    }

                    override fun onFeatureExpanded(
                        title: String,
                        itemIndex: Int,
                        expanded: Boolean
                    ) {
                        // The outer listener is told first; local flag updates run only when an
                        // item with features is bound.
                        listener.onFeatureExpanded(title, itemIndex, expanded)
                        val item = item ?: return
                        val features = item.features ?: return
                        // collapse the previous shown feature if any
                        features.forEachIndexed { j, feature ->
                            if (title == feature.group.title) {
                                // The group whose title matches takes the new state, and every
                                // other open group is closed. Each change refreshes only its own
                                // row.
                                feature.isExpanded = expanded
                                val adapter =
                                    binding.sectionContent.adapter as? FeatureGroupsAdapter
                                // The matching group is refreshed at the position reported by the
                                // callback, while closed groups use their own index in the loop.
                                adapter?.notifyItemChanged(itemIndex)
                            } else if (feature.isExpanded) {
                                feature.isExpanded = false
                                val adapter =
                                    binding.sectionContent.adapter as? FeatureGroupsAdapter
                                adapter?.notifyItemChanged(j)
                            }
                        }

                    }
                })
        }

        /**
         * Features are submitted only for expanded sections; a collapsed bind clears the flag so
         * the next expand submits them.
         */
        override fun onBind(item: AuctionItem.FeatureGroup) {
            if (item.isExpanded) {
                itemsBound = true
                val adapter = binding.sectionContent.adapter as? FeatureGroupsAdapter
                adapter?.submitList(item.features)
            } else {
                itemsBound = false
            }

            showContent(item.isExpanded)
        }

        /**
         * Submits the item's features, or an empty list, on the first expand, then updates the
         * icon, the item's flag and the content visibility.
         */
        private fun showContent(show: Boolean) {
            if (show && !itemsBound) {
                itemsBound = true
                val adapter = binding.sectionContent.adapter as? FeatureGroupsAdapter
                adapter?.submitList(item?.features ?: emptyList())
            }
            binding.ivExpand.setImageResource(
                if (show) R.drawable.ic_collapse_16 else R.drawable.ic_expand_16
            )
            item?.isExpanded = show
            binding.sectionTitle.isSelected = show
            binding.expandableContent.isVisible = show
        }
    }

    /**
     * A single subscribe-to-similar button whose look follows the item's subscribed flag.
     */
    class SubscribeToSimilarsItemViewHolder(view: View, private val listener: Listener) :
        ItemViewHolder<AuctionItem.SubscribeToSimilars>(view) {
        interface Listener {
            fun subscribeAuctionSimilars(guid: String)
        }
        private val binding = ItemAuctionSubscribeToSimilarsBinding.bind(view)
        override fun onBind(item: AuctionItem.SubscribeToSimilars) {
            // The handler is set on each bind so it captures the current item's guid, and it calls
            // the subscribe callback in both states.
            binding.vSubscribe.setOnClickListener {
                listener.subscribeAuctionSimilars(item.guid)
            }

            // The subscribed style has no stroke and a filled icon, while the unsubscribed style
            // has a 1dp stroke and an outline icon.
            if (item.subscribed) {
                binding.vSubscribe.strokeWidth = 0
                binding.ivSubscribe.setImageResource(R.drawable.ic_notify_filled)
                binding.tvSubscribe.setText(R.string.auction_subscribed_to_similar_label)
            } else {
                binding.vSubscribe.strokeWidth = dpToPx(1)
                binding.ivSubscribe.setImageResource(R.drawable.ic_notify)
                binding.tvSubscribe.setText(R.string.auction_subscribe_similar_cars)
            }
        }

    }
}
