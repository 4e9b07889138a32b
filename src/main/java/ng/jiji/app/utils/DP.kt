package ng.jiji.app.utils

import android.content.Context
import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Density-independent pixels to pixels, by the given context's screen (the system's when null).
 */
object DP {

    @JvmStatic
    fun toPx(context: Context?, dp: Int): Int {
        val metrics = (context?.resources ?: Resources.getSystem()).displayMetrics
        return (dp * metrics.density).roundToInt()
    }
}
