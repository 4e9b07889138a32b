package ng.jiji.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ng.jiji.imageloader.cache.ImagesMemoryCache;
import ng.jiji.imageloader.utils.ImageLoadConfig;
import ng.jiji.networking.tasks.FileDownloadTask;
import ng.jiji.utils.images.FileCache;
import ng.jiji.utils.images.ImageUtils;

/**
 * Loads images from URLs or local files, into bitmaps or straight into ImageViews. Downloads go
 * through the file cache, so each URL is fetched once; decoding is scaled down to the size asked
 * for, and decoded bitmaps are kept in memory by URL.
 */
public class ImageLoader {

    private static final int CROSS_FADE_MS = 200;
    private static ImageLoader instance;

    private final Context context;
    private final FileCache fileCache;
    private final IBitmapMemory memory;
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // The URL each view waits for; a view given a new URL drops the answer for the old one.
    private final Map<ImageView, String> pending = Collections.synchronizedMap(new WeakHashMap<>());

    public ImageLoader(Context context, IBitmapMemory memory) {
        this.context = context.getApplicationContext();
        this.fileCache = new FileCache(this.context);
        this.memory = memory;
    }

    /**
     * The loader shared by the app, with an ImagesMemoryCache.
     */
    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader(context, new ImagesMemoryCache());
        }
        return instance;
    }

    /**
     * Shows the image of url in view as config says: the placeholder while loading (when asked)
     * and on failure, a cross-fade on arrival; config's listener learns whether it loaded. A
     * RetriableImageView shows its progress and, on failure, a tap to retry. Call on the main
     * thread.
     */
    public void load(ImageView view, String url, ImageLoadConfig config) {
        final ImageLoadConfig cfg = config != null ? config : ImageLoadConfig.defaultConfig();
        if (url == null || url.isEmpty()) {
            pending.remove(view);
            if (view instanceof IRetriableImageView) ((IRetriableImageView) view).showLoading(false);
            showPlaceholder(view, cfg);
            notifyResult(cfg, false);
            return;
        }
        Bitmap cached = memory.get(url);
        if (cached != null) {
            pending.remove(view);
            if (view instanceof IRetriableImageView) ((IRetriableImageView) view).showLoading(false);
            view.setScaleType(cfg.getImageScaleType());
            view.setImageBitmap(cached);
            notifyResult(cfg, true);
            return;
        }
        pending.put(view, url);
        if (cfg.getShowPlaceholderWhileLoading()) {
            showPlaceholder(view, cfg);
        } else {
            view.setImageDrawable(null);
        }
        if (view instanceof IRetriableImageView) ((IRetriableImageView) view).showLoading(true);
        int size = Math.max(view.getWidth(), view.getHeight());
        final int decodeSize = size > 0 ? size : context.getResources().getDisplayMetrics().widthPixels / 2;
        executor.execute(() -> {
            Bitmap bitmap = getBitmapFromFileOrUrl(url, fileCache, decodeSize);
            if (bitmap != null) memory.put(url, bitmap);
            mainHandler.post(() -> deliver(view, url, bitmap, cfg));
        });
    }

    /**
     * The view no longer waits for its image.
     */
    public void cancel(ImageView view) {
        pending.remove(view);
    }

    private void deliver(ImageView view, String url, Bitmap bitmap, ImageLoadConfig cfg) {
        if (!url.equals(pending.get(view))) return;
        pending.remove(view);
        if (view instanceof IRetriableImageView) ((IRetriableImageView) view).showLoading(false);
        if (bitmap == null) {
            showPlaceholder(view, cfg);
            if (view instanceof RetriableImageView) {
                ((RetriableImageView) view).showError(() -> load(view, url, cfg));
            }
            notifyResult(cfg, false);
            return;
        }
        view.setScaleType(cfg.getImageScaleType());
        if (cfg.getCrossFade()) {
            Drawable from = view.getDrawable() != null ? view.getDrawable() : new ColorDrawable(Color.TRANSPARENT);
            TransitionDrawable fade = new TransitionDrawable(new Drawable[]{
                    from, new BitmapDrawable(view.getResources(), bitmap)});
            fade.setCrossFadeEnabled(true);
            view.setImageDrawable(fade);
            fade.startTransition(CROSS_FADE_MS);
        } else {
            view.setImageBitmap(bitmap);
        }
        notifyResult(cfg, true);
    }

    private static void showPlaceholder(ImageView view, ImageLoadConfig cfg) {
        if (cfg.getPlaceholder() != 0) {
            view.setScaleType(cfg.getPlaceholderScaleType());
            view.setImageResource(cfg.getPlaceholder());
        } else {
            view.setImageDrawable(null);
        }
    }

    private static void notifyResult(ImageLoadConfig cfg, boolean loaded) {
        if (cfg.getOnResult() != null) cfg.getOnResult().invoke(loaded);
    }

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
