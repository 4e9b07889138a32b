package ng.jiji.app.ui.advert

import ng.jiji.app.R
import ng.jiji.app.api.model.response.AdvertResponse
import ng.jiji.app.ui.base.adapter.Item

/**
 * One delivery option of the advert, keyed by the option's [id].
 */
data class DeliveryItem(
    val id: Int,
    val delivery: AdvertResponse.Advert.Delivery,
) : Item {

    override val type: Int = R.layout.item_advert_details_deliveries_delivery

    override fun idSameAs(other: Item): Boolean = other is DeliveryItem && other.id == id

    override fun contentSameAs(other: Item): Boolean = other == this
}
