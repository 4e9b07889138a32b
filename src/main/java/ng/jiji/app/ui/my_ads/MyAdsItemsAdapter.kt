/*
 * Backs the seller's own-ads list. The adapter maps each layout resource id, used as the view
 * type, to a view holder that binds one MyAdvertsItem variant. The advert holder turns an advert's
 * status, auction info, badge, counters and server-sent action strings into text, colors, labels
 * and buttons. Button taps are routed back through the same action strings to MyAdOnClickListener
 * callbacks, and filter taps go to OnClickListener. Holders are recycled, so the advert binding
 * first clears the views it adds and then resets most views on every path.
 */
package ng.jiji.app.ui.my_ads

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import ng.jiji.app.JijiApp
import ng.jiji.app.R
import ng.jiji.app.api.model.response.AdvertResponse
import ng.jiji.app.databinding.ItemAdvertMyAdsBinding
import ng.jiji.app.databinding.ItemMyAdsEmptySearchBinding
import ng.jiji.app.databinding.ItemMyAdsFiltersBinding
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.ctx
import ng.jiji.app.ui.base.adapter.inflateAsChild
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.app.utils.loadImage
import ng.jiji.utils.dates.DateUtils
import ng.jiji.utils.ext.capitalizeString
import ng.jiji.utils.ext.dpToPx
import ng.jiji.utils.ext.getColorCompat
import ng.jiji.utils.ext.getColorStateListCompat

/**
 * Takes two listeners because FiltersViewHolder is inner and reads listener from the adapter,
 * while AdvertViewHolder is nested and is handed listenerMyAd when it is built.
 */
class MyAdsItemsAdapter(
    val listener: OnClickListener,
    val listenerMyAd: MyAdOnClickListener
) : ItemsListAdapter() {

    /**
     * The view type is a layout id, so an item's view type must equal one of these layouts to get
     * a holder here. Any other id is passed to the base adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        val view = parent.inflateAsChild(viewType)

        return when (viewType) {
            R.layout.item_my_ads_reviewing_hint -> ReviewingHintViewHolder(view)
            R.layout.item_my_ads_filters -> FiltersViewHolder(view)
            R.layout.item_advert_my_ads -> AdvertViewHolder(view, listenerMyAd)
            R.layout.item_my_ads_empty -> EmptyViewHolder(view)
            R.layout.item_my_ads_empty_search -> EmptySearchViewHolder(view)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }


    // region // Item View Holders //

    inner class FiltersViewHolder(itemView: View) :
        ItemViewHolder<MyAdvertsItem.Filters>(itemView) {

        private val binding = ItemMyAdsFiltersBinding.bind(itemView)

        /**
         * Registered once per holder. The click reads item when the tap happens, and the null
         * check drops taps that arrive before the first bind.
         */
        init {
            binding.cvCategory.setOnClick {
                if (item != null) listener.onFilterClick()
            }
        }

        /**
         * Both branches set the stroke, background, text color and arrow tint. This keeps a
         * recycled holder from showing the previous item's selected or unselected look.
         */
        override fun onBind(item: MyAdvertsItem.Filters) {
            binding.tvCategory.text = item.value
            if (item.selected) {
                binding.cvCategory.strokeColor = ctx.getColorCompat(R.color.green90)
                binding.cvCategory.setCardBackgroundColor(ctx.getColorCompat(R.color.green5))
                binding.tvCategory.setTextColor(ctx.getColorCompat(R.color.green90))
                binding.ivArrow.setColorFilter(ctx.getColorCompat(R.color.green90))
            } else {
                binding.cvCategory.strokeColor = ctx.getColorCompat(R.color.grey30)
                binding.cvCategory.setCardBackgroundColor(ctx.getColorCompat(R.color.white))
                binding.tvCategory.setTextColor(ctx.getColorCompat(R.color.text))
                binding.ivArrow.setColorFilter(ctx.getColorCompat(R.color.text))
            }
        }
    }

    /**
     * Nested, not inner, so it holds no adapter reference and gets its callbacks only through the
     * listener passed in.
     */
    class AdvertViewHolder(
        itemView: View,
        val listener: MyAdOnClickListener
    ) :
        ItemViewHolder<MyAdvertsItem.Advert>(itemView) {

        private val binding = ItemAdvertMyAdsBinding.bind(itemView)

        /**
         * Each click handler is set once and reads the bound item at tap time, so it always acts
         * on the advert shown at that moment. The more button passes itself as the anchor together
         * with the item's actionsMore list.
         */
        init {
            binding.llAdvert.setOnClickListener {
                item?.advert?.let { listener.onAdvertClick(it) }
            }
            binding.ivMore.setOnClickListener {
                item?.let { listener.onMoreClick(binding.ivMore, it.advert, it.actionsMore) }
            }
            binding.bActionMain.setOnClickListener {
                item?.let { onActionClick(it.actionMain, it.advert) }
            }
            binding.bActionSecond.setOnClickListener {
                item?.let { onActionClick(it.actionSecond, it.advert) }
            }
        }

        /**
         * Dispatches on the same action strings that getButtonTitle and getButtonColor use, so a
         * new action needs a case in all three. A null or unknown action does nothing.
         */
        private fun onActionClick(action: String?, advert: AdvertResponse.Advert) {
            when (action) {
                "accept_bid" -> listener.onAcceptBidClick(advert)
                "close" -> listener.onCloseClick(advert)
                "deny_bid" -> listener.onDenyBidClick(advert)
                "delete" -> listener.onDeleteClick(advert)
                "edit" -> listener.onEditClick(advert)
                "post_regular" -> listener.onPostAsRegularClick(advert)
                "move_booster" -> listener.onMoveBoosterClick(advert)
                "reactivate" -> listener.onReactivateClick(advert)
                "renew" -> listener.onRenewClick(advert)
                "see_original" -> listener.onSeeOriginalClick(advert)
                "sell_with_agent" -> listener.onSellWithJijiAgentClick(advert)
                "top" -> listener.onTopAdClick(advert)
                "publish" -> listener.onPublishClick(advert)
            }
        }

        /**
         * The order of steps matters only for fllLabels, whose children appear in the order they
         * are added: the "no bids" label or the stats labels or the reviewing label, depending on
         * status.
         */
        override fun onBind(item: MyAdvertsItem.Advert) {
            // Labels and decline reasons are appended further down. Without clearing them here, a
            // recycled holder would keep the previous advert's views.
            binding.fllLabels.removeAllViews()
            binding.fllDeclineReasons.removeAllViews()

            binding.ivPhoto.loadImage(item.advert.imgUrl)

            // Badge
            binding.tvBadge.isVisible = item.advert.badge != null
            // This plain label may be replaced below by the "until" text for top badges.
            binding.tvBadge.text = item.advert.badge?.label
            item.advert.badge?.let { badge ->
                if (badge.bgColor.isNullOrEmpty()) {
                    // A null tint lets the background defined in the layout show untinted.
                    binding.tvBadge.backgroundTintList = null
                } else {
                    // Color.parseColor expects forms such as #RRGGBB or #AARRGGBB.
                    val bgColor = Color.parseColor(badge.bgColor)
                    binding.tvBadge.backgroundTintList = ColorStateList.valueOf(bgColor)
                }

                // Falls back to the standard text color when the badge gives none.
                val color =
                    if (badge.textColor != null) Color.parseColor(badge.textColor)
                    else ctx.getColorCompat(R.color.text)
                binding.tvBadge.setTextColor(color)

                // For example, a "top" badge with label L and expiry date D becomes "L
                // <part_until> D". A top badge with no expiry date keeps just its label.
                if ((badge.slug == "top" || badge.slug == "multi_top") && item.advert.topExpireDate != null) {
                    binding.tvBadge.text = String
                        .format("%s %s %s", item.advert.badge?.label, ctx.getString(R.string.part_until), item.advert.topExpireDate)
                }
            }

            // Whatsapp
            binding.ivWhatsapp.isVisible = item.advert.whatsapp == true

            // Images & Videos
            binding.tvPhotos.isVisible = item.advert.countImages > 0
            // Counts of zero hide the counters. Their text is still set so the views never show
            // stale numbers.
            binding.tvPhotos.text = item.advert.countImages.toString()
            binding.tvVideo.isVisible = item.advert.countVideos > 0
            binding.tvVideo.text = item.advert.countVideos.toString()

            // Paid info
            binding.tvPaidInfo.isVisible = item.advert.paidInfo?.text != null
            // Visibility and text come from the same nullable field, so a missing paidInfo both
            // hides the view and clears it.
            binding.tvPaidInfo.text = item.advert.paidInfo?.text

            // Title
            binding.tvTitle.text = item.advert.title

            // Price
            binding.tvPrice.text = item.advert.priceObj?.view
            // Counts above one use the plural string with the count, exactly one uses the
            // singular, and zero clears the text.
            if (item.advert.bulkPricesCount > 1) {
                binding.tvBulkPrice.text =
                    ctx.getString(R.string.with_bulks, item.advert.bulkPricesCount)
            } else if (item.advert.bulkPricesCount > 0) {
                binding.tvBulkPrice.text = ctx.getString(R.string.with_bulk)
            } else {
                binding.tvBulkPrice.text = null
            }

            // Status
            val auctionStatus = item.advert.auctionInfo?.status

            // Agent statuses take priority over any auction status. Only after them does auction
            // info, and then the draft reason, decide the text.
            if (item.advert.status == "sell_jiji_agent") {
                binding.tvStatus.text =
                    ctx.getString(R.string.auction_status_selling_with_agent)
            } else if (item.advert.status == "sell_jiji_agent_closed") {
                binding.tvStatus.text =
                    ctx.getString(R.string.auction_status_auction_ended)
            } else {
                if (auctionStatus != null) {
                    // Known auction states map to localized strings. Any other value is shown as
                    // the raw status capitalized.
                    binding.tvStatus.text = when (auctionStatus) {
                        "waiting" ->
                            ctx.getString(R.string.auction_status_auction_is_waiting)
                        "active" ->
                            ctx.getString(R.string.auction_status_auction_is_active)
                        "finished" ->
                            ctx.getString(R.string.auction_status_auction_ended)
                        else ->
                            auctionStatus.capitalizeString()
                    }
                } else {
                    if (item.advert.status == "draft" && item.advert.draftReason?.type == "inspection_booking") {
                        binding.tvStatus.text = ctx.getString(R.string.status_draft_inspection_booking)
                    } else {
                        // A null status leaves the text null.
                        binding.tvStatus.text = item.advert.status?.capitalizeString()
                    }
                }
            }
            // The color is chosen from the advert status, separately from the text. For example,
            // on_auction with auction status "finished" gets the plain text color. Statuses not
            // listed, including sell_jiji_agent_closed, also get the text color.
            val statusColor = when (item.advert.status) {
                "active", "sell_jiji_agent" -> R.color.green50
                "on_auction" -> {
                    if (auctionStatus == "active" || auctionStatus == "waiting") {
                        R.color.green50
                    } else {
                        R.color.text
                    }
                }
                "reviewing" -> R.color.orange50
                "declined" -> R.color.red50
                else -> R.color.text
            }
            binding.tvStatus.setTextColor(ctx.getColorCompat(statusColor))

            // Date
            val dateEdited = item.advert.dateEdited
            // Branches are checked in order: auction dates, then edit date for active adverts,
            // then cleared for closed and agent statuses, then the decline count, then the
            // creation date. An active advert with no edit date reaches the last branch with
            // status "active", so its creation date gets the renewed wording.
            if (item.advert.status == "on_auction" && item.advert.auctionInfo != null) {
                fillAuctionDate(item.advert.auctionInfo)
            } else if (item.advert.status == "active" && !dateEdited.isNullOrEmpty()) {
                fillPlaceDate(item.advert.status ?: "", dateEdited)
            } else if (item.advert.status == "closed" || item.advert.status == "closed_auction" || item.advert.status == "sell_jiji_agent" || item.advert.status == "sell_jiji_agent_closed") {
                binding.tvPlaceDate.text = null
            } else if (item.advert.status == "declined" && item.advert.declineCount != null) {
                // The branch condition already ensures declineCount is non-null. A count of 1
                // picks the singular string and any other count the plural, and both are formatted
                // with the count.
                val count = item.advert.declineCount ?: 0
                if (count == 1) {
                    binding.tvPlaceDate.text = ctx.getString(R.string.my_ads_correct_mistake, count)
                } else {
                    binding.tvPlaceDate.text = ctx.getString(R.string.my_ads_correct_mistakes, count)
                }
            } else {
                val dateCreated = item.advert.dateCreated
                if (!dateCreated.isNullOrEmpty()) {
                    fillPlaceDate(item.advert.status ?: "", dateCreated)
                } else {
                    binding.tvPlaceDate.text = null
                }
            }

            // Bid info
            if (item.advert.status == "sell_jiji_agent") {
                // Agent statuses show the desired amount and never a max bid. The closed agent
                // status also adds a "no bids" label.
                binding.tvDesiredAmount.isVisible = true
                binding.tvMaxBid.isVisible = false
            } else if (item.advert.status == "sell_jiji_agent_closed") {
                binding.tvDesiredAmount.isVisible = true
                binding.tvMaxBid.isVisible = false
                binding.fllLabels.addView(getLabelTextView(ctx.getString(R.string.no_bids)))
            } else if (item.advert.status == "on_auction" || item.advert.status == "closed_auction") {
                binding.tvDesiredAmount.isVisible = true
                // A missing max bid becomes an empty string, so the single isEmpty check covers
                // both null and empty.
                val maxBid = item.advert.auctionInfo?.maxBid ?: ""
                // A waiting auction hides the max bid and adds no label, even when maxBid is
                // empty.
                if (auctionStatus == "waiting") {
                    binding.tvMaxBid.isVisible = false
                } else if (maxBid.isEmpty()) {
                    binding.tvMaxBid.isVisible = false
                    binding.fllLabels.addView(getLabelTextView(ctx.getString(R.string.no_bids)))
                } else {
                    binding.tvMaxBid.isVisible = true
                    binding.tvMaxBid.text = maxBid

                    val maxBidHint =
                        if (item.advert.auctionInfo?.isAccepted == true) {
                            ctx.getString(R.string.accepted_bid)
                        } else {
                            ctx.getString(R.string.highest_bid)
                        }
                    // Replaces the text set just above. For example, maxBid "500" with a bid that
                    // is not accepted shows "500 " followed by the highest_bid string.
                    binding.tvMaxBid.text = String.format("%s %s", maxBid, maxBidHint)
                }
            } else {
                binding.tvDesiredAmount.isVisible = false
                binding.tvMaxBid.isVisible = false
            }

            // Stats
            if (item.advert.status == "active") {
                // Only active adverts show stats. Each counter that is present adds one label, in
                // the fixed order impressions, visitors, chats, phone views, applied CVs. All
                // titles except applied CVs are lowercased.
                item.advert.countImpressions?.let {
                    val text = getStatText(
                        it.total,
                        it.today,
                        ctx.getString(R.string.stats_impressions).lowercase()
                    )
                    binding.fllLabels.addView(getLabelTextView(text))
                }
                item.advert.countViews?.let {
                    val text = getStatText(
                        it.total,
                        it.today,
                        ctx.getString(R.string.stats_visitors).lowercase()
                    )
                    binding.fllLabels.addView(getLabelTextView(text))
                }
                item.advert.chatCount?.let {
                    val text = getStatText(
                        it.total,
                        it.today,
                        ctx.getString(R.string.stats_chats).lowercase()
                    )
                    binding.fllLabels.addView(getLabelTextView(text))
                }
                item.advert.countContacts?.let {
                    val text = getStatText(
                        it.total,
                        it.today,
                        ctx.getString(R.string.stats_phone_views).lowercase()
                    )
                    binding.fllLabels.addView(getLabelTextView(text))
                }
                item.advert.appliedCvsCount?.let {
                    val text = getStatText(
                        it.total,
                        it.today,
                        ctx.getString(R.string.stats_applied_cvs)
                    )
                    binding.fllLabels.addView(getLabelTextView(text))
                }
            } else if (item.advert.status == "reviewing") {
                // Reviewing adverts get a single label with a 12dp icon on its left, 4dp of
                // padding and the standard text color.
                val text = ctx.getString(R.string.ad_reviewing_max_time)
                val tv = getLabelTextView(text)
                tv.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_reviewing_12dp, 0, 0, 0
                )
                tv.compoundDrawablePadding = 4.dpToPx()
                tv.setTextColor(ctx.getColorCompat(R.color.text))
                binding.fllLabels.addView(tv)
            }

            // Show reason for draft
            val showReason = item.advert.status == "draft" &&
                    !item.advert.draftReason?.text.isNullOrEmpty()
            // The reason appears only for drafts with non-empty text. Its text is left untouched
            // when the view is hidden.
            binding.tvDraftReason.isVisible = showReason
            if (showReason) {
                binding.tvDraftReason.text = item.advert.draftReason?.text
            }

            // Declined reasons
            binding.fllDeclineReasons.isVisible = item.advert.status == "declined"
            // Reasons are added whatever the status, but the container is visible only for
            // declined adverts.
            item.advert.declineReasons?.forEach { reason ->
                binding.fllDeclineReasons.addView(getDeclineReasonTextView(reason))
            }

            // Actions
            binding.bActionMain.isVisible = item.actionMain != null
            // llActions hides when both actions are null. Each button shows only when its own
            // action exists.
            binding.bActionSecond.isVisible = item.actionSecond != null
            binding.llActions.isVisible = item.actionMain != null || item.actionSecond != null
            item.actionMain?.let {
                binding.bActionMain.text = getButtonTitle(it, item.advert)

                // The main button is filled by tinting its background. The second button is
                // outlined, with the color applied to its text and stroke.
                binding.bActionMain.backgroundTintList =
                    ctx.getColorStateListCompat(getButtonColor(it))
            }
            item.actionSecond?.let {
                binding.bActionSecond.text = getButtonTitle(it, item.advert)

                val color = getButtonColor(it)
                binding.bActionSecond.setTextColor(ctx.getColorCompat(color))
                binding.bActionSecond.strokeColor = ctx.getColorStateListCompat(color)
            }
            // This visibility follows the advert's own actions list, not actionMain or
            // actionSecond.
            binding.llButtons.isVisible =
                item.advert.actions.isNotEmpty()

            // More
            binding.ivMore.isVisible = item.actionsMore.isNotEmpty()
        }

        /**
         * Unknown actions fall back to showing the raw action string as the button title.
         */
        private fun getButtonTitle(action: String, advert: AdvertResponse.Advert): String =
            when (action) {
                "post_regular" -> ctx.getString(R.string.my_ads_post_regular)
                "delete" -> ctx.getString(R.string.delete)
                "accept_bid" -> ctx.getString(R.string.accept_bid)
                "reactivate" -> ctx.getString(R.string.reactivate)
                "see_original" -> ctx.getString(R.string.ad_action_see_original)
                "publish" -> ctx.getString(R.string.publish)
                "top" -> {
                    // A null topsCount counts as 0. For example, topsCount 2 gives 3 and the
                    // get_x_top string with 3, while 0 or null gives 1 and the plain top_ad
                    // string.
                    val myAdsNextTopNumber = (advert.topsCount ?: 0) + 1
                    if (myAdsNextTopNumber > 1)
                        ctx.getString(R.string.get_x_top, myAdsNextTopNumber)
                    else
                        ctx.getString(R.string.top_ad)
                }
                "edit" -> ctx.getString(R.string.edit)
                "close" -> ctx.getString(R.string.close)
                "renew" -> ctx.getString(R.string.renew)
                "sell_with_agent" -> ctx.getString(R.string.ad_action_sell_with_agent)
                "deny_bid" -> ctx.getString(R.string.deny_bid)
                "move_booster" -> ctx.getString(R.string.move_booster)
                else -> action
            }

        /**
         * Delete, close and deny_bid are red, top and edit are orange, and every other action,
         * unknown ones included, is green.
         */
        private fun getButtonColor(action: String): Int =
            when (action) {
                "delete", "close", "deny_bid" -> R.color.red50
                "top", "edit" -> R.color.orange50
                else -> R.color.green50
            }

        /**
         * For example, total 120, today 5 and title "visitors" give "120 visitors (+5)". When
         * today is 0 or negative, the result is "120 visitors".
         */
        private fun getStatText(total: Int, today: Int, title: String): String {
            var text = "$total $title"
            if (today > 0) text += " (+$today)"
            return text
        }

        /**
         * Inflates with the flow layout as parent but attachToRoot false, so layout params are
         * applied and the caller adds the view itself. The layout's root must be a TextView for
         * the cast to succeed.
         */
        private fun getLabelTextView(text: String): TextView {
            val view = LayoutInflater.from(ctx).inflate(
                R.layout.view_my_ads_label, binding.fllLabels, false
            ) as TextView
            view.text = text
            return view
        }

        /**
         * Same pattern as getLabelTextView, but using the decline-reason layout and container.
         */
        private fun getDeclineReasonTextView(text: String): TextView {
            val view = LayoutInflater.from(ctx).inflate(
                R.layout.view_my_ads_decline_reason, binding.fllDeclineReasons, false
            ) as TextView
            view.text = text
            return view
        }

        /**
         * An explicit auction status decides the text first. Only for other statuses is the
         * current server time from the app's time provider compared with the start and end dates.
         * For example, with no known status and dateStart after serverTime, the text is "starts
         * in".
         */
        private fun fillAuctionDate(auctionInfo: AdvertResponse.Advert.AuctionInfo) {
            val serverTime = JijiApp.app().timeProvider.currentServerTime

            if (auctionInfo.status == "waiting") {
                binding.tvPlaceDate.text = ctx.getString(
                    R.string.auction_starts_in,
                    DateUtils.niceTimeOrDateTime(auctionInfo.dateStart)
                )
            } else if (auctionInfo.status == "active") {
                binding.tvPlaceDate.text = ctx.getString(
                    R.string.auction_finishes_tmpl,
                    DateUtils.niceTimeOrDateTime(auctionInfo.dateEnd)
                )
            } else if (auctionInfo.status == "finished") {
                binding.tvPlaceDate.text =
                    DateUtils.niceTimeOrDateTime(auctionInfo.dateEnd)
            } else if (auctionInfo.dateStart > serverTime) {
                binding.tvPlaceDate.text = ctx.getString(
                    R.string.auction_starts_in,
                    DateUtils.niceTimeOrDateTime(auctionInfo.dateStart)
                )
            } else if (auctionInfo.dateEnd > serverTime) {
                binding.tvPlaceDate.text = ctx.getString(
                    R.string.auction_finishes_tmpl,
                    DateUtils.niceTimeOrDateTime(auctionInfo.dateEnd)
                )
            } else {
                binding.tvPlaceDate.text =
                    DateUtils.niceTimeOrDateTime(auctionInfo.dateEnd)
            }
        }

        /**
         * Picks one of three wordings: relative with "ago", "on" with a short text date, or plain.
         * Each comes in a renewed form for active adverts and a created form for all others.
         */
        private fun fillPlaceDate(status: String, date: String) {
            val lowerDate = date.lowercase()
            val isPeriodicWords = DateUtils.hasPeriodicWords(lowerDate)
            // matches requires the whole string to fit. "Mar 12" and "Mar, 5" match, but "March
            // 12" and "Mar 12, 2020" do not and fall to the plain wording.
            val isTextDate = Regex("[a-zA-Z]{3}\\W*\\d{1,2}").matches(date)
            // Skipping strings that already contain "ago" keeps the word from being appended
            // twice.
            if (isPeriodicWords && !lowerDate.contains("ago")) {
                if ("active" == status) {
                    binding.tvPlaceDate.text = String.format(
                        "%s %s %s",
                        ctx.getString(R.string.renewed), date, ctx.getString(R.string.ago)
                    )
                } else {
                    binding.tvPlaceDate.text = String.format(
                        "%s %s %s",
                        ctx.getString(R.string.created), date, ctx.getString(R.string.ago)
                    )
                }
            } else if (isTextDate) {
                if ("active" == status) {
                    binding.tvPlaceDate.text = String.format(
                        "%s %s",
                        ctx.getString(R.string.renewed_on),
                        date
                    )
                } else {
                    binding.tvPlaceDate.text = String.format(
                        "%s %s",
                        ctx.getString(R.string.created_on),
                        date
                    )
                }
            } else {
                if ("active" == status) {
                    binding.tvPlaceDate.text = String.format(
                        "%s %s",
                        ctx.getString(R.string.renewed),
                        date
                    )
                } else {
                    binding.tvPlaceDate.text = String.format(
                        "%s %s",
                        ctx.getString(R.string.created),
                        date
                    )
                }
            }
        }
    }

    /**
     * Binds nothing, since the layout is static. The same is true of ReviewingHintViewHolder.
     */
    inner class EmptyViewHolder(itemView: View) :
        ItemViewHolder<MyAdvertsItem.Empty>(itemView) {

        override fun onBind(item: MyAdvertsItem.Empty) {
        }
    }

    inner class ReviewingHintViewHolder(itemView: View) :
        ItemViewHolder<MyAdvertsItem.ReviewingHint>(itemView) {

        override fun onBind(item: MyAdvertsItem.ReviewingHint) {
        }
    }

    inner class EmptySearchViewHolder(itemView: View) :
        ItemViewHolder<MyAdvertsItem.EmptySearch>(itemView) {

        private val binding = ItemMyAdsEmptySearchBinding.bind(itemView)

        /**
         * The item's search query is inserted into the no-results string.
         */
        override fun onBind(item: MyAdvertsItem.EmptySearch) {
            binding.tvNoResults.text = ctx.getString(R.string.my_ads_search_no_results, item.searchQuery)
        }

    }

    // endregion // Item View Holders //


    interface OnClickListener {
        fun onFilterClick()
    }

    /**
     * Has one callback for each action string handled in onActionClick, plus the advert tap and
     * the more-menu tap.
     */
    interface MyAdOnClickListener {
        fun onAdvertClick(advert: AdvertResponse.Advert)
        /**
         * Receives the more icon as the anchor and the advert's extra action strings, which are
         * not mapped through onActionClick here.
         */
        fun onMoreClick(anchor: View, advert: AdvertResponse.Advert, actions: List<String>)
        fun onEditClick(advert: AdvertResponse.Advert)
        fun onCloseClick(advert: AdvertResponse.Advert)
        fun onRenewClick(advert: AdvertResponse.Advert)
        fun onDeleteClick(advert: AdvertResponse.Advert)
        fun onSeeOriginalClick(advert: AdvertResponse.Advert)
        fun onPublishClick(advert: AdvertResponse.Advert)
        fun onReactivateClick(advert: AdvertResponse.Advert)
        fun onPostAsRegularClick(advert: AdvertResponse.Advert)
        fun onSellWithJijiAgentClick(advert: AdvertResponse.Advert)
        fun onTopAdClick(advert: AdvertResponse.Advert)
        fun onAcceptBidClick(advert: AdvertResponse.Advert)
        fun onDenyBidClick(advert: AdvertResponse.Advert)
        fun onMoveBoosterClick(advert: AdvertResponse.Advert)
    }

}
