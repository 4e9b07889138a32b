/*
 * Loads a landing's adverts one page at a time through the landing API call, keyed by the
 * request's extra. Each JSON answer is turned into a BaseAdList with DynamicAdListParser and
 * handed to BaseAdsFeedPage's callback. A non-empty "title" in the answer also renames the page.
 */
package ng.jiji.app.pages.lists.landing

import ng.jiji.app.JijiApp
import ng.jiji.app.R
import ng.jiji.app.managers.adcontacts.AdItemReferral
import ng.jiji.app.pages.lists.BaseAdsFeedPage
import ng.jiji.app.pages.lists.dynamic_ads.DynamicAdListParser
import ng.jiji.bl_entities.ad_list.BaseAdList
import ng.jiji.networking.base.INetworkRequestCallback
import ng.jiji.networking.base.NetworkResponse
import ng.jiji.utils.interfaces.Status

/**
 * A landing page's adverts (RequestBuilder.makeLandingPage: the landing slug or link in extra),
 * page by page; its "title" names the page.
 */
class LandingPage : BaseAdsFeedPage() {

    private var landingTitle: String? = null

    override fun loadPage(page: Int, offset: Int, callback: INetworkRequestCallback<BaseAdList>) {
        // A missing extra is sent as an empty string.
        JijiApp.app().api.getLandingPage(request?.extra.orEmpty(), page) { response, status ->
            if (status != Status.S_OK || response == null) {
                // A bad status or an absent answer becomes an error response carrying the raw
                // answer; a null status counts as S_ERROR.
                callback.onResult(NetworkResponse(null, status ?: Status.S_ERROR, 0, response, null, null))
                return@getLandingPage
            }
            // The title is kept in landingTitle so getTitle returns it later, and it is set at
            // once for the top bar.
            response.optString("title").takeIf { it.isNotEmpty() }?.let {
                landingTitle = it
                setTitle(it)
            }
            // The JSON is turned back into text because the parser reads a body string. A parse
            // failure yields null and so an error response rather than a thrown exception.
            val list = try {
                DynamicAdListParser(page, offset).parse(response.toString(), emptyList())
            } catch (e: Exception) {
                null
            }
            callback.onResult(
                if (list != null) NetworkResponse(list)
                else NetworkResponse(null, Status.S_ERROR, 0, response, null, null)
            )
        }
    }

    /**
     * Until a page brings a title, the generic landing string is shown.
     */
    override fun getTitle(): CharSequence = landingTitle ?: getString(R.string.landing_page)

    override fun getAdvertReferral(): AdItemReferral = AdItemReferral.LANDING

    override fun getPageName(): String = "Landing"

    init {
        layout = R.layout.fragment_lp_ads
    }
}
