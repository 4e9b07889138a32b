package ng.jiji.app.ui.util

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.Spanned
import java.util.ArrayDeque

/**
 * Builds styled text piece by piece: a span pushed with [pushSpan] covers everything appended
 * until the matching [popSpan].
 */
class Truss {

    private val builder = SpannableStringBuilder()
    private val spans = ArrayDeque<Pair<Int, Any>>()

    fun append(text: CharSequence): Truss {
        builder.append(text)
        return this
    }

    fun append(number: Int): Truss {
        builder.append(number.toString())
        return this
    }

    fun appendSpace(): Truss = append(" ")

    fun appendBullet(): Truss = append("\u2022")

    fun pushSpan(span: Any): Truss {
        spans.push(builder.length to span)
        return this
    }

    fun popSpan(): Truss {
        val (start, span) = spans.pop()
        builder.setSpan(span, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /**
     * The text so far, with the spans still open closed at its end.
     */
    fun build(): CharSequence {
        while (spans.isNotEmpty()) {
            popSpan()
        }
        return SpannedString(builder)
    }
}
