/*
 * Receives connectivity broadcasts and posts an InternetIsOnEvent on the default EventBus whenever
 * the active network reports itself connected; losing the connection posts nothing.
 */
package ng.jiji.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import ng.jiji.app.service.events.InternetIsOnEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts InternetIsOnEvent when a connectivity change leaves the device connected.
 */
public class NetworkConnectionWatcher extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return;
        }
        // getActiveNetworkInfo gives null when no network is active, so that check covers the
        // offline case.
        final NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            EventBus.getDefault().post(new InternetIsOnEvent());
        }
    }
}
