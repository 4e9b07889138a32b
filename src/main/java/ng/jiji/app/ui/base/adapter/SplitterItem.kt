package ng.jiji.app.ui.base.adapter

import ng.jiji.app.R

/**
 * A list item drawn with the splitter layout; items match by id and contents by full data
 * equality, so two splitters with null ids count as the same item.
 */
data class SplitterItem(
    val id: Any? = null,
    val extraOffsetTop: Boolean = true
): Item {
    override val type: Int
        get() = R.layout.item_splitter

    override fun idSameAs(other: Item): Boolean {
        return (other as? SplitterItem)?.id == this.id
    }

    override fun contentSameAs(other: Item): Boolean {
        return if (other is SplitterItem) this == other else false
    }
}
