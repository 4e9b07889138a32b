package ng.jiji.app.pages.chat;

/**
 * Progress is reported per image, as progress out of max within one file path upload.
 */
public interface IAttachmentUploadCallbacks {
    void onAttachmentUploadError(String filePath, String err);
    void onAttachmentUploadFinished(String filePath, long imageId);
    void onAttachmentUploadProgress(String filePath, int progress, int max);
}
