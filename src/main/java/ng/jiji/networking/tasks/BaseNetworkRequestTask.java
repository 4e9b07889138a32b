/*
 * Turns a BaseNetworkRequest into an OkHttp call, runs it synchronously and returns each outcome
 * as a NetworkResponse instead of throwing. execute builds the Request (headers, then a body
 * chosen by method and attachments) and attaches the Call to the request, so the request's
 * cancel() can abort it. It then sorts the answer: bodies of codes that statusForCode does not map
 * to S_OK go through JSON.optParse, success bodies are read by the request and may be cached, and
 * IOExceptions give a NO_ANSWER response. The client, logger and cache setters affect a run only
 * if they are called before it starts, since execute reads those fields without locking.
 */
package ng.jiji.networking.tasks;

import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ng.jiji.networking.base.INetworkStatusLogger;
import ng.jiji.networking.base.NetworkResponse;
import ng.jiji.networking.cache.IUrlCache;
import ng.jiji.networking.http.HttpHeader;
import ng.jiji.networking.http.HttpMethod;
import ng.jiji.networking.requests.BaseNetworkRequest;
import ng.jiji.utils.files.IFileSource;
import ng.jiji.utils.interfaces.Status;
import ng.jiji.utils.json.JSON;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends one request over HTTP and reads its answer. Run it on a background thread (it is a
 * Runnable for executors); the outcome goes to the handler as MSG_FINISHED with the
 * NetworkResponse in obj, or MSG_CANCELLED once the request was cancelled. While files upload,
 * MSG_PROGRESS carries the bytes sent in arg1 and the total in arg2. execute() runs it
 * blocking and returns the outcome instead.
 */
public class BaseNetworkRequestTask<T> implements Runnable {

    public static final int MSG_PROGRESS = 1;
    public static final int MSG_FINISHED = 2;
    /**
     * run chooses CANCELLED whenever the request is cancelled by the time execute returns, even if
     * an answer arrived.
     */
    public static final int MSG_CANCELLED = 3;

    /**
     * Used for the JSON bodies of POST and DELETE.
     */
    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");
    /**
     * volatile so that the double-checked lock in defaultClient never hands out a half-built
     * client.
     */
    private static volatile OkHttpClient sharedClient;

    private final BaseNetworkRequest<T> request;
    private final Handler handler;
    /**
     * Every task starts with the shared client; setClient replaces it for this task only.
     */
    private OkHttpClient client = defaultClient();
    private INetworkStatusLogger statusLogger;
    private IUrlCache cache;
    private String cacheKey;

    public BaseNetworkRequestTask(BaseNetworkRequest<T> request, Handler handler) {
        this.request = request;
        this.handler = handler;
    }

    /**
     * The client shared by all requests: redirects are followed only where a request asks.
     */
    public static OkHttpClient defaultClient() {
        // The outer check skips the lock once the client exists. The inner check stops two threads
        // that both saw null from each building a client.
        if (sharedClient == null) {
            synchronized (BaseNetworkRequestTask.class) {
                if (sharedClient == null) {
                    // With redirects off, a 3xx answer reaches the caller as it is, unless the
                    // request turns them on.
                    sharedClient = new OkHttpClient.Builder()
                            .connectTimeout(20, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(60, TimeUnit.SECONDS)
                            .followRedirects(false)
                            .followSslRedirects(false)
                            .build();
                }
            }
        }
        return sharedClient;
    }

    public BaseNetworkRequest<T> getRequest() {
        return request;
    }

    public void setClient(OkHttpClient client) {
        this.client = client;
    }

    public void setStatusLogger(INetworkStatusLogger statusLogger) {
        this.statusLogger = statusLogger;
    }

    /**
     * The body of a 2xx answer is stored in cache under key.
     */
    public void setCache(IUrlCache cache, String key) {
        this.cache = cache;
        this.cacheKey = key;
    }

    @Override
    public void run() {
        NetworkResponse<T> response = execute();
        if (handler != null) {
            // obj carries the response in both cases, so the receiver can still look at a
            // cancelled result.
            handler.obtainMessage(request.isCancelled() ? MSG_CANCELLED : MSG_FINISHED, response).sendToTarget();
        }
    }

    public NetworkResponse<T> execute() {
        final String url = request.getRequestUrl();
        if (request.isCancelled()) {
            // Cancelled before sending, so no connection is opened.
            return noAnswer(new IOException("Canceled"));
        }
        final long startTime = System.currentTimeMillis();
        final Call call;
        try {
            OkHttpClient httpClient = client;
            if (request.isFollowRedirects()) {
                // newBuilder shares the base client's connection pool and dispatcher, so following
                // redirects costs no new pool.
                httpClient = client.newBuilder().followRedirects(true).followSslRedirects(true).build();
            }
            // url() throws IllegalArgumentException for a URL that is not http(s), and buildBody
            // can throw while reading upload files.
            call = httpClient.newCall(buildRequest());
        } catch (Exception e) {
            // A malformed URL or an unreadable file to upload: nothing was sent.
            logThrowable(url, e);
            return noAnswer(e);
        }
        // This must come before execute. If cancel ran after the check above, attachCall cancels
        // the call at once, and execute then throws an IOException.
        request.attachCall(call);
        // Closing the response releases its connection on every path out of this block.
        try (Response response = call.execute()) {
            List<HttpHeader> headers = readHeaders(response.headers());
            int code = response.code();
            Status status = NetworkResponse.statusForCode(code);
            ResponseBody body = response.body();
            if (status != Status.S_OK) {
                // The error body is read as text so that a JSON error object from the server
                // reaches the caller.
                String text = body != null ? body.string() : null;
                if (statusLogger != null) statusLogger.logError(url, code);
                return new NetworkResponse<>(null, status, code, JSON.optParse(text), null, headers);
            }
            T result;
            try {
                // The body is read into a String once so the same text can be both parsed and
                // stored. Storing it only after parseResponse succeeds keeps unparseable bodies
                // out of the cache. This path calls parseResponse directly, bypassing any
                // readResponse override.
                if (cache != null && cacheKey != null) {
                    String text = body != null ? body.string() : "";
                    result = request.parseResponse(text, headers);
                    cache.put(cacheKey, text);
                } else {
                    result = request.readResponse(body, headers);
                }
            } catch (IOException e) {
                // Rethrown to the outer catch, so a connection lost mid-body counts as no answer
                // rather than a parse error. This catch must stay ahead of catch (Exception).
                throw e;
            } catch (Exception e) {
                // The server answered, but not in the form the caller reads.
                logThrowable(url, e);
                return new NetworkResponse<>(null, Status.S_ERROR, code, null, e, headers);
            }
            // The time measured covers building the request as well as reading and parsing the
            // answer.
            if (statusLogger != null) statusLogger.logSuccess(url, System.currentTimeMillis() - startTime);
            return new NetworkResponse<>(result, Status.S_OK, code, null, null, headers);
        } catch (IOException e) {
            // Cancelling makes execute throw an IOException; that is expected, so it is not
            // logged.
            if (!request.isCancelled()) logThrowable(url, e);
            return noAnswer(e);
        }
    }

    /**
     * Failures with no answer carry neither headers nor a result.
     */
    private NetworkResponse<T> noAnswer(Throwable error) {
        return new NetworkResponse<>(null, Status.S_ERROR, NetworkResponse.NO_ANSWER, null, error, null);
    }

    private void logThrowable(String url, Throwable t) {
        if (statusLogger != null) statusLogger.logThrowable(url, t);
    }

    /**
     * Keeps the server's order, and a repeated header name gives one entry per value.
     */
    private static List<HttpHeader> readHeaders(Headers headers) {
        List<HttpHeader> list = new ArrayList<>(headers.size());
        for (int i = 0; i < headers.size(); i++) {
            list.add(new HttpHeader(headers.name(i), headers.value(i)));
        }
        return list;
    }

    private Request buildRequest() throws IOException {
        Request.Builder builder = new Request.Builder().url(request.getRequestUrl());
        for (Map.Entry<String, String> header : request.getRequestHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        HttpMethod method = request.getMethod();
        // OkHttp requires a body for POST and rejects one for GET, which is why buildBody returns
        // null for GET and never null for POST.
        builder.method(method.method(), buildBody(method));
        return builder.build();
    }

    private RequestBody buildBody(HttpMethod method) throws IOException {
        JSONObject params = request.getParams();
        Map<String, IFileSource> files = request.getPostFiles();
        switch (method) {
            case GET:
                return null;
            case DELETE:
                // DELETE sends params as JSON only when there are some.
                return params != null ? RequestBody.create(params.toString(), JSON_TYPE) : null;
            default:
                // Attached files win over the method, so POST and POST_FORM with files both go out
                // as multipart.
                if (files != null && !files.isEmpty()) {
                    return multipartBody(params, files);
                }
                if (method == HttpMethod.POST_FORM) {
                    FormBody.Builder form = new FormBody.Builder();
                    for (String[] field : formFields(params)) {
                        form.add(field[0], field[1]);
                    }
                    return form.build();
                }
                return params != null
                        ? RequestBody.create(params.toString(), JSON_TYPE)
                        : RequestBody.create(new byte[0], null);
        }
    }

    private RequestBody multipartBody(JSONObject params, Map<String, IFileSource> files) throws IOException {
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String[] field : formFields(params)) {
            multipart.addFormDataPart(field[0], field[1]);
        }
        for (Map.Entry<String, IFileSource> file : files.entrySet()) {
            IFileSource source = file.getValue();
            byte[] bytes;
            try (InputStream in = source.openInputStream()) {
                // Each file is read fully into memory, so the multipart length is known in advance
                // and the upload progress has a total.
                bytes = Okio.buffer(Okio.source(in)).readByteArray();
            }
            String mimeType = source.getMimeType();
            multipart.addFormDataPart(file.getKey(), source.getFileName(),
                    RequestBody.create(bytes, mimeType != null ? MediaType.parse(mimeType) : null));
        }
        MultipartBody body = multipart.build();
        // The progress wrapper is used only when there is a handler to report to.
        return handler != null ? new ProgressBody(body, handler) : body;
    }

    /**
     * Params as form fields: arrays as "key[]" entries, nested objects as "key[sub]", JSON nulls
     * left out.
     */
    private static List<String[]> formFields(JSONObject params) {
        // For example, {"a":1,"b":[2,3],"c":{"d":"x"}} gives a=1, b[]=2, b[]=3, c[d]=x.
        List<String[]> fields = new ArrayList<>();
        if (params != null) addFields(fields, null, params);
        return fields;
    }

    private static void addFields(List<String[]> fields, String prefix, Object value) {
        // Dropping both Java null and JSONObject.NULL leaves out fields whose value is null.
        if (value == null || value == JSONObject.NULL) return;
        if (value instanceof JSONObject) {
            JSONObject obj = (JSONObject) value;
            for (Iterator<String> it = obj.keys(); it.hasNext(); ) {
                String key = it.next();
                addFields(fields, prefix == null ? key : prefix + "[" + key + "]", obj.opt(key));
            }
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                // A nested array adds one more pair of brackets, so [[1]] under key "b" gives
                // b[][]=1.
                addFields(fields, prefix + "[]", array.opt(i));
            }
        } else if (prefix != null) {
            // Numbers and booleans are sent as their toString text, for example true as "true".
            fields.add(new String[]{prefix, value.toString()});
        }
    }

    /**
     * Reports each whole percent of the upload to the handler as it is written.
     */
    private static final class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final Handler handler;

        ProgressBody(RequestBody body, Handler handler) {
            this.body = body;
            this.handler = handler;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // contentLength can be -1 when unknown, and the total > 0 test below then turns
            // progress reporting off.
            final long total = contentLength();
            Sink counting = new ForwardingSink(sink) {
                private long written;
                private long lastPercent = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    if (total > 0) {
                        // With total 200000 and 50000 bytes written, percent is 25. A message goes
                        // out only when the whole percent changes, so there is at most one message
                        // per percent.
                        long percent = written * 100 / total;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            // Message args are ints, so both values are capped at
                            // Integer.MAX_VALUE.
                            handler.obtainMessage(MSG_PROGRESS, (int) Math.min(written, Integer.MAX_VALUE),
                                    (int) Math.min(total, Integer.MAX_VALUE)).sendToTarget();
                        }
                    }
                }
            };
            // The body writes through this buffer into the counting sink. The flush pushes the
            // last buffered bytes through the counter into sink before writeTo returns.
            BufferedSink buffered = Okio.buffer(counting);
            body.writeTo(buffered);
            buffered.flush();
        }
    }
}
