/*
 * Shows a price field that uses the same pattern as the number field, but parsing is delegated to
 * PriceTextWatcher. Its onPriceChanged callback forwards each new price and clears the error. The
 * stored price is displayed with US digit grouping behind the currency-symbol prefix. The done key
 * and focus loss read the watcher's price property rather than the item, and this holder never
 * writes a price back into the item.
 */
package ng.jiji.app.pages.base.adapter.fields

import android.os.Build
import android.view.View
import ng.jiji.app.R
import ng.jiji.app.databinding.ItemFieldPriceBinding
import ng.jiji.app.ui.base.adapter.FieldAction
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.OnActionListener
import ng.jiji.app.ui.util.ext.hideKeyboard
import ng.jiji.app.utils.asAsterisk
import ng.jiji.app.utils.getString
import ng.jiji.app.views.fields.price.PriceTextWatcher
import java.util.Locale

class InputPriceViewHolder(
    view: View,
    private val listener: OnActionListener
) : ItemViewHolder<FieldItem.InputPriceItem>(view) {

    private val binding = ItemFieldPriceBinding.bind(view)

    /**
     * Kept in a field so the done and focus handlers can read the latest parsed price.
     */
    private val priceTextWatcher = object : PriceTextWatcher() {
        override fun onPriceChanged(price: Long) {
            item?.let {
                listener.onAction(
                    FieldAction.NumberInput(it.name, price)
                )
            }
            // The error is cleared after every reported price change, whether or not the item is
            // held.
            binding.tilInput.error = null
        }
    }

    init {
        binding.etInput.addTextChangedListener(priceTextWatcher)

        binding.etInput.setOnDoneClick {
            binding.etInput.hideKeyboard()
            binding.etInput.clearFocus()

            item?.let {
                // Sends the price parsed from the typed text; an empty field (0) sends null.
                listener.onAction(FieldAction.NumberInput(it.name, priceTextWatcher.price.takeIf { p -> p > 0 }))
            }
        }

        binding.etInput.addOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // Unlike the done handler, the price is passed without the positive-only filter,
                // so zero reaches the validator.
                validate(priceTextWatcher.price)
            }
        }
    }

    private fun validate(value: Long?) {
        binding.tilInput.error = getString(item?.validator?.validate(value))
    }

    override fun onBind(item: FieldItem.InputPriceItem) {
        binding.tilInput.hint = getString(item.label) + item.required.asAsterisk()

        // Only positive prices are shown; null, 0 or negative values leave the field empty. For
        // example, 1500000 becomes "1,500,000", and Locale.US keeps the comma separator whatever
        // the device locale.
        val price =
            if (item.price != null && item.price > 0) String.format(
                Locale.US,
                "%,d",
                item.price
            ) else null

        binding.etInput.setTextSavingSelection(price)
        binding.tilInput.prefixText = binding.root.resources.getString(R.string.currency_symbol)
        // Puts the cursor after the formatted text, overriding any selection that was kept.
        binding.etInput.setSelection(binding.etInput.length())
        binding.tilInput.isEndIconVisible = item.price != null

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.etInput.importantForAutofill =
                View.IMPORTANT_FOR_AUTOFILL_NO
        }

        // An error from the item overrides validation; a null price shows no error.
        if (item.error == null) {
            when {
                item.price == null -> binding.tilInput.error = null
                else -> validate(item.price)
            }
        } else {
            binding.tilInput.error = getString(item.error)
        }

        binding.tilInput.setEnable(item.enabled)
    }
}
