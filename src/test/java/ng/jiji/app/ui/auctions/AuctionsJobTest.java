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

/** The auctions list: its lots, search and tabs, and the "notify me" alert. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class AuctionsJobTest {

    @Test
    public void auctionsListShowsTheLot() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.waitFor(activity, "Toyota Corolla 2012 silver");
        activity.getRouter().open(AuctionsFragment.Companion.makePageRequest(null, null, null));
        String screen = AppRun.waitFor(activity, "Place a bid");
        assertTrue(screen, screen.contains("Active (1)") && screen.contains("Place a bid")
                && screen.contains("Honda Accord 2015 black") && !screen.contains("Toyota Corolla"));
    }

    /** A search keeps the lots that match; the finished tab shows the finished lot of that search. */
    @Test
    public void searchAndFinishedTab() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.waitFor(activity, "Toyota Corolla 2012 silver");
        activity.getRouter().open(AuctionsFragment.Companion.makePageRequest(null, null, null));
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
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        activity.getRouter().open(AuctionsFragment.Companion.makePageRequest(null, null, null));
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
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(activity, AuctionsFragment.Companion.makePageRequest(null, null, null), "chika@example.com", "chika-pass");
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
