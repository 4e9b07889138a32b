package ng.jiji.app.pages.base.adapter.sponsored_ads

import com.facebook.ads.NativeAd
import ng.jiji.app.R
import ng.jiji.app.monetize.AdsSource
import ng.jiji.app.ui.base.adapter.Item

/**
 * A sponsored ad cell placed at [listingPosition] among a listing's adverts. [style] is the
 * listing's display style; "gallery" shows the ad as a grid cell. [ad] is null while the slot has
 * no loaded ad.
 */
sealed class SponsoredAdItem : Item {
    abstract val adSource: AdsSource
    abstract val listingPosition: Int
    abstract val style: String

    override fun idSameAs(other: Item): Boolean =
        other is SponsoredAdItem && other.javaClass == javaClass && other.listingPosition == listingPosition

    override fun contentSameAs(other: Item): Boolean = other == this

    data class AdMobItem(
        override val adSource: AdsSource,
        override val listingPosition: Int,
        override val style: String,
        val ad: com.google.android.gms.ads.nativead.NativeAd?,
        val displayVideo: Boolean,
    ) : SponsoredAdItem() {
        override val type: Int = R.layout.item_admob_ad
    }

    data class FacebookAdItem(
        override val adSource: AdsSource,
        override val listingPosition: Int,
        override val style: String,
        val ad: NativeAd?,
    ) : SponsoredAdItem() {
        override val type: Int = if (style == "gallery") R.layout.item_facebook_ad_grid else R.layout.item_facebook_ad
    }

    data class AdMobWebItem(
        override val adSource: AdsSource,
        override val listingPosition: Int,
        override val style: String,
        val contentUrl: String?,
    ) : SponsoredAdItem() {
        override val type: Int = R.layout.item_admob_ad_web
    }
}
