package ng.jiji.app.ui.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;
import ng.jiji.app.ui.auctions.AuctionsJobTest;

/**
 * A buyer opens a lot from the list, subscribes to similar cars and bids; the server takes a bid only when the balance holds
 * its deposit, and every user's balance is 0, so the bid leads to the recharge page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class AuctionLotJobTest {

    @Test
    public void subscribeToSimilarsAndBidBeyondTheBalance() {
        JijiActivity activity = AuctionsJobTest.openAuctions();
        AppRun.waitFor(activity, "Honda Accord 2015 black");
        clickLot(activity);
        for (int i = 0; i < 100 && activity.findViewById(R.id.etBidAmount) == null; i++) { AppRun.waitFor(activity, ""); pause(); }
        String screen = AppRun.waitFor(activity, "Auction subscribe similar cars");
        activity.findViewById(R.id.vSubscribe).performClick();
        screen = AppRun.waitFor(activity, "Auction subscribed to similar label");
        assertTrue(screen, screen.contains("Auction subscribed to similar label"));
        String chance = AppRun.textOf(activity.findViewById(R.id.llProbability), new StringBuilder()).toString();
        AppRun.edit(activity.findViewById(R.id.etBidAmount)).setText("5100000");
        // a second later the chance to win is worked out again for the amount, which stays typed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i < 200 && chance.equals(AppRun.textOf(activity.findViewById(R.id.llProbability), new StringBuilder()).toString()); i++) { AppRun.waitFor(activity, ""); pause(); }
        assertEquals(AppRun.waitFor(activity, ""), "5100000", AppRun.edit(activity.findViewById(R.id.etBidAmount)).getText().toString());
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.bBidPlace).performClick();
        Dialog confirm = dialog(activity, before);
        confirm.findViewById(R.id.bYes).performClick();
        Dialog recharge = dialog(activity, confirm);
        String text = AppRun.textOf(recharge.getWindow().getDecorView(), new StringBuilder()).toString();
        assertTrue(screen + "\n---\n" + text, text.contains("percent 10") && text.contains("510000"));
        recharge.findViewById(R.id.okButton).performClick();
        screen = AppRun.waitFor(activity, "Recharge balance");
        assertTrue(screen, screen.contains("Recharge balance"));
    }

    private static void clickLot(JijiActivity activity) {
        View title = activity.findViewById(R.id.vAuctionsList);
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        title.findViewsWithText(found, "Honda Accord 2015 black", View.FIND_VIEWS_WITH_TEXT);
        View v = found.get(0);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    /** Waits for a new dialog to show and returns it. */
    private static Dialog dialog(JijiActivity activity, Dialog before) {
        for (int i = 0; i < 100; i++) {
            AppRun.waitFor(activity, ""); pause();
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d != before && d.isShowing()) return d;
        }
        throw new AssertionError("no dialog");
    }

    private static void pause() {
        try { Thread.sleep(50); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    }
}
