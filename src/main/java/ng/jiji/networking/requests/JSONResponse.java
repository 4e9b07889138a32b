package ng.jiji.networking.requests;

import ng.jiji.networking.base.NetworkResponse;
import ng.jiji.utils.interfaces.Status;

import org.json.JSONObject;

/**
 * Outcome of a JSON request: the reply body (for a failed answer, its body when that was JSON),
 * the HTTP code (NetworkResponse.NO_ANSWER when none came) and the status.
 */
public class JSONResponse {

    public final JSONObject data;
    public final int statusCode;
    public final Status status;

    public JSONResponse(JSONObject data, int statusCode, Status status) {
        this.data = data;
        this.statusCode = statusCode;
        this.status = status;
    }

    public static JSONResponse from(NetworkResponse<JSONObject> response) {
        return new JSONResponse(
                response.getResult() != null ? response.getResult() : response.getErrorBody(),
                response.getStatusCode(),
                response.getStatus());
    }
}
