/*
 * Shows a single switch that turns receiving chat messages on or off and saves each change to the
 * user profile on the server. The switch starts from the cached profile's chat flag, and
 * isChatEnabled keeps the last value known to be saved. Each toggle updates the description text
 * at once and sends a profile edit. A success updates the cached profile and isChatEnabled, while
 * a failure flips the switch back to the saved value.
 */
package ng.jiji.app.pages.settings.chat_settings;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import java.util.Set;

import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.common.page.base.view.BasePage;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.utils.collections.Sets;
import ng.jiji.utils.texts.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSettingsChatPageV2 extends BasePage implements CompoundButton.OnCheckedChangeListener {

    private ProfileManager profileManager = ProfileManager.instance;

    View mLayout;
    private TextView tvChatsStatusDescription;
    private SwitchCompat switchChat;
    /**
     * Last chat setting loaded from the profile or confirmed by the server; the switch is reverted
     * to this value whenever a save fails.
     */
    private boolean isChatEnabled;

    public UserSettingsChatPageV2() {
        layout_2 = R.layout.fragment_user_settings_chat_v2;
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
        return getString(R.string.chat_settings);
    }

    @Override
    public void onViewCreated(View layout, Bundle savedInstanceState) {
        mLayout = layout;
        tvChatsStatusDescription = layout.findViewById(R.id.chats_status_description);
        switchChat = layout.findViewById(R.id.receive_messages);
        // Without a cached profile the switch starts in the off position.
        boolean isChecked = false;
        if (profileManager.getProfile() != null) {
            isChecked = profileManager.getProfile().isChatEnabled();
        }
        isChatEnabled = isChecked;
        switchChat.setChecked(isChatEnabled);
        setupDescription(isChatEnabled);
        // The listener is attached only after the initial setChecked, so loading the stored value
        // does not trigger a save.
        switchChat.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        try {
            if (compoundButton.getId() == R.id.receive_messages) {
                setupDescription(b);
                saveChatSettings(b);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupDescription(boolean isChecked) {
        tvChatsStatusDescription.setText(isChecked ? R.string.chats_enabled_description : R.string.chats_disabled_description);
    }

    private void saveChatSettings(boolean isChecked) {
        // Skips the request when the new value matches the saved one; this also turns the
        // programmatic revert after a failed save into a no-op instead of a second request.
        if (isChecked != isChatEnabled) {
            // The request body nests the flag as {"settings": {"chat_enabled": <value>}}.
            JSONObject profile = new JSONObject();
            JSONObject settings = new JSONObject();
            try {
                settings.put("chat_enabled", isChecked);
                profile.put("settings", settings);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callbacks.progressShow(R.string.saving_settings_dlg);
            JijiApp.app().getApi().profileEdit(profile, (data, status) -> {
                try {
                    callbacks.progressHide();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // When the base page handles the status as an error, the switch goes back to the
                // saved value and nothing else changes.
                if (handleError(status, data)) {
                    if (this.isChatEnabled != isChecked) switchChat.setChecked(this.isChatEnabled);
                    return;
                }

                try {
                    // A response whose status is "error" carries field errors under "result": the
                    // first field's first message is shown, prefixed with the capitalized field
                    // name. If that shape cannot be read, the generic save error is shown instead.
                    if (data.has("status") && data.getString("status").equalsIgnoreCase("error")) {
                        try {
                            JSONObject fields = data.getJSONObject("result");
                            String fieldName = fields.keys().next();
                            String error1 = fields.getJSONArray(fieldName).getString(0);
                            error1 = TextUtils.capitalizeString(fieldName) + ": " + error1;

                            showInstantMessage(1000, error1);
                        } catch (Exception e) {
                            showInstantMessage(1000, R.string.settings_save_error);
                        }
                    } else {
                        showInstantMessage(1000, R.string.settings_saved);
                        // The cached profile, its stored copy and isChatEnabled are updated only
                        // on success.
                        profileManager.getProfile().setChatEnabled(isChecked);
                        profileManager.saveProfile();
                        this.isChatEnabled = isChecked;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // After a server-reported error, isChatEnabled still differs from the requested
                // value, so the switch is flipped back; the listener then refreshes the
                // description and saveChatSettings skips the request.
                if (this.isChatEnabled != isChecked) switchChat.setChecked(this.isChatEnabled);
            });
        }
    }

    @Override
    public String getPageName() {
        return "ChatSettings";
    }

}
