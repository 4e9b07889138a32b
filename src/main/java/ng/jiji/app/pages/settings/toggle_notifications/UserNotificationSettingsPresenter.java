/*
 * Loads the user's notification switches once per page request and keeps them in three lists, one
 * per channel. The changed switches are sent in one request when the page is left. present either
 * redraws the cached lists or fetches them, fills each channel with parse and marks the data as
 * loaded. setNotificationEnabled records each flip in changed; prepareToFinish turns changed into
 * the nested request and, if the server refuses, flips the sent switches back on the view.
 * setInitialData resets the cache and the pending changes, so it is called before present.
 */
package ng.jiji.app.pages.settings.toggle_notifications;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.common.page.base.view.IBasePageView;
import ng.jiji.app.mvp.presenter.BasePresenter;

/**
 * Push, e-mail and SMS notification switches. The settings come from the server as
 * {"push":[{"id","title","enabled"}],"email":[...],"sms":[...]}; the switches changed on the page
 * are sent together when the page is left, as {"push":{id:enabled},...}.
 */
public class UserNotificationSettingsPresenter extends BasePresenter<UserNotificationSettingsPresenter.IView> {

    public interface IView extends IBasePageView {
        void showPushNotificationSettings(List<NotificationSettingViewModel> pushNotificationSettings);

        void showEmailNotificationSettings(List<NotificationSettingViewModel> emailNotificationSettings);

        void showSmsNotificationSettings(List<NotificationSettingViewModel> smsNotificationSettings);

        void updateNotificationSetting(NotificationSettingViewModel setting);
    }

    /**
     * parse clears and refills these lists in place, so every showSettings call passes the same
     * list objects.
     */
    private final List<NotificationSettingViewModel> push = new ArrayList<>();
    private final List<NotificationSettingViewModel> email = new ArrayList<>();
    private final List<NotificationSettingViewModel> sms = new ArrayList<>();
    /** Switched since the last save. */
    private final Set<NotificationSettingViewModel> changed = new LinkedHashSet<>();
    /**
     * Set after a successful fetch; after that, present only redraws and sends no new request.
     */
    private boolean loaded;

    public UserNotificationSettingsPresenter(IView view) {
        super(view);
    }

    public void setInitialData(PageRequest request) {
        loaded = false;
        changed.clear();
    }

    public void present() {
        if (loaded) {
            showSettings();
            return;
        }
        view.callbacks().progressShow(R.string.loading);
        // The body is parsed into a JSONObject. A failed fetch leaves loaded false, so the next
        // present tries again; connection_error is shown only when handleError does not take the
        // error.
        JijiApp.app().getApi().getRemoteNotificationsSettings((body, headers) -> new JSONObject(body), response -> {
            // If the page has closed, the reply touches nothing, including the progress.
            if (isFinishing()) return;
            view.callbacks().progressHide();
            JSONObject data = response.getResult();
            if (!response.isSuccess() || data == null) {
                if (!handleError(response.getStatus(), response.getErrorBody())) {
                    view.showInstantMessage(1000, R.string.connection_error);
                }
                return;
            }
            parse(data.optJSONArray(NotificationType.PUSH.key()), NotificationType.PUSH, push);
            parse(data.optJSONArray(NotificationType.EMAIL.key()), NotificationType.EMAIL, email);
            parse(data.optJSONArray(NotificationType.SMS.key()), NotificationType.SMS, sms);
            loaded = true;
            showSettings();
        });
    }

    /**
     * A missing channel array gives an empty list, and items that are not objects are skipped.
     * Missing fields become "" or false. For example, [{"id":"a","title":"Chats","enabled":true},
     * 5] gives one switch.
     */
    private static void parse(JSONArray items, NotificationType type, List<NotificationSettingViewModel> into) {
        into.clear();
        if (items == null) return;
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item != null) {
                into.add(new NotificationSettingViewModel(item.optString("id"), type,
                        item.optString("title"), item.optBoolean("enabled")));
            }
        }
    }

    private void showSettings() {
        view.showPushNotificationSettings(push);
        view.showEmailNotificationSettings(email);
        view.showSmsNotificationSettings(sms);
    }

    /**
     * Null and unchanged values are ignored, so repeating the current value does not mark the
     * switch as changed.
     */
    public void setNotificationEnabled(NotificationSettingViewModel setting, boolean enabled) {
        if (setting == null || setting.enabled == enabled) return;
        setting.enabled = enabled;
        // Switching back and forth before leaving sends nothing for it.
        if (!changed.remove(setting)) {
            changed.add(setting);
        }
    }

    /**
     * Sends the switches changed on the page; a refused save switches them back.
     */
    public void prepareToFinish() {
        if (changed.isEmpty()) return;
        // The pending set is copied and cleared before sending, so flips made after this point are
        // collected apart from this request.
        final List<NotificationSettingViewModel> sent = new ArrayList<>(changed);
        changed.clear();
        JSONObject params = new JSONObject();
        try {
            for (NotificationSettingViewModel setting : sent) {
                // Switches are grouped by channel key; for example, two push flips and one sms
                // flip give {"push":{"a":true,"b":false},"sms":{"c":true}}.
                JSONObject channel = params.optJSONObject(setting.type.key());
                if (channel == null) {
                    channel = new JSONObject();
                    params.put(setting.type.key(), channel);
                }
                channel.put(setting.id, setting.enabled);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JijiApp.app().getApi().postRemoteNotificationsSettings(params, (body, headers) -> new JSONObject(body), response -> {
            JSONObject data = response.getResult();
            // Only a success reply with status "ok" keeps the new values.
            if (response.isSuccess() && data != null && "ok".equalsIgnoreCase(data.optString("status"))) return;
            for (NotificationSettingViewModel setting : sent) {
                // Each sent switch is flipped back locally even if the page has gone, but the view
                // is told only while it is alive.
                setting.enabled = !setting.enabled;
                if (!isFinishing()) view.updateNotificationSetting(setting);
            }
            if (!isFinishing()) view.showInstantMessage(1000, R.string.settings_save_error);
        });
    }
}
