package ng.jiji.app.ui.auctions

import android.net.Uri
import android.util.Pair
import com.google.gson.Gson
import javax.inject.Inject
import ng.jiji.app.api.URL
import ng.jiji.app.config.ConfigProvider
import ng.jiji.app.ui.adverts.filters.SearchRequest
import ng.jiji.app.ui.adverts.filters.SearchRequestConverter

/**
 * Turns an auctions search (request + tab) into the list URL and the deep link, and back.
 */
class AuctionConverter @Inject constructor(
    private val gson: Gson,
    private val searchRequestConverter: SearchRequestConverter,
    private val configProvider: ConfigProvider,
) {

    /**
     * The tab and sort of the link stay among the filters; the caller takes them out. Null when
     * the link can't be read.
     */
    fun fromDeepLink(uri: Uri): SearchRequest? = searchRequestConverter.parseDeepLink(uri)

    /**
     * The first page of the list: the request's GET parameters plus the tab. A multiselect value
     * (a JSON array) becomes one parameter per value.
     */
    fun toSearchUrl(request: SearchRequest, tab: String): String {
        val params = searchRequestConverter
            .toGETParams(request, configProvider.prefs.listingParams)
            .filter { it.first != AuctionsViewModel.PARAM_TAB }
            .toMutableList()
        params += Pair(AuctionsViewModel.PARAM_TAB, tab)
        return URL.AUCTION(params)
    }

    /**
     * A link that reopens the same search on the same tab; the request itself is left unchanged.
     */
    fun createDeeplink(request: SearchRequest, tab: String): String {
        val copy = request.copy()
        copy.filters[AuctionsViewModel.PARAM_TAB] = tab
        request.sort?.let { copy.filters[AuctionsViewModel.PARAM_SORT] = it }
        return searchRequestConverter.createDeepLink(copy)
    }
}
