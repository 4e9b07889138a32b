/*
 * Binds a price form item to a row made of a radio group of price types, an amount field with an
 * optional negotiable checkbox, and a price-period selector that opens a popup list. The price
 * type is an int: 0 and 1 both mean an amount is entered, and 1 is chosen by the negotiable
 * checkbox. Any other id comes from its own radio button and disables the amount controls. Edits
 * go through notifyPriceChanged, which writes the price and type back into the bound item and then
 * reports PostAdAction.PriceChanged. onBind detaches listeners before it restores state, so
 * rebinding does not report changes.
 */
package ng.jiji.app.ui.post_ad.cells

import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton

import androidx.core.view.isGone
import androidx.core.view.isVisible

import java.util.Locale

import ng.jiji.app.R
import ng.jiji.app.databinding.ItemFieldPriceTypeBinding
import ng.jiji.app.databinding.ItemFieldPriceTypesBinding
import ng.jiji.app.databinding.PopupItemIconBinding
import ng.jiji.app.pages.base.adapter.fields.SelectValue
import ng.jiji.app.pages.base.adapter.fields.addOnFocusChangeListener
import ng.jiji.app.pages.base.adapter.fields.getString
import ng.jiji.app.pages.base.adapter.fields.setEnable
import ng.jiji.app.pages.base.adapter.fields.setOnDoneClick
import ng.jiji.app.pages.base.adapter.fields.setTextSavingSelection
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.OnActionListener
import ng.jiji.app.ui.base.adapter.getContext
import ng.jiji.app.ui.post_ad.AdFormItem
import ng.jiji.app.ui.post_ad.PostAdAction
import ng.jiji.app.ui.util.ext.hideKeyboard
import ng.jiji.app.utils.asAsterisk
import ng.jiji.app.utils.getString
import ng.jiji.app.utils.setTextRes
import ng.jiji.app.views.fields.price.PriceTextWatcher
import ng.jiji.app.views.popups.PopupList
import ng.jiji.utils.ext.dpToPx

class InputPriceTypesViewHolder(
    view: View,
    private val listener: OnActionListener,
) : ItemViewHolder<AdFormItem.Price>(view) {

    private val binding = ItemFieldPriceTypesBinding.bind(view)

    /**
     * Holds the parsed amount in price. On each change it reports type 1 only while the checkbox
     * is visible and checked, otherwise 0, and clears any shown error.
     */
    private val priceTextWatcher = object : PriceTextWatcher() {
        override fun onPriceChanged(value: Long) {
            item?.also { notifyPriceChanged(if (binding.cbNegotiable.isVisible && binding.cbNegotiable.isChecked) 1 else 0) }
            binding.tilPrice.error = null
            binding.tvError.isGone = true
        }
    }

    /**
     * Toggling the checkbox switches the type between 1 and 0 and keeps the current amount.
     */
    private val negotiableChangedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        notifyPriceChanged(if (isChecked) 1 else 0)
    }

    init {
        binding.etPrice.addTextChangedListener(priceTextWatcher)
        // Done reports the values already stored in the item rather than the watcher's, with the
        // extra true flag, after closing the keyboard.
        binding.etPrice.setOnDoneClick {
            binding.etPrice.hideKeyboard()
            binding.etPrice.clearFocus()
            item?.also { item ->
                listener.onAction(PostAdAction.PriceChanged(item, item.price ?: 0L, item.priceType?.priceType ?: 0, true))
            }
        }
        // Validation runs only when the field loses focus, not on every keystroke.
        binding.etPrice.addOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                validate(priceTextWatcher.price)
            }
        }
        binding.cbNegotiable.setOnCheckedChangeListener(negotiableChangedListener)
        // onBind shows the period view only when the item has a pricePeriod, so a click here comes
        // with one set.
        binding.vPeriod.setOnClickListener {
            item?.also { onPricePeriodClicked(it.pricePeriod!!) }
        }
    }

    /**
     * Writes the price and type into the item before reporting, so the later done action reads the
     * updated values.
     */
    private fun notifyPriceChanged(value: Int) {
        item?.also { item ->
            item.price = priceTextWatcher.price
            item.priceType?.priceType = value
            listener.onAction(PostAdAction.PriceChanged(item, priceTextWatcher.price, value))
        }
    }

    override fun onBind(item: AdFormItem.Price) {

        // The listener is removed before buttons are rebuilt and pre-checked, so binding does not
        // emit PriceChanged.
        binding.rgPriceTypes.setOnCheckedChangeListener(null)
        binding.rgPriceTypes.removeAllViews()

        // With no priceType the row behaves as type 0, an amount with no negotiable flag.
        val priceType = item.priceType?.priceType ?: 0

        if (item.priceType != null) {
            val values = item.priceType?.values
            if (values != null) {

                // ids 0 and 1 are the amount and negotiable options; other ids get their own radio buttons
                val fixedPrice = values.firstOrNull { it.id == 0 }
                val negotiable = values.firstOrNull { it.id == 1 }
                // Ids other than 0 and 1 become standalone radio options.
                val availableValues = values.filter { it.id != 0 && it.id != 1 }

                val pricePeriod = item.pricePeriod

                if (availableValues.isNotEmpty()) {
                    binding.rgPriceTypes.isVisible = true
                    val inflater = LayoutInflater.from(getContext())
                    // Each button's view id equals the value id, so the checkedId passed to the
                    // group listener is the price type itself.
                    availableValues.filter { it.id != 0 && it.id != 1 }.forEach { value ->
                        ItemFieldPriceTypeBinding.inflate(inflater, binding.rgPriceTypes, false).apply {
                            root.setTextRes(value.title)
                            root.id = value.id
                            root.isChecked = value.id == priceType
                        }.also {
                            binding.rgPriceTypes.addView(it.root)
                        }
                    }

                    // The amount option is added after the others and is checked for type 0 or 1,
                    // since both mean an amount is entered.
                    if (fixedPrice != null) {
                        ItemFieldPriceTypeBinding.inflate(inflater, binding.rgPriceTypes, false).apply {
                            root.setTextRes(fixedPrice.title)
                            root.id = fixedPrice.id
                            root.isChecked = priceType == 0 || priceType == 1
                        }.also {
                            binding.rgPriceTypes.addView(it.root)
                        }
                    }
                } else {
                    binding.rgPriceTypes.isGone = true
                }

                // Without the amount option the field is hidden, and the item or type error is
                // shown in tvError instead of on tilPrice.
                if (fixedPrice == null) {
                    binding.clAmount.isVisible = false
                    binding.tvError.apply {
                        text = getString(item.error) ?: getString(item.priceType?.error)
                        isVisible = !text.isNullOrEmpty()
                    }
                } else {
                    binding.clAmount.isVisible = true
                    binding.tvError.isGone = true

                    // The label gets an asterisk suffix built from item.required.
                    binding.tilPrice.hint = getString(item.label) + item.required.asAsterisk()

                    // For example, 1500000 becomes "1,500,000". A null or zero price leaves the
                    // field empty.
                    val value = item.price?.takeIf { it > 0 }?.let { String.format(Locale.US, "%,d", it) }
                    // The watcher's price is set from the item so a later focus loss validates the
                    // stored amount.
                    priceTextWatcher.price = item.price ?: 0L
                    binding.etPrice.setTextSavingSelection(value)
                    // The end icon is shown only when the field has text.
                    binding.tilPrice.isEndIconVisible = !value.isNullOrBlank()
                    binding.tilPrice.prefixText = item.currencySymbol
                    binding.tilPrice.error = getString(item.error) ?: getString(item.priceType?.error)

                    if (negotiable == null) {
                        binding.cbNegotiable.isGone = true
                    } else {
                        binding.cbNegotiable.isVisible = true
                        // The checkbox listener is detached while its checked state is restored,
                        // then attached again.
                        binding.cbNegotiable.setOnCheckedChangeListener(null)
                        binding.cbNegotiable.isChecked = priceType == negotiable.id
                        binding.cbNegotiable.setOnCheckedChangeListener(negotiableChangedListener)
                        binding.cbNegotiable.setTextRes(negotiable.title)
                    }
                }

                if (pricePeriod == null) {
                    binding.vPeriod.isGone = true
                } else {
                    binding.vPeriod.isVisible = true

                    // Posted so etPrice has been measured. The period view then matches its
                    // height, and a height of 0 is skipped.
                    binding.vPeriod.post {
                        if (binding.etPrice.height > 0) {
                            binding.vPeriod.minimumHeight = binding.etPrice.height
                        }
                    }

                    binding.vPeriod.setValue(getString(pricePeriod.period?.title))
                }


                // Applies the enabled state for the bound type before the group listener is
                // attached.
                updateUIForPriceType(priceType)

                binding.rgPriceTypes.isEnabled = item.enabled
                // A new radio selection reports the chosen id as the price type and updates which
                // controls are enabled.
                binding.rgPriceTypes.setOnCheckedChangeListener { _, checkedId ->
                    notifyPriceChanged(checkedId)
                    updateUIForPriceType(checkedId)
                }
            }
        }
    }

    private fun updateUIForPriceType(value: Int) {
        // For example, type 2 disables the amount, period and checkbox, while types 0 and 1 enable
        // them unless the item is disabled.
        val enabled = item?.enabled != false && (value == 0 || value == 1)
        binding.tilPrice.setEnable(enabled)
        binding.vPeriod.isEnabled = enabled
        binding.cbNegotiable.isEnabled = enabled
    }

    /**
     * The error text comes from the item's validators. If there are none, getString receives null.
     */
    private fun validate(value: Long) {
        item?.also { item ->
            binding.tilPrice.error = getString(item.validators?.validate(value))
        }
    }

    /**
     * Opens a list of the item's period values, anchored to the period view.
     */
    private fun onPricePeriodClicked(item: AdFormItem.PricePeriod) {
        val value = item.period

        PopupList.withItems(itemView.context, item.values)
            .customItemListAdapter(object : PopupList.IItemListAdapter<SelectValue> {
                override fun getItemLayout(item: SelectValue, position: Int): Int {
                    return R.layout.popup_item_icon
                }

                override fun bind(itemView: View, item: SelectValue, position: Int) {
                    PopupItemIconBinding.bind(itemView).apply {
                        text.setTextRes(item.title)
                        // The current period is marked by equality with value. Every other row
                        // gets the empty image, so all rows keep the same width.
                        icon.setImageResource(if (item == value) R.drawable.checked else R.drawable.empty_px)
                        icon.isVisible = true
                    }
                }

            })
            .listener { value ->
                item.period = value
                listener.onAction(PostAdAction.PricePeriodChanged(item, value))
                binding.vPeriod.setValue(getString(value?.title))
            }
            .matchAnchorWidth(true)
            .show(binding.vPeriod, (-10).dpToPx(), 0)
    }
}
