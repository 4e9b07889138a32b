package ng.jiji.analytics.impressions;

import android.content.Context;

/**
 * Keeps impressions grouped by listing until they are sent to the server.
 */
public interface IImpressionsStorage {

    void addImpression(IImpressionItem impression, IListingParams listingParams);

    /**
     * Sends the stored impressions; without force it may wait to send more at once.
     */
    void sendImpressions(Context context, boolean force);
}
