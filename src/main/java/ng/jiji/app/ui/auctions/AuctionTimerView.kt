package ng.jiji.app.ui.auctions

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import ng.jiji.app.JijiApp

/**
 * The countdown of a lot: to its start while it waits, to its end while it is active. When the
 * countdown reaches zero the listener is told once, with the status the lot had.
 */
class AuctionTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs), IAuctionStatusObserver {

    private val handler = Handler(Looper.getMainLooper())
    private var ticker: Runnable? = null

    fun startTimer(start: Long, end: Long, status: String, guid: String, listener: OnTimerFinished) {
        stopTimer()
        // A finished lot (or any other status) has nothing to count down to.
        val target = when (status) {
            AuctionTabs.WAITING -> start
            AuctionTabs.ACTIVE -> end
            else -> {
                text = null
                return
            }
        }
        val tick = object : Runnable {
            override fun run() {
                val left = target - currentServerSeconds(context)
                if (left <= 0) {
                    text = formatCountdown(0)
                    ticker = null
                    listener.onTimerFinished(guid, status)
                } else {
                    text = formatCountdown(left)
                    handler.postDelayed(this, 1000L)
                }
            }
        }
        ticker = tick
        tick.run()
    }

    fun stopTimer() {
        ticker?.let { handler.removeCallbacks(it) }
        ticker = null
    }

    override fun onDetachedFromWindow() {
        stopTimer()
        super.onDetachedFromWindow()
    }
}

/**
 * The server's clock in seconds (the lots' times are the server's); the device's clock when the
 * app has not learnt the server's yet.
 */
internal fun currentServerSeconds(context: Context): Long {
    val millis = (context.applicationContext as? JijiApp)?.timeProvider?.currentServerTime
        ?: System.currentTimeMillis()
    return millis / 1000L
}

/**
 * 3725 s gives "01:02:05"; a day or more is shown first, 90061 s gives "1d 01:01:01".
 */
internal fun formatCountdown(seconds: Long): String {
    val days = seconds / 86400
    val time = "%02d:%02d:%02d".format((seconds % 86400) / 3600, (seconds % 3600) / 60, seconds % 60)
    return if (days > 0) "${days}d $time" else time
}
