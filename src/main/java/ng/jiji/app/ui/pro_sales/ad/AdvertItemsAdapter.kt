/*
 * Shows one advert's sales blocks in a list, choosing the row layout from the view type, where
 * each type is a layout resource id. The advert row and the edit row are built here; summary and
 * block rows reuse the holders from ProSalesItemsAdapter, and all of them report user input
 * through the one OnActionListener. The advert row keeps the promote switch state in its item, so
 * a rebound or recycled row shows the last value the user picked.
 */
package ng.jiji.app.ui.pro_sales.ad

import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.view.isVisible
import ng.jiji.app.R
import ng.jiji.app.api.model.response.alertColor
import ng.jiji.app.databinding.ItemProSalesAdvertAdvertBinding
import ng.jiji.app.databinding.ItemProSalesAdvertEditBinding
import ng.jiji.app.ui.base.adapter.Action
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.OnActionListener
import ng.jiji.app.ui.base.adapter.ctx
import ng.jiji.app.ui.base.adapter.inflateAsChild
import ng.jiji.app.ui.pro_sales.ProSalesItemsAdapter
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.app.utils.loadImage
import ng.jiji.utils.ext.formatPrice
import ng.jiji.utils.ext.getColorCompat
import ng.jiji.utils.ext.getColorStateListCompat

class AdvertItemsAdapter(
    val listener: OnActionListener,
) : ItemsListAdapter() {

    /**
     * The view is inflated from viewType before the branch, so each layout id is also the row's
     * layout; ids not listed here go to the base adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        val container = parent.inflateAsChild(viewType)
        return when (viewType) {
            R.layout.item_pro_sales_advert_advert -> AdvertViewHolder(container)
            R.layout.item_pro_sales_advert_edit -> EditViewHolder(container)
            R.layout.item_pro_sales_summary -> ProSalesItemsAdapter.SummaryViewHolder(
                container,
                listener
            )
            R.layout.item_pro_sales_block -> ProSalesItemsAdapter.BlockViewHolder(
                container,
                listener
            )
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    inner class AdvertViewHolder(itemView: View) : ItemViewHolder<AdvertItem.Advert>(itemView) {
        private val binding = ItemProSalesAdvertAdvertBinding.bind(itemView)

        override fun onBind(item: AdvertItem.Advert) {
            // The same colour is used for the alert banner and the card stroke, so both always
            // match the alert type.
            val alertColor = item.alert?.type.alertColor

            binding.tvAlert.isVisible = item.alert != null
            binding.tvAlert.text = item.alert?.title
            binding.tvAlert.setBackgroundColor(ctx.getColorCompat(alertColor))
            binding.cvBackground.setStrokeColor(ctx.getColorCompat(alertColor))

            binding.ivPhoto.loadImage(item.advert.image)
            binding.tvTitle.text = item.advert.title
            // A null period becomes empty text, so the price is then followed by a trailing space.
            binding.tvPrice.text = "${item.advert.price.value.formatPrice(ctx.getString(R.string.currency_symbol))} ${item.advert.price.period.orEmpty()}"

            binding.sPromoted.isVisible = item.advert.promotionAvailable

            // With no rate the tint falls back to transparent, so a recycled row does not keep the
            // previous advert's rate colour.
            @ColorRes val color = item.advert.rate?.rateBackgroundColorResId ?: android.R.color.transparent
            binding.tvRate.backgroundTintList = ctx.getColorStateListCompat(color)
            // The rate is hidden while an "error" alert is shown, even if the advert has a rate.
            binding.tvRate.isVisible = item.advert.rate != null && item.alert?.type != "error"
            binding.tvRate.text = item.advert.rate?.text

            // A count of zero hides the label, but the text is still set.
            binding.tvClicksWeekly.isVisible = item.advert.clicksWeekly > 0
            binding.tvClicksWeekly.text = ctx.getString(R.string.pro_sales_ads_clicks_week, item.advert.clicksWeekly)

            // Detach the listener so restoring the checked state doesn't report a user action
            binding.sPromoted.setOnCheckedChangeListener(null)
            binding.sPromoted.isChecked = item.promoted
            // Writing into item.promoted keeps the state in the list item, so the next bind
            // restores what the user chose.
            binding.sPromoted.setOnCheckedChangeListener { _, isChecked ->
                item.promoted = isChecked
                listener.onAction(OnPromoteChecked(isChecked))
            }
        }

    }

    inner class EditViewHolder(itemView: View) : ItemViewHolder<AdvertItem.Edit>(itemView) {
        private val binding = ItemProSalesAdvertEditBinding.bind(itemView)

        /**
         * The edit row carries no data, so its click is wired once here and onBind has nothing to
         * do.
         */
        init {
            binding.bEdit.setOnClick { listener.onAction(OnEditClick) }
        }

        override fun onBind(item: AdvertItem.Edit) {
        }
    }

    /**
     * A singleton is enough because the edit action carries no data; OnPromoteChecked carries the
     * new switch state.
     */
    object OnEditClick: Action
    class OnPromoteChecked(val isChecked: Boolean): Action
}
