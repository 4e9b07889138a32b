/*
 * Shows the entries of a group attribute, each GroupValueItem as a row with position, company and
 * period text views, built from one layout whatever the view type.
 */
package ng.jiji.app.ui.advert

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import ng.jiji.app.R
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.inflateAsChild

class GroupValueItemsAdapter : ItemsListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(parent.inflateAsChild(R.layout.item_advert_details_group_attribute_value))

    inner class ViewHolder(view: View) : ItemViewHolder<GroupValueItem>(view) {
        private val tvPosition: TextView = view.findViewById(R.id.tvPosition)
        private val tvCompany: TextView = view.findViewById(R.id.tvCompany)
        private val tvPeriod: TextView = view.findViewById(R.id.tvPeriod)

        /**
         * An empty part hides its line.
         */
        override fun onBind(item: GroupValueItem) {
            tvPosition.text = item.position
            // Visibility is set both ways on every bind: a recycled row that hid tvPosition for an
            // entry with an empty position shows it again for the next entry that has one.
            tvPosition.isVisible = item.position.isNotEmpty()
            tvCompany.text = item.company
            tvCompany.isVisible = item.company.isNotEmpty()
            tvPeriod.text = item.period
            tvPeriod.isVisible = item.period.isNotEmpty()
        }
    }
}
