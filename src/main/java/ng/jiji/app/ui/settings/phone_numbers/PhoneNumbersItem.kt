package ng.jiji.app.ui.settings.phone_numbers

import ng.jiji.app.R
import ng.jiji.app.api.model.response.SettingsPhonesResponse
import ng.jiji.app.ui.base.adapter.Item

/**
 * A row of the phone numbers list: one of the user's phones, or the "add a phone" row.
 */
sealed class PhoneNumbersItem : Item {

    data class Phone(
        val userPhone: SettingsPhonesResponse.UserPhone,
        val showPreferred: Boolean,
        val showMakePreferred: Boolean,
        val showMore: Boolean,
    ) : PhoneNumbersItem() {
        override val type = R.layout.item_phone_numbers_phone
        override fun idSameAs(other: Item) = other is Phone && userPhone.id == other.userPhone.id
        override fun contentSameAs(other: Item) = other == this
    }

    object Add : PhoneNumbersItem() {
        override val type = R.layout.item_phone_numbers_add
        override fun idSameAs(other: Item) = other is Add
        override fun contentSameAs(other: Item) = other is Add
    }
}
