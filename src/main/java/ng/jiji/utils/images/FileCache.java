package ng.jiji.utils.images;

import android.content.Context;

import java.io.File;

/**
 * Downloaded images kept as files in the app's cache dir, one file per URL.
 */
public class FileCache {

    private static final String IMAGES_DIR = "images";
    private static final String SVG_DIR = "svg";

    private final File dir;

    public FileCache(Context context) {
        this.dir = imageDir(context);
    }

    /** The cache file for url (it exists only once the image was saved there). */
    public File getFile(String url) {
        return new File(dir, String.valueOf(url.hashCode()));
    }

    /** The images folder of the cache dir, created when missing. */
    public static File imageDir(Context context) {
        return ensureDir(new File(context.getCacheDir(), IMAGES_DIR));
    }

    /** The folder for downloaded SVG files, created when missing. */
    public static File svgDir(Context context) {
        return ensureDir(new File(context.getCacheDir(), SVG_DIR));
    }

    /** Wipes every cached file of the app (internal and external cache dirs). */
    public static void restoreApp(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static File ensureDir(File dir) {
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    private static void deleteContents(File dir) {
        if (dir == null) return;
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) deleteContents(file);
            file.delete();
        }
    }
}
