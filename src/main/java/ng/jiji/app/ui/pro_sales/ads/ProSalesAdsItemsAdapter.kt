/*
 * Binds the ads list's three row kinds (category, advert and the filter bar) to their views. Any
 * other view type is left to the base adapter. Every tap goes to the one OnClickListener given to
 * the constructor. The filter bar also hands that listener to its nested performance adapter, so
 * performance taps reach the same place.
 */
package ng.jiji.app.ui.pro_sales.ads

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ng.jiji.app.R
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.ctx
import ng.jiji.app.ui.base.adapter.inflateAsChild
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.app.utils.loadImage
import ng.jiji.utils.ext.getColorCompat

class ProSalesAdsItemsAdapter(
    val listener: OnClickListener
) : ItemsListAdapter() {

    /**
     * A category tap reports a list position, advert callbacks report the advert id, and
     * onPerformanceClick reports a filter id.
     */
    interface OnClickListener {
        fun onOrderClick()
        fun onPromotionClick()
        fun onAdvertClick(advertId: Long)
        fun onAdvertPromoteChecked(advertId: Long, isChecked: Boolean)
        fun onCategoryClick(index: Int)
        fun onPerformanceClick(id: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        // The view type is the row's layout id, so the same value picks the holder class and the
        // layout to inflate.
        return when (viewType) {
            R.layout.item_pro_sales_ads_category -> CategoryViewHolder(parent.inflateAsChild(viewType))
            R.layout.item_pro_sales_ads_ad -> AdViewHolder(parent.inflateAsChild(viewType))
            R.layout.item_pro_sales_filters -> FiltersViewHolder(parent.inflateAsChild(viewType))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    inner class CategoryViewHolder(itemView: View) : ItemViewHolder<ProSalesAdsItem.Category>(itemView) {
        private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        private val tvCount: TextView = itemView.findViewById(R.id.tvCount)

        /**
         * bindingAdapterPosition is -1 once the holder is no longer bound.
         * ProSalesAdsViewModel.onCategoryClick reads the row with getOrNull, so such a tap finds
         * no row and is dropped.
         */
        init {
            // The row's position in the list is reported; the view model looks the row up.
            itemView.setOnClick { listener.onCategoryClick(bindingAdapterPosition) }
        }

        override fun onBind(item: ProSalesAdsItem.Category) {
            tvTitle.text = item.category.title
            tvCount.text = item.category.count.toString()
        }
    }

    inner class AdViewHolder(itemView: View) : ItemViewHolder<ProSalesAdsItem.Ad>(itemView) {
        private val ivPhoto: ImageView = itemView.findViewById(R.id.ivPhoto)
        private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        private val tvPrice: TextView = itemView.findViewById(R.id.tvPrice)
        private val tvSubtitle: TextView = itemView.findViewById(R.id.tvSubtitle)
        private val sPromoted: SwitchCompat = itemView.findViewById(R.id.sPromoted)

        init {
            // Uses the row currently bound to the holder. Before any bind, item is null and the
            // tap is ignored.
            itemView.setOnClick { item?.let { listener.onAdvertClick(it.advert.id) } }
        }

        override fun onBind(item: ProSalesAdsItem.Ad) {
            ivPhoto.loadImage(item.advert.image)
            tvTitle.text = item.advert.title
            tvPrice.text = item.advert.price
            tvSubtitle.text = item.advert.subtitle
            // Hidden when the subtitle is null or empty, so no blank line is left.
            tvSubtitle.isVisible = !item.advert.subtitle.isNullOrEmpty()
            // The switch appears only when the advert allows promotion.
            sPromoted.isVisible = item.advert.promotionAvailable
            // Detached while the state is restored, so only the user's taps are reported.
            sPromoted.setOnCheckedChangeListener(null)
            sPromoted.isChecked = item.checked
            // The user's choice is written into the bound row before it is reported. A rebind of
            // the same row object shows that choice until the view model replaces the row.
            sPromoted.setOnCheckedChangeListener { _, isChecked ->
                item.checked = isChecked
                listener.onAdvertPromoteChecked(item.advert.id, isChecked)
            }
        }
    }

    inner class FiltersViewHolder(itemView: View) : ItemViewHolder<ProSalesAdsItem.Filters>(itemView) {
        private val tvOrder: TextView = itemView.findViewById(R.id.tvOrder)
        private val tvPromotion: TextView = itemView.findViewById(R.id.tvPromotion)
        private val rvPerformance: RecyclerView = itemView.findViewById(R.id.rvPerformance)
        /**
         * Each filter row owns one performance adapter, which shares the outer listener.
         */
        private val performanceAdapter = PerformanceItemsAdapter(listener)

        init {
            tvOrder.setOnClick { listener.onOrderClick() }
            tvPromotion.setOnClick { listener.onPromotionClick() }
            // Performance filters scroll horizontally in a single line.
            rvPerformance.layoutManager = LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false)
            rvPerformance.adapter = performanceAdapter
        }

        override fun onBind(item: ProSalesAdsItem.Filters) {
            // An empty title falls back to the default label. ProSalesAdsViewModel passes an empty
            // title when there are no orders at all.
            tvOrder.text = item.orderTitle.ifEmpty { ctx.getString(R.string.pro_sales_ads_order) }
            // Green marks a filter the user has set; otherwise the normal text colour is used.
            tvOrder.setTextColor(ctx.getColorCompat(if (item.orderSelected) R.color.green50 else R.color.text))
            tvPromotion.text = item.promotionTitle.ifEmpty { ctx.getString(R.string.pro_sales_ads_promotion) }
            tvPromotion.setTextColor(ctx.getColorCompat(if (item.promotionSelected) R.color.green50 else R.color.text))
            // The performance strip hides when the server sent no performance filters.
            rvPerformance.isVisible = item.performanceItems.isNotEmpty()
            performanceAdapter.submitList(item.performanceItems)
        }
    }
}
