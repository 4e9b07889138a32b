/*
 * Hands the name, cursor factory and schema version to SQLiteOpenHelper; subclasses must write
 * onCreate and onUpgrade, and the name keys BaseDBOperable's shared lock.
 */
package ng.jiji.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Base of the app's SQLite databases.
 */
public abstract class BaseDB extends SQLiteOpenHelper {

    public BaseDB(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
}
