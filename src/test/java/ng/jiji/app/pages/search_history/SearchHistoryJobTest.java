/*
 * Two Robolectric tests check the search history page, opened through the router with
 * makeSearchHistory(true). In one, a search typed on the home page is listed there, and tapping it
 * reruns the search with only matching ads shown. In the other, an advert opened earlier shows
 * among recent views and in the full recently-viewed list. The private find and click helpers
 * match exact text in visible views and climb to a clickable parent.
 */
package ng.jiji.app.pages.search_history;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;

/** The search page keeps past searches (one tap runs one again) and the adverts seen lately. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class SearchHistoryJobTest {

    @Test
    public void pastSearchRunsAgainFromTheHistory() {
        JijiActivity a = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.waitFor(a, "Toyota Corolla 2012 silver");
        a.findViewById(R.id.cvSearch).performClick();
        AppRun.waitFor(a, "");
        EditText input = a.findViewById(R.id.search_bar);
        input.setText("iphone");
        // onEditorAction with IME_ACTION_SEARCH submits the query as the keyboard's search key
        // would, without focus or a real keyboard.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.waitFor(a, "iPhone 12 128GB blue");
        a.getRouter().open(RequestBuilder.makeSearchHistory(true));
        AppRun.waitFor(a, "iphone");
        // The lookup is confined to the searches list so that the same text elsewhere on the page
        // cannot be clicked instead.
        click(find(a.findViewById(R.id.searches), "iphone"));
        String screen = AppRun.waitFor(a, "iPhone 12 128GB blue");
        assertTrue(screen, screen.contains("iPhone 12 128GB blue"));
        assertFalse(screen, screen.contains("Samsung Galaxy"));
    }

    @Test
    public void seenAdvertShowsInRecentlyViewed() {
        JijiActivity a = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.waitFor(a, "Samsung Galaxy A54 new");
        click(find(a.getWindow().getDecorView(), "Samsung Galaxy A54 new"));
        AppRun.waitFor(a, "Sealed in box");
        a.getRouter().open(RequestBuilder.makeSearchHistory(true));
        AppRun.waitFor(a, "Samsung Galaxy A54 new");
        ((androidx.recyclerview.widget.RecyclerView) a.findViewById(R.id.views)).scrollToPosition(1);
        AppRun.waitFor(a, "See all recently viewed ads");
        click(find(a.getWindow().getDecorView(), "See all recently viewed ads"));
        String screen = AppRun.waitFor(a, "Recently viewed ads", "Samsung Galaxy A54 new");
        assertTrue(screen, screen.contains("Recently viewed ads") && screen.contains("Samsung Galaxy A54 new"));
        assertFalse(screen, screen.contains("Toyota Corolla"));
    }

    private static void click(View view) {
        // Fails at once with an assertion when find returned null, before the parent walk starts.
        assertTrue(view != null);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        // EditText is excluded, so text typed into an input, such as the query left in the search
        // bar, never counts as a match.
        if (view instanceof TextView && !(view instanceof EditText) && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
