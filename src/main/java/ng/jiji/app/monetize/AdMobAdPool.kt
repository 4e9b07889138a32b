/*
 * Loads Google Mobile Ads native ads for the pool's ad source and releases them. loadAd reports
 * through done: the native ad when one loads, or null when the source has no unit id or loading
 * fails. destroyAd releases only ads of the native type.
 */
package ng.jiji.app.monetize

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Google Mobile Ads native ads of the source's ad unit, matched to the page's content URL.
 */
class AdMobAdPool(context: Context, adsSource: AdsSource) : BaseAdPool(context, adsSource) {

    override fun loadAd(done: (Any?) -> Unit) {
        val unitId = adsSource.unitId
        // Without a unit id no request is made, and done gets null at once.
        if (unitId.isNullOrEmpty()) {
            done(null)
            return
        }
        val loader = AdLoader.Builder(context, unitId)
            .forUnifiedNativeAd { ad -> done(NativeAd(ad)) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(errorCode: Int) {
                    done(null)
                }
            })
            .build()
        val request = AdRequest.Builder()
        // A null or empty content URL sends the request without one.
        contentUrl?.takeIf { it.isNotEmpty() }?.let { request.setContentUrl(it) }
        loader.loadAd(request.build())
    }

    override fun destroyAd(ad: Any) {
        (ad as? NativeAd)?.destroy()
    }
}
