package ng.jiji.app.pages.profile.notifications;

import android.os.Bundle;
import android.view.View;

import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.common.page.base.view.BasePage;

/**
 * Notifications for a guest: they come with an account, so the page asks to sign in or sign up
 * and then shows the user's notifications.
 */
public class GuestNotificationsPage extends BasePage {

    public GuestNotificationsPage() {
        this.layout = R.layout.fragment_notifications;
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.profile_notifications);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.sign_in).setOnClickListener(v ->
                open(RequestBuilder.makeEmailAuthorization(RequestBuilder.makeUserJijiNotifications())));
        view.findViewById(R.id.sign_up).setOnClickListener(v ->
                open(RequestBuilder.makeRegister(RequestBuilder.makeUserJijiNotifications())));
    }

    @Override
    public String getPageName() {
        return "GuestNotifications";
    }
}
