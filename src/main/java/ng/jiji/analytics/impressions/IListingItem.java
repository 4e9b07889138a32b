package ng.jiji.analytics.impressions;

import org.json.JSONObject;

public interface IListingItem {

	long getId();


	int getListPosition();


	int getListPageNum();


	boolean isTop();


	JSONObject getEventParams ();


	String getXListingID();


	/**
	 * Becomes the ads hash that groups stored impressions of one listing.
	 */
	int getListHash();
}
