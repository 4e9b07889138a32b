/*
 * Drives phone confirmation as a state machine over PhoneConfirmState. present picks the phone and
 * the first step, and actionButtonClicked dispatches the main button by the current state. Each
 * server answer moves the state through setState, which also redraws the view unless it is
 * finishing. The SMS path requests a code, then verifies it until attempts run out. The call path
 * requests a call, then polls its status on a main-thread handler every CALL_CHECK_MS until it
 * finishes, fails or callEndTime passes. Every callback returns early once the view is finishing.
 */
package ng.jiji.app.pages.settings.confirm_phone_activity;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.Locale;

import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.fields.CustomAttributesProvider;
import ng.jiji.app.fields.fields.InputStringField;
import ng.jiji.app.fields.fields.MapSnapshotStream;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.model.Profile;
import ng.jiji.app.pages.settings.confirm_phone.PhoneConfirmState;
import ng.jiji.utils.json.JSON;
import ng.jiji.utils.numbers.Numbers;

/**
 * Confirms the profile's phone in its own activity: by an SMS code, or by answering a call whose
 * status is checked every few seconds for up to three minutes. With no attempts left, a manager
 * can be asked to call.
 */
public class ConfirmPhoneNumberPresenter {

    /**
     * 3 * 60 * 1000 = 180000 ms, the polling window opened at each accepted call request.
     */
    private static final long CALL_WAIT_MS = 3 * 60 * 1000L;
    private static final long CALL_CHECK_MS = 5000L;

    private final Application application;
    private final IConfirmPhoneNumberView view;
    private final ProfileManager profileManager;
    /**
     * Bound to the main looper, so polls and their view updates run on the UI thread; stop clears
     * it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final InputStringField<?> smsCode;
    /**
     * Starts on the SMS path; present switches it to the call path when the profile's confirm type
     * is "call".
     */
    private PhoneConfirmState state = PhoneConfirmState.CONFIRM_BY_SMS_START;
    private String phone;
    /**
     * Wall-clock deadline for polling, set to now plus CALL_WAIT_MS when a call is accepted.
     */
    private long callEndTime;

    public ConfirmPhoneNumberPresenter(Application application, IConfirmPhoneNumberView view, ProfileManager profileManager) {
        this.application = application;
        this.view = view;
        this.profileManager = profileManager;
        smsCode = new InputStringField<>(CustomAttributesProvider.strField("code",
                application.getString(R.string.enter_sms_code), application.getString(R.string.enter_sms_code),
                CustomAttributesProvider.createRequiredValidator()));
    }

    /** The phone to confirm: the given one, else the profile's; none closes the page. */
    public void present(String requestedPhone) {
        Profile profile = profileManager.getProfile();
        // A non-empty requested phone wins; otherwise the profile's phone is used, or null when
        // there is no profile.
        phone = requestedPhone != null && !requestedPhone.isEmpty() ? requestedPhone : profile != null ? profile.getPhone() : null;
        if (phone == null || phone.isEmpty()) {
            view.cancelConfirmPhone();
            return;
        }
        // The call path is chosen from the profile's setting alone, even when the phone came from
        // the extra.
        if (profile != null && "call".equals(profile.getPhoneConfirmType())) {
            state = PhoneConfirmState.CONFIRM_BY_CALL_START;
        }
        view.attachFields(smsCode);
        setState(state);
    }

    private void setState(PhoneConfirmState state) {
        this.state = state;
        // The state is kept even while finishing, so later checks against it still see the latest
        // step.
        if (!view.isFinishing()) view.showState(state, phone);
    }

    /** The page's main button, whose action depends on the step. */
    public void actionButtonClicked() {
        // CALLING and any other unlisted state fall to the default and do nothing; in CALLING the
        // activity also hides the button.
        switch (state) {
            case CONFIRM_BY_SMS_START:
            case SMS_CONFIRMATION_FAILED_REQUEST_SMS:
                requestSms();
                break;
            case ENTER_SMS_CODE:
            case ENTER_SMS_CODE_OR_RETRY:
            case INVALID_SMS_CODE_AGAIN:
            case INVALID_SMS_CODE_AGAIN_OR_RETRY:
                verifyCode();
                break;
            case CONFIRM_BY_CALL_START:
            case SMS_CONFIRMATION_FAILED_REQUEST_CALL:
            case CALL_FAILED_RETRY:
                requestCall();
                break;
            case CALL_LIMIT_REACHED:
                view.requestManagersHelp(phone);
                break;
            case CONFIRM_SUCCESS:
                view.leavePage();
                break;
            default:
                break;
        }
    }

    private String digits() {
        return Numbers.extractDigits(phone);
    }

    private void requestSms() {
        view.setLoadingState(true);
        JijiApp.app().getApi().requestSMStoConfirmPhone(digits(), (res, status) -> {
            if (view.isFinishing()) return;
            view.setLoadingState(false);
            if (view.handleError(status, res)) return;
            // Any answer whose status is not "ok" shows the server's message and falls back to
            // offering a call.
            if ("ok".equals(JSON.optString(res, "status"))) {
                setState(PhoneConfirmState.ENTER_SMS_CODE);
            } else {
                view.showInstantMessage(JSON.optString(res, "message"));
                setState(PhoneConfirmState.SMS_CONFIRMATION_FAILED_REQUEST_CALL);
            }
        });
    }

    private void verifyCode() {
        // Nothing is sent while the required validator rejects the code.
        if (!smsCode.validateValue()) return;
        JSONObject request = new JSONObject();
        new MapSnapshotStream(JSON.wrap(request)).write(smsCode);
        view.setLoadingState(true);
        JijiApp.app().getApi().verifySMSCodeToConfirmPhone(digits(), request, (res, status) -> {
            if (view.isFinishing()) return;
            view.setLoadingState(false);
            if (view.handleError(status, res)) return;
            String message = JSON.optString(res, "message");
            if ("ok".equals(JSON.optString(res, "status"))) {
                confirmed(message);
            } else if (res != null && res.optInt("rest_of_attempts", 1) > 0) {
                setState(PhoneConfirmState.INVALID_SMS_CODE_AGAIN);
                // showError comes after setState, so its text is what stays in the description. A
                // null server message falls back to the generic invalid-code text.
                view.showError(message != null ? message : application.getString(R.string.sms_code_invalid));
            } else {
                view.showInstantMessage(message);
                // With no attempts left, can_resend chooses between a new SMS and the call path. A
                // null answer or a missing key goes to the call path.
                setState(res != null && res.optBoolean("can_resend")
                        ? PhoneConfirmState.SMS_CONFIRMATION_FAILED_REQUEST_SMS
                        : PhoneConfirmState.SMS_CONFIRMATION_FAILED_REQUEST_CALL);
            }
        });
    }

    private void requestCall() {
        view.setLoadingState(true);
        JijiApp.app().getApi().requestCallToConfirmPhone(digits(), (res, status) -> {
            if (view.isFinishing()) return;
            view.setLoadingState(false);
            if (view.handleError(status, res)) return;
            if ("ok".equals(JSON.optString(res, "status"))) {
                // Example: a call accepted at time t is polled until t + 180000 ms.
                callEndTime = System.currentTimeMillis() + CALL_WAIT_MS;
                setState(PhoneConfirmState.CALLING);
                // The first status check runs CALL_CHECK_MS (5000 ms) later, not at once.
                scheduleCallCheck();
            } else {
                view.showInstantMessage(JSON.optString(res, "message"));
                setState(PhoneConfirmState.CALL_LIMIT_REACHED);
            }
        });
    }

    private void scheduleCallCheck() {
        // The next check is posted only from a check's answer, so polls chain one after another
        // rather than repeat on a fixed timer.
        handler.postDelayed(this::checkCall, CALL_CHECK_MS);
        // The countdown is refreshed only when a check is scheduled, so it moves in steps of about
        // five seconds.
        showTimer();
    }

    private void showTimer() {
        // Seconds left, never negative. Example: 125000 ms left gives 125 seconds, shown as
        // "2:05".
        long left = Math.max(0, callEndTime - System.currentTimeMillis()) / 1000;
        view.showTimer(state, String.format(Locale.US, "%d:%02d", left / 60, left % 60));
    }

    private void checkCall() {
        // A poll that fires after the state has left CALLING, or while the page is closing, does
        // nothing.
        if (view.isFinishing() || state != PhoneConfirmState.CALLING) return;
        JijiApp.app().getApi().checkCallStatusToConfirmPhone(digits(), (res, status) -> {
            // Checked again because the answer can arrive after a retry, success or close.
            if (view.isFinishing() || state != PhoneConfirmState.CALLING) return;
            // A failed request does not end the call. Polling goes on until the deadline, then the
            // user is offered a retry.
            if (view.handleError(status, res)) {
                if (System.currentTimeMillis() < callEndTime) {
                    scheduleCallCheck();
                } else {
                    setState(PhoneConfirmState.CALL_FAILED_RETRY);
                }
                return;
            }
            String action = JSON.optString(res, "action");
            if ("finished".equals(action)) {
                confirmed(JSON.optString(res, "message"));
            } else if ("in_progress".equals(action) && System.currentTimeMillis() < callEndTime) {
                scheduleCallCheck();
            } else {
                view.showInstantMessage(JSON.optString(res, "message"));
                setState(res != null && res.optBoolean("limit_reached")
                        ? PhoneConfirmState.CALL_LIMIT_REACHED : PhoneConfirmState.CALL_FAILED_RETRY);
            }
        });
    }

    private void confirmed(String message) {
        Profile profile = profileManager.getProfile();
        // The stored profile is marked only when the confirmed phone equals its own; a different
        // phone from the extra leaves the profile unchanged.
        if (profile != null && phone.equals(profile.getPhone())) {
            profile.setPhoneConfirmed(true);
            profileManager.saveProfile();
        }
        setState(PhoneConfirmState.CONFIRM_SUCCESS);
        view.showSuccessMessage(message);
    }

    public void sendManagersHelpRequest(String phone) {
        view.setLoadingState(true);
        JijiApp.app().getApi().requestHelp(phone, (res, status) -> {
            if (view.isFinishing()) return;
            view.setLoadingState(false);
            if (view.handleError(status, res)) return;
            // A missing status counts as "ok", and case is ignored.
            if ("ok".equalsIgnoreCase(JSON.optString(res, "status", "ok"))) {
                view.showSuccessMessage(application.getString(R.string.manager_request_sent));
            } else {
                view.showInstantMessage(JSON.optString(res, "message"));
            }
        });
    }

    public void stop() {
        // Drops every pending poll; answers already on their way are stopped by the isFinishing
        // checks.
        handler.removeCallbacksAndMessages(null);
    }
}
