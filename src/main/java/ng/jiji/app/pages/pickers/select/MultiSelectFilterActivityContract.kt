/*
 * Builds the intent for MultiSelectFilterActivity, with the label, the hint and both value lists
 * as extras, and reads its reply back into a slug and a list of values. The extra keys kept here
 * are shared by both sides.
 */
package ng.jiji.app.pages.pickers.select

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ng.jiji.bl_entities.fields.IFieldValue

/**
 * Opens the many-values picker of a listing filter; the result is the filter's slug and the
 * chosen values (empty when all were cleared). A cancelled pick gives null.
 */
class MultiSelectFilterActivityContract :
    ActivityResultContract<MultiSelectFilterActivityContract.Input, Pair<String, Collection<IFieldValue>?>?>() {

    data class Input(
        val filterId: Int,
        val filterSlug: String,
        val filterLabel: String?,
        val filterPlacement: String?,
        val possibleValues: List<IFieldValue>,
        val selectedValues: Collection<IFieldValue>?,
    )

    /**
     * Values go through FilterValuesJson, so each value keeps only its id, title, name and count;
     * a null selection is sent as an empty JSON array.
     */
    override fun createIntent(context: Context, input: Input): Intent =
        Intent(context, MultiSelectFilterActivity::class.java)
            .putExtra(EXTRA_ID, input.filterId)
            .putExtra(EXTRA_SLUG, input.filterSlug)
            .putExtra(EXTRA_LABEL, input.filterLabel)
            .putExtra(EXTRA_PLACEHOLDER, input.filterPlacement)
            .putExtra(EXTRA_VALUES, FilterValuesJson.listToJson(input.possibleValues))
            .putExtra(EXTRA_SELECTED, FilterValuesJson.listToJson(input.selectedValues.orEmpty()))

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<String, Collection<IFieldValue>?>? {
        /**
         * A result that is not OK, has no data or has no slug counts as cancelled.
         */
        if (resultCode != RESULT_OK || intent == null) return null
        val slug = intent.getStringExtra(EXTRA_SLUG) ?: return null
        /**
         * A reply with no values gives an empty list, not null.
         */
        return slug to FilterValuesJson.listFromJson(intent.getStringExtra(EXTRA_SELECTED))
    }

    companion object {
        const val EXTRA_ID = "filter_id"
        const val EXTRA_SLUG = "filter_slug"
        const val EXTRA_LABEL = "filter_label"
        const val EXTRA_PLACEHOLDER = "filter_placeholder"
        const val EXTRA_VALUES = "possible_values"
        const val EXTRA_SELECTED = "selected_values"
    }
}
