@file:JvmName("JSONExt")

package ng.jiji.utils.json

import org.json.JSONObject

/** The value under key as an Int, or null when absent, null or not a number. */
fun JSONObject.intOrNull(key: String): Int? {
    if (!has(key) || isNull(key)) return null
    return when (val value = opt(key)) {
        is Number -> value.toInt()
        else -> value?.toString()?.trim()?.toIntOrNull()
    }
}

/** The value under key as a Long, or null when absent, null or not a number. */
fun JSONObject.longOrNull(key: String): Long? {
    if (!has(key) || isNull(key)) return null
    return when (val value = opt(key)) {
        is Number -> value.toLong()
        else -> value?.toString()?.trim()?.toLongOrNull()
    }
}
