/*
 * Exposes a listed ad's id, position, page, top flag, event parameters, listing id and list hash
 * for impression tracking.
 */
package ng.jiji.analytics.impressions;

import org.json.JSONObject;

import ng.jiji.bl_entities.list_item.IListItem;

public interface IListingItem extends IListItem {

	long getId();


	int getListPosition();


	int getListPageNum();


	boolean isTop();


	JSONObject getEventParams ();


	String getXListingID();


	int getListHash();
}
