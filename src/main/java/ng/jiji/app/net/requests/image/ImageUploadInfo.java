/*
 * Tracks one image upload. The target URL, form field, category and size limit are fixed when the
 * object is built, while state, progress and errors change as the upload runs. The constructor
 * reads each key with a default, and asJSON writes every key back on top of the parent's fields. A
 * draft saved mid-upload therefore returns with its state and progress. updateState copies in a
 * newer report, and resetState returns the image to PENDING.
 */
package ng.jiji.app.net.requests.image;

import java.util.ArrayList;
import java.util.List;

import ng.jiji.bl_entities.ad.image.AdImageInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A local image (imageUrl is its file or content URI) to be uploaded to uploadUrl as the form field
 * imageParamName. Kept as JSON between the page, the upload service and the saved draft.
 */
public class ImageUploadInfo extends AdImageInfo implements IImageUploadInfo {

    private static final String TASK_ID = "task_id";
    private static final String UPLOAD_URL = "upload_url";
    private static final String IMAGE_PARAM = "image_param";
    private static final String CATEGORY_ID = "category_id";
    private static final String MAX_DIMENSION = "max_dimension";
    private static final String STATE = "state";
    private static final String UPLOADED = "uploaded";
    private static final String TOTAL = "total";
    private static final String ERRORS = "errors";

    private final String taskId;
    private final String uploadUrl;
    private final String imageParamName;
    private final int categoryId;
    private final int maxDimension;
    private UploadState state;
    private int uploadedSize;
    private int totalSize;

    public ImageUploadInfo(JSONObject json) {
        super(json);
        // With no stored task id, the image URL serves as the id. Two entries that have the same
        // image URL and no id end up with the same task id.
        taskId = json.optString(TASK_ID, getImageUrl());
        uploadUrl = json.optString(UPLOAD_URL, "");
        imageParamName = json.optString(IMAGE_PARAM, "image");
        categoryId = json.optInt(CATEGORY_ID, 0);
        maxDimension = json.optInt(MAX_DIMENSION, 0);
        UploadState parsed;
        try {
            // A state name that is not an UploadState constant makes valueOf throw
            // IllegalArgumentException. The code then falls back to PENDING, so the image is
            // queued again instead of the whole record failing to load.
            parsed = UploadState.valueOf(json.optString(STATE, UploadState.PENDING.name()));
        } catch (IllegalArgumentException e) {
            parsed = UploadState.PENDING;
        }
        state = parsed;
        uploadedSize = json.optInt(UPLOADED, 0);
        // Total defaults to 100. A record with no sizes stored reads as 0 of 100.
        totalSize = json.optInt(TOTAL, 100);
        JSONArray errors = json.optJSONArray(ERRORS);
        if (errors != null) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < errors.length(); i++) {
                list.add(errors.optString(i));
            }
            setErrors(list);
        }
    }

    @Override
    public JSONObject asJSON() {
        JSONObject json = super.asJSON();
        try {
            json.put(TASK_ID, taskId);
            json.put(UPLOAD_URL, uploadUrl);
            json.put(IMAGE_PARAM, imageParamName);
            json.put(CATEGORY_ID, categoryId);
            json.put(MAX_DIMENSION, maxDimension);
            json.put(STATE, state.name());
            json.put(UPLOADED, uploadedSize);
            json.put(TOTAL, totalSize);
            // Errors are written only when present. A null list leaves the key out, and the
            // constructor then skips setErrors when the record is read back.
            if (getErrors() != null) {
                json.put(ERRORS, new JSONArray(getErrors()));
            }
        } catch (JSONException e) {
            // A failed put is only printed. The partly filled object is still returned.
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Takes the state, progress, server id and errors of a newer report on the same image.
     */
    public void updateState(IImageUploadInfo other) {
        state = other.getState();
        uploadedSize = other.getUploadedSize();
        totalSize = other.getTotalSize();
        // Only a positive id is taken. A report that has no server id yet (-1) does not wipe out
        // an id already known.
        if (other.getId() > 0) {
            setId(other.getId());
        }
        setErrors(other.getErrors());
    }

    /**
     * Back to the queue, e.g. after a network error once the connection returns.
     */
    public void resetState() {
        // uploadedSize drops to 0 while totalSize is kept. For example, a stopped 40 of 250
        // becomes 0 of 250.
        state = UploadState.PENDING;
        uploadedSize = 0;
        setErrors(null);
    }

    /**
     * Sizes are stored as given, with no check that uploaded is at most total.
     */
    public void setProgress(int uploadedSize, int totalSize) {
        this.uploadedSize = uploadedSize;
        this.totalSize = totalSize;
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    @Override
    public UploadState getState() {
        return state;
    }

    public void setState(UploadState state) {
        this.state = state;
    }

    @Override
    public int getUploadedSize() {
        return uploadedSize;
    }

    @Override
    public int getTotalSize() {
        return totalSize;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public String getImageParamName() {
        return imageParamName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getMaxDimension() {
        return maxDimension;
    }
}
