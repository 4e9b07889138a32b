package ng.jiji.app.ui.advert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.ui.base.adapter.ItemsListAdapter;
import ng.jiji.app.ui.base.adapter.LoadingItem;

/** A signed-in visitor's jobs on another seller's advert page (ad 1004, Bayo's), and the owner's on her own. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class AdvertJobsTest {

    /** The activity's window and the dialogs now showing, the last shown last. */
    public static List<View> roots(JijiActivity activity) {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) roots.add(d.getWindow().getDecorView());
        return roots;
    }

    public static String waitShow(JijiActivity activity, String text) {
        StringBuilder screen = new StringBuilder();
        for (int i = 0; i < 400 && !screen.toString().contains(text); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            screen.setLength(0);
            for (View root : roots(activity)) AppRun.textOf(root, screen);
            if (!screen.toString().contains(text)) pause();
        }
        assertTrue(text + " in\n" + screen, screen.toString().contains(text));
        return screen.toString();
    }

    /** Taps the view showing the text (or its nearest clickable parent), the latest dialog first. */
    public static void tap(JijiActivity activity, String text) {
        waitShow(activity, text);
        ArrayList<View> found = new ArrayList<>();
        List<View> roots = roots(activity);
        for (int i = roots.size() - 1; i >= 0 && found.isEmpty(); i--) roots.get(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = found.get(0);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    public static View find(JijiActivity activity, int id) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<View> roots = roots(activity);
            for (int r = roots.size() - 1; r >= 0; r--) {
                View v = roots.get(r).findViewById(id);
                if (v != null && v.isShown()) return v;
            }
            pause();
        }
        throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
    }

    /** Lets the answers of the stand-in (other threads) arrive. */
    public static void pause() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens another seller's advert and waits until its similar and category ads have loaded (taps meanwhile are ignored). */
    public static JijiActivity openAd(long advertId, String email) {
        JijiActivity activity = openAd(advertId, email, "Post similar ad");
        RecyclerView list = (RecyclerView) find(activity, R.id.rvList);
        for (int i = 0; i < 400 && ((ItemsListAdapter) list.getAdapter()).getCurrentList().stream().anyMatch(item -> item instanceof LoadingItem); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            pause();
        }
        return activity;
    }

    /** Signs in on the way to the advert's page and waits for the text on it. */
    static JijiActivity openAd(long advertId, String email, String shown) {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(activity, AdvertFragment.Companion.makePageRequest(advertId, "", "", -1, null), email, email.replace("@example.com", "-pass"));
        waitShow(activity, shown);
        return activity;
    }

    @Test
    public void favouriteShowsInSaved() {
        JijiActivity activity = openAd(1004, "chika@example.com");
        find(activity, R.id.ivFavorite).performClick();
        for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idle(); pause(); }
        tap(activity, "Saved");
        waitShow(activity, "iPhone 12 128GB blue");
        PageRequest followers = new PageRequest(R.layout.fragment_ad_followers);
        followers.setId(1004);
        activity.getRouter().open(followers);
        waitShow(activity, "Chika Buyer");
    }

    @Test
    @Config(qualifiers = "w400dp-h700dp")
    public void priceHistoryThenSimilarAds() {
        JijiActivity activity = openAd(1005, "chika@example.com", "Samsung Galaxy A54 new");
        find(activity, R.id.cvPriceHistory).performClick();
        waitShow(activity, "Price history of Samsung Galaxy A54 new");
        ShadowDialog.getLatestDialog().dismiss();
        RecyclerView list = (RecyclerView) find(activity, R.id.rvList);
        String screen = "";
        for (int i = 0; i < 100 && !screen.contains("iPhone 12 128GB blue"); i++) {
            list.scrollBy(0, 3000);
            screen = AppRun.waitFor(activity, "iPhone 12 128GB blue");
        }
        assertTrue(screen, screen.contains("Similar ads") && screen.contains("iPhone 12 128GB blue"));
    }

    static void editTexts(View view, List<EditText> out) {
        if (view instanceof EditText) out.add((EditText) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) editTexts(((ViewGroup) view).getChildAt(i), out);
    }

    @Test
    @Config(qualifiers = "w400dp-h700dp")
    public void applyForLoan() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(activity, RequestBuilder.makeHome(), "chika@example.com", "chika-pass");
        tap(activity, "Home cat vehicles");
        tap(activity, "Cars");
        tap(activity, "Toyota Corolla 2012 silver");
        tap(activity, "Apply for loan");
        List<EditText> fields = new ArrayList<>();
        for (int i = 0; i < 400 && fields.size() < 2; i++) {
            fields.clear();
            waitShow(activity, "");
            editTexts(find(activity, R.id.vList), fields);
            pause();
        }
        fields.get(0).setText("1350000");
        fields.get(fields.size() - 1).setText("12");
        waitShow(activity, "₦ 325,500");
        find(activity, R.id.bSave).performClick();
        waitShow(activity, "Loan success message: phone");
    }

    @Test
    public void followThenReportSeller() {
        JijiActivity activity = openAd(1004, "chika@example.com");
        String screen = waitShow(activity, "View ads (3)");
        assertTrue(screen, screen.matches("(?s).*\nOnline \\d+ (minute|hour|day)s? ago\n.*"));
        find(activity, R.id.ivMore).performClick();
        find(activity, R.id.llFollowSeller).performClick();
        for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idle(); pause(); }
        find(activity, R.id.ivMore).performClick();
        waitShow(activity, "Ad menu unfollow seller");
        tap(activity, "Report seller");
        tap(activity, "Rude behaviour");
        AppRun.edit(find(activity, R.id.etMessage)).setText("Shouted at me on the phone");
        find(activity, R.id.bNext).performClick();
        waitShow(activity, "Thank you, your report was sent");
    }

    @Test
    public void shareAdvert() {
        JijiActivity activity = openAd(1004, "chika@example.com");
        find(activity, R.id.ivMore).performClick();
        tap(activity, "Share");
        Intent chooser = null;
        for (int i = 0; i < 100 && (chooser == null || !Intent.ACTION_CHOOSER.equals(chooser.getAction())); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(activity).getNextStartedActivity();
            pause();
        }
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("/mobile-phones/1004"));
    }

    @Test
    public void showPhoneAndRequestCallBack() {
        JijiActivity activity = openAd(1004, "chika@example.com");
        tap(activity, "Show contact");
        waitShow(activity, "08010000002");
        tap(activity, "Request call back");
        find(activity, R.id.request).performClick();
        waitShow(activity, "The seller will call you back on 08010000003");
    }

    @Test
    public void makeOffer() {
        JijiActivity activity = openAd(1004, "chika@example.com");
        tap(activity, "Make offer");
        find(activity, R.id.bSend).performClick();
        waitShow(activity, "I would like to buy it for");
    }

    @Test
    public void reportThenHideAdvert() {
        JijiActivity activity = openAd(1006, "chika@example.com");
        tap(activity, "Report abuse");
        tap(activity, "Wrong category");
        AppRun.edit(find(activity, R.id.etMessage)).setText("This flat is listed under the wrong category");
        find(activity, R.id.bNext).performClick();
        waitShow(activity, "Thank you, your report was sent");
        waitShow(activity, "Reported");
        ShadowDialog.getLatestDialog().dismiss();
        find(activity, R.id.ivMore).performClick();
        tap(activity, "Hide ad");
        for (int i = 0; i < 40 && !"You wont see this ad anymore".equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            pause();
        }
        assertEquals("You wont see this ad anymore", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ownerClosesAndReactivatesHerAd() {
        JijiActivity activity = openAd(1001, "ada@example.com");
        find(activity, R.id.bClose).performClick();
        find(activity, R.id.my_ads_close_b_close_ad).performClick();
        waitShow(activity, "Closed");
        tap(activity, "Reactivate");
        waitShow(activity, "Active");
    }
}
