package ng.jiji.app.utils

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import ng.jiji.imageloader.ImageLoader
import ng.jiji.utils.images.FileCache
import java.util.concurrent.Executors

private val preloadExecutor = Executors.newSingleThreadExecutor()
private val mainHandler = Handler(Looper.getMainLooper())

/**
 * Loads the image at url (through the image file cache) off the main thread, decoded for a side of
 * sizePx, and hands it to onLoaded on the main thread: the drawable (null when it can't be had)
 * and the url.
 */
fun Context.preloadDrawable(
    url: String,
    sizePx: Int = (24 * resources.displayMetrics.density).toInt(),
    onLoaded: (drawable: Drawable?, url: String) -> Unit
) {
    val appContext = applicationContext
    preloadExecutor.execute {
        val bitmap = ImageLoader.getBitmapFromFileOrUrl(url, FileCache(appContext), sizePx)
        val drawable = bitmap?.let { BitmapDrawable(appContext.resources, it) }
        mainHandler.post { onLoaded(drawable, url) }
    }
}
