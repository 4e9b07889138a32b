/*
 * Keeps the list of recently viewed ads for the page and loads it page by page from the model on
 * one background thread, posting each result back through the handler. Its state is the loaded
 * ads, the next page number, whether more may follow, and a loading flag. setInitialData must run
 * before present, and saveState writes the same values back into the page request. A click-through
 * tracker records visible and clicked ads and is restarted whenever the first page loads.
 */
package ng.jiji.app.pages.recently_viewed

import java.util.concurrent.Executors

import javax.inject.Inject

import ng.jiji.analytics.impressions.IListingCTRTracker
import ng.jiji.app.api.PageRequest
import ng.jiji.app.common.page.base.view.IBasePageView
import ng.jiji.app.managers.Parsers
import ng.jiji.app.managers.adcontacts.IAdvertListPage
import ng.jiji.app.mvp.presenter.BasePresenter
import ng.jiji.bl_entities.ad.AdItem
import ng.jiji.bl_entities.list_item.IListItem

class RecentlyViewedAdsPresenter @Inject constructor(
        view: IView,
        private val model: IRecentlyViewedAdsModel,
        private val ctrTracker: IListingCTRTracker
) : BasePresenter<RecentlyViewedAdsPresenter.IView>(view) {

    /**
     * One worker thread plus the isLoading flag keep page loads strictly one after another.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val ads: MutableList<AdItem> = ArrayList()

    private var isLoading = false
    private var hasMoreAds = true

    private var page = INITIAL_PAGE

    init {
        ctrTracker.startNewListing("recently_viewed", null)
    }

    fun setInitialData(request: PageRequest) {
        val savedAds = request.data
        if (savedAds != null) {
            val parsed = Parsers.forAdList().parseList(savedAds)
            ads.addAll(parsed)
            hasMoreAds = request.isCanFetchMore
            page = request.page
        }
    }

    fun saveState(request: PageRequest) {
        // An empty list writes nothing, leaving the request's earlier data, flag and page
        // unchanged.
        if (ads.isNotEmpty()) {
            val adsToSave = Parsers.forAdList().saveList(ads, ArrayList())
            request.data = adsToSave
            request.isCanFetchMore = hasMoreAds
            request.page = page
        }
    }

    fun present() {
        if (ads.isNotEmpty()) {
            view.showAdverts(ads, true)
            view.restoreScrollPosition()
        } else {
            reloadAds()
        }
    }

    override fun onViewInactive() {
        super.onViewInactive()
        ctrTracker.finishListing(true)
    }

    /**
     * Lets a running load finish and stops the worker thread.
     */
    fun onDestroy() {
        executor.shutdown()
    }

    fun reloadAds() {
        // A reload asked for during a load is dropped, not queued.
        if (isLoading) return

        ads.clear()
        page = INITIAL_PAGE
        hasMoreAds = true

        loadMoreAds()
    }

    fun loadMoreAds() {
        if (isLoading) return
        if (!hasMoreAds) return

        setLoadingState(true)

        // The page is copied so the background task and the posted callback use the value from
        // when the load began.
        val page = this.page
        // Page 1 gives offset 0, and page 3 gives offset 48 with 24 ads per page.
        val offset = (page - 1) * ADS_PER_PAGE
        val isFirstPage = (page == INITIAL_PAGE)

        executor.execute {
            val response = model.getRecentlyViewedAds(page, offset, ADS_PER_PAGE)
            val loadedAds = response.result
            val hasError = !response.isSuccess || loadedAds == null
            handler.post {
                // The flag is cleared before the isFinishing check so a finished presenter is not
                // left marked as loading.
                setLoadingState(false)
                if (isFinishing) return@post
                if (hasError) {
                    view.showLoadingError()
                    return@post
                }

                // A first-page load closes the current tracking listing and opens a fresh one, so
                // tracked impressions restart with the list.
                if (isFirstPage) {
                    ctrTracker.finishListing(false)
                    ctrTracker.startNewListing("recently_viewed", null)
                }
                if (loadedAds.isEmpty()) {
                    hasMoreAds = false
                    if (isFirstPage) {
                        view.showEmptyState()
                    }
                    return@post
                }

                // Ads whose id is already shown are dropped; if a whole page is duplicates,
                // nothing is added yet the page still advances.
                val existingIds = ads.map { it.id }.toSet()
                val newAds = loadedAds.filterNot { existingIds.contains(it.id) }
                ads.addAll(newAds)
                view.showAdverts(newAds, isFirstPage)

                this.page = page + 1
                hasMoreAds = true
            }
        }
    }

    private fun setLoadingState(isLoading: Boolean) {
        this.isLoading = isLoading
        if (!isFinishing) {
            view.showLoadingState(isLoading)
        }
    }

    fun trackAdClick(ad: AdItem) {
        ctrTracker.trackAdClick(ad)
    }

    fun trackVisibleAds(ads: Iterable<AdItem>, isUserScroll: Boolean) {
        ctrTracker.trackVisibleAds(ads, isUserScroll)
    }

    interface IView : IBasePageView, IAdvertListPage {

        fun showAdverts(ads: List<IListItem>, replace: Boolean)

        fun restoreScrollPosition()

        fun showLoadingState(isLoading: Boolean)

        fun showLoadingError()

        fun showEmptyState()
    }

    companion object {

        const val ADS_PER_PAGE = 24
        const val INITIAL_PAGE = 1
    }
}
