package ng.jiji.app.ui.adverts.viewholder

import android.view.View
import android.widget.LinearLayout
import ng.jiji.app.R
import ng.jiji.app.ui.adverts.AdvertsItem
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.bl_entities.filters.ITopSelectionValue

/**
 * A row of text shortcuts above the results; chosen ones are shown selected.
 */
class TopSelectionTextsViewHolder(
    view: View,
    private val listener: Listener,
) : ItemViewHolder<AdvertsItem.TopSelectionItem.Texts>(view) {

    interface Listener {
        fun onTopSelectionFilterClicked(item: ITopSelectionValue)
    }

    private val values: LinearLayout = view.findViewById(R.id.llValues)

    override fun onBind(item: AdvertsItem.TopSelectionItem.Texts) {
        values.removeAllViews()
        item.possibleValues.forEach { value ->
            values.addView(filterChip(values.context, value.title, value in item.chosenValues).also {
                it.setOnClickListener { listener.onTopSelectionFilterClicked(value) }
            })
        }
    }
}
