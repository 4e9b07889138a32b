/*
 * Builds a radio group for a RadioGroupItem by inflating one RadioButton per option on every bind,
 * and reports the checked option to the listener. Each button's view id is the option's id, so the
 * id the group reports maps straight back to item.values. The change listener is detached before
 * the rebuild and attached afterwards, so checking buttons during bind emits no action. The
 * listener captures the bound item directly instead of reading a held one.
 */
package ng.jiji.app.pages.base.adapter.fields

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.LinearLayout
import android.widget.RadioButton
import ng.jiji.app.R
import ng.jiji.app.databinding.ItemFieldRadioGroupBinding
import ng.jiji.app.ui.base.adapter.FieldAction
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.OnActionListener
import ng.jiji.app.ui.base.adapter.context
import ng.jiji.app.utils.asAsterisk
import ng.jiji.app.utils.getString
import ng.jiji.app.utils.setTextRes
import ng.jiji.utils.ext.dpToPx

class InputRadioGroupViewHolder(
    view: View,
    private val listener: OnActionListener,
) : ItemViewHolder<FieldItem.RadioGroupItem>(view) {

    private val binding = ItemFieldRadioGroupBinding.bind(view)

    override fun onBind(item: FieldItem.RadioGroupItem) {
        binding.label.setText(getString(item.label) + item.required.asAsterisk())

        binding.errorText.setFieldError(item.error)

        // The error line is hidden when setFieldError leaves it empty, so no blank space is
        // reserved.
        binding.errorText.visibility =
            if (binding.errorText.text.isNullOrEmpty()) View.GONE else View.VISIBLE

        // Detaching first stops removeAllViews and the isChecked calls below from sending
        // selection actions for the old or new item.
        binding.radiogroup.setOnCheckedChangeListener(null)
        // Buttons are rebuilt from scratch because a recycled holder may have shown a different
        // option list.
        binding.radiogroup.removeAllViews()

        val inflater = LayoutInflater.from(context)
        // Every button gets 8dp of space above it, the first one included.
        val topMargin = 8.dpToPx()

        item.values.forEach { value ->
            val radio = inflater.inflate(
                R.layout.view_input_radio_button, binding.radiogroup, false
            ) as RadioButton

            radio.setTextRes(value.title)
            // Option ids should differ within one group, since RadioGroup tracks the checked
            // button by view id.
            radio.id = value.id
            radio.isEnabled = item.enabled
            // If valueId matches no option, every button stays unchecked.
            radio.isChecked = value.id == item.valueId

            val layoutParams = radio.layoutParams
            when (layoutParams) {
                // Inflated params that are neither null nor margin params are left as they are and
                // get no top margin.
                null -> {
                    radio.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        this.topMargin = topMargin
                    }
                }
                is MarginLayoutParams -> {
                    layoutParams.topMargin = topMargin
                }
            }

            binding.radiogroup.addView(radio)
        }
        binding.radiogroup.isEnabled = item.enabled

        // checkId equals the checked option's id; the full values list goes along so the listener
        // can resolve it.
        binding.radiogroup.setOnCheckedChangeListener { _, checkId ->
            listener.onAction(FieldAction.RadioGroupSelect(item.name, checkId, item.values))
        }
    }
}
