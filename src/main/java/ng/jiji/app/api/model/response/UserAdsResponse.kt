package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName
import ng.jiji.bl_entities.ad.Ad

/**
 * A seller page: the seller's details and one page of the seller's adverts (found in total).
 * The follow, report and activity fields change on the screen, so they are vars.
 */
class UserAdsResponse(
    @SerializedName("user_name")
    val userName: String?,
    @SerializedName("avatar_url")
    val avatarUrl: String?,
    @SerializedName("user_phones")
    val userPhones: List<String>?,
    @SerializedName("site_url")
    val siteUrl: String?,
    @SerializedName("whatsapp_url")
    val whatsAppUrl: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("labels")
    val labels: List<Ad.Label>?,
    @SerializedName("user_response_time")
    val userResponseTime: AdvertResponse.Advert.UserResponseTime?,
    @SerializedName("feedback_stats")
    val feedbackStats: FeedbackStats?,
    @SerializedName("last_seen")
    var lastSeen: String?,
    @SerializedName("can_leave_opinion")
    var canLeaveOpinion: Boolean?,
    @SerializedName("is_following")
    var isFollowing: Boolean?,
    @SerializedName("seller_reported")
    var sellerReported: Boolean?,
    @SerializedName("followers")
    var followers: Int?,
    @SerializedName("following")
    var following: Int?,
    @SerializedName("categories")
    val categories: List<Category>?,
    @SerializedName("found")
    val found: Int,
    @SerializedName("results")
    val results: List<Advert>?
) {
    /**
     * Line count of the description once it has been laid out; kept on the screen only, never
     * read from or written to JSON.
     */
    @Transient
    var descriptionLineCount: Int? = null

    /**
     * Numbers of good, neutral and bad opinions; a missing one counts as none.
     */
    data class FeedbackStats(
        @SerializedName("good")
        val good: Int?,
        @SerializedName("neutral")
        val neutral: Int?,
        @SerializedName("bad")
        val bad: Int?
    )

    /**
     * A category of the seller's adverts with their count; an id of 0 or less means all of them.
     */
    data class Category(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("count")
        val count: Int
    )

    /**
     * A seller's advert has the same shape as an advert of any list.
     */
    class Advert : SearchAdsResponse.Advert()
}
