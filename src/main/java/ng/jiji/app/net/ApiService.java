package ng.jiji.app.net;

import java.io.IOException;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import ng.jiji.app.net.requests.DefaultHttpHeaderHandler;
import ng.jiji.networking.builder.BaseApiHttpService;
import ng.jiji.networking.cache.IUrlCache;
import ng.jiji.networking.requests.BaseNetworkRequest;
import ng.jiji.networking.tasks.BaseNetworkRequestTask;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Runs the app's ng.jiji.networking requests: relative URLs are resolved against ApiPrefs.API,
 * every URL goes through the UrlPreprocessor, API requests get the app's headers and their answers
 * are read by the header handler. A 403 answered with a non-JSON page (a firewall, not the API)
 * marks the server as blocked for this device until an API call succeeds again.
 */
@Singleton
public class ApiService extends BaseApiHttpService {

    private final DefaultHttpHeaderHandler headerHandler;
    private final UrlPreprocessor urlPreprocessor;
    private final OkHttpClient client;
    private volatile boolean serverAccessBlocked = false;

    @Inject
    public ApiService(IUrlCache urlCache, DefaultHttpHeaderHandler headerHandler, UrlPreprocessor urlPreprocessor) {
        super(urlCache);
        this.headerHandler = headerHandler;
        this.urlPreprocessor = urlPreprocessor;
        this.client = BaseNetworkRequestTask.defaultClient().newBuilder()
                .addNetworkInterceptor(this::readAnswer)
                .build();
    }

    private Response readAnswer(okhttp3.Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        String url = chain.request().url().toString();
        headerHandler.handleResponseHeaders(url, response.headers("Set-Cookie"),
                response.headers().getDate("Date"), response.header(DefaultHttpHeaderHandler.HEADER_CONFIG_HASH));
        if (!ApiPrefs.isApiUrl(url)) {
            return response;
        }
        if (response.isSuccessful()) {
            serverAccessBlocked = false;
        } else if (response.code() == 403) {
            MediaType type = response.body() != null ? response.body().contentType() : null;
            serverAccessBlocked = type == null || !"json".equals(type.subtype());
        }
        return response;
    }

    @Override
    public String getAbsoluteApiUrl(String relativeUrl) {
        if (relativeUrl == null || relativeUrl.startsWith("http://") || relativeUrl.startsWith("https://")) {
            return relativeUrl;
        }
        return ApiPrefs.API + (relativeUrl.startsWith("/") ? relativeUrl : "/" + relativeUrl);
    }

    @Override
    protected void prepareRequest(BaseNetworkRequest<?> request) {
        String url = getAbsoluteApiUrl(request.getRequestUrl());
        boolean api = ApiPrefs.isApiUrl(url);
        request.setRequestUrl(urlPreprocessor.preprocess(url));
        if (api) {
            Map<String, String> present = request.getRequestHeaders();
            for (Map.Entry<String, String> header : headerHandler.getRequestHeaders().entrySet()) {
                if (!present.containsKey(header.getKey())) {
                    request.addRequestHeader(header.getKey(), header.getValue());
                }
            }
        }
    }

    @Override
    public <T> BaseNetworkRequestTask<T> createTask(BaseNetworkRequest<T> request, android.os.Handler handler) {
        BaseNetworkRequestTask<T> task = super.createTask(request, handler);
        task.setClient(client);
        return task;
    }

    public boolean isServerAccessBlocked() {
        return serverAccessBlocked;
    }

    /**
     * From now on API requests go to backupHost (found reachable when the main domain is not).
     */
    public void setReachableBackupHost(String backupHost) {
        urlPreprocessor.setReachableBackupHost(backupHost);
    }
}
