/*
 * Each test starts the app with a view intent for a site path, waits until an expected advert
 * title shows, and then checks which titles are on the list and which are not. open prefixes the
 * path with the site's base address, so callers pass only a path beginning with a slash. The
 * 3000dp-tall screen qualifier lets more rows be laid out at once.
 */
package ng.jiji.app.pages.lists;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ng.jiji.app.AppRun;

/** Links to a landing page, to the adverts like one advert, and to a recommendations push, each show their list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ListsJobTest {

    private static String open(String path, String expected) {
        // The returned string is the screen text that waitFor gives back, which the tests then
        // search.
        return AppRun.waitFor(AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example" + path))), expected);
    }

    @Test
    public void landingLinkShowsItsAdverts() {
        String screen = open("/lp/cars", "Honda Accord 2015 black");
        assertTrue(screen, screen.contains("Cars") && screen.contains("Toyota Corolla 2012 silver") && screen.contains("Honda Accord 2015 black"));
        // A phone advert must be absent, so the landing list holds only its own category.
        assertFalse(screen, screen.contains("iPhone 12"));
    }

    @Test
    public void similarLinkShowsAdvertsLikeIt() {
        String screen = open("/similar/iphone-12-1004.html", "Samsung Galaxy A54 new");
        assertTrue(screen, screen.contains("Samsung Galaxy A54 new"));
        // The advert the link names must be left out of its own similar list, and so must a car.
        assertFalse(screen, screen.contains("iPhone 12") || screen.contains("Toyota Corolla"));
    }

    @Test
    public void recommendationsLinkShowsTheRecommendedAdverts() {
        String screen = open("/recommendations/7", "Bajaj Boxer motorcycle");
        assertTrue(screen, screen.contains("Recommended") && screen.contains("Bajaj Boxer motorcycle"));
    }
}
