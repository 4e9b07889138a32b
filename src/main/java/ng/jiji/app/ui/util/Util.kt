/*
 * URL-decodes a referrer and splits it on & into pairs, storing a bare key as "1" and dropping
 * pieces with several = signs; also adds a negated contains.
 */
package ng.jiji.app.ui.util

import android.net.Uri

fun referrerToParams(referrer: String): Map<String, String> {
    val params = hashMapOf<String, String>()
    referrer.let(Uri::decode).split("&").forEach {
        val split = it.split('=')
        when (split.size) {
            // a key without a value counts as a flag
            1 -> params[split[0]] = "1"
            2 -> params[split[0]] = split[1]
        }
    }
    return params
}

fun <T> Collection<T>.notContains(element: T) = !contains(element)
