/*
 * Collects the options for loading an image into an ImageView: scale types for the image and the
 * placeholder, the placeholder drawable, cross-fade, a result callback, and whether to show the
 * placeholder while loading. The setter methods change this instance and return it, so calls can
 * be chained. The companion functions build a new preset instance from such chains each time, so
 * callers can change one without affecting others.
 */
package ng.jiji.imageloader.utils

import android.widget.ImageView.ScaleType
import ng.jiji.imageloader.R

class ImageLoadConfig {
    var showPlaceholderWhileLoading = false
    var imageScaleType: ScaleType = ScaleType.CENTER_CROP
    var placeholderScaleType = ScaleType.CENTER_INSIDE
    var placeholder: Int = R.drawable.default_no
    var onResult: ((Boolean) -> Unit)? = null
    var crossFade: Boolean = true

    fun scale(scaleType: ScaleType): ImageLoadConfig {
        imageScaleType = scaleType
        return this
    }

    /**
     * Leaves showPlaceholderWhileLoading unchanged, so it stays false unless the three-argument
     * overload sets it.
     */
    fun placeholder(placeholder: Int, placeholderScaleType: ScaleType): ImageLoadConfig {
        this.placeholder = placeholder
        this.placeholderScaleType = placeholderScaleType
        return this
    }

    fun placeholder(placeholder: Int, placeholderScaleType: ScaleType, showWhileLoading: Boolean): ImageLoadConfig {
        this.placeholder = placeholder
        this.placeholderScaleType = placeholderScaleType
        showPlaceholderWhileLoading = showWhileLoading
        return this
    }

    fun crossFade(crossFade: Boolean): ImageLoadConfig {
        this.crossFade = crossFade
        return this
    }

    fun listener(onResult: ((Boolean) -> Unit)?): ImageLoadConfig {
        this.onResult = onResult
        return this
    }

    companion object {
        @JvmStatic
        fun defaultConfig(): ImageLoadConfig {
            return ImageLoadConfig()
                .placeholder(R.drawable.default_no, ScaleType.CENTER_INSIDE)
                .scale(ScaleType.CENTER_CROP)
        }

        @JvmStatic
        fun defaultWhite(): ImageLoadConfig {
            return ImageLoadConfig()
                .placeholder(R.drawable.default_no_w, ScaleType.CENTER_INSIDE)
                .scale(ScaleType.CENTER_CROP)
        }

        /**
         * Also crops the placeholder. JvmOverloads gives Java callers a no-argument version that
         * uses R.drawable.profile.
         */
        @JvmStatic
        @JvmOverloads
        fun avatar(drawableRes: Int = R.drawable.profile): ImageLoadConfig {
            return ImageLoadConfig()
                .placeholder(drawableRes, ScaleType.CENTER_CROP)
                .scale(ScaleType.CENTER_CROP)
        }

        /**
         * Keeps the default CENTER_CROP image scale and sets the placeholder to 0.
         */
        @JvmStatic
        fun noPlaceholder(): ImageLoadConfig {
            return ImageLoadConfig()
                .placeholder(0, ScaleType.CENTER_INSIDE)
        }

        /**
         * Call order does not matter here, because scale and placeholder set different fields.
         */
        @JvmStatic
        fun fitXY(): ImageLoadConfig {
            return ImageLoadConfig()
                .scale(ScaleType.FIT_XY)
                .placeholder(0, ScaleType.CENTER_CROP)
        }

        @JvmStatic
        fun centerInside(): ImageLoadConfig {
            return ImageLoadConfig()
                .scale(ScaleType.CENTER_INSIDE)
                .placeholder(0, ScaleType.CENTER_CROP)
        }

        /**
         * Uses MATRIX for both the image and the given placeholder.
         */
        @JvmStatic
        fun matrix(placeholder: Int): ImageLoadConfig {
            return ImageLoadConfig()
                .placeholder(placeholder, ScaleType.MATRIX)
                .scale(ScaleType.MATRIX)
        }
    }
}
