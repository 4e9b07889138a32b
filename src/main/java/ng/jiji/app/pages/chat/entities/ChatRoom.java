/*
 * Represents one conversation in the chat list, identified by the other user and the advert. It is
 * parsed from server JSON, and asJSON writes it back with the same keys the constructor reads. The
 * constructor derives the unread count, the close suggestion and the last message preview; a
 * blocked user gets a placeholder preview instead. The advert is supplied by the caller and is not
 * part of the JSON output; it provides the advert id that equals and hashCode use.
 */
package ng.jiji.app.pages.chat.entities;

import ng.jiji.bl_entities.ad.AdItem;
import ng.jiji.utils.dates.DateUtils;
import ng.jiji.utils.json.JSON;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatRoom {

    private final int userId;
    private String userName;
    private String userAvatarUrl;
    private boolean isNew;
    private int unreadCount;

    private final boolean isUserBlocked;
    private final boolean isAdvertClosed;

    private String dateCreated;
    private long updateDate;
    public AdItem advert;
    private boolean isCloseSuggested;
    private final ChatMessageItem lastMessage;

    public ChatRoom(JSONObject data, int myId, AdItem advert) {
        userId = data.optInt("user_id", 0);
        userName = JSON.optString(data, "user_name");
        userAvatarUrl = JSON.optString(data, "avatar_url");
        // Without unread_count, the count falls back to 1 for a new room and 0 otherwise.
        unreadCount = data.optInt("unread_count", data.optBoolean("new", false) ? 1 : 0);
        isNew = data.optBoolean("new", false);
        isUserBlocked = data.optBoolean("is_blocked", false);
        isAdvertClosed = data.optBoolean("is_closed", false);
        dateCreated = JSON.optString(data, "date_created", "");
        // updateDate is the date_created string converted by DateUtils.conversationDate.
        updateDate = DateUtils.conversationDate(dateCreated);
        this.advert = advert;
        // A top-level suggest_close wins; otherwise the flag comes from the nested advert object,
        // and it is false when neither is present.
        if (data.has("suggest_close")) {
            isCloseSuggested = data.optBoolean("suggest_close", false);
        } else if (!data.isNull("advert")) {
            final JSONObject advertInfo = data.optJSONObject("advert");
            isCloseSuggested = advertInfo.optBoolean("suggest_close", false);
        } else {
            isCloseSuggested = false;
        }

        // A blocked user gets a fixed preview with id 0. The advert is created with id 0 if none
        // was passed and is then retitled, so a passed AdItem is itself modified.
        if (isUserBlocked) {
            this.lastMessage = new ChatMessageItem(0, 0, "You cannot view messages");
            this.lastMessage.setIsMine(false);
            if (this.advert == null) {
                this.advert = new AdItem(0L);
            }
            this.advert.setTitle("The user is blocked!");
        } else {
            final JSONObject messageData = data.optJSONObject("last_message");
            if (messageData != null) {
                final int fromUserId = messageData.optInt("sender_id", 0);
                // The date is in seconds and becomes milliseconds, e.g. 1500 gives 1500000. A
                // missing or zero value falls back to parsing the date_long string.
                long itemDate = messageData.optLong("date", 0) * 1000;
                if (itemDate == 0) {
                    final String dtx = JSON.optString(messageData, "date_long");
                    if (dtx != null) {
                        itemDate = DateUtils.conversationDate(dtx);
                    }
                }
                long itemId = messageData.optInt("id", 0);
                // The advert id is narrowed from long to int, as getAdvertId does.
                final int advertId = (this.advert == null ? 0 : (int) this.advert.getId());
                // Whoever did not send the message is its recipient: if sender_id equals myId the
                // recipient is the room's user, otherwise it is myId.
                final int toUserId = fromUserId == myId ? userId : myId;
                final String message = JSON.optString(messageData, "text", "");

                // A missing or unknown status defaults to DELIVERED for a new room and SEEN
                // otherwise.
                this.lastMessage = new ChatMessageItem(itemId, advertId,
                        fromUserId, toUserId, 0, message, null, itemDate,
                        null, ChatMessageStatus.parse(JSON.optString(messageData, "status", ""),
                        isNew ? ChatMessageStatus.DELIVERED : ChatMessageStatus.SEEN),
                        JSON.optString(messageData, "sticker_id"),
                        null, JSON.optString(messageData, "audio"));
            } else {
                this.lastMessage = null;
            }
        }
    }

    /**
     * Writes the keys the constructor reads. putOpt leaves out null fields, the last message date
     * goes back to seconds, and suggest_close is written at top level, where the constructor looks
     * first. The advert is not written, so a reparsed room needs it passed in again.
     */
    public JSONObject asJSON() throws JSONException {
        final JSONObject result = new JSONObject();
        result.put("user_id", userId);
        result.put("new", isNew);
        result.put("is_blocked", isUserBlocked);
        result.put("is_closed", isAdvertClosed);
        result.putOpt("date_created", dateCreated);
        result.putOpt("user_name", userName);
        result.putOpt("avatar_url", userAvatarUrl);
        result.put("unread_count", unreadCount);
        result.put("suggest_close", isCloseSuggested);


        if (lastMessage != null) {
            final JSONObject message = new JSONObject();
            message.put("sender_id", lastMessage.getFromUserId());
            message.put("date", lastMessage.getDateRaw() / 1000);
            message.putOpt("text", lastMessage.getMessage());
            message.put("id", lastMessage.getId());
            message.putOpt("sticker_id", lastMessage.getStickerId());
            message.putOpt("audio", lastMessage.getAudioFileUrl());
            message.putOpt("status", lastMessage.getStatus().getName());
            result.put("last_message", message);
        }

        return result;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public long getUpdateDateLong() {
        return updateDate;
    }

    public boolean isUserBlocked() {
        return isUserBlocked;
    }

    public boolean isAdvertClosed() {
        return isAdvertClosed;
    }

    public boolean isNew() {
        return isNew;
    }

    public int getAdvertId() {
        return advert == null ? 0 : (int) advert.getId();
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public ChatMessageItem getLastMessage() {
        return lastMessage;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getAdvertStatus() {
        return advert == null ? null : advert.getStatus();
    }

    public String getAdvertTitle() {
        return advert == null ? null : advert.getTitle();
    }

    public boolean isCloseSuggested() {
        return isCloseSuggested;
    }

    public void setCloseSuggested(boolean closeSuggested) {
        isCloseSuggested = closeSuggested;
    }

    /**
     * Two rooms are equal when they have the same user and advert id, whatever their other state.
     */
    @Override
    public boolean equals(Object obj) {
        if (super.equals(obj)) return true;
        if (obj instanceof ChatRoom) {
            final ChatRoom other = (ChatRoom) obj;
            return other.userId == userId && other.getAdvertId() == getAdvertId();
        } else {
            return false;
        }
    }

    /**
     * Uses the same two values as equals, e.g. user 5 and advert 7 give 31*5+7 = 162.
     */
    @Override
    public int hashCode() {
        return 31 * userId + getAdvertId();
    }

    /**
     * Returns 0 when there is no last message.
     */
    public long getLastMessageId() {
        return lastMessage != null ? lastMessage.getId() : 0;
    }
}
