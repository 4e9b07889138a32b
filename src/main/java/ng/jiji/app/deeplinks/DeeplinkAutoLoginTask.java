/*
 * Exchanges a one-time login code for a signed-in session. It shows progress, sends the code with
 * the UtilGCM registration id through the app API, and on success asks ProfileManager to check the
 * session before routing. The view is held weakly across both callbacks, and each callback returns
 * early when the view is gone or finishing. Errors from either step are handed to the view's
 * handleError.
 */
package ng.jiji.app.deeplinks;

import java.lang.ref.WeakReference;

import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.fcm.UtilGCM;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.windows.main.IMainContainerView;
import ng.jiji.utils.interfaces.Status;
import ng.jiji.utils.json.JSON;

/**
 * Signs the user in with the one-time code of a /pwd[code] link, then reloads the session and
 * opens the profile.
 */
public class DeeplinkAutoLoginTask {

    static void processAutoLogin(IMainContainerView view, String code) {
        view.progressShow(R.string.loading);
        WeakReference<IMainContainerView> weakView = new WeakReference<>(view);
        JijiApp.app().getApi().autoLoginByCode(code, UtilGCM.getRegistrationId(), (response, status) -> {
            IMainContainerView jj = weakView.get();
            if (jj == null || jj.isFinishing()) {
                return;
            }
            if (status != Status.S_OK) {
                DeeplinkProcessOneTimeLoginLinkTask.dismissProgress(jj);
                // A message is shown here only when handleError returns false. It falls back to
                // the generic connection error when the response is null or has no message field.
                if (!jj.handleError(status, response)) {
                    // the server says why it refuses the link (used or expired)
                    String message = response == null ? null : JSON.optString(response, "message", null);
                    if (message != null) {
                        jj.showInstantMessage(2000, message);
                    } else {
                        jj.showInstantMessage(2000, R.string.connection_error);
                    }
                }
                return;
            }
            ProfileManager.instance.checkSession(jj, (profileResponse, sessionStatus) -> {
                IMainContainerView container = weakView.get();
                // Progress is dismissed before the view check, so it is attempted even if the view
                // has since gone.
                DeeplinkProcessOneTimeLoginLinkTask.dismissProgress(container);
                if (container == null || container.isFinishing()) {
                    return;
                }
                // Success opens the profile home; any other status goes to handleError along with
                // its response.
                if (sessionStatus == Status.S_OK) {
                    container.getRouter().open(RequestBuilder.makeProfileHome());
                } else {
                    container.handleError(sessionStatus, profileResponse);
                }
            });
        });
    }
}
