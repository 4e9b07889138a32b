/*
 * Binds a splitter row by resolving its string resource id through the view's resources and
 * showing the text as the title.
 */
package ng.jiji.app.ui.selection.single

import android.view.View
import ng.jiji.app.databinding.ItemSingleSelectSplitterBinding
import ng.jiji.app.ui.base.adapter.ItemViewHolder

class SingleSelectSplitterViewHolder(
    itemView: View
): ItemViewHolder<SingleSelectItem.ValueSplitterItem>(itemView) {

    private val binding = ItemSingleSelectSplitterBinding.bind(itemView)

    override fun onBind(item: SingleSelectItem.ValueSplitterItem) {
        this.binding.tvTitle.text = this.binding.root.resources.getString(item.text)
    }
}
