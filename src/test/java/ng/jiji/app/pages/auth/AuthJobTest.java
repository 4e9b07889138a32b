/*
 * Exercises the sign-in, sign-up, password-restore and one-time-code flows against the backend the
 * app uses in tests. signUp fills the registration page and taps register, leaving the caller to
 * wait for the profile. System.nanoTime keeps each generated address distinct between calls. codes
 * reads the one-time codes the backend issued by reflecting into its private state, so the tests
 * can type the code the server expects. The social-button test checks only that tapping the
 * visible providers leaves the activity running.
 */
package ng.jiji.app.pages.auth;

import static ng.jiji.app.AppRun.find;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;
import ng.jiji.app.StartApp;
import ng.jiji.app.api.RequestBuilder;

/** Signing in, signing up and restoring a forgotten password through the app's own server. */
@RunWith(RobolectricTestRunner.class)
public class AuthJobTest {

    @Test
    public void signInLandsOnTheProfileHome() {
        JijiActivity a = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(a, RequestBuilder.makeProfileHome(), "ada@example.com", "ada-pass");
        String screen = AppRun.waitFor(a, "Ada Motors");
        assertTrue(screen, screen.contains("Ada Motors") && screen.contains(a.getString(R.string.my_ads)));
    }

    @Test
    public void signUpLandsOnTheProfileHome() {
        // The phone is left empty here. The restore test passes one because its reset code is
        // keyed to that number.
        JijiActivity a = signUp("ngozi" + System.nanoTime() + "@example.com", "");
        String screen = AppRun.waitFor(a, "Ngozi Okeke", a.getString(R.string.my_ads));
        assertTrue(screen, screen.contains("Ngozi Okeke") && screen.contains(a.getString(R.string.my_ads)));
        // Every dialog shown during the run is checked, so a progress dialog still showing over
        // the profile fails the test.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse("progress over the profile", d instanceof ProgressDialog && d.isShowing());
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() throws Exception {
        // Builds an 11-character number: "0807" plus the first 7 digits of nanoTime. For example,
        // 123456789012 gives 08071234567. The substring throws if nanoTime has fewer than 7
        // digits.
        String phone = "0807" + String.valueOf(System.nanoTime()).substring(0, 7);
        String email = "ngozi" + System.nanoTime() + "@example.com";
        JijiActivity a = signUp(email, phone);
        AppRun.waitFor(a, "Ngozi Okeke");
        a.getRouter().open(RequestBuilder.makeForgotPassword());
        AppRun.waitFor(a, "");
        AppRun.edit(a.findViewById(R.id.login)).setText(phone);
        a.findViewById(R.id.next).performClick();
        AppRun.waitFor(a, "@@");
        String code = null;
        // Keeps the last entry whose key starts with "restore:". If the backend holds no such
        // entry, code stays null.
        for (Map.Entry<String, String> e : codes().entrySet()) if (e.getKey().startsWith("restore:")) code = e.getValue();
        AppRun.edit(a.findViewById(R.id.code)).setText(code);
        a.findViewById(R.id.next).performClick();
        AppRun.waitFor(a, "@@");
        AppRun.edit(a.findViewById(R.id.new_password)).setText("ngozi-new");
        a.findViewById(R.id.next).performClick();
        AppRun.waitFor(a, "@@");
        // The next button leaving view is taken as the end of the restore flow. Signing in with
        // the new password then proves it was saved.
        assertTrue(a.findViewById(R.id.next).getVisibility() != View.VISIBLE);
        AppRun.signIn(a, RequestBuilder.makeProfileHome(), email, "ngozi-new");
        String screen = AppRun.waitFor(a, a.getString(R.string.my_ads));
        assertTrue(screen, screen.contains("Ngozi Okeke") && screen.contains(a.getString(R.string.my_ads)));
    }

    /** Ifeoma's account asks for a one-time code at sign-in: the dialog hands her to the code page; she has no ads yet. */
    @Test
    public void oneTimeCodeSignsIn() throws Exception {
        JijiActivity a = AppRun.start(new Intent(Intent.ACTION_MAIN));
        a.findViewById(R.id.tab_user).performClick();
        AppRun.waitFor(a, "");
        // The auth sheet is a DialogFragment tagged "auth". Its views live in the dialog's window,
        // so they are looked up through the dialog, not the activity.
        Dialog d = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("auth")).getDialog();
        d.findViewById(R.id.cvSignUpOrLogIn).performClick();
        d.findViewById(R.id.bByEmailOrPhone).performClick();
        String form = AppRun.textOf(d.getWindow().getDecorView(), new StringBuilder()).toString();
        assertTrue(form, form.contains(a.getString(R.string.forgot_password)));
        AppRun.edit(d.findViewById(R.id.email)).setText("ifeoma@example.com");
        AppRun.edit(d.findViewById(R.id.password)).setText("ifeoma-pass");
        d.findViewById(R.id.bLogIn).performClick();
        AppRun.waitFor(a, a.getString(R.string.send));
        AppRun.edit(a.findViewById(R.id.otp_phone)).setText("08010000020");
        a.findViewById(R.id.otp_send).performClick();
        AppRun.waitFor(a, a.getString(R.string.resend_sms));
        // The code is looked up under "otp:" plus the phone typed above, so the two numbers must
        // match.
        AppRun.edit(a.findViewById(R.id.otp_code)).setText(codes().get("otp:08010000020"));
        a.findViewById(R.id.otp_sign_in).performClick();
        AppRun.waitFor(a, a.getString(R.string.my_ads));
        View myAds = find(a.getWindow().getDecorView(), a.getString(R.string.my_ads));
        while (!myAds.hasOnClickListeners()) myAds = (View) myAds.getParent();
        myAds.performClick();
        String screen = AppRun.waitFor(a, a.getString(R.string.my_ads_empty));
        assertTrue(screen, screen.contains(a.getString(R.string.my_ads_empty)));
    }

    @Test
    public void socialSignInButtonsDoNotCrash() {
        JijiActivity a = AppRun.start(new Intent(Intent.ACTION_MAIN));
        a.findViewById(R.id.tab_user).performClick();
        AppRun.waitFor(a, "");
        Dialog d = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("auth")).getDialog();
        for (int id : new int[]{R.id.cvGoogle, R.id.cvFacebook, R.id.cvTruecaller}) {
            // Hidden providers are skipped. The test passes as long as the activity is not
            // finishing afterwards.
            if (d.findViewById(id).getVisibility() == View.VISIBLE) d.findViewById(id).performClick();
            AppRun.waitFor(a, "");
        }
        assertTrue(!a.isFinishing());
    }

    private static JijiActivity signUp(String email, String phone) {
        JijiActivity a = AppRun.start(new Intent(Intent.ACTION_MAIN));
        a.getRouter().open(RequestBuilder.makeRegister(RequestBuilder.makeProfileHome()));
        AppRun.waitFor(a, "");
        AppRun.edit(a.findViewById(R.id.email)).setText(email);
        AppRun.edit(a.findViewById(R.id.password)).setText("ngozi-pass");
        AppRun.edit(a.findViewById(R.id.first_name)).setText("Ngozi");
        AppRun.edit(a.findViewById(R.id.last_name)).setText("Okeke");
        AppRun.edit(a.findViewById(R.id.phone)).setText(phone);
        a.findViewById(R.id.register).performClick();
        return a;
    }

    /** The one-time codes the server sent (by SMS in life). */
    @SuppressWarnings("unchecked")
    private static Map<String, String> codes() throws Exception {
        // Reads the private "state" field of the backend's runtime class, then that object's
        // "codes" field. setAccessible allows reading private fields, and the map object itself is
        // returned, not a copy.
        Field state = StartApp.backend.getClass().getDeclaredField("state");
        state.setAccessible(true);
        Object s = state.get(StartApp.backend);
        Field codes = s.getClass().getDeclaredField("codes");
        codes.setAccessible(true);
        return (Map<String, String>) codes.get(s);
    }
}
