/*
 * Wraps a category and the auction-hint flag as an item_category row; both diff checks use
 * reference equality.
 */
package ng.jiji.app.ui.home.sub_category

import ng.jiji.app.R
import ng.jiji.app.ui.base.adapter.Item
import ng.jiji.categories.entities.Category

class SubCategoryItem(
    val category: Category,
    val showAuctionHint: Boolean,
) : Item {

    override val type: Int = R.layout.item_category

    override fun idSameAs(other: Item) = this == other

    override fun contentSameAs(other: Item) = other == this

}
