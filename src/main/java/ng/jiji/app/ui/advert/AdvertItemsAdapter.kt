/*
 * Builds the scrolling advert-details screen. Each view type is a layout resource id:
 * onCreateViewHolder inflates it and pairs it with a holder, and most holders are inner classes
 * that share the adapter's single listener. Holders register their click handlers once in init.
 * Handlers that need data read the nullable item property at tap time, and onBind only pushes item
 * data into views. User intents leave as Action objects through listener.onAction, while several
 * holders write expansion or selection flags back into their item so that a rebind after recycling
 * restores the same state.
 */
package ng.jiji.app.ui.advert

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.chip.Chip
import ng.jiji.app.R
import ng.jiji.app.api.model.response.AdFeatureAttributes
import ng.jiji.app.api.model.response.AdFeatureGroup
import ng.jiji.app.api.model.response.AdFeatureImage
import ng.jiji.app.api.model.response.AdvertResponse
import ng.jiji.app.databinding.ItemAdvertDetailsActionsBinding
import ng.jiji.app.databinding.ItemAdvertDetailsAdTopBannerBinding
import ng.jiji.app.databinding.ItemAdvertDetailsButtonBinding
import ng.jiji.app.databinding.ItemAdvertDetailsChatBinding
import ng.jiji.app.databinding.ItemAdvertDetailsDeliveriesBinding
import ng.jiji.app.databinding.ItemAdvertDetailsDescriptionBinding
import ng.jiji.app.databinding.ItemAdvertDetailsGalleryBinding
import ng.jiji.app.databinding.ItemAdvertDetailsGroupAttributeBinding
import ng.jiji.app.databinding.ItemAdvertDetailsIconsAttributeBinding
import ng.jiji.app.databinding.ItemAdvertDetailsInfoBinding
import ng.jiji.app.databinding.ItemAdvertDetailsMarketPriceBinding
import ng.jiji.app.databinding.ItemAdvertDetailsMoreAdsBinding
import ng.jiji.app.databinding.ItemAdvertDetailsSellerBinding
import ng.jiji.app.databinding.ItemAdvertDetailsSoldAbuseBinding
import ng.jiji.app.databinding.ItemAdvertDetailsStoresBinding
import ng.jiji.app.databinding.ItemAdvertDetailsTagsAttributeBinding
import ng.jiji.app.databinding.ItemAdvertDetailsTextAttributeBinding
import ng.jiji.app.databinding.ItemAdvertDetailsValuesAttributeBinding
import ng.jiji.app.databinding.ItemAuctionCommentsBinding
import ng.jiji.app.databinding.ItemAuctionFeaturesBinding
import ng.jiji.app.databinding.ItemAuctionPhotosBinding
import ng.jiji.app.net.ApiPrefs
import ng.jiji.app.pages.base.adapter.advert.AdvertSpecialViewHolder
import ng.jiji.app.pages.base.adapter.advert.AdvertViewHolder
import ng.jiji.app.pages.base.adapter.sponsored_ads.AdMobViewHolder
import ng.jiji.app.pages.base.adapter.sponsored_ads.AdMobWebViewHolder
import ng.jiji.app.pages.base.adapter.sponsored_ads.FacebookAdGridViewHolder
import ng.jiji.app.pages.base.adapter.sponsored_ads.FacebookAdViewHolder
import ng.jiji.app.pages.base.adapter.sponsored_ads.SponsoredAdCellListener
import ng.jiji.app.presentation.AppHint
import ng.jiji.app.ui.auction.AuctionItem
import ng.jiji.app.ui.auction.FeatureCommentsAdapter
import ng.jiji.app.ui.auction.FeatureGroupsAdapter
import ng.jiji.app.ui.auction.FeaturePhotosAdapter
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.ctx
import ng.jiji.app.ui.base.adapter.getString
import ng.jiji.app.ui.base.adapter.inflateAsChild
import ng.jiji.app.ui.util.ext.setOutlinedEnable
import ng.jiji.app.ui.util.ext.showTopDivider
import ng.jiji.app.utils.loadImage
import ng.jiji.app.utils.preloadDrawable
import ng.jiji.app.utils.setHtmlWithLinks
import ng.jiji.bl_entities.ad.AdItem
import ng.jiji.imageloader.utils.ImageLoadConfig
import ng.jiji.utils.ext.capitalizeString
import ng.jiji.utils.ext.dpToPx
import ng.jiji.utils.ext.fromHtml
import ng.jiji.utils.ext.getColorCompat
import ng.jiji.utils.ext.getColorStateListCompat

/**
 * Takes one listener that every holder, nested adapter and ad cell uses to report taps, visibility
 * changes and hint anchors; the base ItemsListAdapter supplies the item list and the fallback
 * holder creation.
 */
class AdvertItemsAdapter(val listener: OnClickListener) : ItemsListAdapter() {

    /**
     * Marker type for every user intent sent through onAction. The objects carry no data, and the
     * classes carry the id, type, url or mode the receiver needs.
     */
    interface Action
    interface OnActionListener {
        fun onAction(action: Action)
    }
    /**
     * Gathers every callback the screen needs into one interface, so the same host object can be
     * passed to the media pager, sponsored ad cells, advert cards and the nested suggestion and
     * opinion adapters.
     */
    interface OnClickListener : OnActionListener, MediaItemsAdapter.OnClickListener, SponsoredAdCellListener, AdvertViewHolder.Listener {
        /**
         * Paired with onAdItemHided by the attach and detach overrides below, so each call marks a
         * list advert entering or leaving the window.
         */
        fun onAdItemShowed(adItem: AdItem)
        fun onAdItemHided(adItem: AdItem)
        fun onAdTopBannerFailedToLoad()
        /**
         * Receives the media index already reduced modulo the media count, not the raw pager page.
         */
        fun onMediaPositionChanged(position: Int)
        /**
         * Gives the host a view to anchor a hint on. It is called from onBind, so it can fire
         * again each time the same section is rebound.
         */
        fun onShowViewForHint(appHint: AppHint, view: View)
    }

    object OnViewAdsClick : Action
    object OnMarketPriceClick : Action
    object OnViewAllOpinionsClick : Action
    object OnMoreSimilarClick : Action
    object OnPriceHistoryClick : Action
    object OnLeaveFeedbackClick : Action
    object OnMarkUnavailableClick : Action
    object OnReportAbuseClick : Action
    object OnPostAdLikeThisClick : Action
    object OnMakeAnOfferClick : Action
    object OnStartChatClick : Action
    /**
     * mode is list or gallery, as sent by the two style icons in MoreAdsViewHolder.
     */
    class OnAdvertListStyleClick(val mode: String) : Action
    /**
     * Sent by both the stores and the deliveries sections; show is the state the section has just
     * switched to.
     */
    class OnShowStoresClick(val show: Boolean) : Action
    class OnOpinionLikeClick(val id: Long) : Action
    class OnOpinionReplyClick(val id: Long) : Action
    class OnOpinionRepliesClick(val id: Long) : Action
    class OnOpinionMoreClick(val id: Long) : Action
    class OnChatSuggestionClick(val type: String) : Action

    /**
     * Within this adapter only ActionsViewHolder sends it, with action being top, edit, publish,
     * renew, reactivate or close.
     */
    class OnMyAdvertActionClick(val action: String) : Action
    /**
     * type is copied from the tapped contact button's model, the same string getIconRes maps to an
     * icon.
     */
    class OnContactButtonClick(val type: String) : Action
    /**
     * link is the value passed back by the setHtmlWithLinks callback when a link inside
     * description or attribute HTML is tapped.
     */
    class OnTextLinkClick(val link: String) : Action

    object OnDownloadCvClick : Action
    object OnChangePhoneClick : Action

    object OnShowDamageExpandClick : Action
    object OnShowDamageFullPhotoClick : Action
    /**
     * Sent on every selectImage call, including the calls from onBind and from the header toggle,
     * not only when the user picks a photo.
     */
    class OnDamageSelectedPhotoChanged(val url: String) : Action

    class OnFeaturePhotosIconClicked(val group: AdFeatureGroup) : Action
    class OnFeaturePhotoClicked(val image: AdFeatureImage?, val photos: List<AdFeatureImage>?) : Action
    class OnFeatureExpanded(val title: String, val itemIndex: Int, val expanded: Boolean) : Action


    companion object {
        /**
         * Number of values shown before the values section's show-more toggle. That toggle also
         * compares the list's child count against this number to tell the collapsed state from the
         * expanded one.
         */
        const val VALUES_SHOW_COUNT: Int = 8
        /**
         * Line cap that a text attribute is reset to on every bind.
         */
        const val TEXT_ATTR_MAX_LINES_COUNT: Int = 5
        /**
         * Group rows shown before show more reveals the rest.
         */
        const val GROUP_SHOW_COUNT: Int = 2
        /**
         * Collapsed description height in lines; the show-more row appears only when the laid-out
         * text needs more.
         */
        const val DESCRIPTION_MAX_LINES_COUNT = 3

        const val AD_UNIT_ID_DEBUG = "/6499/example/banner"
    }

    /**
     * viewType is the layout resource id, so the view is inflated first and the id alone picks the
     * holder. Every section holder calls fullSpan(); only the two grid advert cells and the AdMob
     * and Facebook native ad cells skip it. Ids not listed here fall through to the base adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        val view = parent.inflateAsChild(viewType)
        return when (viewType) {
            R.layout.item_advert_details_ad_top_banner -> AdTopBannerViewHolder(view).fullSpan()
            R.layout.item_advert_details_info -> InfoViewHolder(view).fullSpan()
            R.layout.item_advert_details_gallery -> GalleryViewHolder(view).fullSpan()
            R.layout.item_advert_details_market_price -> MarketPriceViewHolder(view).fullSpan()
            R.layout.item_advert_details_chat -> ChatViewHolder(view).fullSpan()
            R.layout.item_advert_details_icons_attribute -> IconsAttributeViewHolder(view).fullSpan()
            R.layout.item_advert_details_text_attribute -> TextAttributeViewHolder(view).fullSpan()
            R.layout.item_advert_details_values_attribute -> ValuesAttributeViewHolder(view).fullSpan()
            R.layout.item_advert_details_tags_attribute -> TagsAttributeViewHolder(view).fullSpan()
            R.layout.item_advert_details_group_attribute -> GroupAttributeViewHolder(view).fullSpan()
            R.layout.item_advert_details_actions -> ActionsViewHolder(view).fullSpan()
            R.layout.item_advert_details_description -> DescriptionViewHolder(view).fullSpan()
            R.layout.item_advert_details_seller -> SellerViewHolder(view).fullSpan()
            R.layout.item_advert_details_sold_abuse -> MarkUnavailableViewHolder(view).fullSpan()
            R.layout.item_advert_details_button -> ButtonViewHolder(view).fullSpan()
            R.layout.item_advert_details_deliveries -> DeliveriesViewHolder(view).fullSpan()
            R.layout.item_advert_details_stores -> StoresViewHolder(view).fullSpan()
            R.layout.item_advert_details_more_ads -> MoreAdsViewHolder(view).fullSpan()
            R.layout.item_auction_features -> InspectionFeaturesViewHolder(view).fullSpan()
            R.layout.item_auction_comments -> InspectionCommentsViewHolder(view).fullSpan()
            R.layout.item_auction_photos -> InspectionDamagesViewHolder(view).fullSpan()
            R.layout.item_advert_grid -> AdvertViewHolder(view, listener)
            R.layout.item_advert_grid_no_image -> AdvertViewHolder(view, listener)
            R.layout.item_advert_list -> AdvertViewHolder(view, listener).fullSpan()
            R.layout.item_advert_list_no_image -> AdvertViewHolder(view, listener).fullSpan()
            R.layout.item_advert_list_special -> AdvertSpecialViewHolder(view, listener).fullSpan()
            R.layout.item_admob_ad -> AdMobViewHolder(view, listener)
            R.layout.item_facebook_ad -> FacebookAdViewHolder(view, listener)
            R.layout.item_facebook_ad_grid -> FacebookAdGridViewHolder(view, listener)
            R.layout.item_admob_ad_web -> AdMobWebViewHolder(view).fullSpan()
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Reports a list advert as shown each time its cell is attached. The fully qualified
     * AdvertItem is the list card model, distinct from this package's AdvertItem sections, so
     * detail sections report nothing.
     */
    override fun onViewAttachedToWindow(holder: ItemViewHolder<*>) {
        super.onViewAttachedToWindow(holder)
        val item = holder.item
        if (item is ng.jiji.app.pages.base.adapter.advert.AdvertItem) listener.onAdItemShowed(item.ad)
    }

    /**
     * Mirror of the attach hook: the host gets a hidden call for the same ad when its cell leaves
     * the window.
     */
    override fun onViewDetachedFromWindow(holder: ItemViewHolder<*>) {
        super.onViewDetachedFromWindow(holder)
        val item = holder.item
        if (item is ng.jiji.app.pages.base.adapter.advert.AdvertItem) listener.onAdItemHided(item.ad)
    }

    /**
     * Shows the change-phone row, the CV-sent note and the review timing lines. Each timing line
     * appears only when its text is non-empty, and the whole estimation block appears only when
     * reviewEstimation exists.
     */
    inner class InfoViewHolder(itemView: View)
        : ItemViewHolder<AdvertItem.Info>(itemView) {
        private val binding = ItemAdvertDetailsInfoBinding.bind(itemView)

        init {
            binding.bChangePhone.setOnClickListener { listener.onAction(OnChangePhoneClick) }
        }

        override fun onBind(item: AdvertItem.Info) {
            binding.llChangePhone.isVisible = item.showChangePhone
            binding.tvCvSent.isVisible = item.showCvSent
            binding.llReviewEstimation.isVisible = item.reviewEstimation != null
            binding.tvUsuallyEstimation.isVisible = !item.reviewEstimation?.usuallyEstimation.isNullOrEmpty()
            binding.tvUsuallyEstimation.text = item.reviewEstimation?.usuallyEstimation
            binding.tvModerationTimeLeft.isVisible = !item.reviewEstimation?.moderationTimeLeft.isNullOrEmpty()
            binding.tvModerationTimeLeft.text = item.reviewEstimation?.moderationTimeLeft
            binding.tvMaxEstimation.isVisible = !item.reviewEstimation?.maxEstimation.isNullOrEmpty()
            binding.tvMaxEstimation.text = item.reviewEstimation?.maxEstimation
        }
    }

    /**
     * Header section of the advert, covering the media pager, badge, status, counters, title, lot
     * grade, prices and the two contact buttons. The pager adapter and the callbacks are set up
     * once here, and onBind only feeds data and positions.
     */
    inner class GalleryViewHolder(itemView: View)
        : ItemViewHolder<AdvertItem.Gallery>(itemView) {
        private val binding = ItemAdvertDetailsGalleryBinding.bind(itemView)

        init {
            binding.cvPriceHistory.setOnClickListener { listener.onAction(OnPriceHistoryClick) }
            // The anonymous object delegates MediaItemsAdapter.OnClickListener to the adapter's
            // listener, so the media adapter only sees that interface's methods.
            binding.vpMedia.adapter = MediaItemsAdapter(object : MediaItemsAdapter.OnClickListener by listener {})
            binding.vpMedia.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Page changes can arrive before the first bind, while item is still null;
                    // they are ignored then.
                    val mediaItems = item?.mediaItems ?: return
                    if (mediaItems.isNotEmpty()) {
                        // the pager is looped, so map the page back to the media index
                        listener.onMediaPositionChanged(position % mediaItems.size)
                    }
                }
            })
            // The button type is read from the bound item at tap time, so rebinding to another
            // advert changes what is sent without registering the handler again.
            binding.bContactLeft.setOnClickListener {
                item?.contactButtonLeft?.let { listener.onAction(OnContactButtonClick(it.type)) }
            }
            binding.bContactRight.setOnClickListener {
                item?.contactButtonRight?.let { listener.onAction(OnContactButtonClick(it.type)) }
            }
        }

        override fun onBind(item: AdvertItem.Gallery) {
            val badge = item.advert.badge
            binding.tvBadge.isVisible = badge != null
            binding.tvBadge.text = badge?.label
            // An empty bgColor clears the tint. A missing textColor falls back to the app text
            // colour. Colour strings go through Color.parseColor, which takes forms such as
            // #RRGGBB.
            if (badge != null) {
                if (badge.bgColor.isNullOrEmpty()) {
                    binding.tvBadge.backgroundTintList = null
                } else {
                    val bgColor = Color.parseColor(badge.bgColor)
                    binding.tvBadge.backgroundTintList = ColorStateList.valueOf(bgColor)
                }
                val textColor = when {
                    badge.textColor != null -> Color.parseColor(badge.textColor)
                    else -> ctx.getColorCompat(R.color.text)
                }
                binding.tvBadge.setTextColor(textColor)
            }

            binding.tvStatus.text = item.advert.advertStatus?.capitalizeString()
            // isUserAd is nullable, and only an explicit true shows the status.
            binding.tvStatus.isVisible = item.advert.isUserAd == true

            // Without media, the placeholder replaces both the pager and its gradient.
            binding.vPhotoGradient.isVisible = item.mediaItems.isNotEmpty()
            binding.vPhotoPlug.isVisible = item.mediaItems.isEmpty()
            binding.vpMedia.isVisible = item.mediaItems.isNotEmpty()
            // With at least one media item, swiping is enabled only for two or more items. The
            // list is then submitted and the pager jumps, without animation, to the page computed
            // below.
            if (item.mediaItems.isNotEmpty()) {
                (binding.vpMedia.adapter as MediaItemsAdapter).setEnableSwipe(item.mediaItems.size > 1)
                (binding.vpMedia.adapter as MediaItemsAdapter).submitList(item.mediaItems)
                // Picks a page near 5000 whose remainder equals mediaPosition, which leaves room
                // to swipe both ways. Example: 3 items with mediaPosition 1 give 5000 / 3 = 1666,
                // times 3 = 4998, plus 1 = 4999, and 4999 % 3 = 1, which onPageSelected reports
                // back unchanged. Integer division drops the remainder first, so the base part
                // never exceeds 5000.
                val middleIndex = 5000 / item.mediaItems.size * item.mediaItems.size + item.mediaPosition
                binding.vpMedia.setCurrentItem(middleIndex, false)
            }

            // The photo counter counts only images. The video has its own label, and the row shows
            // if either exists. Example: 4 images and a video show 4 next to the video label.
            val count = item.advert.images?.size ?: 0
            binding.llMediaCount.isVisible = item.advert.video != null || count > 0
            binding.tvPhotos.isVisible = count > 0
            binding.tvPhotos.text = "$count"
            binding.tvVideo.isVisible = item.advert.video != null

            // regionsDisplay is joined with the default comma-space separator, and then the
            // published text is appended. Example: [Lagos, Ikeja] with Yesterday gives Lagos,
            // Ikeja, Yesterday.
            var region = item.advert.regionsDisplay?.joinToString() ?: ""
            if (item.advert.published != null) region += ", " + item.advert.published
            binding.tvRegion.text = region

            val paidInfoText = item.advert.paidInfo?.text
            binding.tvPaidInfo.isVisible = !paidInfoText.isNullOrEmpty()
            binding.tvPaidInfo.text = paidInfoText

            val features = item.advert.features
            // The inspected label depends only on the feature list being non-empty, not on its
            // contents.
            binding.tvInspected.isVisible = !features.isNullOrEmpty()

            binding.tvTitle.text = item.advert.title

            //Lot info
            val grade = item.advert.grade
            val lot = item.advert.lot
            // The lot row appears when either a grade or a lot number exists.
            binding.llLotInfo.isVisible = grade != null || lot != null

            binding.tvGrade.isVisible = grade != null
            // The grade is upper-cased only for display; the star lookup below compares the value
            // as received.
            binding.tvGrade.text = grade?.uppercase()

            // All five grades start filled. mutableMapOf keeps insertion order, and that order
            // matters because takeWhile walks the keys from A to E.
            val gradeStars = mutableMapOf(
                "A" to R.drawable.ic_star_filled,
                "B" to R.drawable.ic_star_filled,
                "C" to R.drawable.ic_star_filled,
                "D" to R.drawable.ic_star_filled,
                "E" to R.drawable.ic_star_filled,
            )
            // Grades before the advert's own grade become outlined, while the grade itself and
            // those after it stay filled. Example: for grade C, takeWhile collects A and B, so A
            // and B show ic_star and C, D and E show ic_star_filled. Grade A collects nothing and
            // leaves all five filled, and a grade matching no key, including null, collects all
            // five and outlines every star.
            val gradesWithoutStars = gradeStars.keys.toList().takeWhile { it != grade }.toSet()
            gradesWithoutStars.forEach {
                gradeStars[it] = R.drawable.ic_star
            }

            // The non-null assertions hold because all five keys were inserted above and were only
            // reassigned.
            binding.ivGradeA.setImageResource(gradeStars["A"]!!)
            binding.ivGradeB.setImageResource(gradeStars["B"]!!)
            binding.ivGradeC.setImageResource(gradeStars["C"]!!)
            binding.ivGradeD.setImageResource(gradeStars["D"]!!)
            binding.ivGradeE.setImageResource(gradeStars["E"]!!)

            binding.tvLot.isVisible = lot != null
            // lot_number is formatted with an empty argument when lot is null; the view is hidden
            // in that case.
            binding.tvLot.text = getString(R.string.lot_number, lot ?: "")

            showPrice(item.advert.priceObj)
            // priceHistory is nullable, so only true shows the price-history card.
            binding.cvPriceHistory.isVisible = item.advert.priceHistory == true

            val contactButtonLeft = item.contactButtonLeft
            // getIconRes returns 0 for unknown or null types, and in that case the button icon is
            // left as it was.
            val resId = getIconRes(contactButtonLeft?.type)
            binding.bContactLeft.isVisible = contactButtonLeft != null
            binding.bContactLeft.text = contactButtonLeft?.text
            // The left button takes buttonLeftEnabled for both its outline style and its enabled
            // state.
            binding.bContactLeft.setOutlinedEnable(item.buttonLeftEnabled)
            binding.bContactLeft.isEnabled = item.buttonLeftEnabled
            if (resId != 0) binding.bContactLeft.setIconResource(resId)

            val contactButtonRight = item.contactButtonRight
            val resId2 = getIconRes(contactButtonRight?.type)
            binding.bContactRight.isVisible = contactButtonRight != null
            binding.bContactRight.text = contactButtonRight?.text
            if (resId2 != 0) binding.bContactRight.setIconResource(resId2)

            // When the phone is revealed, the right button's label becomes the phone number,
            // replacing the text set just above, and the tip card appears.
            binding.cvShowPhoneTip.isVisible = item.showContactPhone
            if (item.showContactPhone) {
                binding.bContactRight.text = item.contactPhone
            }
            // The tip text is HTML, and job adverts get a different warning string.
            binding.tvShowPhoneTip.text = fromHtml(getString(if (item.isJob) R.string.tip_jobs_buyer_attention else R.string.tip_do_not_pay))

            // Hint anchors depend on button type. The left button anchors the make-offer or apply
            // hint, and the right button anchors the show-phone hint except on job adverts.
            if (contactButtonLeft?.type == "make_offer") {
                listener.onShowViewForHint(AppHint.ADVERT_MAKE_OFFER, binding.bContactLeft)
            } else if (contactButtonLeft?.type == "apply") {
                listener.onShowViewForHint(AppHint.ADVERT_APPLY, binding.bContactLeft)
            }

            if (contactButtonRight?.type == "show_phone" && !item.isJob) {
                listener.onShowViewForHint(AppHint.ADVERT_SHOW_PHONE, binding.bContactRight)
            }
        }

        /**
         * Without bulk prices, shows a single price plus an optional description built from period
         * and text. With bulk prices, shows up to four tiers, the first one reusing the main price
         * views.
         */
        private fun showPrice(priceObj: AdvertResponse.Advert.Price?) {
            val bulkPrices = priceObj?.bulkPrices
            if (bulkPrices == null) {
                binding.tvPrice.text = priceObj?.price
                binding.tvPrice.isVisible = true
                binding.llBulkPrices.isVisible = false

                // Empty parts are dropped before joining. Example: period per month and text
                // Negotiable give per month, Negotiable, and two empty parts hide the description.
                val lines = listOf(priceObj?.period ?: "", priceObj?.text ?: "").filter {
                    it.isNotEmpty()
                }
                binding.tvPriceDescription.isVisible = lines.isNotEmpty()
                binding.tvPriceDescription.text = lines.joinToString(", ")
            } else {
                // getOrNull yields null for missing tiers, which hides their rows; tiers after the
                // fourth are not shown. Example: three tiers show rows 2 and 3 and hide row 4.
                val price1 = bulkPrices.getOrNull(0)
                val price2 = bulkPrices.getOrNull(1)
                val price3 = bulkPrices.getOrNull(2)
                val price4 = bulkPrices.getOrNull(3)
                binding.llBulkPrices.isVisible = true

                // The first tier fills the main price, and its description view is shown even when
                // the tier text is null.
                binding.tvPrice.text = price1?.price
                binding.tvPriceDescription.isVisible = true
                binding.tvPriceDescription.text = price1?.text

                binding.llPrice2.isVisible = price2 != null
                binding.tvPrice2.text = price2?.price
                binding.tvPriceDescription2.text = price2?.text

                binding.llPrice3.isVisible = price3 != null
                binding.tvPrice3.text = price3?.price
                binding.tvPriceDescription3.text = price3?.text

                binding.llPrice4.isVisible = price4 != null
                binding.tvPrice4.text = price4?.price
                binding.tvPriceDescription4.text = price4?.text
            }
        }

        /**
         * Maps a contact type to its button icon. make_offer shares the chat icon, and 0 means the
         * icon is left unchanged.
         */
        private fun getIconRes(type: String?): Int = when (type) {
            "chat", "make_offer" -> R.drawable.ic_chat
            "apply" -> R.drawable.ic_message
            "show_phone" -> R.drawable.ic_phone_filled
            "whatsapp" -> R.drawable.ic_whatsapp
            else -> 0
        }
    }

    /**
     * Formats the market price into a tappable card that reports OnMarketPriceClick.
     */
    inner class MarketPriceViewHolder(itemView: View)
        : ItemViewHolder<AdvertItem.MarketPrice>(itemView) {
        private val binding = ItemAdvertDetailsMarketPriceBinding.bind(itemView)

        init {
            binding.cvMarketPrice.setOnClickListener { listener.onAction(OnMarketPriceClick) }
        }

        override fun onBind(item: AdvertItem.MarketPrice) {
            binding.tvMarketPrice.text = ctx.getString(R.string.market_price, item.price)
        }
    }

    /**
     * Chat section with a horizontal row of suggestions, handled by ChatSuggestionItemsAdapter
     * with the same listener, and two start-chat controls that send the same action.
     */
    inner class ChatViewHolder(itemView: View)
        : ItemViewHolder<AdvertItem.Chat>(itemView) {
        private val binding = ItemAdvertDetailsChatBinding.bind(itemView)

        init {
            binding.rvSuggestions.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
            binding.rvSuggestions.adapter = ChatSuggestionItemsAdapter(listener)
            binding.cvStartChat.setOnClickListener { listener.onAction(OnStartChatClick) }
            binding.bStartChat.setOnClickListener { listener.onAction(OnStartChatClick) }
        }

        override fun onBind(item: AdvertItem.Chat) {
            // An empty suggestion list hides the row but is still submitted, so the nested adapter
            // also ends up empty.
            binding.rvSuggestions.isVisible = item.suggestionItems.isNotEmpty()
            (binding.rvSuggestions.adapter as ChatSuggestionItemsAdapter).submitList(item.suggestionItems)
            if (!item.isJob) {
                listener.onShowViewForHint(AppHint.ADVERT_CHAT, binding.bStartChat)
            }
        }
    }

    /**
     * Horizontal strip of icon attributes. The cell width is computed on each bind and handed to
     * the nested adapter before the list is submitted.
     */
    inner class IconsAttributeViewHolder(itemView: View)
        : ItemViewHolder<AdvertItem.IconsAttribute>(itemView) {
        private val binding = ItemAdvertDetailsIconsAttributeBinding.bind(itemView)

        init {
            binding.rvIconAttributes.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
            binding.rvIconAttributes.adapter = IconAttributeItemsAdapter()
        }

        override fun onBind(item: AdvertItem.IconsAttribute) {
            //determine icon width
            val screenWidth = ctx.resources.displayMetrics.widthPixels
            val padding = 48.dpToPx()
            val iconMaxWidth = 78.dpToPx()
            // Icons sit side by side when their count is at most maxIconsOnScreen; the free width
            // is then shared equally, and otherwise each icon keeps the 78 dp width. The
            // isNotEmpty check keeps the divisor above zero. Example: 1080 px wide at density 3
            // gives (1080 - 144) / 234 = 4, so three icons get 936 / 3 = 312 px each and five
            // icons get 234 px each.
            val maxIconsOnScreen = (screenWidth - padding) / iconMaxWidth
            val iconWidth = if (item.iconsItems.isNotEmpty() && item.iconsItems.size <= maxIconsOnScreen)
                ((screenWidth - padding) / item.iconsItems.size) else iconMaxWidth

            (binding.rvIconAttributes.adapter as IconAttributeItemsAdapter).iconWidth = iconWidth
            binding.rvIconAttributes.isVisible = item.iconsItems.isNotEmpty()
            (binding.rvIconAttributes.adapter as IconAttributeItemsAdapter).submitList(item.iconsItems)
        }
    }

    /**
     * Titled HTML text capped at TEXT_ATTR_MAX_LINES_COUNT lines, with a show-more row that lifts
     * the cap; every rebind applies the cap again.
     */
    inner class TextAttributeViewHolder(itemView: View)
        : ItemViewHolder<AdvertItem.TextAttribute>(itemView) {
        internal val binding = ItemAdvertDetailsTextAttributeBinding.bind(itemView)

        init {
            // Expanding only goes one way: the row hides itself, and only the next bind restores
            // the cap.
            binding.cvShowMore.setOnClickListener {
                binding.tvValue.maxLines = Integer.MAX_VALUE
                binding.cvShowMore.isVisible = false
            }
        }

        override fun onBind(item: AdvertItem.TextAttribute) {
            binding.tvTitle.text = item.title
            binding.tvValue.maxLines = TEXT_ATTR_MAX_LINES_COUNT
            // Links inside the HTML are reported as OnTextLinkClick with the tapped link.
            binding.tvValue.setHtmlWithLinks(item.value, false) {
                listener.onAction(OnTextLinkClick(it))
            }
            // The line count is only known after layout, so a one-shot global layout listener
            // decides whether the show-more row is needed. Removing itself first keeps it from
            // running again on every later layout pass.
            binding.tvValue.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.tvValue.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    binding.cvShowMore.isVisible = binding.tvValue.lineCount > TEXT_ATTR_MAX_LINES_COUNT
                }
            })
        }
    }

    /**
     * Two-column staggered list of values. It starts with VALUES_SHOW_COUNT entries and toggles
     * between those and the full list.
     */
    inner class ValuesAttributeViewHolder(itemView: View)
        : ItemViewHolder<AdvertItem.ValuesAttribute>(itemView) {
        private val binding = ItemAdvertDetailsValuesAttributeBinding.bind(itemView)

        init {
            binding.rvList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            binding.rvList.adapter = ValueAttributeItemsAdapter()
            binding.cvShowMore.setOnClickListener {
                // The toggle tells the states apart by the number of child views in the list.
                // Exactly eight means collapsed, so every value is submitted; any other count
                // collapses again. Example: 11 values show 8, one tap shows all 11 with the hide
                // label and the arrow at 270 degrees, and the next tap returns to 8.
                if (binding.rvList.childCount == VALUES_SHOW_COUNT) {
                    binding.tvShowMore.text = getString(R.string.hide)
                    binding.ivShowMore.rotation = 270f
                    item?.let {
                        (binding.rvList.adapter as ValueAttributeItemsAdapter).submitList(it.valueItems)
                    }
                } else {
                    item?.let {
                        (binding.rvList.adapter as ValueAttributeItemsAdapter).submitList(it.valueItems.take(VALUES_SHOW_COUNT))
                    }
                    binding.tvShowMore.text = getString(R.string.show_more)
                    binding.ivShowMore.rotation = 90f
                }
            }
        }

        override fun onBind(item: AdvertItem.ValuesAttribute) {
            (binding.rvList.adapter as ValueAttributeItemsAdapter).submitList(item.valueItems.take(VALUES_SHOW_COUNT))
            // With eight values or fewer there is nothing to expand, so the toggle row stays
            // hidden.
            binding.cvShowMore.isVisible = item.valueItems.size > VALUES_SHOW_COUNT
        }
    }

    /**
     * Renders tags as non-clickable chips built in code. Previous chips are removed first, because
     * a recycled holder would otherwise keep them.
     */
    inner class TagsAttributeViewHolder(itemView: View)
        : ItemViewHolder<AdvertItem.TagsAttribute>(itemView) {
        private val binding = ItemAdvertDetailsTagsAttributeBinding.bind(itemView)

        override fun onBind(item: AdvertItem.TagsAttribute) {
            binding.tvTitle.text = item.title
            binding.cgTags.removeAllViews()
            item.values.forEach { tag ->
                val chip = Chip(ctx).apply {
                    text = tag.title
                    chipBackgroundColor = ctx.getColorStateListCompat(R.color.grey5)
                    isClickable = false
                    setTextColor(ctx.getColorCompat(R.color.grey90))
                    chipCornerRadius = 4f.dpToPx()
                    setEnsureMinTouchTargetSize(false)
                }
                // A tag image loads asynchronously and becomes the chip icon once the drawable
                // arrives; a chip without an image gets no icon.
                tag.image?.let { image ->
                    chip.context.preloadDrawable(image) { drawable, _ -> chip.chipIcon = drawable }
                }
                binding.cgTags.addView(chip)
            }
        }
    }

    /**
     * Shows the first GROUP_SHOW_COUNT group rows. Show more submits every row and hides itself,
     * with no way back until the next bind.
     */
    inner class GroupAttributeViewHolder(itemView: View)
        : ItemViewHolder<AdvertItem.GroupAttribute>(itemView) {
        private val binding = ItemAdvertDetailsGroupAttributeBinding.bind(itemView)

        init {
            binding.rvList.layoutManager = LinearLayoutManager(ctx)
            binding.rvList.adapter = GroupValueItemsAdapter()
            binding.rvList.showTopDivider(false)
            binding.cvShowMore.setOnClickListener {
                item?.let {
                    (binding.rvList.adapter as GroupValueItemsAdapter).submitList(it.items)
                }
                binding.cvShowMore.isVisible = false
            }
        }

        override fun onBind(item: AdvertItem.GroupAttribute) {
            binding.tvTitle.text = item.title
            (binding.rvList.adapter as GroupValueItemsAdapter).submitList(item.items.take(GROUP_SHOW_COUNT))
            binding.cvShowMore.isVisible = item.items.size > GROUP_SHOW_COUNT
        }
    }

    /**
     * Owner controls for the user's own advert. Visibility follows the action strings in
     * item.actions, and each tap sends OnMyAdvertActionClick with the matching string, only once
     * an item is bound.
     */
    inner class ActionsViewHolder(itemView: View)
        : ItemViewHolder<AdvertItem.Actions>(itemView) {
        private val binding = ItemAdvertDetailsActionsBinding.bind(itemView)

        init {
            binding.bTop.setOnClickListener {
                item?.let { listener.onAction(OnMyAdvertActionClick("top")) }
            }
            binding.bEdit.setOnClickListener {
                item?.let { listener.onAction(OnMyAdvertActionClick("edit")) }
            }
            // One button covers three actions, and on tap publish is checked first, then renew,
            // then reactivate.
            binding.bRenew.setOnClickListener {
                item?.let {
                    when {
                        it.actions.contains("publish") -> listener.onAction(OnMyAdvertActionClick("publish"))
                        it.actions.contains("renew") -> listener.onAction(OnMyAdvertActionClick("renew"))
                        it.actions.contains("reactivate") -> listener.onAction(OnMyAdvertActionClick("reactivate"))
                    }
                }
            }
            binding.bClose.setOnClickListener {
                item?.let { listener.onAction(OnMyAdvertActionClick("close")) }
            }
        }

        override fun onBind(item: AdvertItem.Actions) {
            binding.bTop.isVisible = item.actions.contains("top")
            // Once tops have been used, the label shows the next count. Example: topsCount 2
            // passes 3 to x_top, while 0 shows the plain top label.
            binding.bTop.text = if (item.topsCount > 0) ctx.getString(R.string.x_top, (item.topsCount + 1)) else ctx.getString(R.string.top)

            binding.bEdit.isVisible = item.actions.contains("edit")

            // The label checks publish, then reactivate, and falls back to renew; the button is
            // shown when any of the three is present.
            binding.bRenew.text = when {
                item.actions.contains("publish") -> ctx.getString(R.string.publish)
                item.actions.contains("reactivate") -> ctx.getString(R.string.reactivate)
                else -> ctx.getString(R.string.renew)
            }
            binding.bRenew.isVisible = item.actions.contains("publish")
                    || item.actions.contains("reactivate")
                    || item.actions.contains("renew")

            binding.bClose.isVisible = item.actions.contains("close")
        }
    }

    /**
     * HTML description capped at DESCRIPTION_MAX_LINES_COUNT lines, with a show-more row that
     * toggles between the cap and unlimited lines.
     */
    inner class DescriptionViewHolder(itemView: View) : ItemViewHolder<AdvertItem.Description>(itemView) {
        internal val binding = ItemAdvertDetailsDescriptionBinding.bind(itemView)

        init {
            binding.cvShowMore.setOnClickListener {
                // maxLines equal to Int.MAX_VALUE marks the expanded state, so a tap then
                // collapses. Any other value expands, and the label and the arrow flip with it.
                if (binding.tvDescription.maxLines == Int.MAX_VALUE) {
                    binding.tvDescription.maxLines = DESCRIPTION_MAX_LINES_COUNT
                    binding.tvMore.text = ctx.getString(R.string.show_more)
                    binding.ivMore.rotation = 90f
                } else {
                    binding.tvDescription.maxLines = Integer.MAX_VALUE
                    binding.tvMore.text = ctx.getString(R.string.hide)
                    binding.ivMore.rotation = 270f
                }
            }
        }

        override fun onBind(item: AdvertItem.Description) {
            binding.tvDescription.setHtmlWithLinks(item.description, false) {
                listener.onAction(OnTextLinkClick(it))
            }
            // Same one-shot layout check as the text attribute: the toggle row shows only when the
            // laid-out text has more lines than the cap.
            binding.tvDescription.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.tvDescription.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    binding.cvShowMore.isVisible = binding.tvDescription.lineCount > DESCRIPTION_MAX_LINES_COUNT
                }
            })
        }
    }

    /**
     * Seller card with avatar, name, counters, response time, verification label and a nested
     * opinion list. The nested adapter receives the same listener for its taps.
     */
    inner class SellerViewHolder(itemView: View) : ItemViewHolder<AdvertItem.Seller>(itemView) {
        private val binding = ItemAdvertDetailsSellerBinding.bind(itemView)

        init {
            binding.cvViewAds.setOnClickListener {
                listener.onAction(OnViewAdsClick)
            }
            binding.cvViewAllOpinions.setOnClickListener {
                listener.onAction(OnViewAllOpinionsClick)
            }
            binding.bLeaveFeedback.setOnClickListener {
                listener.onAction(OnLeaveFeedbackClick)
            }
            binding.rvOpinions.layoutManager = LinearLayoutManager(ctx)
            binding.rvOpinions.adapter = SellerOpinionItemsAdapter(listener)
        }

        override fun onBind(item: AdvertItem.Seller) {
            // The avatar url goes through ApiPrefs.fixAvatar before it is loaded with the avatar
            // image config.
            val avatarUrl = ApiPrefs.fixAvatar(item.userInfo.userAvatarUrl)
            binding.vAvatar.loadImage(avatarUrl, ImageLoadConfig.avatar())
            binding.tvName.text = item.userInfo.userName
            // Counts are appended in parentheses. Example: 12 adverts give the view_ads text
            // followed by (12).
            binding.tvViewAds.text = String.format("%s (%d)", ctx.getString(R.string.view_ads), item.advertCount)
            // Joins the online label, the lastSeen text and the ago label with single spaces.
            binding.tvLastSeen.text = String.format("%s %s %s", ctx.getString(R.string.online), item.lastSeen, ctx.getString(R.string.ago))

            val userRegistered = item.userRegistered
            binding.tvUserRegistered.isVisible = !userRegistered.isNullOrEmpty()
            // The registered line is formatted only when there is text; otherwise it stays hidden.
            if (!userRegistered.isNullOrEmpty()) {
                binding.tvUserRegistered.text = ctx.getString(R.string.advert_user_registered_on_jiji, item.userRegistered)
            }

            binding.tvUserResponseTime.isVisible = item.userResponseTime != null
            binding.tvUserResponseTime.text = item.userResponseTime

            // The feedback title, the view-all card and the opinion list are all tied to
            // opinionsTotal, not to the size of opinionsItems.
            binding.tvFeedbackTitle.isVisible = item.opinionsTotal > 0
            binding.cvViewAllOpinions.isVisible = item.opinionsTotal > 0
            binding.tvViewFeedbacks.text = String.format("%s (%d)", ctx.getString(R.string.view_all), item.opinionsTotal)

            binding.rvOpinions.isVisible = item.opinionsTotal > 0
            (binding.rvOpinions.adapter as SellerOpinionItemsAdapter).submitList(item.opinionsItems)

            binding.bLeaveFeedback.isVisible = item.showLeaveFeedback

            // A verified label without a value falls back to the default verified_id string.
            if (item.verifiedLabel == null) {
                binding.tvVerifiedId.isVisible = false
            } else {
                binding.tvVerifiedId.isVisible = true
                binding.tvVerifiedId.text = item.verifiedLabel.value ?: getString(R.string.verified_id)
            }
        }
    }

    /**
     * Sold and abuse buttons, each with three states driven by a nullable flag.
     */
    inner class MarkUnavailableViewHolder(itemView: View) : ItemViewHolder<AdvertItem.SoldAbuse>(itemView) {
        private val binding = ItemAdvertDetailsSoldAbuseBinding.bind(itemView)

        init {
            binding.bSold.setOnClickListener {
                listener.onAction(OnMarkUnavailableClick)
            }
            binding.bAbuse.setOnClickListener {
                listener.onAction(OnReportAbuseClick)
            }
        }

        override fun onBind(item: AdvertItem.SoldAbuse) {
            // null hides the button. true shows the done label on a non-outlined, non-clickable
            // button, and false shows the prompt on an outlined, clickable one.
            binding.bSold.isVisible = item.soldReported != null
            binding.bSold.text = ctx.getString(if (item.soldReported == true) R.string.marked else R.string.mark_unavailable)
            if (item.soldReported == true) {
                binding.bSold.setOutlinedEnable(false)
                binding.bSold.isClickable = false
            } else {
                binding.bSold.setOutlinedEnable(true)
                binding.bSold.isClickable = true
            }

            // Same three states as the sold button, driven by abuseReported.
            binding.bAbuse.isVisible = item.abuseReported != null
            binding.bAbuse.text = ctx.getString(if (item.abuseReported == true) R.string.reported else R.string.report_abuse)
            if (item.abuseReported == true) {
                binding.bAbuse.setOutlinedEnable(false)
                binding.bAbuse.isClickable = false
            } else {
                binding.bAbuse.setOutlinedEnable(true)
                binding.bAbuse.isClickable = true
            }
        }
    }

    /**
     * Generic button whose label resource id also picks its icon and the action it sends; the
     * click handler is replaced on every bind.
     */
    inner class ButtonViewHolder(itemView: View) : ItemViewHolder<AdvertItem.Button>(itemView) {
        private val binding = ItemAdvertDetailsButtonBinding.bind(itemView)

        override fun onBind(item: AdvertItem.Button) {
            binding.bButton.text = ctx.getString(item.titleResId)
            when (item.titleResId) {
                // The similar-ad, similar-CV and similar-job labels all send OnPostAdLikeThisClick
                // with no icon.
                R.string.post_similar_ad,
                R.string.post_similar_cv,
                R.string.post_similar_job -> {
                    binding.bButton.icon = null
                    binding.bButton.setOnClickListener { listener.onAction(OnPostAdLikeThisClick) }
                }
                R.string.make_offer -> {
                    binding.bButton.icon = AppCompatResources.getDrawable(ctx, R.drawable.ic_chat)
                    binding.bButton.setOnClickListener { listener.onAction(OnMakeAnOfferClick) }
                }
                R.string.find_more_similar -> {
                    binding.bButton.icon = null
                    binding.bButton.setOnClickListener { listener.onAction(OnMoreSimilarClick) }
                }
                R.string.download_cv -> {
                    binding.bButton.icon = AppCompatResources.getDrawable(ctx, R.drawable.ic_file_download)
                    binding.bButton.setOnClickListener { listener.onAction(OnDownloadCvClick) }
                }
            }
        }
    }

    /**
     * Collapsible delivery options. Show and hide taps write showDeliveries back into the item so
     * the next bind restores the choice, update the views at once and send OnShowStoresClick.
     */
    inner class DeliveriesViewHolder(itemView: View) : ItemViewHolder<AdvertItem.Deliveries>(itemView) {
        private val binding = ItemAdvertDetailsDeliveriesBinding.bind(itemView)

        init {
            binding.cvShow.setOnClickListener {
                item?.showDeliveries = true
                showDeliveries(true)
                listener.onAction(OnShowStoresClick(true))
            }
            binding.cvHide.setOnClickListener {
                item?.showDeliveries = false
                showDeliveries(false)
                listener.onAction(OnShowStoresClick(false))
            }

            binding.rvDeliveries.layoutManager = LinearLayoutManager(ctx)
            binding.rvDeliveries.adapter = DeliveryItemsAdapter()
            binding.rvDeliveries.showTopDivider(false)
        }

        override fun onBind(item: AdvertItem.Deliveries) {
            showDeliveries(item.showDeliveries)

            // A single option gets the plain show label, while more options get a count. Example:
            // 3 options format show_n_options with 3, and the hide row then uses hide_options.
            binding.tvShow.text = if (item.deliveryItems.size == 1) ctx.getString(R.string.show)
            else ctx.getString(R.string.show_n_options, item.deliveryItems.size)

            binding.tvHide.text =
                ctx.getString(if (item.deliveryItems.size == 1) R.string.hide else R.string.hide_options)

            (binding.rvDeliveries.adapter as DeliveryItemsAdapter).submitList(item.deliveryItems)
        }

        /**
         * Exactly one of the show and hide rows is visible, and the list is gone while collapsed.
         */
        private fun showDeliveries(show: Boolean) {
            binding.cvShow.isVisible = !show
            binding.cvHide.isVisible = show
            binding.rvDeliveries.isGone = !show
        }
    }

    /**
     * Stores section using the same pattern as deliveries, with the showStores flag kept on the
     * item and the same OnShowStoresClick action.
     */
    inner class StoresViewHolder(itemView: View) : ItemViewHolder<AdvertItem.Stores>(itemView) {
        private val binding = ItemAdvertDetailsStoresBinding.bind(itemView)

        init {
            binding.cvShow.setOnClickListener {
                item?.showStores = true
                showStores(true)
                listener.onAction(OnShowStoresClick(true))
            }
            binding.cvHide.setOnClickListener {
                item?.showStores = false
                showStores(false)
                listener.onAction(OnShowStoresClick(false))
            }

            binding.rvStores.layoutManager = LinearLayoutManager(ctx)
            binding.rvStores.adapter = StoreItemsAdapter()
            binding.rvStores.showTopDivider(false)
        }

        override fun onBind(item: AdvertItem.Stores) {
            showStores(item.showStores)

            binding.tvShow.text = if (item.storeItems.size == 1) ctx.getString(R.string.show)
            else ctx.getString(R.string.show_n_options, item.storeItems.size)

            binding.tvHide.text =
                ctx.getString(if (item.storeItems.size == 1) R.string.hide else R.string.hide_options)

            (binding.rvStores.adapter as StoreItemsAdapter).submitList(item.storeItems)
        }

        private fun showStores(show: Boolean) {
            binding.cvShow.isVisible = !show
            binding.cvHide.isVisible = show
            binding.rvStores.isGone = !show
        }
    }

    /**
     * Header for the more-ads block with list and grid style icons; the active style is tinted
     * green50.
     */
    inner class MoreAdsViewHolder(itemView: View) : ItemViewHolder<AdvertItem.MoreAds>(itemView) {
        private val binding = ItemAdvertDetailsMoreAdsBinding.bind(itemView)

        init {
            binding.ivStyleList.setOnClickListener { listener.onAction(OnAdvertListStyleClick("list")) }
            binding.ivStyleGrid.setOnClickListener { listener.onAction(OnAdvertListStyleClick("gallery")) }
        }

        override fun onBind(item: AdvertItem.MoreAds) {
            binding.tvTitle.setText(item.titleResId)

            // Only gallery highlights the grid icon; any other style, including null, highlights
            // the list icon.
            if (item.advertListStyle == "gallery") {
                binding.ivStyleList.setColorFilter(ctx.getColorCompat(R.color.grey30))
                binding.ivStyleGrid.setColorFilter(ctx.getColorCompat(R.color.green50))
            } else {
                binding.ivStyleList.setColorFilter(ctx.getColorCompat(R.color.green50))
                binding.ivStyleGrid.setColorFilter(ctx.getColorCompat(R.color.grey30))
            }
        }
    }

    /**
     * Holds one Ad Manager banner per holder, created and loaded in init, so the request happens
     * when the holder is created, not on each bind.
     */
    inner class AdTopBannerViewHolder(itemView: View) : ItemViewHolder<AdvertItem.AdmobTopBanner>(itemView) {
        private val binding = ItemAdvertDetailsAdTopBannerBinding.bind(itemView)
        private val adView = AdManagerAdView(itemView.context)

        init {
            adView.adUnitId = ctx.getString(R.string.ad_unit_id)
            // Several sizes are allowed, and the served ad takes one of them.
            adView.setAdSizes(
                AdSize.MEDIUM_RECTANGLE, AdSize.BANNER,
                AdSize.FULL_BANNER, AdSize.LARGE_BANNER
            )
            adView.loadAd(AdManagerAdRequest.Builder().build())
            // A failed load is reported to the host through onAdTopBannerFailedToLoad.
            adView.adListener = object : AdListener() {
                override fun onAdFailedToLoad(errorCode: Int) {
                    listener.onAdTopBannerFailedToLoad()
                }
            }
            // The ad view wraps its content and is centered through FrameLayout params when added
            // to the root.
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.CENTER
            binding.root.addView(adView, layoutParams)
        }


        override fun onBind(item: AdvertItem.AdmobTopBanner) {
            // With no photos the banner sits on a green5 background; otherwise the background is
            // transparent.
            binding.flBackground.setBackgroundColor(ctx.getColorCompat(if (item.noPhotos) R.color.green5 else android.R.color.transparent))
        }
    }

    /**
     * Collapsible damage photos with a large image, a horizontal thumbnail strip, and previous and
     * next arrows. The expanded flag and the selected url are kept on the item, so rebinding
     * restores them.
     */
    inner class InspectionDamagesViewHolder(itemView: View)
        : ItemViewHolder<AdvertItem.InspectionPhotos>(itemView) {
        private val binding = ItemAuctionPhotosBinding.bind(itemView)

        init {
            binding.vHeader.setOnClickListener {
                item?.let {
                    // Toggles the section and reselects the stored url. This refreshes the counter
                    // and the thumbnails and reports the selection again, even when the section is
                    // collapsing.
                    showContent(!it.expanded)
                    selectImage(it.selectedUrl)
                    listener.onAction(OnShowDamageExpandClick)
                }
            }
            binding.imageView.setOnClickListener { listener.onAction(OnShowDamageFullPhotoClick) }
            binding.thumbsRecyclerView.apply {
                layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
                // The thumbnails adapter reports the clicked photo itself.
                adapter = FeaturePhotosAdapter { photo ->
                    item?.let {
                        selectImage(photo.image.url)
                    }
                }
            }
            binding.nextThumb.setOnClickListener {
                item?.let {
                    // Next wraps from the last photo to the first. If the stored url is not found,
                    // indexOfFirst gives -1 and next goes to index 0. Example: with 4 photos,
                    // index 3 moves to index 0.
                    val position = it.photos.indexOfFirst { p -> p.image.url == it.selectedUrl }
                    if (position == it.photos.size - 1) selectImage(it.photos.first().image.url) else selectImage(it.photos[position + 1].image.url)
                }
            }
            binding.prevThumb.setOnClickListener {
                item?.let {
                    // Previous wraps from the first photo, or from an unknown url, to the last
                    // one.
                    val position = it.photos.indexOfFirst { p -> p.image.url == it.selectedUrl }
                    if (position <= 0) selectImage(it.photos.last().image.url) else selectImage(it.photos[position - 1].image.url)
                }
            }
        }

        override fun onBind(item: AdvertItem.InspectionPhotos) {
            binding.sectionTitle.text = item.title
            // The arrows appear only when there is more than one photo.
            binding.prevThumb.isVisible = item.photos.size > 1
            binding.nextThumb.isVisible = item.photos.size > 1
            showContent(item.expanded)
            if (item.expanded) selectImage(item.selectedUrl)
        }

        /**
         * Central update for a selection: it sets the counter, loads the big image, stores the url
         * on the item, rebuilds the thumbnails with only the matching one selected, and reports
         * the url. Example: the second of 5 photos shows 2/5, and a url not in the list shows 0/5.
         */
        fun selectImage(imageUrl: String) {
            item?.let {
                val index = it.photos.indexOfFirst { it.image.url == imageUrl } + 1
                binding.thumbIndexLabel.text = String.format("%d/%d", index, it.photos.size)
                binding.imageView.loadImage(imageUrl)
                it.selectedUrl = imageUrl
                val updatedPhotos = it.photos.map { it.copy(selected = it.image.url == imageUrl) }
                (binding.thumbsRecyclerView.adapter as? FeaturePhotosAdapter)?.submitList(updatedPhotos)
                listener.onAction(OnDamageSelectedPhotoChanged(imageUrl))
            }
        }

        /**
         * Writes the expanded flag back into the item so the state survives rebinding.
         */
        private fun showContent(show: Boolean) {
            item?.expanded = show
            binding.sectionTitle.isSelected = show
            binding.ivExpand.setImageResource(if (show) R.drawable.ic_collapse_16 else R.drawable.ic_expand_16)
            binding.expandableContent.isVisible = show
        }
    }

    /**
     * Collapsible feature group. Its nested FeatureGroupsAdapter receives the feature list only
     * when the section is first shown.
     */
    inner class InspectionFeaturesViewHolder(view: View)
        : ItemViewHolder<AuctionItem.FeatureGroup>(view) {

        internal val binding = ItemAuctionFeaturesBinding.bind(view)

        /**
         * True once the current item's features have been submitted, which stops them being
         * submitted again on every expand.
         */
        private var itemsBound = false

        init {
            binding.apply {
                // The header toggles based on sectionTitle.isSelected, which showContent keeps in
                // step with the item's expanded flag.
                vHeader.setOnClickListener { showContent(!sectionTitle.isSelected) }
                sectionContent.layoutManager = LinearLayoutManager(sectionContent.context)
                // The listener reports each change and keeps at most one group open.
                sectionContent.adapter = FeatureGroupsAdapter(InspectionFeaturesListener(this@AdvertItemsAdapter, this@InspectionFeaturesViewHolder))
            }
        }

        override fun onBind(item: AuctionItem.FeatureGroup) {
            // An expanded item submits its features now. A collapsed one clears the flag, so the
            // first expand later submits the features of whichever item is bound then.
            if (item.isExpanded) {
                itemsBound = true
                (binding.sectionContent.adapter as? FeatureGroupsAdapter)?.submitList(item.features)
            } else {
                itemsBound = false
            }
            showContent(item.isExpanded)
        }

        private fun showContent(show: Boolean) {
            if (show && !itemsBound) {
                itemsBound = true
                (binding.sectionContent.adapter as? FeatureGroupsAdapter)
                    ?.submitList(item?.features ?: emptyList())
            }
            binding.ivExpand.setImageResource(if (show) R.drawable.ic_collapse_16 else R.drawable.ic_expand_16)
            item?.isExpanded = show
            binding.sectionTitle.isSelected = show
            binding.expandableContent.isVisible = show
        }
    }

    /**
     * Collapsible list of inspection comments. The title toggles it, and the expanded flag is
     * written back to the item.
     */
    inner class InspectionCommentsViewHolder(itemView: View)
        : ItemViewHolder<AdvertItem.InspectionComments>(itemView) {
        private val binding = ItemAuctionCommentsBinding.bind(itemView)

        init {
            binding.sectionContent.apply {
                layoutManager = LinearLayoutManager(ctx)
                adapter = FeatureCommentsAdapter()
            }
            binding.sectionTitle.setOnClickListener {
                item?.let { showContent(!it.expanded) }
            }
        }

        override fun onBind(item: AdvertItem.InspectionComments) {
            binding.sectionTitle.text = item.title
            (binding.sectionContent.adapter as FeatureCommentsAdapter).submitList(item.items)
            // Comments are submitted on every bind, even while the section is collapsed.
            showContent(item.expanded)
        }

        private fun showContent(show: Boolean) {
            item?.expanded = show
            binding.sectionTitle.isSelected = show
            binding.ivExpand.setImageResource(if (show) R.drawable.ic_collapse_16 else R.drawable.ic_expand_16)
            binding.sectionContent.isVisible = show
        }
    }
}
