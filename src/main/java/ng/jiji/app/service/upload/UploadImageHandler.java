/*
 * Runs on the looper it is given and posts every result on the default EventBus. Each event wraps
 * an Update carrying the task id captured at construction. The handler keeps no mutable state, so
 * each message becomes an event on its own.
 */
package ng.jiji.app.service.upload;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import ng.jiji.app.net.requests.image.IImageUploadInfo;
import ng.jiji.app.net.requests.image.ImageUploadInfo;
import ng.jiji.app.net.requests.image.UploadState;
import ng.jiji.app.service.events.UploadProgressEvent;
import ng.jiji.networking.base.NetworkResponse;
import ng.jiji.networking.tasks.BaseNetworkRequestTask;

/**
 * Turns the messages of one image upload task into UploadProgressEvents for its task: bytes sent
 * (UPLOADED_WAITING_RESPONSE once all are sent), then the outcome: UPLOAD_SUCCESS with the
 * image's id, UPLOAD_ERROR when there was no answer or the server failed (retried later), or
 * UPLOAD_FATAL_ERROR with the server's errors when it refused the image. A cancelled upload
 * reports nothing: the service already dropped it.
 */
public class UploadImageHandler extends Handler {

    private final String taskId;
    private final long knownId;

    /**
     * Only the task id and the id known at creation are kept, so later changes to the task are not
     * seen here. knownId is reported until the server returns one.
     */
    public UploadImageHandler(Looper looper, ImageUploadInfo task) {
        super(looper);
        this.taskId = task.getTaskId();
        this.knownId = task.getId();
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case BaseNetworkRequestTask.MSG_PROGRESS: {
                int sent = msg.arg1;
                int total = msg.arg2;
                // Example: 1000 of 4000 bytes gives UPLOADING, and 4000 of 4000 gives
                // UPLOADED_WAITING_RESPONSE; a total of 0 stays UPLOADING.
                UploadState state = total > 0 && sent >= total
                        ? UploadState.UPLOADED_WAITING_RESPONSE
                        : UploadState.UPLOADING;
                post(new Update(state, sent, total, knownId, null));
                break;
            }
            case BaseNetworkRequestTask.MSG_FINISHED:
                onFinished((NetworkResponse<?>) msg.obj);
                break;
            default:
                break;
        }
    }

    private void onFinished(NetworkResponse<?> response) {
        if (response != null && response.isSuccess() && response.getResult() instanceof JSONObject) {
            JSONObject result = (JSONObject) response.getResult();
            // Reads "id", falling back to "image_id", then to -1. A missing id or a status of
            // "error" turns even a successful response into a fatal error carrying the body's
            // errors.
            long id = result.optLong("id", result.optLong("image_id", -1));
            if (id > 0 && !"error".equals(result.optString("status"))) {
                post(new Update(UploadState.UPLOAD_SUCCESS, 100, 100, id, null));
            } else {
                post(new Update(UploadState.UPLOAD_FATAL_ERROR, 0, 100, knownId, errorsOf(result)));
            }
            return;
        }
        // A null response counts as code 0 and gives UPLOAD_ERROR. So does a success whose result
        // is not a JSON object. Example: 413 gives UPLOAD_FATAL_ERROR, while 503 gives
        // UPLOAD_ERROR.
        int code = response != null ? response.getStatusCode() : 0;
        if (code >= 400 && code < 500) {
            post(new Update(UploadState.UPLOAD_FATAL_ERROR, 0, 100, knownId, errorsOf(response.getErrorBody())));
        } else {
            post(new Update(UploadState.UPLOAD_ERROR, 0, 100, knownId, null));
        }
    }

    /**
     * Takes the "errors" array as strings and uses "message" only when that array is missing or
     * empty. A null body gives an empty list, so fatal errors always carry a list.
     */
    private static List<String> errorsOf(JSONObject body) {
        List<String> errors = new ArrayList<>();
        if (body == null) {
            return errors;
        }
        JSONArray list = body.optJSONArray("errors");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                errors.add(list.optString(i));
            }
        }
        String message = body.optString("message", "");
        if (errors.isEmpty() && !message.isEmpty()) {
            errors.add(message);
        }
        return errors;
    }

    private void post(Update update) {
        EventBus.getDefault().post(new UploadProgressEvent(update));
    }

    /**
     * Immutable snapshot of one upload state. Errors are null except in fatal outcomes.
     */
    private final class Update implements IImageUploadInfo {
        private final UploadState state;
        private final int uploaded;
        private final int total;
        private final long id;
        private final List<String> errors;

        Update(UploadState state, int uploaded, int total, long id, List<String> errors) {
            this.state = state;
            this.uploaded = uploaded;
            this.total = total;
            this.id = id;
            this.errors = errors;
        }

        @Override
        public String getTaskId() {
            return taskId;
        }

        @Override
        public UploadState getState() {
            return state;
        }

        @Override
        public int getUploadedSize() {
            return uploaded;
        }

        @Override
        public int getTotalSize() {
            return total;
        }

        @Override
        public long getId() {
            return id;
        }

        @Override
        public List<String> getErrors() {
            return errors;
        }
    }
}
