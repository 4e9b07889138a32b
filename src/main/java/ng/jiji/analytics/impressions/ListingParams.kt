/*
 * Describes a listing for impression tracking. uniqueKey is listingId, or pageType joined with
 * adsHash when it is null, so "search" and 42 give "search42".
 */
package ng.jiji.analytics.impressions

import org.json.JSONArray

data class ListingParams (
    override val listingId: String?,
    override val adsHash: Int,
    override val pageArgs: JSONArray?,
    override val pageType: String
) : IListingParams {

    override val uniqueKey: String get() =
        listingId ?: "$pageType$adsHash"
}
