/*
 * Opens the e-mail sign-in page through the router, submits a wrong password for an existing
 * account, and checks that the newest dialog shows the app's wrong-credentials message. edit
 * searches depth first for the first EditText under a view, so an id pointing at a wrapper layout
 * still yields its text field.
 */
package ng.jiji.app.pages.auth;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;

/** Signing in with e-mail and password on the sign-in page: a wrong password brings the alert. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void wrongPasswordShowsTheAlert() {
        JijiActivity activity = signIn("ada@example.com", "wrong-pass");
        String wrong = activity.getString(R.string.wrong_email_pw);
        AppRun.waitFor(activity, wrong);
        Dialog alert = ShadowDialog.getLatestDialog();
        // With no dialog shown, the text is empty and the assertion fails. Otherwise the text is
        // everything in the dialog's window.
        String screen = alert == null ? "" : AppRun.textOf(alert.getWindow().getDecorView(), new StringBuilder()).toString();
        assertTrue(screen, screen.contains(wrong));
    }

    private static JijiActivity signIn(String email, String password) {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        activity.getRouter().open(RequestBuilder.makeEmailAuthorization(RequestBuilder.makeProfileHome()));
        AppRun.waitFor(activity, "Sign in");
        edit(activity.findViewById(R.id.email)).setText(email);
        edit(activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.sign_in).performClick();
        return activity;
    }

    static EditText edit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // Searches in pre-order. A view that is an EditText is returned at once, otherwise the
        // first match among its children in order. A leaf that is not a group skips the loop and
        // yields null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = edit(((ViewGroup) ((ViewGroup) view)).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
