/*
 * The dialog's side of sign-in: dismissing, switching between registered and new-user layouts,
 * showing errors as text or resource, placing the sign-in fields, Truecaller controls and the
 * language choice.
 */
package ng.jiji.app.pages.auth_dialog;

import ng.jiji.app.fields.fields.BaseFormField;

/**
 * What SignInPresenter asks of the sign-in dialog.
 */
public interface ISignInView {

    void tryDismiss();

    void switchUserRegisteredUI(boolean isRegistered);

    void showError(int type, String message);

    void showError(int type, int messageId);

    void displaySignInFields(BaseFormField<?> emailField, BaseFormField<?> passField, String code);

    void setTruecallerLoginEnabled(boolean enabled);

    void setupForTruecallerLogin();

    void showLanguages(String selectedLanguage, boolean show, boolean en, boolean sw, boolean ha, boolean fr);
}
