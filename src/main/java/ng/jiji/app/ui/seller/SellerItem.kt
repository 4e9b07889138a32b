/*
 * Defines the seller screen's header rows on top of Item. For idSameAs, any two rows of the same
 * class match, whatever their fields hold. contentSameAs relies on data-class equality, so a
 * change in any field, such as revealPhone or sortBy, marks the row's content as changed.
 */
package ng.jiji.app.ui.seller

import ng.jiji.app.R
import ng.jiji.app.api.model.response.UserAdsResponse
import ng.jiji.app.ui.base.adapter.Item

interface SellerItem : Item {

    override fun contentSameAs(other: Item): Boolean {
        return other == this
    }

    data class SellerInfo(
        val info: UserAdsResponse,
        val revealPhone: Boolean
    ) : SellerItem {
        override val type: Int = R.layout.item_seller_info

        override fun idSameAs(other: Item): Boolean {
            return other is SellerInfo
        }

    }

    data class SellerFilters(
        val category: UserAdsResponse.Category?,
        val showCategoryFilter: Boolean,
        val sortBy: SellerSortOrder?,
        val displayStyle: String
    ) : SellerItem {
        override val type: Int = R.layout.item_seller_filters

        override fun idSameAs(other: Item): Boolean {
            return other is SellerFilters
        }

    }

}
