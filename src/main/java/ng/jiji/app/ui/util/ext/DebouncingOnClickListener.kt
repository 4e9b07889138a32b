package ng.jiji.app.ui.util.ext

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on only when at least [intervalMillis] have passed since the last one passed on,
 * so a double tap does not run the action twice.
 */
class DebouncingOnClickListener(
    private val intervalMillis: Long,
    private val doClick: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == 0L || now - lastClickTime >= intervalMillis) {
            lastClickTime = now
            doClick(v)
        }
    }
}
