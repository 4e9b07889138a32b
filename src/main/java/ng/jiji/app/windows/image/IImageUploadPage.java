package ng.jiji.app.windows.image;

/**
 * A page that uploads the photos the user picks.
 */
public interface IImageUploadPage {

    void onPhotoReadyToUpload(String path);

    /**
     * @return false if the page takes one photo at a time (the first one then goes to
     * onPhotoReadyToUpload)
     */
    boolean onMultiplePhotosReadyToUpload(String[] paths);
}
