package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * A seller's opinions page: stats maps each rating to its number of opinions, opinionId is the
 * current user's own opinion about this seller (null when there is none).
 */
class OpinionsResponse(
    @SerializedName("user_info")
    val userInfo: UserInfo?,
    @SerializedName("opinions")
    val opinions: List<Opinion>?,
    @SerializedName("stats")
    val stats: Map<String, Int>,
    @SerializedName("opinion_id")
    val opinionId: Int?,
    @SerializedName("advert_count")
    val advertCount: Int
) : BaseResponse() {

    data class UserInfo(
        @SerializedName("user_name")
        val userName: String?,
        @SerializedName("user_avatar_url")
        val userAvatarUrl: String?
    )

    /**
     * liked, likesCount and replyCount change on the screen as the user likes or replies. rating is
     * "good", "neutral" or "bad"; comment is the opinion's text.
     */
    data class Opinion(
        @SerializedName("id")
        val id: Long,
        @SerializedName("user_id")
        val userId: Int,
        @SerializedName("liked")
        var liked: Boolean,
        @SerializedName("likes_count")
        var likesCount: Int,
        @SerializedName("reply_count")
        var replyCount: Int,
        @SerializedName("user_name")
        val userName: String? = null,
        @SerializedName("user_avatar_url")
        val userAvatarUrl: String? = null,
        @SerializedName("rating")
        val rating: String? = null,
        @SerializedName("text")
        val comment: String? = null,
        @SerializedName("date_created")
        val date: String? = null,
        @SerializedName("images")
        val images: List<Image>? = null
    ) {
        data class Image(
            @SerializedName("url")
            val url: String?
        )
    }
}
