/*
 * Shows a category picker field. onBind copies the label (with the required flag's asAsterisk text
 * appended), the selected category name, the error text and the enabled state into one select
 * view. A click on that view hands the bound item to the listener as a CategoryClicked action.
 */
package ng.jiji.app.pages.base.adapter.fields

import android.view.View
import ng.jiji.app.databinding.ItemFieldCategoryBinding
import ng.jiji.app.ui.base.adapter.FieldAction
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.OnActionListener
import ng.jiji.app.utils.asAsterisk
import ng.jiji.app.utils.getString

class InputCategoryViewHolder(
    view: View,
    private val listener: OnActionListener
) : ItemViewHolder<FieldItem.CategoryItem>(view) {

    private val binding = ItemFieldCategoryBinding.bind(view)

    init {
        // Clicks that arrive before any item is bound are dropped, because item is still null.
        binding.vSelect.setOnClickListener {
            item?.apply {
                listener.onAction(FieldAction.CategoryClicked(this))
            }
        }
    }

    override fun onBind(item: FieldItem.CategoryItem) {
        binding.vSelect.setLabel(getString(item.label) + item.required.asAsterisk())
        binding.vSelect.setValue(item.category?.name)
        binding.vSelect.showError(getString(item.error))
        binding.vSelect.isEnabled = item.enabled
    }
}
