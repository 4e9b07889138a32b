/*
 * Shows a multi-select field whose value line is the titles of the chosen values joined with ", ",
 * so an empty choice shows an empty string. A click passes the field name, the chosen values and
 * the full list of values to the listener as a MultiSelectClicked action. Clicks that arrive while
 * no item is bound are ignored.
 */
package ng.jiji.app.pages.base.adapter.fields

import android.view.View
import ng.jiji.app.databinding.ItemFieldMultiSelectBinding
import ng.jiji.app.ui.base.adapter.FieldAction
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.OnActionListener
import ng.jiji.app.utils.asAsterisk
import ng.jiji.app.utils.getString

class InputMultiSelectViewHolder(
    view: View,
    private val listener: OnActionListener
) : ItemViewHolder<FieldItem.MultiSelectItem>(view) {

    private val binding = ItemFieldMultiSelectBinding.bind(view)

    init {
        binding.vSelect.setOnClickListener {
            item?.apply {
                listener.onAction(FieldAction.MultiSelectClicked(name, chosenValues, allValues))
            }
        }
    }

    override fun onBind(item: FieldItem.MultiSelectItem) {
        binding.vSelect.setLabel(getString(item.label) + item.required.asAsterisk())
        binding.vSelect.setValue(item.chosenValues.map { getString(it.title) }.joinToString(", "))
        binding.vSelect.showError(getString(item.error))
        binding.vSelect.isEnabled = item.enabled
    }
}
