/*
 * A single Robolectric test registers a fresh account with the settings list as the page to return
 * to, then walks the account deletion flow: pick a reason from a dialog, enter the current
 * password, and check that the confirmation message carries the new address. Expected strings come
 * from app resources through getString, so the checks follow the app's own wording. The tap helper
 * finds text with AppRun.find and climbs to a clickable parent.
 */
package ng.jiji.app.pages.settings.delete_user;

import static ng.jiji.app.AppRun.find;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;

/** Deleting the account from the settings list: a reason, the password, then the confirmation link is sent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class DeleteAccountJobTest {

    @Test
    public void reasonAndPasswordSendTheConfirmationLink() {
        // nanoTime makes the address different on every run, so registration never meets an
        // address used before, and the final message can be checked against it.
        String email = "ada" + System.nanoTime() + "@delete.example.com";
        JijiActivity a = AppRun.start(new Intent(Intent.ACTION_MAIN));
        a.getRouter().open(RequestBuilder.makeRegister(RequestBuilder.makeSettingsList()));
        AppRun.waitFor(a, "");
        AppRun.edit(a.findViewById(R.id.email)).setText(email);
        AppRun.edit(a.findViewById(R.id.password)).setText("ada-pass");
        AppRun.edit(a.findViewById(R.id.first_name)).setText("Ada");
        AppRun.edit(a.findViewById(R.id.last_name)).setText("Motors");
        a.findViewById(R.id.register).performClick();
        AppRun.waitFor(a, "Log out");
        tap(a.getWindow().getDecorView(), a.getString(R.string.delete_account));
        AppRun.waitFor(a, a.getString(R.string.delete_account_details_v2));
        a.findViewById(R.id.delete_reason).performClick();
        Dialog reasons = null;
        // The reason list comes up as a dialog; getLatestDialog is polled for up to 400 rounds
        // until a dialog that is showing appears.
        for (int i = 0; i < 400 && (reasons == null || !reasons.isShowing()); i++) {
            AppRun.waitFor(a, "");
            AppRun.pause();
            reasons = ShadowDialog.getLatestDialog();
        }
        assertTrue(reasons != null && reasons.isShowing());
        tap(reasons.getWindow().getDecorView(), "I sold my item");
        a.findViewById(R.id.next_step).performClick();
        AppRun.waitFor(a, a.getString(R.string.type_current_password));
        AppRun.edit(a.findViewById(R.id.password)).setText("ada-pass");
        a.findViewById(R.id.next_step).performClick();
        // getString with the address as the format argument builds the exact sentence the screen
        // must contain.
        String sent = a.getString(R.string.confirmation_link_sent, email);
        String screen = AppRun.waitFor(a, sent);
        assertTrue(screen, screen.contains(sent));
    }

    /** Taps the row that shows the text. */
    private static void tap(View root, String text) {
        View v = find(root, text);
        while (v != null && !v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }
}
