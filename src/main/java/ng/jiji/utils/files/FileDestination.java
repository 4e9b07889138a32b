/*
 * Writes one local file, creating any missing parent folders before opening a stream that replaces
 * the old content.
 */
package ng.jiji.utils.files;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileDestination implements IFileDestination {

    private final File file;

    public FileDestination(File file) {
        this.file = file;
    }

    @Override
    public OutputStream openOutputStream() throws IOException {
        File dir = file.getParentFile();
        // The second exists check lets a folder created elsewhere after the first check still
        // count as success.
        if (dir != null && !dir.exists() && !dir.mkdirs() && !dir.exists()) {
            throw new IOException("can't create " + dir);
        }
        return new FileOutputStream(file, false);
    }
}
