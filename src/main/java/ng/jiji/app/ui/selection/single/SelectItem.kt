/*
 * A selectable row keyed by id; two rows are the same item when ids match, and need redrawing only
 * when title, subtitle or selected differ.
 */
package ng.jiji.app.ui.selection.single

import ng.jiji.app.R
import ng.jiji.app.ui.base.adapter.Item

class SelectItem(
    val id: String,
    val title: String,
    val subtitle: String = "",
    var selected: Boolean = false,
    val fieldName: String = "",
    var isPopular: Boolean = false,
): SingleSelectItem() {

    override val type = R.layout.item_single_select

    // equality of id

    override fun idSameAs(other: Item): Boolean {
        return other is SelectItem
                && id == other.id
    }

    /**
     * fieldName and isPopular are not compared, so changing only them does not count as a content
     * change.
     */
    override fun contentSameAs(other: Item): Boolean {
        return other is SelectItem
                && title == other.title
                && subtitle == other.subtitle
                && selected == other.selected
    }
}
