package ng.jiji.app.ui.base.adapter

/**
 * A row of an [ItemsListAdapter]. [type] is the row's layout id, which is also its view type.
 */
interface Item {
    val type: Int

    /**
     * True when both items stand for the same thing (the row may move or change in place).
     */
    fun idSameAs(other: Item): Boolean

    /**
     * True when the row shows the same content, so it needs no rebinding.
     */
    fun contentSameAs(other: Item): Boolean
}
