/*
 * Shows an expandable sub-list of ad form items. A nested PostAdItemsListAdapter, built once in
 * init, receives item.items on each bind. item.expanded decides whether the list shows and which
 * of the expand or collapse icons is visible.
 */
package ng.jiji.app.ui.post_ad.cells

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import ng.jiji.app.databinding.ItemPostAdSubExpandableListBinding
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.OnActionListener
import ng.jiji.app.ui.post_ad.AdFormItem
import ng.jiji.app.ui.post_ad.PostAdAction
import ng.jiji.app.ui.post_ad.PostAdItemsListAdapter
import ng.jiji.app.utils.getString

class PostAdSubExpandableListViewHolder(
    view: View,
    private val listener: OnActionListener
): ItemViewHolder<AdFormItem.SubExpandableListAdFormsItem>(view) {

    private val binding = ItemPostAdSubExpandableListBinding.bind(view)

    init {
        binding.vList.layoutManager = LinearLayoutManager(binding.root.context)
        binding.vList.adapter = PostAdItemsListAdapter(listener)
    }

    override fun onBind(item: AdFormItem.SubExpandableListAdFormsItem) {
        (binding.vList.adapter as? PostAdItemsListAdapter)?.submitList(item.items)
        binding.tvTitle.text = getString(item.title)
        binding.tvBtnText.text = getString(item.btnText)
        binding.vList.isVisible = item.expanded
        binding.ivExpand.isVisible = !item.expanded
        binding.ivCollapse.isVisible = item.expanded

        // The click flips expanded on the item itself and reports it; no views change here, so the
        // list opens or closes only when this holder is bound again.
        binding.flChangeState.setOnClickListener {
            item.expanded = !item.expanded
            listener.onAction(PostAdAction.SubListStateChanged(item.expanded, item))
        }
    }

}
