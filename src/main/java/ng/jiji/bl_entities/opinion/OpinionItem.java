package ng.jiji.bl_entities.opinion;

import org.json.JSONObject;

/**
 * An opinion (feedback) about a seller, as the server sends it; type tells its kind, e.g.
 * "positive", "neutral" or "negative". toJSON gives back what was read.
 */
public class OpinionItem {

    private final JSONObject json;
    private final int id;
    private final String type;

    public OpinionItem(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
        this.id = this.json.optInt("id", 0);
        this.type = this.json.isNull("type") ? null : this.json.optString("type");
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public JSONObject toJSON() {
        try {
            return new JSONObject(json.toString());
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
