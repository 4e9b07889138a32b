package ng.jiji.utils.files;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Where a downloaded file is written.
 */
public interface IFileDestination {

    /** A new stream that replaces the destination's content; the caller closes it. */
    OutputStream openOutputStream() throws IOException;
}
