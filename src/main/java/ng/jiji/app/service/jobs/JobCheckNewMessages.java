/*
 * Polls the recent chat rooms from the API and picks the rooms whose newest message is newer than
 * the last message id already surfaced and was not sent by the current user. Those rooms are
 * handed to a Handler, or posted as one system notification per room when no Handler accepts them.
 * The last surfaced id and the server's total unread count are kept in the default
 * SharedPreferences, so later runs only surface newer messages. When at least one room qualifies,
 * the room list without the user-id-1 room is written to the local chats database before
 * notifying. Exceptions inside run are caught and printed rather than thrown to the caller.
 */
package ng.jiji.app.service.jobs;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import ng.jiji.analytics.events.Event;
import ng.jiji.app.JijiApp;
import ng.jiji.app.analytics.events.UserEvents;
import ng.jiji.app.api.URL;
import ng.jiji.app.config.ChatPrefs;
import ng.jiji.app.fcm.NotificationUtils;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.pages.chat.entities.ChatMessageItem;
import ng.jiji.app.pages.chat.entities.ChatRoom;
import ng.jiji.app.pages.chat.entities.ChatRoomStatus;
import ng.jiji.app.pages.chatrooms.model.ConversationListResponse;
import ng.jiji.app.service.JijiService;
import ng.jiji.app.storage.dbs.ChatsDBOperable;
import ng.jiji.networking.base.NetworkResponse;

public class JobCheckNewMessages extends BaseJob {

    /**
     * Optional receiver for the unread rooms; when it is null or rejects the message, run posts
     * the notifications itself.
     */
    private final Handler handler;
    private final Uri utmLink;

    public JobCheckNewMessages(Context context, Uri utmLink, Handler messagesHandler) {
        super(context);

        this.handler = messagesHandler;
        this.utmLink = utmLink;
    }

    /**
     * Synchronized so two runs on this instance cannot both read and advance last_shown_chat_id at
     * the same time.
     */
    @Override
    public synchronized void run() {
        try {
            ChatPrefs.expireConversationsCache();

            final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(appContext);

            long lastShownChatMessageId;
            // The id is read as a long first and read again as an int when the long read yields 0
            // or throws, such as when the stored value is an int (SharedPreferences throws
            // ClassCastException on a type mismatch).
            try {
                lastShownChatMessageId = preferences.getLong(
                        "last_shown_chat_id",
                        0
                );
                if (lastShownChatMessageId == 0) {
                    lastShownChatMessageId = preferences.getInt("last_shown_chat_id", 0);
                }
            } catch (Exception ex) {
                lastShownChatMessageId = preferences.getInt("last_shown_chat_id", 0);
            }

            // Used both to parse the rooms and to skip messages the current user sent.
            final int profileId = ProfileManager.instance.getUserId();

            final NetworkResponse response = JijiApp.app().getApi().chatRooms(
                    URL.RECENT_CHAT_ROOMS(),
                    new ConversationListResponse.ConversationListParser(profileId)
            );
            // A null, failed or empty response becomes HttpException(500), which the outer catch
            // prints, so no preference is written on that path.
            if (response == null || !response.isSuccess() || response.getResult() == null) {
                throw new JijiService.HttpException(500);
            }
            List<ChatRoom> rooms = ((ConversationListResponse) response.getResult()).getItems();
            // With no rooms only the unread count is stored and the last shown id is left
            // unchanged.
            if (rooms == null || rooms.isEmpty()) {
                preferences.edit()
                        .putInt(
                                "unread_messages_count",
                                ((ConversationListResponse) response.getResult()).getTotalUnreadCount()
                        )
                        .apply();
            } else {
                List<ChatRoom> unreadRooms = null;
                // Snapshot of the stored id; the loop raises lastShownChatMessageId while
                // previouslyShownId stays fixed for the comparisons.
                final long previouslyShownId = lastShownChatMessageId;

                for (ChatRoom room : rooms) {
                    // Rooms whose isNew() is false are never surfaced and do not move the id.
                    if (!room.isNew())
                        continue;

                    try {
                        final ChatMessageItem lastMessage = room.getLastMessage();

                        // Each room is compared with the id stored before this pass, so rooms are
                        // surfaced whatever their order in the list.
                        if (lastMessage.getId() <= previouslyShownId)
                            continue;

                        if (lastMessage.getFromUserId() == profileId)
                            continue;

                        // Example: stored id 100 and qualifying rooms with last ids 130 then 120
                        // give 130 here, and both rooms pass the check above because each is
                        // compared with 100.
                        lastShownChatMessageId = Math.max(lastShownChatMessageId, lastMessage.getId());

                        // Type-2 messages and the room with user id 1 still raise the id above but
                        // are never added to unreadRooms.
                        if (lastMessage.getType() != 2) {
                            if (room.getUserId() != 1) {
                                if (unreadRooms == null) {
                                    unreadRooms = new ArrayList<ChatRoom>();
                                }
                                unreadRooms.add(room);
                            }
                        }
                    } catch (Exception ex) {
                        // A failure in one room, such as a missing last message, skips only that
                        // room.
                        ex.printStackTrace();
                    }
                }

                // The raised id is saved only on this branch, together with the unread count, in
                // one apply.
                if (unreadRooms != null) {
                    preferences
                            .edit()
                            .putInt(
                                    "unread_messages_count",
                                    ((ConversationListResponse) response.getResult()).getTotalUnreadCount()
                            )
                            .putLong(
                                    "last_shown_chat_id",
                                    lastShownChatMessageId
                            )
                            .apply();

                    // remove the chat with user id 1 from the list before caching it
                    for (int i = rooms.size() - 1; i >= 0; i--) {
                        // Walking from the end keeps the indexes of rooms not yet visited valid
                        // after each removal; this changes the list held by the response.
                        if (rooms.get(i).getUserId() == 1) {
                            rooms.remove(i);
                        }
                    }

                    // update local db
                    new ChatsDBOperable().write(db -> {
                        // The rooms are written first and then marked expired, both inside one
                        // write callback.
                        db.replaceConversations(rooms, ChatRoomStatus.ACTIVE, true);
                        db.markConversationsCacheStateAsExpired(rooms);
                    });

                    // notify
                    boolean isSuccess = false;

                    if (handler != null) {
                        try {
                            // isSuccess means the handler accepted the message. The handler
                            // receives unreadRooms as msg.obj.
                            Message msg = handler.obtainMessage(JijiService.MSG_NEW_CHAT_MESSAGES, unreadRooms);
                            // sendMessage returns false when the Handler's looper is exiting,
                            // which leads to the direct notifications below.
                            isSuccess = handler.sendMessage(msg);
                        } catch (Exception ex) {
                            JijiApp.app().getEventsManager().log(new Event.NonFatal(ex));
                            ex.printStackTrace();
                        }
                    }

                    if (!isSuccess) {
                        // no handler could take the rooms, so post the notifications directly
                        notifyUnreadMessages(
                                appContext,
                                (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE),
                                false,
                                unreadRooms,
                                utmLink
                        );
                    }
                } else {
                    preferences.edit()
                            .putInt(
                                    "unread_messages_count",
                                    ((ConversationListResponse) response.getResult()).getTotalUnreadCount()
                            )
                            .apply();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Posts one notification per room, using the room's user id as the notification id, so a later
     * notification for the same user replaces the earlier one. The isLedDisplayed argument applies
     * to the first room; each room after one that completes without an exception gets true. An
     * empty list returns at once.
     */
    public static void notifyUnreadMessages(
            Context context,
            NotificationManager notificationManager,
            boolean isLedDisplayed,
            List<ChatRoom> unreadMessages,
            Uri utmLink
    ) {
        if (unreadMessages.isEmpty())
            return;

        for (ChatRoom room : unreadMessages) {
            try {
                Notification notification = NotificationUtils.createChatNotification(
                        context,
                        room,
                        isLedDisplayed,
                        utmLink
                );
                // A null notification skips both the post and the tracking event for that room.
                if (notification != null) {
                    final int id = room.getUserId();
                    try {
                        notificationManager.notify(id, notification);
                        // Tracked only after notify returns, so a failed post is not counted.
                        UserEvents.trackEventWithStrictUTMs("push_notify", utmLink, 0);
                    } catch (Exception exc) {
                        exc.printStackTrace();
                    }
                }

                isLedDisplayed = true;

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

}
