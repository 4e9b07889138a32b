/*
 * Gson fills this class from a chat message JSON object, matching each property to the snake_case
 * key in its annotation.
 */
package ng.jiji.app.pages.chat.entities

import com.google.gson.annotations.SerializedName

/**
 * Only id, fromUserId and toUserId are non-nullable; every other property may be null, so callers
 * must handle a null value for each.
 */
data class ChatMessageResponse(
    @SerializedName("msg_id") val id: Int,
    @SerializedName("type") val type: Int?,
    @SerializedName("status") val status: String?,
    @SerializedName("subject") val subject: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("images") val images: List<String>?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("sticker_id") val stickerId: String?,
    @SerializedName("audio") val audio: String?,
    @SerializedName("from_user_id") val fromUserId: Int,
    @SerializedName("to_user_id") val toUserId: Int,
    @SerializedName("date_raw") val dateRaw: Long?,
    @SerializedName("date_created") val dateCreated: String?,
    @SerializedName("date_seen") val dateSeen: String?,
)
