/*
 * Wraps one abuse type as a list row drawn with the item_seller_report_abuse layout.
 */
package ng.jiji.app.ui.seller

import ng.jiji.app.R
import ng.jiji.app.api.model.response.AbuseTypesResponse
import ng.jiji.app.ui.base.adapter.Item

data class AbuseTypeItem(val abuseType: AbuseTypesResponse.AbuseType) : Item {
    override val type = R.layout.item_seller_report_abuse

    /**
     * Two rows count as the same row when their abuse types share a db value; content also needs
     * full data-class equality.
     */
    override fun idSameAs(other: Item): Boolean = other is AbuseTypeItem && other.abuseType.db == abuseType.db

    override fun contentSameAs(other: Item): Boolean = this == other
}
