package ng.jiji.analytics.impressions;

import org.json.JSONObject;

/**
 * One ad view at a list position, or a click when isClick is true.
 */
public interface IImpressionItem {

	long getId();


	int getListPosition();


	int getListPageNum();


	boolean isTop();


	JSONObject getEventParams ();


	boolean isClick ();

	long getStartTimestamp ();


	long getEndTimestamp ();
}
