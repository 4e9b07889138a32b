/*
 * Converts dp to pixels with the system display density and formats prices with US digit grouping.
 * When a currency symbol is given, it goes in front, followed by a space.
 */
package ng.jiji.utils.ext

import android.content.res.Resources
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Read from the system resources on each access, so the conversions need no Context.
 */
private val density: Float
    get() = Resources.getSystem().displayMetrics.density

/** dp to pixels, rounded. */
fun Int.dpToPx(): Int = (this * density).roundToInt()

fun Float.dpToPx(): Float = this * density

@JvmName("dpToPxOf")
fun dpToPx(dp: Int): Int = dp.dpToPx()

@JvmName("dpToPxOfFloat")
fun dpToPx(dp: Float): Float = dp.dpToPx()

/** "₦ 1,500,000": the amount with grouped thousands, after the currency symbol when given. */
fun Number.formatPrice(currencySymbol: String = ""): String =
    withSymbol(DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.US)).format(toLong()), currencySymbol)

/** An amount in cents as "₦ 1,500" or, with cents, "₦ 1,500.50". */
fun formatPrice(cents: Long, currencySymbol: String = ""): String {
    // Whole amounts drop the decimals: 150000 cents gives "1,500", and 150050 gives "1,500.50".
    val pattern = if (cents % 100 == 0L) "#,##0" else "#,##0.00"
    return withSymbol(DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US)).format(cents / 100.0), currencySymbol)
}

private fun withSymbol(amount: String, currencySymbol: String): String =
    if (currencySymbol.isEmpty()) amount else "$currencySymbol $amount"
