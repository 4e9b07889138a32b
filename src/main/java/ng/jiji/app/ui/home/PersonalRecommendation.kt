/*
 * A recommendation parsed by Gson, where the JSON key "label" fills title.
 */
package ng.jiji.app.ui.home

import com.google.gson.annotations.SerializedName

data class PersonalRecommendation(
    @SerializedName("url")
    val url: String,
    @SerializedName("img_url")
    val imgUrl: String,
    @SerializedName("label")
    val title: String,
)
