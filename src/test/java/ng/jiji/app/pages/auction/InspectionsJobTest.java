/*
 * Drives the car-inspection pages end to end under Robolectric on a screen 400dp wide and 3000dp
 * tall. The booking test signs in to the inspections list. It opens the booking form, makes the
 * region, centre and time choices through pick, and books. It then reopens the list and expects
 * the new entry where the empty text stood. The checklist test opens its page straight through the
 * router, with no sign-in.
 */
package ng.jiji.app.pages.auction;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;

/** Car inspections: booking region, centre and time, the booking's summary, the list, the checklist. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class InspectionsJobTest {

    @Test
    public void bookAnInspectionAndSeeItListed() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(activity, RequestBuilder.makeCarInspections(), "chika@example.com", "chika-pass");
        // The list is expected to start empty for this account, so the booking made below is the
        // only entry it can later show.
        String screen = AppRun.waitFor(activity, "No inspections");
        activity.findViewById(R.id.bInspectionsBook).performClick();
        AppRun.waitFor(activity, "Region: not chosen");
        pick(activity, R.id.tvBookingRegion, 0);
        pick(activity, R.id.tvBookingCenter, 0);
        pick(activity, R.id.tvBookingTime, 0);
        screen = AppRun.waitFor(activity, "Inspection centre: Inspection centre Ikeja");
        // Choosing a region fills in its name, and a time pick replaces the "not chosen"
        // placeholder. Both are checked in one assertion so a failure prints the whole screen.
        assertTrue(screen, screen.contains("Region: Lagos") && !screen.contains("Time: not chosen"));
        activity.findViewById(R.id.bBookingBook).performClick();
        screen = AppRun.waitFor(activity, "Bring the car's papers");
        assertTrue(screen, screen.contains("Inspection centre Ikeja") && screen.contains("Ikeja, main road"));
        // Reopening the list through the router makes it load again, so the booking just made must
        // now appear in place of the empty text.
        activity.getRouter().open(RequestBuilder.makeCarInspections());
        screen = AppRun.waitFor(activity, "Inspection centre Ikeja, Lagos");
        assertTrue(screen, screen.contains("Inspection centre Ikeja, Lagos") && !screen.contains("No inspections"));
    }

    @Test
    public void checklistShowsWhatToBring() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        activity.getRouter().open(RequestBuilder.makeInspectionCheckList(null));
        String screen = AppRun.waitFor(activity, "Spare key");
        assertTrue(screen, screen.contains("Vehicle papers") && screen.contains("Spare key"));
    }

    /** Taps the field, waits for its choice dialog and picks the item. */
    private static void pick(JijiActivity activity, int field, int item) {
        // The dialog that was latest before the tap is kept, so the loop can tell a newly opened
        // dialog from a stale one.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(field).performClick();
        Dialog d = before;
        // Polls at most 100 rounds, each a wait plus a 50 ms sleep. It stops once the latest
        // dialog differs from the earlier one, is an AlertDialog and is showing. All three checks
        // matter because the previous pick's dialog may still be the latest.
        for (int i = 0; i < 100 && (d == before || !(d instanceof AlertDialog) || !d.isShowing()); i++) {
            AppRun.waitFor(activity, ""); pause();
            d = ShadowDialog.getLatestDialog();
        }
        ((AlertDialog) d).getListView().performItemClick(null, item, item);
        AppRun.waitFor(activity, "");
    }

    private static void pause() {
        // Restores the interrupt flag instead of swallowing it, so the interruption stays visible
        // to the caller.
        try { Thread.sleep(50); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    }
}
