/*
 * Runs debug sign-out and sign-in against a main container view that it holds only weakly, so a
 * pending reply does not keep a closed screen alive. Sign-in chains up to three asynchronous
 * steps: an optional ProfileManager logout, a credentials call to ProfileAuthGateway, then a
 * session check. Each callback re-reads the weak reference and stops when the view is gone or
 * finishing. A progress indicator is shown before the credentials call and dismissed on its
 * failure or after the session check.
 */
package ng.jiji.app.deeplinks;

import java.lang.ref.WeakReference;

import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.pages.auth.ProfileAuthGateway;
import ng.jiji.app.windows.main.IMainContainerView;
import ng.jiji.networking.base.INetworkRequestCallback;
import ng.jiji.utils.interfaces.Status;

/**
 * Debug deep links: sign out, or sign in with the email (extra) and password (extraUrl) given.
 */
public class DebugDeeplinkTask {

    private final WeakReference<IMainContainerView> viewRef;
    private final ProfileManager profileManager;

    public DebugDeeplinkTask(IMainContainerView view, ProfileManager profileManager) {
        this.viewRef = new WeakReference<>(view);
        this.profileManager = profileManager;
    }

    @SuppressWarnings("rawtypes")
    public void logout(INetworkRequestCallback callback) {
        IMainContainerView view = viewRef.get();
        // When the view is gone or finishing nothing is sent, and callback is never invoked.
        if (view != null && !view.isFinishing()) {
            //noinspection unchecked
            profileManager.logout(view, callback);
        }
    }

    /**
     * Signs out first when someone is signed in; with openProfile the profile page opens after a
     * successful sign-in.
     */
    public void login(String email, String password, boolean openProfile) {
        IMainContainerView view = viewRef.get();
        if (view == null || view.isFinishing()) {
            return;
        }
        if (profileManager.hasProfile()) {
            // The logout callback ignores its response and re-enters login with the same
            // arguments. The credentials call is reached only once hasProfile reports no profile.
            profileManager.logout(view, response -> login(email, password, openProfile));
            return;
        }
        view.progressShow(R.string.loading);
        new ProfileAuthGateway().profileLoginWithEmailOrPhone(email, password, (response, status) -> {
            IMainContainerView jj = viewRef.get();
            if (jj == null || jj.isFinishing()) {
                return;
            }
            // On failure, progress is closed before handleError runs, and no session check
            // follows.
            if (status != Status.S_OK) {
                DeeplinkProcessOneTimeLoginLinkTask.dismissProgress(jj);
                jj.handleError(status, response);
                return;
            }
            profileManager.checkSession(jj, (profileResponse, sessionStatus) -> {
                IMainContainerView container = viewRef.get();
                // dismissProgress is called before container is checked, so it runs even when the
                // view has gone away.
                DeeplinkProcessOneTimeLoginLinkTask.dismissProgress(container);
                // A failed session check opens nothing and reports nothing here. The profile page
                // needs sessionStatus S_OK and openProfile both true.
                if (container != null && !container.isFinishing()
                        && sessionStatus == Status.S_OK && openProfile) {
                    container.getRouter().open(RequestBuilder.makeProfileHome());
                }
            });
        });
    }
}
