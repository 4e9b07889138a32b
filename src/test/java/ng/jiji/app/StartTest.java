package ng.jiji.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.lang.reflect.Field;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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

    private static int searchFilterButton() {
        JijiActivity a = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.waitFor(a, "Toyota Corolla 2012 silver");
        a.findViewById(R.id.cvSearch).performClick();
        AppRun.waitFor(a, "");
        return a.findViewById(R.id.filter_btn).getVisibility();
    }
}
