package ng.jiji.app.config;

import android.content.Context;
import android.content.SharedPreferences;

import ng.jiji.app.JijiApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A named SharedPreferences file with typed readers; JSON values are stored as their text.
 */
public abstract class BasePrefs {

    protected final SharedPreferences prefs;

    protected BasePrefs(String name) {
        this(JijiApp.app().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    protected BasePrefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    protected SharedPreferences.Editor edit() {
        return prefs.edit();
    }

    /**
     * Removes every value of the file.
     */
    public void clear() {
        edit().clear().apply();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    protected int getInt(String key, int defValue) {
        try {
            return prefs.getInt(key, defValue);
        } catch (ClassCastException e) {
            return parse(key, defValue);
        }
    }

    private int parse(String key, int defValue) {
        try {
            return Integer.parseInt(prefs.getString(key, null));
        } catch (Exception e) {
            return defValue;
        }
    }

    protected long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    /**
     * Also reads "true"/"1" stored as text, as the server config stores every value as a string.
     */
    protected boolean getBoolean(String key, boolean defValue) {
        try {
            return prefs.getBoolean(key, defValue);
        } catch (ClassCastException e) {
            String value = prefs.getString(key, null);
            return value == null ? defValue : ("true".equalsIgnoreCase(value) || "1".equals(value));
        }
    }

    /**
     * Null when absent or not a JSON array.
     */
    protected JSONArray getJSONArray(String key) {
        String value = prefs.getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            return new JSONArray(value);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Null when absent or not a JSON object.
     */
    protected JSONObject getJSONObject(String key) {
        String value = prefs.getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            return new JSONObject(value);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Enums are stored by ordinal; an unknown ordinal gives defValue.
     */
    protected <E extends Enum<E>> E getEnum(String key, E[] values, E defValue) {
        int ordinal = prefs.getInt(key, -1);
        return ordinal >= 0 && ordinal < values.length ? values[ordinal] : defValue;
    }

    protected <E extends Enum<E>> void setEnum(String key, E value) {
        edit().putInt(key, value.ordinal()).apply();
    }
}
