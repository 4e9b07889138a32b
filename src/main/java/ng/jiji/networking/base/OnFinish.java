package ng.jiji.networking.base;

import ng.jiji.utils.interfaces.Status;

import org.json.JSONObject;

/**
 * Result of a JSON request, delivered on the main thread. On S_OK response is the reply body; on
 * a failed HTTP answer it is the error body when that was JSON, else null.
 */
public interface OnFinish {

    void onFinish(JSONObject response, Status status);
}
