/*
 * Describes the listing that stored impressions are grouped under.
 */
package ng.jiji.analytics.impressions

import org.json.JSONArray

interface IListingParams {

	val pageArgs: JSONArray?

	val pageType: String

	val listingId: String?

	val adsHash: Int

	val uniqueKey: String
}
