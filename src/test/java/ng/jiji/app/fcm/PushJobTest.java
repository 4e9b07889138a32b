/*
 * Runs the whole app under Robolectric against StartApp.backend and plays the parts outside it.
 * Helpers cover another user sending a message over HTTP, Firebase delivering a push, and the
 * system showing a notification and firing its intents. Each test starts the main activity,
 * optionally signs in with a target page, triggers one event, and then polls the screen text
 * through AppRun until the expected texts appear. push and open must run in that order: open needs
 * the Notification that push returns.
 */
package ng.jiji.app.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.firebase.messaging.RemoteMessage;

import java.time.Duration;
import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowInstrumentation;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;
import ng.jiji.app.StartApp;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.service.JijiService;

/** What reaches the signed-in user without asking: new chat messages, pushes and their notifications' buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class PushJobTest {

    /** Bayo writes to Chika about his iPhone, from his own device: through the stand-in. */
    private static void bayoWrites(String text) throws Exception {
        // A separate client with no cookie jar, so the session cookie is passed by hand.
        OkHttpClient http = new OkHttpClient();
        String api = StartApp.backend.url() + "api/v1/profile/";
        // Signs in as the sending user and keeps the first Set-Cookie header up to its first ";",
        // which is the name=value pair without its attributes.
        String cookie = http.newCall(new Request.Builder().url(api + "login").post(new FormBody.Builder()
                .add("email", "bayo@example.com").add("password", "bayo-pass").build()).build()).execute().header("Set-Cookie").split(";")[0];
        // The response is closed so its connection is released.
        http.newCall(new Request.Builder().url(api + "messages/3.json").header("Cookie", cookie).post(new FormBody.Builder()
                .add("advert_id", "1004").add("text", text).build()).build()).execute().close();
    }

    /** Firebase's part: hands the payload to the app's FcmListenerService on a worker thread, and waits for it. */
    private static Notification push(JijiActivity a, int id, String... data) {
        RemoteMessage.Builder m = new RemoteMessage.Builder("0@fcm.googleapis.com");
        // data alternates key and value. For example, ("type", "chat") adds one entry, which needs
        // an even number of arguments.
        for (int i = 0; i < data.length; i += 2) m.addData(data[i], data[i + 1]);
        // setupService creates the service and runs its onCreate.
        FcmListenerService fcm = Robolectric.setupService(FcmListenerService.class);
        // onMessageReceived runs off the main thread, while the main thread keeps calling
        // AppRun.pause until the worker ends. The wait on an empty text then lets the activity
        // settle.
        Thread t = new Thread(() -> fcm.onMessageReceived(m.build()));
        t.start();
        while (t.isAlive()) AppRun.pause();
        AppRun.waitFor(a, "");
        // The notification is read back by id from the shadow NotificationManager, which gives
        // null if nothing was posted under that id.
        return shadowOf((NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    /** A notification's expanded view, as the system shows it. */
    private static View shown(JijiActivity a, Notification n) {
        // bigContentView is a RemoteViews, and applying it inflates a real view tree under a
        // throwaway parent so its texts and buttons can be searched.
        return n.bigContentView.apply(a.getApplicationContext(), new FrameLayout(a.getApplicationContext()));
    }

    /** The system's part of a tap: fires the content intent, and hands the activity it starts to the running main screen. */
    private static String open(JijiActivity a, Notification n, String expected) throws Exception {
        // The started activities are recorded by the shadow application. The loop skips any that
        // do not target JijiActivity.
        n.contentIntent.send();
        Intent next;
        do next = shadowOf(a.getApplication()).getNextStartedActivity();
        while (!JijiActivity.class.getName().equals(next.getComponent().getClassName()));
        // Delivers the intent to the running activity through onNewIntent rather than starting a
        // second instance.
        ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(a, next);
        return AppRun.waitFor(a, expected);
    }

    /** My ads shows the power bank renewed today: without its Renew button and its old date. */
    private static boolean renewed(String screen) {
        // The Renew button's text appears in the screen dump followed by a line break, so its
        // absence means the button is gone.
        return screen.contains("Power bank 20000mAh") && !screen.contains("Renew\n") && !screen.contains("2024-08-08");
    }

    @Test
    public void aNewMessageReachesTheMessagesTab() throws Exception {
        JijiActivity a = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(a, RequestBuilder.makeUserMessages(), "chika@example.com", "chika-pass");
        AppRun.waitFor(a, "Yes, it is.");
        bayoWrites("I can deliver tomorrow");
        // the watcher looks again a minute later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        String screen = AppRun.waitFor(a, "I can deliver tomorrow");
        assertTrue(screen, screen.contains("I can deliver tomorrow"));
    }

    @Test
    public void aChatPushShowsItsNotificationWhichOpensTheMessages() throws Exception {
        JijiActivity a = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(a, RequestBuilder.makeUserAds(), "chika@example.com", "chika-pass");
        AppRun.waitFor(a, "My ads");
        bayoWrites("I can deliver tomorrow");
        // one notification a chat partner: Bayo is user 2
        Notification n = push(a, 2, "type", "chat");
        // The notification's text is the message the other user just sent.
        assertEquals("I can deliver tomorrow", n.extras.getString(Notification.EXTRA_TEXT));
        String screen = open(a, n, "I can deliver tomorrow");
        assertTrue(screen, screen.contains("iPhone 12 128GB blue") && screen.contains("I can deliver tomorrow"));
    }

    @Test
    public void aSearchPushShowsItsNotificationWhichOpensTheSearch() throws Exception {
        JijiActivity a = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.waitFor(a, "Toyota Corolla 2012 silver");
        // The payload carries the search as JSON, a found count, and an ads list whose image URL
        // points at the backend.
        Notification n = push(a, FcmListenerService.NOTIFICATION_ID_ADS, "type", "search", "search", "{\"query\":\"Honda\"}", "found", "1",
                "ads", "[{\"id\":1002,\"title\":\"Honda Accord 2015 black\",\"img_url\":\"" + StartApp.backend.url() + "img/3.png\"}]");
        // Collects every text of the expanded notification view.
        String texts = AppRun.textOf(shown(a, n), new StringBuilder()).toString();
        assertTrue(texts, texts.contains("Honda Accord 2015 black"));
        open(a, n, "Honda Accord 2015 black");
        // waitGone waits until the old list's title has left the screen, so the screen now shows
        // the search results.
        String screen = AppRun.waitGone(a, "Toyota Corolla");
        assertTrue(screen, screen.contains("Honda Accord 2015 black") && !screen.contains("Toyota Corolla"));
    }

    @Test
    public void aSimilarPushOpensTheSimilarAds() throws Exception {
        JijiActivity a = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.waitFor(a, "Toyota Corolla 2012 silver");
        Notification n = push(a, FcmListenerService.NOTIFICATION_ID_ADS, "type", "similar", "post_data", "{\"advert_ids\":\"1001\"}", "found", "1",
                "ads", "[{\"id\":1002,\"title\":\"Honda Accord 2015 black\",\"img_url\":\"" + StartApp.backend.url() + "img/3.png\"}]");
        open(a, n, "Ads you may be interested in");
        // With several texts, waitFor waits until all of them are shown.
        String screen = AppRun.waitFor(a, "Ads you may be interested in", "Honda Accord 2015 black");
        assertTrue(screen, screen.contains("Ads you may be interested in") && screen.contains("Honda Accord 2015 black") && !screen.contains("Toyota Corolla"));
    }

    @Test
    public void theRenewButtonRenewsTheAd() throws Exception {
        JijiActivity a = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(a, RequestBuilder.makeUserAds(), "dayo@example.com", "dayo-pass");
        // Before the push, the ad row still shows its Renew button.
        assertTrue(AppRun.waitFor(a, "Power bank 20000mAh").contains("Renew\n"));
        Notification n = push(a, FcmListenerService.NOTIFICATION_ID_RENEW, "type", "renew", "ad", "{\"id\":1008,\"title\":\"Power bank 20000mAh\"}");
        ArrayList<View> found = new ArrayList<>();
        // The button is found by its text in the expanded view, and clicking it fires its intent,
        // which starts a service.
        shown(a, n).findViewsWithText(found, "No, I haven't", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // the system starts the service the button names
        Intent renew;
        // Skips started services until one carries the REQUEST_CODE extra.
        do renew = shadowOf(a.getApplication()).getNextStartedService();
        while (renew.getStringExtra(NotificationUtils.REQUEST_CODE) == null);
        // Builds the service with that intent, creates it, and runs onStartCommand with flags 0
        // and start id 1.
        Robolectric.buildService(JijiService.class, renew).create().startCommand(0, 1);
        // looking the ad up (by another word each time) loads the seller's ads again
        String screen = "", word = "bank";
        // Stops after 60 seconds of wall time or as soon as the screen shows the renewal. The
        // assertion then reports the last screen read.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && !renewed(screen); ) {
            EditText search = a.findViewById(R.id.etSearch);
            search.setText(word = word.equals("bank") ? "Power" : "bank");
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            AppRun.pause();
            screen = AppRun.waitFor(a, "Power bank 20000mAh");
        }
        assertTrue(screen, renewed(screen));
    }

    @Test
    public void aNewTokenReachesTheServer() {
        JijiActivity a = AppRun.start(new Intent(Intent.ACTION_MAIN));
        // Calls onNewToken directly, as Firebase would on a token change.
        Robolectric.setupService(FcmListenerService.class).onNewToken("token-1");
        // UtilGCM keeps the token it has sent once the server took it
        android.content.SharedPreferences gcm = a.getSharedPreferences("gcm", Context.MODE_PRIVATE);
        // Polls at most 200 rounds until the "gcm" preferences hold a sent token.
        for (int i = 0; i < 200 && gcm.getString("sent_registration_id", null) == null; i++) {
            AppRun.waitFor(a, "");
            AppRun.pause();
        }
        assertEquals("token-1", gcm.getString("sent_registration_id", null));
    }
}
