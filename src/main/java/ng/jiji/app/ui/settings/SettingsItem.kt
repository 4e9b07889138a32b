package ng.jiji.app.ui.settings

import androidx.annotation.StringRes
import ng.jiji.app.R
import ng.jiji.app.ui.base.adapter.Item

/**
 * A row of the settings list; each kind's layout id is its view type in SettingsItemsAdapter.
 */
sealed class SettingsItem : Item {

    /**
     * A menu row: [value] is shown when set, else [valueResId]'s text.
     */
    data class Setting(
        val menu: String,
        @StringRes val titleResId: Int,
        val value: String? = null,
        @StringRes val valueResId: Int? = null,
        val showError: Boolean = false,
        val showWarning: Boolean = false,
    ) : SettingsItem() {
        override val type = R.layout.item_settings
        override fun idSameAs(other: Item) = other is Setting && menu == other.menu
        override fun contentSameAs(other: Item) = other == this
    }

    data class Avatar(
        val avatarUrl: String?
    ) : SettingsItem() {
        override val type = R.layout.item_settings_avatar
        override fun idSameAs(other: Item) = other is Avatar
        override fun contentSameAs(other: Item) = other == this
    }

    /**
     * The phones row: [valueResId] 0 shows [value] as it is; R.string.part_numbers is formatted
     * with [count].
     */
    data class PhoneNumbers(
        val value: String?,
        @StringRes val valueResId: Int,
        val count: Int,
        val showError: Boolean,
    ) : SettingsItem() {
        override val type = R.layout.item_settings_phone_numbers
        override fun idSameAs(other: Item) = other is PhoneNumbers
        override fun contentSameAs(other: Item) = other == this
    }

    /**
     * A divider between groups of rows; it carries no data, so one equals any other.
     */
    object Divider : SettingsItem() {
        override val type = R.layout.item_settings_divider
        override fun idSameAs(other: Item) = other is Divider
        override fun contentSameAs(other: Item) = other is Divider
    }
}
