/*
 * Shows the account's e-mail in an editable field together with its confirmation status. It saves
 * a new address through profileEdit and can ask the server to resend the confirmation message.
 * Both requests show a progress dialog, which is hidden when the answer arrives unless the host is
 * finishing. The status comes from ProfileManager's cached profile: after a save to a different
 * address that profile is marked unconfirmed and stored, and showStatus redraws the label and the
 * resend button from it.
 */
package ng.jiji.app.pages.settings.change_email;

import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Set;

import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.common.page.base.view.BasePage;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.model.Profile;
import ng.jiji.utils.collections.Sets;
import ng.jiji.utils.json.JSON;

/**
 * The e-mail of the account: change it (profile settings), and resend the confirmation link
 * while it is not confirmed.
 */
public class UserSettingsChangeEmailPage extends BasePage {

    private final ProfileManager profileManager = ProfileManager.instance;

    private EditText email;
    private TextView status;
    private View resend;

    public UserSettingsChangeEmailPage() {
        layout_2 = R.layout.fragment_user_settings_email;
    }

    @Override
    protected Set<Integer> getTopBarButtons() {
        // The top bar shows only the title and the back button.
        return Sets.newHashSet(R.id.title, R.id.back);
    }

    @Override
    public int getTopBarLayout() {
        return R.layout.menu_def_back_v2;
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.settings_email);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        email = view.findViewById(R.id.email);
        status = view.findViewById(R.id.email_status);
        resend = view.findViewById(R.id.resend);
        // The page itself listens to both buttons, and onClick routes by view id.
        view.findViewById(R.id.save).setOnClickListener(this);
        resend.setOnClickListener(this);
        Profile profile = profileManager.getProfile();
        if (profile != null) {
            email.setText(profile.getEmail());
        }
        showStatus();
    }

    private void showStatus() {
        Profile profile = profileManager.getProfile();
        // The status label is hidden when there is no e-mail. The resend button appears only when
        // an e-mail exists and is not yet confirmed.
        boolean hasEmail = profile != null && profile.getEmail() != null && !profile.getEmail().isEmpty();
        boolean confirmed = hasEmail && profile.getEmailConfirmed();
        status.setVisibility(hasEmail ? View.VISIBLE : View.GONE);
        status.setText(confirmed ? R.string.email_confirmed : R.string.email_not_confirmed_short);
        resend.setVisibility(hasEmail && !confirmed ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.save) {
            saveEmail();
        } else if (id == R.id.resend) {
            resendConfirmationEmail();
        } else {
            super.onClick(v);
        }
    }

    private void saveEmail() {
        String value = email.getText().toString().trim();
        // The trimmed text must match Patterns.EMAIL_ADDRESS. Otherwise the error is shown at the
        // field and no request is sent.
        if (!Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
            email.setError(getString(R.string.wrong_email_format));
            return;
        }
        // The request body is {"settings":{"email":value}}.
        JSONObject profile = new JSONObject();
        JSONObject settings = new JSONObject();
        try {
            settings.put("email", value);
            profile.put("settings", settings);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callbacks.progressShow(R.string.saving_settings_dlg);
        JijiApp.app().getApi().profileEdit(profile, (data, status) -> {
            // The null and finishing checks cover an answer that arrives after the page has left
            // its host.
            if (callbacks != null && !callbacks.isFinishing()) {
                callbacks.progressHide();
            }
            // When handleError returns true, the answer is not processed further.
            if (handleError(status, data)) return;
            // An error body is {"status":"error","result":{field:[messages]}}: the first message is shown at the field.
            if (data != null && "error".equalsIgnoreCase(data.optString("status"))) {
                JSONObject fields = data.optJSONObject("result");
                String error = null;
                // Only the first key of result is read. Its value may be an array, in which case
                // the first message is used, or a plain string. For example, {"email":["taken"]}
                // shows "taken".
                if (fields != null && fields.keys().hasNext()) {
                    String field = fields.keys().next();
                    error = fields.optJSONArray(field) != null ? fields.optJSONArray(field).optString(0) : fields.optString(field);
                }
                // A missing or empty message falls back to the generic save error.
                email.setError(error != null && !error.isEmpty() ? error : getString(R.string.settings_save_error));
                return;
            }
            Profile current = profileManager.getProfile();
            // The comparison ignores case, so changing only the letter case of the address keeps
            // the confirmed flag.
            if (current != null && !value.equalsIgnoreCase(current.getEmail())) {
                // A new address has to be confirmed again.
                current.setEmail(value);
                current.setEmailConfirmed(false);
                profileManager.saveProfile();
            }
            // The success message and the status refresh also appear when the address did not
            // change.
            showInstantMessage(1000, R.string.settings_saved);
            showStatus();
        });
    }

    private void resendConfirmationEmail() {
        callbacks.progressShow(R.string.loading);
        JijiApp.app().getApi().resendEmail((response, status) -> {
            if (callbacks != null && !callbacks.isFinishing()) {
                callbacks.progressHide();
            }
            if (handleError(status, response)) return;
            // After one successful resend, the button stays disabled while this view lives.
            resend.setEnabled(false);
            // The server's own message is shown when the answer has one; otherwise the local text
            // is used.
            String message = response != null ? JSON.optString(response, "message", null) : null;
            if (message == null) {
                showInstantMessage(1000, R.string.confirmation_email_was_resent);
            } else {
                showInstantMessage(1000, message);
            }
        });
    }

    @Override
    public String getPageName() {
        return "EmailSettings";
    }
}
