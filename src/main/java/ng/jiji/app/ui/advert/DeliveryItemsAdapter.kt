/*
 * Each DeliveryItem becomes a row built from one layout, whatever the view type. onBind copies the
 * delivery's region, fee and days strings into their text views as given.
 */
package ng.jiji.app.ui.advert

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ng.jiji.app.R
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.inflateAsChild

/**
 * The delivery options: the region, the fee and the delivery time, as the server formats them.
 */
class DeliveryItemsAdapter : ItemsListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(parent.inflateAsChild(R.layout.item_advert_details_deliveries_delivery))

    inner class ViewHolder(view: View) : ItemViewHolder<DeliveryItem>(view) {
        private val tvRegion: TextView = view.findViewById(R.id.tvRegion)
        private val tvFee: TextView = view.findViewById(R.id.tvFee)
        private val tvDays: TextView = view.findViewById(R.id.tvDays)

        // All three texts are set on every bind, so a recycled row keeps nothing from its previous
        // item.
        override fun onBind(item: DeliveryItem) {
            tvRegion.text = item.delivery.region
            tvFee.text = item.delivery.fee
            tvDays.text = item.delivery.days
        }
    }
}
