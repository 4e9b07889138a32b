/*
 * Drives a sign-up screen: it builds a five-field registration form (email, password, first name,
 * last name, phone), binds it to the inflated input views and sends it to ProfileAuthGateway. On
 * view creation the views are bound, the form is built, values are restored, and only then are the
 * views attached to the form's fields. Form values are copied into the page request params on
 * pause and into the bundle on state save, so input survives both navigating away and recreation.
 * Registration validates locally first. It then either maps server-side field errors back onto the
 * form and scrolls to the first one, or syncs the profile and redirects.
 */
package ng.jiji.app.pages.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ng.jiji.app.R;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.fields.fields.BaseFormField;
import ng.jiji.app.fields.form.BaseForm;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.views.bars.BarAppearance;
import ng.jiji.app.views.fields.IFieldView;
import ng.jiji.app.views.fields.SafeView;
import ng.jiji.app.views.fields.inputs.EmailInputView;
import ng.jiji.app.views.fields.inputs.IInputFieldView;
import ng.jiji.app.views.fields.inputs.PasswordInputView;
import ng.jiji.app.views.fields.inputs.PhoneInputView;
import ng.jiji.utils.json.JSON;
import ng.jiji.utils.json.ValidationErrorParser;

import org.json.JSONObject;

public class ProfileSignUpPage extends BaseAuthPage {

    private ScrollView scrollView;
    private EmailInputView emailView;
    private PasswordInputView passwordView;
    private IInputFieldView firstNameView;
    private IInputFieldView lastNameView;
    private PhoneInputView phoneView;

    private BaseForm<ProfileFieldType> form;

    public ProfileSignUpPage() {
        layout_2 = R.layout.fragment_signup_new;
    }

    @Override
    public int getTopBarLayout() {
        return R.layout.menu_back_more;
    }

    @Override
    protected BarAppearance getBottomBarAppearance() {
        return BarAppearance.HIDDEN;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        bindSubviews(v);

        // The factory turns each ProfileFieldType into a field, and the form is keyed "register";
        // it must be built before setInitialData, which loads values into it.
        form = new BaseForm.Builder<ProfileFieldType>("register")
                .factory(new ProfileFieldsFactory(getApplicationContext()))
                .field(ProfileFieldType.EMAIL)
                .field(ProfileFieldType.PASSWORD)
                .field(ProfileFieldType.FIRST_NAME)
                .field(ProfileFieldType.LAST_NAME)
                .field(ProfileFieldType.PHONE)
                .build();
        setInitialData(request, savedInstanceState);

        callbacks.setupHideKeyboardOnTouchOutside(v);

        present();
    }

    private void present() {
        // Maps each field type to the view found in bindSubviews; a type not listed here gets no
        // view (null).
        form.attachFieldViews(type -> {
            switch (type) {
                case EMAIL: return emailView;
                case PASSWORD: return passwordView;
                case FIRST_NAME: return firstNameView;
                case LAST_NAME: return lastNameView;
                case PHONE: return phoneView;
                default: return null;
            }
        });
    }

    /**
     * Saved instance state wins over request params. For example, after a rotation the bundle
     * values are used even if the request also carries params; if both are absent, nothing is
     * loaded.
     */
    private void setInitialData(PageRequest request, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            form.loadValues(JSON.wrap(savedInstanceState));
        } else if (request.getParams() != null) {
            form.loadValues(JSON.wrap(request.getParams()));
        }
    }

    @Override
    public void onPause() {
        // Undoes the setDisabled(true) from onResume, so the keyboard helper is disabled only
        // while this page is resumed.
        callbacks.getKeyboardHelper().setDisabled(false);

        // Snapshotting values into the request params lets setInitialData restore them if this
        // page is shown again from the same request without a saved bundle.
        JSONObject vals = new JSONObject();
        form.saveValues(JSON.wrap(vals));
        request.setParams(vals);

        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        form.saveValues(JSON.wrap(outState));
        super.onSaveInstanceState(outState);
    }

    private void bindSubviews(View v) {
        scrollView = v.findViewById(R.id.scroll_view);
        v.findViewById(R.id.register).setOnClickListener(this);
        v.findViewById(R.id.privacy_policy).setOnClickListener(this);
        emailView = v.findViewById(R.id.email);
        passwordView = v.findViewById(R.id.password);
        firstNameView = v.findViewById(R.id.first_name);
        lastNameView = v.findViewById(R.id.last_name);
        phoneView = v.findViewById(R.id.phone);
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.sign_up);
    }

    @Override
    public void onClick(View view) {
        // Clicks that arrive while the page is finishing are dropped, so no navigation or request
        // starts from a closing page.
        if (isFinishing()) {
            return;
        }
        callbacks.hideSoftKeyboard();

        int id = view.getId();
        if (id == R.id.privacy_policy) {
            open(RequestBuilder.makePrivacyPolicy(getString(R.string.privacy_policy)));
        } else if (id == R.id.register) {
            register();
        } else {
            super.onClick(view);
        }
    }

    private void register() {
        // Any local validation failure stops here, before the progress dialog is shown or a
        // request is sent.
        if (!form.validate().isEmpty()) {
            return;
        }

        JSONObject params = new JSONObject();
        form.saveValues(JSON.wrap(params));

        callbacks.progressShow(R.string.registration_dlg);
        // The callback checks in order: page finishing (stop), error handled by callbacks (hide
        // progress, stop), a body whose "status" is "error" in any letter case (show field errors,
        // hide progress, stop); anything else counts as success.
        new ProfileAuthGateway().profileRegisterByEmailOrPhone(params, (response, status) -> {
            if (isFinishing()) return;
            if (callbacks.handleError(status, response)) {
                try { callbacks.progressHide(); } catch (Exception e) { e.printStackTrace(); }
                return;
            }
            try {
                if (response.has("status") && response.getString("status").equalsIgnoreCase("error")) {
                    JSONObject errors = null;
                    // If "result" is missing or is not an object, an empty object is used, so no
                    // field errors are shown but the progress dialog is still hidden.
                    try { errors = response.getJSONObject("result"); } catch (Exception e) { errors = new JSONObject(); }
                    if (errors != null) {
                        Map<String, String> validationErrors = new HashMap<>();
                        Iterator<String> keys = errors.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            // Each server value is reduced to one message string keyed by the
                            // server field name, which readRemoteValidationErrors then matches to
                            // form fields.
                            String error = ValidationErrorParser.parse(errors.get(key));
                            validationErrors.put(key, error);
                        }
                        showValidationErrors(validationErrors);
                    }
                    try { callbacks.progressHide(); } catch (Exception e) { e.printStackTrace(); }
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                try { callbacks.progressHide(); } catch (Exception ex) { ex.printStackTrace(); }
                return;
            }

            // Success path: the profile is synced, and the router's redirect callback built from
            // getRedirectRequest runs after that.
            ProfileManager.instance.syncProfile(
                    callbacks,
                    callbacks.getRouter().getPageRedirectApiCallback(getRedirectRequest())
            );
        });
    }

    private void showValidationErrors(Map<String, String> validationErrors) {
        // Only the first field that accepted a server error is scrolled to; if no server key
        // matched a field, nothing scrolls.
        List<? extends BaseFormField> errorFields = form.readRemoteValidationErrors(validationErrors);
        if (!errorFields.isEmpty()) {
            BaseFormField field = errorFields.get(0);
            field.withView((SafeView.IViewTask<IFieldView>) view -> {
                if (view instanceof View) {
                    scrollIntoView((View) view);
                }
            });
        }
    }

    private void scrollIntoView(View v) {
        try {
            // Target is the view's top minus a 20 px margin. When the view sits one level deeper
            // than a direct child of the scroll view's content, its parent's top is added; for
            // example, a view at top 300 inside a container at top 500 scrolls to 780. A missing
            // parent throws, and the exception is caught so no scroll happens.
            int height = v.getTop() - 20;
            if (v.getParent().getParent() != scrollView) {
                height += ((View)v.getParent()).getTop();
            }
            scrollView.smoothScrollTo(0, height);
        } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Disabled while this page is visible; onPause re-enables it.
        callbacks.getKeyboardHelper().setDisabled(true);
    }

    @Override
    public String getPageName() {
        return "Register";
    }

    @Override
    protected String getPreferredAuthType() {
        return "reg";
    }
}
