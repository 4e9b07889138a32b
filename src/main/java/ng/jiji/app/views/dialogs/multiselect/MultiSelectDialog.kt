/*
 * Builds a bottom sheet with a title, a close icon, one row per value and a confirm button. The
 * builder methods set state that show() reads; withItemViewFactory must be called before show()
 * because the factory is lateinit. Tapping a row toggles its value in the insertion-ordered
 * selected set, and refresh then rebinds every row and the button title from that set. The button
 * dismisses the sheet and hands the listener the checked values in set order, leaving out the
 * nothing-selected value.
 */
package ng.jiji.app.views.dialogs.multiselect

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.google.android.material.bottomsheet.BottomSheetDialog
import ng.jiji.app.R
import ng.jiji.app.databinding.DialogSelectItemBinding
import ng.jiji.app.views.fields.checkablelist.factory.LightListItemViewFactory
import ng.jiji.utils.texts.TextUtils

/**
 * A bottom dialog to check several values. A "nothing selected" value, when given, unchecks all the
 * others (and is checked while nothing else is). The button, titled from the template with the
 * number checked, closes the dialog and reports the checked values.
 */
class MultiSelectDialog<T>(private val context: Context) {

    private var listener: ((List<T>) -> Unit)? = null
    private lateinit var itemViewFactory: LightListItemViewFactory<T>
    private var buttonTitleTemplate: String? = null
    private var title: CharSequence? = null
    private var values: List<T> = emptyList()
    private val selected = LinkedHashSet<T>()
    private var nothingSelected: T? = null

    fun withListener(listener: (List<T>) -> Unit): MultiSelectDialog<T> = apply {
        this.listener = listener
    }

    fun withItemViewFactory(factory: LightListItemViewFactory<T>): MultiSelectDialog<T> = apply {
        itemViewFactory = factory
    }

    /**
     * @param template a format with one %d for the number of checked values (may hold HTML)
     */
    fun withDynamicButtonTitleTemplate(template: String): MultiSelectDialog<T> = apply {
        buttonTitleTemplate = template
    }

    fun withTitle(title: CharSequence?): MultiSelectDialog<T> = apply {
        this.title = title
    }

    /**
     * The given selection is copied, so later changes to the caller's collection do not reach the
     * dialog. Selected items that are not in values are still reported by the button.
     */
    fun withValues(values: List<T>, selected: Collection<T>): MultiSelectDialog<T> = apply {
        this.values = values
        this.selected.clear()
        this.selected.addAll(selected)
    }

    fun withNothingSelectedValue(value: T): MultiSelectDialog<T> = apply {
        nothingSelected = value
    }

    fun show(): Dialog {
        val dialog = BottomSheetDialog(context, R.style.BottomDialogTheme)
        val binding = DialogSelectItemBinding.inflate(LayoutInflater.from(context))
        binding.title.text = title
        binding.title.textSize = 18f
        binding.title.setTypeface(binding.title.typeface, Typeface.BOLD)
        binding.close.setImageResource(R.drawable.ic_close)
        binding.close.setOnClickListener { dialog.dismiss() }
        binding.itemError.visibility = View.GONE
        binding.button.setTextColor(ContextCompat.getColor(context, R.color.white))
        binding.button.setBackgroundColor(ContextCompat.getColor(context, R.color.green50))
        binding.button.setOnClickListener {
            dialog.dismiss()
            listener?.invoke(checkedValues())
        }

        val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        for (value in values) {
            val row = itemViewFactory.createItemView(rows)
            row.setOnClickListener {
                toggle(value)
                refresh(rows, binding)
            }
            rows.addView(row)
        }
        binding.itemsContainer.addView(NestedScrollView(context).apply { addView(rows) })
        refresh(rows, binding)

        dialog.setContentView(binding.root)
        dialog.show()
        return dialog
    }

    private fun toggle(value: T) {
        when {
            // Picking the nothing-selected value empties the set; any other value is removed if
            // present and added otherwise.
            value == nothingSelected -> selected.clear()
            !selected.remove(value) -> selected.add(value)
        }
        // The nothing-selected value is never kept in the set, even if it came in through
        // withValues. It shows as checked only while nothing else is selected.
        nothingSelected?.let { selected.remove(it) }
    }

    private fun checkedValues(): List<T> = selected.filter { it != nothingSelected }

    private fun refresh(rows: LinearLayout, binding: DialogSelectItemBinding) {
        val checked = checkedValues()
        values.forEachIndexed { index, value ->
            val isChecked = if (value == nothingSelected) checked.isEmpty() else value in selected
            // Rows were added in the order of values, so each child index matches its value's
            // index.
            itemViewFactory.bindItemView(rows.getChildAt(index), value, isChecked)
        }
        // With a template, the count is formatted in and the result is parsed as HTML; for "Apply
        // (%d)" and two checked values, the button reads "Apply (2)". Without a template, the
        // button shows the OK string.
        binding.button.text = buttonTitleTemplate?.let { TextUtils.html(String.format(it, checked.size)) }
            ?: context.getString(R.string.ok_upper)
    }
}
