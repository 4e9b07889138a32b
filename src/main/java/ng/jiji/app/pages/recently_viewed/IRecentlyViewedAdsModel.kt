/*
 * Contract for loading one page of recently viewed ads wrapped in a response.
 */
package ng.jiji.app.pages.recently_viewed

import ng.jiji.bl_entities.ad.AdItem
import ng.jiji.utils.interfaces.BaseResponse

interface IRecentlyViewedAdsModel {

    fun getRecentlyViewedAds(pageToLoad: Int, pageOffset: Int, adsPerPage: Int): BaseResponse<List<AdItem>>
}
