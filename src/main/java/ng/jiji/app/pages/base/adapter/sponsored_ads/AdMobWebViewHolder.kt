/*
 * Shows a Google Ad Manager banner, built in code, inside the cell's frame. Each bind compares the
 * ad unit and content URL with the pair last handled. Only when they change does it destroy the
 * old banner, empty the frame and load a new one.
 */
package ng.jiji.app.pages.base.adapter.sponsored_ads

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import ng.jiji.app.R
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ctx

/**
 * A banner of the source's ad unit, requested for the page's content URL (the advert's or the
 * listing's link). A rebind of the same unit and URL keeps the banner already loaded.
 */
class AdMobWebViewHolder(view: View) : ItemViewHolder<SponsoredAdItem.AdMobWebItem>(view) {

    private val lBanner: FrameLayout = view.findViewById(R.id.lBanner)
    /**
     * The unit and content URL of the last bind, null until the first one, so the first bind
     * always loads.
     */
    private var loadedFor: Pair<String?, String?>? = null

    override fun onBind(item: SponsoredAdItem.AdMobWebItem) {
        val key = item.adSource.unitId to item.contentUrl
        if (key == loadedFor) return
        loadedFor = key
        // Old banners are destroyed before removal, so they are released and not just detached.
        for (i in 0 until lBanner.childCount) (lBanner.getChildAt(i) as? AdManagerAdView)?.destroy()
        lBanner.removeAllViews()
        val unitId = item.adSource.unitId
        // The key is already recorded, so later binds with the same empty unit leave the frame
        // empty without retrying.
        if (unitId.isNullOrEmpty()) return

        val adView = AdManagerAdView(ctx)
        adView.adUnitId = unitId
        adView.setAdSizes(AdSize.MEDIUM_RECTANGLE, AdSize.BANNER)
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
        lBanner.addView(adView, layoutParams)
        val request = AdManagerAdRequest.Builder()
        item.contentUrl?.takeIf { it.isNotEmpty() }?.let { request.setContentUrl(it) }
        adView.loadAd(request.build())
    }
}
