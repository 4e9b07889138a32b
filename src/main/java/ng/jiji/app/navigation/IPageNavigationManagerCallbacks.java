package ng.jiji.app.navigation;

import ng.jiji.app.common.page.base.view.BasePage;

/**
 * Shows the page the router has created.
 */
public interface IPageNavigationManagerCallbacks {

    void setCurrentFragment(BasePage fragment, NavigationParams params);
}
