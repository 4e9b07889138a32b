package ng.jiji.app.pages.base.adapter.sponsored_ads

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import ng.jiji.app.R
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ctx

/**
 * An Audience Network native ad as a list cell: icon, advertiser, "Sponsored", body, media and
 * call to action. The media views are made when an ad is shown, and the ad is registered for
 * clicks on the cell (and released when the holder shows another item).
 */
open class FacebookAdViewHolder(
    view: View,
    private val listener: SponsoredAdCellListener,
) : ItemViewHolder<SponsoredAdItem.FacebookAdItem>(view) {

    private val lContainer: View = view.findViewById(R.id.lContainer)
    private val flIcon: FrameLayout = view.findViewById(R.id.flIcon)
    private val flMedia: FrameLayout = view.findViewById(R.id.flMedia)
    private val tvTitle: TextView = view.findViewById(R.id.tvTitle)
    private val tvSponsored: TextView = view.findViewById(R.id.tvSponsored)
    private val tvDescription: TextView = view.findViewById(R.id.tvDescription)
    private val bAction: Button = view.findViewById(R.id.bAction)
    private var registeredAd: NativeAd? = null

    override fun onBind(item: SponsoredAdItem.FacebookAdItem) {
        // Reported for an empty slot too, so the source prepares its next ad.
        listener.onSponsoredAdWatched(item)

        registeredAd?.unregisterView()
        registeredAd = null
        flIcon.removeAllViews()
        flMedia.removeAllViews()

        val ad = item.ad
        if (ad == null || !ad.isAdLoaded) {
            lContainer.isVisible = false
            return
        }
        lContainer.isVisible = true
        tvTitle.text = ad.advertiserName
        tvSponsored.text = ad.sponsoredTranslation
        tvDescription.text = ad.adBodyText
        tvDescription.isVisible = !ad.adBodyText.isNullOrEmpty()
        bAction.text = ad.adCallToAction
        bAction.isVisible = !ad.adCallToAction.isNullOrEmpty()

        val icon = MediaView(ctx)
        val media = MediaView(ctx)
        flIcon.addView(icon)
        flMedia.addView(media)
        ad.registerViewForInteraction(lContainer, media, icon, listOf(tvTitle, bAction))
        registeredAd = ad
    }
}
