package ng.jiji.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.pages.chats.ChatsPage;
import ng.jiji.app.pages.profile.profile.ProfileHomePageV2;
import ng.jiji.app.ui.home.HomeFragment;
import ng.jiji.app.ui.post_ad.PostAdFragment;
import ng.jiji.app.ui.saved.SavedFragment;

/**
 * The start: the launcher (optionally with a deep link: -Dstart.link=...) opens the main screen,
 * whose home page shows the adverts the backend stand-in recommends (one of its data file's ads).
 * Prints what the screen shows; the screen is tall so that the whole feed is laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class StartTest {

    @Test
    public void launcherShowsTheFirstPage() {
        String link = System.getProperty("start.link");
        Intent launch = link == null || link.isEmpty()
                ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        String expected = System.getProperty("start.expect", "Toyota Corolla 2012 silver");
        String screen = AppRun.waitFor(AppRun.start(launch), expected);
        System.out.println("---- screen ----\n" + screen + "----------------");
        assertTrue(screen, screen.contains(expected));
    }

    /** The start loads the feature flags: the search page's filter button shows only while its flag is on. */
    @Test
    public void startLoadsTheFeatureFlags() throws Exception {
        assertEquals(View.VISIBLE, searchFilterButton());
        Field state = StartApp.backend.getClass().getDeclaredField("state");
        state.setAccessible(true);
        Object s = state.get(StartApp.backend);
        Field data = s.getClass().getDeclaredField("data");
        data.setAccessible(true);
        ((JsonObject) data.get(s)).getAsJsonObject("flags").addProperty("app_12918_filter_search", false);
        assertEquals(View.GONE, searchFilterButton());
    }

    /** The tab bar: each tab shows its label and, tapped where it shows, opens its page. */
    @Test
    public void eachTabOpensItsPage() {
        JijiActivity a = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(a, RequestBuilder.makeProfileHome(), "chika@example.com", "chika-pass");
        AppRun.waitFor(a, a.getString(R.string.my_ads));
        int[] tabs = {R.id.tab_saved, R.id.tab_postad, R.id.tab_msg, R.id.tab_user, R.id.tab_home};
        String[] labels = {"Saved", "Sell", "Messages", "Profile", "Home"};
        Class<?>[] pages = {SavedFragment.class, PostAdFragment.class, ChatsPage.class, ProfileHomePageV2.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            View tab = a.findViewById(tabs[i]);
            assertTrue(labels[i], AppRun.textOf(tab, new StringBuilder()).toString().contains(labels[i]));
            int[] at = new int[2];
            tab.getLocationInWindow(at);
            long t = SystemClock.uptimeMillis();
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, action,
                        at[0] + tab.getWidth() / 2f, at[1] + tab.getHeight() / 2f, 0));
            }
            for (int j = 0; j < 200 && !pages[i].isInstance(a.getSupportFragmentManager().findFragmentById(R.id.page_container)); j++) {
                AppRun.waitFor(a, "");
                AppRun.pause();
            }
            assertTrue(labels[i], pages[i].isInstance(a.getSupportFragmentManager().findFragmentById(R.id.page_container)));
        }
    }

    private static int searchFilterButton() {
        JijiActivity a = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.waitFor(a, "Toyota Corolla 2012 silver");
        a.findViewById(R.id.cvSearch).performClick();
        AppRun.waitFor(a, "");
        return a.findViewById(R.id.filter_btn).getVisibility();
    }
}
