package ng.jiji.utils.ext

import android.text.Editable
import android.text.Spanned
import androidx.core.text.HtmlCompat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

@JvmName("fromHtmlOf")
fun fromHtml(html: String): Spanned = html.fromHtml()

/** The first character in upper case, the rest as it is. */
fun String.capitalizeString(): String =
    replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

/** Only the digits, e.g. "₦ 1,500" gives "1500". */
fun String.onlyDigits(): String = filter { it in '0'..'9' }

/** An auction lot id: digits only, optionally after a "#". */
fun String.isLotId(): Boolean {
    val id = trim().removePrefix("#")
    return id.isNotEmpty() && id.all { it in '0'..'9' }
}

/** The edited text without its spans (composing marks, styles). */
fun Editable.getTextValue(): CharSequence = toString()

/** The date this text holds in pattern, or null when it doesn't match. */
fun String.toDate(pattern: String): Date? = try {
    SimpleDateFormat(pattern, Locale.US).parse(this)
} catch (e: ParseException) {
    null
}

fun Date.formatDate(pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(this)
