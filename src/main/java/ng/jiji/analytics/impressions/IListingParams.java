package ng.jiji.analytics.impressions;

import org.json.JSONArray;

public interface IListingParams {


	JSONArray getPageArgs();


	String getPageType();


	String getListingId();


	/**
	 * Also serves as hashCode and equality key of ListingImpressionsData.
	 */
	int getAdsHash();


	String getUniqueKey();
}
