/*
 * Declares what the main screen offers its presenter. On top of the navigation, routing and
 * page-manager callbacks it inherits, it resolves auth errors, shows the sign-in dialog and
 * alerts, and restores page bars.
 */
package ng.jiji.app.windows.main;

import ng.jiji.app.NavigateCallbacks;
import ng.jiji.app.UserAction;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.navigation.IPageNavigationManagerCallbacks;
import ng.jiji.app.navigation.IRouterView;

public interface IMainContainerView extends IPageNavigationManagerCallbacks, NavigateCallbacks, IRouterView {

    void resolveAuthErrorForRequest(UserAction action, PageRequest request);
    void showSignInDialog(PageRequest request, UserAction action);
    void showAlert(String text);
    void restorePageBars();
    void resolvePlayServicesErrors();

}
