/*
 * Models the two kinds of rows in the chats list; each returns its layout resource as the view
 * type and answers the adapter's identity and content checks. A chat row wraps a response chat
 * with an optional sort string.
 */
package ng.jiji.app.pages.chats

import ng.jiji.app.R
import ng.jiji.app.api.model.response.ChatsResponse
import ng.jiji.app.ui.base.adapter.Item

sealed class ChatsItem : Item {

    data class Chat(
        val chat: ChatsResponse.Chat,
        val sort: String? = null
    ) : ChatsItem() {
        override val type: Int
            get() = R.layout.item_chats_chat

        /**
         * Rows match by room id; contentSameAs compares chat and sort, so a change in sort alone
         * counts as changed content.
         */
        override fun idSameAs(other: Item): Boolean =
            other is Chat && chat.roomId == other.chat.roomId

        override fun contentSameAs(other: Item): Boolean =
            other is Chat && chat == other.chat && sort == other.sort
    }

    /**
     * Any two instances match on both checks, so the list treats this prompt as one unchanging
     * row.
     */
    class AllowNotifications : ChatsItem() {
        override val type: Int
            get() = R.layout.item_chats_allow_notifications

        override fun idSameAs(other: Item): Boolean =
            other is AllowNotifications

        override fun contentSameAs(other: Item): Boolean =
            other is AllowNotifications
    }

}
