package ng.jiji.app.api.response

import com.google.gson.annotations.SerializedName

/**
 * A banner of the home page or of a listing. actionUrl is what a tap opens; position, when given,
 * is where the carousel starts. Banners are also stored as JSON in AppPreferences.
 */
data class CategoryBanner(
    @SerializedName("img_url")
    val imgUrl: String?,
    @SerializedName("action_url")
    val actionUrl: String,
    @SerializedName("position")
    val position: Int?
)
