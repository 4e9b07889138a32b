/*
 * Drives the sign-in dialog: the view reports user actions through the delegate methods, and the
 * presenter answers by calling the auth gateway or the social login helpers. It then shows
 * progress or errors, routes to the OTP, registration, forgot-password or privacy pages, or
 * dismisses the dialog. The isUserRegistered flag starts from the stored "login_once" preference
 * and decides whether entering an email or phone shows login fields or opens registration. The
 * login form is built lazily by loginWithEmailOrPhone, so login() does nothing until that has run.
 * Async callbacks check isFinishing before touching the view, and onViewActivated syncs the
 * registered-state UI and loads the language choices.
 */
package ng.jiji.app.pages.auth_dialog;

import java.util.ArrayList;
import java.util.List;

import ng.jiji.analytics.events.Event;
import ng.jiji.app.JijiApp;
import ng.jiji.app.NavigateCallbacks;
import ng.jiji.app.R;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.api.model.response.LanguagesResponse;
import ng.jiji.app.config.AppPreferences;
import ng.jiji.app.fields.DefaultFieldsErrorTracker;
import ng.jiji.app.fields.form.BaseForm;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.pages.auth.ProfileAuthGateway;
import ng.jiji.app.pages.auth.ProfileFieldType;
import ng.jiji.app.pages.auth.ProfileFieldsFactory;
import ng.jiji.app.pages.auth.TruecallerLoginResponse;
import ng.jiji.networking.base.NetworkResponse;
import ng.jiji.utils.interfaces.Status;
import ng.jiji.utils.json.JSON;

import org.json.JSONObject;

public class SignInPresenter implements SignInDialog.IActionsDelegate {

    /**
     * Passed as the second tag of every analytics event logged here.
     */
    private final String action;
    private final NavigateCallbacks callbacks;
    private final PageRequest request;
    /**
     * Mutable: flipped by toggleUserRegistered and forced to true by the Truecaller
     * password-required path.
     */
    private boolean isUserRegistered;

    /**
     * Null until loginWithEmailOrPhone runs while isUserRegistered is true.
     */
    private BaseForm<ProfileFieldType> form = null;

    private final ISignInView view;
    private final ProfileAuthGateway profileAuthGateway;

    SignInPresenter(ISignInView view,
                    NavigateCallbacks callbacks,
                    PageRequest request,
                    String action) {
        this.action = action;
        this.view = view;
        this.callbacks = callbacks;
        this.request = request;

        // Defaults to false when the key is absent, so a user with no stored flag starts in
        // registration mode.
        isUserRegistered = AppPreferences.instance.restoreBoolean("login_once", false);

        profileAuthGateway = new ProfileAuthGateway();
    }

    //region --- login ----------------------------------------------------------------------------

    @Override
    public void loginFacebook() {
        // The dialog closes before the Facebook login starts; the redirect callback built for the
        // request carries navigation on once login finishes.
        view.tryDismiss();

        callbacks.getSocialNetworks().loginFB(
                callbacks.getRouter().getPageRedirectApiCallback(request), false);
    }

    @Override
    public void loginGoogle() {
        callbacks.getSocialNetworks().loginGoogle(request);
        view.tryDismiss();
    }

    @Override
    public void loginTruecaller(String payload, String signature, String algorithm) {

        // Every branch of the callback below hides this again. The session-check path does so
        // inside its own nested callback.
        callbacks.progressShow(R.string.auth_dlg);

        profileAuthGateway.profileLoginWithTruecaller(payload, signature, algorithm, (response) -> {
            if (isFinishing())
                return;
            // Re-enabled on every response that arrives while the screen is still active, whatever
            // the outcome.
            view.setTruecallerLoginEnabled(true);
            // handleError returns true when it has dealt with the failure, and processing stops
            // there.
            if (callbacks.handleError(response.getStatus(), response.getErrorBody())) {
                callbacks.progressHide();
                return;
            }
            if (response.getResult() == null) {
                callbacks.progressHide();
                return;
            }

            TruecallerLoginResponse resp = response.getResult();
            // Either signal counts, and a null Boolean is treated as false. For example,
            // otpRequired null with status "otp_required" still gives true.
            boolean isOtpRequired = (resp.getOtpRequired() != null && resp.getOtpRequired()) ||
                    "otp_required".equals(resp.getStatus());

            if (isOtpRequired) {
                callbacks.progressHide();

                view.tryDismiss();

                // The OTP page receives the original request, so it can continue to the same
                // destination.
                callbacks.getRouter().open(RequestBuilder.makeSignInOtp(request));
                return;
            }

            // A status other than "ok" or "error" only hides the progress dialog.
            switch (resp.getStatus() == null ? "" : resp.getStatus()) {
                case "ok":
                    // Here the account exists but needs a password. The phone is preferred as the
                    // prefill value and the email is the fallback when the phone is null.
                    boolean isPasswordRequired = resp.getPasswordRequired() != null && resp.getPasswordRequired();
                    if (isPasswordRequired) {
                        JijiApp.app().getEventsManager().log(new Event.SimpleTagEvent("login_dialog_success_truecaller_password_required", action, isUserRegistered ? "login" : "reg"));

                        String emailOrPhone = resp.getPhone();
                        if (emailOrPhone == null) {
                            emailOrPhone = resp.getEmail();
                        }

                        callbacks.progressHide();
                        // Set before loginWithEmailOrPhone so that call builds the form and shows
                        // login fields instead of opening registration.
                        this.isUserRegistered = true;
                        view.switchUserRegisteredUI(isUserRegistered);
                        loginWithEmailOrPhone(emailOrPhone);
                        // Runs after the fields are displayed, so the view adjusts the fields that
                        // now exist.
                        view.setupForTruecallerLogin();
                    } else {
                        JijiApp.app().getEventsManager().log(new Event.SimpleTagEvent("login_dialog_success_truecaller", action, isUserRegistered ? "login" : "reg"));

                        // The session is confirmed before redirecting. The dialog is dismissed
                        // only when the check returns S_OK.
                        ProfileManager.instance.checkSession(callbacks, (body, status) -> {
                            if (isFinishing())
                                return;
                            if (status == Status.S_OK && view != null) {
                                view.tryDismiss();
                            }
                            callbacks.progressHide();
                            if (callbacks.handleError(status, body))
                                return;

                            // Reports a successful finish to the redirect callback, which
                            // navigates on to the request's destination.
                            callbacks.getRouter().getPageRedirectApiCallback(request).onFinish(null, Status.S_OK);
                        });
                    }
                    break;
                case "error":
                    JijiApp.app().getEventsManager().log(new Event.SimpleTagEvent("login_dialog_failed_truecaller", action, isUserRegistered ? "login" : "reg"));

                    try {
                        // The stored profile is cleared before the server's result text is shown
                        // as the error.
                        ProfileManager.instance.clearProfile();
                        view.showError(-1, resp.getResult());
                        callbacks.progressHide();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                default:
                    callbacks.progressHide();
                    break;
            }
        });
    }

    @Override
    public void login() {

        if (form == null)
            return;

        // validation errors found
        if (!form.validate().isEmpty())
            return;

        final JSONObject params = new JSONObject();
        // Each form field writes its value into params, which becomes the request body.
        form.saveValues(JSON.wrap(params));

        callbacks.progressShow(R.string.auth_dlg);

        profileAuthGateway.profileLoginWithEmailOrPhone(params, (body, status) -> {
            if (isFinishing())
                return;
            if (callbacks.handleError(status, body)) {
                callbacks.progressHide();
                return;
            }
            if (body == null) {
                callbacks.progressHide();
                return;
            }

            // A missing "result" key yields "", which falls to the default branch and is treated
            // as success.
            String result = JSON.optString(body, "result", "");

            switch (result) {
                case "otp_request":
                    callbacks.progressHide();

                    view.tryDismiss();

                    callbacks.getRouter().open(RequestBuilder.makeSignInOtp(request));

                    return;
                case "error":
                    try {
                        ProfileManager.instance.clearProfile();
                        // The failure is shown under the login field rather than as a dialog-level
                        // error.
                        form.getField(ProfileFieldType.USER_LOGIN).showFieldError(callbacks.getApplicationContext().getString(R.string.login_failed));

                        callbacks.progressHide();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return;
                default:
                    break;
            }

            // Any result other than "otp_request" or "error" counts as success: the profile is
            // synced and then the user is redirected.
            ProfileManager.instance.syncProfile(callbacks, (body1, status1) -> {
                if (isFinishing())
                    return;
                if (status1 == Status.S_OK && view != null) {
                    view.tryDismiss();
                }
                callbacks.progressHide();
                if (callbacks.handleError(status1, body1))
                    return;

                callbacks.getRouter().getPageRedirectApiCallback(request).onFinish(null, Status.S_OK);
            });
        });
    }

    /**
     * Null callbacks are treated as finishing, so the async handlers never dereference them.
     */
    public boolean isFinishing () {
        return  callbacks == null || callbacks.isFinishing();
    }

    @Override
    public void loginWithEmailOrPhone(String emailOrPhone) {

        // Registered users get login fields inside the dialog. Everyone else is sent to the
        // registration page and the dialog closes.
        if (isUserRegistered) {

            // Built once and reused on later calls.
            if (form == null)
                form = new BaseForm.Builder<>("login")
                        .factory(new ProfileFieldsFactory(callbacks.getApplicationContext()))
                        .field(ProfileFieldType.USER_LOGIN)
                        .field(ProfileFieldType.PASSWORD)
                        .errorTracker(new DefaultFieldsErrorTracker())
                        .build();

            view.displaySignInFields(form.getField(ProfileFieldType.USER_LOGIN),
                    form.getField(ProfileFieldType.PASSWORD), emailOrPhone);

        } else {

            callbacks.getRouter().open(RequestBuilder.makeRegister(request));

            view.tryDismiss();

        }
    }

    @Override
    public void openPrivacyPolicy(String url) {
        callbacks.getRouter().open(RequestBuilder.makePrivacyPolicy(url));
        view.tryDismiss();
    }

    @Override
    public void toggleUserRegistered() {
        // Only the flag and the UI change; an already built form is kept.
        isUserRegistered = !isUserRegistered;
        view.switchUserRegisteredUI(isUserRegistered);
    }

    //endregion


    //region --- languages -----------------------------------------------------------------------

    @Override
    public void onViewActivated() {
        view.switchUserRegisteredUI(isUserRegistered);
        languages();
    }

    private void languages() {

        // Filled inside the async API callback when languages are supported, otherwise passed on
        // empty.
        ArrayList<String> langsAvailable = new ArrayList<>();

        if (ProfileManager.instance.isSupportLanguages()) {

            JijiApp.app().getApi().languages(response -> {

                // Only ids that the API returns and that ProfileManager supports are kept. A
                // failed response still shows languages, with an empty list.
                if (response.isSuccess()) {
                    List<LanguagesResponse.Language> langs = response.getResult().getLanguages();
                    for (LanguagesResponse.Language l : langs) {
                        if (ProfileManager.instance.isSupportLanguage(l.getId())) {
                            langsAvailable.add(l.getId());
                        }
                    }
                }

                showLanguages(langsAvailable);
            });

        } else {
            showLanguages(langsAvailable);
        }
    }

    private void showLanguages(ArrayList<String> langsAvailable) {

        String activeLang = ProfileManager.instance.getLanguage();

        // The selector appears only with more than one language. For example, ["en","sw"] gives
        // selector true, en true, sw true, and ha and fr false.
        final boolean languageSelector = langsAvailable.size() > 1;
        final boolean langEn = langsAvailable.contains("en");
        final boolean langSw = langsAvailable.contains("sw");
        final boolean langHa = langsAvailable.contains("ha");
        final boolean langFr = langsAvailable.contains("fr");

        // Checked here because this may run from the async languages callback after the screen has
        // closed.
        if (isFinishing())
            return;

        view.showLanguages(
                activeLang, languageSelector, langEn, langSw, langHa, langFr);
    }

    @Override
    public void onLanguageClick(String lang) {

        // Picking the current language, compared ignoring case, does nothing. Otherwise the choice
        // is logged and saved, and the activity is recreated so the UI reloads.
        if (!ProfileManager.instance.getLanguage().equalsIgnoreCase(lang)) {

            JijiApp.app().getEventsManager().log(new Event.SelectLanguage(lang));

            ProfileManager.instance.setLanguage(lang);
            ProfileManager.instance.saveProfile();

            callbacks.recreateActivity();
        }
    }

    //endregion

    //region  --- forgot password -----------------------------------------------------------------

    @Override
    public void openForgotPassword() {
        callbacks.getRouter().open(RequestBuilder.makeForgotPassword());

        view.tryDismiss();
    }


    //endregion

    @Override
    public void onError(int error) {
        // Same handling as a failed Truecaller response: the button is enabled again and the error
        // code is shown with -1 as the first argument.
        if (isFinishing())
            return;

        view.setTruecallerLoginEnabled(true);
        view.showError(-1, error);
    }
}
