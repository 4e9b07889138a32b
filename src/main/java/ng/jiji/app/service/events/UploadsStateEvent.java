package ng.jiji.app.service.events;

import java.util.List;

import ng.jiji.app.net.requests.image.ImageUploadInfo;

/**
 * The uploads of a page (pageUrl; null for every page) and their states.
 */
public class UploadsStateEvent {

    public final String pageUrl;
    public final List<ImageUploadInfo> images;

    public UploadsStateEvent(String pageUrl, List<ImageUploadInfo> images) {
        this.pageUrl = pageUrl;
        this.images = images;
    }
}
