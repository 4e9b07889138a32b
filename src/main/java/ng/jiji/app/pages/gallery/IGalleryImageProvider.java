package ng.jiji.app.pages.gallery;

import android.graphics.Bitmap;

/**
 * Reads a thumbnail of a device gallery image by its media id; null when it can't be read.
 */
public interface IGalleryImageProvider {

    Bitmap readImageFromGallery(int imgSrc);
}
