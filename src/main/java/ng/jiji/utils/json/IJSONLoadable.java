package ng.jiji.utils.json;

import org.json.JSONObject;

/**
 * An object that fills itself from a JSON reply.
 */
public interface IJSONLoadable {

    void load(JSONObject data);
}
