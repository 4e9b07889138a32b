/*
 * Holds one listing's full data and implements IAdInfo, so analytics code can read its id, GUID,
 * price amount and Facebook-event flag from it. The GUID and price amount are derived from other
 * fields: the GUID from the guid field or the share link, the price amount lazily from the legacy
 * price string. Small helpers answer questions about contact buttons, real images and delivery
 * info. A formatted HTML description is rebuilt on every read. Nested types describe video, image,
 * price, label and paid-info payloads.
 */
package ng.jiji.bl_entities.ad

import android.os.Parcelable
import android.util.Pair
import com.google.gson.annotations.SerializedName
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.parcelize.Parcelize
import ng.jiji.analytics.events.IAdInfo
import ng.jiji.analytics.events.TrackingParams
import ng.jiji.app.api.model.response.AdFeatureGroup
import ng.jiji.bl_entities.ad.attributes.AdAttribute
import ng.jiji.bl_entities.ad.badge.Badge
import ng.jiji.bl_entities.ad.contact_buttons.AdButton
import ng.jiji.bl_entities.ad.contact_buttons.AdButtonType
import ng.jiji.bl_entities.ad_editable.AdOwnerAction
import ng.jiji.bl_entities.opinion.OpinionItem
import org.json.JSONObject

/**
 * Several properties are var and can change after construction. Data class equals and hashCode use
 * every constructor property, so changing isFavorite or status also changes equality and the hash
 * of an instance already stored in a hash-based collection.
 */
@Suppress("unused")
@Deprecated("use AdvertResponse.Advert or SearchAdsResponse.Advert for lists")
data class Ad(

    val id: Int,
    val guid: String?,
    var status: String?,
    override val title: String,
    val titleLabels: List<String>?,
    val descriptionHtml: String?,
    @SerializedName("price_obj")
    val priceObj: Price?,
    @Deprecated("use priceObj") val price: String?,
    @Deprecated("use priceObj") val priceText: String?,
    @Deprecated("use priceObj") val priceType: String?,
    val regionId: Int,
    var region: String?,
    override val categoryId: Int,
    val images: List<AdImage>?,
    var video: Video? = null,
    val attributes: List<AdAttribute>?,
    val iconAttributes: List<AdIconAttribute>?,
    var publishDate: String?,
    val pageViews: String?,
    val longestTag: String?,
    val draftReasonType: String?,
    val hasPriceHistory: Boolean,
    val priceValuation: AdValuationInfo?,
    var abuseReported: Boolean,
    var soldReported: Boolean,
    val moderationTimeLeft: String?,
    val reviewEstimation: AdEstimationInfo?,
    val isAllowedToDisplay: Boolean,
    val blocksMap: Map<String, Boolean>?,
    val isFullData: Boolean,
    var isFavorite: Boolean,
    var favCount: Int,
    var isUserFollowed: Boolean?,
    val userId: Int,
    val userName: String?,
    val userAvatarUrl: String?,
    val userPhone: String?,
    val userRegistrationDate: String?,
    var sellerInfo: JSONObject?,
    var ratingInfo: JSONObject?,
    var feedbacks: List<OpinionItem>?,
    val lastSeen: String?,
    val userEmail: String?,
    val isShowEmail: Boolean,
    val userResponseTime: String?,
    var whatsappUrl: String?,
    var isTop: Boolean,
    val isBoost: Boolean,
    var topsCount: Int,
    val badge: Badge?,
    val paidInfo: AdvertPaidInfo?,
    val contactButtons: List<AdButton>?,
    val canDownloadPdf: Boolean,
    val canViewContacts: Boolean,
    val isSentCV: Boolean,
    val canMakeOffer: Boolean,
    val shareLink: String?,
    val makeOfferRange: Pair<Long, Long>?,
    val hasJijiDelivery: Boolean,
    val deliveryInfo: JSONObject?,
    val storeAddress: String?,
    val isUserAd: Boolean,
    var canRenew: Boolean,
    val appropriateStatusForTop: Boolean,
    val isMostCtrAd: Boolean,
    val actions: List<AdOwnerAction>?,
    val trackingParams: TrackingParams?,
    override var xListingID: String?,
    val isAuction: Boolean,
    val inspectionFeatures: List<AdFeatureGroup>?,
    val inspectionComments: AdFeatureGroup?,
    val inspectionDamages: AdFeatureGroup?,
    val grade: String?,
    val lot: String?

) : IAdInfo {

    // Widens the Int id to the Long that IAdInfo expects.
    override val adID: Long
        get() = id.toLong()

    override val adGUID: String?
        get() {
            if (guid != null) return guid

            shareLink?.also {
                val matcher = Pattern.compile("-([a-zA-Z0-9]+).html").matcher(it)
                if (matcher.find() && matcher.groupCount() >= 1) {
                    return matcher.group(1)
                }
            }

            // Null when guid is null and the share link is either absent or has no matching
            // segment.
            return null
        }

    // digits of the price; for a range only its lower bound is taken
    override val priceAmount by lazy {
        // For example, "12,000 - 15,000" is cut to "12,000 " and reduced to digits, giving 12000.
        // A null or empty price, or one with no digits, yields 0. The value is computed once, on
        // first access, and is not recomputed afterwards.
        price?.takeIf { it.isNotEmpty() }?.let { priceText ->
            (if (priceText.contains("-"))
                priceText.substring(0, priceText.indexOf("-"))
            else priceText)
                .filter { it.isDigit() }
                .toLongOrNull()
                ?: 0L
        } ?: 0L
    }
    // Null when there are no tracking params.
    override val disableFbEvents: Boolean?
        get() = trackingParams?.isFBEventsDisabled

    // Scans the buttons in order and stops at the first match. A null list counts as having no
    // buttons.
    fun hasButtonType(type: AdButtonType): Boolean {
        for (item in contactButtons ?: return false) {
            if (item.type == type) return true
        }
        return false
    }

    // Needs at least one image whose URL is non-null and not the no-image placeholder path. A null
    // list, an empty list, or a list holding only placeholders gives false.
    fun hasImages(): Boolean {

        val images = images ?: return false

        for (image in images) {
            val url = image.url ?: continue
            if (!url.contains("/static/img/no-image/")) return true
        }
        return false
    }

    fun hasDeliveryOrStoreAddressInfo(): Boolean {
        // A non-null deliveryInfo is enough, even when it is an empty JSON object. A store address
        // that is an empty string counts as absent.
        return deliveryInfo != null || !storeAddress.isNullOrEmpty()
    }

    val descriptionFormatted: String
        get() {
            // A null description yields a single space, not an empty string.
            descriptionHtml ?: return " "
            var str = descriptionHtml.trim()
            if (str.isNotEmpty())
                // Locale.ROOT makes the upper-casing independent of the device locale.
                str = str[0].toString().uppercase(Locale.ROOT) + str.substring(1)
            // Each br tag form and each newline, with any CRs before it, becomes "<br />". The
            // triple collapse runs in one non-overlapping pass, so four breaks in a row become
            // three, not two.
            return str
                .replace("<[bB][rR]\\s*/?>".toRegex(), "<br />")
                .replace("\\r*\\n".toRegex(), "<br />")
                .replace("<br /><br /><br />", "<br /><br />")
        }

    fun hasPriceHistory(): Boolean {
        return hasPriceHistory
    }

    // Returns a new mutable list that skips null URLs. It is empty when images is null.
    fun getImageUrls(): ArrayList<String> {
        return images?.mapNotNull { it.url }.orEmpty().toCollection(ArrayList())
    }

    // Parcelable through Parcelize. The link and preview fields read the "embed_src" and
    // "thumbnail" JSON keys.
    @Parcelize
    data class Video(
        val id: String,
        @SerializedName("embed_src")
        val link: String,
        @SerializedName("thumbnail")
        val preview: String
    ) : Parcelable

    data class Image(
        @field:SerializedName("id")
        val id: Int,
        @field:SerializedName("url")
        val url: String,
        @field:SerializedName("width")
        val width: Int?,
        @field:SerializedName("height")
        val height: Int?,
        @field:SerializedName("size")
        val size: List<Int>?
    )

    // The defaults apply only when a Price is constructed from Kotlin without those arguments.
    data class Price(
        val value: Long? = 0,
        val view: String = "",
        val period: String? = "",
        @SerializedName("bulk")
        val bulkPrices: List<BulkPrice>? = null
    ) {
        data class BulkPrice(val price: String, val text: String)
    }

    data class Label(
        @field:SerializedName("type")
        val type: String?,
        @field:SerializedName("value")
        val value: String?
    ) {

        companion object {
            const val QUICK_REPLY = "quick_reply"
            const val POPULAR = "popular"
            const val PRICE_CUT = "price_cut"
            const val RATING = "rating"
            const val VERIFIED_ID = "id_verify"
        }
    }

    // Each field maps to a snake_case JSON key through SerializedName. Every field is nullable, so
    // a payload may leave any of them out.
    data class PaidInfo(
        @SerializedName("text")
        val text: String?,
        @SerializedName("icon")
        val icon: Boolean?,
        @SerializedName("bg")
        val bg: String?,
        @SerializedName("border")
        val border: String?,
        @SerializedName("package_type")
        val packageType: String?,
        @SerializedName("package_title")
        val packageTitle: String?,
        @SerializedName("more_photos")
        val morePhotos: Boolean?
    )
}
