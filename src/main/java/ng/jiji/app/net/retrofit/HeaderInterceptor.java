/*
 * Rewrites each outgoing OkHttp request and reads bookkeeping back from its response. intercept
 * first passes the URL through UrlPreprocessor, then fills in the app's headers from
 * DefaultHttpHeaderHandler, lets the chain run, and hands the response's Set-Cookie values, Date
 * and config-hash header back to the same handler. The handler is built once in the constructor
 * from the cookie store, config, clock and device prefs, so every request and response through
 * this interceptor share its state.
 */
package ng.jiji.app.net.retrofit;

import java.io.IOException;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import ng.jiji.app.config.ConfigProvider;
import ng.jiji.app.config.identity.DeviceInfoPrefs;
import ng.jiji.app.net.UrlPreprocessor;
import ng.jiji.app.net.cookies.PrefsCookieStore;
import ng.jiji.app.net.requests.DefaultHttpHeaderHandler;
import ng.jiji.app.net.time.TimeProvider;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The OkHttp side of DefaultHttpHeaderHandler, for Retrofit calls and the auction websocket: points
 * the request at the right host, adds the app's headers and reads cookies, the server's clock and
 * the config hash back from the answer.
 */
@Singleton
public class HeaderInterceptor implements Interceptor {

    private final DefaultHttpHeaderHandler headerHandler;
    private final UrlPreprocessor urlPreprocessor;

    @Inject
    public HeaderInterceptor(ConfigProvider configProvider, DeviceInfoPrefs deviceInfoPrefs,
                             PrefsCookieStore cookieStore, UrlPreprocessor urlPreprocessor,
                             TimeProvider timeProvider) {
        // The handler is created here rather than injected, so each interceptor owns one, fed by
        // the injected stores.
        this.headerHandler = new DefaultHttpHeaderHandler(cookieStore, configProvider, timeProvider, deviceInfoPrefs);
        this.urlPreprocessor = urlPreprocessor;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder builder = original.newBuilder()
                .url(urlPreprocessor.preprocess(original.url().toString()));
        for (Map.Entry<String, String> header : headerHandler.getRequestHeaders().entrySet()) {
            // Headers the caller already set win: the app's value is added only when the request
            // lacks that name, so a per-call header is never overwritten.
            if (original.header(header.getKey()) == null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        Request request = builder.build();
        Response response = chain.proceed(request);
        // The rewritten request's URL is passed, not the original, so cookies are stored against
        // the host actually contacted. OkHttp's getDate gives null when Date is absent or
        // unparseable.
        headerHandler.handleResponseHeaders(request.url().toString(), response.headers("Set-Cookie"),
                response.headers().getDate("Date"), response.header(DefaultHttpHeaderHandler.HEADER_CONFIG_HASH));
        return response;
    }
}
