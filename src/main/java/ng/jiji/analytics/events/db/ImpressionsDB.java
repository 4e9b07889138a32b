package ng.jiji.analytics.events.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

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
}
