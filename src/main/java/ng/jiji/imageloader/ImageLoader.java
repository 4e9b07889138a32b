package ng.jiji.imageloader;

import android.graphics.Bitmap;

import java.io.File;

import ng.jiji.networking.tasks.FileDownloadTask;
import ng.jiji.utils.images.FileCache;
import ng.jiji.utils.images.ImageUtils;

/**
 * Loads images from URLs or local files. Downloads go through the file cache, so each URL is
 * fetched once; decoding is scaled down to the size asked for.
 */
public class ImageLoader {

    /**
     * Decoded bitmaps kept in memory by key.
     */
    public interface IBitmapMemory {
        Bitmap get(String id);

        boolean contains(String id);

        void put(String id, Bitmap bitmap);

        void clear();
    }

    /**
     * Blocking: decodes a local file (a path or file:// URL), or the cached download of a web URL,
     * fetching it first when needed. Null when the image can't be had.
     */
    public static Bitmap getBitmapFromFileOrUrl(String url, FileCache cache, int size) {
        if (url == null || url.isEmpty()) return null;
        try {
            File file;
            if (url.startsWith("/")) {
                file = new File(url);
            } else if (url.startsWith("file://")) {
                file = new File(url.substring("file://".length()));
            } else {
                file = cache.getFile(url);
                if (!file.exists() && FileDownloadTask.downloadFile(file, url, 1) != 200) {
                    return null;
                }
            }
            if (!file.exists()) return null;
            return ImageUtils.readDownscaledBitmap(file, size);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }
}
