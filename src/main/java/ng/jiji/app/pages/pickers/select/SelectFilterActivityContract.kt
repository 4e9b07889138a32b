/*
 * Builds the intent for SelectFilterActivity, with the label, the hint, the possible values as a
 * JSON array and the current value as one JSON object. It reads the reply back into the slug and
 * the picked value.
 */
package ng.jiji.app.pages.pickers.select

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ng.jiji.bl_entities.fields.IFieldValue

/**
 * Opens the one-value picker of a listing filter; the result is the filter's slug and the
 * chosen value (null when the choice was cleared). A cancelled pick gives null.
 */
class SelectFilterActivityContract :
    ActivityResultContract<SelectFilterActivityContract.Input, Pair<String, IFieldValue?>?>() {

    data class Input(
        val filterSlug: String,
        val filterLabel: String?,
        val filterPlacement: String?,
        val possibleValues: List<IFieldValue>,
        val selectedValue: IFieldValue?,
    )

    /**
     * With no current value the extra is null, which the activity reads as nothing selected.
     */
    override fun createIntent(context: Context, input: Input): Intent =
        Intent(context, SelectFilterActivity::class.java)
            .putExtra(EXTRA_SLUG, input.filterSlug)
            .putExtra(EXTRA_LABEL, input.filterLabel)
            .putExtra(EXTRA_PLACEHOLDER, input.filterPlacement)
            .putExtra(EXTRA_VALUES, FilterValuesJson.listToJson(input.possibleValues))
            .putExtra(EXTRA_SELECTED, input.selectedValue?.let { FilterValuesJson.toJson(it).toString() })

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<String, IFieldValue?>? {
        // A result that is not OK, has no data or has no slug gives null, the cancelled result.
        if (resultCode != RESULT_OK || intent == null) return null
        val slug = intent.getStringExtra(EXTRA_SLUG) ?: return null
        // The single object is wrapped in brackets for the list parser; a missing value still
        // returns the slug, paired with null.
        val value = FilterValuesJson.listFromJson(intent.getStringExtra(EXTRA_SELECTED)?.let { "[$it]" }).firstOrNull()
        return slug to value
    }

    companion object {
        const val EXTRA_SLUG = "filter_slug"
        const val EXTRA_LABEL = "filter_label"
        const val EXTRA_PLACEHOLDER = "filter_placeholder"
        const val EXTRA_VALUES = "possible_values"
        /**
         * This key differs from the multi-picker's key, whose value is an array.
         */
        const val EXTRA_SELECTED = "selected_value"
    }
}
