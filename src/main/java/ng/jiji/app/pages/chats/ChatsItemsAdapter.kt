/*
 * Binds chat list rows to views and routes taps back through a listener supplied by the caller.
 * The view type is also the layout resource, so a holder is inflated from it and chosen by the
 * same id. Chat rows open on tap and, on long press, show a popup whose actions depend on the
 * blocked flag and the row's sort string; each chosen action reports the room id. The notification
 * prompt row only forwards its close and allow taps.
 */
package ng.jiji.app.pages.chats

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import java.util.Calendar
import ng.jiji.app.R
import ng.jiji.app.pages.base.PopupMenuHolder
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.inflateAsChild
import ng.jiji.app.utils.loadImage
import ng.jiji.app.views.image.AvatarImageView
import ng.jiji.imageloader.utils.ImageLoadConfig
import ng.jiji.utils.ext.ctx
import ng.jiji.utils.ext.fromHtml
import ng.jiji.utils.ext.res

class ChatsItemsAdapter(
    private val listener: OnClickListener
) : ItemsListAdapter() {

    /**
     * Only onChatClick must be implemented; the other callbacks default to doing nothing, so a
     * screen can ignore actions it never offers.
     */
    interface OnClickListener {
        fun onChatClick(roomId: Int)
        fun onCloseAllowNotificationsClick() {}
        fun onAllowNotificationsClick() {}
        fun onDeleteClick(roomId: Int) {}
        fun onMoveToSpamClick(roomId: Int) {}
        fun onRestoreFromSpamClick(roomId: Int) {}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        val view = parent.inflateAsChild(viewType)
        // Each known layout id maps to its own holder; any other id is left to the base adapter.
        return when (viewType) {
            R.layout.item_chats_chat -> ChatViewHolder(view)
            R.layout.item_chats_allow_notifications -> AllowNotificationsViewHolder(view)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder<*>, position: Int) {
        // Only Chat items are bound here. The cast holds because Chat items report the chat
        // layout, which onCreateViewHolder turns into a ChatViewHolder.
        when (val item = getItem(position)) {
            is ChatsItem.Chat ->
                (holder as ChatViewHolder).bind(item)
        }
    }

    inner class ChatViewHolder(
        itemView: View
    ) : ItemViewHolder<ChatsItem.Chat>(itemView) {

        private val vBackground = itemView.findViewById<ConstraintLayout>(R.id.item_chats_chat_cv_background)
        private val vAdvertImage = itemView.findViewById<ImageView>(R.id.item_chats_chat_iv_advert_image)
        private val vAvatar = itemView.findViewById<AvatarImageView>(R.id.item_chats_chat_iv_avatar)
        private val vUserStatus = itemView.findViewById<TextView>(R.id.item_chats_chat_tv_user_status)
        private val vUserName = itemView.findViewById<TextView>(R.id.item_chats_chat_tv_user_name)
        private val vSeen = itemView.findViewById<ImageView>(R.id.item_chats_chat_iv_seen)
        private val vDate = itemView.findViewById<TextView>(R.id.item_chats_chat_tv_date)
        private val vAdvertStatus = itemView.findViewById<TextView>(R.id.item_chats_chat_tv_advert_status)
        /**
         * Also serves as the anchor view for the long-press popup menu.
         */
        internal val vAdvertTitle = itemView.findViewById<TextView>(R.id.item_chats_chat_tv_advert_title)
        private val vMessage = itemView.findViewById<TextView>(R.id.item_chats_chat_tv_message)
        private val vUnreadCount = itemView.findViewById<TextView>(R.id.item_chats_chat_tv_unread_count)

        /**
         * Read once per holder; blocked users and closed adverts switch their text to the light
         * color.
         */
        private val colorText = ContextCompat.getColor(itemView.context, R.color.text)
        private val colorTextLight = ContextCompat.getColor(itemView.context, R.color.text_light)

        private val popupMenuHolder = PopupMenuHolder()

        init {
            vBackground.setOnClickListener {
                // Reads item at tap time rather than at creation, since the holder is reused for
                // other chats; a null item ignores the tap.
                item?.let {
                    listener.onChatClick(it.chat.roomId)
                }
            }

            vBackground.setOnLongClickListener {
                popupMenuHolder.showPopup {
                    PopupMenu(ctx, vAdvertTitle).apply {
                        val menu = menu
                        item?.let {
                            // A blocked chat offers only deletion, whatever the sort. Otherwise
                            // the sort picks the actions: empty string gives delete and move to
                            // spam, unread gives move to spam, spam gives delete and restore; null
                            // or any other value adds nothing.
                            if (it.chat.blocked) {
                                // Each item id reuses its string resource id, which the click
                                // handler below matches on; the third argument orders items within
                                // group 1.
                                menu.add(1, R.string.chat_delete_chat, 0, res.getString(R.string.chat_delete_chat))
                            } else {
                                when (it.sort) {
                                    null -> {}
                                    "" -> {
                                        menu.add(1, R.string.chat_delete_chat, 0, res.getString(R.string.chat_delete_chat))
                                        menu.add(1, R.string.chat_move_to_spam, 1, res.getString(R.string.chat_move_to_spam))
                                    }
                                    "unread" -> {
                                        menu.add(1, R.string.chat_move_to_spam, 0, res.getString(R.string.chat_move_to_spam))
                                    }
                                    "spam" -> {
                                        menu.add(1, R.string.chat_delete_chat, 0, res.getString(R.string.chat_delete_chat))
                                        menu.add(1, R.string.chat_restore_from_spam, 1, res.getString(R.string.chat_restore_from_spam))
                                    }
                                }
                            }
                        }
                        // Returns true only when a known action was forwarded; an unknown id or a
                        // null item reports the click as unhandled.
                        setOnMenuItemClickListener { menuItem ->
                            item?.let {
                                when (menuItem.itemId) {
                                    R.string.chat_delete_chat ->
                                        listener.onDeleteClick(it.chat.roomId)

                                    R.string.chat_move_to_spam ->
                                        listener.onMoveToSpamClick(it.chat.roomId)

                                    R.string.chat_restore_from_spam ->
                                        listener.onRestoreFromSpamClick(it.chat.roomId)

                                    else ->
                                        return@setOnMenuItemClickListener false
                                }
                                return@setOnMenuItemClickListener true
                            }
                            false
                        }
                    }
                }
                // The long press is always consumed, even when the menu ended up empty.
                true
            }
        }

        override fun onBind(item: ChatsItem.Chat) {
            // A null sort detaches the long-press handler set up in init.
            if (item.sort == null) {
                vBackground.setOnLongClickListener(null)
            }

            // The label shows for blocked chats or the spam sort; blocked takes precedence for the
            // text, so a blocked chat in spam reads as blocked.
            vUserStatus.isVisible = item.chat.blocked || item.sort == "spam"
            vUserStatus.text = res.getString(if (item.chat.blocked)
                R.string.blocked else R.string.chats_sort_spam
            )

            vUserName.text = item.chat.userName
            vUserName.setTextColor(if (item.chat.blocked) colorTextLight else colorText)
            // Assigning the flags outright also clears a strike-through left from a chat
            // previously bound to this reused holder.
            vUserName.paintFlags = if (item.chat.blocked) Paint.STRIKE_THRU_TEXT_FLAG else 0

            vSeen.isVisible = item.chat.isLastMessageViewed

            // An unparseable timestamp leaves the date blank. Today's messages show 24-hour hours
            // and minutes, older ones a short month name and day number.
            val date = item.chat.dateCreated.parseGMT()
            if (date != null) {
                val calendar = Calendar.getInstance().apply { time = date }
                vDate.text = date.format(
                    if (calendar.isToday()) "HH:mm" else "MMM d"
                )
            } else {
                vDate.text = null
            }

            // A null URL also drops the view's pending load, so an earlier chat's picture cannot
            // arrive later.
            vAdvertImage.loadImage(item.chat.advert?.imgUrl)
            // Closed adverts show their image at half opacity; full opacity is restored otherwise
            // because the holder is reused.
            vAdvertImage.alpha = when {
                item.chat.isAdvertClosed -> 0.5f
                else -> 1f
            }

            vAvatar.loadImage(item.chat.avatarUrl, ImageLoadConfig.avatar().crossFade(false))

            vAdvertStatus.isVisible = item.chat.isAdvertClosed
            vAdvertTitle.setTextColor(if (item.chat.isAdvertClosed) colorTextLight else colorText)
            vAdvertTitle.paintFlags = if (item.chat.isAdvertClosed) Paint.STRIKE_THRU_TEXT_FLAG else 0
            vAdvertTitle.text = item.chat.advert?.title

            // Check order sets priority: audio reads as a voice message even if a sticker, image
            // or text is also present; only a message with none of them shows its text, with HTML
            // rendered.
            when {
                item.chat.lastMessage == null ->
                    vMessage.text = vMessage.resources.getString(R.string.chats_empty)

                !item.chat.lastMessage.audio.isNullOrEmpty() ->
                    vMessage.text = vMessage.resources.getString(R.string.chats_voice_message)

                !item.chat.lastMessage.stickerId.isNullOrEmpty() ->
                    vMessage.text = vMessage.resources.getString(R.string.chats_sticker)

                !item.chat.lastMessage.imageUrl.isNullOrEmpty() ->
                    vMessage.text = vMessage.resources.getString(R.string.chats_picture)

                else ->
                    vMessage.text = item.chat.lastMessage.text?.fromHtml()
            }

            // The count is always written but shown only when positive, so zero or negative counts
            // hide the badge.
            vUnreadCount.text = "${item.chat.unreadCount}"
            vUnreadCount.isVisible = item.chat.unreadCount > 0
        }
    }

    inner class AllowNotificationsViewHolder(
        itemView: View
    ) : ItemViewHolder<ChatsItem.AllowNotifications>(itemView) {

        private val vClose = itemView.findViewById<ImageView>(R.id.item_chats_allow_notifications_iv_close)
        private val vAllow = itemView.findViewById<Button>(R.id.item_chats_allow_notifications_b_allow)

        init {
            // Both buttons only forward to the listener; the row holds no state, so its bind does
            // nothing.
            vClose.setOnClickListener { listener.onCloseAllowNotificationsClick() }
            vAllow.setOnClickListener { listener.onAllowNotificationsClick() }
        }

        override fun onBind(item: ChatsItem.AllowNotifications) {
            // no-op
        }
    }

}
