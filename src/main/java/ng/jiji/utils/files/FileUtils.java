package ng.jiji.utils.files;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import jiji.ng.core_di.qualifier.AppContext;

/**
 * Files the app downloads: they live in the "downloads" folder of the app's cache dir.
 */
public class FileUtils {

    private static final String DOWNLOADS_DIR = "downloads";

    private final Context context;

    @Inject
    public FileUtils(@AppContext Context context) {
        this.context = context;
    }

    /** A file name unique to this moment: prefix, date and time ("123_20240105_141503"). */
    public static String formNewFileName(String prefix) {
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return prefix == null || prefix.isEmpty() ? stamp : prefix + "_" + stamp;
    }

    public File createFileForDownload(String fileName) {
        return createFileForDownload(context, fileName);
    }

    /**
     * The file fileName in the downloads folder, folder created; any earlier file of that name
     * is removed. A null or empty name gets a new one from formNewFileName.
     */
    public static File createFileForDownload(Context context, String fileName) {
        File dir = new File(context.getCacheDir(), DOWNLOADS_DIR);
        if (!dir.exists()) dir.mkdirs();
        String name = fileName == null || fileName.isEmpty() ? formNewFileName("file") : new File(fileName).getName();
        File file = new File(dir, name);
        if (file.exists()) file.delete();
        return file;
    }
}
