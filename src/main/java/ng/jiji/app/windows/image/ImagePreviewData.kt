package ng.jiji.app.windows.image

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import ng.jiji.analytics.events.IAdInfo
import ng.jiji.bl_entities.ad.Ad

/**
 * What the image preview shows: the images (a JSON array), an optional video shown first, the
 * image to open at, the advert they belong to and what its call-to-action page offers.
 */
@Parcelize
data class ImagePreviewData(
    val imagesJson: String,
    val video: Ad.Video?,
    val index: Int,
    val adId: Long,
    val adTitle: String?,
    val showCTA: Boolean,
    val whatsUpUrl: String?,
    val adPhone: String?,
    val chatEnabled: Boolean,
    /** Whether the image shown may be saved to the device. */
    val saveEnabled: Boolean,
    val adInfo: @RawValue IAdInfo?,
    val referral: String?,
    val referralPosition: Int?,
) : Parcelable
