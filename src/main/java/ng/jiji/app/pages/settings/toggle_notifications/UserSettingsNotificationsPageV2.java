/*
 * Shows the user's push, email and SMS notification settings as rows of switches and hands each
 * toggle to a presenter, which drives the page through its IView callbacks. On view creation the
 * page builds the presenter, passes it the page request, binds the three section containers and
 * then asks it to present. Each rendered switch is recorded in a map keyed by its view model, so
 * later updates can find the switch to change. Every pause tells the presenter to prepare to
 * finish.
 */
package ng.jiji.app.pages.settings.toggle_notifications;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ng.jiji.app.R;
import ng.jiji.app.common.page.base.view.BasePage;
import ng.jiji.utils.collections.Sets;

public class UserSettingsNotificationsPageV2 extends BasePage
        implements CompoundButton.OnCheckedChangeListener, UserNotificationSettingsPresenter.IView {

    private UserNotificationSettingsPresenter presenter;

    private ViewGroup pushNotificationSettingsLayout;
    private ViewGroup emailNotificationSettingsLayout;
    private ViewGroup smsNotificationSettingsLayout;
    /**
     * Keys are the view models, so lookups rely on their equals and hashCode; re-rendering a
     * section overwrites the entries for equal models.
     */
    private final Map<NotificationSettingViewModel, SwitchCompat> viewMap = new HashMap<>();

    public UserSettingsNotificationsPageV2() {
        layout_2 = R.layout.fragment_manage_notifications_v2;
    }

    @Override
    protected Set<Integer> getTopBarButtons() {
        return Sets.newHashSet(R.id.title, R.id.back);
    }

    @Override
    public int getTopBarLayout() {
        return R.layout.menu_def_back_v2;
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.notification_settings);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The containers must be bound before present(), because the show callbacks call
        // removeAllViews on them and would fail on null fields.
        presenter = new UserNotificationSettingsPresenter(this);
        presenter.setInitialData(request);

        bindSubviews(view);

        presenter.present();
    }

    private void bindSubviews(View view) {
        pushNotificationSettingsLayout = view.findViewById(R.id.push_notification_settings_layout);
        emailNotificationSettingsLayout = view.findViewById(R.id.email_notification_settings_layout);
        smsNotificationSettingsLayout = view.findViewById(R.id.sms_notification_settings_layout);
    }

    @Override
    public void showPushNotificationSettings(List<NotificationSettingViewModel> pushNotificationSettings) {
        showNotificationsInLayout(pushNotificationSettings, pushNotificationSettingsLayout);
    }

    @Override
    public void showEmailNotificationSettings(List<NotificationSettingViewModel> emailNotificationSettings) {
        showNotificationsInLayout(emailNotificationSettings, emailNotificationSettingsLayout);
    }

    @Override
    public void showSmsNotificationSettings(List<NotificationSettingViewModel> smsNotificationSettings) {
        showNotificationsInLayout(smsNotificationSettings, smsNotificationSettingsLayout);
    }

    @Override
    public void updateNotificationSetting(NotificationSettingViewModel setting) {
        SwitchCompat switchCompat = viewMap.get(setting);
        if (switchCompat != null) {
            // CompoundButton calls its listener only when the state actually changes, so an update
            // that moves the switch also reaches setNotificationEnabled through onCheckedChanged.
            switchCompat.setChecked(setting.enabled);
        }
    }

    private void showNotificationsInLayout(List<NotificationSettingViewModel> notifications, ViewGroup container) {
        // Clearing first keeps repeated calls for a section from stacking duplicate rows.
        container.removeAllViews();
        LayoutInflater layoutInflater = getLayoutInflater();
        for (NotificationSettingViewModel notificationSettingViewModel : notifications) {
            // Inflating with attachToRoot false takes the container's layout params without adding
            // the row; it is added below.
            View settingView = layoutInflater.inflate(R.layout.item_notification_settings_v2, container, false);
            SwitchCompat switchCompat = settingView.findViewById(R.id.notifications_switch);
            // The initial state is set before the listener is attached, so drawing a row does not
            // report a change to the presenter.
            switchCompat.setChecked(notificationSettingViewModel.enabled);
            // The tag carries the model back to onCheckedChanged.
            switchCompat.setTag(notificationSettingViewModel);
            switchCompat.setOnCheckedChangeListener(this);
            switchCompat.setText(notificationSettingViewModel.title);

            // SMS rows use bold text and hide their divider.
            if (notificationSettingViewModel.type == NotificationType.SMS) {
                switchCompat.setTypeface(switchCompat.getTypeface(), Typeface.BOLD);
                settingView.findViewById(R.id.divider).setVisibility(View.GONE);
            }

            container.addView(settingView);

            viewMap.put(notificationSettingViewModel, switchCompat);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.prepareToFinish();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The cast relies on every switch with this listener having been tagged in
        // showNotificationsInLayout.
        NotificationSettingViewModel settingViewModel = (NotificationSettingViewModel) buttonView.getTag();
        presenter.setNotificationEnabled(settingViewModel, isChecked);
    }

    @Override
    public String getPageName() {
        return "NotificationSettings";
    }
}
