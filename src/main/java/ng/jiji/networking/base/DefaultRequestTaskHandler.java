package ng.jiji.networking.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import ng.jiji.networking.requests.JSONResponse;
import ng.jiji.networking.tasks.BaseNetworkRequestTask;

import org.json.JSONObject;

/**
 * Hands the outcome of a JSON request task to an OnFinish or OnResponse on the main thread. A
 * cancelled request reports nothing.
 */
public class DefaultRequestTaskHandler extends Handler {

    private final OnFinish onFinish;
    private final OnResponse onResponse;

    public DefaultRequestTaskHandler(OnFinish onFinish) {
        super(Looper.getMainLooper());
        this.onFinish = onFinish;
        this.onResponse = null;
    }

    public DefaultRequestTaskHandler(OnResponse onResponse) {
        super(Looper.getMainLooper());
        this.onFinish = null;
        this.onResponse = onResponse;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        if (msg.what != BaseNetworkRequestTask.MSG_FINISHED) return;
        NetworkResponse<JSONObject> response = (NetworkResponse<JSONObject>) msg.obj;
        if (onFinish != null) {
            // A failed answer hands over its JSON error body, e.g. the blocked-user details of a
            // 403.
            onFinish.onFinish(response.getResult() != null ? response.getResult() : response.getErrorBody(),
                    response.getStatus());
        }
        if (onResponse != null) {
            onResponse.onResponse(JSONResponse.from(response));
        }
    }
}
