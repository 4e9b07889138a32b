/*
 * Creates holders by view type, inflating the type directly as a layout id. Selectable rows get
 * the click listener, splitter rows only show text, and any other type falls back to the base
 * adapter.
 */
package ng.jiji.app.ui.selection.single

import android.view.ViewGroup
import ng.jiji.app.R
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.inflateAsChild

class SingleSelectListAdapter(
    private val listener: OnClickListener
): ItemsListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        val v = parent.inflateAsChild(viewType)
        return  when (viewType) {
            R.layout.item_single_select -> SingleSelectViewHolder(v, listener)
            R.layout.item_single_select_splitter -> SingleSelectSplitterViewHolder(v)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    interface OnClickListener {
        fun onClick(id: String, fieldName: String)
    }
}
