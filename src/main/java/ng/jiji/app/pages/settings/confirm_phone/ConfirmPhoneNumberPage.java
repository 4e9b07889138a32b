/*
 * Drives the phone-number confirmation screen as the view for ConfirmPhonePresenter, which decides
 * the flow and calls back into the page. The presenter is created once in onCreate, whereas a
 * ConfirmPhoneViewBinder is built in each onViewCreated. Only after that does the presenter
 * receive the request and saved state and get asked to present. Each PhoneConfirmState is
 * translated into calls on the binder. On completion the page either reports success to its parent
 * fragment manager or opens the profile home.
 */
package ng.jiji.app.pages.settings.confirm_phone;

import android.os.Bundle;
import android.view.View;

import java.util.Set;

import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.common.page.base.view.BasePage;
import ng.jiji.app.fields.fields.InputStringField;
import ng.jiji.app.navigation.NavigationParams;
import ng.jiji.app.pages.profile.profile.dialogs.RequestManagersHelpDialog;
import ng.jiji.app.views.bars.BarAppearance;
import ng.jiji.utils.collections.Sets;

public class ConfirmPhoneNumberPage extends BasePage
    implements IConfirmPhoneView {

    /**
     * Fragment-result key and bundle key that leavePage uses to report a successful confirmation
     * back to the page that opened this one.
     */
    public static String CONFIRM_PHONE_FRAGMENT = "CONFIRM_PHONE_FRAGMENT";
    public static String RESULT_SUCCESS = "RESULT_SUCCESS";

    /**
     * Number stored by showPhone and inserted into the detail templates in showState; until
     * showPhone has run, those templates receive null.
     */
    private String phone;

    private ConfirmPhonePresenter presenter;
    private ConfirmPhoneViewBinder ui;

    public ConfirmPhoneNumberPage() {
        layout_2 = R.layout.fragment_confirm_phone;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate rather than onViewCreated, so one presenter serves this page even if
        // its view is rebuilt.
        presenter = new ConfirmPhonePresenter(this);
    }

    @Override
    public void onViewCreated(View layout, Bundle savedInstanceState) {
        ui = new ConfirmPhoneViewBinder(layout, this);
        callbacks.setupHideKeyboardOnTouchOutside(ui.getHeader());

        // The binder must exist before present(), since the presenter reports its state through
        // view methods that use ui.
        presenter.setInitialData(request, savedInstanceState);
        presenter.present();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onViewResumed();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        presenter.saveTempState(outState);
        super.onSaveInstanceState(outState);
    }

    /* common */

    @Override
    protected Set<Integer> getTopBarButtons() {
        // Only the title is placed in the top bar here, without the back button that the other
        // settings pages add.
        return Sets.newHashSet(R.id.title);
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.settings_confirm_phone);
    }

    /* presenter */

    @Override
    public void attachFields(InputStringField<?> code) {
        code.attachView(ui.getSmsCodeView());
    }

    @Override
    public void showPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public void showTimer(PhoneConfirmState state, String timeString) {
        // A null timeString means the countdown has ended, and a plain retry label is shown;
        // otherwise the time is formatted into retry_time_tmpl. Only CALLING uses the
        // call-specific label, and every other state uses the generic retry text.
        switch (state) {
            case CALLING:
                ui.showRetryTime(timeString == null
                    ? getString(R.string.failed_to_call_retry)
                    : getString(R.string.retry_time_tmpl, timeString)
                );
                break;
            case ENTER_SMS_CODE:
            default:
                ui.showRetryTime(timeString == null
                    ? getString(R.string.retry)
                    : getString(R.string.retry_time_tmpl, timeString)
                );
                break;
        }
    }

    @Override
    public void showState(PhoneConfirmState state) {
        // Every state change is bracketed by updateStart and updateFinish on the binder; a state
        // with no case below runs only those two calls.
        ui.updateStart();
        switch (state) {
            case CALLING:
                // The two-argument retry calls pass false along with the label, while the OR_RETRY
                // states below use the one-argument form.
                ui.retry(false, getString(R.string.failed_to_call_retry));
                ui.details(R.string.we_are_calling_you_tmpl, phone);
                break;
            case ENTER_SMS_CODE:
                ui.retry(false, getString(R.string.retry));
                ui.button(R.string.verify_code);
                ui.smsField();
                ui.details(R.string.sms_code_sent_tmpl, phone);
                break;
            case INVALID_SMS_CODE_AGAIN:
                ui.retry(false, getString(R.string.retry));
                ui.button(R.string.verify_code);
                ui.smsField();
                ui.smsCodeError(getString(R.string.sms_code_invalid));
                ui.details(R.string.sms_code_sent_tmpl, phone);
                break;
            // Same as CONFIRM_BY_SMS_START plus the ad-posted block.
            case CONFIRM_BY_SMS_AFTER_POST_AD:
                ui.adPostedBlock();
                ui.button(R.string.confirm_by_sms);
                ui.details(R.string.phone_not_confirmed_details_tmpl, phone);
                break;
            case CONFIRM_BY_SMS_START:
                ui.button(R.string.confirm_by_sms);
                ui.details(R.string.phone_not_confirmed_details_tmpl, phone);
                break;
            case CONFIRM_BY_CALL_START:
                ui.button(R.string.confirm_by_call);
                ui.details(R.string.phone_not_confirmed_details_tmpl, phone);
                break;
            case ENTER_SMS_CODE_OR_RETRY:
                ui.retry(R.string.retry);
                ui.button(R.string.verify_code);
                ui.smsField();
                ui.details(R.string.sms_code_sent_tmpl, phone);
                break;
            case INVALID_SMS_CODE_AGAIN_OR_RETRY:
                ui.retry(R.string.retry);
                ui.button(R.string.verify_code);
                ui.smsField();
                ui.smsCodeError(getString(R.string.sms_code_invalid));
                ui.details(R.string.sms_code_sent_tmpl, phone);
                break;
            case SMS_CONFIRMATION_FAILED_REQUEST_SMS:
                ui.button(R.string.action_continue);
                ui.details(R.string.sms_confirm_failed_try_sms_again);
                break;
            case SMS_CONFIRMATION_FAILED_REQUEST_CALL:
                ui.button(R.string.action_continue);
                ui.details(R.string.sms_code_failed_try_phone_call);
                break;
            case CALL_FAILED_RETRY:
                ui.retry(R.string.failed_to_call_retry);
                ui.details(R.string.phone_confirm_failed);
                break;
            // Reaching the call limit shows only the message: no button or retry label is set for
            // this state.
            case CALL_LIMIT_REACHED:
                ui.details(R.string.confirmation_calls_limit_reached);
                break;
            case CONFIRM_SUCCESS:
                ui.button(R.string.close);
                ui.details(R.string.confirmed_phone);
                break;
        }
        ui.updateFinish();
    }

    @Override
    public void showError(CharSequence error) {
        ui.showSmsCodeError(error);
    }

    @Override
    public void leavePage() {
        // Boolean.parseBoolean yields true only for the text "true" in any letter case, so a
        // missing argument takes the profile-home branch.
        boolean backToAdvert = Boolean.parseBoolean(request.getArgument("ARG_BACK_TO_ADVERT"));
        if (backToAdvert) {
            Bundle bundle = new Bundle();
            bundle.putBoolean(RESULT_SUCCESS, true);
            // The page listening on CONFIRM_PHONE_FRAGMENT receives RESULT_SUCCESS set to true
            // before this page is popped.
            getParentFragmentManager().setFragmentResult(CONFIRM_PHONE_FRAGMENT, bundle);
            back();
        } else {
            // Otherwise the profile home is opened with the navigation history cleared.
            getRouter().openWithAnim(RequestBuilder.makeProfileHome(), NavigationParams.CLEAR_HISTORY());
        }
    }

    @Override
    public void requestManagersHelp() {
        // The phone number entered in the dialog is handed to the presenter, which sends the
        // managers' help request.
        RequestManagersHelpDialog dlg = new RequestManagersHelpDialog(requireContext(), callbackPhone -> {
            presenter.sendManagersHelpRequest(callbackPhone);
        });
        dlg.show();
    }

    @Override
    public void showSuccessMessage(String text) {
        ui.details(text);
    }

    @Override
    public void setLoadingState(boolean show) {
        if (show) {
            // The loading state maps onto the shared progress indicator with the generic loading
            // text.
            callbacks.progressShow(R.string.loading);
        } else {
            callbacks.progressHide();
        }
    }

    /* ui events */

    @Override
    public void onClick(View v) {
        // Only the action and retry buttons go to the presenter; any other click falls through to
        // the base page.
        int id = v.getId();
        if (id == R.id.action_button) {
            presenter.actionButtonClicked();
        } else if (id == R.id.retry_button) {
            presenter.retryButtonClicked();
        } else {
            super.onClick(v);
        }
    }

    /* app ui */

    @Override
    protected BarAppearance getBottomBarAppearance() {
        return BarAppearance.HIDDEN;
    }

    @Override
    public String getPageName() {
        return "ConfirmPhone";
    }
}
