package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * The guides page: an intro video with its text, then the guides, each a list of tips.
 */
class ProSalesGuidesResponse(
    @SerializedName("video_id")
    val videoId: String?,
    @SerializedName("video_preview_image")
    val videoPreviewImage: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("guides")
    val guides: List<Guide>
) : BaseResponse() {

    data class Guide(
        @SerializedName("title")
        val title: String,
        @SerializedName("tips")
        val tips: List<Tip>
    )

    data class Tip(
        @SerializedName("image")
        val image: String?
    )
}
