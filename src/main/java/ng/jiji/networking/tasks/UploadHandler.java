package ng.jiji.networking.tasks;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import ng.jiji.networking.base.NetworkResponse;

import org.json.JSONObject;

/**
 * Receives the messages of an upload task on its looper (the main one unless given) and hands
 * them on with the tag the upload was started with, such as the uploaded file's path.
 */
public abstract class UploadHandler<T> extends Handler {

    private final T tag;

    protected UploadHandler(T tag) {
        this(Looper.getMainLooper(), tag);
    }

    protected UploadHandler(Looper looper, T tag) {
        super(looper);
        this.tag = tag;
    }

    public T getTag() {
        return tag;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case BaseNetworkRequestTask.MSG_PROGRESS:
                onUploadProgress(tag, msg.arg1, msg.arg2);
                break;
            case BaseNetworkRequestTask.MSG_FINISHED: {
                NetworkResponse<?> response = (NetworkResponse<?>) msg.obj;
                if (response.getStatusCode() == NetworkResponse.NO_ANSWER) {
                    Throwable error = response.getError();
                    onUploadError(tag, false, error != null ? error.getMessage() : null);
                } else {
                    // Any HTTP answer, failed ones included, with its JSON body when it had one.
                    Object result = response.getResult();
                    JSONObject body = result instanceof JSONObject ? (JSONObject) result : response.getErrorBody();
                    onRequestFinished(tag, body, response.getStatusCode());
                }
                break;
            }
            case BaseNetworkRequestTask.MSG_CANCELLED:
                onUploadError(tag, true, null);
                break;
        }
    }

    /**
     * progress bytes of max are sent.
     */
    protected abstract void onUploadProgress(T tag, int progress, int max);

    protected abstract void onRequestFinished(T tag, JSONObject response, int statusCode);

    /**
     * No answer came: the upload was cancelled, or failed with message.
     */
    protected abstract void onUploadError(T tag, boolean canceled, String message);
}
