/*
 * Turns a seller page's list items into views and reports every tap as a SellerAction through the
 * single onAction callback. The view type is a layout resource id, and each id is mapped to its
 * holder. The seller info header, the filter bar, the list-style adverts and the state view span
 * the full width, while grid adverts take one column. Advert clicks and watched sponsored ads
 * arrive through the listener interfaces and are wrapped the same way. The info holder caches the
 * description's measured line count on the item's info object, so only the first bind measures the
 * text.
 */
package ng.jiji.app.ui.seller

import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ng.jiji.app.R
import ng.jiji.app.databinding.ItemSellerFiltersBinding
import ng.jiji.app.databinding.ItemSellerInfoBinding
import ng.jiji.app.pages.base.adapter.advert.AdvertItem
import ng.jiji.app.pages.base.adapter.advert.AdvertSpecialViewHolder
import ng.jiji.app.pages.base.adapter.advert.AdvertViewHolder
import ng.jiji.app.pages.base.adapter.sponsored_ads.AdMobViewHolder
import ng.jiji.app.pages.base.adapter.sponsored_ads.AdMobWebViewHolder
import ng.jiji.app.pages.base.adapter.sponsored_ads.FacebookAdGridViewHolder
import ng.jiji.app.pages.base.adapter.sponsored_ads.FacebookAdViewHolder
import ng.jiji.app.pages.base.adapter.sponsored_ads.SponsoredAdCellListener
import ng.jiji.app.pages.base.adapter.sponsored_ads.SponsoredAdItem
import ng.jiji.app.pages.base.adapter.state_view.StateViewViewHolder
import ng.jiji.app.ui.base.adapter.Action
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.getColorStateList
import ng.jiji.app.ui.base.adapter.getString
import ng.jiji.app.ui.base.adapter.inflateAsChild
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.app.utils.loadImage
import ng.jiji.app.views.StateView
import ng.jiji.imageloader.utils.ImageLoadConfig

class SellerItemsAdapter(
    private val stateViewListener: StateView.OnClickListener,
    private val onAction: (action: Action) -> Unit
) : ItemsListAdapter(),
    AdvertViewHolder.Listener,
    SponsoredAdCellListener
{

    // Inflating happens before dispatch because every branch needs the same view, and an unknown
    // id falls through to the base adapter.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        val view = parent.inflateAsChild(viewType)
        return when (viewType) {
            R.layout.item_seller_info -> SellerInfoViewHolder(view).fullSpan()
            R.layout.item_seller_filters -> SellerFiltersViewHolder(view).fullSpan()
            // Grid variants are not made full span, so several can share a row, while the list
            // variants below take the whole width.
            R.layout.item_advert_grid, R.layout.item_advert_grid_no_image -> AdvertViewHolder(view, this)
            R.layout.item_advert_list, R.layout.item_advert_list_no_image -> AdvertViewHolder(view, this).fullSpan()
            R.layout.item_advert_list_special -> AdvertSpecialViewHolder(view, this).fullSpan()
            R.layout.item_admob_ad -> AdMobViewHolder(view, this)
            R.layout.item_facebook_ad -> FacebookAdViewHolder(view, this)
            R.layout.item_facebook_ad_grid -> FacebookAdGridViewHolder(view, this)
            R.layout.item_admob_ad_web -> AdMobWebViewHolder(view).fullSpan()
            R.layout.item_state_view -> StateViewViewHolder(view, stateViewListener).fullSpan()
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    // Click listeners are attached once in init because they don't depend on the bound item, and
    // each one only sends a fixed SellerAction.
    inner class SellerInfoViewHolder(val view: View) : ItemViewHolder<SellerItem.SellerInfo>(view) {
        private val binding = ItemSellerInfoBinding.bind(view)

        init {
            binding.bCall.setOnClick { onAction(SellerAction.CallClick(false)) }
            binding.bWhatsapp.setOnClick { onAction(SellerAction.WhatsAppClick) }
            binding.vWebSite.setOnClick { onAction(SellerAction.WebSiteClick) }
            binding.bLeaveFeedback.setOnClick { onAction(SellerAction.LeaveFeedbackClick) }
            binding.vDescription.setOnClick { onAction(SellerAction.DescriptionClick) }
            binding.vFeedback.setOnClick { onAction(SellerAction.ViewFeedbackClick) }
        }

        /**
         * Holders are recycled, so every branch below sets visibility explicitly both ways instead
         * of relying on the layout's defaults.
         */
        override fun onBind(item: SellerItem.SellerInfo) {
            item.info.avatarUrl?.let {
                binding.ivAvatar.loadImage(it, ImageLoadConfig.avatar())
            }

            // A null canLeaveOpinion counts as false, which hides the button.
            binding.bLeaveFeedback.isVisible = item.info.canLeaveOpinion == true

            val phones = item.info.userPhones
            binding.bCall.isVisible = !phones.isNullOrEmpty()
            // The first number replaces the button label only when revealPhone is set and the list
            // is non-empty. Otherwise the generic call text is shown, which also restores it after
            // recycling.
            if (item.revealPhone && !phones.isNullOrEmpty()) {
                binding.bCall.text = phones.first()
            } else {
                binding.bCall.text = getString(R.string.call)
            }

            binding.bWhatsapp.isVisible = !item.info.whatsAppUrl.isNullOrBlank()

            // Blank lastSeen values are dropped, so with only a response-time message the line
            // shows just that message, without a separator.
            val bits = listOfNotNull(
                item.info.lastSeen?.takeIf { it.isNotBlank() }?.let { getString(R.string.last_seen, it) },
                item.info.userResponseTime?.message
            )
            // When both parts are missing the view is hidden, and the old text is left in place.
            binding.tvDetails.isGone = bits.isEmpty()
            if (bits.isNotEmpty()) {
                binding.tvDetails.text = bits.joinToString(" • ")
            }

            binding.tvName.text = item.info.userName

            // vFeedback is made visible again here because a previous bind may have hidden it in
            // the else branch.
            item.info.feedbackStats?.let { stats ->
                binding.vFeedback.isVisible = true

                // Null counts are summed as zero. For example, good 3, neutral null and bad 1 give
                // a total of 4, and only the good and bad parts are listed.
                val bad = stats.bad ?: 0
                val good = stats.good ?: 0
                val neutral = stats.neutral ?: 0

                val totals = good + neutral + bad
                // A zero total shows placeholder texts and makes the row non-clickable, so
                // ViewFeedbackClick can't be sent for a seller with no feedback.
                if (totals > 0) {
                    binding.tvFeedback.text = getString(R.string.users_left_feedback, totals)

                    val parts = listOfNotNull(
                        stats.good?.takeIf { it > 0 }?.let { getString(R.string.feedback_count_good, it) },
                        stats.neutral?.takeIf { it > 0 }?.let { getString(R.string.feedback_count_neutral, it) },
                        stats.bad?.takeIf { it > 0 }?.let { getString(R.string.feedback_count_bad, it) }
                    )
                    binding.tvFeedbackStats.text = parts.joinToString(", ")

                    binding.tvViewFeedback.isVisible = true
                    binding.ivArrow.isVisible = true
                    binding.vFeedback.isClickable = true
                } else {
                    binding.tvFeedback.text = getString(R.string.no_users_feedback)
                    binding.tvFeedbackStats.text = getString(R.string.from_other_users)

                    binding.tvViewFeedback.isGone = true
                    binding.ivArrow.isGone = true
                    binding.vFeedback.isClickable = false
                }
            } ?: run {
                binding.vFeedback.isGone = true
            }

            if (item.info.description.isNullOrBlank()) {
                binding.vDescription.isGone = true
            } else {
                binding.vDescription.isGone = false
                binding.tvDescription.text = item.info.description
                // The count is stored on the info object itself, so it survives recycling and
                // later binds of the same item.
                when (val lineCount = item.info.descriptionLineCount) {
                    null -> {
                        binding.vDescription.isClickable = false
                        // A high limit lets the text lay out fully, so lineCount reflects the
                        // whole description before it is collapsed.
                        binding.tvDescription.maxLines = 100

                        // Measure the full description once, then collapse it
                        binding.tvDescription.doOnLayout {
                            // The check is repeated inside the callback so that only the first
                            // layout pass stores a count.
                            if (item.info.descriptionLineCount == null) {
                                val count = binding.tvDescription.lineCount
                                item.info.descriptionLineCount = count
                                // Posting defers the collapse until the current layout pass has
                                // finished.
                                binding.tvDescription.post {
                                    binding.tvDescription.maxLines = 2
                                    // The row opens the full description only when it overflows.
                                    // For example, 5 lines make it clickable, while 2 do not.
                                    binding.vDescription.isClickable = count > 2
                                }
                            }
                        }
                    }
                    else -> {
                        // With a cached count, the text collapses immediately without measuring
                        // again.
                        binding.tvDescription.maxLines = 2
                        binding.vDescription.isClickable = lineCount > 2
                    }
                }
            }

            if (item.info.siteUrl.isNullOrBlank()) {
                binding.vWebSite.isGone = true
            } else {
                binding.tvWebSite.text = item.info.siteUrl
                // The long-click listener is set on each bind, replacing the earlier one.
                // Returning true consumes the long press.
                binding.vWebSite.setOnLongClickListener {
                    this@SellerItemsAdapter.onAction(SellerAction.WebSiteLongClick)
                    true
                }
                binding.vWebSite.isGone = false
            }

            // Only the first label whose type is "id_verify" is used, and a null value falls back
            // to the default verified text.
            val verifiedIdLabel = item.info.labels?.find { it.type == "id_verify" }
            if (verifiedIdLabel == null) {
                binding.tvVerifiedId.isGone = true
            } else {
                binding.tvVerifiedId.isGone = false
                binding.tvVerifiedId.text = verifiedIdLabel.value ?: getString(R.string.verified_id)
            }
        }
    }

    // Shows the category, sort and list-style controls, with each tap sent as a SellerAction.
    inner class SellerFiltersViewHolder(
        val view: View
    ) : ItemViewHolder<SellerItem.SellerFilters>(view) {
        val binding = ItemSellerFiltersBinding.bind(view)

        init {
            binding.vCategoryFilter.setOnClick { onAction(SellerAction.CategoryFilterClick) }
            binding.vSortFilter.setOnClick { onAction(SellerAction.SortFilterClick) }
            // The "gallery" and "list" strings sent here are the same values onBind compares
            // displayStyle against.
            binding.ivStyleGrid.setOnClick { onAction(SellerAction.ListStyleClick("gallery")) }
            binding.ivStyleList.setOnClick { onAction(SellerAction.ListStyleClick("list")) }
        }

        override fun onBind(item: SellerItem.SellerFilters) {
            binding.vCategoryFilter.isVisible = item.showCategoryFilter
            // The spacer takes the category filter's place, so exactly one of the two is visible.
            binding.vSpace.isVisible = !item.showCategoryFilter

            binding.tvCategory.text = item.category?.name
            binding.tvSortFilter.text = item.sortBy?.let { getString(it.titleResId)}
            // Any displayStyle other than "gallery", including null, highlights the list icon.
            if (item.displayStyle == "gallery") {
                binding.ivStyleGrid.imageTintList = getColorStateList(R.color.green50)
                binding.ivStyleList.imageTintList = getColorStateList(R.color.grey50)
            } else {
                binding.ivStyleGrid.imageTintList = getColorStateList(R.color.grey50)
                binding.ivStyleList.imageTintList = getColorStateList(R.color.green50)
            }
            binding.ivStyleGrid.setImageDrawable(binding.ivStyleGrid.drawable)
            binding.ivStyleList.setImageDrawable(binding.ivStyleList.drawable)
        }
    }

    // Called by advert holders through the listener passed as this in onCreateViewHolder.
    override fun onAdClick(ad: AdvertItem) {
        onAction(SellerAction.AdvertClick(ad))
    }

    // Called by the sponsored ad holders that received this adapter as their listener.
    override fun onSponsoredAdWatched(item: SponsoredAdItem) {
        onAction(SellerAction.SponsoredAdWatched(item))
    }
}
