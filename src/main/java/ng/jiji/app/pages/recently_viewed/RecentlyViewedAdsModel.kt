/*
 * Reads recently viewed ads from the user's local history and turns them into a page response for
 * the presenter.
 */
package ng.jiji.app.pages.recently_viewed

import javax.inject.Inject

import ng.jiji.analytics.impressions.IListingIdProvider
import ng.jiji.analytics.impressions.ListingType
import ng.jiji.app.storage.UserHistory
import ng.jiji.bl_entities.ad.AdItem
import ng.jiji.utils.interfaces.BaseResponse
import ng.jiji.utils.interfaces.Status

class RecentlyViewedAdsModel @Inject constructor(
    private val history: UserHistory,
    private val listingIdProvider: IListingIdProvider
) : IRecentlyViewedAdsModel {

    override fun getRecentlyViewedAds(pageToLoad: Int, pageOffset: Int, adsPerPage: Int): BaseResponse<List<AdItem>> {
        // The count comes from the presenter's ADS_PER_PAGE constant rather than the adsPerPage
        // argument, and pageOffset picks where in the history to start.
        val list = history.getLastViews(RecentlyViewedAdsPresenter.ADS_PER_PAGE, pageOffset)
        // A null or empty history gives a successful empty list, which the presenter takes as the
        // end of the list.
        return if (list.isNullOrEmpty()) {
            BaseResponse(emptyList(), Status.S_OK)
        } else {
            list.forEach {
                it.setXListingID(null)
            }
            listingIdProvider.postProcessLocalListing(ListingType.RECENTLY_VIEWED, list, pageToLoad, pageOffset) as BaseResponse<List<AdItem>>
        }
    }
}
