/*
 * Hosts the app's page container with its top and bottom bars, and hands intents, deep links, tab
 * taps, back presses and HTTP errors to the injected presenter, which owns the router that does
 * the navigating. Pages are BasePage fragments swapped into the container by setCurrentFragment.
 * getCurrentFragment reads back whichever page is shown, and the back press check, chat delivery,
 * snackbar offset and bar restore all consult it first. The hints, social-network and agent sudo
 * helpers are created lazily on first access and then kept. onCreate must finish before other
 * callbacks run, since it sets the presenter, views and keyboard helper they use.
 */
package ng.jiji.app;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.truecaller.android.sdk.TruecallerSDK;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ng.jiji.analytics.events.Event;
import ng.jiji.app.api.DeepLinkSource;
import ng.jiji.app.api.DeeplinkTaskRequest;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.api.PageRequestUseCases;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.api.model.response.ProfileInfoResponse;
import ng.jiji.app.common.page.base.view.BasePage;
import ng.jiji.app.config.Flags;
import ng.jiji.app.deeplinks.DeepLink;
import ng.jiji.app.fcm.UtilGCM;
import ng.jiji.app.managers.AgentSudoSuManager;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.managers.UserFeedbackManager;
import ng.jiji.app.model.Profile;
import ng.jiji.app.navigation.IPageNavigationManagerCallbacks;
import ng.jiji.app.navigation.IRouter;
import ng.jiji.app.navigation.IRouterView;
import ng.jiji.app.navigation.NavigationParams;
import ng.jiji.app.pages.ILeavePageHandler;
import ng.jiji.app.pages.auth_dialog.SignInDialog;
import ng.jiji.app.pages.chat.entities.ChatRoom;
import ng.jiji.app.pages.chat.view.INewChatMessagesObserver;
import ng.jiji.app.pages.profile.profile.ProfileScope;
import ng.jiji.app.pages.settings.attach_accounts.SocialNetworksManager;
import ng.jiji.app.presentation.AppHint;
import ng.jiji.app.presentation.HintsPresenter;
import ng.jiji.app.presentation.IHintsView;
import ng.jiji.app.service.jobs.JobCheckNewMessages;
import ng.jiji.app.ui.splash.SplashActivity;
import ng.jiji.app.views.bars.BottomTabBar;
import ng.jiji.app.views.bars.TopBar;
import ng.jiji.app.views.fluentsnackbar.ISnackbarDelegate;
import ng.jiji.app.views.keyboard.HideTouchOutsideManager;
import ng.jiji.app.windows.main.IMainContainerPresenter;
import ng.jiji.app.windows.main.IMainContainerView;
import ng.jiji.networking.base.NetworkResponse;
import ng.jiji.utils.interfaces.Status;

import org.json.JSONObject;

public class JijiActivity extends BaseServiceActivity
    implements HasAndroidInjector, IMainContainerView, NavigateCallbacks, IPageNavigationManagerCallbacks,
               View.OnClickListener, IRouterView, IHintsView {

    public static final String ACTION_CREATE_CV = "CREATE_CV";
    public static final String ACTION_CHAT_MESSAGE = "CHAT_MESSAGE";
    public static final String ACTION_REPLY_MESSAGE = "REPLY_MESSAGE";

    /**
     * Set by injection at the start of onCreate. It receives intents, tab clicks, back navigation
     * and HTTP errors, and it supplies the router returned by getRouter.
     */
    @Inject IMainContainerPresenter presenter;
    @SuppressWarnings("InjectedReferenceInspection")
    @Inject DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * The view fields are null until bindSubviews runs after setContentView.
     */
    private BottomTabBar tabbar;
    private TopBar topbar;
    private FrameLayout hintsContainer;

    /**
     * Visible only for sudo-su profiles (see setupAppUIForProfile); a long press on it starts the
     * exit confirmation.
     */
    private TextView sudoSuName;

    /**
     * Null until hintsPresenter is first called, so always go through that accessor instead of
     * reading the field.
     */
    private HintsPresenter previewsManager;
    private SocialNetworksManager socialNetworksManager;
    private HideTouchOutsideManager hideTouchOutsideManager;
    private AgentSudoSuManager agentSudoSuManager;

    /**
     * Holds the most recent sign-in dialog; each loginRequest or showSignInDialog call replaces
     * it.
     */
    private SignInDialog signInDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate. The presenter is used below, and fragments
        // restored inside super.onCreate may ask androidInjector() for the fragment
        // injector.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        configureWindow();

        setContentView(R.layout.activity_main);
        bindSubviews();

        // On recreation the last page has already been reattached inside super.onCreate, so its
        // request goes to the presenter with the saved bundle; a fresh start hands over the launch
        // intent instead.
        if (savedInstanceState != null) {
            final BasePage restoredPage = getCurrentFragment();
            presenter.presentRestoredState(savedInstanceState, restoredPage != null ? restoredPage.request : null);
        } else {
            presenter.presentInitialState(getIntent());
        }

        // Created only once the layout exists, because setupHideKeyboardOnTouchOutside and
        // getKeyboardHelper assume it is non-null.
        hideTouchOutsideManager = new HideTouchOutsideManager(this);
        final View view = findViewById(R.id.activity_view);
        hideTouchOutsideManager.hideKeyboardOnTouchSubviews(view);
    }

    /**
     * Must run after setContentView, otherwise findViewById returns null and the listener calls
     * throw.
     */
    private void bindSubviews() {
        tabbar = findViewById(R.id.tabbar);
        tabbar.setOnClickListener(this);

        topbar = findViewById(R.id.topbar);

        hintsContainer = findViewById(R.id.hints_root);
        hintsContainer.setOnClickListener(this);

        sudoSuName = findViewById(R.id.sudo_su_name);
        sudoSuName.setOnLongClickListener(this::confirmSudoExit);

    }

    /**
     * Returns true, consuming the long press, only when the current profile is a sudo-su session;
     * the exit itself waits on the agent manager's confirmation callback. Any exception is printed
     * and the press is left unconsumed.
     */
    private boolean confirmSudoExit(View v) {
        try {
            if (ProfileManager.instance.getProfile().isSudoSu()) {
                getAgentSudoSuManager().confirmSudoExit((status, data) -> {
                    // The callback can arrive after the screen has started closing, so navigation
                    // happens only on a live activity with an OK status and non-null data; it then
                    // opens the agent page with history cleared.
                    if (!isFinishing() && status == Status.S_OK && data != null) {
                        getRouter().openWithAnim(RequestBuilder.makeAgent(), NavigationParams.CLEAR_HISTORY());
                    }
                });
                return true;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Asks the shown page to redraw both bars, skipping an empty container, a page without a
     * request, or a page that is finishing; exceptions are printed, not thrown.
     */
    @Override
    public void restorePageBars() {
        try {
            final BasePage top = getCurrentFragment();
            if (top != null && top.request != null && !top.isFinishing()) {
                top.updateBars(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public TopBar topbar() {
        return topbar;
    }

    @Override
    public BottomTabBar tabbar() {
        return tabbar;
    }

    /**
     * Phones (per the is_phone_not_tablet resource) are locked to portrait, and the orientation is
     * set only when it differs, so no needless change is requested.
     */
    private void configureWindow() {
        if (getResources().getBoolean(R.bool.is_phone_not_tablet)) {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        setAdjustWindowMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Returns null when the container is empty. If it holds a fragment that is not a BasePage, the
     * ClassCastException is caught and null is returned as well.
     */
    public BasePage getCurrentFragment() {
        try {
            return (BasePage) getSupportFragmentManager().findFragmentById(R.id.page_container);
        } catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void rateApp(int rate) {
        UserFeedbackManager.rateApp(this, rate);
    }

    /**
     * The order matters: reset the exit counter, start a new hint page and hide hints, hide the
     * keyboard, let the outgoing page prepareToLeave, then commit the replace with the optional
     * animations.
     */
    @Override
    public void setCurrentFragment(BasePage fragment, NavigationParams params) {
        // Resetting here means a new page needs two fresh back presses at the root before the app
        // exits.
        backCounter = 0;

        JijiApp.app().getHintsPrefs().newPage();
        hintsPresenter().hideHintsAndTrackAI(HintsPresenter.DismissHintReason.NEW_PAGE);

        try {
            hideSoftKeyboard();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        try {
            final FragmentManager fm = getSupportFragmentManager();

            try {
                final BasePage currentFragment = (BasePage)fm.findFragmentById(R.id.page_container);
                if (currentFragment != null) {
                    currentFragment.prepareToLeave();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            FragmentTransaction trans = fm.beginTransaction();

            if (params.hasAnimations()) {
                trans.setCustomAnimations(
                        params.getEnterPageAnimation(), // enter
                        params.getLeavePageAnimation());// exit
            }

            trans.replace(R.id.page_container, fragment);
            // A plain commit would throw IllegalStateException after onSaveInstanceState. This
            // variant lets navigation proceed then, at the cost that the replace may be lost if
            // the activity is later restored.
            trans.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @UiThread
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Failures from any branch are collected here and reported once to Crashlytics, so one
        // result never throws out of this callback.
        Exception err = null;

        // Opens the user messages page whatever the resultCode is.
        if (requestCode == 50) {
            try {
                getRouter().open(ng.jiji.app.api.RequestBuilder.makeUserMessages());
            } catch (Exception e) {
                err = e;
            }

        } else if (requestCode == 100) { // TrueCaller SDK verification
            try {
                TruecallerSDK.getInstance().onActivityResultObtained(this, requestCode, resultCode, data);
            } catch (Exception e) {
                err = e;
            }

        } else if (requestCode == 299) {
            // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
            try {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                // The login path also re-enables hints; the 298 branch below passes the result to
                // the connect path and leaves hint prefs untouched.
                getSocialNetworks().googlePlusLoginResult(result);
                JijiApp.app().getHintsPrefs().enableHints(true);
            } catch (Exception e) {
                err = e;
            }

        } else if (requestCode == 298) {
            // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
            try {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                getSocialNetworks().googlePlusConnectResult(result);
            } catch (Exception e) {
                err = e;
            }
        }

        if (err != null) {
            err.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(err);
        }
        // Runs after the branches, so fragments still receive every result, including the handled
        // ones.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent != null) {
            // Only non-null intents reach the presenter; unlike onCreate, no saved state is
            // involved here.
            presenter.handleIntent(intent);
        }
    }

    /** Обработка кнопки "Назад" */
    @Override
    public void onBackPressed() {
        try {
            hideSoftKeyboard();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        // A visible hint consumes the press before the page or the history is consulted.
        if (hintsPresenter().onBackPressed()) {
            return;
        }

        try {
            // разрешена ли нам навигация назад?
            final BasePage page = getCurrentFragment();
            if(page != null && !page.isFinishing() && page instanceof ILeavePageHandler) {
                boolean allowNavigate = ((ILeavePageHandler)page).requestLeavePage();
                if(!allowNavigate) {
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns when the presenter found an earlier page to go back to.
        if (presenter.tryNavigateBack()) {
            return;
        }

        // At the root, the first press only shows the exit message and the second finishes the
        // activity. Because setCurrentFragment resets the counter to 0, the sequence back,
        // navigate, back shows the message again instead of exiting.
        backCounter += 1;
        if (backCounter == 1) {
            showInstantMessage(1000, R.string.press_back_to_exit);
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Delivers new rooms to the first taker: the shown page if it observes chat messages, else a
     * messages-tab hint when the tab bar is visible, else a system notification.
     */
    @Override
    public void onNewChatMessageReceived(List<ChatRoom> rooms) {
        boolean handled = false;
        final BasePage fragment = getCurrentFragment();
        if ((fragment instanceof INewChatMessagesObserver) && !fragment.isFinishing()) {
            try {
                ((INewChatMessagesObserver) fragment).onNewChatMessageReceived(rooms);
                handled = true;
            } catch (Exception e) {
                // A failing observer is logged as non-fatal and leaves handled false, so the hint
                // and notification fallbacks still run.
                JijiApp.app().getEventsManager().log(new Event.NonFatal(e));
            }
        }

        if (!handled && tabbar().isVisible) {
            handled = hintsPresenter().showHintIfNeeded(AppHint.TAB_MESSAGES, tabbar().tabMsg());
        }

        if (!handled) {
            // Runs on AsyncTask's serial executor, so notification work happens off this thread
            // and one task at a time.
            AsyncTask.SERIAL_EXECUTOR.execute(() -> JobCheckNewMessages.notifyUnreadMessages(
                this,
                (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE),
                false,
                rooms,
                null
            ));
        }
    }

    @Override
    public void loginRequest(UserAction userAction, PageRequest request) {
        // Does nothing while the activity is finishing; otherwise shows the dialog under the tag
        // "auth".
        if (!isFinishing()) {
            signInDialog = SignInDialog.newInstance(request, userAction);
            signInDialog.show(getSupportFragmentManager(), "auth");
        }
    }

    @Override
    public void resolveAuthErrorForRequest(UserAction userAction, PageRequest request) {
        presenter.handleUnauthorized(userAction, request);
    }

    @Override
    public void showSignInDialog(PageRequest request, UserAction action) {
        if (!isFinishing()) {
            signInDialog = SignInDialog.newInstance(request, action);
            signInDialog.show(getSupportFragmentManager(), "auth");
        }
    }

    /**
     * Clears the reference even after a failed dismiss is caught, so a repeated call with no
     * dialog does nothing.
     */
    @Override
    public void progressHide() {
        try {
            if(dlg != null) {
                dlg.dismiss();
            }
            dlg = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void recreateActivity() {
        recreate();
    }

    @Override
    public PageRequest parseDeepLink(@NonNull String url, DeepLinkSource sourceType) {
        return presenter.handleDeepLink(url, sourceType);
    }

    @Override
    public boolean handleError(Status error, JSONObject errorBody) {
        // A finishing screen reports every error as handled, so callers stop processing the
        // response.
        if (isFinishing()) return true;

        return presenter.handleHttpError(error, errorBody);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from the background, not only on first creation.
        presenter.handleAppStarted();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void resolvePlayServicesErrors() {
        UtilGCM.resolvePlayServicesErrors(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The hint overlay and the tab bar both route clicks here: a tap on the overlay dismisses
        // hints with the TAP reason, the five tab ids go to the presenter, and any other id is
        // ignored.
        if (viewId == R.id.hints_root) {
            hintsPresenter().hideHintsAndTrackAI(HintsPresenter.DismissHintReason.TAP);
        } else if (viewId == R.id.tab_msg
            || viewId == R.id.tab_user
            || viewId == R.id.tab_home
            || viewId == R.id.tab_postad
            || viewId == R.id.tab_saved
        ) {
            presenter.handleTabClick(v.getId());
        }
    }

    @Override
    public FrameLayout getHintsContainer() {
        return hintsContainer;
    }

    @Override
    protected void onPause() {
        // Stops the hints accelerometer before pausing, so the sensor is not kept running in the
        // background.
        hintsPresenter().stopAccelerometer();

        super.onPause();
    }

    /**
     * Created lazily on first use and then reused for the rest of the activity's life.
     */
    @Override
    public SocialNetworksManager getSocialNetworks() {
        if(socialNetworksManager == null) {
            socialNetworksManager = new SocialNetworksManager(this);
        }
        return socialNetworksManager;
    }

    @Override
    public HintsPresenter hintsPresenter() {
        if(previewsManager == null) {
            previewsManager = new HintsPresenter(this);
        }
        return previewsManager;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public IRouter getRouter() {
        return presenter.getRouter();
    }

    @Override
    public void restartApp() {
        // Shows the restored message, then finishes this activity and relaunches the splash screen
        // with no transition animation.
        showInstantMessage(1000, R.string.app_restored_ok);

        Intent splash = new Intent(this, SplashActivity.class);
        splash.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        startActivity(splash);
    }

    @Override
    public void setupHideKeyboardOnTouchOutside(View root) {
        // Depends on onCreate having created the keyboard helper.
        hideTouchOutsideManager.hideKeyboardOnTouchSubviews(root);
    }

    @Override
    public HideTouchOutsideManager getKeyboardHelper() {
        return hideTouchOutsideManager;
    }

    @Override
    public AgentSudoSuManager getAgentSudoSuManager() {
        if (agentSudoSuManager == null) {
            agentSudoSuManager = new AgentSudoSuManager(this);
        }
        return agentSudoSuManager;
    }

    /**
     * Agent status wins: an agent profile is never treated as sudo-su, so it gets the agent tab
     * icons and the sudo label stays hidden. Both flags are computed before the finishing check,
     * and nothing is changed on a closing screen.
     */
    @Override
    public void setupAppUIForProfile(Profile profile) {
        final boolean isAgent = profile != null && profile.isAgent();
        final boolean isSudoSu = !isAgent && profile != null && profile.isSudoSu();

        if (isFinishing()) return;

        this.tabbar().setupIcons(isAgent);
        this.tabbar().decorateSudoSu(isSudoSu);

        if (isSudoSu) {
            // The label falls back from first name to last name to "#" plus the user id; a profile
            // with neither name and id 42 shows the sudo_su string, then " : #42".
            String name = profile.getFirstName();
            if (name == null) {
                name = profile.getLastName();
                if (name == null) {
                    name = "#" + profile.getUserId();
                }
            }
            sudoSuName.setText(String.format("%s : %s", getString(R.string.sudo_su), name));
            sudoSuName.setVisibility(View.VISIBLE);
            sudoSuName.setClickable(true);
            sudoSuName.setFocusableInTouchMode(true);
            sudoSuName.setEnabled(true);
        } else {
            sudoSuName.setVisibility(View.GONE);
            sudoSuName.setClickable(false);
            sudoSuName.setFocusableInTouchMode(false);
            sudoSuName.setEnabled(false);
        }
    }

    /**
     * Last soft-input mode applied; it starts at -1 so that the first setAdjustWindowMode call
     * always differs from it and gets applied.
     */
    int adjustWindowMode = -1;

    @Override
    protected void setupInstantMessageContainer(View messageContainer) {
        if (messageContainer == null) return;

        // The bottom offset comes from the page when it implements ISnackbarDelegate, else from
        // bottom_bar_offset while the tab bar is visible, else 0, so messages sit above the bar.
        final BasePage page = getCurrentFragment();
        final int offset;

        if (page instanceof ISnackbarDelegate) {
            offset = ((ISnackbarDelegate) page).getSnackbarBottomOffset();
        } else {
            offset = tabbar().isVisible
                    ? getResources().getDimensionPixelSize(R.dimen.bottom_bar_offset)
                    : 0;
        }

        setInstantMessageBottomOffset(messageContainer, offset);
    }

    /**
     * The margin goes on the parent of the given view, and only when the parent has margin params;
     * it is written only when the value changes, to avoid an extra layout pass.
     */
    private void setInstantMessageBottomOffset(View childView, int offset) {
        if (childView == null) return;

        final View messageContainer = (View)childView.getParent();
        if (messageContainer != null
                && messageContainer.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
        {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) messageContainer.getLayoutParams();

            if (offset != params.bottomMargin) {
                params.bottomMargin = offset;
                messageContainer.setLayoutParams(params);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // this status has to be restored after screen rotation
        if (tabbar != null) {
            // The bar is marked hidden and gone first, so show(true) starts from a known hidden
            // state whatever the state before rotation.
            tabbar.isVisible = false;
            tabbar.setVisibility(View.GONE);
            tabbar.show(true);
            tabbar.postInvalidate();
        }
    }

    @Override
    public void setAdjustWindowMode(int mode) {
        // Writes to the window only when the mode changes; repeated calls with the same mode do
        // nothing.
        if (adjustWindowMode != mode) {
            adjustWindowMode = mode;
            getWindow().setSoftInputMode(mode);
        }
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // The raw cast only bridges the generic types, and the injector still holds fragment
        // bindings alone.
        return (AndroidInjector) fragmentInjector;
    }

    @Override
    public void openDeeplinkRequest(PageRequest request) {
        // Task links run directly. A page that needs sign-in opens the login dialog when there is
        // no profile, and auction pages are gated on both the feature flag and a server check.
        // Everything else opens through the router.
        if (request instanceof DeeplinkTaskRequest) {
            DeepLink.performTask(this, (DeeplinkTaskRequest) request);
        } else if (PageRequestUseCases.INSTANCE.requiresAuthorization(request) && !ProfileManager.instance.hasProfile()) {
            loginRequest(UserAction.BANNER_DEEPLINK, request);
        } else if (PageRequestUseCases.INSTANCE.requiresAuctionAccess(request)) {
            if (Flags.isAuctionEnabled()) {
                // Shows progress and fetches just the ACCOUNT scope of the profile to learn
                // whether this user has auction access.
                progressShow(R.string.loading);

                final ArrayList<String> scope = new ArrayList<>();
                scope.add(ProfileScope.ACCOUNT.getSlug());

                JijiApp.app().getApi().profileScopes(
                        scope,
                        ProfileInfoResponse.class,
                        (NetworkResponse<ProfileInfoResponse> response) -> {
                            if (!isFinishing()) {
                                progressHide();
                            }
                            // Because handleError reports true for a finishing screen, a response
                            // that arrives after the activity closes is dropped here.
                            if (handleError(response.getStatus(), response.getErrorBody())) return;
                            if (response.isSuccess()) {
                                final ProfileInfoResponse info = response.getResult();
                                // The request is opened only when the account info reports auction
                                // enabled; otherwise the access-denied alert is shown.
                                if (info.getAccountInfo().getAuctionEnabled()) {
                                    getRouter().open(request);
                                } else {
                                    showAlert(getString(R.string.page_access_denied));
                                }
                            }
                        }
                );
            } else {
                showAlert(getString(R.string.page_access_denied));
            }
        } else {
            getRouter().open(request);
        }
    }
}
