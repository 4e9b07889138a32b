/*
 * Shows the values of a values attribute, each ValuesValueItem as a row with its value and unit
 * texts, built from one layout whatever the view type.
 */
package ng.jiji.app.ui.advert

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ng.jiji.app.R
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.inflateAsChild

class ValueAttributeItemsAdapter : ItemsListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(parent.inflateAsChild(R.layout.item_advert_details_values_attribute_value))

    inner class ViewHolder(view: View) : ItemViewHolder<ValuesValueItem>(view) {
        private val tvValue: TextView = view.findViewById(R.id.tvValue)
        private val tvUnit: TextView = view.findViewById(R.id.tvUnit)

        // Both texts are rewritten on every bind, so recycled rows carry nothing over.
        override fun onBind(item: ValuesValueItem) {
            tvValue.text = item.value
            tvUnit.text = item.unit
        }
    }
}
