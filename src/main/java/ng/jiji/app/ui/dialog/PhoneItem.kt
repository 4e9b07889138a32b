package ng.jiji.app.ui.dialog

import ng.jiji.app.R
import ng.jiji.app.ui.base.adapter.Item

/**
 * One of the seller's phone numbers in the contact dialog.
 */
data class PhoneItem(val phone: String) : Item {

    override val type: Int = R.layout.item_contact_seller_phone

    override fun idSameAs(other: Item): Boolean = other is PhoneItem && other.phone == phone

    override fun contentSameAs(other: Item): Boolean = other == this
}
