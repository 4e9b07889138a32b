/*
 * Gson maps a paged chat-list payload onto these classes. The outer response carries the unread
 * counters, the has-more flag, an optional next URL and the list of chats. Each chat nests an
 * optional advert and an optional last message. Two computed properties on a chat turn their raw
 * status strings into booleans. The classes only hold parsed fields and make no calls.
 */
package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * The chats list is filled from the "messages" JSON key, not a "chats" key, and nextUrl may be
 * null.
 */
class ChatsResponse (
    @SerializedName("chats_unread")
    val chatsUnread: Int,
    @SerializedName("has_more")
    val hasMore: Boolean,
    @SerializedName("messages")
    val chats: List<Chat>,
    @SerializedName("next_url")
    val nextUrl: String?,
    @SerializedName("total_unread_count")
    val totalUnreadCount: Int
) : BaseResponse() {

    data class Chat(
        @SerializedName("advert")
        val advert: Advert?,

        @SerializedName("avatar_url")
        val avatarUrl: String?,

        @SerializedName("date_created")
        val dateCreated: String,

        @SerializedName("is_blocked")
        val blocked: Boolean,

        @SerializedName("is_closed")
        val closed: Boolean,

        @SerializedName("last_message")
        val lastMessage: LastMessage?,

        @SerializedName("new")
        val new: Boolean,

        @SerializedName("room_id")
        val roomId: Int,

        @SerializedName("unread_count")
        val unreadCount: Int,

        @SerializedName("user_id")
        val userId: Long,

        @SerializedName("user_name")
        val userName: String
    ) {

        /**
         * True only when an advert is present and its status exactly matches one of four strings;
         * both "on hold" and "on_hold" spellings count. A null advert gives false, and matching is
         * case-sensitive, so "Closed" gives false.
         */
        val isAdvertClosed: Boolean
            get() = advert?.let { a ->
                a.status == "on hold" ||
                        a.status == "on_hold" ||
                        a.status == "closed" ||
                        a.status == "deleted"
            } ?: false

        /**
         * True only for a non-null last message whose status is exactly "seen" and whose sender is
         * not this chat's userId. For example, with userId 7, a "seen" message from senderId 5
         * gives true, while one from senderId 7 gives false.
         */
        val isLastMessageViewed: Boolean
            get() {
                val lm = lastMessage  // локальна копія
                return lm != null &&
                        lm.status == "seen" &&
                        lm.senderId != userId
            }

        data class Advert(
            @SerializedName("id")
            val id: Long,

            @SerializedName("img_url")
            val imgUrl: String?,

            @SerializedName("title")
            val title: String,

            @SerializedName("user_id")
            val userId: Int,

            @SerializedName("status")
            val status: String,

            @SerializedName("suggest_close")
            val suggestClose: Boolean
        )

        /**
         * Text, audio, stickerId and imageUrl are all nullable, so any of them may be absent from
         * a message.
         */
        data class LastMessage(
            @SerializedName("date_long")
            val dateLong: String,

            @SerializedName("id")
            val id: Long,

            @SerializedName("sender_id")
            val senderId: Long,

            @SerializedName("sender_name")
            val senderName: String,

            @SerializedName("status")
            val status: String,

            @SerializedName("text")
            val text: String?,

            @SerializedName("audio")
            val audio: String?,

            @SerializedName("sticker_id")
            val stickerId: String?,

            @SerializedName("image_url")
            val imageUrl: String?
        )
    }
}
