/*
 * Operations the presenter calls on its page: show the current state, countdown text and phone;
 * attach the code field; report errors and messages; toggle loading; and leave or request manager
 * help.
 */
package ng.jiji.app.pages.settings.confirm_phone;

import ng.jiji.app.common.page.base.view.IBasePageView;
import ng.jiji.app.fields.fields.InputStringField;

public interface IConfirmPhoneView extends IBasePageView {

	void setLoadingState(boolean value);

	void showState(PhoneConfirmState state);

	void showTimer(PhoneConfirmState state, String timeText);

	void attachFields(InputStringField<?> smsCode);

	void showPhone(String phone);

	void showError(CharSequence errorText);

	void leavePage();

	void showSuccessMessage(String message);

	void requestManagersHelp();
}
