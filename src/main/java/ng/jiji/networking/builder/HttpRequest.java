/*
 * Fluent builder around one BaseNetworkJSONRequest. Static factories create the request with an
 * HTTP method and optional JSON params; chained calls add headers, upload files, redirect
 * following and a cache setting by changing that request in place. start hands the same object to
 * an IApiHttpService with a DefaultRequestTaskHandler wrapping the caller's callback, while
 * execute returns the service's response directly. Settings must be applied before start or
 * execute to take effect.
 */
package ng.jiji.networking.builder;

import java.util.HashMap;

import ng.jiji.networking.base.DefaultRequestTaskHandler;
import ng.jiji.networking.base.OnFinish;
import ng.jiji.networking.base.OnResponse;
import ng.jiji.networking.http.HttpMethod;
import ng.jiji.networking.requests.BaseNetworkJSONRequest;
import ng.jiji.networking.requests.JSONGetFileRequest;
import ng.jiji.networking.requests.JSONResponse;
import ng.jiji.utils.files.IFileDestination;
import ng.jiji.utils.files.IFileSource;

import org.json.JSONObject;

@SuppressWarnings({"unused", "WeakerAccess"})
@Deprecated
public class HttpRequest {

    private final BaseNetworkJSONRequest request;
    // -1 means no cache expiration; with cacheKey still null, start sends no cache setting.
    private long cacheExpiration = -1;
    private String cacheKey = null;

    private HttpRequest(BaseNetworkJSONRequest request) {
        this.request = request;
    }

    public static HttpRequest get(String url) {
        BaseNetworkJSONRequest r = new BaseNetworkJSONRequest(url);
        r.setMethod(HttpMethod.GET);
        return new HttpRequest(r);
    }

    public static HttpRequest post(String url, JSONObject params) {
        BaseNetworkJSONRequest r = new BaseNetworkJSONRequest(url);
        r.setMethod(HttpMethod.POST);
        r.setParams(params);
        return new HttpRequest(r);
    }

    public static HttpRequest post(String url) {
        BaseNetworkJSONRequest r = new BaseNetworkJSONRequest(url);
        r.setMethod(HttpMethod.POST);
        return new HttpRequest(r);
    }

    // Same as post with params but uses HttpMethod.POST_FORM.
    public static HttpRequest postAsForm(String url, JSONObject params) {
        BaseNetworkJSONRequest r = new BaseNetworkJSONRequest(url);
        r.setMethod(HttpMethod.POST_FORM);
        r.setParams(params);
        return new HttpRequest(r);
    }

    public static HttpRequest delete(String url, JSONObject params) {
        BaseNetworkJSONRequest r = new BaseNetworkJSONRequest(url);
        r.setMethod(HttpMethod.DELETE);
        r.setParams(params);
        return new HttpRequest(r);
    }

    // Unlike the other factories, no method is set here.
    public static HttpRequest getFile(String url, IFileDestination destination) {
        BaseNetworkJSONRequest r = new JSONGetFileRequest(url, destination);
        return new HttpRequest(r);
    }


    public String getUrl() {
        return request.getRequestUrl();
    }

    public void setUrl(String url) {
        request.setRequestUrl(url);
    }

    public HttpRequest header(String name, String value) {
        request.addRequestHeader(name, value);
        return this;
    }

    public HttpRequest file(String name, IFileSource file) {
        // The files map is created on first use; a later file with the same name replaces the
        // earlier one.
        if (request.getPostFiles() == null) {
            request.setPostFiles(new HashMap<>());
        }
        request.getPostFiles().put(name, file);
        return this;
    }

    public HttpRequest followRedirects() {
        request.setFollowRedirects(true);
        return this;
    }

    public HttpRequest useCache(long expiration) {
        // The key is the request URL at the time of this call, so a later setUrl does not change
        // it.
        return useCache(request.requestUrl, expiration);
    }

    private HttpRequest useCache(String key, long expiration) {
        this.cacheKey = key;
        this.cacheExpiration = expiration;
        return this;
    }


    public BaseNetworkJSONRequest start(IApiHttpService service, OnFinish listener) {

        // Caching is used only when both key and expiration are set, e.g. useCache(0) still passes
        // the key with 0; otherwise a null key and zero expiration are sent.
        if (cacheKey != null && cacheExpiration != -1) {
            service.start(request, cacheKey, cacheExpiration, new DefaultRequestTaskHandler(listener));
        } else {
            service.start(request, null, 0, new DefaultRequestTaskHandler(listener));
        }
        // Returns the wrapped request so the caller keeps a handle to it after starting.
        return request;
    }

    // Same as the OnFinish variant, but the handler wraps an OnResponse callback.
    public BaseNetworkJSONRequest start(IApiHttpService service, OnResponse response) {

        if (cacheKey != null && cacheExpiration != -1) {
            service.start(request, cacheKey, cacheExpiration, new DefaultRequestTaskHandler(response));
        } else {
            service.start(request, null, 0, new DefaultRequestTaskHandler(response));
        }
        return request;
    }

    // Returns the wrapped instance itself, so later builder calls still change it.
    public BaseNetworkJSONRequest createRequest() {
        return request;
    }

    public JSONResponse execute(IApiHttpService service) {
        // Synchronous path that passes no cache settings and returns the service's result
        // directly.
        return service.execute(request);
    }
}
