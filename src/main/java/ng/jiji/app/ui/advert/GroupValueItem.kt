package ng.jiji.app.ui.advert

import ng.jiji.app.R
import ng.jiji.app.ui.base.adapter.Item

/**
 * One entry of a "group" attribute (a job in a CV's work history); any part may be empty.
 */
data class GroupValueItem(
    val company: String,
    val position: String,
    val period: String,
) : Item {

    override val type: Int = R.layout.item_advert_details_group_attribute_value

    override fun idSameAs(other: Item): Boolean = other == this

    override fun contentSameAs(other: Item): Boolean = other == this
}
