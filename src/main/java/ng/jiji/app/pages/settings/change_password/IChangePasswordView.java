package ng.jiji.app.pages.settings.change_password;

import java.util.List;

import ng.jiji.app.common.page.base.view.IBasePageView;
import ng.jiji.app.fields.fields.InputStringField;

/**
 * The change-password page as its presenter drives it.
 */
public interface IChangePasswordView extends IBasePageView {

    /** The account has no password yet (social sign-in): only the new one is asked for. */
    void hideOldPassword();

    void showFields(InputStringField<?> oldPasswordField, InputStringField<?> newPasswordField, InputStringField<?> newPasswordRetypeField);

    void showPasswordChanged(CharSequence details);

    void showInvalidFields(List<InputStringField<?>> fields);

    void openForgotPassword();

    void showProgress(int textResId);

    void hideProgress();
}
