package ng.jiji.app.pages.pickers.select

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ng.jiji.app.pages.base.adapter.fields.SelectValue
import ng.jiji.app.utils.getString
import ng.jiji.bl_entities.fields.FieldValue

/**
 * Picks one value of a form field in the searchable select picker. The result is the field's name
 * with the picked value's id (null when the choice was cleared).
 */
class SingleSelectPickerContract : ActivityResultContract<SingleSelectPickerContract.Input, Pair<String, Int?>?>() {

    data class Input(
        val fieldId: Int?,
        val fieldName: String,
        val fieldLabel: String,
        val fieldHint: String?,
        val fieldValues: List<SelectValue>,
        val fieldTitle: String?,
        val valueSelected: Int?,
    ) {
        val id: Int? get() = fieldId
        val name: String get() = fieldName
        val label: String get() = fieldLabel
        val placeholder: String? get() = fieldHint
        val possibleValues: List<SelectValue> get() = fieldValues
        val nullValue: String? get() = null
        val valueId: Int? get() = valueSelected
    }

    override fun createIntent(context: Context, input: Input): Intent {
        val values = input.fieldValues.map { it.toFieldValue(context) }
        return SelectFilterActivityContract().createIntent(
            context,
            SelectFilterActivityContract.Input(
                filterSlug = input.fieldName,
                filterLabel = input.fieldTitle ?: input.fieldLabel,
                filterPlacement = input.fieldHint,
                possibleValues = values,
                selectedValue = values.find { it.id == input.valueSelected },
            )
        )
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<String, Int?>? =
        SelectFilterActivityContract().parseResult(resultCode, intent)?.let { (name, value) -> name to value?.id }
}

/** The picker's form of a field value: its id, its title, and its id as its name. */
internal fun SelectValue.toFieldValue(context: Context) =
    FieldValue(id, context.getString(text), id.toString(), isPopular = isPopular)
