/*
 * Sealed base for rows of the single-select list; a splitter row holds a string resource id, and
 * any two splitters share identity.
 */
package ng.jiji.app.ui.selection.single

import ng.jiji.app.R
import ng.jiji.app.ui.base.adapter.Item

sealed class SingleSelectItem: Item {

    data class ValueSplitterItem(val text: Int): SingleSelectItem() {

        override val type = R.layout.item_single_select_splitter
        override fun idSameAs(other: Item) = other is ValueSplitterItem
        override fun contentSameAs(other: Item) = other == this
    }
}
