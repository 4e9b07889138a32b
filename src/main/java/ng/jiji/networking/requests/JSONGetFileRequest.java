/*
 * Streams the answer of a GET into an IFileDestination and returns only a small JSON summary,
 * never the downloaded content itself.
 */
package ng.jiji.networking.requests;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import ng.jiji.networking.http.HttpHeader;
import ng.jiji.networking.http.HttpMethod;
import ng.jiji.utils.files.IFileDestination;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Downloads the answer of a GET into a file destination. The result is {"status": "ok", "size":
 * bytes written}; a failed write fails the request.
 */
public class JSONGetFileRequest extends BaseNetworkJSONRequest {

    private final IFileDestination destination;

    public JSONGetFileRequest(String url, IFileDestination destination) {
        super(url);
        this.destination = destination;
        // Fixing GET means the task sends no request body.
        setMethod(HttpMethod.GET);
    }

    @Override
    public JSONObject readResponse(ResponseBody body, List<HttpHeader> headers) throws Exception {
        long size = 0;
        // try-with-resources closes both streams even when a read or write fails. In the task, an
        // IOException thrown here becomes a no-answer result, and any other exception gives
        // S_ERROR.
        try (InputStream in = body.byteStream(); OutputStream out = destination.openOutputStream()) {
            // A 16 KiB buffer, so memory use does not depend on the size of the file.
            byte[] buffer = new byte[16 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                // size adds up the bytes actually read, so a 40000-byte body reports 40000 however
                // read splits it.
                size += n;
            }
        }
        return new JSONObject().put("status", "ok").put("size", size);
    }

    @Override
    public JSONObject parseResponse(String body, List<HttpHeader> headers) throws Exception {
        // This path runs when the task has a cache set and has already read the body as text. size
        // is then the length of that text re-encoded as UTF-8.
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        try (OutputStream out = destination.openOutputStream()) {
            out.write(bytes);
        }
        return new JSONObject().put("status", "ok").put("size", bytes.length);
    }
}
