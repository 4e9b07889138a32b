package ng.jiji.app.net.requests;

import android.content.Context;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ng.jiji.app.JijiApp;
import ng.jiji.app.config.ConfigProvider;
import ng.jiji.app.config.identity.DeviceInfoPrefs;
import ng.jiji.app.net.ApiPrefs;
import ng.jiji.app.net.cookies.PrefsCookieStore;
import ng.jiji.app.net.time.TimeProvider;

/**
 * The headers every API request carries (agent, cookies, device ids) and what the app reads back
 * from every answer: its cookies, the server's clock and the hash of the current app config.
 */
public class DefaultHttpHeaderHandler {

    /**
     * Sent by the server with the hash of its current config; a new hash makes the app reload it.
     */
    public static final String HEADER_CONFIG_HASH = "X-Config-Hash";

    private final PrefsCookieStore cookieStore;
    private final ConfigProvider configProvider;
    private final TimeProvider timeProvider;
    private final DeviceInfoPrefs deviceIDProvider;

    @Inject
    public DefaultHttpHeaderHandler(PrefsCookieStore cookieStore, ConfigProvider configProvider,
                                    TimeProvider timeProvider, DeviceInfoPrefs deviceIDProvider) {
        this.cookieStore = cookieStore;
        this.configProvider = configProvider;
        this.timeProvider = timeProvider;
        this.deviceIDProvider = deviceIDProvider;
    }

    /**
     * QA runs (see DebugUtils) may ask the server not to put the device into feature experiments.
     */
    public static void addDebugHeaders(Map<String, String> headers) {
        if (JijiApp.app().getSharedPreferences("qa_prefs", Context.MODE_PRIVATE).getBoolean("disable_flags", false)) {
            headers.put("X-Disable-Flags", "1");
        }
    }

    public Map<String, String> getRequestHeaders() {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("User-Agent", ApiPrefs.USER_AGENT);
        String cookies = cookieStore.getCookiesString();
        if (!cookies.isEmpty()) {
            headers.put("Cookie", cookies);
        }
        putIfKnown(headers, "Device-ID", deviceIDProvider.getDeviceID());
        putIfKnown(headers, "X-Advertising-ID", deviceIDProvider.getCachedAdvertisingId());
        putIfKnown(headers, "Android-Push-ID", deviceIDProvider.getPushToken());
        addDebugHeaders(headers);
        return headers;
    }

    private static void putIfKnown(Map<String, String> headers, String name, String value) {
        if (value != null && !value.isEmpty()) {
            headers.put(name, value);
        }
    }

    /**
     * Reads an answer's headers: Set-Cookie (all values), Date and the config hash.
     */
    public void handleResponseHeaders(String url, List<String> setCookies, Date serverDate, String configHash) {
        cookieStore.saveFromResponse(url, setCookies);
        timeProvider.onServerTime(serverDate, System.currentTimeMillis());
        if (configHash != null && !configHash.isEmpty()) {
            configProvider.onServerConfigHash(configHash);
        }
    }
}
