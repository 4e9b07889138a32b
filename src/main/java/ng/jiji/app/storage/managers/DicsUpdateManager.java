/*
 * Runs one dictionary refresh at a time per manager. updateData starts load() on a single shared
 * background thread. A successful, non-empty result goes to store() inside a database write
 * operation, and only then is the refresh time saved. A subclass supplies load(), which may parse
 * with parseResults and parseItem, and store(). isDataExpired only reports age; updateData does
 * not consult it.
 */
package ng.jiji.app.storage.managers;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import ng.jiji.app.api.Api;
import ng.jiji.app.config.AppPreferences;
import ng.jiji.app.storage.dbs.DicsDB;
import ng.jiji.db.BaseDBOperable;
import ng.jiji.networking.base.NetworkResponse;

/**
 * Refreshes one table of the dictionary database from a {"results": [...]} answer, at most once a
 * day; the time of the last successful refresh is kept in the app preferences under timeKey
 * (removing the key, as signing out does, makes the data expired).
 */
abstract class DicsUpdateManager<T> extends BaseDBOperable<DicsDB> implements IDBUpdateManager {

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms; the L suffix keeps the product in long arithmetic.
     */
    static final long EXPIRE_TIME_MS = 24L * 60 * 60 * 1000;

    /**
     * One thread serves every manager, so refreshes of different tables run one after another.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    protected final Api api;
    private final AppPreferences appPreferences;
    private final String timeKey;
    private final AtomicBoolean updating = new AtomicBoolean(false);

    DicsUpdateManager(Context context, Api api, AppPreferences appPreferences, String timeKey) {
        super(new DicsDB());
        this.api = api;
        this.appPreferences = appPreferences;
        this.timeKey = timeKey;
    }

    @Override
    public boolean isDataExpired() {
        long last = appPreferences.restoreLong(timeKey, 0L);
        // With nothing stored, the last time is 0, so the data counts as expired. Exactly 24 hours
        // after a refresh, it is not yet expired.
        return System.currentTimeMillis() - last > EXPIRE_TIME_MS;
    }

    @Override
    public void updateData() {
        // A call while a refresh is running returns at once instead of queuing a second one.
        if (!updating.compareAndSet(false, true)) {
            return;
        }
        EXECUTOR.execute(() -> {
            try {
                NetworkResponse<List<T>> response = load();
                // On failure or an empty list, the old table and time stay, so the data remains
                // expired and the next call tries again.
                if (response.isSuccess() && response.getResult() != null && !response.getResult().isEmpty()) {
                    List<T> items = response.getResult();
                    performWriteOperation(db -> store(db, items));
                    appPreferences.storeLong(timeKey, System.currentTimeMillis());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Cleared in finally, so an exception does not block later refreshes.
                updating.set(false);
            }
        });
    }

    /** Reads the "results" array of an answer with parseItem. */
    protected List<T> parseResults(String body) throws Exception {
        // A missing "results" key or a non-object element throws, so no partial list is returned.
        JSONArray results = new JSONObject(body).getJSONArray("results");
        List<T> items = new ArrayList<>(results.length());
        for (int i = 0; i < results.length(); i++) {
            items.add(parseItem(results.getJSONObject(i)));
        }
        return items;
    }

    protected abstract NetworkResponse<List<T>> load();

    protected abstract T parseItem(JSONObject json) throws Exception;

    protected abstract void store(DicsDB db, List<T> items);
}
