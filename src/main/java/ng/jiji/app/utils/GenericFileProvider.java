package ng.jiji.app.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

/**
 * The app's FileProvider (authority ng.jiji.app.provider, paths in res/xml/provider_paths): it
 * hands other apps content:// URIs of the app's own files, e.g. where the camera app writes a
 * photo.
 */
public class GenericFileProvider extends FileProvider {

    public static final String AUTHORITY = "ng.jiji.app.provider";

    /**
     * A new empty file under the cache dir for the camera to write a photo into, as a URI the
     * camera app may write to; null when the file can't be made.
     */
    public static Uri generateDestinationFileForCamera(Context context) {
        File dir = new File(context.getCacheDir(), "camera");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        try {
            File file = File.createTempFile("IMG_" + System.currentTimeMillis() + "_", ".jpg", dir);
            return getUriForFile(context, AUTHORITY, file);
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
