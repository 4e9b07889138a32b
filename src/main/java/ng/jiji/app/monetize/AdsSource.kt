package ng.jiji.app.monetize

import com.google.gson.annotations.SerializedName

/**
 * One sponsored ads source of the server config (android_ad_home, android_ad_category,
 * android_ad_advert...): source is "admob", "admob_web" or "facebook", unitId its ad unit or
 * placement. A "period" source puts its first ad before advert number start, then one every period
 * adverts; flag, when set, must be active for the source to be used.
 */
data class AdsSource(
    @SerializedName("source")
    val source: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("unit_id")
    val unitId: String?,
    @SerializedName("flag")
    val flag: String?,
    @SerializedName("start")
    val start: Int?,
    @SerializedName("period")
    val period: Int?,
    @SerializedName("bg_color")
    val bgColor: String?,
    @SerializedName("crop_image")
    val cropImage: Boolean = false,
)
