/*
 * Shows a region picker row. onBind copies the label with its required marker, the chosen region's
 * name, the error and the enabled state into vSelect. A click reports the held item through
 * RegionClicked, so the choosing happens elsewhere and this holder never changes the region
 * itself.
 */
package ng.jiji.app.pages.base.adapter.fields

import android.view.View
import ng.jiji.app.databinding.ItemFieldRegionBinding
import ng.jiji.app.ui.base.adapter.FieldAction
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.OnActionListener
import ng.jiji.app.utils.asAsterisk
import ng.jiji.app.utils.getString

class InputRegionViewHolder(
    view: View,
    private val listener: OnActionListener,
) : ItemViewHolder<FieldItem.RegionItem>(view) {

    private val binding = ItemFieldRegionBinding.bind(view)

    init {
        binding.vSelect.setOnClickListener {
            // Clicks are ignored while no item is held; the whole item is passed on, not just its
            // name.
            item?.let {
                listener.onAction(FieldAction.RegionClicked(it))
            }
        }
    }

    override fun onBind(item: FieldItem.RegionItem) {
        binding.vSelect.setLabel(getString(item.label) + item.required.asAsterisk())
        binding.vSelect.setValue(item.region?.name)
        binding.vSelect.showError(getString(item.error))
        binding.vSelect.isEnabled = item.enabled
    }
}
