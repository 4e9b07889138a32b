package ng.jiji.app.net;

import android.os.Build;

/**
 * The hosts every request URL starts from. They point at the production domains unless the QA
 * setting DEBUG_HOST is given (DebugUtils restores it from the "qa_prefs" preferences and then
 * calls {@link #applyDebugHost()}): API, API_V2, WEB_API, API_HOST (the Retrofit base) and the
 * websocket host are then built from it, over plain http when IS_HTTP is set.
 */
public final class ApiPrefs {

    public static final String ROOT_DOMAIN = "shop.example";
    public static final String MAIL_FIRE_DOMAIN = "email." + ROOT_DOMAIN;
    public static final String CARS45_DOMAIN = "cars." + ROOT_DOMAIN;

    public static final String USER_AGENT = "Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + "; "
            + Build.MODEL + ") AppleWebKit/537.36 (KHTML, like Gecko) Mobile Safari/537.36 ng.jiji.app";

    /**
     * QA host, e.g. "http://127.0.0.1:8080" or "127.0.0.1:8080"; null for production.
     */
    public static String DEBUG_HOST = null;
    public static boolean IS_HTTP = false;

    public static String API_DOMAIN;
    public static String API_HOST;
    public static String API;
    public static String API_V2;
    public static String WEB_API;
    public static String WEBSOCKET_DOMAIN;

    static {
        applyDebugHost();
    }

    private ApiPrefs() {
    }

    /**
     * Rebuilds every host from DEBUG_HOST and IS_HTTP.
     */
    public static void applyDebugHost() {
        String scheme = IS_HTTP ? "http://" : "https://";
        String host = DEBUG_HOST;
        if (host == null || host.trim().isEmpty()) {
            API_HOST = scheme + "api." + ROOT_DOMAIN;
            WEB_API = scheme + ROOT_DOMAIN;
        } else {
            host = host.trim();
            while (host.endsWith("/")) {
                host = host.substring(0, host.length() - 1);
            }
            if (host.startsWith("https://") || host.startsWith("http://")) {
                if (IS_HTTP) {
                    host = host.replaceFirst("^https://", "http://");
                }
            } else {
                host = scheme + host;
            }
            API_HOST = host;
            WEB_API = host.replaceFirst("://api\\.", "://");
        }
        API_DOMAIN = java.net.URI.create(API_HOST).getRawAuthority();
        WEBSOCKET_DOMAIN = API_DOMAIN;
        API = API_HOST + "/api/v1";
        API_V2 = API_HOST + "/api/v2";
    }

    public static boolean isApiUrl(String url) {
        return url != null && (url.startsWith(API_HOST + "/") || url.equals(API_HOST));
    }

    /**
     * Avatar links come as absolute, protocol-relative ("//cdn...") or site-relative ("/...") URLs.
     */
    public static String fixAvatar(String url) {
        if (url == null || url.isEmpty()) {
            return url;
        }
        if (url.startsWith("//")) {
            return (IS_HTTP ? "http:" : "https:") + url;
        }
        if (url.startsWith("/")) {
            return WEB_API + url;
        }
        return url;
    }

    /**
     * A seller's site as typed by the seller ("myshop.com") becomes an openable URL.
     */
    public static String fixSellersLink(String link) {
        String url = link.trim();
        if (url.startsWith("//")) {
            return "http:" + url;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return "http://" + url;
        }
        return url;
    }
}
