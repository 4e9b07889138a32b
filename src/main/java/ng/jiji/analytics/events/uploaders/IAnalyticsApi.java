package ng.jiji.analytics.events.uploaders;

import ng.jiji.networking.requests.JSONResponse;

import org.json.JSONObject;

/**
 * The backend calls that take collected analytics. Each one blocks until answered, so the
 * uploaders call them off the main thread.
 */
public interface IAnalyticsApi {

    JSONResponse sendFlagInteractionsBatch(JSONObject params);

    JSONResponse sendUserEventsBatch(JSONObject params);

    JSONResponse sendViewEventsBatch(JSONObject params);

    JSONResponse sendTagEventsBatch(JSONObject params);

    JSONResponse sendDeviceData(JSONObject device);

    JSONResponse sendImpressions(JSONObject params);
}
