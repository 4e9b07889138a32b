/*
 * Keeps search texts and viewed adverts in history.db, one row per text or advert id. Each write
 * is an insert-or-replace with the current time, so repeating a search or viewing an advert again
 * moves it to the top of the date-ordered reads. The adViewed overloads reduce their input to an
 * id and a JSON string for the last overload. views() turns that JSON back into AdItem objects
 * with the same parser.
 */
package ng.jiji.app.storage.dbs;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import ng.jiji.app.JijiApp;
import ng.jiji.app.managers.Parsers;
import ng.jiji.bl_entities.ad.Ad;
import ng.jiji.bl_entities.ad.AdItem;
import ng.jiji.bl_entities.ad.parsers.IItemStream;
import ng.jiji.db.BaseDB;

/**
 * The user's history on this device: search texts and viewed adverts (each kept once, with the
 * time it was last used, newest first). A viewed advert is stored as the JSON it was shown from.
 */
public class HistoryDB extends BaseDB {

    private static final String DB_NAME = "history.db";
    private static final int DB_VERSION = 1;

    public HistoryDB() {
        super(JijiApp.app(), DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE searches (text TEXT PRIMARY KEY, date INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE views (ad_id INTEGER PRIMARY KEY, data TEXT, date INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops both tables, erasing the history.
        db.execSQL("DROP TABLE IF EXISTS searches");
        db.execSQL("DROP TABLE IF EXISTS views");
        onCreate(db);
    }

    public void addSearch(String search) {
        // Blank or null input is ignored, and trimming makes " car " and "car" the same row.
        if (search == null || search.trim().isEmpty()) return;
        ContentValues values = new ContentValues();
        values.put("text", search.trim());
        values.put("date", System.currentTimeMillis());
        getWritableDatabase().insertWithOnConflict("searches", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void removeSearch(String search) {
        // Matches the exact text. Stored texts are always trimmed, so an argument with spaces
        // around it finds no row.
        getWritableDatabase().delete("searches", "text = ?", new String[]{search});
    }

    public List<String> lastSearches(int count) {
        List<String> list = new ArrayList<>();
        // A negative count reads all rows, as SQLite treats a negative LIMIT as no limit.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT text FROM searches ORDER BY date DESC LIMIT ?",
                new String[]{String.valueOf(count)})) {
            while (c.moveToNext()) {
                list.add(c.getString(0));
            }
        }
        return list;
    }

    public void clearSearches() {
        getWritableDatabase().delete("searches", null, null);
    }

    public void adViewed(AdItem ad) {
        IItemStream<AdItem> parser = Parsers.forAdItem();
        // The whole advert is written as the parser's JSON, so views() can rebuild it with the
        // same parser.
        adViewed(ad.getId(), parser.jsonify(ad).toString());
    }

    public void adViewed(Ad ad) {
        try {
            // Only id and title are kept, so a later views() parse of this row sees just those two
            // fields.
            adViewed(ad.getId(), new JSONObject().put("id", ad.getId()).put("title", ad.getTitle()).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void adViewed(long adId, String adJson) {
        // Ids of 0 or below are ignored.
        if (adId <= 0) return;
        ContentValues values = new ContentValues();
        values.put("ad_id", adId);
        values.put("data", adJson);
        values.put("date", System.currentTimeMillis());
        getWritableDatabase().insertWithOnConflict("views", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Viewed adverts, newest first; rows whose JSON no longer parses are skipped. */
    public List<AdItem> views(int limit, int skip) {
        List<AdItem> list = new ArrayList<>();
        IItemStream<AdItem> parser = Parsers.forAdItem();
        // Pages through the views, newest first: limit 20 with skip 40 returns the 41st to 60th
        // newest.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT data, date FROM views ORDER BY date DESC LIMIT ? OFFSET ?",
                new String[]{String.valueOf(limit), String.valueOf(skip)})) {
            while (c.moveToNext()) {
                try {
                    AdItem ad = parser.parseItem(new JSONObject(c.getString(0)));
                    if (ad != null) {
                        // The view time replaces the advert's update date, so callers get the time
                        // it was last viewed.
                        ad.setUpdateDate(c.getLong(1));
                        list.add(ad);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    public void clearViews() {
        getWritableDatabase().delete("views", null, null);
    }
}
