package ng.jiji.utils.files;

import java.io.IOException;
import java.io.InputStream;

/**
 * A file to upload: its name, its MIME type and its bytes.
 */
public interface IFileSource {

    String getFileName();

    String getMimeType();

    /** A new stream over the file's bytes; the caller closes it. */
    InputStream openInputStream() throws IOException;
}
