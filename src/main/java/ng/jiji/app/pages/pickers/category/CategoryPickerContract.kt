/*
 * Launches the category tree picker from an explicit Input, choosing the V2 or older activity by
 * the same runtime flag, and parses the chosen Category from the "category" result extra. Null
 * category, parent and advert ids become 0 before the intent is built.
 */
package ng.jiji.app.pages.pickers.category

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.util.SparseIntArray
import androidx.activity.result.contract.ActivityResultContract
import ng.jiji.app.config.Flags
import ng.jiji.categories.entities.Category

class CategoryPickerContract : ActivityResultContract<CategoryPickerContract.Input, Category?>() {

	/**
	 * Unlike the quick-filter contract, callers here decide whether a parent may be picked and may
	 * pass an advert id, title and counts directly.
	 */
	data class Input(
		val categoryId: Int?,
		val fixedTopCategoryId: Int?,
		val parentAllowed: Boolean = false,
		val adsCounts: SparseIntArray? = null,
		val advertId: Long? = null,
		val advertTitle: String? = null,
	)

	override fun createIntent(context: Context, input: Input): Intent =
		if (Flags.isActive("app_10770")) {
			CategoryTreePickerActivityV2.createIntent(
				context = context,
				categoryId = input.categoryId ?: 0,
				parentAllowed = input.parentAllowed,
				fixedParentCategoryId = input.fixedTopCategoryId ?: 0,
				advertId = input.advertId ?: 0,
				adsCounts = input.adsCounts,
			)
		} else {
			// Only this older picker receives the advert title; the V2 factory has no parameter
			// for it.
			CategoryTreePickerActivity.createIntent(
				context,
				input.categoryId ?: 0,
				input.parentAllowed,
				input.fixedTopCategoryId ?: 0,
				input.advertId ?: 0,
				input.adsCounts,
				input.advertTitle,
			)
		}

	override fun parseResult(resultCode: Int, intent: Intent?): Category? =
		if (resultCode == RESULT_OK) {
			intent?.getParcelableExtra("category")
		} else null
}
