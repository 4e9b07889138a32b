package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName
import ng.jiji.bl_entities.ad.image.AdImageInfo

/**
 * A group of inspection features of a car. style "comments" and "photos" mark the groups shown on
 * their own; any other group lists its features.
 */
data class AdFeatureGroup(
    @SerializedName("title")
    val title: String,
    @SerializedName("style")
    val style: String?,
    @SerializedName("items")
    val items: List<AdFeature>?
) {
    /**
     * The images of every feature of the group, in order.
     */
    fun getAllFeaturesImages(): List<AdImageInfo> =
        items.orEmpty().flatMap { it.images.orEmpty() }.map { AdImageInfo(it.url) }
}

/**
 * One inspected feature: its values (or comments) and its photos.
 */
data class AdFeature(
    @SerializedName("name")
    val name: String,
    @SerializedName("values")
    val values: List<String>?,
    @SerializedName("images")
    val images: List<AdFeatureImage>?
)

data class AdFeatureImage(
    @SerializedName("url")
    val url: String
)

/**
 * Attributes shown when a feature row is expanded; no field of them is read so far.
 */
class AdFeatureAttributes
