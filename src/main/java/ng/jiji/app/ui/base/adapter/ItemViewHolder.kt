package ng.jiji.app.ui.base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A holder showing one [Item] kind; [item] is the item last bound (null before the first bind).
 */
abstract class ItemViewHolder<T : Item>(view: View) : RecyclerView.ViewHolder(view) {

    var item: T? = null
        private set

    fun bind(item: T) {
        this.item = item
        onBind(item)
    }

    open fun onBind(item: T) {
    }
}
