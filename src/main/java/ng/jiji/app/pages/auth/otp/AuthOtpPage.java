/*
 * Phone sign-in by one-time code. The send button asks the presenter for a code for the trimmed
 * phone. showCodeSent then makes the code field and sign-in button visible and turns the send
 * button into a resend button, locked until the server's wait ends. Sign-in passes only the
 * trimmed code, because the presenter keeps the phone it last sent a code to. onSignedIn checks
 * the session through ProfileManager and then opens the redirect request.
 */
package ng.jiji.app.pages.auth.otp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import ng.jiji.app.R;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.pages.auth.BaseAuthPage;
import ng.jiji.app.views.bars.BarAppearance;
import ng.jiji.utils.interfaces.Status;

/**
 * Sign-in by a code sent to the phone. Opened when a password login asks for a one-time code; on
 * success it checks the session and opens the redirect request like the password sign-in page.
 */
public class AuthOtpPage extends BaseAuthPage implements AuthOtpPresenter.IView {

    @Inject
    AuthOtpPresenter presenter;

    private EditText phoneView;
    private EditText codeView;
    private Button sendButton;
    private Button signInButton;

    public AuthOtpPage() {
        this.layout = R.layout.fragment_signin_otp;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        phoneView = view.findViewById(R.id.otp_phone);
        codeView = view.findViewById(R.id.otp_code);
        sendButton = view.findViewById(R.id.otp_send);
        signInButton = view.findViewById(R.id.otp_sign_in);
        // The page itself is the click listener, and onClick routes by view id.
        sendButton.setOnClickListener(this);
        signInButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.otp_send) {
            presenter.sendCode(phoneView.getText().toString().trim());
        } else if (v.getId() == R.id.otp_sign_in) {
            presenter.signIn(codeView.getText().toString().trim());
        } else {
            // Ids that are not handled here go to the base page's handler.
            super.onClick(v);
        }
    }

    @Override
    public void showCodeSent(long canResendSeconds) {
        codeView.setVisibility(View.VISIBLE);
        signInButton.setVisibility(View.VISIBLE);
        codeView.requestFocus();
        // Another code may be asked once the server's wait is over.
        sendButton.setEnabled(false);
        sendButton.setText(R.string.resend_sms);
        // With canResendSeconds 30 the button is enabled again after 30000 ms. A missing server
        // value arrives as 0 and enables it on the next message-loop pass.
        sendButton.postDelayed(() -> sendButton.setEnabled(true), canResendSeconds * 1000);
    }

    @Override
    public void onSignedIn() {
        logEvent("login_otp_success");
        callbacks.progressShow(R.string.auth_dlg);
        // The progress dialog stays up until the session check answers.
        ProfileManager.instance.checkSession(callbacks, (profileResponse, profileStatus) -> {
            // The page may have closed while waiting, in which case no view is touched.
            if (isFinishing()) {
                return;
            }
            callbacks.progressHide();
            // If the error is handled here, the redirect is skipped; the progress dialog was
            // already hidden above.
            if (callbacks.handleError(profileStatus, profileResponse)) {
                return;
            }
            // The redirect callback is called with a null response and S_OK, as if its own request
            // had succeeded.
            callbacks.getRouter().getPageRedirectApiCallback(getRedirectRequest()).onFinish(null, Status.S_OK);
        });
    }

    @Override
    protected BarAppearance getBottomBarAppearance() {
        return BarAppearance.HIDDEN;
    }

    @Override
    public int getTopBarLayout() {
        return R.layout.menu_back_more;
    }

    @Override
    protected String getPreferredAuthType() {
        return "otp";
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.sign_in);
    }

    @Override
    public String getPageName() {
        return "Login OTP";
    }
}
