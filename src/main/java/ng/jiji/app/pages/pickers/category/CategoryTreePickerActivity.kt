/*
 * Shows the category tree through the shared tree picker base, with CategoryPresenter as the data
 * source and the V2 row factory, and returns the pick as a Parcelable extra. createIntent packs
 * the options into the extras that CategoryPresenter reads. The advert extras are written only for
 * an advert id above 0, and counts are turned from a SparseIntArray into a JSON array of pairs.
 * The presenter is told the view is inactive on every onStop.
 */
package ng.jiji.app.pages.pickers.category

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseIntArray
import ng.jiji.app.mvp.presenter.TreePickerPresenter
import ng.jiji.app.mvp.view.ITreePickerView
import ng.jiji.app.pages.pickers.tree.BaseTreePickerActivity
import ng.jiji.app.views.recyclerview.IItemViewHolderFactory
import ng.jiji.categories.entities.Category
import org.json.JSONArray

/**
 * The category picker used while flag app_10770 is off: the same tree as the V2 picker; when it
 * is opened for an advert, the search bar names the advert. The pick is returned under "category".
 */
class CategoryTreePickerActivity : BaseTreePickerActivity<Category, CategoryViewHolder>() {

    private val presenter by lazy { CategoryPresenter(this) }
    private val itemFactory by lazy { CategoryViewFactoryV2() }

    override fun presenter(): TreePickerPresenter<Category, out ITreePickerView<Category>> = presenter

    override fun itemViewFactory(): IItemViewHolderFactory<CategoryViewHolder, Category> = itemFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an advert title the search bar keeps its default hint.
        intent.getStringExtra(EXTRA_ADVERT_TITLE)?.let { binding.searchBar.hint = it }
    }

    override fun pickItemAndFinish(item: Category?) {
        // No item, or one with id 0 or below, is returned as the all-categories entry, so a
        // successful result always holds a category.
        setResult(
            RESULT_OK,
            Intent().putExtra("category", (if (item != null && item.id > 0) item else Category.ALL_CATEGORIES) as Parcelable)
        )
        finish()
    }

    override fun onStop() {
        super.onStop()
        presenter.onViewInactive()
    }

    companion object {
        private const val EXTRA_ADVERT_TITLE = "advert_title"

        @JvmStatic
        fun createIntent(
            context: Context,
            categoryId: Int,
            parentAllowed: Boolean,
            fixedParentCategoryId: Int,
            advertId: Long,
            adsCounts: SparseIntArray?,
            advertTitle: String?,
        ): Intent = Intent(context, CategoryTreePickerActivity::class.java).apply {
            putExtra("id", categoryId)
            putExtra("allow_choose_parent", parentAllowed)
            // With an advert id of 0 or below, none of the three advert extras is written.
            if (advertId > 0) {
                putExtra("for_post_ad", true)
                putExtra("post_advert_id", advertId)
                putExtra(EXTRA_ADVERT_TITLE, advertTitle)
            }
            // A fixed parent of 0 or below is left out, and CategoryPresenter then reads 0,
            // meaning no fixed subtree.
            if (fixedParentCategoryId > 0) putExtra("fixed_parent_id", fixedParentCategoryId)
            if (adsCounts != null) {
                // A SparseIntArray {5=12, 7=3} becomes the string [[5,12],[7,3]], the form that
                // readExtras parses.
                val counts = JSONArray()
                for (i in 0 until adsCounts.size()) {
                    counts.put(JSONArray().put(adsCounts.keyAt(i)).put(adsCounts.valueAt(i)))
                }
                putExtra("counts", counts.toString())
            }
        }
    }
}
