package ng.jiji.app.ui.adverts;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;
import ng.jiji.app.pages.search_filters.FiltersJobTest;

/** Browsing: a home category tile leads to its listing (another tile to its own sub-categories); the home search bar leads to the matching ads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ListingTest {

    @Test
    public void categoryTileOpensItsListing() {
        JijiActivity activity = openCars();
        String screen = AppRun.waitFor(activity, "Honda Accord 2015 black");
        assertTrue(screen, screen.contains("Toyota Corolla 2012 silver") && screen.contains("Honda Accord 2015 black"));
        assertFalse(screen, screen.contains("Bajaj Boxer") || screen.contains("iPhone 12"));
        // the no-results buttons show only on an empty listing
        assertFalse(screen, screen.contains("Start over") || screen.contains("Back to auction") || screen.contains("Proceed to marketplace"));
    }

    @Test
    public void secondCategoryTileShowsItsOwnSubCategories() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.waitFor(activity, "Home cat vehicles");
        tap(activity, "Home cat vehicles");
        AppRun.waitFor(activity, "Motorcycles");
        activity.onBackPressed();
        AppRun.waitFor(activity, "Home cat mobile");
        tap(activity, "Home cat mobile");
        String screen = AppRun.waitFor(activity, "Mobile Phones");
        assertTrue(screen, screen.contains("Mobile Phones"));
        assertFalse(screen, screen.contains("Motorcycles"));
    }

    @Test
    public void selectFilterNarrowsTheListing() {
        JijiActivity activity = openCars();
        FiltersJobTest.click(activity, "Make"); // the new filter look shows the label as the box's hint
        AppRun.waitFor(activity, "");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View honda = find(dialog, "Honda");
        assertTrue(AppRun.textOf(dialog, new StringBuilder()).toString(), honda != null);
        click(honda);
        String screen = AppRun.waitFor(activity, "Honda Accord 2015 black");
        assertTrue(screen, screen.contains("Honda Accord 2015 black"));
        assertFalse(screen, screen.contains("Toyota Corolla"));
    }

    @Test
    public void homeSearchShowsMatchingAds() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.waitFor(activity, "Toyota Corolla 2012 silver");
        activity.findViewById(R.id.cvSearch).performClick();
        AppRun.waitFor(activity, "");
        EditText input = activity.findViewById(R.id.search_bar);
        input.setText("iphone");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        String screen = AppRun.waitFor(activity, "iPhone 12 128GB blue");
        assertTrue(screen, screen.contains("iPhone 12 128GB blue"));
        assertFalse(screen, screen.contains("Toyota Corolla") || screen.contains("Samsung Galaxy"));
    }

    private static JijiActivity openCars() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.waitFor(activity, "Home cat vehicles");
        tap(activity, "Home cat vehicles");
        AppRun.waitFor(activity, "Cars");
        tap(activity, "Cars");
        return activity;
    }

    /** Clicks the shown view that holds exactly this text (or its nearest clickable parent). */
    private static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertTrue(text, view != null);
        click(view);
    }

    private static void click(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
