package ng.jiji.app;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import ng.jiji.app.service.JijiService;
import ng.jiji.backend.Backend;

/**
 * The app as the start command and the job tests run it: JijiApp itself, with the backend stand-in
 * started first (afresh for each run, so no test sees what another changed) and the app's own QA setting ("qa_prefs": host, http) pointing it at that server,
 * as DebugUtils.parseConfigForTesting() reads it in JijiApp.onCreate(). As a device does before
 * the application starts, it creates the Facebook SDK's init provider the manifest declares and
 * starts Firebase (with placeholder project values: nothing is sent anywhere that answers). Each
 * test is a new process on a device: FileProvider's static roots, kept from an earlier test's data
 * directory, are dropped. As the device does, it answers the activities' bind of JijiService with
 * the app's own service, created once the application is. Like a device without Google Play
 * services, it has no advertising-id service to bind (the Facebook SDK's attribution ids then go
 * without it instead of waiting on a bind that no one answers).
 */
public class StartApp extends JijiApp {

    public static Backend backend;

    @Override
    public void onCreate() {
        try {
            if (backend != null) {
                backend.shutdown();
            }
            backend = new Backend().start();
        } catch (Exception e) {
            throw new IllegalStateException("the backend stand-in did not start", e);
        }
        getSharedPreferences("qa_prefs", Context.MODE_PRIVATE).edit()
                .putString("host", "http://" + backend.host()).putBoolean("http", true).commit();
        try {
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Shadows.shadowOf(this).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        Robolectric.setupContentProvider(FacebookInitProvider.class, "ng.jiji.app.FacebookInitProvider");
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this, new FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                    .setApiKey("AIzaSyTest00000000000000000000000000000").setProjectId("test").build());
        }
        super.onCreate();
        Intent bind = new Intent(this, JijiService.class);
        Shadows.shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, JijiService.class),
                Robolectric.buildService(JijiService.class, bind).create().get().onBind(bind));
    }
}
