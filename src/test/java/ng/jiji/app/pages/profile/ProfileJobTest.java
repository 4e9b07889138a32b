/*
 * Each test signs in as the same account through AppRun.signIn, with the wanted page as the
 * destination, and reads the screen text. open starts the app, signs in and waits for the expected
 * text; assertShows waits on that text once more and asserts it. The chart test first opens an
 * advert before signing in, then checks that the chart's visitors label holds a positive number.
 */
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

    @Test
    public void profileAlertCloses() {
        JijiActivity a = open(RequestBuilder.makeProfileHome(), "Confirm your phone number");
        // Closing the phone alert must leave the profile showing the shop name without the alert
        // text.
        a.findViewById(ng.jiji.app.R.id.alert_close).performClick();
        // "@@" is text the screen does not show; the call is used only to get the screen text
        // after a wait.
        String screen = AppRun.waitFor(a, "@@");
        assertTrue(screen, screen.contains("Ada Motors") && !screen.contains("Confirm your phone number"));
    }

    @Test
    public void advertViewsShowOnTheChart() {
        JijiActivity a = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.waitFor(a, "Bajaj Boxer motorcycle");
        android.view.View ad = find(a, "Bajaj Boxer motorcycle");
        while (!ad.hasOnClickListeners()) ad = (android.view.View) ad.getParent();
        ad.performClick();
        AppRun.waitFor(a, "Strong engine, new tyres.");
        AppRun.signIn(a, RequestBuilder.makeChart(), "ada@example.com", "ada-pass");
        AppRun.waitFor(a, "@@");
        // textOf collects the label's text into the builder. Once trimmed, it must be digits with
        // no leading zero, so "0" or an empty label fails.
        String visitors = AppRun.textOf(a.findViewById(ng.jiji.app.R.id.visitorsCountLabel), new StringBuilder()).toString().trim();
        assertTrue(visitors, visitors.matches("[1-9][0-9]*"));
    }

    private static android.view.View find(JijiActivity a, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches case-insensitive substrings of view text. This returns the
        // first match in tree order and throws IndexOutOfBoundsException when nothing matches.
        return found.get(0);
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
}
