/*
 * Defines the row models for a pro sales adverts list: category headers, selectable adverts and a
 * filters row, each tied to its layout through type. idSameAs decides whether two rows are the
 * same entry and contentSameAs whether that entry needs rebinding, the split a list diffing
 * adapter relies on.
 */
package ng.jiji.app.ui.pro_sales.ads

import ng.jiji.app.R
import ng.jiji.app.api.model.response.ProSalesAdvertsResponse
import ng.jiji.app.ui.base.adapter.Item
import ng.jiji.app.ui.selection.single.SelectItem

sealed class ProSalesAdsItem : Item {

    class Category(
        val category: ProSalesAdvertsResponse.Category
    ) : ProSalesAdsItem() {
        override val type: Int = R.layout.item_pro_sales_ads_category

        override fun idSameAs(other: Item): Boolean {
            // Rows match by category id, so a header whose other fields change keeps its identity.
            return other is Category && category.id == other.category.id
        }

        override fun contentSameAs(other: Item): Boolean {
            return other is Category && category == other.category
        }
    }

    class Ad(
        val advert: ProSalesAdvertsResponse.Advert,
        var checked: Boolean
    ) : ProSalesAdsItem() {
        override val type: Int = R.layout.item_pro_sales_ads_ad

        override fun idSameAs(other: Item): Boolean {
            return other is Ad && advert.id == other.advert.id
        }

        override fun contentSameAs(other: Item): Boolean {
            // checked is part of content, so toggling the selection rebinds the row even when the
            // advert is unchanged.
            return other is Ad && advert == other.advert && checked == other.checked
        }
    }

    class Filters(
        val orderTitle: String = "",
        val orderSelected: Boolean = false,
        val promotionTitle: String = "",
        val promotionSelected: Boolean = false,
        val performanceItems: List<SelectItem> = emptyList()
    ) : ProSalesAdsItem() {

        override val type: Int = R.layout.item_pro_sales_filters

        /**
         * Any two Filters rows count as one entry, so a new instance updates the existing row in
         * place.
         */
        override fun idSameAs(other: Item): Boolean = other is Filters

        override fun contentSameAs(other: Item): Boolean {
            return other is Filters
                    && orderTitle == other.orderTitle
                    && orderSelected == other.orderSelected
                    && promotionTitle == other.promotionTitle
                    && promotionSelected == other.promotionSelected
                    && performanceItems == other.performanceItems
        }
    }

}
