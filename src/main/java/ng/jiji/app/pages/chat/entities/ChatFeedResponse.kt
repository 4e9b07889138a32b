/*
 * Describes one page of a chat room as read from the API by Gson, with each field filled from the
 * JSON key named in its SerializedName. The page carries the room id, its messages, shown
 * contacts, alerts, a paging flag, the other user's details, the advert under discussion and
 * suggested quick messages. Two nested types hold the advert and the other user's response time.
 */
package ng.jiji.app.pages.chat.entities

import com.google.gson.annotations.SerializedName
import ng.jiji.app.api.model.response.BaseResponse

/**
 * Most fields are nullable because any key may be missing from the JSON, so readers must handle
 * null lists and flags; categoryId and advertCount are plain Ints that default to 0.
 */
data class ChatFeedResponse(
    @SerializedName("advert")
    val advertInfo: ChatAdvertInfo? = null,
    @SerializedName("room_id")
    val roomId: Int?,
    @SerializedName("messages")
    val messages: List<ChatMessageResponse>?,
    @SerializedName("show_contacts")
    val showContacts: List<ChatShowContactsItem>?,
    @SerializedName("alerts")
    val alerts: List<ChatAlertsAndWarningsItem>?,
    @SerializedName("has_more")
    val hasMore: Boolean?,
    @SerializedName("user_response_time")
    val userResponseTime: UserTimeResponse? = null,
    @SerializedName("other_user_name")
    val otherUserName: String? = null,
    @SerializedName("other_user_avatar_url")
    val otherUserAvatarUrl: String? = null,
    @SerializedName("other_user_phone")
    val otherUserPhone: String? = null,
    @SerializedName("other_user_phones")
    val otherUserPhones: List<String>? = null,
    @SerializedName("category_id")
    val categoryId: Int = 0,
    @SerializedName("advert_count")
    val advertCount: Int = 0,
    @SerializedName("other_user_status")
    val otherUserStatus: String? = null,
    @SerializedName("last_seen")
    val lastSeen: String? = null,
    @SerializedName("quick_msgs")
    val suggestedMessages: List<ChatSuggestedMessageResponse>? = null,
    @SerializedName("seller_reported")
    val sellerReported: Boolean? = null
) : BaseResponse() {

    /**
     * Advert linked to the chat; id, regionId, title and userId are non-null in Kotlin, while
     * price is kept as a preformatted string.
     */
    data class ChatAdvertInfo(
        @SerializedName("id")
        val id: Long,
        @SerializedName("img_url")
        val imgUrl: String?,
        @SerializedName("is_closed")
        val closed: Boolean?,
        @SerializedName("price")
        val priceFormatted: String?,
        @SerializedName("price_type")
        val priceType: String?,
        @SerializedName("region_id")
        val regionId: Int,
        @SerializedName("status")
        val status: String?,
        @SerializedName("suggest_close")
        val suggestClose: Boolean?,
        @SerializedName("title")
        val title: String,
        @SerializedName("user_id")
        val userId: Int
    )

    /**
     * Response-time hint about the other user, given as a colour state string with its message
     * text.
     */
    data class UserTimeResponse(
        @SerializedName("color_state")
        val colorState: String?,
        @SerializedName("message")
        val message: String?
    )

    /**
     * Builds a feed from local data alone: phoneViews fills showContacts, roomId is 0 and hasMore
     * is true, while every other field keeps its default, so advertInfo is null and categoryId is
     * 0.
     */
    constructor(
        messages: List<ChatMessageResponse>?,
        phoneViews: List<ChatShowContactsItem>?,
        alerts: List<ChatAlertsAndWarningsItem>?
    ) : this(
        roomId = 0,
        messages = messages,
        showContacts = phoneViews,
        alerts = alerts,
        hasMore = true
    )
}
