/*
 * Sign-in page with a login field and a password field. onViewCreated binds the views, builds a
 * form of the two field types, restores its values from saved state or from the request params,
 * and attaches the views. signIn validates the form, posts its values through ProfileAuthGateway
 * and handles the "error" and "otp_request" results; any other result leads to a session check and
 * then to the redirect request. Form values go back into the request on pause and into the bundle
 * on save, so typed input is restored when the page returns.
 */
package ng.jiji.app.pages.auth;

import android.os.Bundle;
import android.view.View;

import ng.jiji.app.R;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.fields.DefaultFieldsErrorTracker;
import ng.jiji.app.fields.form.BaseForm;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.views.bars.BarAppearance;
import ng.jiji.app.views.fields.IFieldView;
import ng.jiji.app.views.fields.inputs.EmailInputView;
import ng.jiji.app.windows.SmallDialogs;
import ng.jiji.utils.interfaces.Status;
import ng.jiji.utils.json.JSON;

import org.json.JSONObject;

public class ProfileSignInPage extends BaseAuthPage {

    private BaseForm<ProfileFieldType> form;
    private EmailInputView emailView;
    private IFieldView passwordView;

    @Override
    protected BarAppearance getBottomBarAppearance() {
        return BarAppearance.HIDDEN;
    }

    public ProfileSignInPage() {
        this.layout = R.layout.fragment_signin_new;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are bound before present runs, so emailView and passwordView are set when the form
        // attaches them.
        bindSubviews(view);

        // The form has to exist before setInitialData and present, because both of them use it.
        this.form = new BaseForm.Builder<ProfileFieldType>("login")
            .factory(new ProfileFieldsFactory(getApplicationContext()))
            .field(ProfileFieldType.USER_LOGIN)
            .field(ProfileFieldType.PASSWORD)
            .errorTracker(new DefaultFieldsErrorTracker())
            .build();

        setInitialData(request, savedInstanceState);

        callbacks.setupHideKeyboardOnTouchOutside(view);

        present();
    }

    private void present() {
        form.attachFieldViews(fieldType -> {
            // The form holds only these two field types; any other type maps to null.
            switch (fieldType) {
                case USER_LOGIN:
                    return emailView;

                case PASSWORD:
                    return passwordView;

                default:
                    return null;
            }
        });
    }

    private void bindSubviews(View view) {
        view.findViewById(R.id.sign_in).setOnClickListener(this);
        view.findViewById(R.id.sign_up).setOnClickListener(this);
        view.findViewById(R.id.forgotBut).setOnClickListener(this);

        emailView = view.findViewById(R.id.email);
        passwordView = view.findViewById(R.id.password);
    }

    private void setInitialData(PageRequest request, Bundle savedInstanceState) {
        // Saved instance state takes priority over request params; with neither, the fields start
        // empty.
        if (savedInstanceState != null) {
            form.loadValues(JSON.wrap(savedInstanceState));
        }
        else if (request.getParams() != null) {
            form.loadValues(JSON.wrap(request.getParams()));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        form.saveValues(JSON.wrap(outState));
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        // Re-enables the keyboard helper that onResume disabled.
        callbacks.getKeyboardHelper().setDisabled(false);

        JSONObject data = new JSONObject();
        form.saveValues(JSON.wrap(data));

        // Writing the current input into the request params lets setInitialData restore it when
        // the page is shown again from the same request.
        request.setParams(data);

        super.onPause();
    }

    @Override
    public int getTopBarLayout() {
        return R.layout.menu_back_more;
    }

    @Override
    protected String getPreferredAuthType() {
        return "login";
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.sign_in);
    }

    /**
     * The values typed so far become the params of the forgot-password request.
     */
    private void forgotPassword() {
        JSONObject params = new JSONObject();
        form.saveValues(JSON.wrap(params));

        PageRequest request = RequestBuilder.makeForgotPassword();
        request.setParams(params);

        open(request);
    }

    private void signIn() {
        // A non-empty result from validate means at least one field failed, and the method returns
        // before any progress is shown or any request is sent.
        if (!form.validate().isEmpty()) {
            return;
        }

        JSONObject params = new JSONObject();
        form.saveValues(JSON.wrap(params));

        callbacks.progressShow(R.string.auth_dlg);

        ProfileAuthGateway authGateway = new ProfileAuthGateway();

        authGateway.profileLoginWithEmailOrPhone(params, (response, status) -> {
            // When the response arrives after the page is finishing, nothing is done, and that
            // includes hiding the progress.
            if (isFinishing()) {
                return;
            }

            if (callbacks.handleError(status, response)) {
                callbacks.progressHide();
                return;
            }

            try {
                // A missing "result" reads as an empty string and falls through to the session
                // check; an exception is printed and also falls through.
                switch (JSON.optString(response, "result", "")) {
                    case "error":
                        // An "error" result clears the stored profile and shows the
                        // wrong-credentials alert.
                        ProfileManager.instance.clearProfile();
                        SmallDialogs.alert(getContext(), "Authorization", getString(R.string.wrong_email_pw), R.drawable.ic_logo);
                        callbacks.progressHide();
                        return;

                    case "otp_request":
                        callbacks.progressHide();
                        // An "otp_request" result opens the OTP sign-in page and carries along the
                        // same redirect request.
                        callbacks.getRouter().open(RequestBuilder.makeSignInOtp(getRedirectRequest()));
                        return;
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }

            // Every other result counts as success. Example: "ok" triggers checkSession, and if
            // that reports no error, the router's redirect callback is called with a null response
            // and S_OK.
            ProfileManager.instance.checkSession(callbacks, (profileResponse, profileStatus) -> {
                if (isFinishing()) {
                    return;
                }

                callbacks.progressHide();

                if (callbacks.handleError(profileStatus, profileResponse)) {
                    return;
                }

                callbacks.getRouter().getPageRedirectApiCallback(getRedirectRequest()).onFinish(null, Status.S_OK);
            });

        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sign_in:
                signIn();
                break;

            case R.id.sign_up:
                // The register page receives the redirect request only when the extra data is a
                // PageRequest, and null otherwise.
                PageRequest request = null;

                if (this.request.getExtraData() instanceof PageRequest) {
                    request = (PageRequest) this.request.getExtraData();
                }

                open(RequestBuilder.makeRegister(request));
                break;

            case R.id.forgotBut:
                forgotPassword();
                break;

            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Disables the keyboard helper while the page is visible; onPause turns it back on.
        callbacks.getKeyboardHelper().setDisabled(true);
    }

    @Override
    public String getPageName() {
        return "Login";
    }
}
