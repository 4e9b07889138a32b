package ng.jiji.app.pages.chat.entities;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An image attached to a chat message draft: the id the server gave the uploaded image (-1 while
 * it uploads) and the local path or url it was picked from.
 */
public class ImageAttachment {

    private final long id;
    private final String path;

    public ImageAttachment(long id, String path) {
        this.id = id;
        this.path = path;
    }

    public ImageAttachment(JSONObject json) {
        this(json.optLong("id", -1L), json.optString("path"));
    }

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public JSONObject toJSON() throws JSONException {
        return new JSONObject().put("id", id).put("path", path);
    }
}
