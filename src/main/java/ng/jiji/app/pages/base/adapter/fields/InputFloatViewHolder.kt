/*
 * Edits a decimal number field. Every text change is parsed into a Double, stored in the bound
 * item and reported as FloatInput, but only when it differs from the stored number. The done key
 * reports the current number again with a third argument of true, and losing focus runs the item's
 * validator. onBind fills in the hint, unit prefix, text and error, and prefers an error already
 * on the item over running the validator.
 */
package ng.jiji.app.pages.base.adapter.fields

import android.os.Build
import android.view.View
import androidx.core.widget.addTextChangedListener
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import ng.jiji.app.databinding.ItemFieldFloatBinding
import ng.jiji.app.ui.base.adapter.FieldAction
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.OnActionListener
import ng.jiji.app.ui.util.ext.hideKeyboard
import ng.jiji.app.utils.asAsterisk
import ng.jiji.app.utils.getString

class InputFloatViewHolder(
    view: View,
    private val listener: OnActionListener
) : ItemViewHolder<FieldItem.InputFloatItem>(view) {

    private val binding = ItemFieldFloatBinding.bind(view)
    /**
     * The comma is the decimal separator and a space is the grouping separator. Dots in the input
     * are turned into commas before parsing, so both "3.5" and "3,5" yield 3.5.
     */
    private val decimalFormat: DecimalFormat = DecimalFormat().apply {
        decimalFormatSymbols = DecimalFormatSymbols().apply {
            decimalSeparator = ','
            groupingSeparator = ' '
        }
    }

    init {
        binding.etInput.addTextChangedListener(
            onTextChanged = { _, _, _, _ ->
                binding.tilInput.error = null
                item?.apply {
                    val txt = binding.etInput.text?.toString()
                    val newValue: Double? = try {
                        // Empty or non-numeric text throws ParseException and becomes null, which
                        // clears the stored number and reports that change.
                        txt?.let { decimalFormat.parse(it.replace('.', ',')) }?.toDouble()
                    } catch (_: ParseException) {
                        null
                    }
                    if (number != newValue) {
                        number = newValue
                        listener.onAction(FieldAction.FloatInput(name, number))
                    }
                }
            }
        )
        binding.etInput.setOnDoneClick {
            binding.etInput.hideKeyboard()
            binding.etInput.clearFocus()
            item?.apply {
                listener.onAction(FieldAction.FloatInput(name, number, true))
            }
        }
        binding.etInput.addOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val value = item?.number
                validate(value)
            }
        }
    }

    /**
     * Only shows the validator's result on the input layout; the item's own error field is left
     * unchanged.
     */
    private fun validate(value: Double?) {
        val error: FieldError? = item?.validator?.validate(value)
        binding.tilInput.error = getString(error)
    }

    override fun onBind(item: FieldItem.InputFloatItem) {
        binding.tilInput.hint = getString(item.label) + item.required.asAsterisk()
        binding.tilInput.prefixText = getString(item.unit)
        binding.etInput.setTextSavingSelection(item.number?.toString())
        binding.tilInput.isEndIconVisible = item.number != null
        // importantForAutofill exists only from API 26, so older versions skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.etInput.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
        }
        if (item.error == null) {
            if (item.number == null) {
                binding.tilInput.error = null
            } else {
                validate(item.number)
            }
        } else {
            binding.tilInput.error = getString(item.error)
        }
        binding.tilInput.setEnable(item.enabled)
    }
}
