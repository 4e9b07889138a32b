/*
 * A signed-in user opens an advert listing and taps the favorite icon there to save the search.
 * The test then opens the Saved tab, switches to its searches view and checks the saved search's
 * name and ad count.
 */
package ng.jiji.app.ui.saved;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;

/** A signed-in user saves the cars search from its listing; the Saved tab then lists it with its count. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class SavedJobTest {

    @Test
    public void savedSearchShowsOnTheSavedTab() {
        JijiActivity a = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(a, RequestBuilder.makeAdvertList(29, 0), "chika@example.com", "chika-pass");
        AppRun.waitFor(a, "Honda Accord 2015 black");
        a.findViewById(R.id.ivFavorite).performClick();
        AppRun.waitFor(a, "Saved search");
        a.findViewById(R.id.tab_saved).performClick();
        // The Saved tab opens on saved adverts, which are empty for this user, so the searches tab
        // has to be selected.
        AppRun.waitFor(a, "No saved adverts");
        a.findViewById(R.id.tvTabSearches).performClick();
        String screen = AppRun.waitFor(a, "2 ads");
        assertTrue(screen, screen.contains("Cars") && screen.contains("2 ads"));
    }
}
