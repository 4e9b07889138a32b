/*
 * Runs the user settings page. present() shows the cached profile and starts a session refresh
 * whose callback redraws the fields. saveProfile() reads and checks the fields from the view, adds
 * the chosen region and sends them. The attach and detach methods link or unlink social accounts
 * and copy a successful answer into the cached profile and the view. regionId is shared by all of
 * these: it starts from the profile and is replaced by updateRegion, and once a region is picked,
 * later profile refreshes no longer overwrite it.
 */
package ng.jiji.app.pages.settings.user_settings;

import android.os.AsyncTask;

import com.annimon.stream.Stream;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import ng.jiji.analytics.events.Event;
import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.common.page.base.view.IBasePageView;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.model.Profile;
import ng.jiji.app.mvp.presenter.BasePresenter;
import ng.jiji.bl_entities.response.ApiStatusResponse;
import ng.jiji.networking.tasks.BaseNetworkRequestTask;
import ng.jiji.regions.entities.Region;
import ng.jiji.utils.interfaces.Status;
import ng.jiji.utils.json.JSON;
import ng.jiji.utils.texts.TextUtils;

import org.json.JSONObject;

class UserSettingsPresenter extends BasePresenter<UserSettingsPresenter.IView> {

    private PageRequest request;
    /**
     * Fixed pattern with Locale.US, so a date such as 1990-05-17 is written and parsed the same
     * way whatever the device locale.
     */
    final DateFormat birthdayDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Set before the session check starts and cleared first thing in its callback, so loadProfile
     * cannot start a second check while one is pending.
     */
    private boolean isLoadingProfile = false;

    private final ProfileManager profileManager = ProfileManager.instance;

    private Integer regionId;

    /**
     * Set by updateRegion. Once true, profile refreshes leave regionId alone, so a region picked
     * before a slow refresh returns is not replaced by the server value.
     */
    private boolean isRegionPicked = false;

    UserSettingsPresenter(IView v) {
        super(v);
    }

    /**
     * The refresh is started first, but the cached profile is shown right away. When the callback
     * arrives, it overwrites the fields again, and regionId unless the user has picked a region.
     */
    void present() {
        loadProfile();

        final Profile profile = profileManager.getProfile();
        if (profile != null) {
            regionId = profile.getRegionId();
            if (view() != null) view().showProfileFields(profile);
        }
        showRegion();
    }

    /**
     * Looks up the region for regionId. The view gets null both when no region is set and when the
     * lookup throws, since the exception is only printed, so showRegion on the view must accept
     * null.
     */
    void showRegion() {
        Region reg = null;
        try {
            if (regionId != null)
                reg = JijiApp.app().getRegionsProvider()
                        .getRegion(regionId);
        }
        catch (Exception ignored) { ignored.printStackTrace(); }
        view.showRegion(reg);
    }

    /**
     * A null request is ignored and any earlier request is kept. The stored request is only used
     * by attachGPlus.
     */
    void setInitialData(PageRequest request) {
        if (request == null)
            return;
        this.request = request;
    }

    private void loadProfile() {
        if (isLoadingProfile)
            return;
        isLoadingProfile = true;

        profileManager.checkSession(view.callbacks(), (result, status) -> {
            isLoadingProfile = false;
            // The flag is cleared before this check, so a later loadProfile can run even if this
            // callback returned early because the page was closing.
            if (isFinishing())
                return;

            ((IView) view).showLoadingState(false);
            // When handleError reports the error as handled, the fields and region are not
            // redrawn.
            if (((IView) view).handleError(status, result))
                return;

            final Profile profile = profileManager.getProfile();
            if (profile != null) {
                if (!isRegionPicked)
                    regionId = profile.getRegionId();
                if (view() != null) {
                    ((IView) view()).showProfileFields(profile);
                    showRegion();
                }
            }
        });
    }

    void reloadProfile() {
        if (!isLoadingProfile)
            loadProfile();
    }

    void saveAll() {
        saveProfile();
    }

    /**
     * readProfileFields fills data with field values and adds the names of failing fields to
     * invalidFields. If any field fails, a validation event is logged and the method returns
     * without a request or a progress dialog.
     */
    void saveProfile() {
        final JSONObject data = new JSONObject();

        final Set<String> invalidFields = new HashSet<>();
        ((IView) view).readProfileFields(data, invalidFields);

        if (!invalidFields.isEmpty()) {
            JijiApp.app().getEventsManager().log(
                            new Event.ValidationFieldsError("user_settings", true, invalidFields));
            return;
        }

        final JSONObject request = new JSONObject();
        try {
            // A null or non-positive regionId leaves region_id out. The body sent has the form
            // {"settings": {...fields, "region_id": 12}}.
            if (regionId != null && regionId > 0) data.put("region_id", regionId);

            request.put("settings", data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        view.callbacks().progressShow(R.string.saving_settings_dlg);
        JijiApp.app().getApi().profileEdit(
                request,
                (result, status) -> {
                    // Returning here skips progressHide, so the dialog shown before the call is
                    // only closed for a page that is still open.
                    if (isFinishing()) return;
                    try {
                        ((IView) view).callbacks().progressHide();
                    } catch (Exception ignored) { ignored.printStackTrace(); }
                    if (((IView) view).handleError(status, result))
                        return;

                    try
                    {
                        // An error reply is read as result mapping field names to message arrays.
                        // For example {"status":"error","result":{"email":["is taken"]}} logs
                        // ["email"] and shows the capitalized key, then "is taken". On success,
                        // the session check with an empty callback refreshes the cached profile
                        // without touching isLoadingProfile.
                        if (result.has("status") && result.getString("status").equalsIgnoreCase("error")) {
                            // Any parsing failure falls back to the generic settings_save_error
                            // message: result missing or not an object, no keys, or a first key
                            // whose value is not an array.
                            try {
                                JSONObject error =
                                        result.getJSONObject("result");
                                final List<String> invalid = Stream.of(error.keys()).toList();
                                JijiApp.app().getEventsManager().log(
                                        new Event.ValidationFieldsError("user_settings",
                                                false, invalid));

                                // only the first reported field error is shown
                                final String firstKey = error.keys().next();
                                ((IView) view).showInstantMessage(
                                        1000,
                                        String.format("%s: %s",
                                                TextUtils.capitalizeString(firstKey),
                                                error.getJSONArray(firstKey).getString(0)));
                            } catch (Exception e) {
                                ((IView) view).showInstantMessage(
                                        1000, R.string.settings_save_error);
                            }
                        } else {
                            ((IView) view).showInstantMessage(
                                    1000, R.string.settings_saved);

                            // refresh profile data in memory
                            profileManager.checkSession(((IView) view).callbacks(), (result1, status1) -> { });
                        }
                    }
                    catch (Exception e) { e.printStackTrace(); }
                });
    }

    /**
     * Shows the saving dialog here. Progress, success and retry reporting are left to
     * UploadAvatarProgressHandler, which gets the view and the file path.
     */
    void uploadNewAvatarFromFile(String filepath) {
        view.callbacks().progressShow(R.string.saving_settings_dlg);
        BaseNetworkRequestTask task = JijiApp.app().getApi().uploadAvatar(filepath,
                new UploadAvatarProgressHandler(filepath, view));
        // SERIAL_EXECUTOR runs its tasks one at a time, so this upload waits behind any other task
        // queued on it in the process.
        AsyncTask.SERIAL_EXECUTOR.execute(task);
    }

    /**
     * On S_OK with status "ok" (a missing status counts as "error"), the profile is marked as
     * Facebook-linked and saved, and the social rows are redrawn with animation. Any other status
     * with a non-null result shows that text as a message.
     */
    public void attachFacebook() {
        view.callbacks().getSocialNetworks().connectFB((result, status) -> {
            if (handleError(status, result))
                return;

            if (status == Status.S_OK) {
                if (JSON.optString(result, "status", "error").equals("ok")) {
                    try {
                        // If the profile update or save throws, the exception is only printed and
                        // the view is still redrawn from whatever getProfile returns.
                        profileManager.getProfile().setHasFacebookAuth(true);
                        profileManager.saveProfile();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    ((IView) view).updateSocialNetworks(profileManager.getProfile(), true);
                }
                else if (!result.isNull("result"))
                    ((IView) view).showInstantMessage(
                            1000, result.optString("result"));
            }
        });
    }

    /**
     * Works like attachFacebook. On success it also logs out of Facebook through the social
     * networks helper before the profile flag is cleared.
     */
    public void detachFacebook() {
        JijiApp.app().getApi().profileDetachFacebook((result, status) -> {
            if (handleError(status, result))
                return;

            if (status == Status.S_OK) {
                if (JSON.optString(result, "status", "error").equals("ok")) {
                    ((IView) view).callbacks().getSocialNetworks().logoutFB();
                    try {
                        profileManager.getProfile().setHasFacebookAuth(false);
                        profileManager.saveProfile();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    ((IView) view).updateSocialNetworks(profileManager.getProfile(), true);
                }
                else if (!result.isNull("result"))
                    ((IView) view).showInstantMessage(
                            1000, result.optString("result"));
            }
        });
    }

    /**
     * Passes the stored page request, which stays null unless setInitialData got a non-null one.
     */
    public void attachGPlus() {
        view.callbacks().getSocialNetworks().connectGPlus(request);
    }

    public void detachGPlus() {
        view.callbacks().progressShow(R.string.loading);
        JijiApp.app().getApi().profileDetachGPlus((result, status) -> {

            // The dialog is hidden before the error check, so it closes on every outcome,
            // including an error.
            try {
                ((IView) view).callbacks().progressHide();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (handleError(status, result))
                return;

            if (status == Status.S_OK) {
                if (JSON.optString(result, "status", "error").equals("ok")) {
                    try {
                        profileManager.getProfile().setHasGoogleAuth(false);
                        profileManager.saveProfile();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    ((IView) view).updateSocialNetworks(profileManager.getProfile(), true);
                }
                else if (!result.isNull("result"))
                    ((IView) view).showInstantMessage(
                            1000, result.optString("result"));
            }
        });
    }

    /**
     * The Truecaller flag changes only in the in-memory profile; saveProfile is not called here.
     * The view is updated separately: the success state when the result status is "ok", otherwise
     * the server's message if there is one.
     */
    public void attachTruecaller(String payload, String signature, String signatureAlgorithm) {
        JijiApp.app().getApi().profileAttachTruecaller(payload, signature, signatureAlgorithm,
                ApiStatusResponse.class, (response -> {
            if (response.isSuccess() &&
                    "ok".equals(response.getResult().getStatus())) {
                profileManager.getProfile().setHasTruecallerAuth(true);
            }
            // handleError gets the transport status and the error body. The profile flag above is
            // set whatever it returns.
            if (!handleError(response.getStatus(), response.getErrorBody())) {
                if ("ok".equals(response.getResult().getStatus())) {
                    view.showTruecallerState(true);
                } else if (response.getResult().getResult() != null) {
                    view.showInstantMessage(1000,
                            response.getResult().getResult());
                }
            }
        }));
    }

    /**
     * Mirrors attachTruecaller with the flag cleared and showTruecallerState(false).
     */
    public void detachTruecaller() {
        JijiApp.app().getApi().profileDetachTruecaller(ApiStatusResponse.class, (response -> {
            if (response.isSuccess() &&
                    "ok".equals(response.getResult().getStatus())) {
                profileManager.getProfile().setHasTruecallerAuth(false);
            }
            if (!handleError(response.getStatus(), response.getErrorBody())) {
                if ("ok".equals(response.getResult().getStatus())) {
                    view.showTruecallerState(false);
                } else if (response.getResult().getResult() != null) {
                    view.showInstantMessage(1000,
                            response.getResult().getResult());
                }
            }
        }));
    }

    /**
     * A null region clears regionId, and the pick is still recorded. A cleared choice therefore
     * also outlives refreshes, and saveProfile then leaves region_id out.
     */
    public void updateRegion(Region region) {
        regionId = region == null? null : Integer.valueOf(region.id);
        isRegionPicked = true;
    }

    /**
     * Returns 0 when no region is set.
     */
    public int getRegionId() {
        return regionId == null ? 0 : regionId;
    }

    /**
     * readProfileFields must write valid values into data and add the names of invalid fields to
     * invalids. saveProfile treats a non-empty set as a failed check.
     */
    interface IView extends IBasePageView {
        void readProfileFields(JSONObject data, Set<String> invalids);
        void showUploadProgress(int progress, int total);
        void showLoadingState(boolean isLoading);
        void showAvatarUploaded(String url);
        void showAvatarUploadErrorRetry(String url, String errorMessage);

        void showProfileFields(Profile profile);
        void updateSocialNetworks(Profile profile, Boolean animated);
        void showRegion(Region region);
        void showTruecallerState(boolean attached);
    }
}
