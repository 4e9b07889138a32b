/*
 * Gathers into one interface the calls that other components make back into the hosting activity;
 * any implementer also takes on the methods of IApiErrorHandler.
 */
package ng.jiji.app;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import ng.jiji.app.api.DeepLinkSource;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.managers.AgentSudoSuManager;
import ng.jiji.app.model.Profile;
import ng.jiji.app.navigation.IRouter;
import ng.jiji.app.pages.settings.attach_accounts.SocialNetworksManager;
import ng.jiji.app.presentation.HintsPresenter;
import ng.jiji.app.views.bars.BottomTabBar;
import ng.jiji.app.views.bars.TopBar;
import ng.jiji.app.views.fluentsnackbar.InstantMessageManager;
import ng.jiji.app.views.keyboard.HideTouchOutsideManager;
import ng.jiji.utils.interfaces.IApiErrorHandler;

/**
 * What the main container activity offers to its pages, presenters and managers: navigation,
 * bars, progress, keyboard, messages, deep links, sign-in and API error handling.
 */
public interface NavigateCallbacks extends IApiErrorHandler {

    IRouter getRouter();

    TopBar topbar();

    BottomTabBar tabbar();

    /**
     * @return the progress dialog on screen (null when the activity is finishing)
     */
    Dialog progressShow(int textResId);

    /**
     * progressShow and progressHide match the public methods of ProgressActivity, so a subclass of
     * it meets both without extra code; ProgressActivity's progressHide also clears its stored
     * dialog.
     */
    void progressHide();

    void hideSoftKeyboard();

    void setAdjustWindowMode(int mode);

    /**
     * isFinishing and getApplicationContext have the signatures of the Activity methods of the
     * same names, so an Activity implementing this interface already provides them.
     */
    boolean isFinishing();

    Context getApplicationContext();

    /**
     * url must not be null, and the PageRequest returned here has the type that
     * openDeeplinkRequest accepts.
     */
    PageRequest parseDeepLink(@NonNull String url, DeepLinkSource sourceType);

    void openDeeplinkRequest(PageRequest request);

    HideTouchOutsideManager getKeyboardHelper();

    void setupHideKeyboardOnTouchOutside(View root);

    SocialNetworksManager getSocialNetworks();

    InstantMessageManager getInstantMessageManager();

    HintsPresenter hintsPresenter();

    AgentSudoSuManager getAgentSudoSuManager();

    /**
     * loginRequest and resolveAuthErrorForRequest both take the UserAction that led to sign-in
     * together with the page request involved.
     */
    void loginRequest(UserAction userAction, PageRequest request);

    void resolveAuthErrorForRequest(UserAction userAction, PageRequest request);

    void setupAppUIForProfile(Profile profile);

    void restartApp();

    void recreateActivity();

    void rateApp(int rate);
}
