package ng.jiji.utils.files;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Images picked from the system gallery.
 */
public final class SystemMediaUtils {

    private static final String IMAGES_DIR = "picked_images";

    private SystemMediaUtils() {
    }

    /**
     * A local path for the picked image: a file:// URI gives its own path, a content:// URI is
     * copied into the app's cache dir (named after the picked file, else defaultFileName).
     * Returns null when there is nothing to read.
     */
    public static String imageFromLibraryWithUri(Context context, Uri uri, String defaultFileName) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        String name = displayName(context, uri);
        if (name == null || name.isEmpty()) {
            name = defaultFileName != null && !defaultFileName.isEmpty()
                    ? defaultFileName
                    : FileUtils.formNewFileName("image") + ".jpg";
        }
        File dir = new File(context.getCacheDir(), IMAGES_DIR);
        if (!dir.exists()) dir.mkdirs();
        File target = new File(dir, new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
        } catch (Exception e) {
            target.delete();
            return null;
        }
        return target.getAbsolutePath();
    }

    private static String displayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver()
                .query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) return cursor.getString(0);
        } catch (Exception ignored) {
            // no name from the provider
        }
        return null;
    }
}
