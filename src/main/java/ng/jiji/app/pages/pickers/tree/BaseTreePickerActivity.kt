/*
 * Runs a tree picker as a stack of pages, one per opened level, driven by a presenter. The
 * activity forwards back presses, search text and item checks to the presenter. The presenter
 * calls back showLevel, showSearchResults, showChosenItem and showLoading to redraw the pager.
 * presenter() and itemViewFactory() are called anew on each use, and present receives the intent
 * extras once the views are set up.
 */
package ng.jiji.app.pages.pickers.tree

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import ng.jiji.app.BaseActivity
import ng.jiji.app.databinding.ActivityTreePickerBinding
import ng.jiji.app.mvp.presenter.TreePickerPresenter
import ng.jiji.app.mvp.view.ITreePickerView
import ng.jiji.app.views.fields.checkablelist.multiselect.OnItemCheckedListener
import ng.jiji.app.views.recyclerview.IItemViewHolderFactory
import ng.jiji.app.views.recyclerview.RecyclerViewPagerPage

/**
 * A picker of one item of a tree: one stacked page per opened level, a search bar over all items.
 * Subclasses give the presenter (the tree and its input), the row factory and what a pick returns.
 */
abstract class BaseTreePickerActivity<T, VH : RecyclerView.ViewHolder> : BaseActivity(),
    ITreePickerView<T>, OnItemCheckedListener<T> {

    protected lateinit var binding: ActivityTreePickerBinding

    abstract fun presenter(): TreePickerPresenter<T, out ITreePickerView<T>>

    abstract fun itemViewFactory(): IItemViewHolderFactory<VH, T>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTreePickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.pager.setup(this, false)
        binding.back.setOnClickListener { onBackPressed() }
        binding.searchBar.doAfterTextChanged { presenter().onSearch(it?.toString()) }
        presenter().present(intent.extras)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The presenter gets the first say on back, and the activity closes only when it returns
        // false.
        if (!presenter().onBack()) {
            super.onBackPressed()
        }
    }

    override fun onCheckedChanged(item: T, checked: Boolean) {
        // The checked flag is ignored, and every check event is passed on as a pick.
        presenter().onItemChecked(item)
    }

    override fun showLevel(path: List<T>, items: List<T>) {
        itemViewFactory().setSearchedText(null)
        val last = path.size
        // Pages past the target level are dropped. For example, with two ancestors and one page, a
        // page showing the second ancestor is added and the level's items go on a new third page;
        // with four pages, the fourth is dropped and the third gets the items.
        binding.pager.truncatePagesTo(last + 1)
        // levels opened before keep their pages; missing ones show just their opened item
        for (i in binding.pager.pageCount until last) {
            binding.pager.addView(createPage(listOf(path[i])), false)
        }
        if (binding.pager.pageCount <= last) {
            binding.pager.addView(createPage(items), true)
        } else {
            page(last)?.setItems(items, true)
            binding.pager.setCurrentItem(last, true)
        }
    }

    override fun showSearchResults(query: String, items: List<T>) {
        itemViewFactory().setSearchedText(query)
        // Search results always reuse the first page, dropping every deeper level.
        binding.pager.truncatePagesTo(1)
        if (binding.pager.pageCount == 0) {
            binding.pager.addView(createPage(items), false)
        } else {
            page(0)?.setItems(items, false)
        }
    }

    override fun showChosenItem(item: T, path: List<T>) {
        itemViewFactory().setChosenItem(item)
        itemViewFactory().currentPath = path
        for (i in 0 until binding.pager.pageCount) {
            // Every page is refreshed with the chosen item and its ancestors.
            page(i)?.updateItems(path + item)
        }
    }

    override fun showLoading(loading: Boolean) {
        binding.loading.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Returns null when the page is missing or is of another type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun page(index: Int): RecyclerViewPagerPage<T, VH>? =
        binding.pager.getPageAt(index) as? RecyclerViewPagerPage<T, VH>

    private fun createPage(items: List<T>): View =
        RecyclerViewPagerPage<T, VH>(this).also {
            it.setup(itemViewFactory(), this)
            it.setItems(items, false)
        }
}
