/*
 * Reads one bundled asset whole into a string: the app's asset manager opens it, its bytes are
 * buffered in memory, then decoded as UTF-8 at the end.
 */
package ng.jiji.app.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import ng.jiji.app.JijiApp;

/**
 * Reads files shipped in the app's assets.
 */
public class AssetsUtils {

    /**
     * The whole asset file as UTF-8 text.
     */
    public static String loadAssetsFile(String fileName) throws IOException {
        try (InputStream in = JijiApp.app().getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // Decoding once at the end keeps a multi-byte character that is split across two
            // 8192-byte reads intact.
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
