/*
 * Drives a phone-number confirmation screen through the PhoneConfirmState machine, choosing
 * between SMS-code and phone-call verification. setInitialData picks the starting state from a
 * saved Bundle, the page request and persisted PhonePrefs. present and onViewResumed then push
 * that state to the view. Button clicks route, by current state, to one of three server requests,
 * and their callbacks move on through setState, which also starts or stops a once-a-second
 * countdown timer. While in CALLING, checkCallStatus polls the server every second through the
 * Handler until the call finishes, fails or hits the limit.
 */
package ng.jiji.app.pages.settings.confirm_phone;

import android.os.Bundle;
import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import ng.jiji.analytics.events.Event;
import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.config.PhonePrefs;
import ng.jiji.app.fields.CustomAttributesProvider;
import ng.jiji.app.fields.fields.InputStringField;
import ng.jiji.app.fields.fields.MapSnapshotStream;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.model.Profile;
import ng.jiji.app.mvp.presenter.BasePresenter;
import ng.jiji.bl_entities.fields.FieldParams;
import ng.jiji.bl_entities.fields.ValidatorNew;
import ng.jiji.utils.json.JSON;
import ng.jiji.utils.numbers.Numbers;

import org.json.JSONObject;

public class ConfirmPhonePresenter extends BasePresenter<IConfirmPhoneView> {

	/**
	 * Default countdown after an SMS request when the server gives no resend delay: 3 minutes,
	 * i.e. 180 seconds.
	 */
	private static final long SMS_RETRY_TIMEOUT_SECONDS = TimeUnit.MINUTES.toSeconds(3);
	/**
	 * Countdown used once a call request succeeds: 300 seconds, after which CALLING falls back to
	 * CALL_FAILED_RETRY in updateTimerTime.
	 */
	private static final long CALL_RETRY_TIMEOUT_SECONDS = TimeUnit.MINUTES.toSeconds(5);

	/**
	 * Seconds that updateTimerTime counts down from; the SMS and call request callbacks set it,
	 * and each timer tick reads it.
	 */
	private long currentTimerTimeout = SMS_RETRY_TIMEOUT_SECONDS;
	/**
	 * Decides whether retry leads back to an SMS request or to a call; it is mirrored into prefs
	 * so it is read back after the page is recreated.
	 */
	private boolean canResendSMS = true;
	private String phone;
	/**
	 * Digits-only form of phone, sent to every confirmation API call.
	 */
	private String phoneDigits;
	private InputStringField<?> smsCode;
	private Timer callingTimer;
	private PhoneConfirmState viewState;
	/**
	 * System.nanoTime value at the last startTimer, so elapsed seconds come from a monotonic
	 * clock, not wall time.
	 */
	private long callingStartTime;
	private final PhonePrefs prefs;
	/**
	 * Bound to the Looper of the thread that builds the presenter; timer ticks and call-status
	 * polls are posted through it, so state changes run there rather than on the Timer thread.
	 */
	private final Handler handler;
	/**
	 * Kept as one Runnable instance so that removeCallbacks can cancel a pending poll before
	 * another is queued.
	 */
	private final Runnable callStatusCheck = this::checkCallStatus;

	public ConfirmPhonePresenter(IConfirmPhoneView view) {
		super(view);
		prefs = new PhonePrefs(view.getApplicationContext());
		handler = new Handler();
	}

	/**
	 * Builds the mandatory code field and picks the first state. A state saved in temp wins, then
	 * a positive request id means the page opened after posting an ad, and otherwise the SMS
	 * start. Only from CONFIRM_BY_SMS_START are the profile's allowed types copied to prefs and
	 * used: "call" jumps to the call flow, "none" to the limit screen, and anything else (default
	 * "sms") stays on SMS, or on ENTER_SMS_CODE_OR_RETRY when resend is blocked.
	 */
	public void setInitialData(PageRequest request, Bundle temp) {
		String fieldName = view.getApplicationContext().getString(R.string.enter_sms_code);
		String fieldHint = view.getApplicationContext().getString(R.string.enter_sms_code);
		FieldParams params = CustomAttributesProvider.strField(
				"code",
				fieldName, fieldHint,
				new ValidatorNew[]{CustomAttributesProvider.createRequiredValidator("This field is mandatory")}
		);
		smsCode = new InputStringField<>(params);
		if (temp != null && temp.containsKey(Param.PHONE_CONFIRMATION_STATE)) {
			// Restores by ordinal, so reordering the enum constants changes what saved bundles map
			// to.
			viewState = PhoneConfirmState.values()[temp.getInt(Param.PHONE_CONFIRMATION_STATE, PhoneConfirmState.CONFIRM_BY_SMS_START.ordinal())];
			canResendSMS = prefs.canResendSMS(true);
		} else if (request.getId() > 0) {
			viewState = PhoneConfirmState.CONFIRM_BY_SMS_AFTER_POST_AD;
		} else {
			viewState = PhoneConfirmState.CONFIRM_BY_SMS_START;
		}

		// Takes the phone from the request extra and falls back to the profile's phone when that
		// is null or empty.
		phone = request.getUserExtra();
		if (phone == null || phone.isEmpty()) {
			phone = ProfileManager.instance.getProfile().getPhone();
		}
		phoneDigits = Numbers.extractDigits(phone);

		if (viewState == PhoneConfirmState.CONFIRM_BY_SMS_START) {
			Profile profile = ProfileManager.instance.getProfile();
			if (profile.getPhoneConfirmType() != null) {
				prefs.setPhoneAllowedConfirmTypes(phone, profile.getPhoneConfirmType());
				prefs.setCanResendSMS(profile.getPhoneCanSendSms());
			}
			String allowed = prefs.getPhoneAllowedConfirmTypes(phone, "sms");
			switch (allowed) {
				case "call":
					viewState = PhoneConfirmState.CONFIRM_BY_CALL_START;
					break;
				case "none":
					viewState = PhoneConfirmState.CALL_LIMIT_REACHED;
					break;
				default:
					canResendSMS = prefs.canResendSMS(true);
					if (canResendSMS) {
						viewState = PhoneConfirmState.CONFIRM_BY_SMS_START;
					} else {
						viewState = PhoneConfirmState.ENTER_SMS_CODE_OR_RETRY;
					}
			}
		}
	}

	/**
	 * Stores only the state ordinal; the other fields are rebuilt by setInitialData.
	 */
	public void saveTempState(Bundle temp) {
		temp.putInt(Param.PHONE_CONFIRMATION_STATE, viewState.ordinal());
	}

	/**
	 * A null phone, meaning neither the request nor the profile supplied one, closes the page
	 * instead of showing it.
	 */
	public void present() {
		if (phone == null) {
			view.callbacks().getRouter().goBack();
		} else {
			view.showPhone(phone);
			view.attachFields(smsCode);
		}
	}

	/**
	 * Re-applying the state restarts the countdown for ENTER_SMS_CODE or CALLING, and
	 * checkCallStatus resumes polling if the state is CALLING.
	 */
	public void onViewResumed() {
		setState(viewState);
		checkCallStatus();
	}

	/**
	 * The state is recorded even when the view is finishing, so saveTempState still sees it; only
	 * the view effects are skipped. ENTER_SMS_CODE and CALLING restart the countdown from zero,
	 * INVALID_SMS_CODE_AGAIN keeps the running one, and all other states stop it.
	 */
	private void setState(PhoneConfirmState state) {
		this.viewState = state;
		if (isFinishing()) {
			return;
		}
		switch (state) {
			case CONFIRM_SUCCESS:
				try {
					Profile profile = ProfileManager.instance.getProfile();
					if (profile != null) {
						profile.setPhoneCanSendSms(true);
						profile.setPhoneConfirmType(null);
						// The profile is saved only when its need-confirm flag was set.
						if (profile.getPhoneNeedConfirm() != null) {
							profile.setPhoneNeedConfirm(null);
							ProfileManager.instance.saveProfile();
						}
					}
					view.callbacks().getRouter().clearHistory();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				stopTimer();
				break;

			case ENTER_SMS_CODE:
			case CALLING:
				startTimer();
				break;

			case INVALID_SMS_CODE_AGAIN:
				break;
			default:
				stopTimer();
				break;
		}
		view.showState(state);
	}

	/**
	 * Maps the single action button to the request that fits the current state; states not listed,
	 * such as CALLING, do nothing.
	 */
	public void actionButtonClicked() {
		switch (viewState) {
			case CONFIRM_BY_SMS_START:
			case CONFIRM_BY_SMS_AFTER_POST_AD:
			case SMS_CONFIRMATION_FAILED_REQUEST_SMS: {
				requestSMSWithCode();
				break;
			}

			case CONFIRM_BY_CALL_START:
			case SMS_CONFIRMATION_FAILED_REQUEST_CALL:
			case CALL_FAILED_RETRY: {
				requestPhoneCall();
				break;
			}

			case ENTER_SMS_CODE:
			case INVALID_SMS_CODE_AGAIN:
			case INVALID_SMS_CODE_AGAIN_OR_RETRY:
			case ENTER_SMS_CODE_OR_RETRY:
				sendSMSCode();
				break;

			case CONFIRM_SUCCESS:
				view.leavePage();
				break;

			case CALL_LIMIT_REACHED:
				requestManagersHelp();
				break;
		}
	}

	private void requestManagersHelp() {
		view.requestManagersHelp();
	}

	public void retryButtonClicked() {
		if (canResendSMS) {  // can retry SMS
			JijiApp.app().getEventsManager().log(Event.SendAgainPhoneNumberConfirmationCodeClick.INSTANCE);
			setState(PhoneConfirmState.SMS_CONFIRMATION_FAILED_REQUEST_SMS);
		} else {
			setState(PhoneConfirmState.SMS_CONFIRMATION_FAILED_REQUEST_CALL);
		}
	}

	private void requestSMSWithCode() {
		view.setLoadingState(true);
		JijiApp.app().getEventsManager().log(Event.ConfirmPhoneNumberBySmsClick.INSTANCE);
		JijiApp.app().getApi().requestSMStoConfirmPhone(phoneDigits, (res, status) -> {
			if (!isFinishing()) {
				view.setLoadingState(false);
			}
			// A null response only clears the loading state.
			if (res != null) {
				String ans = JSON.optString(res, "status");
				// Here can_resend is a number of seconds until the next resend; a negative value,
				// or no key at all, blocks resend and uses 180 s. Example: can_resend 60 allows
				// resend and counts down from 01:00.
				if (res.has("can_resend")) {
					long canResendValue = res.optLong("can_resend", -1);
					if (canResendValue < 0) {
						currentTimerTimeout = SMS_RETRY_TIMEOUT_SECONDS;
						canResendSMS = false;
					} else {
						canResendSMS = true;
						currentTimerTimeout = canResendValue;
					}
					prefs.setCanResendSMS(canResendSMS);
				} else {
					currentTimerTimeout = SMS_RETRY_TIMEOUT_SECONDS;
					canResendSMS = false;
				}
				if ("ok".equals(ans)) {
					setState(PhoneConfirmState.ENTER_SMS_CODE);
					prefs.setPhoneAllowedConfirmTypes(phone, "sms");
				} else if (!handleError(status, res)) {  // show error
					if (canResendSMS) {
						setState(PhoneConfirmState.ENTER_SMS_CODE);
					} else {
						JijiApp.app().getEventsManager().log(Event.SmsConfirmationPhoneNumberNoAttemptsLeft.INSTANCE);
						setState(PhoneConfirmState.SMS_CONFIRMATION_FAILED_REQUEST_CALL);
					}
					prefs.setPhoneAllowedConfirmTypes(phone, "call");
					prefs.setCanResendSMS(false);
					if (!res.isNull("message") && !isFinishing()) {
						view.showInstantMessage(1000, JSON.optString(res, "message"));
					}
				}
			}
		});
	}

	/**
	 * Returns without a request when the required validator rejects the code; otherwise the field
	 * is written into a JSON body through MapSnapshotStream.
	 */
	private void sendSMSCode() {
		if (!smsCode.validateValue()) {
			return;
		}
		JSONObject request = new JSONObject();
		new MapSnapshotStream(JSON.wrap(request)).write(smsCode);
		view.setLoadingState(true);
		JijiApp.app().getEventsManager().log(Event.VerifyPhoneNumberConfirmationCodeClick.INSTANCE);
		JijiApp.app().getApi().verifySMSCodeToConfirmPhone(phoneDigits, request, (res, stt) -> {
			if (!isFinishing()) {
				view.setLoadingState(false);
			}
			if (handleError(stt, res)) {
				// pass
			} else {
				// In this reply can_resend is read as a boolean, unlike the numeric value in the
				// SMS request reply.
				if (!res.isNull("can_resend")) {
					canResendSMS = res.optBoolean("can_resend");
					prefs.setCanResendSMS(canResendSMS);
				}
				String status = JSON.optString(res, "status");
				if ("ok".equals(status)) {
					JijiApp.app().getEventsManager().log(Event.ConfirmPhoneNumberBySmsSuccess.INSTANCE);
					setState(PhoneConfirmState.CONFIRM_SUCCESS);
					if (!res.isNull("message")) {
						view.showSuccessMessage(JSON.optString(res, "message"));
					}
				} else {
					String message = JSON.optString(res, "message");
					// A missing rest_of_attempts counts as 1, so a failure without it keeps the
					// user on code entry. While attempts remain, the "or retry" variant is kept if
					// the screen was already in it.
					int restOfAttempts = res.optInt("rest_of_attempts", 1);
					if (restOfAttempts > 0) {
						switch (viewState) {
							case ENTER_SMS_CODE_OR_RETRY:
								setState(PhoneConfirmState.INVALID_SMS_CODE_AGAIN_OR_RETRY);
								break;
							default:
								setState(PhoneConfirmState.INVALID_SMS_CODE_AGAIN);
						}
						if (message == null) {
							message = view.getApplicationContext().getString(R.string.sms_code_invalid);
						}
						view.showError(message);
					} else {
						// With no attempts left, the flow falls back to a new SMS or to a call,
						// depending on canResendSMS.
						if (message != null) {
							view.showInstantMessage(2000, message);
						}
						if (canResendSMS) {
							setState(PhoneConfirmState.SMS_CONFIRMATION_FAILED_REQUEST_SMS);
						} else {
							JijiApp.app().getEventsManager().log(Event.SmsConfirmationPhoneNumberNoAttemptsLeft.INSTANCE);
							setState(PhoneConfirmState.SMS_CONFIRMATION_FAILED_REQUEST_CALL);
						}
					}
				}
			}
		});
	}

	private void requestPhoneCall() {
		view.setLoadingState(true);
		JijiApp.app().getEventsManager().log(Event.ConfirmPhoneNumberByCallClick.INSTANCE);
		JijiApp.app().getApi().requestCallToConfirmPhone(phoneDigits, (res, stt) -> {
			if (!isFinishing()) {
				view.setLoadingState(false);
			}
			if (handleError(stt, res)) {
				// pass
			} else {
				if ("ok".equals(JSON.optString(res, "status"))) {
					// Set before setState(CALLING) so that the ticks of the restarted timer count
					// against the call timeout.
					currentTimerTimeout = CALL_RETRY_TIMEOUT_SECONDS;
					setState(PhoneConfirmState.CALLING);
					checkCallStatus();
				} else {
					boolean callLimitReached = res.optBoolean("limit_reached", false);
					if (callLimitReached) {
						JijiApp.app().getEventsManager().log(Event.CallConfirmationPhoneNumberNoAttemptsLeft.INSTANCE);
						setState(PhoneConfirmState.CALL_LIMIT_REACHED);
					} else if (!res.isNull("message")) {
						view.showInstantMessage(1000, JSON.optString(res, "message"));
					}
				}
			}
		});
	}

	/**
	 * Removing any queued poll first keeps at most one pending in the Handler. Returning unless
	 * the state is CALLING is what ends the polling loop once the state changes.
	 */
	private void checkCallStatus() {
		handler.removeCallbacks(callStatusCheck);
		if (viewState != PhoneConfirmState.CALLING) {
			return;
		}
		JijiApp.app().getApi().checkCallStatusToConfirmPhone(phoneDigits, (res, stt) -> {
			if (!handleError(stt, res) && res != null) {
				String received = JSON.optString(res, "action");
				// Success needs both status "ok" and action "finished".
				if ("ok".equals(JSON.optString(res, "status"))
						&& CallStatus.FINISHED.equals(received)
				) {
					JijiApp.app().getEventsManager().log(Event.ConfirmPhoneNumberByCallSuccess.INSTANCE);
					setState(PhoneConfirmState.CONFIRM_SUCCESS);
				} else {
					boolean callLimitReached = res.optBoolean("limit_reached", false);
					if (callLimitReached) {
						JijiApp.app().getEventsManager().log(Event.CallConfirmationPhoneNumberNoAttemptsLeft.INSTANCE);
						setState(PhoneConfirmState.CALL_LIMIT_REACHED);
						if (!res.isNull("message")) {
							view.showInstantMessage(1000, JSON.optString(res, "message"));
						}
					} else if (CallStatus.IN_PROGRESS.equals(received)) {
						// Only "in_progress" queues the next poll, one second later; an unknown
						// action leaves polling stopped with the state unchanged until the timeout
						// moves CALLING to CALL_FAILED_RETRY.
						handler.postDelayed(callStatusCheck, 1000);
					} else if (CallStatus.FAILED.equals(received)) {
						JijiApp.app().getEventsManager().log(Event.ConfirmPhoneNumberByCallFailed.INSTANCE);
						if (!res.isNull("message")) {
							view.showInstantMessage(1000, JSON.optString(res, "message"));
						}
						setState(PhoneConfirmState.CALL_FAILED_RETRY);
					}
				}
			}
		});
	}

	@Override
	public boolean isFinishing() {
		// Also true when the view has been detached, so callbacks arriving late skip UI work.
		return view == null || view.isFinishing();
	}

	private void stopTimer() {
		if (callingTimer != null) {
			callingTimer.cancel();
			callingTimer = null;
		}
	}

	/**
	 * Replaces any running timer with a non-daemon Timer that ticks every second after a
	 * one-second delay. Each tick computes whole elapsed seconds and hands them to updateTimerTime
	 * on the handler's thread. If the view is finishing, the timer cancels itself.
	 */
	private void startTimer() {
		stopTimer();
		callingStartTime = System.nanoTime();
		callingTimer = new Timer(false);
		callingTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				if (isFinishing()) {
					try {
						callingTimer.cancel();
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					return;
				}
				// Integer division truncates, so 2.7 s elapsed gives 2.
				final long time = (System.nanoTime() - callingStartTime) / 1000000000L;
				handler.post(() -> updateTimerTime(time));
			}
		}, 1000, 1000);
	}

	/**
	 * Once the timeout is reached, code-entry states move to ENTER_SMS_CODE_OR_RETRY and CALLING
	 * moves to CALL_FAILED_RETRY; other states ignore it while the timer keeps ticking.
	 */
	private void updateTimerTime(long time) {
		if (time >= currentTimerTimeout) {
			switch (viewState) {
				case ENTER_SMS_CODE:
				case INVALID_SMS_CODE_AGAIN:
					setState(PhoneConfirmState.ENTER_SMS_CODE_OR_RETRY);
					break;
				case CALLING:
					setState(PhoneConfirmState.CALL_FAILED_RETRY);
					break;
			}
		} else {
			// Example: timeout 180 and time 45 give d 135, second 15, minute 2, so the view shows
			// "02:15".
			long d = currentTimerTimeout - time;
			long second = d % 60;
			long minute = (d - second) / 60L;
			if (!isFinishing()) {
				view.showTimer(viewState,
						(minute < 10 ? "0" : "") + minute + ":" + (second < 10 ? "0" : "") + second);
			}
		}
	}

	private static final class Param {

		/**
		 * Bundle key used by saveTempState and read back in setInitialData.
		 */
		private static final String PHONE_CONFIRMATION_STATE = "phone_confirmation_state";
	}

	/**
	 * Values of the "action" field in call-status replies.
	 */
	private static final class CallStatus {

		static final String IN_PROGRESS = "in_progress";
		static final String FINISHED = "finished";
		static final String FAILED = "failed";
	}

	/**
	 * Sends the help request with the callback number. A missing status counts as "ok"; otherwise
	 * the "result" string is shown, and a missing result throws an exception that the catch below
	 * swallows.
	 */
	public void sendManagersHelpRequest(String callbackPhone) {
		view.setLoadingState(true);
		JijiApp.app().getApi().requestHelp(callbackPhone, (res, status) -> {
			if (!isFinishing()) view.setLoadingState(false);

			if (handleError(status, res)) {
				return;
			}
			try {
				if (JSON.optString(res, "status", "ok").equalsIgnoreCase("ok")) {
					view.showInstantMessage(1000, R.string.manager_request_sent);
				} else {
					view.showInstantMessage(1000, res.getString("result"));
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		});
	}
}
