package ng.jiji.networking.base;

import ng.jiji.networking.requests.JSONResponse;

/**
 * Result of a JSON request with its HTTP code, delivered on the main thread.
 */
public interface OnResponse {

    void onResponse(JSONResponse response);
}
