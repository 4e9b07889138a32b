/*
 * Handles account deep links: one-time login links under an otl path, change-password links and
 * account-deactivation links. processOneTimeLoginLink is the entry point; it either opens a web
 * page, starts deactivation, or performs the login. The login fetches the link, re-checks the
 * session, and compares the profile before and after to choose which alert and navigation to show.
 * Network work reports back through callbacks that hold the view weakly, and every path that shows
 * a progress indicator hides it through dismissProgress before the caller's callback runs.
 */
package ng.jiji.app.deeplinks;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import ng.jiji.analytics.events.Event;
import ng.jiji.app.JijiApp;
import ng.jiji.app.NavigateCallbacks;
import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.model.Profile;
import ng.jiji.app.navigation.NavigationParams;
import ng.jiji.app.net.ApiPrefs;
import ng.jiji.app.windows.SmallDialogs;
import ng.jiji.app.windows.main.IMainContainerView;
import ng.jiji.networking.base.INetworkRequestCallback;
import ng.jiji.networking.base.NetworkResponse;
import ng.jiji.utils.interfaces.IBaseRequestCallback;
import ng.jiji.utils.interfaces.Status;

public class DeeplinkProcessOneTimeLoginLinkTask {

    /**
     * Accepts only http or https links whose host equals the deep link's own host, the root domain
     * itself, or a subdomain of it, compared case-insensitively. A host that ends with the root
     * text without a preceding dot fails.
     */
    private static boolean isSiteUrl(@NonNull Uri link, @NonNull Uri source) {
        String scheme = link.getScheme();
        String host = link.getHost();
        if (host == null || !("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme))) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        String root = ApiPrefs.ROOT_DOMAIN.toLowerCase(Locale.ROOT);
        return host.equalsIgnoreCase(source.getHost()) || host.equals(root) || host.endsWith("." + root);
    }

    private static void processChangePassword(IMainContainerView view, String urlString) {
        // A null or finishing view means there is nowhere to route, so the page is not opened.
        if (view == null || view.isFinishing()) return;
        view.getRouter().open(
                RequestBuilder.makeLinkedWebPage(urlString,
                        view.getApplicationContext().getString(R.string.change_password)));
    }


    /**
     * Requests the link URL through the API. On a status below 400 it refreshes the session before
     * reporting "ok" or null to callback; other statuses pass the raw response through.
     */
    private static void performOneTimeLogin(IMainContainerView view, Uri uri,
                                            IBaseRequestCallback<String> callback) {
        if (!view.isFinishing()) {
            view.progressShow(R.string.loading);
        }
        WeakReference<IMainContainerView> weakJijiView = new WeakReference<>(view);
        JijiApp.app().getApi()
                .getSiteUrl(uri.toString(), (INetworkRequestCallback<String>) response -> {
                    try {
                        // This check lets redirects and other codes below 400 count as success
                        // even when isSuccess is false.
                        if (response.isSuccess() || response.getStatusCode() < 400) {
                            ProfileManager.instance.checkSession(
                                    (NavigateCallbacks) weakJijiView.get(), (p, status) -> {
                                        dismissProgress(weakJijiView.get());
                                        callback.onResult(new NetworkResponse<>(
                                                status == Status.S_OK
                                                        ? "ok"
                                                        : null));
                                    });
                            // Returning here keeps the failure path below from also firing the
                            // callback.
                            return;
                        }
                    } catch (Exception e) {
                        // An exception is logged as non-fatal and then handled like a failed
                        // response.
                        JijiApp.app().getEventsManager().log(new Event.NonFatal(e));
                    }

                    dismissProgress(weakJijiView.get());
                    callback.onResult(response);
                });
    }


    static void processOneTimeLoginLink(final IMainContainerView view, @NonNull final Uri uri) {
        List<String> segments = uri.getPathSegments();
        // page is the first path segment and url the last; /otl/x/change-password.html gives otl
        // and change-password.html, and an empty path gives two empty strings.
        String page = segments.size() > 0 ? segments.get(0) : "";
        String url = segments.size() > 0 ? segments.get(segments.size() - 1) : "";
        WeakReference<IMainContainerView> weakJijiView = new WeakReference<>(view);
        if ("otl".equals(page)) {
            // Captured before the login so the callback can tell what changed: signed in, signed
            // out, or email newly confirmed.
            Profile oldProfile = ProfileManager.instance.getProfile();
            // Parse the target url of the deep link for more context.
            String urlFromUtms = uri.getQueryParameter("url");
            if (urlFromUtms != null) {
                // The whole deep link, not the url parameter, is opened as the change-password
                // page.
                if (urlFromUtms.contains("change-password.html")) {
                    processChangePassword(view, uri.toString());
                    return;
                }
                // Deactivation through the url parameter needs that parameter to point at the
                // site, checked against the deep link's host and the root domain.
                if (urlFromUtms.contains("account-deactivate.html")
                        && isSiteUrl(Uri.parse(urlFromUtms), uri)) {
                    processDeactivateAccount(view, urlFromUtms);
                    return;
                }
            }

            performOneTimeLogin(view, uri, (response) -> {
                IMainContainerView jj = weakJijiView.get();
                if (jj == null || jj.isFinishing()) return;
                if (!response.isSuccess()) {
                    SmallDialogs.alert((Context) jj, "Connection error! Please try again later.", R.drawable.email);
                } else {
                    Profile newProfile = ProfileManager.instance.getProfile();
                    // With no profile before the login, success is reported; if the login still
                    // left no profile, the session is logged out as well.
                    if (oldProfile == null) {
                        SmallDialogs.alert((Context) jj, "Verification has been completed successfully!", R.drawable.email);
                        if (newProfile == null) {
                            ProfileManager.instance.logout(jj, logoutResponse -> {});
                        }
                    } else if (newProfile == null) {
                        SmallDialogs.alert((Context) jj, "You have signed out of account!", R.drawable.email);
                        // reset the session
                        ProfileManager.instance.logout(jj, logoutResponse -> {});
                        jj.getRouter().openWithAnim(
                                RequestBuilder.makeHome(),
                                NavigationParams.CLEAR_HISTORY());
                    } else {
                        // Email confirmation is detected only as a change from unconfirmed to
                        // confirmed across the login.
                        if (newProfile.getEmailConfirmed() && !oldProfile.getEmailConfirmed()) {
                            SmallDialogs.alert((Context) jj, "Email has been confirmed successfully!", R.drawable.email);
                            // The page currently shown decides the refresh. Profile-related
                            // screens are replaced by the profile home, the email settings screen
                            // by a fresh copy of itself, and any other screen is left as is.
                            int layout_id = jj.getRouter().currentRequest().layout_2;
                            if (layout_id == R.layout.fragment_my_ads
                                    || layout_id == R.layout.fragment_user_settings_v2
                                    || layout_id == R.layout.fragment_settings
                                    || layout_id == R.layout.fragment_profile_home_v2
                            ) {
                                jj.getRouter().openWithAnim(
                                        RequestBuilder.makeProfileHome(),
                                        NavigationParams.REPLACE());
                            } else if (layout_id == R.layout.fragment_user_settings_email) {
                                jj.getRouter().openWithAnim(
                                        RequestBuilder.makeEmailSettings(),
                                        NavigationParams.REPLACE());
                            }
                        } else {
                            SmallDialogs.alert((Context) jj, "Verification has been completed successfully!", R.drawable.email);
                        }
                    }
                }
            });
            return;
        }
        // Links outside otl are dispatched on their last path segment; unknown ones open as a
        // generic web page titled Action is required.
        switch (url) {
            case "account-deactivate.html":
                processDeactivateAccount(view, uri.toString());
                break;
            case "change-password.html":
                processChangePassword(view, uri.toString());
                break;
            default:
                view.getRouter().open(
                        RequestBuilder.makeLinkedWebPage(uri.toString(), "Action is required"));
                break;
        }
    }

    /**
     * Fetches the deactivation URL while showing a progress indicator. On a status below 400 it
     * logs out locally and reports "ok"; otherwise it hands back the failing response.
     */
    private static void deactivateAccount(IMainContainerView view, String urlString,
                                          IBaseRequestCallback<String> callback) {
        if (!view.isFinishing()) {
            view.progressShow(R.string.account_deactivation);
        }
        WeakReference<IMainContainerView> weakJijiView = new WeakReference<>(view);
        JijiApp.app().getApi()
                .getSiteUrl(urlString, (INetworkRequestCallback<String>) (response) -> {
                    if (response.isSuccess() || response.getStatusCode() < 400) {
                        ProfileManager.instance.logout(view, logoutResponse -> {
                            dismissProgress(weakJijiView.get());
                            callback.onResult(new NetworkResponse<>("ok"));
                        });
                    } else {
                        dismissProgress(weakJijiView.get());
                        callback.onResult(response);
                    }
                });
    }

    private static void processDeactivateAccount(IMainContainerView view, String urlString) {
        WeakReference<IMainContainerView> weakJijiView = new WeakReference<>(view);
        deactivateAccount(view, urlString, (response) -> {
                    IMainContainerView jj = weakJijiView.get();
                    // Routes home with history cleared only after a successful deactivation, so
                    // earlier pages cannot be returned to.
                    if (jj != null && !jj.isFinishing()) {
                        SmallDialogs.alert((Context) jj, response.isSuccess()
                                        ? "Your account has been deactivated!"
                                        : "Connection error! Please try again later.",
                                R.drawable.delete_account);
                        if (response.isSuccess()) {
                            jj.getRouter()
                                    .openWithAnim(
                                            RequestBuilder.makeHome(),
                                            NavigationParams.CLEAR_HISTORY());
                        }
                    }
                }
        );
    }

    /**
     * Does nothing for a null or finishing view. An exception from hiding the indicator is
     * printed, not thrown, so the callbacks that follow still run.
     */
    static void dismissProgress(IMainContainerView jijiView) {
        try {
            if (jijiView != null && !jijiView.isFinishing()) {
                jijiView.progressHide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
