package ng.jiji.app.config;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import ng.jiji.app.JijiApp;
import ng.jiji.app.api.model.response.ConfigResponse;
import ng.jiji.networking.base.NetworkResponse;
import ng.jiji.utils.interfaces.Status;

/**
 * Hands out the server config kept in ConfigPrefs and reloads it from the API when an answer
 * carries a config hash other than the stored one (or none is stored yet).
 */
@Singleton
public class ConfigProvider {

    private final ConfigPrefs prefs;
    private final AtomicBoolean loading = new AtomicBoolean(false);

    @Inject
    public ConfigProvider(Context context) {
        prefs = new ConfigPrefs(context.getSharedPreferences("config", Context.MODE_PRIVATE));
    }

    public ConfigPrefs getPrefs() {
        return prefs;
    }

    /**
     * The name of the app's country.
     */
    public String getCountry() {
        return prefs.getCountryName();
    }

    public void onServerConfigHash(String hash) {
        if (!prefs.isEmpty() && hash.equals(prefs.getConfigHash())) {
            return;
        }
        if (loading.compareAndSet(false, true)) {
            new Thread(this::loadConfig, "config").start();
        }
    }

    private void loadConfig() {
        try {
            NetworkResponse<ConfigResponse> response = JijiApp.app().getApi().config();
            if (response.getStatus() == Status.S_OK) {
                prefs.saveConfig(response.getResult());
            }
        } finally {
            loading.set(false);
        }
    }
}
