/*
 * Edits bulk prices for an ad and restores its rows from saved state. The field definition arrives
 * as JSON, and its "quantity" and "price" child fields drive the dialog. Any earlier map arrives
 * as a Serializable. Every change replaces the rows list and publishes a fresh UiState. Dialogs
 * and the final map go out as events.
 */
package ng.jiji.app.ui.post_ad_bulk_price

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import ng.jiji.app.api.model.Field
import ng.jiji.app.api.model.FieldsOrValueDeserializer
import ng.jiji.app.api.model.ValueDeserializer
import ng.jiji.app.pages.base.BaseViewModel

/**
 * Up to three rows of a quantity (one of the size field's values, each used once) and its price.
 * Save checks that every row has both and gives the quantity-to-price map; an emptied list saves
 * as no bulk prices.
 */
class BulkPriceViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    companion object {
        const val MAX_ROWS = 3
    }

    data class Row(
        val quantity: Int? = null,
        val price: Long = 0,
        val quantityError: Boolean = false,
        val priceError: Boolean = false,
    ) {
        /**
         * A price of zero counts as not entered.
         */
        val complete: Boolean get() = quantity != null && price > 0
    }

    data class UiState(
        val title: String? = null,
        val sizeField: Field? = null,
        val priceField: Field? = null,
        val items: List<Row> = emptyList(),
        val showAdd: Boolean = false,
        val enableSave: Boolean = false,
        val showClear: Boolean = false,
    )

    class ShowChooseQuantityValueDialog(val title: String, val items: List<Field.PossibleValue>, val position: Int) : Event
    class ShowSuccess(val quantityToPriceMap: Map<Int, Long>) : Event

    private val field: Field? = savedStateHandle.get<String>(BulkPriceActivity.ARG_FIELD)?.let {
        GsonBuilder()
            .registerTypeAdapter(Field.PossibleValue::class.java, ValueDeserializer())
            .registerTypeAdapter(Field.FieldsOrValue::class.java, FieldsOrValueDeserializer())
            .create()
            .fromJson(it, Field::class.java)
    }
    /**
     * Quantities are ids of this field's possible values, which is why the saved map is keyed by
     * those ids.
     */
    private val sizeField = field?.childFields?.find { it.name == "quantity" }
    private val priceField = field?.childFields?.find { it.name == "price" }
    /**
     * Only Int keys with Long values are kept from the saved map. Other entries are dropped.
     */
    private val initial: Map<Int, Long> =
        (savedStateHandle.get<java.io.Serializable>(BulkPriceActivity.ARG_BULK_PRICE) as? Map<*, *>)
            ?.entries?.mapNotNull { (k, v) -> (k as? Int)?.let { key -> (v as? Long)?.let { key to it } } }
            ?.toMap().orEmpty()

    /**
     * With nothing saved, the screen opens with one empty row.
     */
    private var rows: List<Row> = initial.map { Row(it.key, it.value) }.ifEmpty { listOf(Row()) }

    private val _uiState = MutableStateFlow(state())
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    private fun state() = UiState(
        title = field?.label,
        sizeField = sizeField,
        priceField = priceField,
        items = rows,
        showAdd = rows.size < MAX_ROWS && rows.size < (sizeField?.possibleValues?.size ?: 0),
        enableSave = rows.isNotEmpty() || initial.isNotEmpty(),
        showClear = rows.any { it.quantity != null || it.price > 0 },
    )

    private fun update(newRows: List<Row>) {
        rows = newRows
        _uiState.value = state()
    }

    fun onPriceChanged(position: Int, price: Long) {
        // Unknown positions and unchanged prices are ignored, which avoids a needless state
        // emission.
        val row = rows.getOrNull(position) ?: return
        if (row.price == price) return
        rows = rows.mapIndexed { i, r -> if (i == position) r.copy(price = price, priceError = false) else r }
        // The typed price stays in its field; only the buttons follow it.
        _uiState.value = state()
    }

    fun onRemoveClick(position: Int) {
        update(rows.filterIndexed { i, _ -> i != position })
    }

    fun onClearClick() {
        update(listOf(Row()))
    }

    fun onAddClick() {
        if (rows.size >= MAX_ROWS) return
        // A new row is added only when every row is complete. Otherwise the missing parts of each
        // row are flagged instead.
        if (rows.all { it.complete }) {
            update(rows + Row())
        } else {
            update(rows.map { it.copy(quantityError = it.quantity == null, priceError = it.price <= 0) })
        }
    }

    /** Offers the size values that no other row uses. */
    fun onQuantityClick(position: Int) {
        // This row's own quantity is not excluded, so it can be picked again.
        val used = rows.filterIndexed { i, _ -> i != position }.mapNotNull { it.quantity }
        val values = sizeField?.possibleValues.orEmpty().filter { it.id !in used }
        // The title falls back to the main field's label, then to an empty string.
        event(ShowChooseQuantityValueDialog(sizeField?.label ?: field?.label.orEmpty(), values, position))
    }

    fun onQuantityResult(position: Int, quantity: Int) {
        update(rows.mapIndexed { i, r -> if (i == position) r.copy(quantity = quantity, quantityError = false) else r })
    }

    fun onSaveClick() {
        // Rows with neither a quantity nor a price are skipped rather than flagged.
        val filled = rows.filter { it.quantity != null || it.price > 0 }
        if (filled.any { !it.complete }) {
            update(rows.map {
                // Untouched rows keep their flags; partly filled rows get flags on what they lack.
                if (it.quantity == null && it.price <= 0) it
                else it.copy(quantityError = it.quantity == null, priceError = it.price <= 0)
            })
            return
        }
        // Every row in filled is complete by now, so the quantity is non-null. Rows (5, 1000) and
        // (null, 0) give {5=1000}.
        event(ShowSuccess(filled.associate { it.quantity!! to it.price }))
    }
}
