/*
 * Shows the category rows of the filter sheet. Each holder binds a CategoryItem to a title,
 * coloured by whether it is selected, and to an ad count. A tap reports the bound item's id to the
 * OnClickListener given to the adapter.
 */
package ng.jiji.app.ui.my_ads

import android.view.View
import android.view.ViewGroup
import ng.jiji.app.R
import ng.jiji.app.databinding.ItemMyAdvertsFilterCategoryBinding
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.ctx
import ng.jiji.app.ui.base.adapter.inflateAsChild
import ng.jiji.utils.ext.getColorCompat

class ChooseCategoryAdapter(
    val listener: OnClickListener
): ItemsListAdapter() {

    interface OnClickListener {
        fun onClick(categoryId: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        val view = parent.inflateAsChild(viewType)
        return when (viewType) {
            R.layout.item_my_adverts_filter_category -> ViewHolder(view)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Inner, so the holder can reach the adapter's listener.
     */
    inner class ViewHolder(itemView: View) : ItemViewHolder<CategoryItem>(itemView) {

        private val binding = ItemMyAdvertsFilterCategoryBinding.bind(itemView)

        /**
         * Both colours are resolved once per holder, not on every bind.
         */
        private val colorGreen50 = getColorCompat(ctx, R.color.green50)
        private val colorText = getColorCompat(ctx, R.color.text)

        init {
            binding.llBackground.setOnClickListener {
                // Uses the item bound at the time of the tap. Before the first bind it is null,
                // and the tap does nothing.
                item?.let { listener.onClick(it.id) }
            }
        }

        override fun onBind(item: CategoryItem) {
            binding.tvTitle.text = item.title
            binding.tvTitle.setTextColor(
                if (item.selected) colorGreen50 else colorText
            )
            // The singular string is used only when count is exactly 1, so a count of 0 or 2 takes
            // the plural.
            val ads = ctx.getString(if (item.count == 1) R.string.ad else R.string.ads)
                .lowercase()
            binding.tvCount.text = java.lang.String.format("%d %s", item.count, ads)
        }
    }
}
