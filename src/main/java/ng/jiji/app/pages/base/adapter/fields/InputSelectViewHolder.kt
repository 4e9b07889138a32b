/*
 * Binds a select-type form field to one clickable view and reports taps as a SelectClicked action
 * carrying the field's name, current value and options. The click handler is set once in init and
 * reads whichever item is bound at tap time, so it serves every rebind.
 */
package ng.jiji.app.pages.base.adapter.fields

import android.view.View
import ng.jiji.app.databinding.ItemFieldSelectBinding
import ng.jiji.app.ui.base.adapter.FieldAction
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.OnActionListener
import ng.jiji.app.utils.asAsterisk
import ng.jiji.app.utils.getString

class InputSelectViewHolder(view: View, private val listener: OnActionListener) :
    ItemViewHolder<FieldItem.SelectItem>(view) {

    private val binding = ItemFieldSelectBinding.bind(view)

    init {
        binding.vSelect.setOnClickListener {
            // Taps that arrive before the first bind are ignored.
            val item = item ?: return@setOnClickListener
            listener.onAction(
                FieldAction.SelectClicked(item.name, item.value, item.values)
            )
        }
    }

    override fun onBind(item: FieldItem.SelectItem) {
        binding.vSelect.setLabel(getString(item.label) + item.required.asAsterisk())
        binding.vSelect.setValue(getString(item.value?.title))
        binding.vSelect.showError(getString(item.error))

        binding.vSelect.isEnabled = item.enabled
    }
}
