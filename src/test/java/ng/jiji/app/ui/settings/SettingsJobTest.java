/*
 * Each test registers a fresh user through signedIn. signedIn opens the register page wrapped
 * around the target page, so the router lands on that page once registration finishes. A test then
 * changes something and reopens the settings list or the page through the router. It reads the
 * screen text back to see that the change was kept. SMS codes are read from the backend object's
 * private state by reflection in codes. Tests that need a phone set the phone field before calling
 * signedIn, because registration types that field.
 */
package ng.jiji.app.ui.settings;

import static ng.jiji.app.AppRun.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;
import ng.jiji.app.StartApp;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.ui.settings.phone_numbers.PhoneNumbersFragment;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.api.RequestBuilder;

/** The settings list and its pages, for a new user Ada Motors: each change goes to the server and shows again. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class SettingsJobTest {

    @Test
    public void personalDetailsAreSavedAndShownInTheList() {
        JijiActivity a = signedIn(RequestBuilder.makeSettingsList(), "Log out");
        // tap finds the row by its shown string and clicks the row's nearest clickable ancestor.
        tap(a, a.getString(R.string.settings_personal_details));
        AppRun.waitFor(a, "Motors");
        AppRun.edit(a.findViewById(R.id.first_name)).setText("Adaeze");
        // The sex field opens a dialog of choices. The tap goes to the latest dialog's own view
        // tree, because the dialog is not in the activity's window.
        a.findViewById(R.id.sex).performClick();
        AppRun.waitFor(a, "");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), a.getString(R.string.male));
        a.findViewById(R.id.save).performClick();
        AppRun.waitFor(a, a.getString(R.string.settings_saved));
        // The list row shows first and last name together, so the new first name appears as
        // "Adaeze Motors".
        String screen = reopenList(a, "Adaeze Motors");
        assertTrue(screen, screen.contains("Adaeze Motors"));
        tap(a, a.getString(R.string.settings_personal_details));
        AppRun.waitFor(a, "Adaeze");
        // Reopening the page loads the saved choice back into the sex field.
        assertEquals(a.getString(R.string.male), ((TextView) a.findViewById(R.id.sex)).getText().toString());
    }

    @Test
    public void newPasswordSignsIn() {
        JijiActivity a = signedIn(RequestBuilder.makeSettingsChangePassword(), "Change password");
        // The leading empty string makes every + a String concatenation, since getHint returns a
        // CharSequence. All four labels are compared at once, in the order listed.
        assertEquals(a.getString(R.string.type_current_password) + a.getString(R.string.new_password) + a.getString(R.string.new_password_retype) + a.getString(R.string.forgot_password),
                "" + AppRun.edit(a.findViewById(R.id.current_password)).getHint() + AppRun.edit(a.findViewById(R.id.new_password)).getHint()
                + AppRun.edit(a.findViewById(R.id.new_password_retype)).getHint() + ((TextView) a.findViewById(R.id.forgot_password)).getText());
        AppRun.edit(a.findViewById(R.id.current_password)).setText("ada-pass");
        AppRun.edit(a.findViewById(R.id.new_password)).setText("ada-new-pass");
        AppRun.edit(a.findViewById(R.id.new_password_retype)).setText("ada-new-pass");
        a.findViewById(R.id.change_password).performClick();
        AppRun.waitFor(a, "@");
        // The success icon is expected to be visible after the change is submitted.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ic_password_changed).getVisibility());
        // Signs in again with the new password on the way to the profile home. email holds this
        // test's own address.
        AppRun.signIn(a, RequestBuilder.makeProfileHome(), email, "ada-new-pass");
        String screen = AppRun.waitFor(a, a.getString(R.string.my_ads));
        assertTrue(screen, screen.contains("Ada Motors") && screen.contains(a.getString(R.string.my_ads)));
    }

    @Test
    public void newEmailIsShownInTheList() {
        // Waits for the domain part that every generated address shares.
        JijiActivity a = signedIn(RequestBuilder.makeEmailSettings(), "@settings.example.com");
        AppRun.edit(a.findViewById(R.id.email)).setText("ada.new@example.com");
        a.findViewById(R.id.save).performClick();
        AppRun.waitFor(a, a.getString(R.string.settings_saved));
        String screen = reopenList(a, "ada.new@example.com");
        assertTrue(screen, screen.contains("ada.new@example.com"));
    }

    @Test
    public void confirmationEmailIsSentAgain() {
        JijiActivity a = signedIn(RequestBuilder.makeEmailSettings(), "not confirmed");
        a.findViewById(R.id.resend).performClick();
        String screen = AppRun.waitFor(a, "We sent a new letter to " + email);
        // Besides the message, the resend button is expected to be disabled after a letter is
        // sent.
        assertTrue(screen, screen.contains("We sent a new letter to " + email) && !a.findViewById(R.id.resend).isEnabled());
    }

    @Test
    public void changedPhoneIsShownInTheList() {
        // The phone is 0803 plus the first seven digits of nanoTime, 11 digits in all: for
        // 1234567890123 it is 08031234567. It is set before signedIn so that registration uses it.
        phone = "0803" + String.valueOf(System.nanoTime()).substring(0, 7);
        String next = "0805" + String.valueOf(System.nanoTime()).substring(0, 7);
        // The phone numbers page must show the registered number before it is edited.
        JijiActivity a = signedIn(PhoneNumbersFragment.Companion.makePageRequest(), phone);
        a.findViewById(R.id.cvEdit).performClick();
        AppRun.waitFor(a, a.getString(R.string.change_phone_number));
        AppRun.edit(a.findViewById(R.id.etPhone)).setText(next);
        a.findViewById(R.id.bSave).performClick();
        AppRun.waitFor(a, a.getString(R.string.phone_number_change_success));
        a.getRouter().open(PhoneNumbersFragment.Companion.makePageRequest());
        String screen = AppRun.waitFor(a, next);
        // The changed number replaces the old one rather than being added beside it.
        assertTrue(screen, screen.contains(next) && !screen.contains(phone));
    }

    @Test
    public void phoneOfTheLinkedPhonePageIsChangedAndConfirmedBySms() throws Exception {
        phone = "0803" + String.valueOf(System.nanoTime()).substring(0, 7);
        String next = "0805" + String.valueOf(System.nanoTime()).substring(0, 7);
        JijiActivity a = signedIn(RequestBuilder.makePhoneSettings(null), "Confirm number");
        a.findViewById(R.id.change_phone).performClick();
        AppRun.waitFor(a, "");
        AppRun.edit(a.findViewById(R.id.new_phone)).setText(next);
        // main_action is pressed twice: first to submit the new number, then again on the confirm
        // step.
        a.findViewById(R.id.main_action).performClick();
        AppRun.waitFor(a, a.getString(R.string.confirm_number));
        a.findViewById(R.id.main_action).performClick();
        AppRun.waitFor(a, a.getString(R.string.confirm_by_sms));
        a.findViewById(R.id.action_button).performClick();
        AppRun.waitFor(a, a.getString(R.string.verify_code));
        // The backend keeps the code under "phone:" plus the number; reading it lets the test
        // enter what an SMS would have delivered.
        AppRun.edit(a.findViewById(R.id.sms_code)).setText(codes().get("phone:" + next));
        a.findViewById(R.id.action_button).performClick();
        AppRun.waitFor(a, a.getString(R.string.confirmed_phone));
        a.getRouter().open(PhoneNumbersFragment.Companion.makePageRequest());
        String screen = AppRun.waitFor(a, next);
        // A hidden bConfirm is taken to mean the number is confirmed.
        assertTrue(screen, screen.contains(next) && !screen.contains(phone) && a.findViewById(R.id.bConfirm).getVisibility() != View.VISIBLE);
    }

    @Test
    public void chatsTurnedOffStayOff() {
        // This ready check always passes, so the page is read right away.
        JijiActivity a = signedIn(RequestBuilder.makeManageChats(), a0 -> true);
        CompoundButton chats = a.findViewById(R.id.receive_messages);
        assertTrue(chats.isChecked());
        // A click rather than setChecked, so the change goes through the same path a user's tap
        // takes.
        chats.performClick();
        // Going to the list and back reopens the page, so the switch state checked below comes
        // from a fresh load.
        reopenList(a, "Ada Motors");
        a.getRouter().open(RequestBuilder.makeManageChats());
        AppRun.waitFor(a, "");
        assertFalse(((CompoundButton) a.findViewById(R.id.receive_messages)).isChecked());
    }

    @Test
    public void whatsAppNumberIsSaved() {
        JijiActivity a = signedIn(RequestBuilder.makeWhatsAppSettings(), "Save number");
        AppRun.edit(a.findViewById(R.id.et_phone)).setText("08031112222");
        a.findViewById(R.id.b_save_number).performClick();
        AppRun.waitFor(a, a.getString(R.string.settings_saved));
        reopenList(a, "Ada Motors");
        a.getRouter().open(RequestBuilder.makeWhatsAppSettings());
        String screen = AppRun.waitFor(a, "08031112222");
        assertTrue(screen, screen.contains("08031112222"));
    }

    @Test
    public void feedbackTurnedOffStaysOff() {
        // This page's ready check waits for the "Turn off feedback" text.
        JijiActivity a = signedIn(RequestBuilder.makeManageFeedback(), a0 -> AppRun.waitFor(a0, "Turn off feedback").contains("Turn off feedback"));
        a.findViewById(R.id.sFeedback).performClick();
        reopenList(a, "Ada Motors");
        a.getRouter().open(RequestBuilder.makeManageFeedback());
        String screen = AppRun.waitFor(a, a.getString(R.string.feedback_enable));
        // After feedback is turned off, the page offers to enable it.
        assertTrue(screen, screen.contains(a.getString(R.string.feedback_enable)));
    }

    @Test
    public void logOutAsksForSignInAgain() {
        JijiActivity a = signedIn(RequestBuilder.makeSettingsList(), "Log out");
        tap(a, a.getString(R.string.settings_log_out));
        // Lets the log-out confirmation open. It is an AlertDialog, and its positive button
        // confirms the log-out.
        AppRun.waitFor(a, "");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitFor(a, "@@");
        a.findViewById(R.id.tab_user).performClick();
        AppRun.waitFor(a, "");
        // With no user signed in, tapping the user tab is expected to show the sign-in dialog
        // fragment under the tag "auth".
        DialogFragment signIn = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("auth");
        assertTrue(signIn != null && signIn.getDialog().isShowing());
    }

    @Test
    public void addedPhoneIsConfirmedBySmsCode() throws Exception {
        // This local phone shadows the field. signedIn therefore registers with the field's empty
        // value, and this number is only added later on the phone page.
        String phone = "0803" + String.valueOf(System.nanoTime()).substring(0, 7);
        // Ready once the add-number card is present.
        JijiActivity a = signedIn(PhoneNumbersFragment.Companion.makePageRequest(), x -> x.findViewById(R.id.cvBackground) != null);
        a.findViewById(R.id.cvBackground).performClick();
        AppRun.waitFor(a, "");
        AppRun.edit(a.findViewById(R.id.etPhone)).setText(phone);
        a.findViewById(R.id.bSave).performClick();
        AppRun.waitFor(a, "@@");
        String code = null;
        // Keys start with "addphone:", the user's id and a colon. The loop keeps the value of the
        // last matching entry, and code stays null if there is none.
        for (Map.Entry<String, String> e : codes().entrySet())
            if (e.getKey().startsWith("addphone:" + ProfileManager.instance.getProfile().getUserId() + ":")) code = e.getValue();
        AppRun.edit(a.findViewById(R.id.etCode)).setText(code);
        a.findViewById(R.id.bVerify).performClick();
        AppRun.waitFor(a, "@@");
        a.getRouter().open(PhoneNumbersFragment.Companion.makePageRequest());
        String screen = AppRun.waitFor(a, phone);
        assertTrue(screen, screen.contains(phone) && a.findViewById(R.id.bConfirm).getVisibility() != View.VISIBLE);
        a.findViewById(R.id.tab_user).performClick();
        screen = AppRun.waitFor(a, "@@");
        // The profile home no longer asks for the phone to be confirmed.
        assertTrue(screen, screen.contains("Ada Motors") && !screen.contains("Confirm your phone number"));
    }

    @Test
    public void businessDetailsAreSaved() {
        JijiActivity a = signedIn(RequestBuilder.makeBusinessDetailsFragment(), "Delivery options");
        // Tapping the company row opens its form, which save then fills.
        tap(a, a.getString(R.string.business_details_company));
        save(a, "Ada Motors Ltd");
        a.getRouter().open(RequestBuilder.makeBusinessStoresFragment());
        AppRun.waitFor(a, "");
        a.findViewById(R.id.cvAdd).performClick();
        // Values fill the store form's fields in order; the empty string leaves the second field
        // blank.
        save(a, "Ikeja shop", "", "12 Allen Avenue");
        a.getRouter().open(RequestBuilder.makeDeliveryFragment());
        AppRun.waitFor(a, "");
        a.findViewById(R.id.bAdd).performClick();
        // Three values, one for each of the delivery form's first three fields.
        save(a, "Bike courier", "1500", "Lagos");
        String deliveries = AppRun.waitFor(a, "Bike courier");
        a.getRouter().open(RequestBuilder.makeBusinessStoresFragment());
        String stores = AppRun.waitFor(a, "Ikeja shop");
        a.getRouter().open(RequestBuilder.makeBusinessCompanyFragment());
        String company = AppRun.waitFor(a, "Ada Motors Ltd");
        // All three pages are read back after every save. A single assertion covers them and
        // prints all three screens if it fails.
        assertTrue(deliveries + stores + company, deliveries.contains("Bike courier") && stores.contains("Ikeja shop") && company.contains("Ada Motors Ltd"));
    }

    @Test
    public void notificationTurnedOffStaysOff() {
        JijiActivity a = signedIn(RequestBuilder.makeManageNotifications(), "Saved searches");
        // find returns the view showing "Saved searches". Here that view is expected to be the
        // switch itself, which is why it is cast to CompoundButton below.
        find(a.getWindow().getDecorView(), "Saved searches").performClick();
        reopenList(a, "Ada Motors");
        a.getRouter().open(RequestBuilder.makeManageNotifications());
        AppRun.waitFor(a, "Saved searches");
        assertFalse(((CompoundButton) find(a.getWindow().getDecorView(), "Saved searches")).isChecked());
        // Only the tapped setting changes; Chat stays on.
        assertTrue(((CompoundButton) find(a.getWindow().getDecorView(), "Chat")).isChecked());
    }

    /** Fills the open business form's fields in order and saves it. */
    private static void save(JijiActivity a, String... values) {
        AppRun.waitFor(a, "");
        ViewGroup fields = a.findViewById(R.id.llFields);
        // The first values.length children of llFields must be TextViews; any later children are
        // left as they are.
        for (int i = 0; i < values.length; i++) ((TextView) fields.getChildAt(i)).setText(values[i]);
        a.findViewById(R.id.bSave).performClick();
        AppRun.waitFor(a, "@@");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> codes() throws Exception {
        // The backend's class is read at run time. It must declare a field named state, whose
        // object declares a map field named codes. setAccessible lets the test read these fields
        // whatever their access.
        Field state = StartApp.backend.getClass().getDeclaredField("state");
        state.setAccessible(true);
        Object s = state.get(StartApp.backend);
        Field codes = s.getClass().getDeclaredField("codes");
        codes.setAccessible(true);
        return (Map<String, String>) codes.get(s);
    }

    /**
     * JUnit builds a new instance for each test method, so every test registers with its own
     * nanoTime-based address.
     */
    private final String email = "ada" + System.nanoTime() + "@settings.example.com";
    /**
     * Typed into the register form. It stays empty unless a test sets it before calling signedIn.
     */
    private String phone = "";

    /**
     * A check run right after registration; signedIn asserts that it returns true.
     */
    private interface Ready { boolean test(JijiActivity a); }

    private JijiActivity signedIn(PageRequest page, String expected) {
        // Waits for the text, then checks that the returned screen contains it.
        return signedIn(page, a -> AppRun.waitFor(a, expected).contains(expected));
    }

    /** Signs up a new user (each test its own, the changes stay on the server) on the way to the page. */
    private JijiActivity signedIn(PageRequest page, Ready ready) {
        JijiActivity a = AppRun.start(new Intent(Intent.ACTION_MAIN));
        // The register request carries the target page, so the router opens that page after
        // registering.
        a.getRouter().open(RequestBuilder.makeRegister(page));
        AppRun.waitFor(a, "");
        AppRun.edit(a.findViewById(R.id.email)).setText(email);
        AppRun.edit(a.findViewById(R.id.password)).setText("ada-pass");
        AppRun.edit(a.findViewById(R.id.first_name)).setText("Ada");
        AppRun.edit(a.findViewById(R.id.last_name)).setText("Motors");
        AppRun.edit(a.findViewById(R.id.phone)).setText(phone);
        a.findViewById(R.id.register).performClick();
        AppRun.waitFor(a, "@@");
        // The test fails here if the target page did not reach its ready state.
        assertTrue(ready.test(a));
        return a;
    }

    private static String reopenList(JijiActivity a, String expected) {
        a.getRouter().open(RequestBuilder.makeSettingsList());
        // Returns the screen text that waitFor collected.
        return AppRun.waitFor(a, expected);
    }

    private static void tap(JijiActivity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    /** Taps the row that shows the text. */
    private static void tap(View root, String text) {
        // Walks up from the matched text to its nearest clickable ancestor, which is the row.
        View v = find(root, text);
        while (v != null && !v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }
}
