/*
 * Shows an editable whole-number field for an InputNumberItem and reports the user's edits to the
 * listener. The text, done-key and focus listeners are attached once in init and read the
 * currently held item. onBind fills the hint, unit prefix, text and error from that item. Each
 * keystroke parses the text into a Long, writes it into the item and emits NumberInput only when
 * the value changed. The done key resends the value with a third argument of false, and losing
 * focus runs the item's validator.
 */
package ng.jiji.app.pages.base.adapter.fields

import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import ng.jiji.app.databinding.ItemFieldNumberBinding
import ng.jiji.app.ui.base.adapter.FieldAction
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.OnActionListener
import ng.jiji.app.ui.util.ext.hideKeyboard
import ng.jiji.app.utils.asAsterisk
import ng.jiji.app.utils.getString

class InputNumberViewHolder(
    view: View,
    private val listener: OnActionListener,
) : ItemViewHolder<FieldItem.InputNumberItem>(view) {

    private val binding = ItemFieldNumberBinding.bind(view)

    init {
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Any edit clears the shown error first, so an old validation message goes away as
                // soon as the user types.
                binding.tilInput.error = null

                item?.let {
                    // Text that is empty or not a valid Long (for example "12a", or digits beyond
                    // the Long range) parses to null, so the item is cleared rather than keeping
                    // its old number.
                    val number = binding.etInput.text?.toString()?.toLongOrNull()
                    // Comparing against the stored number suppresses duplicate actions: when
                    // onBind writes "42" into a field whose item already holds 42, nothing is
                    // sent.
                    if (it.number != number) {
                        // The item is updated in place before the listener is notified, so the
                        // done key and later binds read the new value.
                        it.number = number
                        listener.onAction(FieldAction.NumberInput(it.name, number))
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.etInput.setOnDoneClick {
            binding.etInput.hideKeyboard()
            binding.etInput.clearFocus()

            item?.let {
                // Resends the last stored number with false as the third argument, unlike the
                // per-keystroke action, which lets the listener tell a finished entry apart.
                listener.onAction(FieldAction.NumberInput(it.name, it.number, false))
            }
        }

        binding.etInput.addOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // Validation reads the current text rather than item.number; the two agree once
                // onTextChanged has run.
                validate(binding.etInput.text?.toString()?.toLongOrNull())
            }
        }
    }

    private fun validate(value: Long?) {
        // With no held item or no validator, null is handed to getString.
        binding.tilInput.error = getString(item?.validator?.validate(value))
    }

    override fun onBind(item: FieldItem.InputNumberItem) {
        binding.tilInput.hint = getString(item.label) + item.required.asAsterisk()
        binding.tilInput.prefixText = getString(item.unit)

        // Writing the text fires onTextChanged, which emits only when the parsed value differs
        // from item.number.
        binding.etInput.setTextSavingSelection(item.number?.toString())
        binding.tilInput.isEndIconVisible = item.number != null

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.etInput.importantForAutofill =
                View.IMPORTANT_FOR_AUTOFILL_NO
        }

        // An error carried by the item takes priority over local validation; an empty field shows
        // no error until focus is lost.
        if (item.error == null) {
            when {
                item.number == null -> binding.tilInput.error = null
                else -> validate(item.number)
            }
        } else {
            binding.tilInput.error = getString(item.error)
        }

        binding.tilInput.setEnable(item.enabled)
    }
}
