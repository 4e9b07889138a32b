/*
 * Shows the user's recently viewed ads as a lazily loaded list and forwards list events to its
 * presenter. Dagger injects the presenter on attach. When the view is created, the presenter
 * restores ads from the page request and then either shows them or starts a load. Scrolling to the
 * end, retry and refresh each call the presenter, which pushes results back through the view
 * methods. Stop and destroy close the tracking listing and the presenter's worker.
 */
package ng.jiji.app.pages.recently_viewed

import android.content.Context
import android.os.Bundle
import android.view.View

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import ng.jiji.app.R
import ng.jiji.app.adapters.CategorizedAdvertAdapter
import ng.jiji.app.common.page.list.BaseLazyAdvertListPage
import ng.jiji.app.managers.adcontacts.AdItemReferral
import ng.jiji.app.views.cells.SpaceViewHolder
import ng.jiji.bl_entities.ad.AdItem
import ng.jiji.bl_entities.list_item.IListItem

class RecentlyViewedAdsPage : BaseLazyAdvertListPage(), RecentlyViewedAdsPresenter.IView {

    @Inject
    lateinit var presenter: RecentlyViewedAdsPresenter

    private lateinit var emptyBlock: View

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs after super.onAttach so the presenter exists before onViewCreated uses
        // it.
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindSubviews(view)
        // Saved state must be restored before present(), which shows stored ads instead of
        // reloading whenever any exist.
        presenter.setInitialData(request!!)
        presenter.present()
    }

    override fun bindSubviews(view: View) {
        super.bindSubviews(view)
        initList()

        emptyBlock = view.findViewById(R.id.empty_block)
    }

    override fun showEmptyState() {
        emptyBlock.visibility = View.VISIBLE
    }

    override fun showAdverts(ads: List<IListItem>, replace: Boolean) {
        // Each shown batch hides the empty block, so an earlier empty state does not stay on top
        // of the results.
        emptyBlock.visibility = View.GONE
        super.showAdverts(ads, replace)
    }

    override fun createAdapter(): CategorizedAdvertAdapter {
        val adapter = CategorizedAdvertAdapter(this)
        adapter.setDisplayedListener(2, this)
        return adapter
    }

    override fun presenter(): RecentlyViewedAdsPresenter? {
        // Returns null while the fragment is not attached, so callers through the base class get
        // nothing to act on.
        return if (isAdded && !isDetached) presenter else null
    }

    override fun setupHeaders() {
        super.setupHeaders()
        adapter.addHeader(SpaceViewHolder(list, 1))
    }

    override fun onStop() {
        super.onStop()
        presenter.onViewInactive()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter's worker thread ends with the page.
        presenter.onDestroy()
    }

    override fun saveViewState() {
        super.saveViewState()
        presenter.saveState(request!!)
    }

    override fun openAdvert(ad: AdItem) {
        presenter.trackAdClick(ad)
        super.openAdvert(ad)
    }

    override fun getPageName(): String? {
        return "AdHistory"
    }

    override fun getTopBarLayout(): Int {
        return R.layout.menu_def_back
    }

    override fun getAdvertReferral(): AdItemReferral {
        return AdItemReferral.HISTORY
    }

    override fun getTopBarButtons(): MutableSet<Int> {
        return mutableSetOf(R.id.title)
    }

    override fun getTitle(): CharSequence {
        return getString(R.string.recently_viewed_ads)
    }

    override fun onRetryLoadingData() {
        super.onRetryLoadingData()
        // The presenter ignores this while a load runs or when no more ads remain.
        presenter.loadMoreAds()
    }

    override fun onScrolledToEnd() {
        super.onScrolledToEnd()
        presenter.loadMoreAds()
    }

    override fun onRefresh() {
        super.onRefresh()
        presenter.reloadAds()
    }

    override fun notifyVisibleAdsChanged(ads: Iterable<AdItem>, isVisibilityControlledByUser: Boolean) {
        presenter.trackVisibleAds(ads, isVisibilityControlledByUser)
    }

    init {
        layout = R.layout.fragment_ad_view_history
    }
}
