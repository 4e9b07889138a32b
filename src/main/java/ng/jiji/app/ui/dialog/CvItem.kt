package ng.jiji.app.ui.dialog

import ng.jiji.app.R
import ng.jiji.app.ui.base.adapter.Item

/**
 * A row of the CV picker: one of the user's CVs, or the "new CV" row (id NEW_CV_ID, no title).
 * [selected] is set by the row itself when it is checked.
 */
data class CvItem(
    val id: Long,
    val title: String = "",
    var selected: Boolean = false,
) : Item {

    override val type: Int = R.layout.item_advert_details_cv

    override fun idSameAs(other: Item): Boolean = other is CvItem && other.id == id

    override fun contentSameAs(other: Item): Boolean = other == this
}
