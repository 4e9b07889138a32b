package ng.jiji.app.ui.adverts.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import ng.jiji.app.R
import ng.jiji.app.ui.adverts.AdvertsItem
import ng.jiji.app.ui.adverts.filters.FilterValue
import ng.jiji.app.ui.base.adapter.ItemViewHolder

/**
 * A filter suggested inside the results: its title and one chip per value; a chip narrows the
 * listing to that value.
 */
class InListFilterViewHolder(
    view: View,
    private val listener: Listener,
) : ItemViewHolder<AdvertsItem.InListFilter>(view) {

    interface Listener {
        fun onInListFilterClicked(filterValue: FilterValue)
    }

    private val title: TextView = view.findViewById(R.id.tvTitle)
    private val values: LinearLayout = view.findViewById(R.id.llValues)

    override fun onBind(item: AdvertsItem.InListFilter) {
        title.text = item.title
        values.removeAllViews()
        item.values.forEach { value ->
            values.addView(filterChip(values.context, value.title, false).also {
                it.setOnClickListener { listener.onInListFilterClicked(value) }
            })
        }
    }
}
