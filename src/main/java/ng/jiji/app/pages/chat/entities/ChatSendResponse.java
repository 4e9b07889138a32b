/*
 * Reads the server reply to a sent message: the new message id, an error text, and whether closing
 * the advert is suggested.
 */
package ng.jiji.app.pages.chat.entities;

import ng.jiji.utils.json.IJSONLoadable;
import ng.jiji.utils.json.JSON;

import org.json.JSONObject;

public class ChatSendResponse implements IJSONLoadable {

    private boolean isCloseAdSuggested;
    private int messageId;
    private String error;

    @Override
    public void load(JSONObject data) {
        this.messageId = data.optInt("message_id", -1);
        this.error = JSON.optString(data, "result");
        this.isCloseAdSuggested = data.optBoolean("suggest_close", false);
        // Either an ok result or a positive id clears error, so null means success; result fail
        // with message_id 12 still clears it.
        if ("ok".equals(this.error) || this.messageId > 0) {
            this.error = null;
        }
    }

    public boolean isCloseAdSuggested() {
        return isCloseAdSuggested;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getError() {
        return error;
    }
}
