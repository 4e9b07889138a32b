/*
 * Builds the settings list rows. onCreateViewHolder uses the view type as the layout id to
 * inflate, then wraps the inflated view in the holder that matches that layout. Each holder
 * fetches its binding once and sets its click handler in init. Every click goes to the shared
 * Listener as a menu key string. Setting rows send the key of the item they currently show, while
 * the avatar and phone rows send fixed keys. When a setting row is bound, its menu key selects an
 * icon and a tint from two tables, and error takes priority over warning for the state badge.
 */
package ng.jiji.app.ui.settings

import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import ng.jiji.app.R
import ng.jiji.app.databinding.ItemSettingsAvatarBinding
import ng.jiji.app.databinding.ItemSettingsBinding
import ng.jiji.app.databinding.ItemSettingsPhoneNumbersBinding
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.getCtx
import ng.jiji.app.ui.base.adapter.inflateAsChild
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.app.utils.loadImage
import ng.jiji.imageloader.utils.ImageLoadConfig
import ng.jiji.utils.ext.getColorStateListCompat

class SettingsItemsAdapter(
	val listener: Listener,
) : ItemsListAdapter() {

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int,
	): ItemViewHolder<*> {
		// The layout is inflated before the holder is chosen, so each row's view type must be one
		// of these layout ids; any other id is handed to the base adapter.
		val view = parent.inflateAsChild(viewType)
		return when (viewType) {
			R.layout.item_settings -> ViewHolder(view)
			R.layout.item_settings_avatar -> AvatarViewHolder(view)
			R.layout.item_settings_phone_numbers -> PhoneNumbersViewHolder(view)
			R.layout.item_settings_divider -> SettingDividerItemHolder(view)
			else -> super.onCreateViewHolder(parent, viewType)
		}
	}

	inner class ViewHolder(itemView: View) : ItemViewHolder<SettingsItem.Setting>(itemView) {

		private val binding = ItemSettingsBinding.bind(itemView)

		init {
			// Set once per holder and reads the item at click time, so a recycled holder reports the
			// menu of the item it currently shows.
			binding.llBackground.setOnClick {
				listener.onClick(item!!.menu)
			}
		}

		override fun onBind(item: SettingsItem.Setting) {
			// A key missing from the table gives 0, which leaves the icon empty.
			binding.ivIcon.setImageResource(getIconResId(item.menu))
			binding.ivIcon.backgroundTintList = getCtx().getColorStateListCompat(getIconColorId(item.menu))
			binding.tvTitle.text = getCtx().getString(item.titleResId)
			// A literal value takes precedence over a string resource: value "English" with a
			// valueResId set shows "English". If both are null, the text is cleared.
			binding.tvValue.text = item.value ?: item.valueResId?.let { getCtx().getString(it) }
			// Error is checked first, so an item with both showError and showWarning gets the red
			// warning badge.
			if (item.showError) {
				binding.ivState.isVisible = true
				binding.ivState.setImageResource(R.drawable.ic_warning)
				binding.ivState.backgroundTintList = getCtx().getColorStateListCompat(R.color.red5)
				binding.ivState.imageTintList = getCtx().getColorStateListCompat(R.color.red80)
			} else if (item.showWarning) {
				binding.ivState.isVisible = true
				binding.ivState.setImageResource(R.drawable.ic_moderation)
				binding.ivState.backgroundTintList = getCtx().getColorStateListCompat(R.color.orange5)
				binding.ivState.imageTintList = getCtx().getColorStateListCompat(R.color.orange50)
			} else {
				// The holder may be recycled, so hiding the badge here stops a previous row's
				// badge from staying visible.
				binding.ivState.isVisible = false
			}
		}

		/**
		 * The keys must match the menu strings that SettingsItem.Setting carries and the same keys
		 * in getIconColorId.
		 */
		@DrawableRes
		private fun getIconResId(menu: String) = when (menu) {
			"MENU_AUCTION_ACCESS" -> R.drawable.ic_key
			"MENU_CHANGE_LANGUAGE" -> R.drawable.ic_language
			"MENU_PHONES" -> R.drawable.ic_phone
			"MENU_CHANGE_PASSWORD" -> R.drawable.ic_lock
			"MENU_DELETE_ACCOUNT" -> R.drawable.ic_delete
			"MENU_LOG_OUT" -> R.drawable.ic_logout
			"MENU_ABOUT_APP" -> R.drawable.ic_jiji_settings
			"MENU_RATE_US" -> R.drawable.ic_rate_us
			"MENU_WHATS_APP" -> R.drawable.ic_whatsapp
			"MENU_CHAT" -> R.drawable.ic_chat
			"MENU_NOTIFICATIONS" -> R.drawable.ic_notify
			"MENU_EMAIL" -> R.drawable.ic_e_mail
			"MENU_BUSINESS_INFORMATION" -> R.drawable.ic_building
			"MENU_CONNECTION" -> R.drawable.ic_wifi
			"MENU_VERIFIED_ID" -> R.drawable.ic_verified
			"MENU_FEEDBACK" -> R.drawable.ic_feedback_positive
			"MENU_PERSONAL_DETAILS" -> R.drawable.ic_account
			else -> 0
		}

		/**
		 * This table covers the same 17 keys as getIconResId. Keep both tables in step when adding
		 * a menu.
		 */
		@ColorRes
		private fun getIconColorId(menu: String) = when (menu) {
			"MENU_AUCTION_ACCESS" -> R.color.green50
			"MENU_CHANGE_LANGUAGE" -> R.color.green50
			"MENU_PHONES" -> R.color.green50
			"MENU_CHANGE_PASSWORD" -> R.color.grey30
			"MENU_DELETE_ACCOUNT" -> R.color.grey30
			"MENU_LOG_OUT" -> R.color.grey30
			"MENU_ABOUT_APP" -> R.color.black
			"MENU_RATE_US" -> R.color.black
			"MENU_WHATS_APP" -> R.color.green50
			"MENU_CHAT" -> R.color.green50
			"MENU_NOTIFICATIONS" -> R.color.red50
			"MENU_EMAIL" -> R.color.orange50
			"MENU_CONNECTION" -> R.color.black
			"MENU_BUSINESS_INFORMATION" -> R.color.orange50
			"MENU_VERIFIED_ID" -> R.color.blue50
			"MENU_FEEDBACK" -> R.color.orange50
			"MENU_PERSONAL_DETAILS" -> R.color.green50
			else -> 0
		}

	}

	/**
	 * Receives menu keys from every clickable row type, both bound and fixed.
	 */
	interface Listener {
		fun onClick(menu: String)
	}

	inner class AvatarViewHolder(itemView: View) : ItemViewHolder<SettingsItem.Avatar>(itemView) {

		private val binding = ItemSettingsAvatarBinding.bind(itemView)

		init {
			binding.llBackground.setOnClick {
				// The avatar row opens the same destination as the personal details setting row.
				listener.onClick("MENU_PERSONAL_DETAILS")
			}
		}

		override fun onBind(item: SettingsItem.Avatar) {
			binding.ivAvatar.loadImage(item.avatarUrl, ImageLoadConfig.avatar())
		}

	}

	inner class PhoneNumbersViewHolder(itemView: View) : ItemViewHolder<SettingsItem.PhoneNumbers>(itemView) {

		private val binding = ItemSettingsPhoneNumbersBinding.bind(itemView)

		init {
			binding.llBackground.setOnClick {
				listener.onClick("MENU_PHONES")
			}
		}

		override fun onBind(item: SettingsItem.PhoneNumbers) {
			binding.tvValue.text = when (item.valueResId) {
				// part_numbers is formatted with the count, and valueResId 0 means there is no
				// resource, so the raw value is shown. Any other resource is used as is.
				R.string.part_numbers -> getCtx().getString(item.valueResId, item.count)
				0 -> item.value
				else -> getCtx().getString(item.valueResId)
			}
			// Only visibility changes here; the badge image comes from the layout.
			binding.ivState.isVisible = item.showError
		}

	}

	/**
	 * This class is not inner because it never uses the listener, and it binds nothing because
	 * dividers carry no data.
	 */
	class SettingDividerItemHolder(itemView: View) : ItemViewHolder<SettingsItem.Divider>(itemView) {

		override fun onBind(item: SettingsItem.Divider) {
		}

	}

}
