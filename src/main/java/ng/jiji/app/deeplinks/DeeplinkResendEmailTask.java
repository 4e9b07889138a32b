package ng.jiji.app.deeplinks;

import java.lang.ref.WeakReference;

import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.api.DeeplinkTaskRequest;
import ng.jiji.app.windows.main.IMainContainerView;
import ng.jiji.utils.interfaces.Status;
import ng.jiji.utils.json.JSON;

/**
 * Asks the server to send the email confirmation link again and tells the user how it went.
 */
public class DeeplinkResendEmailTask {

    static void resendEmail(IMainContainerView view, DeeplinkTaskRequest request) {
        view.progressShow(R.string.loading);
        WeakReference<IMainContainerView> weakView = new WeakReference<>(view);
        JijiApp.app().getApi().resendEmail((response, status) -> {
            IMainContainerView jj = weakView.get();
            if (jj == null || jj.isFinishing()) {
                return;
            }
            DeeplinkProcessOneTimeLoginLinkTask.dismissProgress(jj);
            if (jj.handleError(status, response)) {
                return;
            }
            // the server's "message" wins over the default text, which follows the status
            String message = response != null ? JSON.optString(response, "message", null) : null;
            if (message == null) {
                jj.showInstantMessage(1000, status == Status.S_OK ? R.string.confirmation_email_was_resent : R.string.connection_error);
            } else {
                jj.showInstantMessage(1000, message);
            }
        });
    }
}
