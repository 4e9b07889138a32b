/*
 * Serves a local file by path. The name is the path's last component, and each openInputStream
 * call opens a new FileInputStream, so the file can be read repeatedly. The MIME type is fixed
 * once, in the constructor.
 */
package ng.jiji.utils.files;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * A file on disk. Without a given MIME type it is guessed from the extension.
 */
public class FilePathSource implements IFileSource {

    private final File file;
    private final String mimeType;

    public FilePathSource(String path) {
        this(path, null);
    }

    public FilePathSource(String path, String mimeType) {
        this.file = new File(path);
        this.mimeType = mimeType != null ? mimeType : guessMimeType(file.getName());
    }

    static String guessMimeType(String fileName) {
        // Only the text after the last dot counts, lower-cased. "photo.Backup.JPG" gives "jpg" and
        // so "image/jpeg"; a name without a dot, or with an unknown extension, gets
        // application/octet-stream.
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        if (dot >= 0) {
            String type = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(fileName.substring(dot + 1).toLowerCase(Locale.US));
            if (type != null) return type;
        }
        return "application/octet-stream";
    }

    @Override
    public String getFileName() {
        return file.getName();
    }

    @Override
    public String getMimeType() {
        return mimeType;
    }

    @Override
    public InputStream openInputStream() throws IOException {
        return new FileInputStream(file);
    }
}
