/*
 * Edits up to three bulk-price rows, each pairing a quantity chosen from a size field's values
 * with a price, and returns them to the caller. Clicks and edits from initViews go to
 * BulkPriceViewModel tagged with a row index from 0 to 2. The view model answers with a uiState
 * that initData redraws in full, and with one-off events that consumeEvent handles. Choosing a
 * quantity opens ChooseBulkSizeFragment, whose result comes back through the listener registered
 * in onCreate. On success the quantity-to-price map is set as the activity result and the activity
 * finishes.
 */
package ng.jiji.app.ui.post_ad_bulk_price

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import ng.jiji.app.JijiApp
import ng.jiji.app.ProgressActivity
import ng.jiji.app.R
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.views.fields.price.IPriceChosenListener
import ng.jiji.app.views.fields.price.PriceInputView
import ng.jiji.app.views.fields.select.singleselect.SelectInputView
import ng.jiji.ui_theme.UITheme
import java.util.HashMap

class BulkPriceActivity: ProgressActivity() {

    companion object {
        const val ARG_BULK_PRICE = "arg_bulk_price"
        const val ARG_FIELD = "arg_field"
        /**
         * Key of the Intent extra that consumeEvent fills with the quantity-to-price HashMap on
         * success.
         */
        const val RESULT_BULK_PRICE = "result_bulk_price"
    }

    /**
     * Every view getter calls findViewById on each access rather than caching, so none may be read
     * before setContentView in onCreate.
     */
    private val vBack: ImageView get() = findViewById(R.id.toolbar_iv_back)

    private val vTitle: TextView get() = findViewById(R.id.toolbar_tv_title)

    private val vClear: TextView get() = findViewById(R.id.toolbar_tv_clear)

    private val vLayoutBulkPrice1: LinearLayout get() = findViewById(R.id.activity_bulk_price_ll_bulk_price_1)

    private val vQuantity1: SelectInputView get() = findViewById(R.id.activity_bulk_price_v_quantity_1)

    private val vPrice1: PriceInputView get() = findViewById(R.id.activity_bulk_price_v_price_1)

    private val vRemove1: MaterialButton get() = findViewById(R.id.activity_bulk_price_v_remove_1)

    private val vLayoutBulkPrice2: LinearLayout get() = findViewById(R.id.activity_bulk_price_ll_bulk_price_2)

    private val vQuantity2: SelectInputView get() = findViewById(R.id.activity_bulk_price_v_quantity_2)

    private val vPrice2: PriceInputView get() = findViewById(R.id.activity_bulk_price_v_price_2)

    private val vRemove2: MaterialButton get() = findViewById(R.id.activity_bulk_price_v_remove_2)

    private val vLayoutBulkPrice3: LinearLayout get() = findViewById(R.id.activity_bulk_price_ll_bulk_price_3)

    private val vQuantity3: SelectInputView get() = findViewById(R.id.activity_bulk_price_v_quantity_3)

    private val vPrice3: PriceInputView get() = findViewById(R.id.activity_bulk_price_v_price_3)

    private val vRemove3: MaterialButton get() = findViewById(R.id.activity_bulk_price_v_remove_3)

    private val vLayoutAdd: FrameLayout get() = findViewById(R.id.activity_bulk_price_fl_add)

    private val vAdd: AppCompatImageView get() = findViewById(R.id.activity_bulk_price_iv_add)

    private val vSave: TextView get() = findViewById(R.id.activity_bulk_price_tv_save)

    /**
     * Scoped to this activity, so the same view model and its state outlive configuration changes.
     */
    private val viewModel: BulkPriceViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bulk_price)

        // Both calls need the layout set above; listeners are attached before the state observer
        // starts rendering.
        initViews()
        initData()

        // The request key must match the one the picker fragment uses when it sets its result;
        // result_position carries the row index from 0 to 2, and getInt yields 0 for a missing
        // key, which would target the first row.
        supportFragmentManager.setFragmentResultListener("ChooseBulkSizeFragment", this) { _, result ->
            val resultQuantity = result.getInt("result_quantity")
            val position = result.getInt("result_position")
            viewModel.onQuantityResult(position, resultQuantity)
        }
    }

    private fun initViews() {
        val activity = this@BulkPriceActivity
        UITheme.configureStatusBar(activity, R.color.white, true)

        vBack.setOnClickListener {
            onBackPressed()
        }

        vClear.setOnClickListener {
            viewModel.onClearClick()
        }

        vPrice1.initSubviews(activity)
        // A single price type with id 0 and an empty label is offered, and the listener below
        // ignores priceType anyway.
        vPrice1.setPriceTypes(listOf(Pair(0, "")))
        vPrice1.setListener(object : IPriceChosenListener {
            override fun onPriceChanged(priceShop: Long, priceType: Int) {
                // Clears the required-field error at once, before the view model's new state
                // arrives.
                vPrice1.clearError()
                viewModel.onPriceChanged(0, priceShop)
            }
            // Focus changes and the period picker play no part in bulk pricing, so both callbacks
            // do nothing.
            override fun onFocusChanged(focused: Boolean) {}
            override fun openPeriodPicker() {}
        })

        vPrice2.initSubviews(activity)
        vPrice2.setPriceTypes(listOf(Pair(0, "")))
        vPrice2.setListener(object : IPriceChosenListener {
            override fun onPriceChanged(priceShop: Long, priceType: Int) {
                vPrice2.clearError()
                viewModel.onPriceChanged(1, priceShop)
            }
            override fun onFocusChanged(focused: Boolean) {}
            override fun openPeriodPicker() {}
        })

        vPrice3.initSubviews(activity)
        vPrice3.setPriceTypes(listOf(Pair(0, "")))
        vPrice3.setListener(object : IPriceChosenListener {
            override fun onPriceChanged(priceShop: Long, priceType: Int) {
                vPrice3.clearError()
                viewModel.onPriceChanged(2,priceShop)
            }
            override fun onFocusChanged(focused: Boolean) {}
            override fun openPeriodPicker() {}
        })

        // Each remove button passes its fixed row index; which rows remain afterwards comes back
        // through uiState.
        vRemove1.setOnClickListener {
            viewModel.onRemoveClick(0)
        }
        vRemove2.setOnClickListener {
            viewModel.onRemoveClick(1)
        }
        vRemove3.setOnClickListener {
            viewModel.onRemoveClick(2)
        }

        // Tapping a quantity field does not open a picker directly; the view model decides and
        // emits ShowChooseQuantityValueDialog.
        vQuantity1.setDelegate {
            viewModel.onQuantityClick(0)
        }
        vQuantity2.setDelegate {
            viewModel.onQuantityClick(1)
        }
        vQuantity3.setDelegate {
            viewModel.onQuantityClick(2)
        }

        vLayoutAdd.setOnClickListener {
            viewModel.onAddClick()
        }

        vSave.setOnClickListener {
            viewModel.onSaveClick()
        }
    }

    private fun initData() {
        // Every emission redraws all three rows, labels, the add button and the save state from
        // scratch.
        viewModel.uiState.observe(this) { uiState ->
            vTitle.text = uiState.title

            // Labels are only set when the state carries a size field; otherwise the quantity
            // fields keep their previous labels.
            uiState.sizeField?.let { field ->
                vQuantity1.showLabel(field.label)
                vQuantity2.showLabel(field.label)
                vQuantity3.showLabel(field.label)
            }

            uiState.priceField?.let { field ->
                val config = JijiApp.app().configProvider
                val sign = config.prefs.currencySymbol
                vPrice1.setCurrencySign(sign)
                vPrice1.showLabel(field.label)
                vPrice2.setCurrencySign(sign)
                vPrice2.showLabel(field.label)
                vPrice3.setCurrencySign(sign)
                vPrice3.showLabel(field.label)
            }

            // Item index 0 maps to row 1, index 1 to row 2 and index 2 to row 3.
            val item = uiState.items.getOrNull(0)
            if (item != null) {
                // Finds the size whose id equals the item's quantity and shows its value; for
                // quantity 5 the entry with id 5 supplies the text. Because let runs on the
                // nullable result, showValue receives null when nothing matches or sizeField is
                // null.
                uiState.sizeField?.possibleValues?.find { size ->
                    size.id == item.quantity
                }?.value.let {
                    vQuantity1.showValue(it)
                }
                if (item.quantityError) {
                    vQuantity1.showError(getString(R.string.field_required))
                } else {
                    vQuantity1.clearError()
                }
                // With a price error the stored price is not pushed back into the field, so
                // whatever the user typed stays visible beside the error.
                if (item.priceError) {
                    vPrice1.showError(getString(R.string.field_required))
                } else {
                    vPrice1.clearError()
                    vPrice1.showPrice(item.price)
                }
            }
            val item2 = uiState.items.getOrNull(1)
            if (item2 != null) {
                uiState.sizeField?.possibleValues?.find { size ->
                    size.id == item2.quantity
                }?.value.let {
                    vQuantity2.showValue(it)
                }
                if (item2.quantityError) {
                    vQuantity2.showError(getString(R.string.field_required))
                } else {
                    vQuantity2.clearError()
                }
                if (item2.priceError) {
                    vPrice2.showError(getString(R.string.field_required))
                } else {
                    vPrice2.clearError()
                    vPrice2.showPrice(item2.price)
                }
            }
            val item3 = uiState.items.getOrNull(2)
            if (item3 != null) {
                uiState.sizeField?.possibleValues?.find { size ->
                    size.id == item3.quantity
                }?.value.let {
                    vQuantity3.showValue(it)
                }
                if (item3.quantityError) {
                    vQuantity3.showError(getString(R.string.field_required))
                } else {
                    vQuantity3.clearError()
                }
                if (item3.priceError) {
                    vPrice3.showError(getString(R.string.field_required))
                } else {
                    vPrice3.clearError()
                    vPrice3.showPrice(item3.price)
                }
            }

            // Rows are shown by item count: two items show rows 1 and 2 and hide row 3. A hidden
            // row's views are not reset, only hidden.
            vLayoutBulkPrice1.visibility = if (uiState.items.size > 0) VISIBLE else GONE
            vLayoutBulkPrice2.visibility = if (uiState.items.size > 1) VISIBLE else GONE
            vLayoutBulkPrice3.visibility = if (uiState.items.size > 2) VISIBLE else GONE

            // The add button is enabled and tinted green only when it is shown and saving is
            // allowed; in every other case it is disabled and tinted grey.
            vLayoutAdd.visibility = if (uiState.showAdd) VISIBLE else GONE
            if (uiState.showAdd && uiState.enableSave) {
                vLayoutAdd.isEnabled = true
                vAdd.setColorFilter(ContextCompat.getColor(this, R.color.green50))
            } else {
                vLayoutAdd.isEnabled = false
                vAdd.setColorFilter(ContextCompat.getColor(this, R.color.grey10))
            }

            // Save and Clear depend only on flags computed by the view model, not on checks in
            // this activity.
            vSave.isEnabled = uiState.enableSave
            vClear.visibility = if (uiState.showClear) VISIBLE else GONE
        }

        // Events are collected only while the activity is at least STARTED; flowWithLifecycle
        // stops collection below that state and restarts it on return.
        lifecycleScope.launch {
            viewModel.events
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { consumeEvent(it) }
        }
    }

    private fun consumeEvent(event: BaseViewModel.Event) {
        // Only the two event types below are acted on; any other event is silently dropped.
        if (event is BulkPriceViewModel.ShowChooseQuantityValueDialog) {
            val fragment = ChooseBulkSizeFragment.newInstance(event.title, event.items, event.position)
            val transaction = supportFragmentManager.beginTransaction()
            // The picker is added over the fragment container rather than replacing it, and the
            // back stack entry lets Back close it without leaving the activity.
            transaction.add(R.id.fragment_container, fragment)
            transaction.setReorderingAllowed(true)
            transaction.addToBackStack(ChooseBulkSizeFragment::class.simpleName)
            transaction.commit()
        } else if (event is BulkPriceViewModel.ShowSuccess) {
            val resultIntent = Intent()
            // The map is copied into a java.util.HashMap so it can travel as a Serializable extra.
            resultIntent.putExtra(RESULT_BULK_PRICE, HashMap(event.quantityToPriceMap))
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }
}
