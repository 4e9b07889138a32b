/*
 * Robolectric tests drive the filters flow across separate activities by hand. Each click that
 * starts an activity for a result is caught with ShadowActivity, the next activity is built from
 * that intent, and its result code and intent are fed back with receiveResult. Data thus goes from
 * the listing to the filters picker to a single- or multi-select picker and back, and the listing
 * must then drop ads outside the chosen values. The click helper is also used by ListingTest.
 */
package ng.jiji.app.pages.search_filters;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import android.content.Intent;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;
import ng.jiji.app.pages.pickers.select.MultiSelectFilterActivity;
import ng.jiji.app.pages.pickers.select.SelectFilterActivity;

/** The full filters screen of a listing: a make (or several phone brands) picked there and applied narrows the listing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class FiltersJobTest {

    @Test
    public void filterPickedOnTheFiltersScreenNarrowsTheListing() {
        JijiActivity a = open("Vehicles", "Cars");
        AppRun.waitFor(a, "Honda Accord 2015 black");
        click(a, "Filters");
        // getNextStartedActivityForResult yields the intent the Filters click started; Robolectric
        // does not launch it, so the picker activity is built from it here.
        ShadowActivity.IntentForResult filters = shadowOf(a).getNextStartedActivityForResult();
        Activity f = Robolectric.buildActivity(FiltersPickerActivity.class, filters.intent).setup().get();
        click(f, "Make");
        ShadowActivity.IntentForResult pick = shadowOf(f).getNextStartedActivityForResult();
        Activity s = Robolectric.buildActivity(SelectFilterActivity.class, pick.intent).setup().get();
        click(s, "Honda");
        // Without receiveResult the filters screen never learns the picked value; the original
        // request intent, the picker's result code and its result intent are replayed to it.
        shadowOf(f).receiveResult(pick.intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        String screen = AppRun.waitFor(f, "1 ");
        f.findViewById(R.id.apply_filter_btn).performClick();
        shadowOf(a).receiveResult(filters.intent, shadowOf(f).getResultCode(), shadowOf(f).getResultIntent());
        // The unfiltered listing already showed the chosen make's ad, so waiting for the other
        // make's ad to leave first keeps the next check from passing on the old list.
        AppRun.waitGone(a, "Toyota Corolla");
        screen = AppRun.waitFor(a, "Honda Accord 2015 black");
        assertTrue(screen, screen.contains("Honda Accord 2015 black"));
        assertFalse(screen, screen.contains("Toyota Corolla"));
    }

    @Test
    public void valuesPickedInTheMultiSelectPickerNarrowTheListing() {
        JijiActivity a = open("Phones & Tablets", "Mobile Phones");
        AppRun.waitFor(a, "iPhone 12 128GB blue", "Samsung Galaxy A54 new");
        click(a, "Filters");
        ShadowActivity.IntentForResult filters = shadowOf(a).getNextStartedActivityForResult();
        Activity f = Robolectric.buildActivity(FiltersPickerActivity.class, filters.intent).setup().get();
        click(f, "Brand");
        ShadowActivity.IntentForResult pick = shadowOf(f).getNextStartedActivityForResult();
        Activity m = Robolectric.buildActivity(MultiSelectFilterActivity.class, pick.intent).setup().get();
        click(m, "Apple");
        click(m, "Tecno");
        // Here the picker's result is read only after its choose button is clicked, once both
        // brands are ticked.
        m.findViewById(R.id.choose).performClick();
        shadowOf(f).receiveResult(pick.intent, shadowOf(m).getResultCode(), shadowOf(m).getResultIntent());
        AppRun.waitFor(f, "Apple, Tecno", "1 ");
        f.findViewById(R.id.apply_filter_btn).performClick();
        shadowOf(a).receiveResult(filters.intent, shadowOf(f).getResultCode(), shadowOf(f).getResultIntent());
        AppRun.waitGone(a, "Samsung Galaxy");
        String screen = AppRun.waitFor(a, "iPhone 12 128GB blue");
        assertFalse(screen, screen.contains("Samsung Galaxy"));
    }

    /** From the launcher to a category's listing, by its top category on the home page. */
    private static JijiActivity open(String top, String category) {
        JijiActivity a = AppRun.start(new Intent(Intent.ACTION_MAIN));
        click(a, top);
        click(a, category);
        return a;
    }

    /** Clicks the view showing the text (or hint), or its first clickable parent, once it shows. */
    public static void click(Activity activity, String text) {
        View view = null;
        // Polls up to 200 rounds, each letting the UI settle through waitFor and then pausing,
        // until find sees the text; view stays null if it never shows.
        for (int i = 0; i < 200 && (view = find(activity.getWindow().getDecorView(), text)) == null; i++) {
            AppRun.waitFor(activity, "");
            AppRun.pause();
        }
        // The message is the screen text from waitFor, so a missing label prints what was on
        // screen instead.
        assertTrue(AppRun.waitFor(activity, text), view != null);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    private static View find(View view, String text) {
        // A view that is INVISIBLE or GONE is skipped with its whole subtree, so a label under a
        // hidden parent never matches.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Matches on the exact text; a field with empty text matches on its hint instead, e.g. an
        // empty box whose hint is Make matches "Make".
        if (view instanceof TextView && (text.contentEquals(((TextView) view).getText())
                || ((TextView) view).getText().length() == 0 && text.equals(String.valueOf(((TextView) view).getHint())))) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
