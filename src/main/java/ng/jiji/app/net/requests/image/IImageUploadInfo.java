package ng.jiji.app.net.requests.image;

import java.util.List;

/**
 * The state of one image upload as reported while it runs.
 */
public interface IImageUploadInfo {

    String getTaskId();

    UploadState getState();

    int getUploadedSize();

    int getTotalSize();

    /**
     * The image's id on the server once uploaded, else -1.
     */
    long getId();

    List<String> getErrors();
}
