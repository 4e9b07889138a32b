/*
 * Loads Audience Network native ads for BaseAdPool. Each load builds one NativeAd for the source's
 * unitId and hands it to done once it has loaded. done gets null when the placement is null or
 * empty, or when loading fails. destroyAd frees an ad that the pool drops.
 */
package ng.jiji.app.monetize

import android.content.Context
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener

/**
 * Audience Network native ads of the source's placement.
 */
class FacebookAdPool(context: Context, adsSource: AdsSource) : BaseAdPool(context, adsSource) {

    override fun loadAd(done: (Any?) -> Unit) {
        val placementId = adsSource.unitId
        if (placementId.isNullOrEmpty()) {
            done(null)
            return
        }
        val nativeAd = NativeAd(context, placementId)
        nativeAd.setAdListener(object : NativeAdListener {
            override fun onMediaDownloaded(ad: Ad) {}

            // A failed ad is destroyed here because done(null) gives the pool nothing it could
            // destroy later.
            override fun onError(ad: Ad, error: AdError) {
                nativeAd.destroy()
                done(null)
            }

            override fun onAdLoaded(ad: Ad) {
                done(nativeAd)
            }

            override fun onAdClicked(ad: Ad) {}

            override fun onLoggingImpression(ad: Ad) {}
        })
        nativeAd.loadAd()
    }

    override fun destroyAd(ad: Any) {
        (ad as? NativeAd)?.destroy()
    }
}
