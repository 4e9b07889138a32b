/*
 * Reads a picked image through the app's ContentResolver. The name and the MIME type are queried
 * from the provider on every call, each with a fixed fallback, and every openInputStream call
 * opens a new stream.
 */
package ng.jiji.utils.files;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * An image behind a content:// URI (gallery, documents), read through the ContentResolver.
 */
public class ImageFileContentSource implements IFileSource {

    private final Context context;
    private final Uri uri;

    public ImageFileContentSource(Context context, Uri uri) {
        // The application context is kept so that a long-lived source does not hold on to an
        // Activity.
        this.context = context.getApplicationContext();
        this.uri = uri;
    }

    @Override
    public String getFileName() {
        try (Cursor cursor = context.getContentResolver()
                .query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        } catch (Exception ignored) {
            // fall through to the URI's last segment
        }
        // Reached when the query failed or found no name; for example, a URI ending in /media/42
        // gives "42".
        String name = uri.getLastPathSegment();
        return name != null ? name : "image.jpg";
    }

    @Override
    public String getMimeType() {
        String type = context.getContentResolver().getType(uri);
        return type != null ? type : "image/jpeg";
    }

    @Override
    public InputStream openInputStream() throws IOException {
        InputStream stream = context.getContentResolver().openInputStream(uri);
        // The resolver can return null instead of throwing, so null is turned into an IOException,
        // which callers already handle.
        if (stream == null) throw new FileNotFoundException(uri.toString());
        return stream;
    }
}
