/*
 * Records and reads the user's viewed ads and search texts in a history database, and forwards
 * search-suggestion requests to the app's API. Instance methods go through the base class's read
 * and write wrappers. Static helpers either build a new UserHistory for each call or open a
 * HistoryDB directly and close it in a finally block. The adViewed overloads, getLastSearches and
 * getLastViews print or log failures instead of throwing. getLatestUserSearches and removeSearch
 * pass their exceptions on.
 */
package ng.jiji.app.storage;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ng.jiji.analytics.events.Event;
import ng.jiji.app.JijiApp;
import ng.jiji.app.storage.dbs.HistoryDB;
import ng.jiji.app.views.autocomplete.IAutoCompleteRepository;
import ng.jiji.bl_entities.ad.Ad;
import ng.jiji.bl_entities.ad.AdItem;
import ng.jiji.db.BaseDBOperable;

import org.json.JSONObject;

public final class UserHistory extends BaseDBOperable<HistoryDB> implements IAutoCompleteRepository {

    @Inject
    public UserHistory() {
        super(new HistoryDB());
    }

    @Override
    public JSONObject getSearchSuggestions(String query, Map<String, String> params) {
        // Suggestions come from the network API, not the local database; only the response's data
        // object is returned.
        return JijiApp.app().getApi().getSearchSuggestions(query, params).data;
    }

    public static void adViewed(AdItem ad) {
        try {
            // Each call builds a new UserHistory and so a new HistoryDB. A failed write is only
            // printed.
            new UserHistory().performWriteOperation(db -> db.adViewed(ad));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    public static void adViewed(Ad ad) {
        try {
            new UserHistory().performWriteOperation(db -> db.adViewed(ad));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void adViewed(long adId, String adUrl) {
        try {
            new UserHistory().performWriteOperation(db -> db.adViewed(adId, adUrl));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<String> getLatestUserSearches(int count) throws Exception {
        return performReadOperation(db -> db.lastSearches(count));
    }

    /**
     * Returns an immutable empty list when the read fails.
     */
    public static List<String> getLastSearches(int count) {
        try {
            return new UserHistory().getLatestUserSearches(count);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return Collections.emptyList();
    }

    public static void addSearchText(String search) {
        // Opens the database directly, bypassing the base class wrapper. The finally block closes
        // it even if addSearch throws, and that exception still reaches the caller.
        HistoryDB db = null;
        try {
            db = new HistoryDB();

            db.addSearch(search);
        }
        finally {
            if (db != null) {
                try {
                    db.close();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void clearSearchAndViewHistory() {
        HistoryDB db = null;
        try {
            db = new HistoryDB();

            // Searches are cleared before views; if clearSearches throws, views stay and the
            // database is still closed.
            db.clearSearches();
            db.clearViews();
        }
        finally {
            if (db != null) {
                try {
                    db.close();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void clearSearchHistory() {
        HistoryDB db = null;
        try {
            db = new HistoryDB();

            db.clearSearches();
        }
        finally {
            if (db != null) {
                try {
                    db.close();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void clearViewHistory() {
        HistoryDB db = null;
        try {
            db = new HistoryDB();

            db.clearViews();
        }
        finally {
            if (db != null) {
                try {
                    db.close();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public List<AdItem> getLastViews(int limit, int skip) {
        try {
            // Failures are logged as non-fatal events and return a new empty list.
            return performReadOperation(db -> db.views(limit, skip));
        } catch (Exception exception) {
            JijiApp.app().getEventsManager().log(new Event.NonFatal(exception));
            return new ArrayList<>();
        }
    }

    public static List<AdItem> getLastViews(Context context, int count) {
        // The context argument is not used; a skip of 0 starts at the first row the database
        // returns.
        return new UserHistory().getLastViews(count, 0);
    }

    @Override
    public void removeSearch(String search) throws Exception {
        performWriteOperation(db -> db.removeSearch(search));
    }
}
