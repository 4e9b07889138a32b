package ng.jiji.app.common.entities.delivery;

import org.json.JSONObject;

/**
 * The user's delivery settings as the server sent them; kept whole so they are stored and read
 * back unchanged.
 */
public class DeliverySettings {

    private final JSONObject data;

    public DeliverySettings(JSONObject data) {
        this.data = data;
    }

    public JSONObject toJSON() {
        return data;
    }
}
