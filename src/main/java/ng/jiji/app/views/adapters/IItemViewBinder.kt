package ng.jiji.app.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Tells a BindableItemAdapter which layout an item takes, makes the holder of a layout and binds
 * an item to its holder.
 */
interface IItemViewBinder<Item, VH : RecyclerView.ViewHolder> {

    fun layoutForItem(item: Item?): Int

    fun createItemView(layout: Int, parent: ViewGroup?, inflater: LayoutInflater): VH

    fun bindItem(view: VH, item: Item, position: Int)
}
