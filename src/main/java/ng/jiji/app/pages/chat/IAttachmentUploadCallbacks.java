package ng.jiji.app.pages.chat;

/**
 * Progress is reported per image, as index out of size within one chat uuid upload.
 */
public interface IAttachmentUploadCallbacks {
    void onAttachmentUploadError(String chatUuid, String err);
    void onAttachmentUploadFinished(String chatUuid, long imageFileSize);
    void onAttachmentUploadProgress(String chatUuid, int index, int size);
}
