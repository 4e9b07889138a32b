/*
 * Runs the profile home screen: it builds one view model per profile section, fills them with
 * scope data (first a locally saved copy, then a server response) and hands the view an ordered
 * two-column layout of section cards. Alerts follow a parallel path: JSON cached in user
 * preferences is shown first, then replaced by a server fetch, which is cached again and updated
 * when an alert is closed. setInitialData() must run before present(), because every later step
 * looks sections up in the map it fills. If no local profile exists, present() checks the session
 * and calls itself again once user info appears. Section and alert clicks become page requests;
 * some alert URLs map to native screens before deep-link parsing or a web fallback is tried.
 */
package ng.jiji.app.pages.profile.profile;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import androidx.annotation.StringRes;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ng.jiji.analytics.events.Event;
import ng.jiji.app.JijiApp;
import ng.jiji.app.NavigateCallbacks;
import ng.jiji.app.R;
import ng.jiji.app.api.DeepLinkSource;
import ng.jiji.app.api.DeeplinkTaskRequest;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.api.model.response.ProfileAlertsResponse;
import ng.jiji.app.config.AdPrefsNew;
import ng.jiji.app.config.Flags;
import ng.jiji.app.config.UserPreferences;
import ng.jiji.app.deeplinks.DeepLink;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.model.Profile;
import ng.jiji.app.mvp.presenter.BasePresenter;
import ng.jiji.app.mvp.view.IBaseView;
import ng.jiji.app.net.ApiPrefs;
import ng.jiji.app.pages.auction_docs.model.AuctionDocsConverter;
import ng.jiji.app.pages.auction_docs.model.prefs.AuctionDocumentsPrefs;
import ng.jiji.app.pages.profile.invite_friends.ReferralProgramParams;
import ng.jiji.app.pages.profile.profile_ads.AdsSection;
import ng.jiji.app.ui.auctions.AuctionsFragment;
import ng.jiji.app.ui.balance.BalanceFragment;
import ng.jiji.app.ui.faq.FaqFragment;
import ng.jiji.app.ui.pro_sales.ProSalesFragment;
import ng.jiji.app.ui.settings.phone_numbers.PhoneNumbersFragment;
import ng.jiji.app.utils.AttrUtils;
import ng.jiji.app.windows.main.IMainContainerView;
import ng.jiji.bl_entities.profile.BlockedInfo;
import ng.jiji.networking.base.INetworkRequestCallback;
import ng.jiji.networking.base.NetworkResponse;
import ng.jiji.utils.collections.Lists;
import ng.jiji.utils.interfaces.Status;
import ng.jiji.utils.json.JSON;
import ng.jiji.utils.texts.TextUtils;

import org.json.JSONObject;

/**
 * Presenter whose state lives as long as the screen; it uses both the view field and view() from
 * BasePresenter, checking view() for null inside asynchronous callbacks.
 */
class ProfileHomePresenter extends BasePresenter<ProfileHomePresenter.IView> {

    /**
     * Storage and network boundary: local user info and scope data, plus an asynchronous scope
     * load whose callback gets a response with isSuccess() and getResult().
     */
    interface IModel {
        Profile loadLocalUserInfo();
        /**
         * The boolean result matters: updateProfileScopesData refreshes the user header only when
         * this returns true.
         */
        boolean saveUserInfo(ProfileUserInfo userInfo);

        /**
         * reload() always requests every ProfileScope value in one call.
         */
        void loadProfileScopes(Collection<ProfileScope> scopes, INetworkRequestCallback<ProfileScopesData> callback);
        ProfileScopesData loadLocalProfileScopes();
        void saveProfileScopes(ProfileScopesData params);
    }

    interface IView extends IBaseView {
        NavigateCallbacks callbacks();
        void open(PageRequest request);
        void showUserInfo(Profile info);
        void showAlerts(List<ProfileAlertsResponse.Alert> alerts, String title);
        /**
         * The pair's first list is the left column of cards and its second is the right column, as
         * built by getOrderedSections.
         */
        void showSections(Pair<List<? extends ProfileCardSectionViewModel>, List<? extends ProfileCardSectionViewModel>> sections);
        void updateSection(ProfileSectionViewModel section);
        void showLoadingState(boolean isLoading);
        void showLoadingError();
        void openManagersHelpDialog();
        void showRequestAlreadySentMessage(@StringRes int messageRes);
        void showBlocked(String title, View.OnClickListener listener);
        void restoreScrollPosition();
        void hideStateMessages();
        void showBlockedSubmitDetails(BlockedInfo blockedInfo, String details, String headerStr, boolean canSubmitDoc);
    }

    private final IModel model;
    private final Context appContext;
    /**
     * Holds one view model per ProfileSection, keyed by section; updateProfileScopesData pushes
     * params into every entry and getOrderedSections picks entries from it. Auction and inspection
     * entries exist only if Flags.isAuctionEnabled() was true when setInitialData ran.
     */
    private final Map<ProfileSection, ProfileSectionViewModel> sectionMap = new HashMap<>();
    /**
     * Null until the first load; loadLatestAlerts refills it from the cache only while it is null
     * or empty, a server response replaces it, and closeAlert removes from it.
     */
    private List<ProfileAlertsResponse.Alert> alerts;
    /**
     * Each flag is set before its request and cleared in its callback; while it is true, further
     * reload() calls skip that request instead of sending a duplicate.
     */
    private boolean isLoadingAlerts = false, isLoadingProfile = false;
    /**
     * Latest applied scope data, cached or from the server; it stays null until one is applied,
     * and the section ordering and click rules fall back to their no-data branches while it is
     * null.
     */
    private ProfileScopesData params;
    /**
     * Set once the locally saved scopes data has been applied, so it is applied only one time.
     */
    private boolean isLoadedPreviousParams = false;

    /**
     * Empty until a successful alerts response supplies a title; cached alerts shown before that
     * use the empty title.
     */
    private String alertsTitle = "";

    /**
     * Assigned in present() from local storage; only whether it is null decides which path
     * present() takes.
     */
    private Profile profile;

    /**
     * Built in setInitialData from config prefs or the bundled resource; its earn sum labels the
     * invite-friends section.
     */
    ReferralProgramParams referralProgramParams;

    /**
     * The application context is taken once here so section view models can use it when applying
     * params.
     */
    ProfileHomePresenter(IView view, IModel model) {
        super(view);
        this.model = model;
        appContext = view.getApplicationContext();
    }

    /**
     * Registers each section view model with its card, icon and label. The card passed here
     * belongs to the view model, but which column and card a section actually appears in is
     * decided separately by getOrderedSections.
     */
    void setInitialData(PageRequest request) {
        sectionMap.put(ProfileSection.MAKE_MONEY, new ProfileSectionViewModel(ProfileCardSection.FOR_NEW,
                ProfileSection.MAKE_MONEY,
                R.drawable.ic_profile_make_money,
                R.string.profile_make_money));
        sectionMap.put(ProfileSection.POTENTIAL_CLIENTS, new ProfileLeadsSectionViewModel(ProfileCardSection.SELL,
                ProfileSection.POTENTIAL_CLIENTS,
                R.drawable.ic_profile_leads,
                R.string.profile_my_clients));
        sectionMap.put(ProfileSection.ADVERTS, new ProfileAdvertsSectionViewModel(ProfileCardSection.SELL,
                ProfileSection.ADVERTS,
                R.drawable.ic_profile_ads,
                R.string.my_ads));
        sectionMap.put(ProfileSection.PRO_SALES, new ProfileSectionViewModel(ProfileCardSection.PREMIUM,
                ProfileSection.PRO_SALES,
                R.drawable.ic_profile_pro_sales,
                R.string.profile_pro_sales));
        sectionMap.put(ProfileSection.PREMIUM, new ProfileSectionViewModel(ProfileCardSection.PREMIUM,
                ProfileSection.PREMIUM,
                R.drawable.ic_profile_premium_service,
                R.string.profile_premium_services));
        sectionMap.put(ProfileSection.MY_BALANCE, new ProfilePremiumSectionViewModel(ProfileCardSection.PREMIUM,
                ProfileSection.MY_BALANCE,
                R.drawable.ic_wallet,
                R.string.profile_recharge_balance));


        // Auction and car-inspection sections are only created under the auction flag;
        // getOrderedSections checks the same flag before reading them.
        if (Flags.isAuctionEnabled()) {
            sectionMap.put(ProfileSection.CAR_INSPECTIONS, new ProfileSectionViewModel(ProfileCardSection.CAR_INSPECTIONS,
                    ProfileSection.CAR_INSPECTIONS,
                    R.drawable.ic_profile_car_inspection,
                    R.string.car_inspections));
            sectionMap.put(ProfileSection.AUCTIONS, new ProfileAuctionsSectionViewModel(ProfileCardSection.SELL,
                    ProfileSection.AUCTIONS,
                    R.drawable.ic_profile_auctions,
                    R.string.auctions));
        }

        // Referral parameters come from config prefs; if none are stored, the bundled string
        // resource is parsed instead. A parse failure is only printed, leaving the JSON null when
        // it is handed to ReferralProgramParams.
        JSONObject referralProgramParamsJson = JijiApp.app().getConfigProvider().getPrefs().getInviteFriendsData();
        if (referralProgramParamsJson == null) {
            try {
                referralProgramParamsJson = new JSONObject(view.getApplicationContext().getString(R.string.referral_program_params));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        referralProgramParams = new ReferralProgramParams(referralProgramParamsJson);

        // Unlike the other sections, this label is the formatted earn amount, not a string
        // resource.
        sectionMap.put(ProfileSection.INVITE_FRIENDS, new ProfileSectionViewModel(ProfileCardSection.SOCIAL,
                ProfileSection.INVITE_FRIENDS,
                R.drawable.ic_profile_invite_friends,
                AttrUtils.formatCurrencyPrice(referralProgramParams.getMyEarnSum())));
        sectionMap.put(ProfileSection.MANAGERS_HELP, new ProfileManagersHelpSectionViewModel(ProfileCardSection.HELP,
                ProfileSection.MANAGERS_HELP,
                R.drawable.ic_profile_managers_help,
                R.string.profile_help));

        sectionMap.put(ProfileSection.PERFORMANCE, new ProfileSectionViewModel(ProfileCardSection.SELL,
                ProfileSection.PERFORMANCE,
                R.drawable.ic_performance,
                R.string.profile_performance));
        sectionMap.put(ProfileSection.FEEDBACK, new ProfileFeedbackSectionViewModel(ProfileCardSection.SELL,
                ProfileSection.FEEDBACK,
                R.drawable.ic_feedback_positive,
                R.string.feedback));
        sectionMap.put(ProfileSection.FOLLOWERS, new ProfileFollowersSectionViewModel(ProfileCardSection.SOCIAL,
                ProfileSection.FOLLOWERS,
                R.drawable.ic_follow,
                R.string.profile_followers));
        sectionMap.put(ProfileSection.NOTIFICATIONS, new ProfileSectionViewModel(ProfileCardSection.SOCIAL,
                ProfileSection.NOTIFICATIONS,
                R.drawable.ic_notify,
                R.string.profile_notifications));
        sectionMap.put(ProfileSection.FAQ, new ProfileSectionViewModel(ProfileCardSection.HELP,
                ProfileSection.FAQ,
                R.drawable.ic_profile_faq,
                R.string.profile_faq));
    }

    /**
     * Entry point after setInitialData. Without a local profile it asks ProfileManager to check
     * the session; the callback ignores a finishing presenter, reruns present() if user info now
     * exists, and otherwise reports Status.S_UNAUTHORIZED with the response JSON. With a profile
     * it shows the user, applies cached scopes, renders sections, shows cached alerts, starts the
     * network reload and restores scroll position, in that order.
     */
    void present() {
        if ((profile = model.loadLocalUserInfo()) == null) {
            ProfileManager.instance.checkSession(view.callbacks(), (json, status) -> {
                if (isFinishing()) return;

                if (model.loadLocalUserInfo() != null) {
                    present();
                } else {
                    view.callbacks().handleError(Status.S_UNAUTHORIZED, json);
                }
            });
        } else {
            view.showUserInfo(model.loadLocalUserInfo());
            // Cached scopes are applied before the first showSections so the initial layout uses
            // saved data instead of the null-params layout.
            loadLatestSectionParams();
            view.showSections(getOrderedSections());
            loadLatestAlerts();
            // Server data replaces the cached values later; sections are re-rendered when the
            // scope response arrives.
            reload();

            view.restoreScrollPosition();
        }
    }

    /**
     * Applies saved scope data only on the first call, so a second present() (such as the one
     * after the session check) does not reapply the saved copy over params already in use.
     */
    private void loadLatestSectionParams() {
        if (isLoadedPreviousParams) return;
        isLoadedPreviousParams = true;
        updateProfileScopesData(model.loadLocalProfileScopes());
    }

    /**
     * Restores alerts from preferences only when none are held. The cached JSON is parsed into a
     * list; a parse error is printed and leaves the list empty. The view is updated even when the
     * list ends up empty.
     */
    private void loadLatestAlerts() {
        if (alerts == null || alerts.isEmpty()) {
            alerts = new ArrayList<>();
            String alertsJson = UserPreferences.Companion.getInstance().getProfileAlerts();
            if (alertsJson != null) {
                try {
                    // Gson needs a runtime Type carrying the element class because List<Alert>
                    // loses its type argument at runtime; TypeToken.getParameterized builds that
                    // Type.
                    Type alertsParametrizedType = TypeToken.getParameterized(List.class, ProfileAlertsResponse.Alert.class).getType();
                    alerts.addAll(new ArrayList<ProfileAlertsResponse.Alert>(JijiApp.app().getGson().<List<ProfileAlertsResponse.Alert>>fromJson(alertsJson, alertsParametrizedType)));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (view() != null) view().showAlerts(alerts, alertsTitle);
        }
    }

    /**
     * A null argument is ignored and keeps the previous params. Otherwise every section view model
     * gets the new data, and the embedded user info is saved; the header is refreshed only when
     * the save reports success and the presenter is not finishing.
     */
    private void updateProfileScopesData(ProfileScopesData params) {
        if (params != null) {
            this.params = params;
            for (ProfileSectionViewModel section : sectionMap.values()) {
                section.applyParams(appContext, params);
            }

            if (params.getUserInfo() != null && model.saveUserInfo(params.getUserInfo()) && !isFinishing()) {
                view.showUserInfo(model.loadLocalUserInfo());
            }
        }
    }

    /**
     * Hides any previous loading or error message, then starts both requests; each one is skipped
     * if it is already in flight.
     */
    void reload() {
        view.hideStateMessages();
        loadInfoFromServer();
        loadAlertsFromServer();
    }

    /**
     * Loads all scopes from the server. The loading flag is cleared before the success check, so
     * the indicator updates whether the request succeeds or fails. Success applies the data and
     * re-renders the sections; failure goes to handleError.
     */
    private void loadInfoFromServer() {
        if (isLoadingProfile) return;
        isLoadingProfile = true;
        notifyLoadingState();

        model.loadProfileScopes(Lists.newArrayList(ProfileScope.values()), response -> {
            isLoadingProfile = false;
            notifyLoadingState();
            if (response.isSuccess()) {
                updateProfileScopesData(response.getResult());
                // The view may be gone by the time the response arrives, hence the null check.
                if (view() != null) view().showSections(getOrderedSections());
            } else {
                handleError(response);
            }
        });
    }

    /**
     * Fetches alerts. On success the list replaces the held one (null becomes empty), is cached as
     * JSON, a "show_alert" event is logged per alert, and the view is updated. On failure the flag
     * is cleared and the error handled. The flag is reset in each branch separately.
     */
    private void loadAlertsFromServer() {
        if (isLoadingAlerts) return;

        isLoadingAlerts = true;
        notifyLoadingState();

        JijiApp.app().getApi().profileAlerts(ProfileAlertsResponse.class, (r) -> {
            if (r.isSuccess()) {
                isLoadingAlerts = false;
                alerts = r.getResult().getAlerts();
                alertsTitle = r.getResult().getTitle();
                if (alerts == null) alerts = new ArrayList<>();
                notifyLoadingState();

                // Caching here is what lets loadLatestAlerts show these alerts immediately on the
                // next visit.
                UserPreferences.Companion.getInstance().setProfileAlerts(JijiApp.app().getGson().toJson(alerts));
                for(ProfileAlertsResponse.Alert alert : alerts) {
                    JijiApp.app().getEventsManager().log(new Event.SimpleTagEvent("show_alert", alert.getType(), alert.getTitle()));
                }

                if (view() != null) view().showAlerts(alerts, alertsTitle);
            } else {
                isLoadingAlerts = false;
                notifyLoadingState();
                handleError(r);
            }
        });
    }

    /**
     * One indicator covers both requests: if the profile finishes while alerts are still loading,
     * the indicator stays on until the alerts request ends too.
     */
    private void notifyLoadingState() {
        if (view() != null) {
            view().showLoadingState(isLoadingAlerts || isLoadingProfile);
        }
    }

    /**
     * Returns true when the presenter is finishing or the error was handled. S_OK is not an error;
     * S_ERROR shows the generic loading error; any other status, such as an authorization failure,
     * goes to the view's handler with the error body.
     */
    private boolean handleError(NetworkResponse<?> response) {
        if (isFinishing()) return true;

        switch (response.getStatus()) {
            case S_OK:
                return false;
            case S_ERROR:
                view.showLoadingError();
                return true;
            default:
                return view.handleError(response.getStatus(), response.getErrorBody());
        }
    }

    /**
     * Persists the current params, which are still null if no scope data has been applied yet.
     */
    void saveState(PageRequest request) {
        model.saveProfileScopes(params);
    }

    /**
     * Maps a clicked section to a page or action. The parameter named model hides the model field
     * inside this method.
     */
    void sectionClicked(ProfileSectionViewModel model) {
        switch (model.getSection()) {
            case POTENTIAL_CLIENTS:
                view.open(RequestBuilder.makeLeads());
                break;
            case MAKE_MONEY:
                view.open(RequestBuilder.makeMakeMoney());
                break;
            // Needs account info; without it the click does nothing. Enabled auctions open the
            // active list. Visible but not enabled auctions show the intro once, marking it shown
            // before opening; the break skips the verification page that every later click opens.
            case AUCTIONS:
                if (params != null && params.getAccountInfo() != null) {
                    if (params.getAccountInfo().isAuctionEnabled()) {
                        view.open(AuctionsFragment.Companion.makePageRequest("active", null, null));
                    } else if (params.getAccountInfo().isAuctionVisible()) {
                        AuctionDocumentsPrefs prefs = new AuctionDocumentsPrefs(new AuctionDocsConverter(JijiApp.app().getGson()));
                        if (!prefs.isIntroShown()) {
                            prefs.setIntroShown(true);
                            view.open(RequestBuilder.makeAuctionIntro());
                            break;
                        }
                        view.open(RequestBuilder.makeAuctionVerifyDocuments());
                    }
                }
                break;
            case ADVERTS:
                view.open(RequestBuilder.makeUserAds());
                break;
            case PRO_SALES:
                onProSalesClick();
                break;
            case PREMIUM:
                openPremiumServices();
                break;
            case MY_BALANCE:
                view.open(BalanceFragment.Companion.makePageRequest());
                break;
            // Stores the current feedback counts as viewed before opening received opinions;
            // without feedback data the page still opens.
            case FEEDBACK:
                if (params != null && params.getFeedbackInfo() != null) {
                    if (params.getFeedbackInfo().getFeedbackCounts() != null)
                        AdPrefsNew.setProfileFeedbacksViewed(params.getFeedbackInfo().getFeedbackCounts());
                }
                view.open(RequestBuilder.makeReceivedOpinions());
                break;
            case FOLLOWERS:
                view.open(RequestBuilder.makeFollowers());
                break;
            case PERFORMANCE:
                view.open(RequestBuilder.makeChart());
                break;
            // Shows the already-sent message only when params say help was requested; with null
            // params the dialog opens. sendManagersHelpRequest sets this flag on success.
            case MANAGERS_HELP:
                if (params != null && params.getManagersHelpInfo().isHelpRequested()) {
                    view.showRequestAlreadySentMessage(R.string.profile_request_already_sent_message);
                } else {
                    view.openManagersHelpDialog();
                }
                break;
            case NOTIFICATIONS:
                view.open(RequestBuilder.makeUserJijiNotifications());
                break;
            case INVITE_FRIENDS:
                view.open(RequestBuilder.makeInviteFriends());
                break;
            case FAQ:
                view.open(FaqFragment.Companion.makePageRequest(null));
                break;
            case CAR_INSPECTIONS:
                view.open(RequestBuilder.makeCarInspections());
                break;
        }
    }

    private void onProSalesClick() {
        if (view() != null) {
            view().open(ProSalesFragment.Companion.makePageRequest());
        }
    }

    private void openPremiumServices() {
        view.open(RequestBuilder.makeWebPremiumServices(null));
    }

    /**
     * Builds the layout: left column sell, social and inspections cards; right column premium and
     * help cards. Cards are added even when empty. Example with null params: sell holds ADVERTS
     * and FEEDBACK, social NOTIFICATIONS and FOLLOWERS (plus INVITE_FRIENDS under its flag),
     * inspections nothing, premium only MY_BALANCE if premium services are enabled, help only FAQ.
     */
    private Pair<List<? extends ProfileCardSectionViewModel>,
            List<? extends ProfileCardSectionViewModel>> getOrderedSections() {
        List<ProfileCardSectionViewModel> left = new ArrayList<>();
        List<ProfileCardSectionViewModel> right = new ArrayList<>();
        ProfileCardSectionViewModel sell = new ProfileCardSectionViewModel(ProfileCardSection.SELL);
        sell.getSections().add(sectionMap.get(ProfileSection.ADVERTS));
        // Either condition suffices: no active ads but a new count of 2 still shows
        // POTENTIAL_CLIENTS.
        if (params != null && params.getPotentialClientsInfo() != null) {
            if (params.getPotentialClientsInfo().hasActiveAds() || params.getPotentialClientsInfo().getNewCount() > 0) {
                sell.getSections().add(sectionMap.get(ProfileSection.POTENTIAL_CLIENTS));
            }
        }

         // AUCTIONS appears when the account has auctions enabled, or when they are only visible
         // and an additional feature flag is active.
         if (Flags.isAuctionEnabled()) {
            if (params != null) {
                if (params.getAccountInfo().isAuctionEnabled()) {
                    sell.getSections().add(sectionMap.get(ProfileSection.AUCTIONS));
                }else if (params.getAccountInfo().isAuctionVisible() && Flags.isActive("app_13937")) {
                    sell.getSections().add(sectionMap.get(ProfileSection.AUCTIONS));
                }
            }
        }

        sell.getSections().add(sectionMap.get(ProfileSection.FEEDBACK));
        // PERFORMANCE appears only when the count for AdsSection.ALL is above zero.
        if (params != null
                && params.getAdsInfo().getAdsCounts().get(AdsSection.ALL) > 0) {
            sell.getSections().add(sectionMap.get(ProfileSection.PERFORMANCE));
        }

        ProfileCardSectionViewModel social = new ProfileCardSectionViewModel(ProfileCardSection.SOCIAL);
        if (Flags.isActive("app_10119")) {
            social.getSections().add(sectionMap.get(ProfileSection.INVITE_FRIENDS));
        }
        social.getSections().add(sectionMap.get(ProfileSection.NOTIFICATIONS));
        social.getSections().add(sectionMap.get(ProfileSection.FOLLOWERS));

        ProfileCardSectionViewModel inspections = new ProfileCardSectionViewModel(ProfileCardSection.CAR_INSPECTIONS);
        if(Flags.isAuctionEnabled()) {
            if (params != null && params.getAccountInfo().hasInspections()) {
                inspections.getSections().add(sectionMap.get(ProfileSection.CAR_INSPECTIONS));
            }
        }
        ProfileCardSectionViewModel premium = new ProfileCardSectionViewModel(ProfileCardSection.PREMIUM);

        if (params != null && params.getProSale() != null && params.getProSale().getEnabled()) {
            premium.getSections().add(sectionMap.get(ProfileSection.PRO_SALES));
        }
        // This config value gates both PREMIUM, which also needs a user who had an advert, and
        // MY_BALANCE, which needs nothing else.
        boolean isPremiumSectionShown = JijiApp.app().getConfigProvider().getPrefs().isPremiumServicesEnabled();
        if (isPremiumSectionShown
                && params != null && params.getAccountInfo() != null && params.getAccountInfo().isUserHadAdvert()) {
            premium.getSections().add(sectionMap.get(ProfileSection.PREMIUM));
        }
        // MAKE_MONEY is the counterpart of PREMIUM's advert condition: users who never had an
        // advert get MAKE_MONEY instead; without account info neither is shown.
        if (params != null && params.getAccountInfo() != null && !params.getAccountInfo().isUserHadAdvert()) {
            premium.getSections().add(sectionMap.get(ProfileSection.MAKE_MONEY));
        }
        if (isPremiumSectionShown) {
            premium.getSections().add(sectionMap.get(ProfileSection.MY_BALANCE));
        }

        ProfileCardSectionViewModel help = new ProfileCardSectionViewModel(ProfileCardSection.HELP);
        // MANAGERS_HELP appears only when the params allow a request; FAQ is always added.
        if (params != null && params.getManagersHelpInfo().canRequestHelp()) {
            help.getSections().add(sectionMap.get(ProfileSection.MANAGERS_HELP));
        }
        help.getSections().add(sectionMap.get(ProfileSection.FAQ));

        left.add(sell);
        left.add(social);
        left.add(inspections);
        right.add(premium);
        right.add(help);

        return new Pair<>(left, right);
    }

    /**
     * Finds the alert with this id, keeping the last match if ids repeat; an unknown id does
     * nothing. If the alert asks for close logging, the server is told and its reply ignored. The
     * alert is then removed locally, the view updated and the cache rewritten, so it stays gone on
     * the next visit.
     */
    void closeAlert(int alertId) {
        if (alerts == null) return;
        ProfileAlertsResponse.Alert alert = null;
        for (ProfileAlertsResponse.Alert a : alerts) {
            if (a.getId() == alertId) {
                alert = a;
            }
        }
        if (alert != null) {
            if (alert.getLogClose()) {
                JijiApp.app().getApi().profileCloseAlert(alert.getId(), s -> {
                    // nothing to do
                });
            }
            alerts.remove(alert);
            if (view() != null) view().showAlerts(alerts, alertsTitle);
            UserPreferences.Companion.getInstance().setProfileAlerts(JijiApp.app().getGson().toJson(alerts));
        }
    }

    /**
     * Acts only on alerts with a non-empty destination URL and logs a "click_alert" event. The
     * request is resolved in order: known URL patterns, then deep-link parsing, then a web page
     * with the alert title. Deep-link task requests run as tasks, logging a resend-email click for
     * that type; all other requests open through the router.
     */
    void openAlert(int alertId) {
        if (alerts == null) return;
        ProfileAlertsResponse.Alert alert = null;
        for (ProfileAlertsResponse.Alert a : alerts) {
            if (a.getId() == alertId) {
                alert = a;
            }
        }
        if (alert != null && alert.getDestUrl() != null && !alert.getDestUrl().isEmpty()) {
            JijiApp.app().getEventsManager().log(new Event.SimpleTagEvent("click_alert", alert.getType(), alert.getTitle()));
            PageRequest request = parseKnownAlertDestUrls(alert.getDestUrl());
            if (request == null)
                request = DeepLink.parseDeepLink(alert.getDestUrl(), DeepLinkSource.PROFILE_ALERT);
            if (request == null) request = RequestBuilder.makeWebSite(alert.getDestUrl(), alert.getTitle());
            if (request instanceof DeeplinkTaskRequest) {
                DeeplinkTaskRequest task = (DeeplinkTaskRequest) request;
                if ( task.getType() == DeeplinkTaskRequest.Type.RESEND_EMAIL ) {
                    JijiApp.app().getEventsManager().log(Event.SendAgainEmailConfirmationLinkClick.INSTANCE);
                }
                // The callbacks object must be an IMainContainerView here; any other
                // implementation fails at this cast.
                DeepLink.performTask((IMainContainerView) view.callbacks(), task);
            } else {
                view.callbacks().getRouter().open(request);
            }
        }
    }

    /**
     * Maps destination URLs to native screens by substring checks in a fixed order; the first
     * match wins and null means no match.
     */
    private PageRequest parseKnownAlertDestUrls(String url) {
        if (url.contains("/resend-confirmation-email")) {
            return new DeeplinkTaskRequest(DeeplinkTaskRequest.Type.RESEND_EMAIL);
        } else if (url.contains("/profile-settings.html") || url.contains("/request-call-unreachable")) {
            return RequestBuilder.makeSettingsList();
        } else if (url.contains("/profile/settings/contact-details")) {
            return RequestBuilder.makeAccountSettings();
        } else if (url.contains("/profile/settings/phone")) {
            return PhoneNumbersFragment.Companion.makePageRequest();
        } else if (url.contains("/phone-confirm-sms/")) {
            // Takes the text after the marker, cuts it at the first '.', then at '?', and keeps
            // only digits. Example: "/phone-confirm-sms/0-123?a=b" gives "0-123?a=b", then
            // "0-123", then "0123".
            String phoneNumber = url.substring(url.indexOf("/phone-confirm-sms/") + "/phone-confirm-sms/".length());
            if (phoneNumber.contains(".")) phoneNumber = phoneNumber.substring(0, phoneNumber.indexOf("."));
            if (phoneNumber.contains("?"))
                return RequestBuilder.makeConfirmPhone(TextUtils.leaveOnlyDigits(phoneNumber.substring(0, phoneNumber.indexOf("?"))));
            else
                return RequestBuilder.makeConfirmPhone(TextUtils.leaveOnlyDigits(phoneNumber));
        } else if (url.contains("/sc/boost/")) {
            PageRequest request = RequestBuilder.makeWebPremiumServices(null);
            // Relative boost paths starting with "/" are prefixed with ApiPrefs.WEB_API; absolute
            // URLs are passed through unchanged.
            request.setExtraUrl((url.startsWith("/"))?ApiPrefs.WEB_API + url:url);
            return request;
        }
        return null;
    }

    /**
     * Sends the help request and stops if the view is gone or handles the error status. A missing
     * "status" field counts as "ok". On success the section, the view and params are marked as
     * requested and params are persisted. Otherwise a non-empty "result" object shows its first
     * key, passed through TextUtils.capitalizeString, then " - " and that key's value or "Error";
     * any other result is shown as a string. Exceptions are only printed.
     */
    void sendManagersHelpRequest(String phone) {
        JijiApp.app().getApi().requestHelp(phone, (json, status) -> {
            if (view == null || view.handleError(status, json)) return;
            try {
                if (JSON.optString(json, "status", "ok").equalsIgnoreCase("ok")) {
                    ProfileSectionViewModel model = sectionMap.get(ProfileSection.MANAGERS_HELP);
                    if (model instanceof ProfileManagersHelpSectionViewModel) {
                        ((ProfileManagersHelpSectionViewModel) model).setHelpRequested(true);
                        view.updateSection(model);
                    }
                    // Marking params and saving them means a later click on this section shows the
                    // already-sent message rather than the dialog.
                    params.getManagersHelpInfo().setHelpRequested(true);
                    this.model.saveProfileScopes(params);
                    view.showInstantMessage(1000, R.string.manager_request_sent);
                } else {
                    JSONObject jsonObject;
                    if ((jsonObject = json.optJSONObject("result")) != null && jsonObject.length() > 0) {
                        String key = jsonObject.keys().next();
                        view.showInstantMessage(1000,
                                String.format(
                                        "%s - %s",
                                        TextUtils.capitalizeString(key),
                                        JSON.optString(jsonObject, key, "Error")
                                )
                        );
                    } else {
                        view.showInstantMessage(1000, json.getString("result"));
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
    }

    /**
     * Opens the same premium services page as the PREMIUM section click.
     */
    public void onShowPremiumPackagesClick() {
        openPremiumServices();
    }
}
