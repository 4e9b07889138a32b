/*
 * Message item for drafts that adds a JSONObject of extra parameters. The listing-id accessors
 * read and write the listing_id key inside that object.
 */
package ng.jiji.app.pages.chat.entities;

import ng.jiji.utils.json.JSON;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChatDraftMessageItem extends ChatMessageItem {

    private JSONObject extraParams;

    public ChatDraftMessageItem(int advertId, int toUserId, String message) {
        super(advertId, toUserId, message);
    }

    public ChatDraftMessageItem(
            long id, int advertId, int fromUserId, int toUserId, int type,
            String message, String subject, long dateRaw, String dateSeen, ChatMessageStatus status,
            String stickerId, JSONArray images, String audioFileUrl
    ) {
        super(id, advertId, fromUserId, toUserId, type, message, subject, dateRaw, dateSeen, status, stickerId, images, audioFileUrl);
    }

    public ChatDraftMessageItem(ChatDraftMessageItem source) {
        super(source);
        // The superclass copy duplicates the images array, but extraParams is shared by reference,
        // so changing one draft's extras also changes the other's.
        this.extraParams = source.extraParams;
    }

    void setExtraParams(JSONObject extraParams) { this.extraParams = extraParams; }
    public JSONObject getExtraParams() { return extraParams; }

    /**
     * A null id is ignored and leaves any existing value. Otherwise the extras object is created
     * on first use.
     */
    public void setListingId(String listingId) {
        if (listingId != null) {
            try {
                if (extraParams == null) {
                    extraParams = new JSONObject();
                }
                extraParams.putOpt("listing_id", listingId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String getListingId() {
        // Returns null when no extras object exists.
        return extraParams == null ? null : JSON.optString(extraParams, "listing_id");
    }
}
