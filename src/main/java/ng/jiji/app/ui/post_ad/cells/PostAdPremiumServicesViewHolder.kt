/*
 * Draws the premium-package picker of the ad form: onBind rebuilds one card per package group
 * inside llPackages and decides which package each card shows, along with its title, price,
 * subtitle, badge and styling. The selection lives in the bound item itself, in
 * item.selectedPackageId and in each group's selectedPackageId. Clicks change those fields, call
 * onBind again to redraw every card from them, and then send PremiumServiceSelected to the
 * listener. Each bind clears and re-inflates the cards, so the holder keeps no per-card state
 * between binds apart from selectedBinding.
 */
package ng.jiji.app.ui.post_ad.cells

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import ng.jiji.app.R
import ng.jiji.app.databinding.BlockLightGreenTagButtonBinding
import ng.jiji.app.databinding.ItemPostAdPremiumServiceBinding
import ng.jiji.app.databinding.ItemPostAdPremiumServicesBinding
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.OnActionListener
import ng.jiji.app.ui.base.adapter.getString
import ng.jiji.app.ui.post_ad.AdFormItem
import ng.jiji.app.ui.post_ad.PostAdAction
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.app.utils.setTextRes
import ng.jiji.utils.ext.formatPrice
import ng.jiji.utils.ext.getColorCompat
import ng.jiji.utils.ext.getColorStateListCompat
import ng.jiji.utils.texts.TextUtils

class PostAdPremiumServicesViewHolder(
    view: View,
    val listener: OnActionListener,
) : ItemViewHolder<AdFormItem.PremiumServices>(view) {

    /**
     * Points to the card whose group holds the item's selected package, and is assigned while the
     * cards are built.
     */
    private var selectedBinding: ItemPostAdPremiumServiceBinding? = null
    private val binding = ItemPostAdPremiumServicesBinding.bind(view)

    override fun onBind(item: AdFormItem.PremiumServices) {
        binding.tvDescription.setTextRes(item.label)
        // This is checked after setTextRes so that a label resolving to blank text hides the view.
        binding.tvDescription.isVisible = !binding.tvDescription.text.isNullOrBlank()

        // onBind runs again after every click and on recycling, so the old cards are dropped
        // first; otherwise cards would pile up.
        binding.llPackages.removeAllViews()

        val layoutInflater = LayoutInflater.from(itemView.context)
        item.packageGroups.forEach { packageGroup ->
            val packageBinding = ItemPostAdPremiumServiceBinding.inflate(layoutInflater,
                binding.llPackages, false)

            // A group counts as selected when any of its packages, not just the one shown, matches
            // the item's choice.
            val selected = packageGroup.packages.any { item.selectedPackageId == it.id }

            // Shows the group's chosen package, or else its first one; with packages 5 and 6 and a
            // group choice of 7, package 5 is shown. first() throws if a group has no packages.
            val premiumService = packageGroup.packages.firstOrNull { it.id == packageGroup.selectedPackageId } ?: packageGroup.packages.first()

            if (selected) {
                selectedBinding = packageBinding
                packageBinding.vCardView.setStrokeColor(itemView.context.getColorCompat(R.color.green50))
                packageBinding.vCardView.setCardBackgroundColor(itemView.context.getColorStateListCompat(R.color.green5))
            } else {
                packageBinding.vCardView.setStrokeColor(itemView.context.getColorCompat(R.color.grey30))
                packageBinding.vCardView.setCardBackgroundColor(itemView.context.getColorStateListCompat(R.color.white))
            }

            // Falls back past null or empty values, so a missing sale title and an empty short
            // title leave the full title.
            packageBinding.tvTitle.text = premiumService.saleTitle?.takeIf(String::isNotEmpty)
                ?: premiumService.titleShort?.takeIf(String::isNotEmpty)
                ?: premiumService.title
            // A positive price is formatted; otherwise only the digits of priceText are kept, so
            // "1,500 per ad" becomes "1500".
            packageBinding.tvPrice.text = premiumService.price?.takeIf { it > 0 }?.formatPrice()
                ?: premiumService.priceText?.filter { it.isDigit() }
            if (premiumService.priceForItemText != null) {
                packageBinding.tvSubtitle.text = when (premiumService.mainType) {
                    "top" -> {
                        TextUtils.html(getString(R.string.price_for_1_top_tmpl, premiumService.priceForItemText))
                    }
                    "boost" -> {
                        if (premiumService.amountText.isNullOrBlank().not()) {
                            TextUtils.html(getString(R.string.price_for_1_month_tmpl, premiumService.priceForItemText))
                        } else {
                            null
                        }
                    }
                    else -> null
                }
                packageBinding.tvSubtitle.isVisible = !packageBinding.tvSubtitle.text.isNullOrBlank()
            } else if (premiumService.saleText.isNullOrBlank().not()) {
                packageBinding.tvSubtitle.text = TextUtils.html(premiumService.saleText)
                packageBinding.tvSubtitle.isVisible = true
            } else if (premiumService.advantageText.isNullOrBlank().not()) {
                packageBinding.tvSubtitle.text = TextUtils.html(premiumService.advantageText)
                packageBinding.tvSubtitle.isVisible = true
            } else {
                packageBinding.tvSubtitle.isVisible = false
            }
            if (premiumService.recommended) {
                packageBinding.tvMostPopular.text = premiumService.recommendationText?.takeIf(String::isNotEmpty) ?: getString(R.string.best_offer)
            }

            packageBinding.vMostPopular.isVisible = premiumService.recommended

            // Boost cards show the duration and advantage texts and hide the duration row. Every
            // other type hides both texts, overriding the subtitle set above, and lists each
            // package of the group as a duration button.
            if (premiumService.mainType == "boost") {
                packageBinding.tvSubtitle.text = premiumService.durationText?.let { TextUtils.html(it) }
                packageBinding.tvSubtitle.isVisible = premiumService.durationText != null
                packageBinding.tvAdvantage.text = premiumService.advantageText?.let { TextUtils.html(it) }
                packageBinding.tvAdvantage.isVisible = premiumService.advantageText != null
                packageBinding.llDurations.isVisible = false
            } else {
                packageBinding.tvSubtitle.isVisible = false
                packageBinding.tvAdvantage.isVisible = false
                packageBinding.llDurations.isVisible = true

                packageBinding.llDurations.removeAllViews()

                packageGroup.packages.forEach { service ->
                    val durationButtonBinding = BlockLightGreenTagButtonBinding
                        .inflate(layoutInflater, packageBinding.llDurations, false)
                    durationButtonBinding.duration.text = service.durationText
                    durationButtonBinding.duration.setOnClick {
                        // Both the group's and the item's choice change, so after the rebind the
                        // card switches to this duration and is styled as selected.
                        packageGroup.selectedPackageId = service.id
                        item.selectedPackageId = service.id
                        onBind(item)
                        listener.onAction(PostAdAction.PremiumServiceSelected(service))
                    }
                    durationButtonBinding.duration.isSelected = packageGroup.selectedPackageId == service.id
                    packageBinding.llDurations.addView(durationButtonBinding.root)
                }
            }

            // A free flag, a missing price, or a price of zero or less shows the free label
            // instead of the price details.
            if (premiumService.free || premiumService.price == null || premiumService.price <= 0) {
                packageBinding.llDetails.isVisible = false
                packageBinding.tvFree.isVisible = true
            } else {
                packageBinding.llDetails.isVisible = true
                packageBinding.tvFree.isVisible = false
            }

            packageBinding.tvCurrency.text = item.currencySymbol
            // Selects the package currently shown on this card and leaves the group's duration
            // choice as it is.
            packageBinding.root.setOnClick {
                item.selectedPackageId = premiumService.id
                onBind(item)
                listener.onAction(PostAdAction.PremiumServiceSelected(premiumService))
            }
            binding.llPackages.addView(packageBinding.root)
        }
    }
}
