/*
 * Wraps one injected Gson instance with inline helpers that convert objects to and from JSON text,
 * using the reified type argument as the target type. The parse helpers catch JsonParseException,
 * log it through Timber and return null, so callers only have to handle null. Any other exception
 * still propagates to the caller.
 */
package ng.jiji.app.provider

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class GsonProvider @Inject constructor(
    val gson: Gson
) {

    /**
     * A null object gives null rather than the JSON text for null; T's class, not the object's
     * runtime class, drives serialization.
     */
    inline fun <reified T : Any> toJson(obj: T?): String? = obj?.let {
        gson.toJson(obj, T::class.java)
    }

    /**
     * A null string short-circuits to null without calling Gson.
     */
    inline fun <reified T> fromJson(json: String?): T? = json?.let {
        try {
            gson.fromJson(json, T::class.java)
        }
        catch (e: JsonParseException) {
            Timber.e(e)
            null
        }
    }

    inline fun <reified T : Any> objToJson(obj: T): String = gson.toJson(obj, T::class.java)

    inline fun <reified T> listFromJson(json: String?): List<T>? =
        try {
            // The anonymous TypeToken subclass keeps the List element type, which a plain class
            // literal would erase.
            val type = object : TypeToken<List<T>>() {}.type
            gson.fromJson(json, type)
        }
        catch (e: JsonParseException) {
            Timber.e(e)
            null
        }

    /**
     * Keys are always String; only the value type comes from the type argument.
     */
    inline fun <reified MapValue> mapFromJson(json: String?): Map<String, MapValue>? =
        try {
            val type = object : TypeToken<Map<String, MapValue>>() {}.type
            gson.fromJson(json, type)
        }
        catch (e: JsonParseException) {
            Timber.e(e)
            null
        }

}
