package ng.jiji.app.pages.profile;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.api.RequestBuilder;

/** Pages of the profile, signed in as Ada: each shows what the server holds for her. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ProfileJobTest {

    @Test
    public void inviteFriendsShowsTheReferralProgram() {
        assertShows(RequestBuilder.makeInviteFriends(), "Friends joined: 0");
    }

    private static void assertShows(PageRequest page, String expected) {
        String screen = AppRun.waitFor(open(page, expected), expected);
        assertTrue(screen, screen.contains(expected));
    }

    private static JijiActivity open(PageRequest page, String expected) {
        JijiActivity a = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(a, page, "ada@example.com", "ada-pass");
        AppRun.waitFor(a, expected);
        return a;
    }

    private static void tapText(JijiActivity a, String text) {
        android.view.View v = find(a.getWindow().getDecorView(), text);
        while (v != null && !v.isClickable()) v = (android.view.View) v.getParent();
        v.performClick();
    }

    private static android.view.View find(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.view.View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }
}
