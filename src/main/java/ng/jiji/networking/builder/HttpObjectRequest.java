package ng.jiji.networking.builder;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ng.jiji.networking.base.INetworkRequestCallback;
import ng.jiji.networking.base.NetworkResponse;
import ng.jiji.networking.http.HttpHeader;
import ng.jiji.networking.http.HttpMethod;
import ng.jiji.networking.parsers.IObjectParser;
import ng.jiji.networking.requests.BaseNetworkRequest;
import ng.jiji.networking.tasks.BaseNetworkRequestTask;
import ng.jiji.utils.files.IFileSource;
import ng.jiji.utils.interfaces.ICancellable;
import ng.jiji.utils.json.IJSONLoadable;
import ng.jiji.utils.json.JSON;

import org.json.JSONObject;

/**
 * Builds a request whose answer is parsed into Response (by Gson, by a parser, or loaded into a
 * given object) and runs it through an IApiHttpService. Callbacks run on the main thread. GET is
 * the method until one is chosen.
 */
public class HttpObjectRequest<Response> {

    private final ObjectRequest<Response> request;
    // -1 means caching is off.
    private long cacheExpiration = -1;

    private HttpObjectRequest(IObjectParser<Response> parser) {
        this.request = new ObjectRequest<>(parser);
    }

    public static <Response> HttpObjectRequest<Response> withGsonResponse(Class<Response> responseClass, Gson gson) {
        return new HttpObjectRequest<>((body, headers) -> gson.fromJson(body, responseClass));
    }

    public static <Response> HttpObjectRequest<Response> withCustomParser(IObjectParser<Response> parser) {
        return new HttpObjectRequest<>(parser);
    }

    /**
     * The answer is loaded into responseObject, which is then the result.
     */
    public static <Response extends IJSONLoadable> HttpObjectRequest<Response> withResponseObject(Response responseObject) {
        return new HttpObjectRequest<>((body, headers) -> {
            responseObject.load(body == null || body.trim().isEmpty() ? new JSONObject() : new JSONObject(body));
            return responseObject;
        });
    }

    public HttpObjectRequest<Response> url(String url) {
        request.setRequestUrl(url);
        return this;
    }

    public String getUrl() {
        return request.getRequestUrl();
    }

    public HttpObjectRequest<Response> get() {
        request.setMethod(HttpMethod.GET);
        return this;
    }

    /**
     * A POST with no body.
     */
    public HttpObjectRequest<Response> post() {
        return post((JSONObject) null);
    }

    public HttpObjectRequest<Response> post(JSONObject params) {
        request.setMethod(HttpMethod.POST);
        request.setParams(params);
        return this;
    }

    /**
     * A POST of body serialized by gson.
     */
    public HttpObjectRequest<Response> post(Object body, Gson gson) {
        return post(JSON.optParse(gson.toJson(body)));
    }

    public HttpObjectRequest<Response> postForm(JSONObject params) {
        request.setMethod(HttpMethod.POST_FORM);
        request.setParams(params);
        return this;
    }

    public HttpObjectRequest<Response> delete() {
        request.setMethod(HttpMethod.DELETE);
        return this;
    }

    public HttpObjectRequest<Response> header(String name, String value) {
        request.addRequestHeader(name, value);
        return this;
    }

    /**
     * An answer stored for the same URL less than expiration milliseconds ago is reused by start.
     */
    public HttpObjectRequest<Response> useCache(long expiration) {
        this.cacheExpiration = expiration;
        return this;
    }

    public HttpObjectRequest<Response> file(String name, IFileSource file) {
        if (request.getPostFiles() == null) {
            request.setPostFiles(new HashMap<>());
        }
        request.getPostFiles().put(name, file);
        return this;
    }

    public HttpObjectRequest<Response> files(Map<String, IFileSource> files) {
        if (files != null) {
            for (Map.Entry<String, IFileSource> entry : files.entrySet()) {
                file(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    public HttpObjectRequest<Response> followRedirects() {
        request.setFollowRedirects(true);
        return this;
    }

    /**
     * Runs in the background; the callback gets the outcome unless the request is cancelled
     * first.
     */
    public ICancellable start(IApiHttpService service, INetworkRequestCallback<Response> callback) {
        // The cache key is the URL the request is started with.
        String cacheKey = cacheExpiration != -1 ? request.getRequestUrl() : null;
        service.start(request, cacheKey, cacheKey != null ? cacheExpiration : 0, new CallbackHandler<>(callback));
        return request;
    }

    /**
     * Runs on the calling thread, which must not be the main one; the cache is not used.
     */
    public NetworkResponse<Response> execute(IApiHttpService service) {
        return service.createTask(request, null).execute();
    }

    /**
     * A task to run on an executor of the caller's choice; the callback gets its outcome.
     */
    public BaseNetworkRequestTask<Response> createTask(IApiHttpService service, INetworkRequestCallback<Response> callback) {
        return service.createTask(request, new CallbackHandler<>(callback));
    }

    private static final class ObjectRequest<Response> extends BaseNetworkRequest<Response> {
        private final IObjectParser<Response> parser;

        ObjectRequest(IObjectParser<Response> parser) {
            super(null);
            this.parser = parser;
        }

        @Override
        public Response parseResponse(String body, List<HttpHeader> headers) throws Exception {
            return parser.parse(body, headers);
        }
    }

    private static final class CallbackHandler<Response> extends Handler {
        private final INetworkRequestCallback<Response> callback;

        CallbackHandler(INetworkRequestCallback<Response> callback) {
            super(Looper.getMainLooper());
            this.callback = callback;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            if (msg.what == BaseNetworkRequestTask.MSG_FINISHED && callback != null) {
                callback.onResult((NetworkResponse<Response>) msg.obj);
            }
        }
    }
}
