/*
 * Holds one listing's impressions, keyed by list position, together with its params, last update
 * time and a send state. addImpression and addSamePageData move the state to UPDATED and refresh
 * the time whenever addNewImpression reports a change. prepareToSend and setNotSentToServer then
 * move the state into SENDING_TO_SERVER and back. Equality and hashing rest only on the params'
 * ads hash.
 */
package ng.jiji.analytics.impressions;

import java.util.LinkedHashMap;
import java.util.Map;

import ng.jiji.utils.dates.DateUtils;

public class ListingImpressionsData {

	IListingParams listingParams;

	long updateTime;

	final Map<Integer, IImpressionItem> impressions = new LinkedHashMap<>();

	private State state;

	public ListingImpressionsData(IListingParams listingParams) {
		this.listingParams = listingParams;
		this.state = State.NOT_MODIFIED;
		this.updateTime = DateUtils.timeStampSeconds();
	}

	/**
	 * Two instances with the same ads hash are equal whatever their impressions, so a hashed set
	 * holds one per ads hash.
	 */
	@Override
	public int hashCode() {
		return listingParams.getAdsHash();
	}

	@Override
	public boolean equals(Object obj) {
		return (obj instanceof ListingImpressionsData) && (obj.hashCode() == hashCode());
	}

	private void onDataChanged() {
		state = State.UPDATED;
		updateTime = DateUtils.timeStampSeconds();
	}

	boolean isSendingToServer() {
		return state == State.SENDING_TO_SERVER;
	}

	/**
	 * Returns true only on the step from UPDATED to SENDING_TO_SERVER; NOT_MODIFIED or
	 * already-sending data returns false.
	 */
	boolean prepareToSend() {
		if (state == State.UPDATED) {
			state = State.SENDING_TO_SERVER;
			return true;
		}
		return false;
	}

	/**
	 * Only SENDING_TO_SERVER goes back to UPDATED; other states stay as they are.
	 */
	void setNotSentToServer() {
		if (state == State.SENDING_TO_SERVER) {
			state = State.UPDATED;
		}
	}

	/**
	 * Returns true when the position was empty or the click flag differs. When the flag is the
	 * same, the newer item replaces the old one without reporting a change, so updateTime stays.
	 * When an old click meets a new plain item, the old one is put back and true is still
	 * returned.
	 */
	private boolean addNewImpression(IImpressionItem item) {
		// a clicked entry is never replaced by a plain impression
		IImpressionItem old = impressions.put(item.getListPosition(), item);
		if (old != null && old.isClick() == item.isClick()) {
			// nothing changed, just override
			return false;
		}
		// bring back click item
		if (old != null && old.isClick()) {
			impressions.put(old.getListPosition(), old);
		}
		return true;
	}

	public void addImpression(IImpressionItem item) {
		if (addNewImpression(item)) {
			onDataChanged();
		}
	}

	/**
	 * Merges another instance's impressions under the same per-position rules and raises the
	 * change at most once.
	 */
	void addSamePageData(ListingImpressionsData samePageData) {
		boolean updated = false;
		for (IImpressionItem item : samePageData.impressions.values()) {
			if (addNewImpression(item)) {
				updated = true;
			}
		}
		if (updated) {
			onDataChanged();
		}
	}

	boolean isModifiedOrSending() {
		return state != State.NOT_MODIFIED;
	}

	enum State {
		NOT_MODIFIED,
		SENDING_TO_SERVER,
		UPDATED
	}

	public static final class PageType {
		public static final String LANDING = "landings";
		public static final String CATEGORY = "category";
		public static final String TRENDING = "trending";
		public static final String MY_ADS = "my_ads";
		public static final String SELLER_ADS = "seller_ads";
		public static final String AUCTIONS = "auctions";
		public static final String PUSH_ADS = "push_ads";
		public static final String SIMILARS = "similars";
		public static final String SIMILAR_TAG = "similar_tag";
		public static final String APPLIED_CVS = "applied_cvs";
		public static final String RECENTLY_VIEWED = "recently_viewed";
	}
}
