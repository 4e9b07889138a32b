/*
 * Builds three input fields with validators and asks loadChangePasswordSettings whether the
 * account already has a password; the current-password field is shown only when it does. The
 * answer is kept in hasPassword and saved into the state bundle, so a restored page skips the
 * request. A null value means the answer is not yet known and is treated as having a password.
 * changePassword validates the fields locally, then sends the current password (when it is asked
 * for) and the new one. On failure it puts the server's messages on the matching fields or shows a
 * single message.
 */
package ng.jiji.app.pages.settings.change_password;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.fields.CustomAttributesProvider;
import ng.jiji.app.fields.fields.InputStringField;
import ng.jiji.app.mvp.presenter.BasePresenter;
import ng.jiji.utils.json.JSON;

/**
 * Changes the account password: the current one (when the account has one) and the new one typed
 * twice. The server's change-password settings tell whether the current password is asked for.
 */
public class UserSettingsChangePasswordPresenter extends BasePresenter<IChangePasswordView> {

    /**
     * This bundle key is written only once hasPassword is known.
     */
    private static final String STATE_HAS_PASSWORD = "has_password";
    /**
     * A five-character password such as "abc12" fails this validator.
     */
    private static final int MIN_PASSWORD_LENGTH = 6;

    private InputStringField<?> oldPassword;
    private InputStringField<?> newPassword;
    private InputStringField<?> newPasswordRetype;
    /** null until the settings are loaded. */
    private Boolean hasPassword;

    public UserSettingsChangePasswordPresenter(IChangePasswordView view) {
        super(view);
    }

    public void setInitialData(PageRequest request, Bundle savedState) {
        android.content.Context context = view.getApplicationContext();
        // The field names "current_password" and "password" are also the error keys that
        // changePassword looks up in the server's answer.
        oldPassword = new InputStringField<>(CustomAttributesProvider.strField(
                "current_password", context.getString(R.string.type_current_password),
                CustomAttributesProvider.createRequiredValidator()));
        newPassword = new InputStringField<>(CustomAttributesProvider.strField(
                "password", context.getString(R.string.new_password),
                CustomAttributesProvider.createRequiredValidator(),
                CustomAttributesProvider.createMinLengthValidator(MIN_PASSWORD_LENGTH)));
        newPasswordRetype = new InputStringField<>(CustomAttributesProvider.strField(
                "password_retype", context.getString(R.string.new_password_retype),
                CustomAttributesProvider.createRequiredValidator()));
        // Without the key the settings were never loaded, so hasPassword stays null and present()
        // loads them.
        if (savedState != null && savedState.containsKey(STATE_HAS_PASSWORD)) {
            hasPassword = savedState.getBoolean(STATE_HAS_PASSWORD);
        }
    }

    public void present() {
        if (hasPassword == null) {
            loadSettings();
        } else {
            showFields();
        }
    }

    private void showFields() {
        // Only an explicit FALSE hides the current-password field; null and true both show it.
        if (Boolean.FALSE.equals(hasPassword)) {
            view.hideOldPassword();
            view.showFields(null, newPassword, newPasswordRetype);
        } else {
            view.showFields(oldPassword, newPassword, newPasswordRetype);
        }
    }

    private void loadSettings() {
        view.showProgress(R.string.loading);
        JijiApp.app().getApi().loadChangePasswordSettings((body, headers) -> new JSONObject(body), response -> {
            // An answer that arrives while the page is finishing is dropped before the view is
            // touched.
            if (isFinishing()) return;
            view.hideProgress();
            JSONObject data = response.getResult();
            if (!response.isSuccess() || data == null) {
                // When handleError does not take the failure, hasPassword defaults to true, so the
                // current password is still asked for.
                if (handleError(response.getStatus(), response.getErrorBody())) return;
                hasPassword = true;
            } else {
                // A missing "has_password" key also defaults to true.
                hasPassword = data.optBoolean("has_password", true);
            }
            showFields();
        });
    }

    public void saveToState(Bundle outState) {
        if (hasPassword != null) {
            outState.putBoolean(STATE_HAS_PASSWORD, hasPassword);
        }
    }

    public void changePassword() {
        List<InputStringField<?>> invalid = new ArrayList<>();
        // askOld is true for both null and true, matching what showFields displayed.
        boolean askOld = !Boolean.FALSE.equals(hasPassword);
        if (askOld && !oldPassword.validateValue()) invalid.add(oldPassword);
        if (!newPassword.validateValue()) invalid.add(newPassword);
        // The match is checked only when the retyped value passes its own validator, so each field
        // gets one error at most. For example, "secret1" against "secret2" puts the mismatch error
        // on the retype field.
        if (!newPasswordRetype.validateValue()) {
            invalid.add(newPasswordRetype);
        } else if (!newPasswordRetype.getValue().equals(newPassword.getValue())) {
            newPasswordRetype.showFieldError(view.getApplicationContext().getString(R.string.passwords_do_not_match));
            invalid.add(newPasswordRetype);
        }
        // All invalid fields are reported together, and no request is sent.
        if (!invalid.isEmpty()) {
            view.showInvalidFields(invalid);
            return;
        }
        JSONObject params = new JSONObject();
        try {
            // Only current_password, when it is asked for, and password are sent; the retyped
            // value stays local.
            if (askOld) params.put("current_password", oldPassword.getValue());
            params.put("password", newPassword.getValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        view.showProgress(R.string.saving_settings_dlg);
        JijiApp.app().getApi().profileChangeCurrentPassword(params, (data, status) -> {
            if (isFinishing()) return;
            view.hideProgress();
            if (handleError(status, data)) return;
            // Success needs status "ok". hasPassword becomes true so that a second change on this
            // page asks for the current password.
            if (data != null && "ok".equalsIgnoreCase(data.optString("status"))) {
                hasPassword = true;
                String message = JSON.optString(data, "message", null);
                view.showPasswordChanged(message != null ? message
                        : view.getApplicationContext().getString(R.string.password_changed));
                return;
            }
            // {"status":"error","result":{field:[messages]}}: each message is shown at its field.
            JSONObject errors = data != null ? data.optJSONObject("result") : null;
            List<InputStringField<?>> fields = new ArrayList<>();
            // Only the current_password and password keys of the error result are mapped onto
            // fields.
            for (InputStringField<?> field : new InputStringField<?>[]{oldPassword, newPassword}) {
                if (errors != null && errors.has(field.getName())) {
                    org.json.JSONArray list = errors.optJSONArray(field.getName());
                    // For an array the first message is used; otherwise the value is read as a
                    // string. For example, {"current_password":["Wrong password"]} marks the first
                    // field.
                    field.showFieldError(list != null ? list.optString(0) : errors.optString(field.getName()));
                    fields.add(field);
                }
            }
            // When no key matched a field, the server's message is shown, or the generic save
            // error if there is none.
            if (fields.isEmpty()) {
                String message = data != null ? JSON.optString(data, "message", null) : null;
                if (message != null) {
                    view.showInstantMessage(1000, message);
                } else {
                    view.showInstantMessage(1000, R.string.settings_save_error);
                }
            } else {
                view.showInvalidFields(fields);
            }
        });
    }
}
