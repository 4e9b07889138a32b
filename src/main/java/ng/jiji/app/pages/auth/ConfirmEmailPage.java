/*
 * Shows a page that asks the user to confirm their email address, with the profile's email
 * inserted into the message, and offers to send the confirmation email again. Tapping resend shows
 * progress, logs an analytics event and calls the API. Its callback hides the progress, passes
 * failures to handleError, and otherwise disables the button and shows the server's message or a
 * default text.
 */
package ng.jiji.app.pages.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.Set;

import ng.jiji.analytics.events.Event;
import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.common.page.base.view.BasePage;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.model.Profile;
import ng.jiji.utils.collections.Sets;
import ng.jiji.utils.json.JSON;
import ng.jiji.utils.texts.TextUtils;

public class ConfirmEmailPage extends BasePage {

    private View resend;

    public ConfirmEmailPage()  {
        this.layout = R.layout.fragment_confirm_email;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TextView emailMessageView = view.findViewById(R.id.email_message);
        String email;

        try {
            Profile profile = ProfileManager.instance.getProfile();

            // The email goes into the message only when a profile exists and its email is still
            // unconfirmed; otherwise an empty string fills the format placeholder. Any exception
            // while building the text is printed, and the view keeps the text from the layout.
            if (profile != null && !profile.getEmailConfirmed()) {
                email = profile.getEmail();
            }
            else {
                email = "";
            }

            emailMessageView.setText(TextUtils.html(String.format(getString(R.string.email_not_confirmed), email)));

        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        // Binding the resend button sits outside the try, so it works even when the message could
        // not be built.
        resend = view.findViewById(R.id.resend);
        resend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.resend:
                resendConfirmationEmail();
                break;

            default:
                super.onClick(v);
        }
    }

    private void resendConfirmationEmail() {

        callbacks.progressShow(R.string.loading);
        JijiApp.app().getEventsManager().log(Event.SendAgainEmailConfirmationLinkClick.INSTANCE);
        JijiApp.app().getApi().resendEmail((response, status) -> {

            // The callback can arrive after the page has been left, so progress is hidden only
            // while the host exists and is not finishing.
            if (callbacks != null && !callbacks.isFinishing()) {
                try {
                    callbacks.progressHide();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            if (handleError(status, response)) {
                return;
            }

            // The "message" field of the response is preferred; a null response or a missing field
            // gives null, which selects the default text.
            showConfirmationEmailWasResend(response != null ? JSON.optString(response, "message", null) : null);
        });
    }

    private void showConfirmationEmailWasResend(String message) {
        // After one successful resend the button stays disabled for the life of this view.
        resend.setEnabled(false);

        if (message == null) {
            showInstantMessage(1000, R.string.confirmation_email_was_resent);
        }
        else {
            showInstantMessage(1000, message);
        }
    }

    @Override
    protected Set<Integer> getTopBarButtons() {
        return Sets.newHashSet(R.id.title);
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.confirm_your_email);
    }

    @Override
    public String getPageName() {
        return "ConfirmEmail";
    }
}
