/*
 * Runs the account deletion flow on one page by switching which widgets are shown according to a
 * view state, rather than using separate screens. After the view is created, the page reads the
 * current profile, binds its widgets and asks the presenter to present. From then on the presenter
 * drives the page through showState, showReasons, showPasswordField, showDetailFieldForReason and
 * the loading and button calls. Clicks on the main button, the reason picker and the two confirm
 * buttons go back to the presenter, which is created lazily and shared by all of them. When the
 * state is DIRECT_DELETE, the page also intercepts attempts to leave.
 */
package ng.jiji.app.pages.settings.delete_user;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import ng.jiji.app.R;
import ng.jiji.app.common.page.base.view.BasePage;
import ng.jiji.app.fields.fields.InputStringField;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.model.Profile;
import ng.jiji.app.pages.ILeavePageHandler;
import ng.jiji.app.views.bars.BarAppearance;
import ng.jiji.app.views.dialogs.singleselect.SingleSelectDialog;
import ng.jiji.app.views.fields.OnValueChangedListener;
import ng.jiji.app.views.fields.checkablelist.factory.LightListItemViewFactory;
import ng.jiji.app.views.fields.inputs.IInputFieldView;
import ng.jiji.app.views.fields.inputs.PasswordInputView;
import ng.jiji.app.views.fields.inputs.TextAreaInputView;

public class UserDeleteAccountPageV2 extends BasePage
        implements IDeleteAccountView, ILeavePageHandler {
    /**
     * Created on the first call to presenter(). onClick and requestLeavePage also read this field
     * directly, so they rely on onCreate having already called presenter().
     */
    private UserDeleteAccountPresenter presenter;

    private TextView info;
    private TextView description;
    private TextView additional_information;

    private TextView actionButton;
    private ProgressBar loading;

    private TextView delete_reason;
    private TextAreaInputView reason_details;
    private PasswordInputView password;
    /**
     * Receives the reason picked in the reasons dialog. It is built in bindSubviews, after
     * delete_reason has been looked up.
     */
    private OnValueChangedListener<AccountDeleteReason> listener;

    private Button confirmPhone;
    private Button confirmEmail;
    private ImageView deletedImage;

    /**
     * Taken once in onViewCreated. The confirm states read its phone and email to label the
     * buttons and fill the sent-link message.
     */
    private Profile profile;

    public UserDeleteAccountPageV2() {
        // Points the inherited layout_2 at the deletion layout, and bindSubviews expects each id
        // it looks up to be found in the page's view.
        layout_2 = R.layout.fragment_delete_account_v2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Building the presenter before any view exists means the field is already set when clicks
        // and leave requests use it without a null check.
        presenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The profile is read and the widgets are bound before present(), so any view callback
        // made from it finds the fields set.
        profile = ProfileManager.instance.getProfile();
        bindSubviews(view);
        presenter().present();
    }

    private void bindSubviews(View view) {
        actionButton = view.findViewById(R.id.next_step);
        // The page itself is the click listener for these widgets, and onClick tells them apart by
        // id.
        actionButton.setOnClickListener(this);
        loading = view.findViewById(R.id.loading);

        delete_reason = view.findViewById(R.id.delete_reason);
        delete_reason.setOnClickListener(this);

        // Picking a reason hides any detail field left from the previous reason, shows the chosen
        // text on the picker and hands the reason to the presenter. In this page only
        // showDetailFieldForReason makes the detail field visible again.
        listener = value -> {
            reason_details.setVisibility(View.GONE);
            delete_reason.setText(value.getText());
            presenter.setCurrentReason(value);
        };

        reason_details = view.findViewById(R.id.reason_details);

        info = view.findViewById(R.id.info);
        description = view.findViewById(R.id.description);
        additional_information = view.findViewById(R.id.additional_information);

        password = view.findViewById(R.id.password);

        confirmPhone = view.findViewById(R.id.confirm_phone_btn);
        confirmPhone.setOnClickListener(this);
        confirmEmail = view.findViewById(R.id.confirm_email_btn);
        confirmEmail.setOnClickListener(this);
        deletedImage = view.findViewById(R.id.deleted_img);
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.delete_account);
    }


    @Override
    public int getTopBarLayout() {
        return R.layout.menu_def_back_v2;
    }

    @Override
    protected UserDeleteAccountPresenter presenter() {
        if (presenter == null) {
            presenter = new UserDeleteAccountPresenter(this);
        }

        return presenter;
    }

    @Override
    public void onClick(View v) {
        // The main button goes through presenter() while the other branches use the field, and
        // both reach the same instance once onCreate has run. Any other id falls back to the base
        // page's click handling.
        if (v.getId() == R.id.next_step) {
            presenter().doNext();
        } else if (v.getId() == R.id.delete_reason) {
            presenter.loadReasons();
        } else if (v.getId() == R.id.confirm_phone_btn) {
            presenter.deleteAccount(ConfirmTypeChannel.SMS);
        } else if (v.getId() == R.id.confirm_email_btn) {
            presenter.deleteAccount(ConfirmTypeChannel.EMAIL);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void showReasons(List<AccountDeleteReason> reasons, AccountDeleteReason current) {
        // A new dialog is built on each call with current preselected. The chosen value arrives
        // through listener, not as a return from this method.
        new SingleSelectDialog<AccountDeleteReason>(getContext())
                .withListener(listener)
                .withItemViewFactory(new LightListItemViewFactory<AccountDeleteReason>(getContext()) {
                    @Override
                    public CharSequence getTitle(AccountDeleteReason value) {
                        return value.getText();
                    }

                    @Override
                    public boolean displayCounts() {
                        return false;
                    }

                    @Override
                    public CharSequence getCountText(AccountDeleteReason value) {
                        return "";
                    }
                })
                .withTitle(getString(R.string.why_you_leave))
                .withValues(reasons, current)
                .show();
    }

    @Override
    protected BarAppearance getBottomBarAppearance() {
        return BarAppearance.HIDDEN;
    }

    @Override
    public void showDetailFieldForReason(InputStringField<IInputFieldView> detailField) {
        // The page only supplies the view here. Reading what is typed is left to the field the
        // presenter passed in.
        this.reason_details.setVisibility(View.VISIBLE);
        detailField.attachView(reason_details);
    }

    @Override
    public void showState(ViewState state) {
        // Most cases explicitly hide every optional widget they don't use, so widgets shown by the
        // previous state do not stay on screen.
        switch (state) {
            case INITIAL:
                this.info.setText(R.string.delete_account_details_v2);
                // Passing the current typeface keeps the font family and resets only the style,
                // undoing the bold that the later states apply.
                this.info.setTypeface(this.info.getTypeface(), Typeface.NORMAL);
                this.info.setGravity(Gravity.LEFT);
                delete_reason.setVisibility(View.VISIBLE);
                description.setVisibility(View.GONE);
                additional_information.setVisibility(View.GONE);
                reason_details.setVisibility(View.GONE);
                password.setVisibility(View.GONE);
                confirmPhone.setVisibility(View.GONE);
                confirmEmail.setVisibility(View.GONE);
                deletedImage.setVisibility(View.GONE);

                // A filled red button marks the steps before the deletion is confirmed.
                actionButton.setText(R.string.delete_account);
                actionButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ripple_red_r3_ddred));
                actionButton.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                break;
            case ENTER_PASSWORD:
                this.info.setText(R.string.type_current_password);
                this.info.setTypeface(this.info.getTypeface(), Typeface.NORMAL);
                this.info.setGravity(Gravity.LEFT);
                password.setVisibility(View.VISIBLE);
                description.setVisibility(View.GONE);
                additional_information.setVisibility(View.GONE);
                delete_reason.setVisibility(View.GONE);
                reason_details.setVisibility(View.GONE);
                confirmPhone.setVisibility(View.GONE);
                confirmEmail.setVisibility(View.GONE);
                deletedImage.setVisibility(View.GONE);

                actionButton.setText(R.string.delete_account);
                actionButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ripple_red_r3_ddred));
                actionButton.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                break;
            case CHOOSE_CONFIRM_TYPE:
                this.info.setText(R.string.delete_account_choose_confirm_type);
                this.info.setTypeface(this.info.getTypeface(), Typeface.NORMAL);
                this.info.setGravity(Gravity.LEFT);
                // Both labels come from the profile read in onViewCreated. The main button is
                // hidden because the channel is chosen through these two buttons, which call
                // deleteAccount with SMS or EMAIL.
                confirmPhone.setText(profile.getPhone());
                confirmEmail.setText(profile.getEmail());
                confirmPhone.setVisibility(View.VISIBLE);
                confirmEmail.setVisibility(View.VISIBLE);
                description.setVisibility(View.GONE);
                additional_information.setVisibility(View.GONE);
                actionButton.setVisibility(View.GONE);
                delete_reason.setVisibility(View.GONE);
                reason_details.setVisibility(View.GONE);
                password.setVisibility(View.GONE);
                deletedImage.setVisibility(View.GONE);
                break;
            case CONFIRM_BY_EMAIL:
                // The info line turns bold and centred, and the main button becomes an outlined
                // green resend button. Its click still goes to presenter.doNext, the same call as
                // in the earlier states.
                this.info.setText(getString(R.string.confirmation_link_sent, profile.getEmail()));
                this.info.setTypeface(this.info.getTypeface(), Typeface.BOLD);
                this.info.setGravity(Gravity.CENTER_HORIZONTAL);
                description.setText(getString(R.string.delete_account_check_email));
                additional_information.setText(R.string.delete_account_once_you_click);
                deletedImage.setVisibility(View.VISIBLE);
                description.setVisibility(View.VISIBLE);
                actionButton.setVisibility(View.VISIBLE);
                additional_information.setVisibility(View.VISIBLE);
                delete_reason.setVisibility(View.GONE);
                reason_details.setVisibility(View.GONE);
                confirmPhone.setVisibility(View.GONE);
                confirmEmail.setVisibility(View.GONE);
                password.setVisibility(View.GONE);

                actionButton.setText(R.string.resend_email_v2);
                actionButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ripple_transparent_r3_stroke1_green));
                actionButton.setTextColor(ContextCompat.getColor(getContext(), R.color.green50));
                break;
            case CONFIRM_BY_SMS:
                // Same layout as the email case, but the message is filled with the profile's
                // phone and the button offers to resend the SMS.
                this.info.setText(getString(R.string.confirmation_link_sent, profile.getPhone()));
                this.info.setTypeface(this.info.getTypeface(), Typeface.BOLD);
                this.info.setGravity(Gravity.CENTER_HORIZONTAL);
                description.setText(getString(R.string.delete_account_check_sms));
                additional_information.setText(R.string.delete_account_once_you_click);
                deletedImage.setVisibility(View.VISIBLE);
                description.setVisibility(View.VISIBLE);
                actionButton.setVisibility(View.VISIBLE);
                additional_information.setVisibility(View.VISIBLE);
                delete_reason.setVisibility(View.GONE);
                reason_details.setVisibility(View.GONE);
                confirmPhone.setVisibility(View.GONE);
                confirmEmail.setVisibility(View.GONE);
                password.setVisibility(View.GONE);

                actionButton.setText(R.string.resend_sms);
                actionButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ripple_transparent_r3_stroke1_green));
                actionButton.setTextColor(ContextCompat.getColor(getContext(), R.color.green50));
                break;
            case DIRECT_DELETE:
                // In this final state the main button offers going home, and requestLeavePage also
                // redirects home while this state is active.
                this.info.setText(getString(R.string.delete_account_deleted));
                this.info.setTypeface(this.info.getTypeface(), Typeface.BOLD);
                this.info.setGravity(Gravity.CENTER_HORIZONTAL);
                description.setText(getString(R.string.delete_account_come_back));
                description.setVisibility(View.VISIBLE);
                deletedImage.setVisibility(View.VISIBLE);
                actionButton.setVisibility(View.VISIBLE);
                delete_reason.setVisibility(View.GONE);
                additional_information.setVisibility(View.GONE);
                password.setVisibility(View.GONE);
                reason_details.setVisibility(View.GONE);
                confirmPhone.setVisibility(View.GONE);
                confirmEmail.setVisibility(View.GONE);

                actionButton.setText(R.string.go_to_home_page);
                actionButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ripple_transparent_r3_stroke1_green));
                actionButton.setTextColor(ContextCompat.getColor(getContext(), R.color.green50));
                break;
        }
    }

    @Override
    public void showPasswordField(InputStringField<IInputFieldView> passwordField) {
        // Unlike the detail field, the password view is not made visible here. Its visibility is
        // set only by showState.
        passwordField.attachView(password);
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        this.actionButton.setEnabled(enabled);
    }

    @Override
    public void showLoadingState(boolean isLoading) {
        // Disabling the main button while loading blocks repeated taps on it. The two confirm
        // buttons are not disabled by this call.
        this.actionButton.setEnabled(!isLoading);
        this.loading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoadingError() {
        // The button text is replaced with retry and re-enabled so that another tap runs doNext
        // again. The state's own label returns only when showState runs again.
        showInstantMessage(1000, R.string.no_connection_short);
        actionButton.setText(R.string.retry);
        actionButton.setEnabled(true);
    }

    @Override
    public boolean requestLeavePage() {
        // once the account is deleted, leaving the page goes to the home page instead
        if (presenter.getViewState() == ViewState.DIRECT_DELETE) {
            presenter.backToHome();
            // Returning false stops the normal leave, because backToHome has already taken over
            // navigation.
            return false;
        }

        return true;
    }

    @Override
    public String getPageName() {
        // A fixed page name that does not depend on the localized title.
        return "DeleteAccount";
    }
}
