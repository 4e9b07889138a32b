package ng.jiji.networking.tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import ng.jiji.networking.base.NetworkResponse;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

/**
 * Blocking downloads of a URL into a file, for images and other cached assets. The file is
 * replaced only by a complete 200 answer. retries is how many more times to try after a failure
 * that may pass (no answer or a 5xx code).
 */
public final class FileDownloadTask {

    private static volatile OkHttpClient client;

    private FileDownloadTask() {
    }

    /**
     * Returns the HTTP code of the last try, or NetworkResponse.NO_ANSWER when none came.
     */
    public static int downloadFile(File file, String url, int retries) {
        int code = NetworkResponse.NO_ANSWER;
        for (int attempt = 0; attempt <= retries; attempt++) {
            code = download(file, url);
            if (code < 500) break;
        }
        return code;
    }

    /**
     * The downloaded file opened for reading, or null when it could not be downloaded.
     */
    public static InputStream downloadToFileAndReturnStream(File file, String url, int retries) throws IOException {
        if (downloadFile(file, url, retries) != 200) return null;
        return new FileInputStream(file);
    }

    private static int download(File file, String url) {
        File temp = new File(file.getPath() + ".part");
        try (Response response = client().newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (response.code() != 200 || body == null) return response.code();
            File dir = file.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs() && !dir.exists()) {
                throw new IOException("can't create " + dir);
            }
            try (BufferedSink sink = Okio.buffer(Okio.sink(temp))) {
                sink.writeAll(body.source());
            }
            if (!temp.renameTo(file)) {
                throw new IOException("can't write " + file);
            }
            return 200;
        } catch (IOException | IllegalArgumentException e) {
            // IllegalArgumentException: not an http(s) URL.
            temp.delete();
            return NetworkResponse.NO_ANSWER;
        }
    }

    private static OkHttpClient client() {
        if (client == null) {
            synchronized (FileDownloadTask.class) {
                if (client == null) {
                    // Files are often served through redirects (CDN links), so they are followed.
                    client = BaseNetworkRequestTask.defaultClient().newBuilder()
                            .followRedirects(true)
                            .followSslRedirects(true)
                            .build();
                }
            }
        }
        return client;
    }
}
