/*
 * Shows the phone confirmation steps for ConfirmPhoneNumberPresenter and turns its callbacks into
 * widget changes. onCreate binds the views, wires the main button to actionButtonClicked and the
 * close button to cancelConfirmPhone, then calls present with the EXTRA_PHONE extra, which may be
 * null. showState derives the visible widgets and their texts from the PhoneConfirmState and
 * remembers reaching CONFIRM_SUCCESS, so leavePage can finish with RESULT_OK while
 * cancelConfirmPhone finishes with RESULT_CANCELED. onDestroy stops the presenter so its pending
 * call checks do not run after the activity is gone.
 */
package ng.jiji.app.pages.settings.confirm_phone_activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import ng.jiji.app.R;
import ng.jiji.app.fields.fields.InputStringField;
import ng.jiji.app.pages.profile.profile.dialogs.RequestManagersHelpDialog;
import ng.jiji.app.pages.settings.confirm_phone.PhoneConfirmState;
import ng.jiji.app.trackers.IScreenViewsTracker;
import ng.jiji.app.views.fields.inputs.TextInputView;
import ng.jiji.utils.interfaces.Status;

/**
 * Phone confirmation as an activity of its own (EXTRA_PHONE, else the profile's phone); it ends
 * with RESULT_OK once the phone is confirmed.
 */
public class ConfirmPhoneNumberActivity extends AppCompatActivity implements IConfirmPhoneNumberView {

    public static final String EXTRA_PHONE = "phone";

    @Inject
    ConfirmPhoneNumberPresenter presenter;
    @Inject
    IScreenViewsTracker screenViewsTracker;

    private TextView title;
    private TextView description;
    private TextView timer;
    private TextInputView code;
    private Button action;
    private View loading;
    private boolean confirmed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so presenter and screenViewsTracker are set before
        // anything below uses them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_phone_number);
        title = findViewById(R.id.confirm_title);
        description = findViewById(R.id.confirm_description);
        timer = findViewById(R.id.confirm_timer);
        code = findViewById(R.id.confirm_code);
        action = findViewById(R.id.confirm_action);
        loading = findViewById(R.id.loading);
        action.setOnClickListener(v -> presenter.actionButtonClicked());
        findViewById(R.id.confirm_close).setOnClickListener(v -> cancelConfirmPhone());
        screenViewsTracker.trackScreenView("ConfirmPhone", null);
        // Called last, after every view is bound, because present can call back at once into
        // attachFields, showState or cancelConfirmPhone.
        presenter.present(getIntent().getStringExtra(EXTRA_PHONE));
    }

    @Override
    protected void onDestroy() {
        presenter.stop();
        super.onDestroy();
    }

    @Override
    public void attachFields(InputStringField<?> smsCode) {
        // A null field leaves the code input unbound.
        if (smsCode != null) smsCode.attachView(code);
    }

    @Override
    public void setLoadingState(boolean isLoading) {
        loading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        // The main button is disabled while a request runs, so a second tap cannot start another
        // one.
        action.setEnabled(!isLoading);
    }

    @Override
    public void showInstantMessage(String message) {
        // Null or empty messages show no toast.
        if (message != null && !message.isEmpty()) Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showError(CharSequence error) {
        description.setText(error);
    }

    @Override
    public void showSuccessMessage(String message) {
        showInstantMessage(message);
    }

    @Override
    public boolean handleError(Status status, JSONObject result) {
        // Returning false lets the caller go on to read the answer. Any other status is reported
        // here as a toast and ends the caller's handling: S_UNAUTHORIZED is worded as a bad
        // request, everything else as a connection error.
        if (status == Status.S_OK) return false;
        showInstantMessage(getString(status == Status.S_UNAUTHORIZED ? R.string.bad_request : R.string.connection_error));
        return true;
    }

    @Override
    public void showState(PhoneConfirmState viewState, String phone) {
        title.setText(getString(R.string.confirm_phone_title_tmpl, phone));
        // These four states are the ones where an SMS code is typed. The same flag drives the code
        // input's visibility and the default branch below.
        boolean enterCode = viewState == PhoneConfirmState.ENTER_SMS_CODE || viewState == PhoneConfirmState.ENTER_SMS_CODE_OR_RETRY
                || viewState == PhoneConfirmState.INVALID_SMS_CODE_AGAIN || viewState == PhoneConfirmState.INVALID_SMS_CODE_AGAIN_OR_RETRY;
        code.setVisibility(enterCode ? View.VISIBLE : View.GONE);
        // While CALLING, the countdown takes the main button's place.
        timer.setVisibility(viewState == PhoneConfirmState.CALLING ? View.VISIBLE : View.GONE);
        action.setVisibility(viewState == PhoneConfirmState.CALLING ? View.GONE : View.VISIBLE);
        switch (viewState) {
            case CONFIRM_BY_SMS_START:
            case CONFIRM_BY_SMS_AFTER_POST_AD:
            case SMS_CONFIRMATION_FAILED_REQUEST_SMS:
                description.setText(R.string.confirm_phone_by_sms);
                action.setText(R.string.phone_confirm_send_sms);
                break;
            case CONFIRM_BY_CALL_START:
            case SMS_CONFIRMATION_FAILED_REQUEST_CALL:
            case CALL_FAILED_RETRY:
                // CALL_FAILED_RETRY shares the call-me button but says the last attempt failed.
                description.setText(viewState == PhoneConfirmState.CALL_FAILED_RETRY ? R.string.phone_confirm_failed : R.string.confirm_phone_by_call);
                action.setText(R.string.phone_confirm_call_me);
                break;
            case CALLING:
                description.setText(R.string.confirm_phone_answer_call);
                break;
            case CALL_LIMIT_REACHED:
                description.setText(R.string.phone_confirm_limit_reached);
                action.setText(R.string.request_callback_phone);
                break;
            case CONFIRM_SUCCESS:
                // Remembered so that leavePage, reached through the Done button, reports
                // RESULT_OK.
                confirmed = true;
                description.setText(R.string.confirmed_phone);
                action.setText(R.string.kyc_done);
                break;
            default:
                // For the two INVALID states, no text is set here, so the description keeps the
                // error text that showError puts there.
                if (enterCode) {
                    if (viewState == PhoneConfirmState.ENTER_SMS_CODE || viewState == PhoneConfirmState.ENTER_SMS_CODE_OR_RETRY) {
                        description.setText(R.string.enter_sms_code);
                    }
                    action.setText(R.string.phone_code_verify);
                }
        }
    }

    @Override
    public void leavePage() {
        setResult(confirmed ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    @Override
    public void cancelConfirmPhone() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void requestManagersHelp(String phone) {
        // The dialog is given sendManagersHelpRequest as its callback.
        new RequestManagersHelpDialog(this, presenter::sendManagersHelpRequest).show();
    }

    @Override
    public void showTimer(PhoneConfirmState state, String time) {
        timer.setText(time);
    }
}
