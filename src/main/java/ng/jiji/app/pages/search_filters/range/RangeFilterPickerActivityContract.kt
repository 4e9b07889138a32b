package ng.jiji.app.pages.search_filters.range

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ng.jiji.app.ui.adverts.filters.SearchRequest
import ng.jiji.app.ui.adverts.filters.SearchRequestConverter
import org.json.JSONObject

/**
 * Opens the range (price, slider) picker of one listing filter with the current search; the result
 * is the search with the picked bounds applied, the name of the range's parameter and its bounds
 * (null where a bound is unset). A cancelled pick gives null.
 */
class RangeFilterPickerActivityContract :
    ActivityResultContract<RangeFilterPickerActivityContract.Input, RangeFilterPickerActivityContract.Result?>() {

    data class Input(
        val filterParamsJson: String,
        val request: SearchRequest,
    )

    data class Result(
        val request: SearchRequest?,
        val filterName: String?,
        val min: Long?,
        val max: Long?,
    )

    override fun createIntent(context: Context, input: Input): Intent =
        Intent(context, RangeFilterPickerActivity::class.java)
            .putExtra(EXTRA_FILTER_PARAMS, input.filterParamsJson)
            .putExtra(EXTRA_REQUEST, SearchRequestConverter().toJSON(input.request).toString())

    override fun parseResult(resultCode: Int, intent: Intent?): Result? {
        if (resultCode != RESULT_OK || intent == null) return null
        val request = intent.getStringExtra(EXTRA_REQUEST)?.let { SearchRequestConverter().fromJSON(JSONObject(it)) }
        return Result(
            request = request,
            filterName = intent.getStringExtra(EXTRA_FILTER_NAME),
            min = if (intent.hasExtra(EXTRA_MIN)) intent.getLongExtra(EXTRA_MIN, 0) else null,
            max = if (intent.hasExtra(EXTRA_MAX)) intent.getLongExtra(EXTRA_MAX, 0) else null,
        )
    }

    companion object {
        const val EXTRA_FILTER_PARAMS = "filter_params"
        const val EXTRA_REQUEST = "search_request"
        const val EXTRA_FILTER_NAME = "filter_name"
        const val EXTRA_MIN = "min"
        const val EXTRA_MAX = "max"
    }
}
