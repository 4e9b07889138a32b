package ng.jiji.app.monetize

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * Loaded native ads of one source waiting to be shown. Loads run on the main thread, as the ad
 * SDKs want; onLoaded tells whether a load brought an ad.
 */
abstract class BaseAdPool(
    protected val context: Context,
    val adsSource: AdsSource,
) {

    private val handler = Handler(Looper.getMainLooper())
    private val ready = ArrayDeque<Any>()
    private val shown = mutableListOf<Any>()
    private var loading = 0
    private var generation = 0
    private val waiting = mutableListOf<(Boolean) -> Unit>()

    var contentUrl: String? = null

    /**
     * Starts loading one more ad unless one is loading already; onLoaded then gets that load's
     * result.
     */
    fun load(onLoaded: (Boolean) -> Unit = {}) {
        handler.post {
            if (loading > 0) {
                waiting.add(onLoaded)
                return@post
            }
            loading++
            val started = generation
            loadAd { ad ->
                loading--
                if (ad != null) {
                    if (started == generation) ready.addLast(ad) else destroyAd(ad)
                }
                val loaded = ad != null && started == generation
                val callbacks = listOf(onLoaded) + waiting
                waiting.clear()
                callbacks.forEach { it(loaded) }
            }
        }
    }

    /** The next loaded ad, or null when none is ready. */
    fun poll(): Any? = ready.removeFirstOrNull()?.also { shown.add(it) }

    fun destroy() {
        handler.post {
            generation++
            (ready + shown).forEach { destroyAd(it) }
            ready.clear()
            shown.clear()
        }
    }

    /** Loads one ad and calls done with it, or with null when there is none. */
    protected abstract fun loadAd(done: (Any?) -> Unit)

    protected abstract fun destroyAd(ad: Any)
}
