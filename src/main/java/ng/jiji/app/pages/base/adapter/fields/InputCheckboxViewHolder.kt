/*
 * Binds a checkbox field and reports user toggles to the listener as CheckboxChanged actions,
 * carrying the field name and the new state. It also writes that state back into the bound item.
 * onBind detaches the change listener before setting isChecked, so restoring a saved state never
 * looks like a user toggle.
 */
package ng.jiji.app.pages.base.adapter.fields

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import ng.jiji.app.R
import ng.jiji.app.ui.base.adapter.FieldAction
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.OnActionListener
import ng.jiji.app.utils.setTextRes

class InputCheckboxViewHolder(
    view: View,
    private val listener: OnActionListener
) : ItemViewHolder<FieldItem.CheckBoxItem>(view) {

    private val cbInput: AppCompatCheckBox = view.findViewById(R.id.cbInput)
    private val tvError: TextView = view.findViewById(R.id.tvError)

    private val checkedChangedListener = CompoundButton.OnCheckedChangeListener { _, checked ->
        item?.apply {
            // Only a real change is stored and reported, so a repeated event with the same state
            // sends nothing.
            if (this.checked != checked) {
                this.checked = checked
                listener.onAction(FieldAction.CheckboxChanged(name, this.checked))
            }
        }
    }

    override fun onBind(item: FieldItem.CheckBoxItem) {
        cbInput.setOnCheckedChangeListener(null)
        cbInput.isChecked = item.checked
        cbInput.setOnCheckedChangeListener(checkedChangedListener)
        cbInput.setTextRes(item.label)
        tvError.setFieldError(item.error)
        tvError.visibility = if (item.error != null) View.VISIBLE else View.GONE
        cbInput.isEnabled = item.enabled
    }
}
