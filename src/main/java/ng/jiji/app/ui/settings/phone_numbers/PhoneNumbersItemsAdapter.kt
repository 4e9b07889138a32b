/*
 * Turns a list of phone-number items into rows of two kinds: a phone row and an "add number" row.
 * Any other view type goes to the base adapter. Each phone row shows the number and a message, and
 * takes its status icon and colour from the phone's status string. Item flags decide which buttons
 * are visible. Clicks do not change anything in place. Each one is sent to the single listener as
 * an Action object: phone actions carry the phone's id, and the add row sends the shared
 * OnAddClick object.
 */
package ng.jiji.app.ui.settings.phone_numbers

import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ng.jiji.app.R
import ng.jiji.app.databinding.ItemPhoneNumbersAddBinding
import ng.jiji.app.databinding.ItemPhoneNumbersPhoneBinding
import ng.jiji.app.ui.base.adapter.Action
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.OnActionListener
import ng.jiji.app.ui.base.adapter.ctx
import ng.jiji.app.ui.base.adapter.inflateAsChild
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.utils.ext.getColorCompat
import ng.jiji.utils.ext.getColorStateListCompat

class PhoneNumbersItemsAdapter(
    val listener: OnActionListener
) : ItemsListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        // The view type is also the layout resource id, so the row is inflated straight from it
        // before the matching holder is chosen.
        val view = parent.inflateAsChild(viewType)
        return when (viewType) {
            R.layout.item_phone_numbers_phone -> PhoneViewHolder(view)
            R.layout.item_phone_numbers_add -> AddViewHolder(view)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    inner class PhoneViewHolder(itemView: View) : ItemViewHolder<PhoneNumbersItem.Phone>(itemView) {

        private val binding = ItemPhoneNumbersPhoneBinding.bind(itemView)

        init {
            // Listeners are set once per holder and read the item at click time, so a recycled
            // holder reports the id of the phone bound now.
            binding.cvEdit.setOnClick {
                // The non-null assertion depends on onBind having set item before any click can
                // reach this holder.
                listener.onAction(OnEditClick(item!!.userPhone.id))
            }
            binding.cvMore.setOnClick {
                listener.onAction(OnMoreClick(item!!.userPhone.id))
            }
            binding.cvMakePreferred.setOnClick {
                listener.onAction(OnMakePreferredClick(item!!.userPhone.id))
            }
            binding.bConfirm.setOnClick {
                listener.onAction(OnConfirmClick(item!!.userPhone.id))
            }
        }

        /**
         * The status string drives both the icon and its tint; for example "active" gives
         * ic_verified tinted green50, while an unknown status gives ic_warning in R.color.text.
         */
        override fun onBind(item: PhoneNumbersItem.Phone) {
            with(binding) {
                tvPhone.text = item.userPhone.phone
                ivStatus.setImageResource(getStatusIcon(item.userPhone.status))
                ivStatus.imageTintList = ctx.getColorStateListCompat(getStatusColor(item.userPhone.status))
                tvMessage.text = item.userPhone.message
                tvMessage.setTextColor(ctx.getColorCompat(getStatusColor(item.userPhone.status)))
                // Hides the message line when the message is null or empty, so no blank gap is
                // left under the number.
                tvMessage.isVisible = item.userPhone.message.isNullOrEmpty().not()
                bConfirm.isVisible = item.userPhone.confirmed.not()
                // Edit and More share one slot: showMore shows exactly one of the two.
                cvEdit.isVisible = item.showMore.not()
                cvMore.isVisible = item.showMore
                llPreferred.isVisible = item.showPreferred
                // Setting isGone to the negated flag shows the button exactly when
                // showMakePreferred is true and collapses it otherwise.
                cvMakePreferred.isGone = item.showMakePreferred.not()
            }
        }

        @ColorRes
        private fun getStatusColor(status: String): Int {
            // "draft" and "declined" share red50, and any status not listed falls back to the
            // plain text colour.
            return when (status) {
                "moderation" -> R.color.orange50
                "active" -> R.color.green50
                "draft" -> R.color.red50
                "declined" -> R.color.red50
                else -> R.color.text
            }
        }

        @DrawableRes
        private fun getStatusIcon(status: String): Int {
            // Only "active" and "moderation" get their own icons; every other status, listed or
            // not, gets ic_warning.
            return when (status) {
                "moderation" -> R.drawable.ic_declined
                "active" -> R.drawable.ic_verified
                "draft" -> R.drawable.ic_warning
                "declined" -> R.drawable.ic_warning
                else -> R.drawable.ic_warning
            }
        }
    }

    inner class AddViewHolder(itemView: View) : ItemViewHolder<PhoneNumbersItem.Add>(itemView) {

        private val binding = ItemPhoneNumbersAddBinding.bind(itemView)

        init {
            binding.cvBackground.setOnClick {
                listener.onAction(OnAddClick)
            }
        }

        /**
         * The add row has no data to show, so binding does nothing and only the click set in init
         * matters.
         */
        override fun onBind(item: PhoneNumbersItem.Add) {}
    }

    /**
     * Each phone action carries the id from userPhone, so the listener can tell which row was
     * tapped.
     */
    class OnEditClick(val id: Int) : Action
    class OnMoreClick(val id: Int) : Action
    class OnMakePreferredClick(val id: Int) : Action
    class OnConfirmClick(val id: Int) : Action
    /**
     * The add action has no payload, so one shared object is enough.
     */
    object OnAddClick : Action
}
