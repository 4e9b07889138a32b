/*
 * Binds the header row that holds the list/grid style toggle and a panel of quick filters. Tapping
 * an icon sends the fixed style string "list" or "gallery" to the listener. onBind tints the icon
 * matching the item's style green and the other grey. It then rebuilds the filter panel from the
 * item's optional sort and period filters, whose taps go to quickFilterListener.
 */
package ng.jiji.app.ui.adverts.viewholder

import android.view.View
import ng.jiji.app.R
import ng.jiji.app.databinding.ItemDisplayStyleBinding
import ng.jiji.app.ui.adverts.AdvertsItem
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.getColorStateList
import ng.jiji.app.ui.base.adapter.isTablet
import ng.jiji.utils.ext.dpToPx

class DisplayStyleViewHolder(
    view: View,
    listener: Listener,
    private val quickFilterListener: QuickFiltersHeaderHolder.QuickFilterListener,
) : ItemViewHolder<AdvertsItem.DisplayStyleItem>(view) {

    interface Listener {
        fun onDisplayStyleClick(style: String)
    }

    val binding = ItemDisplayStyleBinding.bind(view)

    /**
     * Click listeners and padding are set once per holder, not on every bind, because they depend
     * only on the constructor arguments.
     */
    init {
        binding.ivStyleList.setOnClickListener { listener.onDisplayStyleClick("list") }
        binding.ivStyleGrid.setOnClickListener { listener.onDisplayStyleClick("gallery") }
        with(binding.vContainer) {
            // Only the left padding changes: 12dp on tablets, 0 otherwise.
            setPadding(
                if (isTablet) 12.dpToPx() else 0, paddingTop, paddingRight, paddingBottom
            )
        }
    }

    override fun onBind(item: AdvertsItem.DisplayStyleItem) {
        // Any other style value leaves the tints from the previous bind in place.
        when (item.style) {
            "gallery" -> {
                binding.ivStyleList.imageTintList = getColorStateList(R.color.grey30)
                binding.ivStyleGrid.imageTintList = getColorStateList(R.color.green50)
            }
            "list" -> {
                binding.ivStyleList.imageTintList = getColorStateList(R.color.green50)
                binding.ivStyleGrid.imageTintList = getColorStateList(R.color.grey30)
            }
        }

        // The holder is recycled, so old filter views are cleared first, or each bind would add
        // more; the sort view is then added before the period view.
        binding.filtersPanel.removeAllViews()
        item.sortFilter?.createOldView(binding.root.context, quickFilterListener)?.let {
            binding.filtersPanel.addView(it)
        }
        item.periodFilter?.createOldView(binding.root.context, quickFilterListener)?.let {
            binding.filtersPanel.addView(it)
        }
    }

}
