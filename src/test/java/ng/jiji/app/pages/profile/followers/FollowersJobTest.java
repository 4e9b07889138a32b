/*
 * Signs in with the followers page as the destination and presses the first follow button. It
 * polls for up to 400 rounds until that view is activated, which is the state checked as followed.
 * It then climbs from the button to the nearest ancestor with a click listener, the follower's
 * row, and opens that user's page, recognised by one of his adverts.
 */
package ng.jiji.app.pages.profile.followers;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;

/** Ada sees Bayo among her followers, follows him back and opens his page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class FollowersJobTest {

    @Test
    public void sellerFollowsBackAFollowerAndOpensHisPage() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(activity, RequestBuilder.makeFollowers(), "ada@example.com", "ada-pass");
        AppRun.waitFor(activity, "Bayo Phones");
        View follow = activity.findViewById(R.id.follow);
        follow.performClick();
        for (int i = 0; i < 400 && !follow.isActivated(); i++) { AppRun.pause(); AppRun.waitFor(activity, ""); }
        assertTrue(follow.isActivated());
        View row = (View) follow.getParent();
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        String screen = AppRun.waitFor(activity, "iPhone 12 128GB blue");
        assertTrue(screen, screen.contains("iPhone 12 128GB blue"));
    }
}
