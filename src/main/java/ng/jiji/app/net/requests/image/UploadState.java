package ng.jiji.app.net.requests.image;

/**
 * Where an image upload stands. UPLOAD_ERROR is retried when the connection returns;
 * UPLOAD_FATAL_ERROR (the server refused the image) is not.
 */
public enum UploadState {
    PENDING,
    UPLOADING,
    UPLOADED_WAITING_RESPONSE,
    UPLOAD_SUCCESS,
    UPLOAD_ERROR,
    UPLOAD_FATAL_ERROR
}
