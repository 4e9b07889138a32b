/*
 * Converts listing impression data between JSONObject form and ListingImpressionsData, for local
 * storage and for sending to a server. listingFromDB rebuilds a ListingParams and a
 * ListingImpressionsData from a stored object, and fills its impressions map through
 * impressionFromDB. The two public writers walk the same data back out, nesting one object per
 * impression under the impressions key. The stored form differs from the network form only by the
 * top-level utc_now update time.
 */
package ng.jiji.analytics.impressions;

import ng.jiji.utils.json.JSON;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImpressionConverter {

	public static ListingImpressionsData listingFromDB(final JSONObject obj) {

		String listingID;
		// isNull is true both for a missing key and for a JSON null, so an absent listing_id also
		// falls through to the other key.
		if (!obj.isNull("listing_id")) {
			listingID = JSON.optString(obj, "listing_id");
		} else {
			// fall back to the X-Listing-ID key
			listingID = JSON.optString(obj, "X-Listing-ID");
		}
		JSONArray queryParams = obj.optJSONArray("query_params");
		String pageType = JSON.optString(obj, "page_type");
		int adsHash = obj.optInt("ads_hash", 0);

		ListingParams params = new ListingParams(listingID, adsHash, queryParams, pageType);
		ListingImpressionsData data = new ListingImpressionsData(params);

		// A stored object without utc_now keeps the construction time as its update time.
		data.updateTime = obj.optLong("utc_now", data.updateTime);

		// An array entry that is not an object makes optJSONObject return null, so the opt calls
		// in impressionFromDB throw; the catch ends the loop and keeps the impressions already
		// added.
		try {
			JSONArray impressionsArr = obj.optJSONArray("impressions");
			if (impressionsArr != null && impressionsArr.length() > 0) {
				// Walking backwards means that when two entries share a position, the one nearer
				// the array start is put last and wins, while the map keeps the key order of the
				// first insertion. For the array [p3 A, p5 B, p3 C], C goes in first, then B, then
				// A overwrites C, leaving order p3, p5 with A at p3.
				for (int i = impressionsArr.length() - 1; i >= 0; i--) {
					JSONObject jsonImpression = impressionsArr.optJSONObject(i);
					IImpressionItem impressionItem = impressionFromDB(jsonImpression);
					data.impressions.put(impressionItem.getListPosition(), impressionItem);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	private static IImpressionItem impressionFromDB(final JSONObject obj) {
		// Missing keys default to zero, false or null; the item's utc_now becomes its end
		// timestamp, matching how toDB writes it.
		return new ImpressionItem(
				obj.optLong("advert_id"),
				obj.optInt("position"),
				obj.optInt("page"),
				obj.optBoolean("is_top"),
				obj.optBoolean("clicked"),
				obj.optJSONObject("event_params"),
				obj.optLong("start_timestamp"),
				obj.optLong("utc_now")
		);
	}

	private static JSONObject toNetwork(final IImpressionItem item) throws JSONException {
		return new JSONObject()
				.put("advert_id", item.getId())
				.put("clicked", item.isClick())
				.put("position", item.getListPosition())
				.put("page", item.getListPageNum())
				.put("is_top", item.isTop())
				.put("event_params", item.getEventParams())
				.put("start_timestamp", item.getStartTimestamp())
				.put("utc_now", item.getEndTimestamp());
	}

	private static JSONObject toDB(final IImpressionItem item) throws JSONException {
		return new JSONObject()
				.put("advert_id", item.getId())
				.put("clicked", item.isClick())
				.put("position", item.getListPosition())
				.put("page", item.getListPageNum())
				.put("is_top", item.isTop())
				.put("event_params", item.getEventParams())
				.put("start_timestamp", item.getStartTimestamp())
				.put("utc_now", item.getEndTimestamp());
	}


	public static JSONObject toNetwork(final ListingImpressionsData itemData) throws JSONException {
		JSONObject obj = new JSONObject();
		obj.put("query_params", itemData.listingParams.getPageArgs());
		obj.put("page_type", itemData.listingParams.getPageType());
		obj.put("listing_id", itemData.listingParams.getListingId());
		obj.put("ads_hash", itemData.listingParams.getAdsHash());

		JSONArray impressionsArr = new JSONArray();
		// Impressions are written in the map's insertion order.
		for (IImpressionItem item : itemData.impressions.values()) {
			impressionsArr.put(toNetwork(item));
		}
		obj.put("impressions", impressionsArr);
		return obj;
	}

	public static JSONObject toDB(final ListingImpressionsData itemData) throws JSONException {
		JSONObject obj = new JSONObject();
		obj.put("query_params", itemData.listingParams.getPageArgs());
		obj.put("page_type", itemData.listingParams.getPageType());
		obj.put("listing_id", itemData.listingParams.getListingId());
		obj.put("ads_hash", itemData.listingParams.getAdsHash());
		// Only the stored form carries the listing update time, which listingFromDB reads back
		// into updateTime.
		obj.put("utc_now", itemData.updateTime);

		JSONArray impressionsArr = new JSONArray();
		for (IImpressionItem item : itemData.impressions.values()) {
			impressionsArr.put(toDB(item));
		}
		obj.put("impressions", impressionsArr);
		return obj;
	}
}
