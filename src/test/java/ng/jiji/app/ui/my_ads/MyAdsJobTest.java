/*
 * Signs in as a seller whose ads are in different states and drives the row buttons of My ads,
 * checking what each action leaves on screen. Rows are found in the list by their text and pressed
 * through a button id. Dialogs are confirmed by polling for the latest AlertDialog. Tabs are
 * chosen by a title prefix. Since the list reloads after each notice, the gone helper polls until
 * a given text has left.
 */
package ng.jiji.app.ui.my_ads;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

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

    /**
     * The sign-in address and password are both built from the one name. Waiting for the title
     * ensures the list is loaded before any tap.
     */
    private static JijiActivity open(String user, String title) {
        JijiActivity a = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(a, RequestBuilder.makeUserAds(), user + "@example.com", user + "-pass");
        AppRun.waitFor(a, title);
        return a;
    }

    /** Clicks the button of the ad's row. */
    private static void tap(JijiActivity a, String title, int button) {
        // Only rows laid out as children of the list are searched, so the ad must be on screen;
        // the first row whose text contains the title is used.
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

    /** Confirms the dialog once it shows, and returns what it asked. */
    private static String confirm(JijiActivity a) {
        // Any AlertDialog counts once it is the latest one. Its text is read before the positive
        // button is pressed, because that click dismisses it.
        for (int i = 0; i < 200 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog); i++, AppRun.pause()) AppRun.waitFor(a, "");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String asked = AppRun.textOf(dialog.getWindow().getDecorView(), new StringBuilder()).toString();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return asked;
    }

    /** Waits (the list updates after the notice) until the text has left the screen, and returns the screen. */
    private static String gone(JijiActivity a, String text) {
        String screen = AppRun.waitFor(a, "");
        // Polls up to 200 times with a pause. If the text never leaves, the last screen is
        // returned and the caller's assertion shows it.
        for (int i = 0; i < 200 && screen.contains(text); i++, AppRun.pause()) screen = AppRun.waitFor(a, "");
        return screen;
    }

    /** Opens the tab whose title starts with the name (once it shows) and returns the screen. */
    private static String tab(JijiActivity a, String name, String expected) {
        TabLayout tabs = a.findViewById(R.id.tlTabs);
        // Tabs can appear only after the list loads, so the titles are rescanned up to 200 times.
        // Prefix matching lets a name such as Closed match a title that has more after it.
        for (int t = 0; t < 200; t++, AppRun.pause(), AppRun.waitFor(a, "")) {
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if (String.valueOf(tabs.getTabAt(i).getText()).startsWith(name)) {
                    tabs.getTabAt(i).select();
                    return AppRun.waitFor(a, expected);
                }
            }
        }
        throw new AssertionError("No tab " + name);
    }

    @Test
    public void editAnAd() {
        JijiActivity a = open("bayo", "2 bedroom flat in Lekki");
        // On an active ad, the main button opens the edit form filled from the ad; saving returns
        // to My ads with the new title.
        tap(a, "2 bedroom flat in Lekki", R.id.b_action_main);
        AppRun.waitFor(a, "2 bedroom flat in Lekki");
        PostAdJobTest.input(a.getWindow().getDecorView(), "Title", "2 bedroom flat in Lekki Phase 1");
        a.findViewById(R.id.bPostAd).performClick();
        String screen = AppRun.waitFor(a, "Lekki Phase 1");
        assertTrue(screen, screen.contains("My ads") && screen.contains("2 bedroom flat in Lekki Phase 1"));
    }

    @Test
    public void closeThenReactivateAnAd() {
        JijiActivity a = open("bayo", "iPhone 12 128GB blue");
        // On an active ad, the second button closes it after a confirmation. The ad then leaves
        // the active list and shows under Closed, where the main button reactivates it.
        tap(a, "iPhone 12 128GB blue", R.id.b_action_second);
        confirm(a);
        AppRun.waitFor(a, "Ad closed");
        String screen = gone(a, "iPhone 12");
        assertTrue(screen, !screen.contains("iPhone 12"));
        tab(a, "Closed", "iPhone 12 128GB blue");
        tap(a, "iPhone 12 128GB blue", R.id.b_action_main);
        // Reactivating moves the ad off the Closed tab. Waiting for that first keeps the Active
        // tab check from reading the closed list.
        for (int i = 0; i < 200 && AppRun.waitFor(a, "").contains("iPhone 12"); i++) AppRun.pause();
        screen = tab(a, "Active", "iPhone 12 128GB blue");
        assertTrue(screen, screen.contains("iPhone 12 128GB blue"));
    }

    @Test
    public void publishADraft() {
        JijiActivity a = open("dayo", "Power bank 20000mAh");
        // Drafts sit under their own tab. Once published, the draft shows under Active beside the
        // ad that was already there.
        tab(a, "Draft", "Tecno Camon 20 dual SIM");
        tap(a, "Tecno Camon 20 dual SIM", R.id.b_action_main);
        AppRun.waitFor(a, "Ad published");
        String screen = tab(a, "Active", "Tecno Camon 20 dual SIM");
        assertTrue(screen, screen.contains("Power bank 20000mAh"));
    }

    @Test
    public void publishADraftWithTheSellersTop() {
        JijiActivity a = open("kemi", "Leather phone case brown");
        tab(a, "Draft", "Leather phone case brown");
        tap(a, "Leather phone case brown", R.id.b_action_main);
        // For this seller, publishing asks first about a TOP; confirm returns the question so it
        // can be checked.
        String asked = confirm(a);
        assertTrue(asked, asked.contains("Publish this ad with a TOP?"));
        AppRun.waitFor(a, "Your advert is listed and raised to the first places");
        // the draft leaves the list; looking the ad up loads her ads again, now under Active
        EditText search = a.findViewById(R.id.etSearch);
        search.setText("Leather");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        String screen = tab(a, "Active", "Leather phone case brown");
        assertTrue(screen, screen.contains("TOP"));
    }

    @Test
    public void renewAnEndedAd() {
        JijiActivity a = open("dayo", "Power bank 20000mAh");
        // On an ended ad, the second button renews it, after which the ad leaves the list shown.
        tap(a, "Power bank 20000mAh", R.id.b_action_second);
        AppRun.waitFor(a, "Ad renewed");
        String screen = gone(a, "Power bank");
        assertTrue(screen, !screen.contains("Power bank"));
    }

    @Test
    public void topAnAdOpensItsOffersUnpaid() {
        JijiActivity a = open("dayo", "Power bank 20000mAh");
        tap(a, "Power bank 20000mAh", R.id.b_action_main);
        // Here the main button opens the offers page, recognised by its TOP and Boost texts;
        // nothing is paid.
        String screen = AppRun.waitFor(a, "TOP 7 days");
        assertTrue(screen, screen.contains("Boost"));
    }

    @Test
    public void moveTheBoosterToAnotherAd() {
        JijiActivity a = open("dayo", "Wireless earbuds black");
        tap(a, "Wireless earbuds black", R.id.b_action_main);
        AppRun.waitFor(a, "Power bank 20000mAh");
        ViewGroup list = a.findViewById(R.id.list);
        // The booster page lists other ads. The first row is expected to be the power bank, which
        // the confirmed move and its notice then name.
        list.getChildAt(0).performClick();
        confirm(a);
        AppRun.waitFor(a, "The booster is moved to Power bank 20000mAh");
        // back in my ads the booster is offered on the ad below (it has it now), not on the earbuds
        String moved = "(?s).*My ads.*Wireless earbuds black.*Move booster.*Power bank 20000mAh.*", screen = AppRun.waitFor(a, "");
        // (?s) lets .* span line breaks, so the screen must show My ads, the earbuds, Move booster
        // and the power bank in that order; it is polled up to 200 times.
        for (int i = 0; i < 200 && !screen.matches(moved); i++, AppRun.pause()) screen = AppRun.waitFor(a, "");
        assertTrue(screen, screen.matches(moved));
    }

    /** The seller accepts the best bid of an ad on auction; the ad shows it as the accepted bid. */
    @Test
    public void acceptTheBestBidOfAnAuction() {
        // Waiting for the highest-bid text ensures the auction row has loaded; its main button
        // accepts that bid after a confirmation.
        JijiActivity a = open("ada", "₦ 5,000,000 Highest bid");
        tap(a, "Honda Accord 2015 black", R.id.b_action_main);
        confirm(a);
        String screen = AppRun.waitFor(a, "₦ 5,000,000 Accepted bid");
        assertTrue(screen, screen.contains("Honda Accord 2015 black") && !screen.contains("Highest bid"));
    }

    @Test
    public void shareMyAds() {
        JijiActivity a = open("ada", "Bajaj Boxer motorcycle");
        a.findViewById(R.id.ivShare).performClick();
        AppRun.waitFor(a, "");
        Intent share;
        // Started activities are drained until a chooser turns up. If none is a chooser,
        // getNextStartedActivity returns null and the getAction call throws.
        do share = shadowOf(a).getNextStartedActivity();
        while (!Intent.ACTION_CHOOSER.equals(share.getAction()));
        // The chooser wraps the real send intent in EXTRA_INTENT, and its text must begin with
        // http.
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(String.valueOf(send), send.getStringExtra(Intent.EXTRA_TEXT).startsWith("http"));
    }
}
