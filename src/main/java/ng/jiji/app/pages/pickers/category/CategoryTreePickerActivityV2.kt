/*
 * Shows the category tree through the shared tree picker base, which gets its presenter and row
 * factory from this class; each is created on first request and reused afterwards. Callers launch
 * it via start or createIntent, which pack the picker options into extras. Picking a row stores
 * the category under "category" and closes with RESULT_OK.
 */
package ng.jiji.app.pages.pickers.category

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.util.SparseIntArray
import ng.jiji.app.mvp.presenter.TreePickerPresenter
import ng.jiji.app.mvp.view.ITreePickerView
import ng.jiji.app.pages.pickers.tree.BaseTreePickerActivity
import ng.jiji.app.views.page.IPageContext
import ng.jiji.app.views.recyclerview.IItemViewHolderFactory
import ng.jiji.categories.entities.Category
import org.json.JSONArray

class CategoryTreePickerActivityV2 : BaseTreePickerActivity<Category, CategoryViewHolder>() {

	private var categoryPresenter: CategoryPresenter? = null

	override fun presenter(): TreePickerPresenter<Category, out ITreePickerView<Category>> {
		return categoryPresenter
			?: CategoryPresenter(this).also {
				categoryPresenter = it
			}
	}

	private var itemFactory: CategoryViewFactoryV2? = null

	override fun itemViewFactory(): IItemViewHolderFactory<CategoryViewHolder, Category> {
		return itemFactory
			?: CategoryViewFactoryV2().also {
				itemFactory = it
			}
	}

	/**
	 * A null pick or a row with id 0 or below is returned as Category.ALL_CATEGORIES, so a
	 * successful result from here never carries a null category.
	 */
	override fun pickItemAndFinish(item: Category?) {
		Intent().apply {
			putExtra("category", (if (item != null && item.id > 0) item else Category.ALL_CATEGORIES) as Parcelable)
		}.also { data ->
			setResult(RESULT_OK, data)
		}
		finish()
	}

	override fun onStop() {
		super.onStop()
		// Tells the presenter the view is inactive each time the screen stops.
		presenter().onViewInactive()
	}

	companion object {

		fun start(
			context: IPageContext,
			categoryId: Int,
			parentAllowed: Boolean,
			fixedParentCategoryId: Int,
			advertId: Long,
		) = start(context, categoryId, parentAllowed, fixedParentCategoryId, advertId, null)

		fun start(
			context: IPageContext,
			categoryId: Int,
			parentAllowed: Boolean,
			fixedParentCategoryId: Int,
			advertId: Long,
			adsCounts: SparseIntArray?,
		) {
			context.run {
				startActivityForResult(
					createIntent(
						this.activityContext,
						categoryId,
						parentAllowed,
						fixedParentCategoryId,
						advertId,
						adsCounts,
					),
					2915
				)
			}
		}

		fun createIntent(
			context: Context,
			categoryId: Int,
			parentAllowed: Boolean,
			fixedParentCategoryId: Int,
			advertId: Long,
			adsCounts: SparseIntArray?,
		): Intent =
			Intent(context, CategoryTreePickerActivityV2::class.java).apply {
				putExtra("id", categoryId)
				putExtra("allow_choose_parent", parentAllowed)
				// Post-ad extras are added only for a positive advert id, so 0 leaves both out;
				// the same rule applies to the fixed parent below.
				if (advertId > 0) {
					putExtra("for_post_ad", true)
					putExtra("post_advert_id", advertId)
				}
				if (fixedParentCategoryId > 0) {
					putExtra(
						"fixed_parent_id",
						fixedParentCategoryId
					)
				}
				if (adsCounts != null) {
					try {
						// Counts travel as a JSON string of [categoryId, count] pairs in ascending
						// key order; e.g. 9→3 and 5→12 give "[[5,12],[9,3]]". If building fails,
						// the stack trace is printed and the intent carries no counts.
						val counts = JSONArray()
						for (index in 0 until adsCounts.size()) {
							val item = JSONArray()
								.put(adsCounts.keyAt(index))
								.put(adsCounts.valueAt(index))
							counts.put(item)
						}
						putExtra("counts", counts.toString())
					} catch (ignored: Exception) {
						ignored.printStackTrace()
					}
				}
			}
	}
}
