/*
 * Loads gallery thumbnails asynchronously. A request tags the view with its path and is served
 * from the memory cache when possible. Otherwise it clears the view and queues a ReadBitmapTask on
 * a three-thread pool. The task decodes a downscaled file, falls back to a MediaStore thumbnail,
 * and posts any bitmap to a main-thread handler. The handler caches the bitmap and sets it only if
 * the view's tag still names that path, so recycled grid cells never show a stale image.
 */
package ng.jiji.app.pages.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ng.jiji.app.R;
import ng.jiji.imageloader.cache.ImagesMemoryCache;
import ng.jiji.utils.images.ImageUtils;

public class GalleryImageLoader implements IGalleryImageProvider {

    /**
     * Keyed view tag holding the path a view currently expects.
     */
    private static final int TAG_THUMBNAIL_ID = R.id.img_url_tag;

    private final Context appContext;
    private final ImagesMemoryCache imagesMemoryCache;
    private final ExecutorService executorService;
    private final Handler onBitmapLoadedHandler;

    GalleryImageLoader(Context appContext) {
        this.appContext = appContext;
        imagesMemoryCache = new ImagesMemoryCache();
        // At most three decodes run at once; further requests wait in the pool's queue.
        executorService = Executors.newFixedThreadPool(3);

        onBitmapLoadedHandler = new Handler(Looper.getMainLooper()) {

            @Override
            public void handleMessage(Message msg) {
                try {
                    ImageDisplayInfo photoToLoad = (ImageDisplayInfo) msg.obj;
                    // Cached even when the view is gone or reused, so a later request for this
                    // path skips decoding.
                    imagesMemoryCache.put(photoToLoad.filePath, photoToLoad.bmp);

                    ImageView imageView = photoToLoad.imageViewRef.get();
                    // Grid cells are recycled. If the view was retagged for another path since the
                    // request, this result is dropped.
                    if (imageView != null && photoToLoad.filePath.equals(imageView.getTag(TAG_THUMBNAIL_ID))) {
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imageView.setImageBitmap(photoToLoad.bmp);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    void loadImageFromFileOrGalleryId(ImageView thumb, String url, int imgSrc, int displaySize) {
        // Tagged before the cache lookup, so any in-flight result for the view's previous path
        // will be discarded.
        thumb.setTag(TAG_THUMBNAIL_ID, url);
        try {
            Bitmap bmp = imagesMemoryCache.get(url);
            if (bmp != null) {
                thumb.setImageBitmap(bmp);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Cleared so a recycled cell does not keep showing its previous photo while the new one
        // loads.
        thumb.setImageBitmap(null);

        ImageDisplayInfo imgInfo = new ImageDisplayInfo(thumb, url, imgSrc, displaySize);
        executorService.execute(new ReadBitmapTask(imgInfo, this, onBitmapLoadedHandler));
    }

    @Override
    public Bitmap readImageFromGallery(int imgSrc) {
        try {
            // Only a thrown exception moves on to the smaller MICRO_KIND thumbnail; if that also
            // throws, null is returned.
            return MediaStore.Images.Thumbnails.getThumbnail(appContext.getContentResolver(),
                    imgSrc, MediaStore.Images.Thumbnails.MINI_KIND, null);

        } catch (Exception e1) {
            try {
                return MediaStore.Images.Thumbnails.getThumbnail(appContext.getContentResolver(),
                        imgSrc, MediaStore.Images.Thumbnails.MICRO_KIND, null);

            } catch (Exception e3) {
                e3.printStackTrace();
                return null;
            }
        }
    }

    static class ImageDisplayInfo {

        private final int displaySize;
        /**
         * Held weakly so a queued or running task does not keep the view alive.
         */
        private final WeakReference<ImageView> imageViewRef;
        private final String filePath;
        private final int imageGalleryId;
        /**
         * Filled on the worker thread before the message is sent, then read by the handler on the
         * main thread.
         */
        private Bitmap bmp;

        ImageDisplayInfo(ImageView imageView, String filePath, int imageGalleryId, int displaySize) {
            this.displaySize = displaySize;
            this.imageViewRef = new WeakReference<>(imageView);
            this.filePath = filePath;
            this.imageGalleryId = imageGalleryId;
        }

    }

    static class ReadBitmapTask implements Runnable {

        private final ImageDisplayInfo photoToLoad;
        private final Handler handler;
        private final IGalleryImageProvider galleryImageProvider;

        ReadBitmapTask(ImageDisplayInfo info, IGalleryImageProvider galleryImageProvider, Handler handler) {
            this.photoToLoad = info;
            this.handler = handler;
            this.galleryImageProvider = galleryImageProvider;
        }

        @Override
        public void run() {
            Bitmap bmp = null;
            try {
                // Read errors are swallowed; a null bitmap leads to the gallery fallback.
                bmp = ImageUtils.readDownscaledBitmap(new File(photoToLoad.filePath), photoToLoad.displaySize);
            } catch (Exception ignored) { }

            if (bmp == null) {
                // the file couldn't be read, try loading from the gallery
                bmp = galleryImageProvider.readImageFromGallery(photoToLoad.imageGalleryId);
            }

            // When both sources fail nothing is posted, so the view stays blank.
            if (bmp != null) {
                photoToLoad.bmp = bmp;
                // let's notify the calling code about the success
                Message m = handler.obtainMessage(0, photoToLoad);
                handler.sendMessage(m);
            }
        }
    }
}
