/*
 * Drives Google and Facebook sign-in and account linking for a JijiActivity: it gets a provider
 * token, sends it to the backend, then syncs the profile or redirects through the router. Google
 * runs in two steps: loginGoogle or connectGPlus store the page in referal and launch the sign-in
 * activity, and googlePlusLoginResult or googlePlusConnectResult later read referal back. Facebook
 * runs through facebookClient with a callback, so loginFB and connectFB finish on their own.
 * Progress is hidden before listeners are told, and a failed Google flow or Facebook login signs
 * out of that provider.
 */
package ng.jiji.app.pages.settings.attach_accounts;

import android.content.Context;
import android.content.Intent;

import com.facebook.FacebookSdk;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import ng.jiji.app.JijiActivity;
import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.pages.auth.ProfileAuthGateway;
import ng.jiji.networking.base.OnFinish;
import ng.jiji.utils.interfaces.Status;
import ng.jiji.utils.json.JSON;

import org.json.JSONObject;

public class SocialNetworksManager {
    /**
     * Created in the constructor right after the Facebook application id is set; both Facebook
     * flows and logoutFB go through it.
     */
    public FacebookClient facebookClient;

    /**
     * Built lazily by getGoogleApiClient and reused for every later sign-in intent and sign-out.
     */
    private GoogleApiClient mGoogleApiClient;

    /**
     * Request codes for startActivityForResult, which let a returned Google result be told apart
     * as a login (299) or an account connect (298).
     */
    public static final int
            GOOGLE_CONNECT_REQUEST_CODE = 298,
            GOOGLE_SIGN_IN_REQUEST_CODE = 299;

    private final JijiActivity activity;
    private final ProfileManager profileManager;

    /**
     * Page to return to after sign-in, set only by loginGoogle and connectGPlus. loginFB also
     * passes it on as the OTP target, so it is null there if no Google flow has started on this
     * instance.
     */
    private PageRequest referal = null;

    public SocialNetworksManager(JijiActivity activity) {
        initFacebook(activity);
        this.activity = activity;
        profileManager = ProfileManager.instance;
    }


    /**
     * Sets the application id from resources before creating the client that logs in with it.
     */
    private void initFacebook(Context context) {
        FacebookSdk.setApplicationId( context.getString(R.string.facebook_app_id) );
        facebookClient = new FacebookClient();
    }

    /**
     * Sign-out failures are printed and swallowed, so callers never get an exception from here.
     */
    public void logoutGPlus() {
        try {
            Auth.GoogleSignInApi.signOut(getGoogleApiClient());
        }
        catch( Exception e ) {
            e.printStackTrace();
        }
    }

    /**
     * Stores from in referal, launches the Google sign-in screen with code 299 and shows progress;
     * referal is read back when the result is processed.
     */
    public void loginGoogle(PageRequest from) {
        referal = from;
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(getGoogleApiClient());
        activity.startActivityForResult(signInIntent, GOOGLE_SIGN_IN_REQUEST_CODE);
        activity.progressShow(R.string.gplus_auth);
    }

    /**
     * Hides the progress, then on success sends the account's ID token to the backend. It
     * redirects to referal on S_OK or S_USER_BLOCKED and signs out of Google on any other status.
     * A failed result shows its status, tries the status's own resolution, and otherwise passes
     * code 12500 to resolvePlayServicesErrors. A null result, or a success with no account, does
     * nothing further.
     */
    public void googlePlusLoginResult(GoogleSignInResult result) {
        try {
            activity.progressHide();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        if( result != null && result.isSuccess() ) {
            // the user has signed in
            GoogleSignInAccount acct = result.getSignInAccount();
            if( acct != null ) {
                JSONObject obj = new JSONObject();
                try {
                    // A failure to add the token is only printed, so the request still goes out
                    // with whatever the object holds.
                    obj.put("token", acct.getIdToken());
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

                activity.progressShow(R.string.gplus_auth);
                authorizeUserByGoogleToken(obj, referal, (ret, status) -> {
                    try {
                        activity.progressHide();
                    }
                    catch( Exception ee ) {
                        ee.printStackTrace();
                    }
                    // A blocked user is still redirected, and the redirect callback receives that
                    // status.
                    if( status == Status.S_OK || status == Status.S_USER_BLOCKED ) {
                        activity.getRouter().getPageRedirectApiCallback(referal).onFinish(ret, status);
                    }
                    else {
                        logoutGPlus(); // sign out only if user did not log in
                    }
                });
            }
        }
        else if(result != null ) {
            activity.showInstantMessage(2000,result.getStatus().toString());
            if (result.getStatus().hasResolution()) {
                try {
                    // A launched resolution returns at once and skips the 12500 check; a failed
                    // launch falls through to it.
                    result.getStatus().startResolutionForResult(activity,714);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (result.getStatus().getStatusCode() == 12500 ){
                activity.resolvePlayServicesErrors();

            }
        }

    }

    /**
     * Same token step as googlePlusLoginResult, but it links the account through
     * connectUserByGoogleToken and redirects only on S_OK. A failed or null result does nothing
     * after hiding the progress.
     */
    public void googlePlusConnectResult(GoogleSignInResult result) {
        try {
            activity.progressHide();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        if( result != null && result.isSuccess() ) {
            // the user has signed in
            GoogleSignInAccount acct = result.getSignInAccount();
            if( acct != null ) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("token", acct.getIdToken());
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

                activity.progressShow(R.string.gplus_auth);
                connectUserByGoogleToken(obj, (ret, status) -> {
                    try {
                        activity.progressHide();
                    }
                    catch( Exception ee ) {
                        ee.printStackTrace();
                    }
                    if( status == Status.S_OK ) {
                        activity.getRouter().getPageRedirectApiCallback(referal).onFinish(ret, status);
                    }
                    else
                        logoutGPlus(); // sign out only if user did not log in
                });
            }
        }
    }

    /**
     * For S_OK or S_USER_BLOCKED with a body: otp_required opens the OTP sign-in page and never
     * calls the listener. A status of "ok" hands the listener to syncProfile. Anything else shows
     * not_authorized and reports the request obj with S_ERROR. Other statuses report obj
     * unchanged, and a null body reports obj with S_ERROR.
     */
    private void authorizeUserByGoogleToken(final JSONObject obj, PageRequest from,
                                            final OnFinish listener) {
        ProfileAuthGateway gateway = new ProfileAuthGateway();
        gateway.profileGoogleAuth(obj, (ret, status) -> {
            if (activity == null)
                return;
            switch (status) {
                case S_USER_BLOCKED:
                case S_OK:
                    if (ret != null) {
                        if (ret.optBoolean("otp_required", false)) {
                            try {
                                activity.progressHide();
                            } catch (Exception ee) {
                                ee.printStackTrace();
                            }
                            activity.getRouter().open(RequestBuilder.makeSignInOtp(from));

                        } else if (ret.optString("status").equalsIgnoreCase("ok")) {
                            profileManager.syncProfile(activity, listener);
                            break;
                        } else {
                            status = Status.S_ERROR;
                            try {
                                activity.progressHide();
                            } catch (Exception ee) {
                                ee.printStackTrace();
                            }
                            activity.showInstantMessage(2000, R.string.not_authorized);
                            listener.onFinish(obj, status);
                        }
                        return;

                    } else {
                        status = Status.S_ERROR;
                    }
                    // falls through to report the error
                default:
                    listener.onFinish(obj, status);

            }
        });
    }

    /**
     * Attaches the Google token along with the device push token. A non-OK status or null body
     * reports the request obj with that status. A body whose status is "error" shows its result
     * text or the fixed fallback and reports S_ERROR. A body with any other status, or none,
     * counts as success, and checkSession calls the listener.
     */
    private void connectUserByGoogleToken(final JSONObject obj,
                                            final OnFinish listener) {
        JijiApp.app().getApi().profileAttachGPlus(obj, JijiApp.app().getDeviceIDProvider().getPushToken(),
                (ret, status) -> {
                    if (activity == null || ret == null || status != Status.S_OK) {
                        listener.onFinish(obj, status);
                    } else if (JSON.optString(ret, "status", "ok").equals("error")) {
                        status = Status.S_ERROR;
                        String errorMessage = JSON.optString(ret, "result", "Can't connect Google account now");
                        try { activity.showInstantMessage(1000, errorMessage); }
                        catch( Exception e ) { e.printStackTrace(); }
                        listener.onFinish(ret, status);
                    } else {
                        profileManager.checkSession(activity, listener);
                    }
                });
    }

    /**
     * Same otp_required and "ok" handling as the Google version, but only S_OK continues, so
     * S_USER_BLOCKED reports obj unchanged. A body that is neither OTP nor "ok" reports that body,
     * not obj, with S_ERROR.
     */
    private void authorizeUserByFacebookToken(final JSONObject obj, PageRequest from,
                                              final OnFinish listener) {
        ProfileAuthGateway gateway = new ProfileAuthGateway();
        gateway.profileLoginWithFacebook(obj, (ret, status) -> {
            if (activity == null || ret == null || status != Status.S_OK) {
                listener.onFinish(obj, status);
            } else if (ret.optBoolean("otp_required", false)) {
                try { activity.progressHide(); }
                catch( Exception e ) { e.printStackTrace(); }
                // The listener is not called on this path, so loginFB's callback never runs for an
                // OTP outcome.
                activity.getRouter().open(RequestBuilder.makeSignInOtp(from));
            } else if( ret.optString("status").equalsIgnoreCase("ok") ) {
                profileManager.syncProfile(activity, listener);
            } else {
                try { activity.progressHide(); }
                catch( Exception e ) { e.printStackTrace(); }
                activity.showInstantMessage(2000, R.string.not_authorized);
                listener.onFinish(ret, Status.S_ERROR);
            }
        });
    }

    /**
     * When keepProgress is true, the caller is left to hide the progress indicator, and a null
     * token (no token was obtained) reports S_ERROR. The error message is skipped when the
     * callback flags a logout.
     */
    public void loginFB(final OnFinish listener, final boolean keepProgress) {
        facebookClient.login(activity, (token, email, logout) -> {
            // Without keepProgress, a missing token hides the progress but never calls the
            // listener.
            if (token == null) {
                if(!keepProgress) {
                    try {
                        activity.progressHide();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if(!logout) {
                    String errorMessage = activity.getString(R.string.facebook_login_error);

                    activity.showInstantMessage(2000, errorMessage);
                }
                // A caller that keeps the progress is told, so it can hide it.
                if (keepProgress) {
                    listener.onFinish(null, Status.S_ERROR);
                }

            } else {
                JSONObject obj = new JSON.Builder().put("token", token).put("registration","1").build();
                // Passes referal, the page stored by the last Google flow, as the OTP return
                // target.
                authorizeUserByFacebookToken(obj, referal, (ret, status) -> {
                    if(!keepProgress) {
                        try {
                            activity.progressHide();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Any status but S_OK, including S_USER_BLOCKED, logs out of Facebook before
                    // the listener gets the result.
                    if (status != Status.S_OK) {
                        facebookClient.logout();
                    }
                    listener.onFinish(ret, status);
                });
            }
        });
    }

    /**
     * Errors are printed and also recorded in Crashlytics, unlike the Google sign-out.
     */
    public void logoutFB() {
        try {
            facebookClient.logout();
        }
        catch( Exception e ) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Builds the client once, asking for an ID token for server_client_id plus email, profile and
     * id, and auto-manages it with the activity. Because the method is synchronized, concurrent
     * first calls cannot build two clients.
     */
    private synchronized GoogleApiClient getGoogleApiClient() {
        // Configure sign-in to request the user's basic profile like name and email
        if (mGoogleApiClient == null) {
            GoogleSignInOptions gso = new GoogleSignInOptions
                    .Builder(
                            GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(activity.getString(R.string.server_client_id))
                    .requestEmail()
                    .requestProfile()
                    .requestId()
                    .build();
            mGoogleApiClient = new GoogleApiClient.Builder(activity)
                    .enableAutoManage(activity, connectionResult -> {
                    } /* OnConnectionFailedListener */)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();
        }
        return mGoogleApiClient;
    }


    /**
     * Same launch as loginGoogle but with code 298, so the result can be told apart from a login.
     */
    public void connectGPlus(PageRequest from) {
        referal = from;
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(getGoogleApiClient());
        activity.startActivityForResult(signInIntent, GOOGLE_CONNECT_REQUEST_CODE);
        activity.progressShow(R.string.gplus_auth);
    }

    /**
     * Every path hides the progress before the listener is called. A missing token reports null
     * with S_ERROR; otherwise the attach call's ret and status pass through unchanged. Unlike
     * loginFB, no failure logs out of Facebook.
     */
    public void connectFB(final OnFinish listener) {
        activity.progressShow(R.string.fb_auth);
        facebookClient.login(
                activity,
                (token, email, cancelled) -> {
                    if( token != null ) {
                        JijiApp.app().getApi().profileAttachFacebook(
                                JSON.obj( "token", token ),
                                JijiApp.app().getDeviceIDProvider().getPushToken(),
                                (ret, status) -> {
                                    try {
                                        activity.progressHide();
                                    }
                                    catch( Exception e ) {
                                        e.printStackTrace();
                                    }
                                    listener.onFinish(ret, status);
                                }
                        );
                    }
                    else {
                        try {
                            activity.progressHide();
                        }
                        catch( Exception e ) {
                            e.printStackTrace();
                        }
                        listener.onFinish(null, Status.S_ERROR);
                    }
                }
        );
    }
}
