package ng.jiji.app.net;

import javax.inject.Inject;
import javax.inject.Singleton;

import ng.jiji.app.config.ConfigProvider;

import org.json.JSONArray;

/**
 * Rewrites the app's API URLs just before they are sent: to the backup API host once one has been
 * found reachable (one of the config's backup hosts), and from https to http for the QA host when
 * ApiPrefs.IS_HTTP is set (OkHttp turns a websocket's wss:// into https://).
 */
@Singleton
public class UrlPreprocessor {

    private final ConfigProvider configProvider;
    private volatile String reachableBackupHost;

    @Inject
    public UrlPreprocessor(ConfigProvider configProvider) {
        this.configProvider = configProvider;
    }

    public void setReachableBackupHost(String backupHost) {
        String host = backupHost;
        while (host != null && host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        reachableBackupHost = host;
    }

    /**
     * The backup host, while the config still lists it.
     */
    private String backupHost() {
        String host = reachableBackupHost;
        if (host == null) {
            return null;
        }
        JSONArray backupApis = configProvider.getPrefs().getBackupAPIs();
        if (backupApis != null) {
            for (int i = 0; i < backupApis.length(); i++) {
                String listed = backupApis.optString(i);
                if (listed.equals(host) || listed.equals(host + "/")) {
                    return host;
                }
            }
        }
        return null;
    }

    public String preprocess(String url) {
        if (url == null) {
            return null;
        }
        String result = url;
        String backupHost = backupHost();
        if (backupHost != null && ApiPrefs.isApiUrl(result)) {
            result = backupHost + result.substring(ApiPrefs.API_HOST.length());
        }
        if (ApiPrefs.IS_HTTP && ApiPrefs.DEBUG_HOST != null
                && result.startsWith("https://" + ApiPrefs.API_DOMAIN)) {
            result = "http://" + result.substring("https://".length());
        }
        return result;
    }
}
