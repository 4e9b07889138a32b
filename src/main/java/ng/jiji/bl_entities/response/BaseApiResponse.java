package ng.jiji.bl_entities.response;

import org.json.JSONObject;

import ng.jiji.utils.json.IJSONLoadable;
import ng.jiji.utils.json.JSON;

/**
 * An API answer with a "status" ("ok" on success). Subclasses read their own fields after
 * calling super(json).
 */
public class BaseApiResponse implements IJSONLoadable {

    private String status;

    public BaseApiResponse() {
    }

    public BaseApiResponse(JSONObject json) {
        load(json);
    }

    @Override
    public void load(JSONObject data) {
        status = data == null ? null : JSON.optString(data, "status");
    }

    public String getStatus() {
        return status;
    }

    public boolean isStatusOk() {
        return "ok".equalsIgnoreCase(status);
    }
}
