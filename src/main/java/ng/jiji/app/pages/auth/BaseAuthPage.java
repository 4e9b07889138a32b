/*
 * Base for the authentication pages. When the view is created it stores the action slug carried by
 * the page request and the subclass's preferred auth type, and logEvent tags analytics events with
 * both. The top bar holds a single "more" button; tapping it builds a popup menu whose item clicks
 * come back to onMenuItemClick, which opens diagnostics, about, notifications or app sharing. The
 * bottom bar is visible with the user tab selected unless a subclass overrides it.
 */
package ng.jiji.app.pages.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import java.util.Set;

import ng.jiji.analytics.events.Event;
import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.UserAction;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.common.page.base.view.BasePage;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.managers.SocialShareManager;
import ng.jiji.app.navigation.NavigationParams;
import ng.jiji.app.pages.info.NetworkDiagnosticsPage;
import ng.jiji.app.views.bars.AppTab;
import ng.jiji.app.views.bars.BarAppearance;
import ng.jiji.app.views.popups.PopupMenuBuilder;
import ng.jiji.utils.collections.Sets;

public abstract class BaseAuthPage extends BasePage implements PopupMenu.OnMenuItemClickListener {

    /**
     * Holds the popup currently on screen, so a second tap on "more" dismisses it before a new one
     * is built.
     */
    private PopupMenu popupMenu;
    /**
     * Read once in onViewCreated, so a subclass's getPreferredAuthType must not depend on state
     * that is set later.
     */
    private String preferredAuthType;

    protected String action;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // super.onViewCreated runs first, so the request is in place before it is read here.
        preferredAuthType = getPreferredAuthType();
        // The request extra becomes the action; with no extra it falls back to the logout slug.
        // Example: extra "post_ad" gives action "post_ad", and a null extra gives
        // UserAction.LOGOUT's slug.
        action = request.getExtra() == null ? UserAction.LOGOUT.getSlug() : request.getExtra();
    }

    /**
     * Until onViewCreated has run, both action and preferredAuthType are null, and the event
     * carries those nulls.
     */
    protected void logEvent(String tag) {
        JijiApp.app().getEventsManager()
            .log(new Event.SimpleTagEvent(tag,
                                          action,
                                          preferredAuthType));
    }

    protected abstract String getPreferredAuthType();

    @Override
    public int getTopBarLayout() {
        return R.layout.menu_more;
    }

    @Override
    protected Set<Integer> getTopBarButtons() {
        return Sets.newHashSet(R.id.more);
    }

    /**
     * Yields the page to continue to after authentication only when the request's extra data is a
     * PageRequest; null or any other type gives null.
     */
    protected PageRequest getRedirectRequest() {
        return (request.getExtraData() instanceof PageRequest) ? (PageRequest) request.getExtraData() : null;
    }

    @Override
    protected BarAppearance getBottomBarAppearance() {
        return BarAppearance.VISIBLE;
    }

    @Override
    protected AppTab getBottomBarTab() {
        return AppTab.USER;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more:
                showToolbar(v);
                break;

            default:
                super.onClick(v);
                break;
        }
    }

    private void showToolbar(View view) {

        // Any error from dismissing the old popup is printed and ignored, so the new menu still
        // opens.
        if (popupMenu != null) {
            try {
                popupMenu.dismiss();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            popupMenu = null;
        }

        // Passing this as the listener routes every item click to onMenuItemClick.
        popupMenu = new PopupMenuBuilder(getContext(), view, this)
            .first(R.id.but_notify, "Notifications")
            .second(R.id.but_invite, "Invite friends")
            .second(R.id.but_diagnostics, "Check connection")
            .second(R.id.about, "About Jiji")
            .show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Handled ids return true so the popup consumes the click; any other id returns false.
        switch (item.getItemId()) {

            case R.id.but_diagnostics:
                startActivityForResult(new Intent(getContext(), NetworkDiagnosticsPage.class), 3561);
                return true;

            case R.id.about:
                callbacks.getRouter().open(RequestBuilder.makeAbout());
                return true;

            case R.id.terms:
                callbacks.getRouter().open(RequestBuilder.makeEULA(getString(R.string.terms_and_conditions_of_use)));
                return true;

            case R.id.safety_tips:
                callbacks.getRouter().open(RequestBuilder.makeSafety(getString(R.string.safety_tips)));
                return true;

            case R.id.but_notify:
                // Signed-in users get their messages page, opened instantly after the router
                // removes matching pages from its history; guests get the guest notifications page
                // instead.
                if (ProfileManager.instance.hasProfile()) {
                    PageRequest request = RequestBuilder.makeUserMessages();
                    getRouter().removeSamePagesFromHistory(request, 1);
                    getRouter().openWithAnim(request, NavigationParams.INSTANT());
                }
                else {
                    getRouter().open(RequestBuilder.makeGuestNotifications());
                }
                return true;

            case R.id.but_invite:
                SocialShareManager.shareApp(this);
                return true;

            default:
                return false;
        }
    }

}
