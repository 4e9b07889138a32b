/*
 * What UserDeleteAccountPresenter needs from the delete-account page beyond IBasePageView. The
 * presenter owns the reason choice, the input fields and the current step, and hands each to the
 * page to display. It also sends loading feedback and whether the main button may be pressed.
 */
package ng.jiji.app.pages.settings.delete_user;

import java.util.List;

import ng.jiji.app.common.page.base.view.IBasePageView;
import ng.jiji.app.fields.fields.InputStringField;
import ng.jiji.app.views.fields.inputs.IInputFieldView;

/**
 * The delete-account page as its presenter drives it.
 */
public interface IDeleteAccountView extends IBasePageView {

    /**
     * current is null while no reason has been chosen.
     */
    void showReasons(List<AccountDeleteReason> reasons, AccountDeleteReason current);

    void showDetailFieldForReason(InputStringField<IInputFieldView> detailField);

    void showState(ViewState state);

    void showPasswordField(InputStringField<IInputFieldView> passwordField);

    void setButtonEnabled(boolean enabled);

    void showLoadingState(boolean isLoading);

    void showLoadingError();
}
