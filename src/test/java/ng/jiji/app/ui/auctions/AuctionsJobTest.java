package ng.jiji.app.ui.auctions;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;

/** The auctions list shows the stand-in's one active lot, a card to bid on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class AuctionsJobTest {

    @Test
    public void auctionsListShowsTheLot() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.waitFor(activity, "Toyota Corolla 2012 silver");
        activity.getRouter().open(AuctionsFragment.Companion.makePageRequest(null, null, null));
        String screen = AppRun.waitFor(activity, "Place a bid");
        assertTrue(screen, screen.contains("Active (1)") && screen.contains("Place a bid")
                && screen.contains("Honda Accord 2015 black") && !screen.contains("Toyota Corolla"));
    }
}
