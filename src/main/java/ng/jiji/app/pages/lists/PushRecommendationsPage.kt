/*
 * Feeds BaseAdsFeedPage's paging from the default dynamic-ads link, one request per page number.
 * Adverts opened from it are marked as coming from notifications.
 */
package ng.jiji.app.pages.lists

import ng.jiji.app.JijiApp
import ng.jiji.app.R
import ng.jiji.app.deeplinks.DeepLink
import ng.jiji.app.managers.adcontacts.AdItemReferral
import ng.jiji.app.pages.lists.dynamic_ads.DynamicAdListParser
import ng.jiji.bl_entities.ad_list.BaseAdList
import ng.jiji.networking.base.INetworkRequestCallback

/**
 * The adverts recommended to the user, opened from a recommendations push
 * (RequestBuilder.makeRecommendation: the push key as the page id).
 */
class PushRecommendationsPage : BaseAdsFeedPage() {

    override fun loadPage(page: Int, offset: Int, callback: INetworkRequestCallback<BaseAdList>) {
        // The page number is appended as a query parameter, so page 3 requests the link followed
        // by "?page=3".
        val link = DeepLink.DEFAULT_DYNAMIC_ADS_LINK() + "?page=" + page
        // The parser numbers adverts from offset: with 20 already shown, the first advert of this
        // page gets position 20.
        JijiApp.app().api.get(link, DynamicAdListParser(page, offset), callback)
    }

    override fun getTitle(): CharSequence = getString(R.string.recommended)

    override fun getAdvertReferral(): AdItemReferral = AdItemReferral.NOTIFICATIONS

    override fun getPageName(): String = "PushRecommendations"

    init {
        layout = R.layout.fragment_push_recommendations
    }
}
