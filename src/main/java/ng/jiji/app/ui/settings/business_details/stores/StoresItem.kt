/*
 * Wraps one store as a list item with the item_business_details_store row type. Two items count as
 * the same row when their store ids match, and as unchanged only when the whole store values are
 * equal. An edited store therefore keeps its row but is redrawn.
 */
package ng.jiji.app.ui.settings.business_details.stores

import ng.jiji.app.R
import ng.jiji.app.api.model.response.ProfileBusinessDetailsStoresResponse
import ng.jiji.app.ui.base.adapter.Item

/**
 * One store row of the business details' store list.
 */
data class StoresItem(
    val store: ProfileBusinessDetailsStoresResponse.Store
) : Item {
    override val type = R.layout.item_business_details_store
    override fun idSameAs(other: Item) = other is StoresItem && store.id == other.store.id
    override fun contentSameAs(other: Item) = other is StoresItem && store == other.store
}
