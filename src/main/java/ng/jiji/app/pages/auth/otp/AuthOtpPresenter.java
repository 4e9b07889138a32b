package ng.jiji.app.pages.auth.otp;

import ng.jiji.app.R;
import ng.jiji.app.common.page.base.view.IBasePageView;
import ng.jiji.app.mvp.presenter.BasePresenter;
import ng.jiji.networking.base.NetworkResponse;

/**
 * Asks for a one-time code for the typed phone, then signs in with that phone and the code.
 */
public class AuthOtpPresenter extends BasePresenter<AuthOtpPresenter.IView> {

    private final AuthOtpModel model;
    /** The phone the last code was sent to; the code is checked against it. */
    private String phone;

    public AuthOtpPresenter(IView view, AuthOtpModel model) {
        super(view);
        this.model = model;
    }

    public void sendCode(String phone) {
        view.callbacks().progressShow(R.string.auth_dlg);
        model.requestCode(phone, response -> {
            if (!handled(response)) {
                this.phone = phone;
                AuthOtpModel.OtpResponse result = response.getResult();
                view.showCodeSent(result.canResend == null ? 0 : result.canResend);
            }
        });
    }

    public void signIn(String code) {
        if (phone == null) {
            return;
        }
        view.callbacks().progressShow(R.string.auth_dlg);
        model.signIn(phone, code, response -> {
            if (!handled(response)) {
                view.onSignedIn();
            }
        });
    }

    /**
     * True when the reply was an error (shown here) or came after the page closed.
     */
    private boolean handled(NetworkResponse<AuthOtpModel.OtpResponse> response) {
        if (view.isFinishing()) {
            return true;
        }
        view.callbacks().progressHide();
        if (view.handleError(response.getStatus(), response.getErrorBody())) {
            return true;
        }
        AuthOtpModel.OtpResponse result = response.getResult();
        if (result == null) {
            view.showInstantMessage(2000, R.string.unknown_error_retry_later);
            return true;
        }
        if ("error".equals(result.status)) {
            view.showInstantMessage(2000, result.message != null ? result.message : result.result);
            return true;
        }
        return false;
    }

    public interface IView extends IBasePageView {
        void showCodeSent(long canResendSeconds);

        void onSignedIn();
    }
}
