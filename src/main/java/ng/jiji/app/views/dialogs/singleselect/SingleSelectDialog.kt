/*
 * Builds and shows a bottom-sheet list dialog from settings gathered by chained with* calls, each
 * returning the same instance. Call withItemViewFactory before show(): the factory is lateinit, so
 * reading it unset throws. The other settings have defaults: no title, no values and no listener.
 * Each show() builds a new dialog from the current settings, with one row per value, made and
 * bound by the factory.
 */
package ng.jiji.app.views.dialogs.singleselect

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.bottomsheet.BottomSheetDialog
import ng.jiji.app.R
import ng.jiji.app.databinding.DialogSelectItemBinding
import ng.jiji.app.views.fields.OnValueChangedListener
import ng.jiji.app.views.fields.checkablelist.factory.LightListItemViewFactory

/**
 * A bottom dialog with a title and a list of values, the current one checked. Picking a value
 * closes the dialog and reports it.
 */
class SingleSelectDialog<T>(private val context: Context) {

    private var listener: ((T) -> Unit)? = null
    private lateinit var itemViewFactory: LightListItemViewFactory<T>
    private var title: CharSequence? = null
    private var values: List<T> = emptyList()
    private var current: T? = null

    fun withListener(listener: OnValueChangedListener<T>): SingleSelectDialog<T> = apply {
        // The interface is wrapped in a lambda so both overloads store the same type. A later
        // withListener call replaces the earlier one.
        this.listener = { value -> listener.onValueChanged(value) }
    }

    fun withListener(listener: (T) -> Unit): SingleSelectDialog<T> = apply {
        this.listener = listener
    }

    fun withItemViewFactory(factory: LightListItemViewFactory<T>): SingleSelectDialog<T> = apply {
        itemViewFactory = factory
    }

    fun withTitle(title: CharSequence?): SingleSelectDialog<T> = apply {
        this.title = title
    }

    fun withValues(values: List<T>, current: T?): SingleSelectDialog<T> = apply {
        this.values = values
        this.current = current
    }

    fun show(): Dialog {
        val dialog = BottomSheetDialog(context, R.style.BottomDialogTheme)
        val binding = DialogSelectItemBinding.inflate(LayoutInflater.from(context))
        val factory = itemViewFactory
        binding.title.text = title
        binding.title.textSize = 18f
        binding.title.setTypeface(binding.title.typeface, Typeface.BOLD)
        binding.close.setImageResource(R.drawable.ic_close)
        binding.close.setOnClickListener { dialog.dismiss() }
        binding.button.visibility = View.GONE
        binding.itemError.visibility = View.GONE

        val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        for (value in values) {
            val row = factory.createItemView(rows)
            // A row is checked when its value equals current by ==, which calls equals(). With
            // current null, only a null value would be checked.
            factory.bindItemView(row, value, value == current)
            row.setOnClickListener {
                // The dialog is dismissed first, then the listener hears the value. With no
                // listener, a tap only closes the dialog.
                dialog.dismiss()
                listener?.invoke(value)
            }
            rows.addView(row)
        }
        // The rows sit in a scroll view, so a long list scrolls inside the sheet.
        binding.itemsContainer.addView(NestedScrollView(context).apply { addView(rows) })

        dialog.setContentView(binding.root)
        dialog.show()
        return dialog
    }
}
