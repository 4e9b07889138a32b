/*
 * Drives the app's main container screen: picks the page shown on a fresh or restored launch,
 * turns deep links, intents and bottom-tab taps into router navigation, and maps HTTP error
 * statuses to messages, sign-in prompts or blocked-account pages. Launch work comes in two calls:
 * presentInitialState opens the start page and logs one-time events, while handleAppStarted
 * migrates old preferences and sends install-referrer parameters. Work that runs once hangs on
 * boolean flags in AppPreferences, chiefly retrieved_install_params and sent_install_params. These
 * stay false after a failed attempt, so a later start retries. Navigation goes through the
 * injected router, UI calls through the injected view.
 */
package ng.jiji.app.windows.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.preference.PreferenceManager;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import ng.jiji.analytics.events.Event;
import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.UserAction;
import ng.jiji.app.api.DeepLinkSource;
import ng.jiji.app.api.DeeplinkTaskRequest;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.config.AppPreferences;
import ng.jiji.app.config.Flags;
import ng.jiji.app.config.identity.DeviceInfoPrefs;
import ng.jiji.app.deeplinks.DeepLink;
import ng.jiji.app.fcm.UtilGCM;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.navigation.IRouter;
import ng.jiji.app.navigation.NavigationParams;
import ng.jiji.app.storage.managers.IDBUpdateManager;
import ng.jiji.app.ui.post_ad.PostAdFragment;
import ng.jiji.app.ui.saved.SavedFragment;
import ng.jiji.app.ui.util.UtilKt;
import ng.jiji.bl_entities.profile.BlockedInfo;
import ng.jiji.bl_entities.response.BaseActionApiResponse;
import ng.jiji.networking.base.NetworkResponse;
import ng.jiji.utils.collections.Sets;
import ng.jiji.utils.interfaces.Status;
import ng.jiji.utils.texts.Strings;

import org.json.JSONObject;

public class MainContainerPresenter implements IMainContainerPresenter {

    /**
     * Taken from the ProfileManager singleton, not injected. Its hasProfile and isAgent results
     * pick the guest, user or agent branch in the methods below.
     */
    private ProfileManager profileManager = ProfileManager.instance;

    /**
     * Used only to reach the default SharedPreferences during the one-time migration in
     * handleAppStarted.
     */
    @Inject
    Context appContext;
    /**
     * Receives every UI call and also supplies the application context that the install referrer
     * client is built with.
     */
    @Inject
    IMainContainerView view;
    @Inject
    IRouter router;

    @Inject
    MainContainerPresenter(){}

    /**
     * With a saved start request, the router stack is patched rather than navigated, and the page
     * bars are restored by hand. Without one, the router's start page is opened, replacing the
     * current one. In both cases the UI is then set up for the current profile, which may be null,
     * as handleTabClick's null check shows.
     */
    @Override
    public void presentRestoredState(Bundle savedInstanceState, PageRequest startRequest) {

        if(startRequest != null) {
            PageRequest backRequest = router.backRequest();
            // Prevents a duplicate stack entry. If the back request already has the same layout_2
            // as the start request, nothing is pushed. A null back request always leads to a push.
            if(backRequest == null || backRequest.layout_2 != startRequest.layout_2) {
                router.addToStack(startRequest);
            }
            // To restore PageBars (currentPage not set when activity is killed in restoreInstanceState)
            // WARNING not very elegant hack
            view.restorePageBars();

        } else {
            getRouter().openWithAnim(router.startRequest(), NavigationParams.REPLACE());
        }
        view.setupAppUIForProfile(ProfileManager.instance.getProfile());
    }

    /**
     * Order matters. Expired local stores are refreshed and one-time events are logged first. Then
     * the start page is opened with REPLACE, and only after that is the launch intent handled, so
     * its deep link request is opened on top of the start page.
     */
    @Override
    public void presentInitialState(Intent intent) {

        // If there is updatable db, do it
        for(IDBUpdateManager updatable : JijiApp.app().getDBUpdateManagers()) {
            // Only managers that report expired data are asked to update.
            if(updatable.isDataExpired()) updatable.updateData();
        }

        AppPreferences appPreferences = JijiApp.app().getAppPreferences();
        // Logged at most once per install. A positive emulator rating while tracked_rating is
        // false logs the rating with the device's build fields joined by ';', then sets the flag.
        // A rating of 0 or below never logs.
        if(DeviceInfoPrefs.emulatorRating() > 0 && !appPreferences.restoreBoolean("tracked_rating", false)) {
            JijiApp.app().getEventsManager().log(new Event.DeviceRating(DeviceInfoPrefs.emulatorRating(), Strings.join(";",
                    new String[]{Build.PRODUCT, Build.MANUFACTURER, Build.BRAND, Build.DEVICE, Build.MODEL, Build.HARDWARE, Build.FINGERPRINT})));
            appPreferences.storeBoolean("tracked_rating", true);
        }
        // user_tracked_install guards the first-launch event, so it is logged once and later
        // launches skip it.
        if(!appPreferences.restoreBoolean("user_tracked_install", false)) {
            JijiApp.app().getEventsManager().log(Event.FirstLaunch.INSTANCE);
            appPreferences.storeBoolean("user_tracked_install", true);
        }

        getRouter().openWithAnim(router.startRequest(), NavigationParams.REPLACE());
        // A null intent only skips deep link handling; the start page is already open.
        if (intent != null) handleIntent(intent);
        
        view.setupAppUIForProfile(profileManager.getProfile());
    }

    /**
     * Runs three steps in order: a one-time copy of old default SharedPreferences values into
     * AppPreferences, install-parameter tracking, then the FCM registration helper.
     */
    @Override
    public void handleAppStarted() {
        
        // Backward compatibility
        // Move data from AppManagers preferences to storages appPreferences 
        AppPreferences appPreferences = AppPreferences.instance;
        boolean migratedToAppPreferences = appPreferences.restoreBoolean("migrated_to_app_preferences", false);
        if (!migratedToAppPreferences) {
            // The flag is stored before copying. If reading the old preferences throws, the
            // exception is only printed and the copy is never attempted again.
            appPreferences.storeBoolean("migrated_to_app_preferences", true);
            try {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
                long last_presented_demo_time = preferences.getLong("last_presented_demo_time", 0);
                boolean sent_install_params = preferences.getBoolean("sent_install_params", false);
                boolean got_install_params = preferences.getBoolean("got_install_params", false);
                boolean user_made_region_choose =  preferences.getBoolean("user_made_region_choose", false);

                // Keys are renamed while copying: last_presented_demo_time becomes last_demo_time,
                // got_install_params becomes retrieved_install_params, and user_made_region_choose
                // becomes check_deeplink. Missing old values are copied as 0 or false.
                appPreferences.storeLong("last_demo_time", last_presented_demo_time);
                appPreferences.storeBoolean("sent_install_params", sent_install_params);
                appPreferences.storeBoolean("retrieved_install_params", got_install_params);
                appPreferences.storeBoolean("check_deeplink", user_made_region_choose);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Runs after the migration, so the copied retrieved_install_params and sent_install_params
        // values are already in AppPreferences when it reads them.
        trackInstallParamsOnce();

        // Make sure device Fcm token is sent to the server
        UtilGCM.ensureFCMRegisteredAndSentToBackend();
    }

    // Reads the install referrer (or the cached install source) and sends it to the backend until it has been sent once
    private void trackInstallParamsOnce() {
        // Nothing is tracked unless this feature flag is active.
        boolean trackInstallParamsFlagExists = Flags.isActive("app_10960");
        if (!trackInstallParamsFlagExists) return;

        boolean trackInstallParamsActiveFlag = Flags.isActive("app_10960");
        boolean hasSentTrackInstallParamsRequest = AppPreferences.instance.restoreBoolean("sent_install_params", false);
        // Once sent_install_params is true, this method does nothing.
        if (trackInstallParamsActiveFlag && !hasSentTrackInstallParamsRequest) {
            boolean hasRetrievedInstallParamsLastTime = AppPreferences.instance.restoreBoolean("retrieved_install_params", false);
            // Cached branch: the referrer was read on an earlier run, so the stored install_source
            // is reused instead of querying the referrer service again. An empty cached source
            // means there is nothing to send, so both flags are set and tracking stops.
            if (hasRetrievedInstallParamsLastTime) {
                String install_source = AppPreferences.instance.restoreString("install_source", "");
                if (install_source.isEmpty()) {
                    AppPreferences.instance.storeBoolean("retrieved_install_params", true);
                    AppPreferences.instance.storeBoolean("sent_install_params", true);
                } else {
                    Map<String, String> params = UtilKt.referrerToParams(install_source);
                    sendInstallParams(params);
                }
            } else {
                // Fresh branch: the client is kept in a field so the anonymous listener can reach
                // it. The library reports the connection result later, through
                // onInstallReferrerSetupFinished.
                installReferrerClient = InstallReferrerClient.newBuilder(view.getApplicationContext()).build();
                installReferrerClient.startConnection(new InstallReferrerStateListener() {
                    @Override
                    public void onInstallReferrerSetupFinished(int responseCode) {
                        switch (responseCode) {
                            case InstallReferrerClient.InstallReferrerResponse.OK:
                                // Connection established
                                try {
                                    // A connection that reports OK but is not ready is closed
                                    // without setting any flag, so the next start tries again.
                                    if (!installReferrerClient.isReady()) {
                                        installReferrerClient.endConnection();
                                        break;
                                    }
                                    ReferrerDetails response = installReferrerClient.getInstallReferrer();
                                    String referralRawData = response.getInstallReferrer();
                                    long referrerClickTimestampSeconds = response.getReferrerClickTimestampSeconds();
                                    long installBeginTimestampSeconds = response.getInstallBeginTimestampSeconds();
                                    String appInstallVersion = response.getInstallVersion();
                                    // A null referrer ends tracking for good. It is logged with
                                    // the install version (or the text "null"), both flags are
                                    // set, and the connection is closed before returning, which
                                    // skips the endConnection after the try.
                                    if(referralRawData == null) {

                                        JijiApp.app().getEventsManager().log(new Event.SimpleTagEvent("attribution_data", "null", appInstallVersion == null ? "null" : appInstallVersion));

                                        AppPreferences.instance.storeBoolean("retrieved_install_params", true);
                                        AppPreferences.instance.storeBoolean("sent_install_params", true);

                                        installReferrerClient.endConnection();
                                        return;
                                    }

                                    JijiApp.app().getEventsManager().log(new Event.SimpleTagEvent("attribution_data", referralRawData, appInstallVersion != null ? appInstallVersion : "null"));

                                    // Extra keys are added to the parsed map only when known. For
                                    // example, a click timestamp of 0 adds no ref_click_time,
                                    // while 1234 adds ref_click_time="1234". The same applies to
                                    // install_time and to version when it is non-null.
                                    Map<String, String> params = UtilKt.referrerToParams(referralRawData);
                                    if(appInstallVersion != null) {
                                        params.put("version", appInstallVersion);
                                    }
                                    if(referrerClickTimestampSeconds > 0) {
                                        params.put("ref_click_time", String.valueOf(referrerClickTimestampSeconds));
                                    }
                                    if(installBeginTimestampSeconds > 0) {
                                        params.put("install_time", String.valueOf(installBeginTimestampSeconds));
                                    }

                                    // Caches the raw referrer under install_source, the key the
                                    // cached branch reads; an empty referrer removes the key
                                    // instead.
                                    if (referralRawData.isEmpty()) {
                                        AppPreferences.instance.remove("install_source");
                                    } else {
                                        AppPreferences.instance.storeString("install_source", referralRawData);
                                    }
                                    AppPreferences.instance.storeBoolean("got_install_params", true);
                                    sendInstallParams(params);
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                    JijiApp.app().getEventsManager().log(new Event.NonFatal(e));
                                } catch (IllegalStateException e) {
                                    JijiApp.app().getEventsManager().log(new Event.NonFatal(e));
                                }
                                installReferrerClient.endConnection();
                                break;
                            // default falls through with these two codes. Any code other than OK
                            // just closes the connection and sets no flag, so the next start
                            // retries.
                            default:
                            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE: {
                                // API not available on the current Play Store app.
                                installReferrerClient.endConnection();
                                break;
                            }
                        }
                    }

                    // A dropped connection is not re-established here.
                    @Override
                    public void onInstallReferrerServiceDisconnected() {
                    }
                });
            }
        }
    }

    /**
     * Guests send nothing: without a profile, both flags are set at once, so
     * trackInstallParamsOnce will not try again. With a profile, the request runs on AsyncTask's
     * serial executor, which runs one task at a time off the main thread. The advertising id is
     * added under adid before sending, which changes the caller's map.
     */
    private void sendInstallParams(Map<String, String> params) {
        if(profileManager.hasProfile()) {
            AsyncTask.SERIAL_EXECUTOR.execute(() -> {
                try {
                    params.put("adid", JijiApp.app().getDeviceIDProvider().getDeviceAdvertisingId());
                    NetworkResponse<BaseActionApiResponse> response = JijiApp.app().getApi().trackInstallParams(params);

                    // The flags are set only when the response is non-null, successful and reports
                    // an OK status. That write is posted to the main thread. Any other outcome, or
                    // a printed exception, leaves them false for a retry on the next start.
                    if (response != null && response.isSuccess() && response.getResult().isStatusOk()) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            AppPreferences.instance.storeBoolean("retrieved_install_params", true);
                            AppPreferences.instance.storeBoolean("sent_install_params", true);
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } else {
            AppPreferences.instance.storeBoolean("retrieved_install_params", true);
            AppPreferences.instance.storeBoolean("sent_install_params", true);
        }
    }

    // Parses deeplinks
    @Override
    public PageRequest handleDeepLink(String deepLink, DeepLinkSource source) {
        // Task deeplinks are performed right away through the view and return null. Callers get a
        // request back only for links that open a page, and must handle null.
        PageRequest request = DeepLink.parseDeepLink(deepLink, source);
        if(request instanceof DeeplinkTaskRequest) {
            DeepLink.performTask(view, (DeeplinkTaskRequest) request);
            request = null;
        }
        return request;
    }

    @Override
    public void handleIntent(Intent intent) {
        // If requestFromIntent gives null, nothing is opened.
        PageRequest request = DeepLink.requestFromIntent(intent);
        if (request != null) view.openDeeplinkRequest(request);
    }

    /**
     * For home, saved and post-ad, agents go straight to an agent page with a plain open. For the
     * other cases, a signed-in user has matching pages pruned from history before the tab page
     * opens. A guest is passed to loginRequest with the tab's UserAction and the requested page.
     * Home never asks for login, non-agent taps log a tab_bar_action event tagged user or guest,
     * and an id matching no tab does nothing.
     */
    @Override
    public void handleTabClick(int itemId) {
        if (itemId == R.id.tab_msg) {
            PageRequest request = RequestBuilder.makeUserMessages();
            if(profileManager.hasProfile()) {
                JijiApp.app().getEventsManager().log(new Event.SimpleTagEvent("tab_bar_action", "messages", "user"));
                getRouter().removeSamePagesFromHistory(request, 1);
                getRouter().openWithAnim(request, NavigationParams.INSTANT());
            }
            else {
                view.loginRequest(UserAction.TAB_MESSAGES, request);
                JijiApp.app().getEventsManager().log(new Event.SimpleTagEvent("tab_bar_action", "messages", "guest"));
            }

        } else if (itemId == R.id.tab_user) {
            PageRequest request = RequestBuilder.makeProfileHome();
            if(profileManager.hasProfile()) {
                JijiApp.app().getEventsManager().log(new Event.SimpleTagEvent("tab_bar_action", "profile", "user"));
                getRouter().removeSamePagesFromHistory(request, 1);
                getRouter().openWithAnim(request, NavigationParams.INSTANT());
            }
            else {
                view.loginRequest(UserAction.TAB_PROFILE, request);
                JijiApp.app().getEventsManager().log(new Event.SimpleTagEvent("tab_bar_action", "profile", "guest"));
            }

        } else if (itemId == R.id.tab_home) {
            if (profileManager.isAgent()) {
                getRouter().open(RequestBuilder.makeAgent());
            } else {
                // Home chooses the guest or user tag by checking getProfile() for null rather than
                // calling hasProfile().
                JijiApp.app().getEventsManager().log(new Event.SimpleTagEvent("tab_bar_action", "home", profileManager.getProfile() == null ? "guest" : "user"));
                PageRequest request = RequestBuilder.makeHome();
                getRouter().removeSamePagesFromHistory(request, 1);
                getRouter().openWithAnim(request, NavigationParams.INSTANT());
            }

        } else if (itemId == R.id.tab_saved) {
            if(profileManager.isAgent()){
                // Car or property department agents get the KPI summary; all other agents get the
                // KPI report.
                if(profileManager.isAgentOfCarOrPropertyDepartment())
                    getRouter().open(RequestBuilder.makeAgentKPISummary());
                else
                    getRouter().open(RequestBuilder.makeAgentKPIReport());
            } else {
                PageRequest request = SavedFragment.Companion.makePageRequest();
                if(profileManager.hasProfile()) {
                    getRouter().removeSamePagesFromHistory(request, 1);
                    getRouter().openWithAnim(request, NavigationParams.INSTANT());
                    JijiApp.app().getEventsManager().log(new Event.SimpleTagEvent("tab_bar_action", "favorites", "user"));
                }
                else {
                    view.loginRequest(UserAction.TAB_FAV, request);
                    JijiApp.app().getEventsManager().log(new Event.SimpleTagEvent("tab_bar_action", "favorites", "guest"));
                }
            }
        } else if (itemId == R.id.tab_postad) {
            if(profileManager.isAgent()){
                getRouter().open(RequestBuilder.makeAgentCarCompanies());

            } else {
                PageRequest request = PostAdFragment.Companion.makePageRequest(null);
                if(profileManager.hasProfile()) {
                    getRouter().removeSamePagesFromHistory(request, 1);
                    // Post-ad opens with PUSH, unlike the INSTANT used by the other tabs.
                    getRouter().openWithAnim(request, NavigationParams.PUSH());
                    JijiApp.app().getEventsManager().log(new Event.SimpleTagEvent("tab_bar_action", "postad", "user"));
                }
                else {
                    view.loginRequest(UserAction.TAB_POSTAD, request);
                    JijiApp.app().getEventsManager().log(new Event.SimpleTagEvent("tab_bar_action", "postad", "guest"));
                }
            }
        }
    }

    @Override
    public IRouter getRouter() {
        // The same router field that other methods use directly.
        return router;
    }

    @Override
    public boolean handleHttpError(Status status, JSONObject jsonResponse) {
        switch (status) {
            case S_UNAUTHORIZED:
                view.resolveAuthErrorForRequest(UserAction.HTTP_401, getRouter().currentRequest());
                return true;
            case S_USER_BLOCKED:
                // Agents get a short message instead of the blocked-user flow. If the agent check
                // or the message throws, the exception is printed and execution falls through to
                // the regular blocked-user handling.
                try {
                    if (profileManager.isAgent()) {
                        view.getInstantMessageManager().showInstantMessage(1000, R.string.agent_action_not_allowed);
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                handleBlockedUser(jsonResponse);
                return true;

            case S_USER_SUSPECTED:
                view.getInstantMessageManager().showInstantMessage(1000, R.string.suspected_user_default_error);
                return true;

            case S_ERROR:
                view.getInstantMessageManager().showInstantMessage(1000, R.string.connection_error);
                return true;
        }
        return false;
    }

    /**
     * With no JSON body, a generic alert is shown. Otherwise BlockedInfo decides. When a redirect
     * is required, reason duplicate_user opens the duplicate-account page and any other reason
     * opens the blocked page, both clearing history.
     */
    private void handleBlockedUser(JSONObject jsonResponse) {
        if (jsonResponse == null) {
            view.showAlert("This action is not allowed.");
        } else {
            BlockedInfo blockedInfo = new BlockedInfo(jsonResponse);
            if (blockedInfo.isRedirectRequired()) {
                if ("duplicate_user".equals(blockedInfo.getReason()))
                    getRouter().openWithAnim(RequestBuilder.makeDuplicateAccount(jsonResponse), NavigationParams.CLEAR_HISTORY());
                else
                    getRouter().openWithAnim(RequestBuilder.makeBlocked(jsonResponse), NavigationParams.CLEAR_HISTORY());
            } else {
                // Without a redirect, an alert shows the title, or the generic text when the title
                // is null. For example, a null title plus a required unknown action gives the
                // generic text, then the update hint on a new line.
                String message = blockedInfo.getTitle();
                if (message == null) message = "This action is not allowed.";
                if (blockedInfo.isUnknownActionRequired()) {
                    message += "\nTo get more details please update Jiji app.";
                }
                view.showAlert(message);
            }
        }
    }

    @Override
    public boolean tryNavigateBack() {
        return router.tryNavigateBack();
    }

    @Override
    public void handleUnauthorized(UserAction action, PageRequest request) {
        // Signed-in users are sent home first. Then, signed in or not, the profile is cleared, the
        // sign-in dialog is shown for the failed request and action, and the login-only pages
        // listed below are removed from history.
        if(profileManager.hasProfile()){
            router.goHome();
        }
                profileManager.clearProfile();
                view.showSignInDialog(request, action);

        // Layout ids of pages that need a signed-in user. A page left out of this set is not
        // removed by the call below.
        Set<Integer> requiresLoginPages = Sets.newHashSet(
                R.layout.fragment_my_ads,
                R.layout.fragment_user_advert_chat,
                R.layout.fragment_profile_stats,
                R.layout.fragment_user_chats,
                R.layout.fragment_user_chats_search,
                R.layout.fragment_user_notifications,
                R.layout.fragment_user_social,
                R.layout.fragment_user_settings_v2,
                R.layout.fragment_user_settings_change_pw_v2,
                R.layout.fragment_business_details,
                R.layout.fragment_business_company,
                R.layout.fragment_settings_stores,
                R.layout.fragment_settings_store,
                R.layout.fragment_settings_delivery_options,
                R.layout.fragment_settings_delivery_option,
                R.layout.fragment_settings,
                R.layout.fragment_user_settings_social
        );
        router.removeRequestsFromHistory(requiresLoginPages, 0);
    }

    /**
     * A field so the anonymous state listener can reach the client. It is replaced each time the
     * fresh branch of trackInstallParamsOnce runs.
     */
    InstallReferrerClient installReferrerClient;
}
