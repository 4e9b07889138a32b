/*
 * Binds a SplitterItem to the splitter layout, showing the top offset view or collapsing it with
 * GONE so it takes no space, according to extraOffsetTop.
 */
package ng.jiji.app.ui.base.adapter

import android.view.View

import ng.jiji.app.databinding.ItemSplitterBinding

class SplitterItemViewHolder(view: View): ItemViewHolder<SplitterItem>(view) {

    val binding: ItemSplitterBinding = ItemSplitterBinding.bind(view)

    override fun onBind(item: SplitterItem) {
        binding.vTopOffset.visibility = if (item.extraOffsetTop) View.VISIBLE else View.GONE
    }
}
