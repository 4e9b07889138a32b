package ng.jiji.analytics.impressions;

import org.json.JSONArray;

/**
 * Tracks which list positions a user saw and clicked in one listing at a time.
 */
public interface IListingCTRTracker {

    /**
     * Closes the open impressions and hands them to the storage; forceSend sends them now.
     */
    void finishListing(boolean forceSend);

    void startNewListing(String name, JSONArray listingArgs);

    void trackAdClick(IListingItem listingItem);

    void trackVisibleAds(Iterable<? extends IListingItem> visibleItems, boolean listHasBeenScrolled);
}
