package ng.jiji.app.pages.base.adapter.sponsored_ads

import android.widget.ImageView
import com.google.android.gms.ads.formats.NativeAd
import ng.jiji.app.utils.loadImage

/**
 * Shows an image of a native ad: the drawable the ad came with, else the image at its URI. With
 * [crop] (the source's crop_image setting) the image fills the view, else it fits inside it.
 */
fun ImageView.setAdMobImage(image: NativeAd.Image?, crop: Boolean) {
    scaleType = if (crop) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
    val drawable = image?.drawable
    if (drawable != null) {
        setImageDrawable(drawable)
    } else {
        loadImage(image?.uri?.toString(), scaleType)
    }
}
