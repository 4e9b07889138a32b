/*
 * Binds one text-input form field in a RecyclerView and holds shared helpers for field errors,
 * validation state and text editing. InputTextViewHolder copies the item's settings onto a
 * TextInputLayout in onBind. It writes each user edit back into the bound item, reports it through
 * the OnActionListener, and checks the text with the item's validator when the field loses focus.
 * FieldError values become display strings through the Context.getString overload, which the
 * ViewHolder and View overloads forward to.
 */
package ng.jiji.app.pages.base.adapter.fields

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ng.jiji.app.R
import ng.jiji.app.databinding.ItemFieldTextBinding
import ng.jiji.app.ui.base.adapter.FieldAction
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.OnActionListener
import ng.jiji.app.ui.util.ext.hideKeyboard
import ng.jiji.app.utils.asAsterisk
import ng.jiji.app.utils.getString
import ng.jiji.app.views.edittext.MaterialEditText
import ng.jiji.app.views.fields.ValueState
import ng.jiji.utils.ext.getColorStateListCompat
import kotlin.math.min

class InputTextViewHolder(view: View, private val listener: OnActionListener) :
    ItemViewHolder<FieldItem.InputStringItem>(view) {

    private val binding = ItemFieldTextBinding.bind(view)

    init {
        // Every edit clears the shown error first. The item is updated and a TextInput action sent
        // only when the text differs from item.text. A null-to-empty swap (item.text null, field
        // "") counts as no change, so putting the same text back sends nothing.
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilInput.error = null

                item?.let { item ->
                    val inputText: String? = binding.etInput.text?.toString()
                    if (item.text != inputText
                        && (!inputText.isNullOrEmpty() || !item.text.isNullOrEmpty())
                    ) {
                        item.text = inputText
                        listener.onAction(FieldAction.TextInput(item.name, inputText))
                    }
                }
            }
        })

        // Clearing focus also runs the focus listener added below, so pressing done validates the
        // text before the final TextInput action, which carries the stored item.text with its flag
        // set to true.
        binding.etInput.setOnDoneClick {
            binding.etInput.hideKeyboard()
            binding.etInput.clearFocus()

            item?.let {
                listener.onAction(FieldAction.TextInput(it.name, it.text, true))
            }
        }

        // Validation waits for focus loss because the watcher clears the error on each keystroke.
        binding.etInput.addOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                validate(binding.etInput.text?.toString())
            }
        }
    }

    /**
     * A missing item or validator gives a null hint, which getString turns into null, so the error
     * is cleared.
     */
    private fun validate(text: String?) {
        val hint = item?.validator?.validate(text)
        binding.tilInput.error = getString(hint)
    }

    override fun onBind(item: FieldItem.InputStringItem) {
        // The counter uses the second value of item.length as its maximum; without length the
        // counter is hidden.
        if (item.length != null) {
            binding.tilInput.counterMaxLength = item.length!!.second
            binding.tilInput.isCounterEnabled = true
        } else {
            binding.tilInput.isCounterEnabled = false
        }

        binding.tilInput.hint = getString(item.label) + item.required.asAsterisk()
        binding.tilInput.setHelperText(getString(item.helperText))

        // This text change also fires the watcher, which clears the error.
        binding.etInput.setTextSavingSelection(item.text)
        binding.tilInput.isEndIconVisible = !item.text.isNullOrBlank()

        if (item.capSentences) {
            binding.etInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        } else {
            binding.etInput.inputType = InputType.TYPE_CLASS_TEXT
        }

        // Autofill hints are the label's words, so a label of "Phone number" gives "Phone" and
        // "number"; the label must resolve to a string here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.etInput.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
            binding.etInput.setAutofillHints(*getString(item.label)!!.split(" ").toTypedArray())
        }

        // Must follow setting the text, since the watcher has just cleared the error: an item
        // error wins, else non-blank text is validated, else the error is cleared.
        if (item.error != null) {
            binding.tilInput.error = getString(item.error)
        } else if (!item.text.isNullOrBlank()) {
            validate(item.text)
        } else {
            binding.tilInput.error = null
        }

        binding.tilInput.setEnable(item.enabled)
    }

}

/**
 * Applies the flag to both the layout and its edit text, and resets the text colour to the
 * text_selector list on each call.
 */
fun TextInputLayout.setEnable(enabled: Boolean) {
    isEnabled = enabled
    editText?.setTextColor(
        context.getColorStateListCompat(R.color.text_selector)
    )
    editText?.isEnabled = enabled

}

/**
 * With min 3 and max 10, "ab" shows "2/3" INVALID, 12 characters show "12/10" INVALID and "abcd"
 * shows "4/10" OK. With max Int.MAX_VALUE it shows just "4" OK, and null or empty text shows
 * nothing and is INVALID.
 */
fun MaterialEditText.showInputProgress(min: Int, max: Int, currentValue: String?) {
    val text: String
    val state: ValueState
    if (!currentValue.isNullOrEmpty()) {
        if (currentValue.length < min) {
            text = "${currentValue.length}/${min}"
            state = ValueState.INVALID
        } else if (currentValue.length > max) {
            text = "${currentValue.length}/${max}"
            state = ValueState.INVALID
        } else if (max < Int.MAX_VALUE) {
            text = "${currentValue.length}/${max}"
            state = ValueState.OK
        } else {
            text = "${currentValue.length}"
            state = ValueState.OK
        }
    } else {
        text = ""
        state = ValueState.INVALID
    }
    showCharCounter(text, state)
}

fun RecyclerView.ViewHolder.getString(error: FieldError?): String? {
    return itemView.getString(error)
}

/**
 * A resource message is formatted with its args only when there are any, and a range error shows
 * its fromError, else its toError.
 */
fun Context.getString(error: FieldError?): String? {
    return when (error) {
        is FieldError.Message -> error.text
        is FieldError.MessageRes -> {
            if (error.args.isNullOrEmpty())
                getString(error.textRes)
            else
                getString(error.textRes, *error.args.toTypedArray())
        }
        is FieldError.GroupErrors -> {
            // The count is the total size of all nested lists, so lists of 2 and 3 errors give 5.
            getString(
                R.string.post_ad_group_errors_tmpl,
                error.errors.fold(0) { acc, next -> acc + next.size }
            )
        }
        is FieldError.RangeErrors -> {
            // When both sides are null this recurses into the null branch and yields null.
            getString(error.fromError ?: error.toError)
        }
        is FieldError.Required -> {
            getString(R.string.field_required)
        }
        null -> null
    }
}

fun View.getString(error: FieldError?): String? {
    return context.getString(error)
}

/**
 * Writes the same text as Context.getString straight into the view; a null error clears it.
 */
fun TextView.setFieldError(value: FieldError?) {
    when (value) {
        is FieldError.Message -> {
            setText(value.text)
        }
        is FieldError.MessageRes -> {
            if (value.args.isNullOrEmpty())
                setText(context.getString(value.textRes))
            else
                setFormat(value.textRes, *value.args.toTypedArray())
        }
        is FieldError.GroupErrors -> {
            setText(
                context.getString(
                    R.string.post_ad_group_errors_tmpl,
                    value.errors.fold(0) { acc, next -> acc + next.size }
                )
            )
        }
        is FieldError.RangeErrors -> {
            setText(getString(value.fromError ?: value.toError))
        }
        is FieldError.Required -> {
            setText(R.string.field_required)
        }
        null -> {
            text = null
        }
    }
}

fun TextView.setFormat(@StringRes res: Int, vararg args: Any) {
    text = context.getString(res, *args)
}

fun TextView.getFieldError(): FieldError? {
    return null
}

/**
 * Before user interaction, an empty value is UNKNOWN and any error shows at once. After
 * interaction, an error stays hidden as UNKNOWN while the field has focus and shows as INVALID
 * once focus leaves, and a valid empty value is UNKNOWN. A null validator gives no error.
 */
fun <T> Validator<T>?.validate(
    value: T,
    hasFocus: Boolean,
    userInteraction: Boolean,
    isEmpty: Boolean = value == null,
): Pair<ValueState, FieldError?> {
    val error: FieldError? = this?.validate(value)
    return if (!userInteraction) {
        if (isEmpty) {
            ValueState.UNKNOWN to null
        } else if (error != null) {
            ValueState.INVALID to error
        } else {
            ValueState.OK to null
        }
    } else {
        if (error == null) {
            if (isEmpty) {
                ValueState.UNKNOWN to null
            } else {
                ValueState.OK to null
            }
        } else {
            if (hasFocus) {
                ValueState.UNKNOWN to null
            } else {
                ValueState.INVALID to error
            }
        }
    }
}

fun TextInputEditText.setOnDoneClick(
    onDoneListener: () -> Unit = {
        hideKeyboard()
        this.clearFocus()
    }
) {
    // Returning true consumes the action, so the keyboard's own handling, such as moving on with
    // Next, does not run.
    setOnEditorActionListener { v, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_DONE ||
            actionId == EditorInfo.IME_ACTION_GO ||
            actionId == EditorInfo.IME_ACTION_NEXT ||
            actionId == EditorInfo.IME_ACTION_SEND ||
            actionId == EditorInfo.IME_ACTION_SEARCH
        ) {
            onDoneListener()
            true
        } else {
            false
        }
    }
}

/**
 * A view holds one focus listener, so this wraps any existing one and calls it first; each call
 * adds another layer.
 */
fun TextInputEditText.addOnFocusChangeListener(listener: View.OnFocusChangeListener) {
    val previous = onFocusChangeListener
    val newListener = if (previous != null) {
        View.OnFocusChangeListener { v, hasFocus ->
            previous.onFocusChange(v, hasFocus)
            listener.onFocusChange(v, hasFocus)
        }
    } else {
        listener
    }
    setOnFocusChangeListener(newListener)
}

/**
 * A cursor at 8 with 5-character text lands at 5, and null text puts it at 0.
 */
fun TextInputEditText.setTextSavingSelection(text: String?) {
    val selection = Pair(selectionStart, selectionEnd)
    setText(text, TextView.BufferType.NORMAL)
    val length = text?.length ?: 0
    setSelection(
        min(selection.first, length),
        min(selection.second, length)
    )
}
