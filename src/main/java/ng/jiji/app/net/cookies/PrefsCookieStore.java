package ng.jiji.app.net.cookies;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * The API's cookies, kept in the "cookies" preferences (name -> value and expiry) so the session
 * outlives the process. Sent back with every API request as one Cookie header.
 */
@Singleton
public class PrefsCookieStore {

    private static final String UID_COOKIE = "uid";

    private final SharedPreferences prefs;

    @Inject
    public PrefsCookieStore(Context context) {
        prefs = context.getSharedPreferences("cookies", Context.MODE_PRIVATE);
    }

    /**
     * Stores the Set-Cookie values of an answer from url; an expired cookie removes the stored one.
     */
    public synchronized void saveFromResponse(String url, List<String> setCookieHeaders) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null || setCookieHeaders == null || setCookieHeaders.isEmpty()) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        long now = System.currentTimeMillis();
        for (String header : setCookieHeaders) {
            Cookie cookie = Cookie.parse(httpUrl, header);
            if (cookie == null) {
                continue;
            }
            if (cookie.persistent() && cookie.expiresAt() <= now) {
                editor.remove(cookie.name());
            } else {
                long expiresAt = cookie.persistent() ? cookie.expiresAt() : Long.MAX_VALUE;
                editor.putString(cookie.name(), expiresAt + "\t" + cookie.value());
            }
        }
        editor.apply();
    }

    private synchronized Map<String, String> liveCookies() {
        Map<String, String> cookies = new TreeMap<>();
        long now = System.currentTimeMillis();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (!(entry.getValue() instanceof String)) {
                continue;
            }
            String stored = (String) entry.getValue();
            int tab = stored.indexOf('\t');
            if (tab < 0) {
                continue;
            }
            long expiresAt = Long.parseLong(stored.substring(0, tab));
            if (expiresAt > now) {
                cookies.put(entry.getKey(), stored.substring(tab + 1));
            }
        }
        return cookies;
    }

    /**
     * "name=value;name2=value2", empty when there are no cookies.
     */
    public String getCookiesString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> cookie : liveCookies().entrySet()) {
            if (sb.length() > 0) {
                sb.append(';');
            }
            sb.append(cookie.getKey()).append('=').append(cookie.getValue());
        }
        return sb.toString();
    }

    /**
     * The user id cookie the server sets, or null.
     */
    public String getUid() {
        return liveCookies().get(UID_COOKIE);
    }

    public synchronized void clearCookies() {
        prefs.edit().clear().apply();
    }
}
