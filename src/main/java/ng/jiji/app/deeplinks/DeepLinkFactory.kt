/*
 * Accumulates one deep-link Uri in a builder. makeAdsListing appends path segments and query
 * parameters, appendQueryParameter records each key it writes in setKeys, and build returns the
 * result. The builder and key set live as long as the instance, so a second makeAdsListing call on
 * the same factory adds another path and more parameters instead of starting over. The
 * SearchRequest overload reuses the basic overload for category, region and text, then adds price,
 * sort, period, start-date, subscription and filter parameters.
 */
package ng.jiji.app.deeplinks

import android.net.Uri
import ng.jiji.app.ui.adverts.filters.SearchRequest
import ng.jiji.app.ui.adverts.filters.SearchRequestConverter.Param

/**
 * Builds ads-listing deep links in the form SearchRequestConverter.parseDeepLink reads back:
 * [region slug]/[category slug or "search"]?category_id=..&region_id=..&query=..&[filters].
 */
class DeepLinkFactory {

    /**
     * Scheme and authority come from the companion constants; paths and queries are added by the
     * methods below.
     */
    private val builder: Uri.Builder = Uri.Builder().scheme(SCHEME).authority(HOST)
    /**
     * Keys written through appendQueryParameter. Source-link parameters under these keys are not
     * copied, so the values set here are the only ones for that key.
     */
    private val setKeys = HashSet<String>()

    /**
     * A given source link (an incoming deep link) passes on its query parameters, except the ones
     * set here.
     */
    fun makeAdsListing(
        category: Int = 0,
        categorySlug: String? = null,
        regionSlug: String? = null,
        query: String? = null,
        region: Int = 0,
        source: Uri? = null
    ): DeepLinkFactory {
        if (!regionSlug.isNullOrEmpty()) {
            builder.appendPath(regionSlug)
        }
        // A null or empty category slug falls back to the search segment. For example, regionSlug
        // lagos with no categorySlug gives the path /lagos/search.
        builder.appendPath(if (categorySlug.isNullOrEmpty()) SEARCH else categorySlug)
        // Ids of zero or below are omitted, and so are null or blank queries below. A query of
        // only spaces adds nothing.
        if (category > 0) {
            appendQueryParameter(Param.CATEGORY_ID, category.toString())
        }
        if (region > 0) {
            appendQueryParameter(Param.REGION_ID, region.toString())
        }
        if (!query.isNullOrBlank()) {
            appendQueryParameter(Param.QUERY, query)
        }
        // Runs after the own parameters, so setKeys already holds them. A source carrying a=1&a=2
        // keeps both a values, while a key already set here is dropped with all of its values.
        source?.queryParameterNames?.filter { it !in setKeys }?.forEach { key ->
            source.getQueryParameters(key).forEach { builder.appendQueryParameter(key, it) }
        }
        return this
    }

    fun makeAdsListing(request: SearchRequest): DeepLinkFactory {
        // Slugs and source are null, so the path is just search and no incoming parameters are
        // copied.
        makeAdsListing(request.categoryId, null, null, request.text, request.regionId, null)
        // Prices, start date and subscription id are written only when positive; sort and period
        // only when non-empty.
        if (request.priceMin > 0) appendQueryParameter(Param.PRICE_MIN, request.priceMin.toString())
        if (request.priceMax > 0) appendQueryParameter(Param.PRICE_MAX, request.priceMax.toString())
        request.sort?.takeIf { it.isNotEmpty() }?.let { appendQueryParameter(Param.SORT_ORDER, it) }
        request.period?.takeIf { it.isNotEmpty() }?.let { appendQueryParameter(Param.TIME_PERIOD, it) }
        if (request.startDate > 0) appendQueryParameter(Param.NEW_RESULTS, request.startDate.toString())
        if (request.subscriptionId > 0) {
            appendQueryParameter(Param.SUBSCRIPTION_ID, request.subscriptionId.toString())
        }
        // multi-select values stay as their JSON array text, which parseDeepLink keeps as given
        request.filters?.forEach { (key, value) ->
            if (!value.isNullOrEmpty()) appendQueryParameter(key, value)
        }
        return this
    }

    /**
     * Also usable by callers for extra parameters. Each key written here is skipped when a later
     * makeAdsListing call copies a source link.
     */
    fun appendQueryParameter(key: String, value: String): DeepLinkFactory {
        setKeys.add(key)
        builder.appendQueryParameter(key, value)
        return this
    }

    /**
     * build does not clear the builder, so calling it again returns the same link plus anything
     * appended since.
     */
    fun build(): Uri = builder.build()

    private companion object {
        const val SCHEME = "exampleapp"
        const val HOST = "content"
        const val SEARCH = "search"
    }
}
