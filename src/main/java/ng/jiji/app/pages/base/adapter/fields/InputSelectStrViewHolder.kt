/*
 * Shows a single-choice row for string options. onBind fills vSelect with the label and required
 * marker, the current option's title, the error and the enabled state. A click hands the field
 * name, the current value and all options to the listener, which does the picking; the holder
 * never changes the selection itself.
 */
package ng.jiji.app.pages.base.adapter.fields

import android.view.View
import ng.jiji.app.databinding.ItemFieldSelectStrBinding
import ng.jiji.app.ui.base.adapter.FieldAction
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.OnActionListener
import ng.jiji.app.utils.asAsterisk
import ng.jiji.app.utils.getString

class InputSelectStrViewHolder(
    view: View,
    private val listener: OnActionListener,
) : ItemViewHolder<FieldItem.SelectStrItem>(view) {

    private val binding = ItemFieldSelectStrBinding.bind(view)

    init {
        binding.vSelect.setOnClickListener {
            // Sending the current value alongside the full list lets the listener mark the present
            // choice without any further lookup.
            item?.let {
                listener.onAction(FieldAction.SelectStrClicked(it.name, it.value, it.values))
            }
        }
    }

    override fun onBind(item: FieldItem.SelectStrItem) {
        binding.vSelect.setLabel(getString(item.label) + item.required.asAsterisk())
        binding.vSelect.setValue(getString(item.value?.title))
        binding.vSelect.showError(getString(item.error))
        binding.vSelect.isEnabled = item.enabled
    }
}
