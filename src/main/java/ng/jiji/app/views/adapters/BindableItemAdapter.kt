package ng.jiji.app.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows are made and bound by an IItemViewBinder; the view type of a row is
 * its item's layout.
 */
class BindableItemAdapter<Item, VH : RecyclerView.ViewHolder>(
    private val itemBinder: IItemViewBinder<Item, VH>,
) : RecyclerView.Adapter<VH>() {

    private var items: List<Item> = emptyList()

    fun setItems(items: List<Item>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = itemBinder.layoutForItem(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        itemBinder.createItemView(viewType, parent, LayoutInflater.from(parent.context))

    override fun onBindViewHolder(holder: VH, position: Int) {
        itemBinder.bindItem(holder, items[position], position)
    }
}
