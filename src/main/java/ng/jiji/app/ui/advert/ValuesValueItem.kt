package ng.jiji.app.ui.advert

import ng.jiji.app.R
import ng.jiji.app.ui.base.adapter.Item

/**
 * A "value" attribute: its [value] in large type over [unit], the attribute's name.
 */
data class ValuesValueItem(
    val value: String,
    val unit: String,
) : Item {

    override val type: Int = R.layout.item_advert_details_values_attribute_value

    override fun idSameAs(other: Item): Boolean = other is ValuesValueItem && other.unit == unit

    override fun contentSameAs(other: Item): Boolean = other == this
}
