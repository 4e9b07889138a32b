package ng.jiji.app.pages.post_ad_guides.model.data

import com.google.gson.annotations.SerializedName
import ng.jiji.app.api.model.response.BaseResponse

/**
 * Reply of JijiApi.postAdCategoryManualsAndGuides: the category's guides for posting an ad, each
 * a title over blocks of text with an optional picture.
 */
class PostAdGuidesResponse(
    @SerializedName("guides") val guides: List<Guide>? = null,
) : BaseResponse() {

    class Guide(
        @SerializedName("title") val title: String?,
        @SerializedName("blocks") val blocks: List<Block>?,
    )

    class Block(
        @SerializedName("text") val text: String?,
        @SerializedName("image_url") val imageUrl: String?,
    )
}
