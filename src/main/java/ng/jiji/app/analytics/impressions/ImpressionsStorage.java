/*
 * addImpression merges one impression into its listing's stored JSON row, keyed by the listing's
 * unique key. sendImpressions posts all stored listings to LOG_IMPRESSIONS once enough have
 * gathered or the oldest has waited long enough. Both queue their work on the same single-thread
 * executor, so a save asked for before a send is in the database when that send reads it.
 */
package ng.jiji.app.analytics.impressions;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

import ng.jiji.analytics.events.Event;
import ng.jiji.analytics.events.IEventsLogger;
import ng.jiji.analytics.events.db.ImpressionsDB;
import ng.jiji.analytics.impressions.IImpressionItem;
import ng.jiji.analytics.impressions.IImpressionsStorage;
import ng.jiji.analytics.impressions.IListingParams;
import ng.jiji.analytics.impressions.ImpressionConverter;
import ng.jiji.analytics.impressions.ListingImpressionsData;
import ng.jiji.app.api.URL;
import ng.jiji.networking.builder.HttpRequest;
import ng.jiji.networking.builder.IApiHttpService;
import ng.jiji.networking.requests.JSONResponse;
import ng.jiji.utils.interfaces.Status;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the impressions of each listing in the impressions database (so they outlive the
 * process) and sends them to the server in batches. All database and network work runs on one
 * background thread, in the order it was asked for.
 */
@Singleton
public class ImpressionsStorage implements IImpressionsStorage {

    /** Without force, sending waits for this many listings... */
    static final int MIN_LISTINGS_TO_SEND = 5;
    /** ...or for the oldest unsent change to be this old. */
    static final long MAX_UNSENT_AGE_MS = 5 * 60 * 1000L;

    private final ImpressionsDB db;
    private final IApiHttpService apiService;
    private final IEventsLogger eventsLogger;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Inject
    public ImpressionsStorage(Context context, IApiHttpService apiService, IEventsLogger eventsLogger) {
        // The application context is used so this singleton keeps no Activity alive.
        this.db = new ImpressionsDB(context.getApplicationContext());
        this.apiService = apiService;
        this.eventsLogger = eventsLogger;
    }

    @Override
    public void addImpression(IImpressionItem impression, IListingParams listingParams) {
        executor.execute(() -> {
            String key = listingParams.getUniqueKey();
            try {
                ListingImpressionsData data;
                String stored = db.loadImpressions(key);
                // A listing seen before is read back and extended; otherwise a new one starts from
                // the listing parameters.
                if (stored != null) {
                    data = ImpressionConverter.listingFromDB(new JSONObject(stored));
                } else {
                    data = new ListingImpressionsData(listingParams);
                }
                data.addImpression(impression);
                db.saveImpressions(key, ImpressionConverter.toDB(data).toString(), System.currentTimeMillis());
            } catch (JSONException e) {
                // On a JSON error the error is reported as NonFatal and this impression is not
                // saved.
                eventsLogger.log(new Event.NonFatal(e));
            }
        });
    }

    @Override
    public void sendImpressions(Context context, boolean force) {
        executor.execute(() -> send(force));
    }

    private void send(boolean force) {
        // Element 0 is the number of stored listings and element 1 the oldest stored time, in the
        // same milliseconds as now.
        long[] countAndOldest = db.impressionsCountAndOldest();
        if (countAndOldest[0] == 0) {
            return;
        }
        long now = System.currentTimeMillis();
        // Example: 3 listings whose oldest is 2 minutes old wait; a fifth listing, an age of 5
        // minutes or force sends them.
        if (!force && countAndOldest[0] < MIN_LISTINGS_TO_SEND && now - countAndOldest[1] < MAX_UNSENT_AGE_MS) {
            return;
        }
        // now is taken before the rows are read, and deleteImpressions later gets it as the
        // cut-off.
        Map<String, String> stored = db.loadAllImpressions();
        JSONArray listings = new JSONArray();
        try {
            for (String data : stored.values()) {
                listings.put(ImpressionConverter.toNetwork(ImpressionConverter.listingFromDB(new JSONObject(data))));
            }
            JSONObject body = new JSONObject().put("listings", listings);
            JSONResponse response = HttpRequest.post(URL.LOG_IMPRESSIONS(), body).execute(apiService);
            // Any other status keeps every row for the next send.
            if (response.status == Status.S_OK) {
                // Listings changed while sending keep their row and go with the next batch.
                for (String key : stored.keySet()) {
                    db.deleteImpressions(key, now);
                }
            }
        } catch (JSONException e) {
            // No row is deleted on a JSON error, so all of them stay for the next send.
            eventsLogger.log(new Event.NonFatal(e));
        }
    }
}
