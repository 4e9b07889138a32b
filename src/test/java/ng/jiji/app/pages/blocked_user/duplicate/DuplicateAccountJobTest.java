/*
 * Signs in an account flagged as a duplicate and asks for the balance page, expecting the
 * duplicate-account page with the other account's masked e-mail and phone instead. The test then
 * states the account is not theirs, attaches a document photo through Robolectric's picker result,
 * types a document number, submits, and waits for the confirmation.
 */
package ng.jiji.app.pages.blocked_user.duplicate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;
import ng.jiji.app.ui.balance.BalanceFragment;

/** A user whose account duplicates another is sent to the duplicate-account page, sees the other account and sends documents to prove it is not theirs. */
@RunWith(RobolectricTestRunner.class)
public class DuplicateAccountJobTest {

    @Test
    public void duplicateUserSeesTheOtherAccountAndSendsDocuments() throws Exception {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(activity, BalanceFragment.Companion.makePageRequest(), "hakeem@example.com", "hakeem-pass");
        String screen = AppRun.waitFor(activity, "It is not my account", "b***@example.com");
        assertTrue(screen, screen.contains("b***@example.com") && screen.contains("0801*****02"));
        activity.findViewById(R.id.duplicate_not_mine).performClick();
        // The indices below assume the fields panel's first child is the photo button and its
        // second the number field.
        AppRun.waitFor(activity, "Photo of the document", "Send a photo of your document");
        ViewGroup fields = activity.findViewById(R.id.fields_panel);
        Button photo = (Button) fields.getChildAt(0);
        photo.performClick();
        File file = new File(activity.getCacheDir(), "passport.jpg");
        // A small file is written in the cache so the picker result has an existing file URI to
        // return.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The photo counts as attached once the button gains an end drawable, index 2 of the
        // relative drawables. The check polls for at most 400 rounds.
        for (int i = 0; i < 400 && photo.getCompoundDrawablesRelative()[2] == null; i++) { AppRun.pause(); AppRun.waitFor(activity, ""); }
        AppRun.edit(fields.getChildAt(1)).setText("A01234567");
        activity.findViewById(R.id.submit).performClick();
        screen = AppRun.waitFor(activity, "Your documents are sent for checking", "It is not my account");
        assertTrue(screen, screen.contains("Your documents are sent for checking"));
    }
}
