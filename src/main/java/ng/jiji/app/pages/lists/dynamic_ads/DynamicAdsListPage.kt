package ng.jiji.app.pages.lists.dynamic_ads

import ng.jiji.app.JijiApp
import ng.jiji.app.R
import ng.jiji.app.managers.adcontacts.AdItemReferral
import ng.jiji.app.pages.lists.BaseAdsFeedPage
import ng.jiji.bl_entities.ad_list.BaseAdList
import ng.jiji.networking.base.INetworkRequestCallback
import ng.jiji.networking.http.HttpMethod

/**
 * A list of adverts from a link a push, a banner or a deep link gave (RequestBuilder
 * .makeDynamicAdvertList: the link details in extraData, the title in userExtra).
 */
class DynamicAdsListPage : BaseAdsFeedPage() {

    private val adsRequest by lazy { DynamicAdsRequest(request?.extraData as? org.json.JSONObject) }

    override fun loadPage(page: Int, offset: Int, callback: INetworkRequestCallback<BaseAdList>) {
        val api = JijiApp.app().api
        // a fixed link has a single page
        if (!adsRequest.isPageTemplate && page > 1) {
            callback.onResult(ng.jiji.networking.base.NetworkResponse(BaseAdList(emptyList())))
            return
        }
        val link = if (adsRequest.isPageTemplate) adsRequest.getLinkForPage(page) else adsRequest.link
        if (adsRequest.method == HttpMethod.POST) {
            api.post(link, adsRequest.params, DynamicAdListParser(page, offset), callback)
        } else {
            api.get(link, DynamicAdListParser(page, offset), callback)
        }
    }

    override fun getTitle(): CharSequence =
        request?.userExtra?.takeIf { it.isNotEmpty() } ?: getString(R.string.hot_deals)

    override fun getAdvertReferral(): AdItemReferral = AdItemReferral.DYNAMIC

    override fun getPageName(): String = "DynamicAds"

    init {
        layout = R.layout.fragment_dynamic_ads
    }
}
