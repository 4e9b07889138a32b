package ng.jiji.networking.requests;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ng.jiji.networking.http.HttpHeader;
import ng.jiji.networking.http.HttpMethod;
import ng.jiji.utils.files.IFileSource;
import ng.jiji.utils.interfaces.ICancellable;

import okhttp3.Call;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * What to send (URL, method, headers, params, files) and how to read a successful answer into T.
 * BaseNetworkRequestTask sends it. Params go out as a JSON body, or as form fields for POST_FORM
 * and whenever files are attached (multipart).
 */
public abstract class BaseNetworkRequest<T> implements ICancellable {

    public String requestUrl;
    private HttpMethod method = HttpMethod.GET;
    private JSONObject params;
    private final Map<String, String> requestHeaders = new LinkedHashMap<>();
    private Map<String, IFileSource> postFiles;
    private boolean followRedirects;

    private volatile boolean cancelled;
    private volatile Call call;

    protected BaseNetworkRequest(String url) {
        this.requestUrl = url;
    }

    /**
     * Parses the body of a 2xx answer.
     */
    public abstract T parseResponse(String body, List<HttpHeader> headers) throws Exception;

    /**
     * Reads the body of a 2xx answer; by default as text handed to parseResponse. An IOException
     * counts as a lost answer, any other exception as an unreadable one.
     */
    public T readResponse(ResponseBody body, List<HttpHeader> headers) throws Exception {
        return parseResponse(body != null ? body.string() : "", headers);
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public void setMethod(HttpMethod method) {
        this.method = method;
    }

    public JSONObject getParams() {
        return params;
    }

    public void setParams(JSONObject params) {
        this.params = params;
    }

    /**
     * A header with a null value is left out; a second value for a name replaces the first.
     */
    public void addRequestHeader(String name, String value) {
        if (name != null && value != null) {
            requestHeaders.put(name, value);
        }
    }

    public Map<String, String> getRequestHeaders() {
        return Collections.unmodifiableMap(requestHeaders);
    }

    public Map<String, IFileSource> getPostFiles() {
        return postFiles;
    }

    public void setPostFiles(Map<String, IFileSource> postFiles) {
        this.postFiles = postFiles;
    }

    public boolean isFollowRedirects() {
        return followRedirects;
    }

    public void setFollowRedirects(boolean followRedirects) {
        this.followRedirects = followRedirects;
    }

    /**
     * Called by the task right before sending, so that cancel() can stop the transfer.
     */
    public void attachCall(Call call) {
        this.call = call;
        if (cancelled) call.cancel();
    }

    @Override
    public void cancel() {
        cancelled = true;
        Call c = call;
        if (c != null) c.cancel();
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
