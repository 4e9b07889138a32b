/*
 * Shows performance options as tappable cards in a list, each row bound from a SelectItem. The
 * adapter makes one kind of view holder, which keeps a view binding, sends the bound item's id to
 * the shared click listener on a tap, and styles the card by the item's selected flag. The holder
 * only shows the flag it was bound with and never changes it on tap.
 */
package ng.jiji.app.ui.pro_sales.ads

import android.view.View
import android.view.ViewGroup

import ng.jiji.app.R
import ng.jiji.app.databinding.ItemProSalesPerformanceBinding
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.ctx
import ng.jiji.app.ui.base.adapter.inflateAsChild
import ng.jiji.app.ui.selection.single.SelectItem
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.utils.ext.getColorCompat

class PerformanceItemsAdapter(
    val listener: ProSalesAdsItemsAdapter.OnClickListener
) : ItemsListAdapter() {

    /**
     * viewType is ignored, so every row uses the same layout and holder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder<*> {
        val v = parent.inflateAsChild(R.layout.item_pro_sales_performance)
        return ViewHolder(v)
    }

    inner class ViewHolder(itemView: View) : ItemViewHolder<SelectItem>(itemView) {
        private val binding = ItemProSalesPerformanceBinding.bind(itemView)

        init {
            // The listener is set once per holder and reads the item at tap time, so a recycled
            // holder reports the row it now shows; before the first bind the item is null and a
            // tap does nothing.
            binding.cvPerformance.setOnClick {
                item?.let {
                    listener.onPerformanceClick(it.id)
                }
            }
        }

        override fun onBind(item: SelectItem) {
            binding.tvTitle.text = item.title
            // Both branches set all four properties, so a recycled holder never keeps the previous
            // row's colours or close icon.
            if (item.selected) {
                binding.cvPerformance.strokeColor = ctx.getColorCompat(R.color.green90)
                binding.cvPerformance.setCardBackgroundColor(ctx.getColorCompat(R.color.green5))
                binding.tvTitle.setTextColor(ctx.getColorCompat(R.color.green90))
                binding.ivClose.visibility = View.VISIBLE
            } else {
                binding.cvPerformance.strokeColor = ctx.getColorCompat(R.color.grey30)
                binding.cvPerformance.setCardBackgroundColor(ctx.getColorCompat(R.color.white))
                binding.tvTitle.setTextColor(ctx.getColorCompat(R.color.text))
                binding.ivClose.visibility = View.GONE
            }
        }
    }
}
