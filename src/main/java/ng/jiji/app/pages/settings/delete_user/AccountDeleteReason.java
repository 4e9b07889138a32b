/*
 * Holds one leave reason parsed from a server JSON object; missing keys give 0, an empty string
 * and false. Two reasons are equal when their ids match, whatever their text, so equals-based
 * lookups match on id alone.
 */
package ng.jiji.app.pages.settings.delete_user;

import org.json.JSONObject;

/**
 * A reason for leaving offered by the server; some ask the user to tell more.
 */
public class AccountDeleteReason {

    private final int id;
    private final String text;
    private final boolean needDetails;

    public AccountDeleteReason(JSONObject json) {
        id = json.optInt("id");
        text = json.optString("text");
        needDetails = json.optBoolean("need_details");
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public boolean isNeedDetails() {
        return needDetails;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AccountDeleteReason && ((AccountDeleteReason) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
