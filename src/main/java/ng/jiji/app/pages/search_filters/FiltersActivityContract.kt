package ng.jiji.app.pages.search_filters

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ng.jiji.app.ui.adverts.filters.SearchRequest

/**
 * Opens the full filters screen for a search and the top category it is locked to (0: none);
 * the result is the search as the user left it there. A cancelled screen gives null.
 */
class FiltersActivityContract : ActivityResultContract<Pair<SearchRequest, Int>, SearchRequest?>() {

    override fun createIntent(context: Context, input: Pair<SearchRequest, Int>): Intent =
        FiltersPickerActivity.createIntent(context, input.first, input.second)

    override fun parseResult(resultCode: Int, intent: Intent?): SearchRequest? =
        if (resultCode == RESULT_OK && intent != null) FiltersPickerActivity.parseResult(intent) else null
}
