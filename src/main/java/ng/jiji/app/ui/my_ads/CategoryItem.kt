/*
 * One category row for the my-adverts filter sheet, made Serializable so a list of them can travel
 * in fragment arguments. Diffing pairs rows by title and treats only a change of selection as new
 * content.
 */
package ng.jiji.app.ui.my_ads

import ng.jiji.app.R
import ng.jiji.app.ui.base.adapter.Item

class CategoryItem(
    val id: Int,
    val title: String,
    val count: Int,
    val selected: Boolean = false
) : Item, java.io.Serializable {

    override val type = R.layout.item_my_adverts_filter_category

    override fun idSameAs(other: Item): Boolean {
        return other is CategoryItem
                && this.title == other.title
    }

    override fun contentSameAs(other: Item): Boolean {
        return other is CategoryItem
                && this.selected == other.selected
    }

}
