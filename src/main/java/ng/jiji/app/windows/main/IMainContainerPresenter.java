/*
 * Declares what the main screen's presenter offers: building the first or restored page state,
 * turning deep links, intents and tab taps into navigation, handling HTTP and sign-in errors, and
 * going back.
 */
package ng.jiji.app.windows.main;

import android.content.Intent;
import android.os.Bundle;

import ng.jiji.app.UserAction;
import ng.jiji.app.api.DeepLinkSource;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.navigation.IRouter;
import ng.jiji.utils.interfaces.Status;

import org.json.JSONObject;

public interface IMainContainerPresenter {

    void presentRestoredState(Bundle bundle, PageRequest startRequest);
    void presentInitialState(Intent activityIntent);
    void handleAppStarted();

    PageRequest handleDeepLink(String deepLink, DeepLinkSource source);
    void handleIntent(Intent activityIntent);
    void handleTabClick(int tabId);

    IRouter getRouter();

    void handleUnauthorized(UserAction action, PageRequest request);

    /**
     * In MainContainerPresenter, true means the status was handled and false leaves it to the
     * caller.
     */
    boolean handleHttpError(Status status, JSONObject jsonResponse);

    boolean tryNavigateBack();

}
