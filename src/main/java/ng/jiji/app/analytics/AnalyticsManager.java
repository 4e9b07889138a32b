/*
 * Sends the device data from IDeviceDataProvider through the app's API, unless it matches the last
 * copy the backend accepted; that copy is kept in SharedPreferences.
 */
package ng.jiji.app.analytics;

import android.content.SharedPreferences;

import ng.jiji.analytics.IAnalyticsManager;
import ng.jiji.app.JijiApp;
import ng.jiji.app.config.identity.IDeviceDataProvider;
import ng.jiji.networking.requests.JSONResponse;
import ng.jiji.utils.interfaces.Status;

import org.json.JSONObject;

/**
 * Sends the device's description to the backend, and remembers what was last accepted so an
 * unchanged description is not sent again.
 */
public class AnalyticsManager implements IAnalyticsManager {

    private static final String SENT_DEVICE_DATA = "analytics_sent_device_data";

    private final SharedPreferences prefs;
    private final IDeviceDataProvider deviceDataProvider;

    public AnalyticsManager(SharedPreferences prefs, IDeviceDataProvider deviceDataProvider) {
        this.prefs = prefs;
        this.deviceDataProvider = deviceDataProvider;
    }

    @Override
    public void trackDeviceData(boolean force) {
        JSONObject device = new JSONObject(deviceDataProvider.getDeviceData());
        String data = device.toString();
        // Data counts as unchanged when its JSON text equals the stored text; force sends it
        // anyway.
        if (!force && data.equals(prefs.getString(SENT_DEVICE_DATA, null))) {
            return;
        }
        JSONResponse response = JijiApp.app().getApi().sendDeviceData(device);
        // Only an accepted send is remembered, so after a failure the next call tries again even
        // without force.
        if (response.status == Status.S_OK) {
            prefs.edit().putString(SENT_DEVICE_DATA, data).apply();
        }
    }
}
