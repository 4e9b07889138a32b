/*
 * Lets a form field use the filter multi-picker. Field values are turned into filter values and
 * passed on through MultiSelectFilterActivityContract, and the reply is reduced to the field name
 * and the picked ids.
 */
package ng.jiji.app.pages.pickers.select

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ng.jiji.app.pages.base.adapter.fields.SelectValue

/**
 * Picks several values of a form field in the searchable multi-select picker. The result is the
 * field's name with the picked values' ids.
 */
class MultiSelectPickerContract : ActivityResultContract<MultiSelectPickerContract.Input, Pair<String, List<Int>>?>() {

    data class Input(
        val fieldId: Int?,
        val fieldName: String,
        val fieldLabel: String,
        val fieldHint: String?,
        val fieldValues: List<SelectValue>,
        val valuesSelected: List<Int>,
    )

    override fun createIntent(context: Context, input: Input): Intent {
        val values = input.fieldValues.map { it.toFieldValue(context) }
        /**
         * A field with no id is sent as 0. Selected ids that match no value are dropped, and the
         * rest keep the order of fieldValues.
         */
        return MultiSelectFilterActivityContract().createIntent(
            context,
            MultiSelectFilterActivityContract.Input(
                filterId = input.fieldId ?: 0,
                filterSlug = input.fieldName,
                filterLabel = input.fieldLabel,
                filterPlacement = input.fieldHint,
                possibleValues = values,
                selectedValues = values.filter { it.id in input.valuesSelected },
            )
        )
    }

    /**
     * A cancelled pick stays null, and a reply with no values gives an empty id list.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Pair<String, List<Int>>? =
        MultiSelectFilterActivityContract().parseResult(resultCode, intent)
            ?.let { (name, values) -> name to values.orEmpty().map { it.id } }
}
