package ng.jiji.app.pages.price_valuation;

import static ng.jiji.app.ui.advert.AdvertJobsTest.find;
import static ng.jiji.app.ui.advert.AdvertJobsTest.waitShow;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;
import ng.jiji.app.ui.advert.AdvertJobsTest;

/** A visitor values a car from the cars listing's valuation item: picks make and condition, and gets the average price of the matching ads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class PriceValuationJobTest {

    @Test
    public void valueCar() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AdvertJobsTest.tap(activity, "Home cat vehicles");
        AdvertJobsTest.tap(activity, "Cars");
        AdvertJobsTest.tap(activity, "Free valuation");
        pick(activity, "Make", "Honda");
        pick(activity, "Condition", "Local Used");
        View submit = find(activity, R.id.submit);
        assertTrue(submit.isEnabled());
        submit.performClick();
        // the tags echo the picks; the one local used Honda (ad 1002) sets the price
        String screen = waitShow(activity, "₦");
        assertTrue(screen, screen.contains("Honda\nLocal Used\nLocal Used\n₦ 7,200,000\nBuy"));
    }

    /** Taps the select box under the label, then the value in the picker. */
    private static void pick(JijiActivity activity, String label, String value) {
        for (int i = 0; i < 40; i++) { waitShow(activity, label); AdvertJobsTest.pause(); } // as a user looks before tapping
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        ListView list = null;
        // until the options of the step before have come, the box only says to pick that first
        for (int i = 0; i < 100 && list == null; i++) {
            ((ViewGroup) found.get(0).getParent()).getChildAt(1).performClick();
            waitShow(activity, "");
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing()) list = d.getListView(); else AdvertJobsTest.pause();
        }
        for (int i = 0; i < list.getCount(); i++) if (value.equals(String.valueOf(list.getItemAtPosition(i)))) list.performItemClick(null, i, i);
    }
}
