/*
 * Binds a multi-line text field item, keeps the item's text in step with typing and reports each
 * real change as a TextInput action. Listeners set once in init read the currently bound item,
 * while onBind pushes the label, counter, text and error into the views. Validation runs when
 * focus leaves the field, and on bind when text is present.
 */
package ng.jiji.app.pages.base.adapter.fields

import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import ng.jiji.app.databinding.ItemFieldTextAreaBinding
import ng.jiji.app.ui.base.adapter.FieldAction
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.OnActionListener
import ng.jiji.app.ui.util.ext.hideKeyboard
import ng.jiji.app.utils.asAsterisk
import ng.jiji.app.utils.getString

class InputTextAreaViewHolder(view: View, private val listener: OnActionListener) :
    ItemViewHolder<FieldItem.InputTextAreaItem>(view) {

    private val binding = ItemFieldTextAreaBinding.bind(view)

    init {
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Any edit clears the shown error, even when no item is bound.
                binding.tilInput.error = null
                val item = item ?: return
                val newValue = binding.etInput.text?.toString()
                // Null and empty count as the same value, so going from null text to an empty
                // field sends no action. The item is updated before notifying, so the same text is
                // not reported twice.
                if (item.text != newValue && !(item.text.isNullOrEmpty() && newValue.isNullOrEmpty())) {
                    item.text = newValue
                    listener.onAction(FieldAction.TextInput(item.name, newValue))
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })

        binding.etInput.setOnDoneClick {
            binding.etInput.hideKeyboard()
            binding.etInput.clearFocus()
            val item = item ?: return@setOnDoneClick
            // Sends the stored text again with the extra true flag, so the done key is reported
            // even when the text has not changed.
            listener.onAction(FieldAction.TextInput(item.name, item.text, true))
        }

        binding.etInput.addOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                validate(binding.etInput.text?.toString())
            }
        }
    }


    private fun validate(value: String?) {
        val item = item
        val error = item?.validator?.validate(value)
        binding.tilInput.error = getString(error)
    }

    override fun onBind(item: FieldItem.InputTextAreaItem) {
        // Only the upper bound drives the counter. For example, a length of 10 to 500 gives a
        // 500-character counter. When length or its second value is null, the counter is turned
        // off.
        val maxLength = item.length?.second
        if (maxLength != null) {
            binding.tilInput.counterMaxLength = maxLength
            binding.tilInput.isCounterEnabled = true
        } else {
            binding.tilInput.isCounterEnabled = false
        }

        binding.tilInput.hint =
            getString(item.label) + item.required.asAsterisk()
        binding.tilInput.helperText =
            getString(item.helperText)

        binding.etInput.setTextSavingSelection(item.text)

        if (item.text.isNullOrBlank()) {
            binding.tilInput.setEndIconVisible(false)
        } else {
            binding.tilInput.setEndIconVisible(true)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.etInput.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
            binding.etInput.setAutofillHints(*getString(item.label)!!.split(" ").toTypedArray())
        }

        // An error stored on the item overrides local validation. Otherwise non-blank text is
        // validated again, so a rebound view shows the same error, and blank text shows none.
        if (item.error == null) {
            if (item.text.isNullOrBlank()) {
                binding.tilInput.error = null
            } else {
                validate(item.text)
            }
        } else {
            binding.tilInput.error = getString(item.error)
        }

        binding.tilInput.setEnable(item.enabled)
    }

}
