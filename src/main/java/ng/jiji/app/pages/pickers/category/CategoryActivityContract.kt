/*
 * Turns a quick-filter category selection into an Intent for one of two category tree picker
 * screens, chosen by a runtime flag, and reads the picked Category back from the result. Both
 * branches compute the same start category, fixed parent and counts, and differ only in which
 * activity receives them.
 */
package ng.jiji.app.pages.pickers.category

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.util.SparseIntArray
import androidx.activity.result.contract.ActivityResultContract
import ng.jiji.app.config.Flags
import ng.jiji.app.ui.adverts.filters.QuickFilterItem
import ng.jiji.categories.entities.Category

class CategoryActivityContract : ActivityResultContract<QuickFilterItem.CategoryFilter, Category?>() {

	override fun createIntent(context: Context, input: QuickFilterItem.CategoryFilter): Intent =
		if (Flags.isActive("app_10770")) {
			// Falls back from the selected category to the fixed top category, then to 0; e.g. no
			// value with fixed top 7 starts the picker at 7.
			val categoryId = input.value?.id ?: input.fixedTopCategoryId ?: 0
			val parentId = input.fixedTopCategoryId ?: 0
			val counts = input.adsCounts
				?.let {
					val sparseArray = SparseIntArray()
					for (item in it) {
						sparseArray.put(item.key, item.value)
					}
					sparseArray
				}
			CategoryTreePickerActivityV2.createIntent(
				context = context,
				categoryId = categoryId,
				parentAllowed = true,
				fixedParentCategoryId = parentId,
				advertId = 0L,
				adsCounts = counts,
			)
		} else {
			val categoryId = input.value?.id ?: input.fixedTopCategoryId ?: 0
			val parentId = input.fixedTopCategoryId ?: 0
			val counts = input.adsCounts
				?.let {
					val sparseArray = SparseIntArray()
					for (item in it) {
						sparseArray.put(item.key, item.value)
					}
					sparseArray
				}
			CategoryTreePickerActivity.createIntent(
				context,
				categoryId,
				true,
				parentId,
				0L,
				counts,
				null,
			)
		}

	override fun parseResult(resultCode: Int, intent: Intent?): Category? =
		if (resultCode == RESULT_OK) {
			// Only a RESULT_OK result yields a category; a cancelled picker gives null.
			intent?.getParcelableExtra("category")
		} else null
}
