package ng.jiji.app.ui.auctions;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;
import ng.jiji.app.StartApp;
import ng.jiji.app.api.RequestBuilder;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The auctions list: its lots, search and tabs, the "notify me" alert, and lots changing live. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class AuctionsJobTest {

    @Test
    public void auctionsListShowsTheLot() {
        JijiActivity activity = openAuctions();
        String screen = AppRun.waitFor(activity, "Place a bid");
        assertTrue(screen, screen.contains("Active (1)") && screen.contains("Place a bid")
                && screen.contains("Honda Accord 2015 black") && !screen.contains("Toyota Corolla"));
    }

    /** A search keeps the lots that match; the finished tab shows the finished lot of that search. */
    @Test
    public void searchAndFinishedTab() {
        JijiActivity activity = openAuctions();
        AppRun.waitFor(activity, "Honda Accord 2015 black");
        EditText search = AppRun.edit(activity.findViewById(R.id.etSearchBar));
        search.setText("Corolla");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        String screen = AppRun.waitFor(activity, "Active (0)");
        assertTrue(screen, screen.contains("Finished (1)") && !screen.contains("Honda Accord"));
        click(activity.getWindow().getDecorView(), "Finished (1)");
        screen = AppRun.waitFor(activity, "Toyota Corolla 2012 silver");
        assertTrue(screen, screen.contains("Toyota Corolla 2012 silver") && !screen.contains("Place a bid"));
    }

    /** The sort quick filter: its dialog's choice becomes the chip's value and sorts the lots again. */
    @Test
    public void sortQuickFilter() {
        JijiActivity activity = openAuctions();
        AppRun.waitFor(activity, "Honda Accord 2015 black");
        Dialog before = ShadowDialog.getLatestDialog(), dialog = before;
        click(activity.getWindow().getDecorView(), "Newest");
        for (int i = 0; i < 100 && dialog == before; i++) {
            AppRun.waitFor(activity, ""); pause();
            dialog = ShadowDialog.getLatestDialog();
        }
        ((AlertDialog) dialog).getListView().performItemClick(null, 1, 1);
        String screen = AppRun.waitFor(activity, "Lowest price");
        assertTrue(screen, screen.contains("Lowest price") && !screen.contains("Newest") && screen.contains("Honda Accord 2015 black"));
    }

    /** "Notify me" on the list saves an alert for the signed-in user. */
    @Test
    public void notifyMeSavesTheAlert() {
        JijiActivity activity = openAuctions();
        AppRun.waitFor(activity, "Honda Accord 2015 black");
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.ivNotifyMe).performClick();
        Dialog dialog = before;
        for (int i = 0; i < 100 && dialog == before; i++) {
            AppRun.waitFor(activity, ""); pause();
            dialog = ShadowDialog.getLatestDialog();
        }
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String screen = "";
        // the message waits for the "how to buy" hint before it to go (a few seconds of the clock)
        for (int i = 0; i < 200 && !screen.contains("Auction notify me success"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            pause();
            screen = AppRun.waitFor(activity, "");
        }
        assertTrue(screen, screen.contains("Auction notify me success"));
    }

    /** The seller accepts the bid on another device (signing in there) while a buyer has the list open: the socket ends the lot on the open list. */
    @Test
    public void theOpenListHearsTheSellerAcceptTheBid() throws Exception {
        JijiActivity activity = openAuctions();
        String screen = AppRun.waitFor(activity, "Honda Accord 2015 black", "Place a bid");
        for (int i = 0; i < 200 && StartApp.backend.openSockets() == 0; i++, AppRun.pause()) AppRun.waitFor(activity, "");
        OkHttpClient http = new OkHttpClient();
        String api = StartApp.backend.url() + "api/v1";
        String cookie;
        try (Response login = http.newCall(new Request.Builder().url(api + "/profile/login")
                .post(RequestBody.create("{\"email\":\"ada@example.com\",\"password\":\"ada-pass\"}", MediaType.get("application/json"))).build()).execute()) {
            cookie = login.header("Set-Cookie").split(";")[0];
        }
        http.newCall(new Request.Builder().url(api + "/auctions/1002/accept-bid").header("Cookie", cookie).post(RequestBody.create(new byte[0])).build()).execute().close();
        for (int i = 0; i < 200 && screen.contains("Place a bid"); i++, AppRun.pause()) screen = AppRun.waitFor(activity, "");
        // the ended lot turns compact in place; the tab counts stay those of the last load
        assertTrue(screen, screen.contains("Honda Accord 2015 black") && screen.contains("Active (1)") && !screen.contains("Place a bid") && !screen.contains("Highest bid"));
    }

    /** Chika signs in and opens the auctions as a user does: from the "Auctions" row of her profile. */
    public static JijiActivity openAuctions() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(activity, RequestBuilder.makeProfileHome(), "chika@example.com", "chika-pass");
        String auctions = activity.getString(R.string.auctions);
        AppRun.waitFor(activity, auctions);
        assertTrue(auctions, click(activity.getWindow().getDecorView(), auctions));
        return activity;
    }

    /** Clicks the view showing the text (or its first clickable parent). */
    static boolean click(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            View v = view;
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            return v.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static void pause() {
        try { Thread.sleep(50); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    }
}
