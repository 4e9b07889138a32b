/*
 * Drives the pro sales screens against the server. Each test signs in on the way to the pro sales
 * page and waits for the not-ready hint. It then opens blocks by tapping their action buttons and
 * reads the screen text back. The helpers find a view by the text it shows and walk up its parents
 * to the row that holds the wanted button or switch. Waits are polling loops that pause and call
 * waitFor for a bounded number of rounds, until a view or dialog reaches the expected state.
 */
package ng.jiji.app.ui.pro_sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;

/** Pro sales: the campaign page the server describes, and its blocks (its steps and the seller guide). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ProSalesJobTest {

    private static JijiActivity openProSales() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(activity, ProSalesFragment.Companion.makePageRequest(), "ada@example.com", "ada-pass");
        // The hint stays until both a bid and a daily budget are set, so every test starts from a
        // campaign that is not ready.
        String screen = AppRun.waitFor(activity, "Set a bid and a daily budget");
        assertTrue(screen, screen.contains("Set a bid and a daily budget"));
        return activity;
    }

    /** Taps the action button of the block with this title. */
    private static void openBlock(JijiActivity activity, String title) {
        // find returns the view showing the title; climbing its parents reaches the block that
        // owns the action button.
        View block = AppRun.find(activity.findViewById(R.id.rvList), title);
        while (block.findViewById(R.id.bAction) == null) block = (View) block.getParent();
        block.findViewById(R.id.bAction).performClick();
    }

    @Test
    public void stepsAndGuideComeFromTheServer() {
        JijiActivity activity = openProSales();
        openBlock(activity, "Set-up steps");
        String screen = AppRun.waitFor(activity, "Start selling with pro sales");
        assertTrue(screen, screen.contains("Set a daily budget"));
        // Back returns from the steps page to the pro sales list before the guide block is opened.
        activity.onBackPressed();
        AppRun.waitFor(activity, "Seller guide");
        openBlock(activity, "Seller guide");
        screen = AppRun.waitFor(activity, "Good photos");
        assertTrue(screen, screen.contains("Fair prices"));
        // The matched text view is not clickable itself; its nearest clickable ancestor is the
        // guide row.
        View guide = AppRun.find(activity.findViewById(R.id.rvList), "Fair prices");
        while (!guide.isClickable()) guide = (View) guide.getParent();
        guide.performClick();
        // Polls for up to 400 rounds until the image strip exists and has at least one child. The
        // strip can be present but still empty, so both conditions are checked.
        for (int i = 0; i < 400 && (activity.findViewById(R.id.llImages) == null || ((ViewGroup) activity.findViewById(R.id.llImages)).getChildCount() == 0); i++) { AppRun.pause(); AppRun.waitFor(activity, ""); }
        TabLayout tabs = activity.findViewById(R.id.tlGuides);
        // The tapped guide is expected to open as tab index 1, the second tab, with two images in
        // the strip.
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.llImages)).getChildCount());
    }

    @Test
    public void bidAndDailyBudgetAreSetForTheCampaign() {
        JijiActivity activity = openProSales();
        openBlock(activity, "Promotion power");
        // Waits until the power list shows both a power name and a per-click price before a row is
        // tapped.
        AppRun.waitFor(activity, "Turbo", "40 per click");
        ViewGroup powers = activity.findViewById(R.id.llPowers);
        // Row index 1 is the second power. After saving, the daily budget block is expected to
        // show ₦ 20, whereas row 0 in the start test leads to ₦ 10.
        powers.getChildAt(1).findViewById(R.id.pro_sales_power_cv_background).performClick();
        activity.findViewById(R.id.bSave).performClick();
        String screen = AppRun.waitFor(activity, "Daily budget", "₦ 20");
        assertTrue(screen, screen.contains("₦ 20"));
        openBlock(activity, "Daily budget");
        AppRun.waitFor(activity, "The most the campaign spends a day");
        // The entered 2000 shows grouped as "₦ 2,000". Once both values are set, the not-ready
        // hint is gone from the list.
        AppRun.edit(activity.findViewById(R.id.etValue)).setText("2000");
        activity.findViewById(R.id.bSave).performClick();
        screen = AppRun.waitFor(activity, "₦ 2,000", "Seller guide");
        assertTrue(screen, screen.contains("₦ 2,000") && !screen.contains("Set a bid and a daily budget"));
    }

    @Test
    public void theCampaignStartsOnceReadyAndPauses() {
        JijiActivity activity = openProSales();
        ((CompoundButton) activity.findViewById(R.id.sActive)).setChecked(true);
        // Switching on before a bid and a budget exist is refused: the screen asks for them first
        // and still reports the campaign as paused.
        String screen = AppRun.waitFor(activity, "Set a bid and a daily budget first");
        assertTrue(screen, screen.contains("The campaign is paused"));
        openBlock(activity, "Promotion power");
        // Same setup as in the bid test, but with the first power, row index 0.
        AppRun.waitFor(activity, "Turbo", "40 per click");
        ((ViewGroup) activity.findViewById(R.id.llPowers)).getChildAt(0).findViewById(R.id.pro_sales_power_cv_background).performClick();
        activity.findViewById(R.id.bSave).performClick();
        AppRun.waitFor(activity, "Daily budget", "₦ 10");
        openBlock(activity, "Daily budget");
        AppRun.waitFor(activity, "The most the campaign spends a day");
        AppRun.edit(activity.findViewById(R.id.etValue)).setText("1000");
        activity.findViewById(R.id.bSave).performClick();
        AppRun.waitFor(activity, "₦ 1,000", "Seller guide");
        ((CompoundButton) activity.findViewById(R.id.sActive)).setChecked(true);
        // With both values set, the same switch now starts the campaign. Turning it off again
        // pauses the campaign and leaves the switch unchecked.
        screen = AppRun.waitFor(activity, "The campaign is on");
        assertTrue(screen, screen.contains("The campaign is on"));
        ((CompoundButton) activity.findViewById(R.id.sActive)).setChecked(false);
        screen = AppRun.waitFor(activity, "The campaign is paused");
        assertTrue(screen, screen.contains("The campaign is paused") && !((CompoundButton) activity.findViewById(R.id.sActive)).isChecked());
    }

    @Test
    public void buyingABoostOpensThePremiumServicesSite() {
        JijiActivity activity = openProSales();
        openBlock(activity, "Set-up steps");
        AppRun.waitFor(activity, "Start selling with pro sales", "Buy a boost package");
        // bSecond on the steps page is the buy-a-boost action waited for above.
        activity.findViewById(R.id.bSecond).performClick();
        // Polls for up to 100 rounds for the web view to be added.
        for (int i = 0; i < 100 && activity.findViewById(R.id.webview) == null; i++) { AppRun.waitFor(activity, ""); AppRun.pause(); }
        // Robolectric's shadow records the last URL loaded into the web view. The check accepts
        // any http or https address whose path ends in premium-services.html.
        String url = shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url != null && url.startsWith("http") && url.endsWith("/premium-services.html"));
    }

    /** The promoted switch of the campaign list's row for the ad, as the list shows it now. */
    private static CompoundButton promotedSwitch(JijiActivity activity, String title) {
        // find returns the view showing the ad's title; the loop climbs to the row that contains
        // the switch.
        View ad = AppRun.find(activity.findViewById(R.id.rvList), title);
        while (ad.findViewById(R.id.sPromoted) == null) ad = (View) ad.getParent();
        return ad.findViewById(R.id.sPromoted);
    }

    @Test
    public void anAdIsAddedToTheCampaign() {
        JijiActivity activity = openProSales();
        openBlock(activity, "Ads in the campaign");
        // Category names in the campaign's ad picker; tapping one opens the ads in that category.
        AppRun.waitFor(activity, "Cars", "Motorcycles");
        View cars = AppRun.find(activity.findViewById(R.id.rvList), "Cars");
        while (!cars.isClickable()) cars = (View) cars.getParent();
        cars.performClick();
        AppRun.waitFor(activity, "Toyota Corolla 2012 silver", "Honda Accord 2015 black");
        View ad = AppRun.find(activity.findViewById(R.id.rvList), "Honda Accord 2015 black");
        while (ad.findViewById(R.id.sPromoted) == null) ad = (View) ad.getParent();
        // The tap turns promotion on for the second ad.
        ad.findViewById(R.id.sPromoted).performClick();
        AppRun.waitFor(activity, "");
        // the switch is sent while the progress dialog shows
        for (int i = 0; i < 400 && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(); i++) { AppRun.pause(); AppRun.waitFor(activity, ""); }
        // switched off, then kept on in the confirmation: the switch stays on
        promotedSwitch(activity, "Honda Accord 2015 black").performClick();
        // Turning the switch off asks for confirmation. The loop polls until the latest dialog
        // holds the button that keeps the ad promoted.
        for (int i = 0; i < 400 && ShadowDialog.getLatestDialog().findViewById(R.id.pro_sales_ads_confirm_disable_b_no) == null; i++) { AppRun.pause(); AppRun.waitFor(activity, ""); }
        ShadowDialog.getLatestDialog().findViewById(R.id.pro_sales_ads_confirm_disable_b_no).performClick();
        // the list is redrawn off the main thread
        for (int i = 0; i < 20; i++) { AppRun.pause(); AppRun.waitFor(activity, ""); }
        assertTrue(promotedSwitch(activity, "Honda Accord 2015 black").isChecked());
        activity.onBackPressed();
        // The first back returns to the category list, the second to the pro sales page.
        AppRun.waitFor(activity, "Cars", "Motorcycles");
        activity.onBackPressed();
        String screen = AppRun.waitFor(activity, "Ads in the campaign", "Promoted ads");
        // The screen text puts the count on the line after its label, so this checks that the
        // count reads 1.
        assertTrue(screen, screen.contains("Promoted ads\n1"));
    }

    @Test
    public void anAdIsPromotedFromItsOwnPage() {
        JijiActivity activity = openProSales();
        openBlock(activity, "Ads in the campaign");
        AppRun.waitFor(activity, "Cars", "Motorcycles");
        View cars = AppRun.find(activity.findViewById(R.id.rvList), "Cars");
        while (!cars.isClickable()) cars = (View) cars.getParent();
        cars.performClick();
        AppRun.waitFor(activity, "Toyota Corolla 2012 silver", "Honda Accord 2015 black");
        View ad = AppRun.find(activity.findViewById(R.id.rvList), "Honda Accord 2015 black");
        while (!ad.isClickable()) ad = (View) ad.getParent();
        // The row itself handles clicks and opens the ad's own page, which shows "Not promoted"
        // and "Views".
        ad.performClick();
        String screen = AppRun.waitFor(activity, "Not promoted", "Views");
        assertTrue(screen, screen.contains("Honda Accord 2015 black"));
        ((CompoundButton) activity.findViewById(R.id.rvBlocks).findViewById(R.id.sPromoted)).setChecked(true);
        // setChecked fires the switch's change listener without a click, which promotes the ad
        // from its own page.
        TextView status = activity.findViewById(R.id.tvStatus);
        // contentEquals compares the CharSequence text directly. The loop polls for up to 400
        // rounds for the status to change.
        for (int i = 0; i < 400 && !"Promoted".contentEquals(status.getText()); i++) { AppRun.pause(); AppRun.waitFor(activity, ""); }
        assertEquals("Promoted", status.getText().toString());
    }
}
