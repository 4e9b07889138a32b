/*
 * Defines the two rows that only the single-advert page builds: the advert card and the edit row.
 * idSameAs decides whether two rows stand for the same entry, and contentSameAs decides whether
 * that entry's shown data changed.
 */
package ng.jiji.app.ui.pro_sales.ad

import ng.jiji.app.R
import ng.jiji.app.api.model.response.ProSalesAdvertDetailsResponse
import ng.jiji.app.api.model.response.ProSalesResponse
import ng.jiji.app.ui.base.adapter.Item

/**
 * The advert overview's own rows; the summary and blocks are shared ProSalesItem rows.
 */
sealed class AdvertItem : Item {

    /**
     * Two Advert rows count as the same entry when their advert ids match. Their content is equal
     * only if the alert, the advert and the promoted flag all match too.
     */
    class Advert(
        val alert: ProSalesResponse.Alert?,
        val advert: ProSalesAdvertDetailsResponse.Advert,
        var promoted: Boolean
    ) : AdvertItem() {
        override val type: Int = R.layout.item_pro_sales_advert_advert
        override fun idSameAs(other: Item) = other is Advert && other.advert.id == advert.id
        override fun contentSameAs(other: Item) =
            other is Advert && other.alert == alert && other.advert == advert && other.promoted == promoted
    }

    object Edit : AdvertItem() {
        override val type: Int = R.layout.item_pro_sales_advert_edit
        /**
         * Edit is a single object, so reference identity answers both the id check and the content
         * check.
         */
        override fun idSameAs(other: Item) = other === Edit
        override fun contentSameAs(other: Item) = other === Edit
    }
}
