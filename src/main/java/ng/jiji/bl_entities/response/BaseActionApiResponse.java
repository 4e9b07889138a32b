package ng.jiji.bl_entities.response;

import org.json.JSONObject;

import ng.jiji.utils.json.JSON;

/**
 * The answer of an action on the server: its status and, on failure, the "message" to show.
 */
public class BaseActionApiResponse extends BaseApiResponse {

    private String message;

    public BaseActionApiResponse() {
    }

    public BaseActionApiResponse(JSONObject json) {
        super(json);
    }

    @Override
    public void load(JSONObject data) {
        super.load(data);
        message = data == null ? null : JSON.optString(data, "message");
    }

    public String getMessage() {
        return message;
    }
}
