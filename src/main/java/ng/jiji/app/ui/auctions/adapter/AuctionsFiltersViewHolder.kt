/*
 * Renders a row of quick filter chips as a horizontal RecyclerView nested inside an outer list
 * item. The outer holder owns one nested adapter for its whole life and hands it the item's
 * filters on every bind. The nested adapter creates chip holders for the item_auctions_filter
 * layout and leaves other view types to the base adapter. Each chip is styled as chosen or
 * unchosen from its value, and a click passes the bound QuickFilter to the same Listener that the
 * outer holder received.
 */
package ng.jiji.app.ui.auctions.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import ng.jiji.app.R
import ng.jiji.app.databinding.ItemAuctionsFilterBinding
import ng.jiji.app.databinding.ItemAuctionsFiltersBinding
import ng.jiji.app.ui.auctions.adapter.AuctionsItem.QuickFilter
import ng.jiji.app.ui.auctions.adapter.AuctionsItem.QuickFilters
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.getColor
import ng.jiji.app.ui.base.adapter.getColorStateList
import ng.jiji.app.ui.base.adapter.getContext
import ng.jiji.app.ui.base.adapter.inflateAsChild
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.app.utils.getString
import ng.jiji.app.utils.setTextRes
import ng.jiji.app.views.extensions_view.setTextColorRes
import ng.jiji.utils.ext.dpToPx

class AuctionsFiltersViewHolder(
    view: View, listener: Listener
) : ItemViewHolder<QuickFilters>(view) {

    interface Listener {
        fun onQuickFilterClick(filter: QuickFilter)
    }

    /**
     * Listener here is the outer AuctionsFiltersViewHolder.Listener, so every chip in the row
     * reports to the same receiver.
     */
    class AuctionsFiltersItemsAdapter(val listener: Listener): ItemsListAdapter() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
            return when (viewType) {
                R.layout.item_auctions_filter -> AuctionsFilterItemViewHolder(parent.inflateAsChild(viewType), listener)
                else -> super.onCreateViewHolder(parent, viewType)
            }
        }

        class AuctionsFilterItemViewHolder(view: View, private val listener: Listener): ItemViewHolder<QuickFilter>(view) {

            val binding = ItemAuctionsFilterBinding.bind(view)

            override fun onBind(item: QuickFilter) {
                // Without a chosen value the filter shows its label in the neutral style
                val label = getString(item.value)
                if (label == null) {
                    binding.tvFilter.setTextRes(item.label)
                    binding.tvFilter.setTextColorRes(R.color.text_light)
                    binding.vFilter.setCardBackgroundColor(getColor(R.color.white))
                    binding.vFilter.strokeWidth = dpToPx(1)
                    binding.ivIcon.imageTintList = getColorStateList(R.color.text_light)
                    binding.ivSelect.imageTintList = getColorStateList(R.color.text_light)
                } else {
                    // A resolved value replaces the label text and switches the chip to the green
                    // style with no stroke; each branch sets every styled property so recycled
                    // chips do not mix the two looks.
                    binding.tvFilter.text = label
                    binding.tvFilter.setTextColorRes(R.color.green90)
                    binding.vFilter.setCardBackgroundColor(getColor(R.color.green5))
                    binding.vFilter.strokeWidth = 0
                    binding.ivIcon.imageTintList = getColorStateList(R.color.green90)
                    binding.ivSelect.imageTintList = getColorStateList(R.color.green90)
                }
                // Visibility is set in both cases because a recycled chip may still be hidden or
                // showing another filter's icon.
                if (item.iconRes == null) {
                    binding.ivIcon.isVisible = false
                } else {
                    binding.ivIcon.isVisible = true
                    binding.ivIcon.setImageResource(item.iconRes)
                }
                binding.ivSelect.setImageDrawable(binding.ivSelect.drawable)
            }

            init {
                // Wired once per chip holder; the current item is read on click, and nothing is
                // sent before the first bind.
                binding.vFilter.setOnClick {
                    item?.let {
                        listener.onQuickFilterClick(it)
                    }
                }
            }
        }
    }

    private val binding = ItemAuctionsFiltersBinding.bind(view)
    /**
     * Built once per outer holder and reused, so rebinding only swaps the list through submitList
     * rather than creating a new adapter.
     */
    private val adapter = AuctionsFiltersItemsAdapter(listener)

    override fun onBind(item: QuickFilters) {
        adapter.submitList(item.filters)
    }

    init {
        // Inside with, a bare adapter or getContext would resolve to the RecyclerView's own
        // members, so the outer holder is named with a label.
        with(binding.vList) {
            layoutManager = LinearLayoutManager(this@AuctionsFiltersViewHolder.getContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = this@AuctionsFiltersViewHolder.adapter
            // Runs only at creation; onBind does not call it again.
            scrollToPosition(0)
        }
    }
}
