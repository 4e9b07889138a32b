package ng.jiji.app.service.events;

import ng.jiji.app.net.requests.image.IImageUploadInfo;

/**
 * New state (progress, result) of one image upload.
 */
public class UploadProgressEvent {

    private final IImageUploadInfo info;

    public UploadProgressEvent(IImageUploadInfo info) {
        this.info = info;
    }

    public IImageUploadInfo getInfo() {
        return info;
    }
}
