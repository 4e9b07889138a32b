package ng.jiji.app.ui.my_ads;

import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.ui.post_ad.PostAdJobTest;

/** My ads: the seller's ads with their actions, each changing the ad on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class MyAdsJobTest {

    private static JijiActivity open() {
        JijiActivity a = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(a, RequestBuilder.makeUserAds(), "bayo@example.com", "bayo-pass");
        AppRun.waitFor(a, "Samsung Galaxy A54 new");
        return a;
    }

    /** Clicks the button of the ad's row. */
    private static void tap(JijiActivity a, String title, int button) {
        ViewGroup list = a.findViewById(R.id.rvList);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppRun.textOf(row, new StringBuilder()).toString().contains(title)) {
                row.findViewById(button).performClick();
                AppRun.waitFor(a, "");
                return;
            }
        }
        throw new AssertionError("No row " + title);
    }

    private static void confirm(JijiActivity a) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void editAnAd() {
        JijiActivity a = open();
        tap(a, "Samsung Galaxy A54 new", R.id.b_action_main);
        AppRun.waitFor(a, "Samsung Galaxy A54 new");
        PostAdJobTest.input(a.getWindow().getDecorView(), "Title", "Samsung Galaxy A54 boxed");
        a.findViewById(R.id.bPostAd).performClick();
        String screen = AppRun.waitFor(a, "Samsung Galaxy A54 boxed");
        assertTrue(screen, screen.contains("My ads") && screen.contains("Samsung Galaxy A54 boxed"));
    }

    @Test
    public void closeThenReactivateAnAd() {
        JijiActivity a = open();
        tap(a, "Samsung Galaxy A54 new", R.id.b_action_second);
        confirm(a);
        String screen = AppRun.waitFor(a, "Ad closed");
        assertTrue(screen, screen.contains("Ad closed") && !screen.contains("Samsung Galaxy A54 new"));
        TabLayout tabs = a.findViewById(R.id.tlTabs);
        for (int i = 0; i < tabs.getTabCount(); i++) if (String.valueOf(tabs.getTabAt(i).getText()).startsWith("Closed")) tabs.getTabAt(i).select();
        AppRun.waitFor(a, "Samsung Galaxy A54 new");
        tap(a, "Samsung Galaxy A54 new", R.id.b_action_main);
        screen = AppRun.waitFor(a, "Closed (0)");
        assertTrue(screen, screen.contains("Active (3)") && screen.contains("Closed (0)") && !screen.contains("Samsung"));
    }
}
