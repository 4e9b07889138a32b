package ng.jiji.app.utils

import android.widget.ImageView
import ng.jiji.imageloader.ImageLoader
import ng.jiji.imageloader.utils.ImageLoadConfig

/**
 * Loads url into this view through the app's ImageLoader.
 */
@JvmOverloads
fun ImageView.loadImage(url: String?, config: ImageLoadConfig = ImageLoadConfig.defaultConfig()) {
    ImageLoader.getInstance(context).load(this, url, config)
}

fun ImageView.loadImage(url: String?, scaleType: ImageView.ScaleType) {
    loadImage(url, ImageLoadConfig.defaultConfig().scale(scaleType))
}

/**
 * Like loadImage, but a missing or failed image leaves the view empty instead of showing the
 * placeholder (unless the given config names one).
 */
fun ImageView.loadImageWithoutError(url: String?, config: ImageLoadConfig?) {
    loadImage(url, config ?: ImageLoadConfig.noPlaceholder())
}
