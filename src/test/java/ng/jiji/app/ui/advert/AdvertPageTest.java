package ng.jiji.app.ui.advert;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;

/** Tapping an ad of the home feed opens its advert page; from there the seller's page lists the seller's other ads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class AdvertPageTest {

    /** Taps the view showing the text (or its nearest clickable parent), after waiting for it. */
    static void tap(JijiActivity activity, String text) {
        AppRun.waitFor(activity, text);
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(text, !found.isEmpty());
        View v = found.get(0);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    static void assertShows(JijiActivity activity, String... texts) {
        for (String text : texts) {
            String screen = AppRun.waitFor(activity, text);
            assertTrue(text + " in\n" + screen, screen.contains(text));
        }
    }

    @Test
    public void homeAdOpensItsPage() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        String home = AppRun.waitFor(activity, "Toyota Corolla 2012 silver", "Wireless earbuds black");
        assertTrue(home, !home.contains("Power bank")); // its listing period has ended
        tap(activity, "Toyota Corolla 2012 silver");
        assertShows(activity, "Clean car, first body, AC works well.", "4,500,000", "Toyota Corolla 2012 silver");
        // the page fits on the screen: its similar ads load without a scroll
        assertShows(activity, "Similar ads", "Honda Accord 2015 black");
    }

    @Test
    public void photoOpensTheGallery() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        tap(activity, "Toyota Corolla 2012 silver");
        assertShows(activity, "Clean car, first body, AC works well.");
        AdvertJobsTest.find(activity, R.id.rlBackground).performClick();
        assertShows(activity, "1/2");
        assertTrue(AdvertJobsTest.find(activity, R.id.vPager).isShown());
    }

    @Test
    public void sellerPageListsTheSellersOtherAds() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        tap(activity, "Toyota Corolla 2012 silver");
        tap(activity, "View ads");
        assertShows(activity, "Bajaj Boxer motorcycle", "Honda Accord 2015 black");
        assertTrue(!AppRun.waitFor(activity, "-").contains("Clean car, first body"));
    }
}
