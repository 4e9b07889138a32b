/*
 * Walks a user through restoring a password in up to four steps held in step: the login (e-mail or
 * phone) is entered, an SMS code is checked, a new password is set, and a final message is shown.
 * onClick builds one JSON request from the fields for the current step and sends it through send,
 * which shows the progress first. onAnswer hides the progress, checks the server's "status" and
 * moves forward with showStep, which sets step and the field states together. An e-mail login goes
 * straight from the first step to the done step. The step is kept across recreation through the
 * saved state.
 */
package ng.jiji.app.pages.settings.forgot_password;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
 * Restoring a forgotten password: an e-mail gets a restore link; a phone gets an SMS code, and
 * with the code a new password is set.
 */
public class UserForgotPasswordPageV2 extends BasePage {

    /**
     * The steps are numbered in order so that onClick can test step >= STEP_CODE to add the code
     * to both the code request and the password request.
     */
    private static final int STEP_LOGIN = 0;
    private static final int STEP_CODE = 1;
    private static final int STEP_PASSWORD = 2;
    private static final int STEP_DONE = 3;
    private static final String STATE_STEP = "forgot_password_step";

    private EditText login;
    private EditText code;
    private EditText newPassword;
    private TextView info;
    private Button next;
    /**
     * The current step; showStep changes it together with the views, and onSaveInstanceState
     * stores it.
     */
    private int step = STEP_LOGIN;

    public UserForgotPasswordPageV2() {
        layout_2 = R.layout.fragment_user_forgot_password_v2;
    }

    @Override
    protected Set<Integer> getTopBarButtons() {
        return Sets.newHashSet(R.id.title, R.id.back);
    }

    @Override
    public int getTopBarLayout() {
        return R.layout.menu_def_back_v2;
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.forgot_password);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        login = view.findViewById(R.id.login);
        code = view.findViewById(R.id.code);
        newPassword = view.findViewById(R.id.new_password);
        info = view.findViewById(R.id.info);
        next = view.findViewById(R.id.next);
        next.setOnClickListener(this);
        // After recreation the saved step is reused and the login is not prefilled; on a first
        // open the login gets the profile's e-mail, or its phone when the e-mail is null or empty.
        if (savedInstanceState != null) {
            step = savedInstanceState.getInt(STATE_STEP, STEP_LOGIN);
        } else {
            Profile profile = ProfileManager.instance.getProfile();
            if (profile != null) {
                login.setText(profile.getEmail() != null && !profile.getEmail().isEmpty() ? profile.getEmail() : profile.getPhone());
            }
        }
        // A null message makes showStep show the default hint for the step.
        showStep(step, null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_STEP, step);
        super.onSaveInstanceState(outState);
    }

    /**
     * The login is editable only at the first step, and the code stays visible but locked at the
     * password step because the password request still carries it; at STEP_DONE the next button is
     * hidden, so no further request can be sent. A non-null server message replaces the default
     * hint; for example, STEP_PASSWORD with a null message shows forgot_password_enter_new.
     */
    private void showStep(int step, String message) {
        this.step = step;
        login.setEnabled(step == STEP_LOGIN);
        code.setVisibility(step == STEP_CODE || step == STEP_PASSWORD ? View.VISIBLE : View.GONE);
        code.setEnabled(step == STEP_CODE);
        newPassword.setVisibility(step == STEP_PASSWORD ? View.VISIBLE : View.GONE);
        next.setVisibility(step == STEP_DONE ? View.GONE : View.VISIBLE);
        if (message != null) {
            info.setText(message);
        } else {
            info.setText(step == STEP_CODE ? R.string.forgot_password_enter_code
                    : step == STEP_PASSWORD ? R.string.forgot_password_enter_new
                    : R.string.forgot_password_info);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.next) {
            super.onClick(v);
            return;
        }
        callbacks.hideSoftKeyboard();
        // The login is read and checked again on every step, because each request sends it.
        String value = login.getText().toString().trim();
        if (value.isEmpty()) {
            login.setError(getString(R.string.field_required));
            return;
        }
        // A login containing "@" counts as an e-mail and anything else as a phone; onAnswer
        // repeats the same test to choose the next step.
        boolean byEmail = value.contains("@");
        JSONObject params = new JSONObject();
        try {
            params.put(byEmail ? "email" : "phone", value);
            // For example, at STEP_PASSWORD with a phone login the params hold phone, code and
            // password.
            if (step >= STEP_CODE) params.put("code", code.getText().toString().trim());
            if (step == STEP_PASSWORD) params.put("password", newPassword.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An e-mail login gets a restore link from profileForgotPasswordUnauth; a phone login gets
        // an SMS code.
        if (step == STEP_LOGIN) {
            if (byEmail) {
                send(() -> JijiApp.app().getApi().profileForgotPasswordUnauth(params, this::onAnswer));
            } else {
                send(() -> JijiApp.app().getApi().restorePasswordRequestSMS(params, this::onAnswer));
            }
        } else if (step == STEP_CODE) {
            if (code.getText().toString().trim().isEmpty()) {
                code.setError(getString(R.string.field_required));
                return;
            }
            send(() -> JijiApp.app().getApi().restorePasswordVerifySMSCode(params, this::onAnswer));
        } else if (step == STEP_PASSWORD) {
            // Only the length is checked: at least 6 characters, so an empty password fails the
            // same way.
            if (newPassword.getText().length() < 6) {
                newPassword.setError(getString(R.string.password_too_short));
                return;
            }
            send(() -> JijiApp.app().getApi().profileChangePasswordBySMSCode(params, this::onAnswer));
        }
    }

    /**
     * The progress shown here stays up until onAnswer hides it.
     */
    private void send(Runnable request) {
        callbacks.progressShow(R.string.loading);
        request.run();
    }

    /**
     * Handles every reply the same way: handleError takes errors first, and then the reply must
     * carry status "ok" in any case. Otherwise the server's message, or bad_request, is shown and
     * the step stays as it was.
     */
    private void onAnswer(JSONObject data, ng.jiji.utils.interfaces.Status status) {
        // The reply can arrive after the page has closed, so the progress is hidden only while the
        // host is still alive.
        if (callbacks != null && !callbacks.isFinishing()) {
            callbacks.progressHide();
        }
        if (handleError(status, data)) return;
        String message = data != null ? JSON.optString(data, "message", null) : null;
        if (data == null || !"ok".equalsIgnoreCase(data.optString("status"))) {
            if (message != null) {
                showInstantMessage(1000, message);
            } else {
                showInstantMessage(1000, R.string.bad_request);
            }
            return;
        }
        // A phone login at STEP_LOGIN goes to STEP_CODE, and STEP_CODE goes to STEP_PASSWORD.
        // Anything else (an e-mail at STEP_LOGIN, or STEP_PASSWORD) ends at STEP_DONE with the
        // server message or a default one for the login type.
        boolean byEmail = login.getText().toString().contains("@");
        if (step == STEP_LOGIN && !byEmail) {
            showStep(STEP_CODE, message);
        } else if (step == STEP_CODE) {
            showStep(STEP_PASSWORD, message);
        } else {
            showStep(STEP_DONE, message != null ? message
                    : getString(byEmail ? R.string.forgot_password_email_sent : R.string.password_changed));
        }
    }

    @Override
    public String getPageName() {
        return "ForgotPassword";
    }
}
