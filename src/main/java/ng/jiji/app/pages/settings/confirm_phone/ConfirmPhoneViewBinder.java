/*
 * Holds the confirm-phone screen's widgets and sets their visibility in batches. updateStart
 * clears the show flags, then calls such as button, retry, smsField and adPostedBlock make their
 * widget visible and set its flag. updateFinish hides each widget whose flag stayed false. Both
 * buttons share the one click listener the caller passes in.
 */
package ng.jiji.app.pages.settings.confirm_phone;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import ng.jiji.app.R;
import ng.jiji.app.views.fields.IFieldView;
import ng.jiji.app.views.fields.ValueState;
import ng.jiji.app.views.fields.inputs.TextInputView;
import ng.jiji.app.views.layouts.FormLayout;
import ng.jiji.utils.texts.TextUtils;

public class ConfirmPhoneViewBinder {

	private final FormLayout header;
	private final TextView actionButton;
	private final TextView retryButton;
	private final TextView details;
	private final TextInputView smsCodeView;
	private final View postAdSuccessBlock;

	private boolean showSmsField;
	/**
	 * Per-batch flags, cleared by updateStart and read by updateFinish.
	 */
	private boolean showRetry, showButton, showAdPostedBlock;
	/**
	 * Kept across batches; while the SMS field is shown, updateFinish displays it, and when it is
	 * null the field's state is reset to UNKNOWN.
	 */
	private CharSequence codeError;

	public ConfirmPhoneViewBinder(View screen, View.OnClickListener listener) {
		header = screen.findViewById(R.id.form_header);
		actionButton = screen.findViewById(R.id.action_button);
		actionButton.setOnClickListener(listener);
		retryButton = screen.findViewById(R.id.retry_button);
		retryButton.setOnClickListener(listener);
		details = screen.findViewById(R.id.details);
		smsCodeView = screen.findViewById(R.id.sms_code);
		// Marks the code input for SMS one-time-code autofill on API 26 and later, where these
		// methods exist.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			smsCodeView.getEditText().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
			smsCodeView.getEditText().setAutofillHints("smsOTPCode");
		}
		postAdSuccessBlock = screen.findViewById(R.id.post_ad_success_block);
	}

	public void updateStart() {
		showSmsField = showRetry = showButton = showAdPostedBlock = false;
	}

	public void updateFinish() {
		if (!showAdPostedBlock) {
			postAdSuccessBlock.setVisibility(View.GONE);
		}
		if (!showRetry) {
			retryButton.setVisibility(View.GONE);
		}
		if (!showButton) {
			actionButton.setVisibility(View.GONE);
		}
		// Hidden only if currently visible, so repeated batches don't call setHidden again.
		if (!showSmsField && smsCodeView.getVisibility() == View.VISIBLE) {
			smsCodeView.setHidden(true);
		}
		if (showSmsField) {
			if (codeError != null) {
				smsCodeView.showError(codeError);
			} else {
				smsCodeView.showFieldState(ValueState.UNKNOWN);
			}
		}
	}

	/**
	 * Resource-title variant; the button is always enabled.
	 */
	public void retry(int titleResId) {
		retry(true, retryButton.getContext().getString(titleResId));
	}

	public void retry(boolean enabled, CharSequence text) {
		showRetry = true;
		retryButton.setVisibility(View.VISIBLE);
		retryButton.setEnabled(enabled);
		if (text != null) {
			retryButton.setText(text);
		}
	}

	public void button(boolean enabled, int titleResId) {
		button(enabled, actionButton.getContext().getString(titleResId));
	}

	private void button(boolean enabled, CharSequence text) {
		showButton = true;
		actionButton.setVisibility(View.VISIBLE);
		actionButton.setEnabled(enabled);
		if (text != null) {
			actionButton.setText(text);
		}
	}

	public void button(int textResId) {
		button(true, textResId);
	}

	public void smsField() {
		showSmsField = true;
		// setHidden is called only when the current visibility differs from the wanted one.
		if ((smsCodeView.getVisibility() == View.VISIBLE) != showSmsField) {
			smsCodeView.setHidden(!showSmsField);
		}
	}

	/**
	 * Only stores the error for the next updateFinish, whereas showSmsCodeError also shows it at
	 * once.
	 */
	public void smsCodeError(CharSequence error) {
		codeError = error;
	}

	public void showSmsCodeError(CharSequence error) {
		codeError = error;
		smsCodeView.showError(error);
	}

	public void adPostedBlock() {
		showAdPostedBlock = true;
		postAdSuccessBlock.setVisibility(View.VISIBLE);
	}

	/**
	 * The resource string is treated as an HTML pattern and formatted with args by
	 * TextUtils.htmlFormat.
	 */
	public void details(int resId, Object... args) {
		details(details.getContext().getString(resId), args);
	}

	public void details(String pattern, Object... args) {
		details.setText(TextUtils.htmlFormat(pattern, args));
	}

	public IFieldView getSmsCodeView() {
		return smsCodeView;
	}

	/**
	 * Replaces only the retry button text; visibility and enabled state are unchanged.
	 */
	public void showRetryTime(CharSequence timeValue) {
		retryButton.setText(timeValue);
	}

	public FormLayout getHeader() {
		return header;
	}
}
