/*
 * Two Robolectric UI tests sign different accounts in directly onto the notifications page and
 * drive it by clicking rows of the R.id.list view. The first checks the order of two notifications
 * and that the follow row opens a page holding the follower's advert. The second checks that a
 * grouped row opens a separate list where the group header no longer appears.
 */
package ng.jiji.app.pages.profile.notifications;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;

/**
 * Ada's notifications tell of Chika's feedback and of Bayo following her; his opens his page.
 * Dayo's two followers come as one group, which opens as its own list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class NotificationsJobTest {

    @Test
    public void userOpensTheSellerWhoFollowsHer() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(activity, RequestBuilder.makeUserJijiNotifications(), "ada@example.com", "ada-pass");
        String screen = AppRun.waitFor(activity, "Bayo Phones follows you", "Honest seller, car as described.");
        // indexOf compares positions in the gathered screen text, so the feedback notice must come
        // above the follow notice.
        assertTrue(screen, screen.indexOf("Honest seller") < screen.indexOf("Bayo Phones follows you"));
        ((ViewGroup) activity.findViewById(R.id.list)).getChildAt(1).performClick();
        screen = AppRun.waitFor(activity, "iPhone 12 128GB blue");
        assertTrue(screen, screen.contains("iPhone 12 128GB blue"));
    }

    @Test
    public void userOpensAGroupOfNotifications() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(activity, RequestBuilder.makeUserJijiNotifications(), "dayo@example.com", "dayo-pass");
        AppRun.waitFor(activity, "New followers (2)");
        ((ViewGroup) activity.findViewById(R.id.list)).getChildAt(0).performClick();
        String screen = AppRun.waitFor(activity, "Bayo Phones follows you", "Chika Buyer follows you");
        // The group header's absence shows the screen now holds the group's own list rather than
        // the grouped notifications page.
        assertTrue(screen, !screen.contains("New followers (2)"));
    }
}
