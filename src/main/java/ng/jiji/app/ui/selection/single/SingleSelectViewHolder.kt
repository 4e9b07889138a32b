/*
 * Binds a SelectItem row. The title is colored green when selected, and the subtitle is hidden
 * when empty. A radio button reports the row's id and fieldName to the listener when it becomes
 * checked. Tapping the row background checks that radio, so it reaches the same listener.
 */
package ng.jiji.app.ui.selection.single

import android.view.View
import ng.jiji.app.R
import ng.jiji.app.databinding.ItemSingleSelectBinding
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ctx
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.utils.ext.getColorCompat

class SingleSelectViewHolder(
    itemView: View,
    private val listener: SingleSelectListAdapter.OnClickListener
): ItemViewHolder<SelectItem>(itemView) {

    private val binding = ItemSingleSelectBinding.bind(itemView)

    init {
        // handle item click event
        binding.llBackground.setOnClick {
            binding.rbSelect.isChecked = true
        }
    }

    override fun onBind(item: SelectItem) {
        // 1. Text styling
        binding.tvTitle.text = item.title
        binding.tvTitle.setTextColor(
            ctx.getColorCompat(
            if (item.selected) R.color.green50 else R.color.text
        ))

        // 2. Subtitle
        binding.tvSubtitle.apply {
            text = item.subtitle
            visibility = if (item.subtitle.isNotEmpty()) View.VISIBLE else View.GONE
        }

        // 3. handle change of selection state
        binding.rbSelect.apply {
            // The old listener is detached before isChecked is restored, so binding a recycled row
            // cannot report a click for its previous item. A new listener capturing the current
            // item is then attached.
            setOnCheckedChangeListener(null)
            isChecked = item.selected

            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    listener.onClick(item.id, item.fieldName)
                }
            }
        }
    }
}
