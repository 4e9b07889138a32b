/*
 * Lets a signed-in user change their password, with UserSettingsChangePasswordPresenter holding
 * the form logic and this page acting as its view. onViewCreated creates the presenter, hands it
 * the navigation request and saved state, binds the layout's views and then calls present(). The
 * presenter then pushes fields, invalid-field lists, progress and the final result back through
 * the IChangePasswordView methods. A click on the change button goes to the presenter, and the
 * forgot-password link opens its own page.
 */
package ng.jiji.app.pages.settings.change_password;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;
import java.util.Set;

import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.common.page.base.view.BasePage;
import ng.jiji.app.fields.fields.BaseFormField;
import ng.jiji.app.fields.fields.InputStringField;
import ng.jiji.app.views.bars.BarAppearance;
import ng.jiji.app.views.fields.inputs.TextInputView;
import ng.jiji.utils.collections.Sets;

public class UserSettingsChangePasswordPageV2 extends BasePage implements IChangePasswordView {

    private UserSettingsChangePasswordPresenter presenter;

    private View forgotPassword;

    private TextInputView oldPassword;
    private TextInputView newPassword;
    private TextInputView newPasswordRetype;

    private Button btnChange;

    private ScrollView scrollView;
    private TextView resultView;
    private ImageView passwordChangedImage;

    public UserSettingsChangePasswordPageV2() {
        layout_2 = R.layout.fragment_user_settings_change_pw_v2;
    }

    @Override
    protected Set<Integer> getTopBarButtons() {
        return Sets.newHashSet(R.id.title, R.id.back);
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.change_password);
    }

    @Override
    public void onViewCreated(View layout, Bundle savedInstanceState) {
        // The presenter must exist and hold its initial data before present(), and the views must
        // be bound before it too, because present() may call back into showFields or
        // hideOldPassword, which touch these views.
        presenter = new UserSettingsChangePasswordPresenter(this);
        presenter.setInitialData(request, savedInstanceState);
        initSubviews(layout);
        presenter.present();
    }

    private void initSubviews(View layout) {
        scrollView = layout.findViewById(R.id.scroll_view);
        resultView = layout.findViewById(R.id.details);
        forgotPassword = layout.findViewById(R.id.forgot_password);
        // The page itself is the click listener for both buttons; onClick tells them apart by view
        // id.
        forgotPassword.setOnClickListener(this);

        btnChange = layout.findViewById(R.id.change_password);
        btnChange.setOnClickListener(this);

        passwordChangedImage = layout.findViewById(R.id.ic_password_changed);

        oldPassword = layout.findViewById(R.id.current_password);
        newPassword = layout.findViewById(R.id.new_password);
        newPasswordRetype = layout.findViewById(R.id.new_password_retype);
    }

    @Override
    public void hideOldPassword() {
        // The forgot-password link is hidden together with the current-password input, so neither
        // remains on screen when no current password is asked for.
        oldPassword.setVisibility(View.GONE);
        forgotPassword.setVisibility(View.GONE);
    }

    @Override
    public void showFields(InputStringField<?> oldPasswordField, InputStringField<?> newPasswordField, InputStringField<?> newPasswordRetypeField) {
        // A null old-password field leaves the current-password input unbound, while the two
        // new-password fields are attached unconditionally and must not be null.
        if (oldPasswordField != null) {
            oldPasswordField.attachView(oldPassword);
        }
        newPasswordField.attachView(newPassword);
        newPasswordRetypeField.attachView(newPasswordRetype);
    }

    /* state */

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into the same bundle before the superclass adds its own
        // entries.
        presenter.saveToState(outState);
        super.onSaveInstanceState(outState);
    }

    /* actions */

    @Override
    protected BarAppearance getBottomBarAppearance() {
        return BarAppearance.HIDDEN;
    }

    @Override
    public int getTopBarLayout() {
        return R.layout.menu_def_back_v2;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden on every click, including clicks handled by the superclass such
        // as the back button.
        callbacks.hideSoftKeyboard();
        int id = v.getId();
        if (id == R.id.change_password) {
            presenter.changePassword();
        } else if (id == R.id.forgot_password) {
            openForgotPassword();
        } else {
            super.onClick(v);
        }
    }

    /* view methods */

    @Override
    public void showPasswordChanged(CharSequence details) {
        // Success replaces the form: the message and image appear, and every input, the link and
        // the change button are hidden, so the form cannot be submitted again from this screen.
        resultView.setText(details);
        resultView.setVisibility(View.VISIBLE);

        passwordChangedImage.setVisibility(View.VISIBLE);

        oldPassword.setVisibility(View.GONE);
        newPassword.setVisibility(View.GONE);
        newPasswordRetype.setVisibility(View.GONE);
        forgotPassword.setVisibility(View.GONE);

        btnChange.setVisibility(View.GONE);
    }

    @Override
    public void showInvalidFields(List<InputStringField<?>> fields) {
        // An empty list means nothing to scroll to; otherwise only the first invalid field is
        // scrolled into view.
        if (fields.isEmpty()) {
            return;
        }
        BaseFormField<?> field = fields.get(0);
        field.withView(view -> {
            // withView hands over whatever view the field is attached to, and only an Android View
            // can be scrolled to.
            if (view instanceof View) {
                scrollIntoView((View) view);
            }
        });
    }

    private void scrollIntoView(View view) {
        try {
            // Targets 20 pixels above the field so it is not flush with the top edge. When the
            // field's grandparent is not the scroll view, it sits one level deeper, so the
            // parent's top is added: a field at top 40 inside a container at top 300 scrolls to 40
            // - 20 + 300 = 320.
            int y = view.getTop() - 20;
            if (view.getParent().getParent() != scrollView) {
                y += ((View) view.getParent()).getTop();
            }
            scrollView.smoothScrollTo(0, y);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void openForgotPassword() {
        open(RequestBuilder.makeForgotPassword());
    }

    @Override
    public void showProgress(int textResId) {
        callbacks.progressShow(textResId);
    }

    @Override
    public void hideProgress() {
        callbacks.progressHide();
    }

    @Override
    public String getPageName() {
        return "PasswordSettings";
    }
}
