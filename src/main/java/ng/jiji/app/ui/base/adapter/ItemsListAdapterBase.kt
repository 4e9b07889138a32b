package ng.jiji.app.ui.base.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ng.jiji.app.R

/**
 * A list of [Item]s diffed in the background by [Item.idSameAs] and [Item.contentSameAs]. The view
 * type is the item's layout; subclasses create holders for their own layouts and leave the shared
 * ones (splitter, loading row) to this class.
 */
abstract class ItemsListAdapter : ListAdapter<Item, ItemViewHolder<*>>(DIFF) {

    override fun getItemViewType(position: Int): Int = getItem(position).type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> =
        when (viewType) {
            R.layout.item_splitter -> SplitterItemViewHolder(parent.inflateAsChild(viewType))
            R.layout.item_loading -> LoadingViewHolder(parent.inflateAsChild(viewType))
            else -> throwUnknownViewType(viewType)
        }

    override fun onBindViewHolder(holder: ItemViewHolder<*>, position: Int) {
        @Suppress("UNCHECKED_CAST")
        (holder as ItemViewHolder<Item>).bind(getItem(position))
    }

    /**
     * Makes the holder's cell take the whole row of a StaggeredGridLayoutManager (other layout
     * managers have no spans: nothing changes there). Returns the holder.
     */
    protected fun <VH : ItemViewHolder<*>> VH.fullSpan(): VH {
        (itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        return this
    }

    /**
     * Takes a read-only list, so a list of any Item subtype (also a mutable one) can be given.
     */
    override fun submitList(list: List<Item>?) = super.submitList(list)

    class LoadingViewHolder(view: android.view.View) : ItemViewHolder<LoadingItem>(view)

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Item>() {
            override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean =
                oldItem.type == newItem.type && oldItem.idSameAs(newItem)

            override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean =
                oldItem.contentSameAs(newItem)
        }
    }
}
