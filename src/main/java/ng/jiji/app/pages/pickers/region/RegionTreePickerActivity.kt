/*
 * Shows the region tree through the shared tree picker base, with RegionTreePresenter as the data
 * source and a private row factory that draws checkable rows. The start helper flattens ads counts
 * into an int array of id/count pairs. onCreate rebuilds that array into a SparseIntArray before
 * the base onCreate runs. The activity also provides the injector for its fragments, and its own
 * members are injected at the start of onCreate. A result is set only when a region was picked.
 */
package ng.jiji.app.pages.pickers.region

import android.content.Intent
import android.os.Bundle
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import ng.jiji.app.mvp.presenter.TreePickerPresenter
import ng.jiji.app.mvp.view.ITreePickerView
import ng.jiji.app.pages.pickers.tree.BaseTreePickerActivity
import ng.jiji.app.views.recyclerview.CheckableTextViewHolder
import ng.jiji.app.views.recyclerview.IItemViewHolderFactory
import ng.jiji.regions.entities.Region
import ng.jiji.utils.texts.TextUtils

/**
 * Picks a region from the region tree; the pick is returned under "region" (request code 2938).
 * With ads counts given, each row shows its region's count.
 */
class RegionTreePickerActivity : BaseTreePickerActivity<Region, CheckableTextViewHolder>(), HasAndroidInjector {

    /**
     * Filled by AndroidInjection.inject in onCreate and returned by androidInjector when fragments
     * of this activity are injected.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    private val presenter by lazy { RegionTreePresenter(this) }
    private val itemFactory by lazy { RowFactory() }
    private var counts: SparseIntArray? = null

    /**
     * The unchecked cast only widens the fragment injector to the Any type that the interface asks
     * for.
     */
    override fun androidInjector(): AndroidInjector<Any> =
        @Suppress("UNCHECKED_CAST") (fragmentInjector as AndroidInjector<Any>)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected field is set before the base
        // setup.
        AndroidInjection.inject(this)
        // An array [4, 10, 9, 2] becomes {4=10, 9=2}; an odd trailing element is ignored because
        // size / 2 rounds down.
        counts = intent.getIntArrayExtra(EXTRA_COUNTS)?.let { flat ->
            SparseIntArray().also { for (i in 0 until flat.size / 2) it.put(flat[2 * i], flat[2 * i + 1]) }
        }
        super.onCreate(savedInstanceState)
        intent.getStringExtra(EXTRA_TITLE)?.let { binding.searchBar.hint = it }
    }

    override fun presenter(): TreePickerPresenter<Region, out ITreePickerView<Region>> = presenter

    override fun itemViewFactory(): IItemViewHolderFactory<CheckableTextViewHolder, Region> = itemFactory

    override fun pickItemAndFinish(item: Region?) {
        // Without an item no result is set, so the caller receives RESULT_CANCELED, the activity
        // default.
        if (item != null) {
            setResult(RESULT_OK, Intent().putExtra("region", item))
        }
        finish()
    }

    override fun onStop() {
        super.onStop()
        presenter.onViewInactive()
    }

    private inner class RowFactory : IItemViewHolderFactory<CheckableTextViewHolder, Region> {
        /**
         * The expanded branch; rows whose region id appears in it are drawn as open parents.
         */
        private val path = HashSet<Region>()
        private var chosen: Region? = null
        private var search: String? = null

        override fun viewType(position: Int, item: Region) = 0

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int) = CheckableTextViewHolder(
            LayoutInflater.from(parent.context).inflate(CheckableTextViewHolder.LAYOUT, parent, false)
        )

        override fun bindItemViewHolder(holder: CheckableTextViewHolder, item: Region, position: Int) {
            // With a search text, the name goes through TextUtils.highlightedText together with
            // that text.
            holder.setTitle(if (search.isNullOrEmpty()) item.name else TextUtils.highlightedText(item.name, search))
            // Counts apply only when given; a region missing from them gets 0.
            counts?.let { holder.setCountAds(it.get(item.id, 0)) }
            // Matched by id rather than equals, so a different Region instance with the same id
            // still counts as on the path.
            val expanded = path.any { it.id == item.id }
            holder.setParent(expanded, expanded)
            // The chosen row is also matched by id; with no chosen region no row is checked.
            holder.setChecked(chosen?.id == item.id)
        }

        override fun setChosenItem(item: Region?) {
            chosen = item
        }

        override fun setSearchedText(text: String?) {
            search = text
        }

        override fun getCurrentPath(): Collection<Region> = path

        override fun setCurrentPath(newPath: Collection<Region>) {
            // The set is cleared and refilled rather than replaced, so getCurrentPath keeps
            // returning the same object.
            path.clear()
            path.addAll(newPath)
        }
    }

    companion object {
        private const val EXTRA_COUNTS = "counts"
        private const val EXTRA_TITLE = "title"

        fun start(
            page: Fragment,
            regionId: Int,
            categoryId: Int,
            parentAllowed: Boolean,
            adsCounts: SparseIntArray?,
            title: String?,
        ) {
            val intent = Intent(page.requireContext(), RegionTreePickerActivity::class.java)
                .putExtra(RegionTreePresenter.EXTRA_ID, regionId)
                .putExtra("category_id", categoryId)
                .putExtra(RegionTreePresenter.EXTRA_PARENT_ALLOWED, parentAllowed)
                .putExtra(EXTRA_TITLE, title)
            // The map {4=10, 9=2} becomes [4, 10, 9, 2]: even slots hold keys and odd slots
            // values, both taken from entry i / 2.
            adsCounts?.let { counts ->
                intent.putExtra(EXTRA_COUNTS, IntArray(counts.size() * 2) { i ->
                    if (i % 2 == 0) counts.keyAt(i / 2) else counts.valueAt(i / 2)
                })
            }
            // The pick comes back to the fragment's onActivityResult under request code 2938.
            page.startActivityForResult(intent, 2938)
        }
    }
}
