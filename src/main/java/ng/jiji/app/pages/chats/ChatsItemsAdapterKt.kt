/*
 * Date helpers for chat rows: timestamp parsing, pattern formatting and a same-day check.
 */
@file:JvmName("ChatsItemsAdapterKt")

package ng.jiji.app.pages.chats

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Builds a new US-locale formatter per call; any parse failure returns null rather than throwing.
 */
fun String.parseGMT(): Date? {
    val format = SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.US)
    format.timeZone = TimeZone.getTimeZone("UTC")
    return try {
        format.parse(this)
    } catch (ex: Exception) {
        null
    }
}

fun Date?.format(pattern: String): String =
    this?.let { SimpleDateFormat(pattern, Locale.US).format(it) }.orEmpty()

fun Calendar.isToday(): Boolean {
    val today = Calendar.getInstance()
    // Comparing the year too keeps the same day of another year from counting as today.
    return today[Calendar.DAY_OF_YEAR] == this[Calendar.DAY_OF_YEAR] &&
            today[Calendar.YEAR] == this[Calendar.YEAR]
}
