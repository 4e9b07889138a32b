/*
 * Binds a moderated text field made of an input, a moderation status label and an error line.
 * Every keystroke and focus change goes through notifyItemChanged. That method copies changed text
 * into the item, reports it as a TextInput action, refreshes the length progress and then
 * validates. onBind fills the views without flagging user interaction, then either shows the
 * item's stored error or runs validation.
 */
package ng.jiji.app.pages.base.adapter.fields

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import ng.jiji.app.R
import ng.jiji.app.pages.settings.company_settings.ModeratedStringItem
import ng.jiji.app.ui.base.adapter.FieldAction
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.OnActionListener
import ng.jiji.app.utils.getString
import ng.jiji.app.views.edittext.MaterialEditTextFocusHandled
import ng.jiji.app.views.extensions_view.leftDrawable
import ng.jiji.app.views.fields.ValueState
import ng.jiji.utils.ext.getColorCompat

class InputTextStatusViewHolder(view: View, private val listener: OnActionListener) :
    ItemViewHolder<ModeratedStringItem>(view) {

    private val metInput: MaterialEditTextFocusHandled = view.findViewById(R.id.metInput)
    private val tvStatus: TextView = view.findViewById(R.id.tvStatus)
    private val tvError: TextView = view.findViewById(R.id.tvError)

    init {
        metInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing.
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                tvError.visibility = View.GONE
                // Hides the error on each edit. notifyItemChanged then revalidates and may show
                // the error again if the new text is still invalid.
                notifyItemChanged()
            }

            override fun afterTextChanged(s: Editable?) {
                // Do nothing.
            }
        })

        metInput.setFocusListener { focused, action ->
            if (focused) {
                tvError.visibility = View.GONE
            }
            // Gaining focus hides the error, but both gaining and losing focus revalidate, and the
            // validator receives the current focus state.
            notifyItemChanged()
        }
    }

    private fun validate(value: String?, userInteraction: Boolean) {
        val item = item
        val error = item?.validator
        // The validator returns both a state and a message. The message is shown only for INVALID;
        // other states leave tvError as it was, so hiding it falls to the callers.
        val (state, message) = error.validate(
            value = value,
            hasFocus = metInput.hasFocus(),
            userInteraction = userInteraction,
            isEmpty = value.isNullOrBlank()
        )
        metInput.setState(state, true)
        if (state == ValueState.INVALID) {
            tvError.setFieldError(message)
            tvError.visibility = View.VISIBLE
        }
    }

    private fun notifyItemChanged() {
        val item = item ?: return
        val newText = metInput.text?.toString()
        // Null and empty text count as equal; for example, clearing an item whose text is null
        // sends no action. Validation below runs even when nothing changed.
        if (item.text != newText && !(item.text.isNullOrEmpty() && newText.isNullOrEmpty())) {
            item.text = newText
            listener.onAction(FieldAction.TextInput(item.name, newText))
            item.length?.let {
                metInput.showInputProgress(it.first ?: 0, it.second, item.text)
            }
        }
        validate(newText, true)
    }

    override fun onBind(item: ModeratedStringItem) {
        metInput.setFloatingLabelText(metInput.getString(item.label))
        metInput.setText(item.text, false)

        item.length?.let {
            metInput.showInputProgress(it.first ?: 0, it.second, item.text)
        }

        // Status is matched case-insensitively but displayed as stored. Approved sets an icon and
        // colour yet keeps the label hidden. Unknown statuses get no icon and show only when
        // non-empty.
        when (item.status?.lowercase()) {
            "declined" -> {
                tvStatus.leftDrawable(R.drawable.ic_decline)
                tvStatus.setTextColor(tvStatus.context.getColorCompat(R.color.red50))
                tvStatus.text = item.status
                tvStatus.visibility = View.VISIBLE
            }

            "approved" -> {
                tvStatus.leftDrawable(R.drawable.ic_ok)
                tvStatus.setTextColor(tvStatus.context.getColorCompat(R.color.text_light))
                tvStatus.text = item.status
                tvStatus.visibility = View.GONE
            }

            "reviewing", "checking" -> {
                tvStatus.leftDrawable(R.drawable.ic_tab_moderated_ad)
                tvStatus.setTextColor(tvStatus.context.getColorCompat(R.color.orange50))
                tvStatus.text = item.status
                tvStatus.visibility = View.VISIBLE
            }

            else -> {
                tvStatus.leftDrawable(0)
                tvStatus.setTextColor(tvStatus.context.getColorCompat(R.color.text_light))
                tvStatus.text = item.status
                tvStatus.visibility = if (item.status.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }

        // A stored error overrides validation and marks the input INVALID. Otherwise validation
        // runs with userInteraction set to false.
        if (item.error == null) {
            tvError.visibility = View.GONE
            validate(item.text, false)
        } else {
            tvError.setFieldError(item.error)
            tvError.visibility = View.VISIBLE
            metInput.setState(ValueState.INVALID, false)
        }
    }

}
