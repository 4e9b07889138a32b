/*
 * Binds a sponsored native AdMob ad into a list cell. Each bind first reports the item as watched
 * to the listener. If no ad is loaded the container is hidden; otherwise one of four native ad
 * layouts is inflated into the banner, its asset views are registered, text and images are filled
 * in, and the ad is attached last.
 */
package ng.jiji.app.pages.base.adapter.sponsored_ads

import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import ng.jiji.app.R
import ng.jiji.app.databinding.ItemAdmobAdBinding
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.getColor
import ng.jiji.app.ui.base.adapter.inflateAsChild

class AdMobViewHolder(
	view: View,
	private val listener: SponsoredAdCellListener,
) : ItemViewHolder<SponsoredAdItem.AdMobItem>(view) {

	private val binding = ItemAdmobAdBinding.bind(view)

	override fun onBind(item: SponsoredAdItem.AdMobItem) {

		// Runs on every bind before the null check, so it fires even for a hidden cell and again
		// whenever a recycled holder rebinds.
		listener.onSponsoredAdWatched(item)

		val ad = item.ad
		if (ad == null) {
			binding.lContainer.visibility = View.GONE
		} else {
			binding.lContainer.visibility = View.VISIBLE
			// Clears the previous ad view, since a recycled holder would otherwise stack inflated
			// layouts in the banner.
			binding.lBanner.removeAllViews()
			val isGrid = "gallery" == item.style
			// Example: displayVideo true with style "gallery" gives the video grid layout; any
			// other style, null included, counts as list.
			val layoutResId = when {
				item.displayVideo && isGrid -> R.layout.view_admob_video_grid
				item.displayVideo && !isGrid -> R.layout.view_admob_video_list
				!item.displayVideo && isGrid -> R.layout.view_admob_grid
				else -> R.layout.view_admob_list
			}
			// If the inflated root is not a NativeAdView, the bind stops here with the container
			// visible but empty.
			val adView = binding.lBanner.inflateAsChild(layoutResId) as? NativeAdView ?: return
			binding.lBanner.addView(adView)

			adView.apply {
				iconView = findViewById<ImageView>(R.id.ivIcon)
				imageView = findViewById<ImageView>(R.id.ivImage)
				headlineView = findViewById<TextView>(R.id.tvTitle)
				advertiserView = findViewById<TextView>(R.id.tvSubtitle)
				bodyView = findViewById<TextView>(R.id.tvDescription)
				callToActionView = findViewById<Button>(R.id.bAction)
				mediaView = findViewById<MediaView>(R.id.vMedia)

				// An unparsable color from the ad source falls back to the default background
				val bgColor = item.adSource.bgColor?.let {
					try {
						Color.parseColor(it)
					} catch (e: Exception) {
						null
					}
				}
				setBackgroundColor(bgColor ?: getColor(R.color.green5))

				(headlineView as? TextView)?.text = ad.headline
				(advertiserView as? TextView)?.text = ad.advertiser
				(bodyView as? TextView)?.text = ad.body
				(callToActionView as? TextView)?.text = ad.callToAction

				// In video mode the MediaView carries the content, so the static image is hidden;
				// otherwise the first image is shown, or nothing when the list is empty.
				if (item.displayVideo) {
					imageView?.visibility = View.GONE
				} else {
					imageView?.visibility = View.VISIBLE
					(imageView as? ImageView)?.setAdMobImage(ad.images.getOrNull(0), item.adSource.cropImage)
				}

				(iconView as? ImageView)?.setAdMobImage(ad.icon, false)

				// Assigned after all asset views are set and filled, so the ad is bound to a fully
				// populated view.
				nativeAd = ad
			}
		}
	}

}
