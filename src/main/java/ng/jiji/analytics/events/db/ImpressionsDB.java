package ng.jiji.analytics.events.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Local store of analytics data waiting to be sent: listing impressions (one row per listing, its
 * data as JSON), logged events and screen views.
 */
public class ImpressionsDB extends SQLiteOpenHelper {

    private static final String DB_NAME = "impressions.db";
    private static final int DB_VERSION = 1;

    static final String TABLE_IMPRESSIONS = "impressions";
    static final String TABLE_EVENTS = "events";
    static final String TABLE_SCREEN_VIEWS = "screen_views";

    public ImpressionsDB(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_IMPRESSIONS + " ("
                + "listing_key TEXT PRIMARY KEY, "
                + "data TEXT NOT NULL, "
                + "updated INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE " + TABLE_EVENTS + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "name TEXT NOT NULL, "
                + "params TEXT, "
                + "time INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE " + TABLE_SCREEN_VIEWS + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "screen TEXT NOT NULL, "
                + "params TEXT, "
                + "time INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Unsent analytics are not worth migrating: start over with empty tables.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_IMPRESSIONS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_EVENTS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SCREEN_VIEWS);
        onCreate(db);
    }

    public void clearImpressions() {
        getWritableDatabase().delete(TABLE_IMPRESSIONS, null, null);
    }

    public void deleteAllEvents() {
        getWritableDatabase().delete(TABLE_EVENTS, null, null);
    }

    public void deleteScreenViews() {
        getWritableDatabase().delete(TABLE_SCREEN_VIEWS, null, null);
    }

    /** Stores (or replaces) the impressions of one listing; updated is the time in milliseconds. */
    public void saveImpressions(String listingKey, String data, long updated) {
        ContentValues values = new ContentValues();
        values.put("listing_key", listingKey);
        values.put("data", data);
        values.put("updated", updated);
        getWritableDatabase().insertWithOnConflict(TABLE_IMPRESSIONS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The stored impressions of one listing, or null. */
    public String loadImpressions(String listingKey) {
        try (Cursor c = getReadableDatabase().query(TABLE_IMPRESSIONS, new String[]{"data"},
                "listing_key = ?", new String[]{listingKey}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** Every stored listing: its key and its data, oldest first. */
    public Map<String, String> loadAllImpressions() {
        Map<String, String> result = new LinkedHashMap<>();
        try (Cursor c = getReadableDatabase().query(TABLE_IMPRESSIONS, new String[]{"listing_key", "data"},
                null, null, null, null, "updated")) {
            while (c.moveToNext()) {
                result.put(c.getString(0), c.getString(1));
            }
        }
        return result;
    }

    /** How many listings are stored and the time (ms) of the oldest change, 0 when none. */
    public long[] impressionsCountAndOldest() {
        try (Cursor c = getReadableDatabase().rawQuery(
                "SELECT COUNT(*), MIN(updated) FROM " + TABLE_IMPRESSIONS, null)) {
            c.moveToFirst();
            return new long[]{c.getLong(0), c.isNull(1) ? 0 : c.getLong(1)};
        }
    }

    /** Deletes a sent listing unless it changed after updatedBefore (ms). */
    public void deleteImpressions(String listingKey, long updatedBefore) {
        getWritableDatabase().delete(TABLE_IMPRESSIONS, "listing_key = ? AND updated <= ?",
                new String[]{listingKey, String.valueOf(updatedBefore)});
    }

    public void addEvent(String name, JSONObject params, long time) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("params", params == null ? null : params.toString());
        values.put("time", time);
        getWritableDatabase().insert(TABLE_EVENTS, null, values);
    }

    public long eventsCount() {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + TABLE_EVENTS, null)) {
            return c.moveToFirst() ? c.getLong(0) : 0;
        }
    }

    /**
     * Up to limit stored events, oldest first, each as {"id", "name", "params", "time"}.
     */
    public JSONArray loadEvents(int limit) {
        JSONArray result = new JSONArray();
        try (Cursor c = getReadableDatabase().query(TABLE_EVENTS, new String[]{"id", "name", "params", "time"},
                null, null, null, null, "id", String.valueOf(limit))) {
            while (c.moveToNext()) {
                JSONObject event = new JSONObject()
                        .put("id", c.getLong(0))
                        .put("name", c.getString(1))
                        .put("time", c.getLong(3));
                if (!c.isNull(2)) {
                    event.put("params", new JSONObject(c.getString(2)));
                }
                result.put(event);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /** Deletes the events with the given ids (the sent ones). */
    public void deleteEvents(List<String> ids) {
        getWritableDatabase().delete(TABLE_EVENTS, "id IN (" + TextUtils.join(",", Collections.nCopies(ids.size(), "?")) + ")",
                ids.toArray(new String[0]));
    }
}
