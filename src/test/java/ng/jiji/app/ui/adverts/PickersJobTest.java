/*
 * Drives the advert listing through its quick-filter chips and checks that each choice narrows the
 * ads shown. A picker opened for a result does not run by itself here. Each test takes the intent
 * the listing started, builds the picker activity from it, works the picker, polls until it
 * finishes, and hands its result code and intent back to the listing with receiveResult. The test
 * then waits until the old ads leave and the new count text shows. The region is picked on the
 * listing itself, so it needs no such hand-off.
 */
package ng.jiji.app.ui.adverts;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.pages.search_filters.FiltersJobTest;
import ng.jiji.app.pages.pickers.category.CategoryTreePickerActivity;
import ng.jiji.app.pages.search_filters.range.RangeFilterPickerActivity;

/** A listing narrowed from its quick filters: a category, then a region; a price range. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class PickersJobTest {

    @Test
    public void categoryAndRegionPickedOnTheListingNarrowIt() {
        JijiActivity a = AppRun.start(new Intent(Intent.ACTION_MAIN));
        a.getRouter().open(RequestBuilder.makeAdvertList(0, 0));
        // Before any chip is used, the listing is expected to show six ads, the flat among them;
        // that flat is what the later waitGone watches for.
        AppRun.waitFor(a, "Ads found: 6", "2 bedroom flat in Lekki");
        click(a, "Category");
        // The Category chip starts the picker for a result. Its intent is kept so the same intent
        // can be matched when the result is fed back.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        Activity c = Robolectric.buildActivity(CategoryTreePickerActivity.class, pick.intent).setup().get();
        click(c, "Vehicles");
        AppRun.waitFor(c, "Motorcycles");
        click(c, "Cars");
        // Picking a leaf finishes the picker later rather than at once. The loop stops as soon as
        // isFinishing is true and gives up quietly after 400 rounds, which leaves the waits below
        // to fail.
        for (int i = 0; i < 400 && !c.isFinishing(); i++) {
            AppRun.waitFor(c, "");
            AppRun.pause();
        }
        shadowOf(a).receiveResult(pick.intent, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        // Waiting for the flat to leave first makes the next wait read the reloaded list, not the
        // old one.
        AppRun.waitGone(a, "2 bedroom flat");
        String screen = AppRun.waitFor(a, "Ads found: 2 · Cars", "Toyota Corolla 2012 silver", "Honda Accord 2015 black");
        assertTrue(screen, screen.contains("Toyota Corolla 2012 silver"));
        assertFalse(screen, screen.contains("2 bedroom flat") || screen.contains("iPhone 12"));
        // The region is chosen in place, a state and then, once its areas show, an area. The count
        // drops from 2 cars to 1, and the count text names both filters.
        click(a, "Location");
        click(a, "Lagos");
        AppRun.waitFor(a, "Ikeja");
        click(a, "Lekki");
        AppRun.waitGone(a, "Toyota Corolla");
        screen = AppRun.waitFor(a, "Ads found: 1 · Cars, Lekki", "Honda Accord 2015 black");
        assertTrue(screen, screen.contains("Honda Accord 2015 black"));
        assertFalse(screen, screen.contains("Toyota Corolla"));
    }

    @Test
    public void priceRangePickedOnTheListingNarrowsIt() {
        JijiActivity a = AppRun.start(new Intent(Intent.ACTION_MAIN));
        a.getRouter().open(RequestBuilder.makeAdvertList(29, 0));
        AppRun.waitFor(a, "Honda Accord 2015 black", "Toyota Corolla 2012 silver");
        click(a, "Price");
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        Activity r = Robolectric.buildActivity(RangeFilterPickerActivity.class, pick.intent).setup().get();
        ((EditText) ((ViewGroup) r.findViewById(R.id.rangeInput)).getChildAt(0)).setText("5000000");
        r.findViewById(R.id.tApplyFilter).performClick();
        for (int i = 0; i < 400 && !r.isFinishing(); i++) {
            AppRun.waitFor(r, "");
            AppRun.pause();
        }
        shadowOf(a).receiveResult(pick.intent, shadowOf(r).getResultCode(), shadowOf(r).getResultIntent());
        AppRun.waitGone(a, "Toyota Corolla");
        String screen = AppRun.waitFor(a, "> 5M", "Ads found: 1 · Cars", "Honda Accord 2015 black");
        assertTrue(screen, screen.contains("Ads found: 1 · Cars") && screen.contains("Honda Accord 2015 black"));
        assertFalse(screen, screen.contains("Toyota Corolla"));
    }

    /**
     * Delegates to the filter tests' click, so both files find and press views by their shown text
     * in the same way.
     */
    private static void click(Activity activity, String text) {
        FiltersJobTest.click(activity, text);
    }
}
