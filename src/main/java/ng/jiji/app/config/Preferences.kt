/*
 * Wraps one private SharedPreferences file, named by the subclass, with typed read and write
 * pairs. Every write opens its own editor and finishes with apply(), so the value is visible in
 * memory at once and reaches disk in the background. Lists go through the shared Gson instance
 * into a single string entry.
 */
package ng.jiji.app.config

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Base of the injected preference stores: one SharedPreferences file with store/restore pairs per
 * type. Lists of strings are kept as JSON.
 */
abstract class Preferences(context: Context, name: String) {

    protected val prefs: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    protected val gson = Gson()

    fun storeString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    @JvmOverloads
    fun restoreString(key: String, defValue: String? = null): String? = prefs.getString(key, defValue)

    fun storeBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    @JvmOverloads
    fun restoreBoolean(key: String, defValue: Boolean = false): Boolean = prefs.getBoolean(key, defValue)

    fun storeInteger(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    @JvmOverloads
    fun restoreInteger(key: String, defValue: Int = 0): Int = prefs.getInt(key, defValue)

    fun storeLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    @JvmOverloads
    fun restoreLong(key: String, defValue: Long = 0L): Long = prefs.getLong(key, defValue)

    fun storeStringList(key: String, value: List<String>) = storeString(key, gson.toJson(value))

    /**
     * An absent key gives emptyList(). Otherwise the stored JSON, for example ["a","b"], is parsed
     * back with the TypeToken so Gson knows the element type is String.
     */
    fun restoreStringList(key: String): List<String> =
        restoreString(key)?.let { gson.fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type) }
            ?: emptyList()

    fun remove(key: String) = prefs.edit().remove(key).apply()

    /**
     * Removes every key in this subclass's file, not just the keys one caller wrote.
     */
    fun clear() = prefs.edit().clear().apply()
}
