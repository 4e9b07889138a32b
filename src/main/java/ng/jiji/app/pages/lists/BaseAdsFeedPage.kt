package ng.jiji.app.pages.lists

import android.os.Bundle
import android.view.View
import ng.jiji.app.R
import ng.jiji.app.adapters.CategorizedAdvertAdapter
import ng.jiji.app.common.page.list.BaseLazyAdvertListPage
import ng.jiji.bl_entities.ad.AdItem
import ng.jiji.bl_entities.ad_list.BaseAdList
import ng.jiji.networking.base.INetworkRequestCallback

/**
 * A page listing adverts loaded page by page from one source (a landing, a dynamic link, the
 * recommendations): the next page loads when the list nears its end, pull-to-refresh starts over,
 * an empty first page shows the empty block. Subclasses say where a page comes from.
 */
abstract class BaseAdsFeedPage : BaseLazyAdvertListPage() {

    private lateinit var emptyBlock: View
    private val ads = ArrayList<AdItem>()
    private var page = 1
    private var loading = false
    private var hasMore = true

    /** Loads one page (from 1); offset is the number of adverts already shown. */
    protected abstract fun loadPage(page: Int, offset: Int, callback: INetworkRequestCallback<BaseAdList>)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindSubviews(view)
        if (ads.isEmpty()) loadMore() else showAdverts(ArrayList(ads), true)
    }

    override fun bindSubviews(view: View) {
        super.bindSubviews(view)
        initList()
        emptyBlock = view.findViewById(R.id.empty_block)
    }

    override fun createAdapter(): CategorizedAdvertAdapter =
        CategorizedAdvertAdapter(this).also { it.setDisplayedListener(2, this) }

    private fun loadMore() {
        if (loading || !hasMore) return
        loading = true
        showLoadingState(true)
        val requested = page
        loadPage(requested, ads.size) { response ->
            loading = false
            if (isFinishing) return@loadPage
            showLoadingState(false)
            if (callbacks?.handleError(response.status, response.errorBody) == true) return@loadPage
            val items = response.result?.items
            if (!response.isSuccess || items == null) {
                showLoadingError()
                return@loadPage
            }
            hideLoadingError()
            val fresh = items.filter { item -> ads.none { it.id == item.id } }
            hasMore = fresh.isNotEmpty()
            page = requested + 1
            ads.addAll(fresh)
            emptyBlock.visibility = if (ads.isEmpty()) View.VISIBLE else View.GONE
            showAdverts(fresh, requested == 1)
        }
    }

    override fun onScrolledToEnd() {
        super.onScrolledToEnd()
        loadMore()
    }

    override fun onRetryLoadingData() {
        super.onRetryLoadingData()
        loadMore()
    }

    override fun onRefresh() {
        super.onRefresh()
        if (loading) return
        ads.clear()
        page = 1
        hasMore = true
        loadMore()
    }

    override fun getTopBarLayout(): Int = R.layout.menu_def_back

    override fun getTopBarButtons(): MutableSet<Int> = mutableSetOf(R.id.title)
}
