/*
 * Rows of the guides list. Each row uses its layout id as its view type and has the identity and
 * content checks the list adapter uses to compare old and new rows.
 */
package ng.jiji.app.ui.pro_sales.guides

import ng.jiji.app.R
import ng.jiji.app.ui.base.adapter.Item

sealed class GuidesItem : Item {

    data class Info(
        val videoId: String?,
        val videoPreview: String?,
        val title: String?,
        val description: String?
    ) : GuidesItem() {
        override val type: Int = R.layout.item_guides_video
        /**
         * Any two Info rows count as the same row, so the intro video is treated as a single row
         * whose content may change.
         */
        override fun idSameAs(other: Item) = other is Info
        override fun contentSameAs(other: Item) = other == this
    }

    data class Tip(
        val title: String,
        val image: String?
    ) : GuidesItem() {
        override val type: Int = R.layout.item_guides_guide
        /**
         * Tips are matched by title, so two tips with the same title are taken as one row.
         */
        override fun idSameAs(other: Item) = other is Tip && other.title == title
        override fun contentSameAs(other: Item) = other == this
    }
}
