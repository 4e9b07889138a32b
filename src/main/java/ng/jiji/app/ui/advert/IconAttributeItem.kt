package ng.jiji.app.ui.advert

import ng.jiji.app.R
import ng.jiji.app.ui.base.adapter.Item

/**
 * An attribute shown as an icon ([image] is its URL) over its [value].
 */
data class IconAttributeItem(
    val image: String,
    val value: String,
) : Item {

    override val type: Int = R.layout.item_advert_details_icon_attribute

    override fun idSameAs(other: Item): Boolean = other is IconAttributeItem && other.image == image

    override fun contentSameAs(other: Item): Boolean = other == this
}
