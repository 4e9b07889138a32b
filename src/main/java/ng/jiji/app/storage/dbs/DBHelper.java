/*
 * Opens jiji.db at version 1 on the application context and defines no tables of its own, so
 * onCreate and onUpgrade do nothing. clear() finds the tables at run time by listing
 * sqlite_master, then deletes their rows inside one transaction, so a failure part way leaves
 * every table as it was.
 */
package ng.jiji.app.storage.dbs;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import ng.jiji.app.JijiApp;
import ng.jiji.db.BaseDB;

/**
 * The app's general database of the signed-in user's data; clear() empties every table in it,
 * as signing out does.
 */
public class DBHelper extends BaseDB {

    private static final String DB_NAME = "jiji.db";
    private static final int DB_VERSION = 1;

    public DBHelper() {
        super(JijiApp.app(), DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void clear() {
        SQLiteDatabase db = getWritableDatabase();
        List<String> tables = new ArrayList<>();
        // Names are collected and the cursor closed before any delete runs.
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name NOT LIKE ?",
                new String[]{"table", "sqlite\\_%"})) {
            while (c.moveToNext()) {
                tables.add(c.getString(0));
            }
        }
        db.beginTransaction();
        try {
            for (String table : tables) {
                // android_metadata holds the database locale for Android and is left alone.
                if (!"android_metadata".equals(table)) {
                    // The name is quoted with inner quotes doubled, so any table name forms a
                    // valid identifier.
                    db.delete("\"" + table.replace("\"", "\"\"") + "\"", null, null);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
