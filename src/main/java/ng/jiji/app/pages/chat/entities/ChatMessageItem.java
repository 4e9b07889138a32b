/*
 * Mutable model of one chat message: advert and user ids, text with a cached HTML rendering,
 * status, images, sticker and audio URL. One constructor builds an outgoing message from advert,
 * recipient and text only. Another takes every field, and a third copies an existing message.
 * updateWithItem merges a newer version of the same message in place and reports whether anything
 * changed. Changing the text through setMessage or updateWithItem drops the cached HTML, so
 * getHtmlMessage returns null until setHtmlMessage is called again.
 */
package ng.jiji.app.pages.chat.entities;

import java.util.Objects;

import ng.jiji.utils.dates.DateUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatMessageItem extends BaseChatItem {

    private int type;
    private String message;
    /**
     * Filled only from outside through setHtmlMessage. Any text change resets it to null.
     */
    private String cachedHtmlMessage;

    private int advertId;
    private int fromUserId;
    private int toUserId;
    private boolean isMine;

    private String subject;

    /**
     * Defaults to SEEN. The full constructor overwrites it with whatever value is passed.
     */
    private ChatMessageStatus status = ChatMessageStatus.SEEN;
    private JSONObject quickMessageFields;
    private String quickMessageType;

    private long id;
    private String dateSeen;

    private JSONArray images;
    private String stickerId;
    private String audioFileUrl;

    /**
     * Leaves id, sender, type and dateRaw at 0, isMine false and status SEEN until they are set
     * later.
     */
    public ChatMessageItem(int advertId, int toUserId, String message) {
        this.advertId = advertId;
        this.toUserId = toUserId;
        this.message = message;
    }

    public ChatMessageItem(
            long id, int advertId, int fromUserId, int toUserId, int type,
            String message, String subject, long dateRaw, String dateSeen, ChatMessageStatus status,
            String stickerId, JSONArray images, String audioFileUrl
    ) {
        this.id = id;
        this.advertId = advertId;
        this.fromUserId = fromUserId;
        this.toUserId = toUserId;
        this.type = type;
        this.message = message;
        this.dateRaw = dateRaw;
        this.dateSeen = dateSeen;
        this.subject = subject;
        this.status = status;
        this.images = images;
        this.stickerId = stickerId;
        this.audioFileUrl = audioFileUrl;
    }

    public ChatMessageItem(ChatMessageItem source) {
        this.id = source.id;
        this.advertId = source.advertId;
        this.fromUserId = source.fromUserId;
        this.toUserId = source.toUserId;
        this.isMine = source.isMine;
        this.type = source.type;
        this.message = source.message;
        this.cachedHtmlMessage = source.cachedHtmlMessage;
        this.dateRaw = source.dateRaw;
        this.dateSeen = source.dateSeen;
        this.subject = source.subject;
        this.status = source.status;
        try {
            // The images array is deep-copied through a string round trip, so edits to the copy's
            // array leave the source untouched. On a JSON error the copy has no images.
            this.images = source.images != null ? new JSONArray(source.images.toString()) : null;
        } catch (JSONException e) {
            e.printStackTrace();
            this.images = null;
        }
        // quickMessageFields is shared by reference, not copied like images.
        this.quickMessageFields = source.quickMessageFields;
        this.quickMessageType = source.quickMessageType;
        this.stickerId = source.stickerId;
        this.audioFileUrl = source.audioFileUrl;
    }

    @Override
    public long getId() {
        return id;
    }

    /**
     * Takes an int, which is widened into the long id field.
     */
    public void setId(int id) {
        this.id = id;
    }

    public ChatMessageItem copy() {
        return new ChatMessageItem(this);
    }

    public boolean hasMessage() {
        return message != null && !message.isEmpty();
    }

    public boolean hasImage() {
        return images != null && images.length() > 0;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSending() {
        return ChatMessageStatus.SENDING.equals(status);
    }

    public boolean isError() {
        return ChatMessageStatus.ERROR.equals(status);
    }

    public boolean isSeen() {
        // A message counts as seen when its status is SEEN or any seen time is present. For
        // example, an ERROR message with a dateSeen string still returns true.
        return ChatMessageStatus.SEEN.equals(status) || dateSeen != null;
    }

    public int getAdvertId() {
        return advertId;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public int getToUserId() {
        return toUserId;
    }

    public String getSubject() {
        return subject;
    }

    public JSONArray getImages() {
        return images;
    }

    public long getDateCreatedTimestamp() {
        return dateRaw;
    }

    public long getDateSeenTimestamp() {
        // Returns 0 when no seen time is known. Otherwise the stored text is converted by
        // DateUtils.chatTime.
        return dateSeen != null ? DateUtils.chatTime(dateSeen) : 0L;
    }

    public int getType() {
        return type;
    }

    public ChatMessageStatus getStatus() {
        return status;
    }

    public void setQuickMessageType(String type) {
        this.quickMessageType = type;
    }

    public JSONObject getQuickMessageFields() {
        return quickMessageFields;
    }

    public String getQuickMessageType() {
        return quickMessageType;
    }

    public void setQuickMessageFields(JSONObject quickMessageFields) {
        this.quickMessageFields = quickMessageFields;
    }

    public boolean isMine() {
        return this.isMine;
    }

    @Override
    public long getDateRaw() {
        return dateRaw;
    }

    public void setDate(long date) {
        this.dateRaw = date;
    }

    public void setStatus(ChatMessageStatus status) {
        this.status = status;
    }

    public void setDateSeen(String dateSeen) {
        this.dateSeen = dateSeen;
    }

    /**
     * Only content fields are merged. id, status, dateRaw, isMine and the quick-message fields
     * stay as they are. For example, a newer item that differs only in dateSeen replaces just that
     * field and returns true. An identical item returns false and changes nothing.
     */
    public boolean updateWithItem(ChatMessageItem newMsgItem) {
        boolean hasChanges = false;

        if (!Objects.equals(newMsgItem.images, images)) {
            hasChanges = true;
            // The new array is taken by reference, not copied.
            images = newMsgItem.images;
        }
        if (!Objects.equals(newMsgItem.dateSeen, dateSeen)) {
            hasChanges = true;
            dateSeen = newMsgItem.dateSeen;
        }
        if (!Objects.equals(newMsgItem.subject, subject)) {
            hasChanges = true;
            subject = newMsgItem.subject;
        }
        if (!Objects.equals(newMsgItem.message, message)) {
            hasChanges = true;
            message = newMsgItem.message;
            // The HTML was rendered from the old text, so it is dropped.
            cachedHtmlMessage = null;
        }
        if (newMsgItem.type != type) {
            hasChanges = true;
            type = newMsgItem.type;
        }
        if (newMsgItem.advertId != advertId) {
            hasChanges = true;
            advertId = newMsgItem.advertId;
        }
        if (newMsgItem.fromUserId != fromUserId) {
            hasChanges = true;
            fromUserId = newMsgItem.fromUserId;
        }
        if (newMsgItem.toUserId != toUserId) {
            hasChanges = true;
            toUserId = newMsgItem.toUserId;
        }

        if (!Objects.equals(newMsgItem.stickerId, stickerId)) {
            hasChanges = true;
            stickerId = newMsgItem.stickerId;
        }
        if (!Objects.equals(newMsgItem.audioFileUrl, audioFileUrl)) {
            hasChanges = true;
            audioFileUrl = newMsgItem.audioFileUrl;
        }

        return hasChanges;
    }

    public void setMessage(String message) {
        this.message = message;
        // Same reset as in updateWithItem, for the same reason.
        cachedHtmlMessage = null;
    }

    public boolean hasSticker() {
        // An empty sticker id counts as no sticker, as hasMessage and hasAudio do for their
        // strings.
        return stickerId != null && !stickerId.isEmpty();
    }

    public String getStickerId() {
        return stickerId;
    }

    public boolean hasAudio() {
        return audioFileUrl != null && !audioFileUrl.isEmpty();
    }

    public String getAudioFileUrl() {
        return audioFileUrl;
    }

    public void setIsMine(boolean mine) {
        this.isMine = mine;
    }

    public void setHtmlMessage(String htmlMessage) {
        this.cachedHtmlMessage = htmlMessage;
    }

    public String getHtmlMessage() {
        return cachedHtmlMessage;
    }
}
