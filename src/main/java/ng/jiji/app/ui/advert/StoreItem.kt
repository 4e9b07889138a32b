package ng.jiji.app.ui.advert

import ng.jiji.app.R
import ng.jiji.app.api.model.response.AdvertResponse
import ng.jiji.app.ui.base.adapter.Item

/**
 * One of the seller's stores; [id] is its position in the advert's store list.
 */
data class StoreItem(
    val id: Int,
    val store: AdvertResponse.Advert.Store,
) : Item {

    override val type: Int = R.layout.item_advert_details_stores_store

    override fun idSameAs(other: Item): Boolean = other is StoreItem && other.id == id

    override fun contentSameAs(other: Item): Boolean = other == this
}
