package ng.jiji.app.utils

import org.json.JSONArray
import org.json.JSONObject

/**
 * The objects of this array mapped by transform; entries that are not objects are skipped.
 */
inline fun <T> JSONArray.mapObjects(transform: (JSONObject) -> T): List<T> {
    val result = ArrayList<T>(length())
    for (i in 0 until length()) {
        optJSONObject(i)?.let { result.add(transform(it)) }
    }
    return result
}
