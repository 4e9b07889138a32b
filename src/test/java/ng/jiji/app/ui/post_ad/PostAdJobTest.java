/*
 * Fills in the post-ad form as a user would and checks what it shows and sends. Fields are found
 * by the hint of their TextInputLayout. A helper activity the form starts is built by Robolectric
 * from the started intent, and its result is handed back with receiveResult. A photo is a PNG
 * written to the cache and returned as the gallery result, after which the upload service the app
 * asked to start is run by hand. One test also reads the mock server's recorded requests through
 * reflection to count draft creations.
 */
package ng.jiji.app.ui.post_ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;
import ng.jiji.app.StartApp;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.pages.search_filters.FiltersJobTest;
import ng.jiji.app.service.upload.ImageUploadService;
import ng.jiji.app.ui.post_ad_bulk_price.BulkPriceActivity;
import ng.jiji.app.ui.post_ad_group.GroupFieldEditorActivity;
import ng.jiji.app.windows.image.ImageEditActivity;

/** Posting an ad: the category's form filled in, a photo uploaded, the ad sent: the user sees it among their ads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class PostAdJobTest {

    @Test
    public void postAnAd() {
        JijiActivity a = AppRun.start(new Intent(Intent.ACTION_MAIN));
        // The form opened with 21 shows a Brand field; waiting for it marks the form as loaded.
        AppRun.signIn(a, PostAdFragment.Companion.makePageRequest(21), "bayo@example.com", "bayo-pass");
        AppRun.waitFor(a, "Brand");
        input(a.getWindow().getDecorView(), "Title", "Nokia 3310 classic");
        input(a.getWindow().getDecorView(), "Price", "15000");
        // Done on the keyboard keeps the typed price
        ArrayList<View> typed = new ArrayList<>();
        // findViewsWithText matches any view whose text contains 15, ignoring case, so other views
        // may match; only the EditText ones get the Done action.
        a.getWindow().getDecorView().findViewsWithText(typed, "15", View.FIND_VIEWS_WITH_TEXT);
        for (View v : typed) if (v instanceof EditText) ((EditText) v).onEditorAction(EditorInfo.IME_ACTION_DONE);
        input(a.getWindow().getDecorView(), "Description", "Works well, long battery");
        addPhoto(a);
        // The progress bar hides when the upload ends, and a retry icon that stays gone shows the
        // upload did not fail.
        for (int i = 0; i < 100 && a.findViewById(R.id.pbUpload).getVisibility() == View.VISIBLE; i++) { AppRun.waitFor(a, ""); AppRun.pause(); }
        assertEquals(View.GONE, a.findViewById(R.id.ivRetry).getVisibility());
        // Delivery options opens a list of options; one is picked and saved, and the field then
        // reads 1 chosen.
        FiltersJobTest.click(a, "Delivery options");
        ArrayList<View> option = new ArrayList<>();
        AppRun.waitFor(a, "Bike courier to Lagos");
        a.getWindow().getDecorView().findViewsWithText(option, "Bike courier to Lagos", View.FIND_VIEWS_WITH_TEXT);
        option.get(0).performClick();
        a.findViewById(R.id.bSave).performClick();
        AppRun.waitFor(a, "1 chosen");
        a.findViewById(R.id.bPostAd).performClick();
        // After posting, a Skip offer shows; skipping leads to the user's ads, where the new title
        // must show.
        AppRun.waitFor(a, "Skip");
        a.findViewById(R.id.bSkip).performClick();
        String screen = AppRun.waitFor(a, "Nokia 3310 classic");
        assertTrue(screen, screen.contains("Nokia 3310 classic"));
    }

    /** Sell from the tab bar; the region picked after the other fields keeps them (on one draft), and the ad is posted with them. */
    @Test
    public void regionPickedAfterTheFieldsKeepsThem() throws Exception {
        JijiActivity a = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(a, RequestBuilder.makeProfileHome(), "bayo@example.com", "bayo-pass");
        AppRun.waitFor(a, a.getString(R.string.my_ads));
        a.findViewById(R.id.tab_postad).performClick();
        FiltersJobTest.click(a, "Category*");
        // The picker's class is read from the started intent rather than named here, then built
        // with that same intent.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        @SuppressWarnings("unchecked")
        Activity c = Robolectric.buildActivity((Class<Activity>) Class.forName(pick.intent.getComponent().getClassName()), pick.intent).setup().get();
        FiltersJobTest.click(c, "Phones & Tablets");
        FiltersJobTest.click(c, "Mobile Phones");
        // Choosing the subcategory finishes the picker; the loop gives it up to 400 rounds.
        for (int i = 0; i < 400 && !c.isFinishing(); i++) { AppRun.waitFor(c, ""); AppRun.pause(); }
        shadowOf(a).receiveResult(pick.intent, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        AppRun.waitFor(a, "Brand");
        input(a.getWindow().getDecorView(), "Title", "Nokia 3310 classic");
        input(a.getWindow().getDecorView(), "Price", "15000");
        input(a.getWindow().getDecorView(), "Description", "Works well, long battery");
        // The region is picked last, on the form itself, so the check below tests that the earlier
        // fields survive it; the price shows formatted as 15,000.
        FiltersJobTest.click(a, "Region*");
        FiltersJobTest.click(a, "Lagos");
        FiltersJobTest.click(a, "Lekki");
        String screen = AppRun.waitFor(a, "Brand", "Nokia 3310 classic", "Lekki");
        assertTrue(screen, screen.contains("15,000") && screen.contains("Works well, long battery") && screen.contains("Lekki"));
        a.findViewById(R.id.bPostAd).performClick();
        AppRun.waitFor(a, "Skip");
        a.findViewById(R.id.bSkip).performClick();
        screen = AppRun.waitFor(a, "My ads", "Nokia 3310 classic", "15,000");
        assertTrue(screen, screen.contains("My ads") && screen.contains("Nokia 3310 classic") && screen.contains("15,000"));
        // The backend keeps its MockWebServer in a private field named server, which is read by
        // reflection.
        Field f = StartApp.backend.getClass().getDeclaredField("server");
        f.setAccessible(true);
        MockWebServer server = (MockWebServer) f.get(StartApp.backend);
        int drafts = 0;
        // A zero timeout makes takeRequest return null once the recorded queue is empty, which
        // ends the loop. Only /advert/new paths, with or without a query, count, and the whole
        // flow must have made exactly one draft.
        for (RecordedRequest r; (r = server.takeRequest(0, TimeUnit.SECONDS)) != null; ) drafts += r.getPath().matches(".*/advert/new(\\?.*)?") ? 1 : 0;
        assertEquals(1, drafts);
    }

    @Test
    public void bulkPriceIsShownAsTyped() {
        JijiActivity a = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(a, PostAdFragment.Companion.makePageRequest(22), "bayo@example.com", "bayo-pass");
        AppRun.waitFor(a, "Bulk price");
        ((View) a.findViewById(R.id.vBulkPrices).getParent()).findViewById(R.id.vSelect).performClick();
        AppRun.waitFor(a, "");
        Intent open = shadowOf(a).getNextStartedActivity();
        BulkPriceActivity b = Robolectric.buildActivity(BulkPriceActivity.class, open).setup().get();
        ((ViewGroup) b.findViewById(R.id.activity_bulk_price_v_quantity_1)).getChildAt(1).performClick();
        AppRun.waitFor(a, "");
        ArrayList<View> tenPcs = new ArrayList<>();
        b.getWindow().getDecorView().findViewsWithText(tenPcs, "10 pcs", View.FIND_VIEWS_WITH_TEXT);
        tenPcs.get(0).performClick();
        AppRun.waitFor(a, "");
        ViewGroup price = (ViewGroup) ((ViewGroup) b.findViewById(R.id.activity_bulk_price_v_price_1)).getChildAt(1);
        ((EditText) price.getChildAt(1)).setText("9000");
        b.findViewById(R.id.activity_bulk_price_tv_save).performClick();
        // The result goes back as RESULT_OK, together with the intent the bulk activity set when
        // saving.
        shadowOf(a).receiveResult(open, Activity.RESULT_OK, shadowOf(b).getResultIntent());
        String screen = AppRun.waitFor(a, "\u20a6 9,000");
        assertTrue(screen, screen.contains("\u20a6 9,000"));
    }

    @Test
    public void groupEntryIsAddedFromItsEditor() {
        JijiActivity a = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(a, PostAdFragment.Companion.makePageRequest(31), "bayo@example.com", "bayo-pass");
        AppRun.waitFor(a, "Rooms");
        ArrayList<View> label = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(label, "Rooms", View.FIND_VIEWS_WITH_TEXT);
        ((View) label.get(0).getParent()).findViewById(R.id.tvAdd).performClick();
        AppRun.waitFor(a, "");
        Intent open = shadowOf(a).getNextStartedActivity();
        GroupFieldEditorActivity g = Robolectric.buildActivity(GroupFieldEditorActivity.class, open).setup().get();
        AppRun.waitFor(g, "Size");
        input(g.getWindow().getDecorView(), "Room", "Bedroom");
        input(g.getWindow().getDecorView(), "Size", "14");
        g.findViewById(R.id.bSave).performClick();
        AppRun.waitFor(g, "");
        // Saving sets the editor's result intent; once handed back, the entry shows its values
        // joined, as Bedroom, 14.
        shadowOf(a).receiveResult(open, Activity.RESULT_OK, shadowOf(g).getResultIntent());
        String screen = AppRun.waitFor(a, "Bedroom, 14");
        assertTrue(screen, screen.contains("Bedroom, 14"));
    }

    @Test
    public void photoTurnedInTheEditorShowsOnTheForm() {
        JijiActivity a = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(a, PostAdFragment.Companion.makePageRequest(21), "bayo@example.com", "bayo-pass");
        AppRun.waitFor(a, "Brand");
        // The photo is 64 by 48, wider than tall, so tall() turns true only after a quarter turn
        // in the editor.
        addPhoto(a);
        for (int i = 0; i < 100 && a.findViewById(R.id.pbUpload).getVisibility() == View.VISIBLE; i++) { AppRun.waitFor(a, ""); AppRun.pause(); }
        ((View) a.findViewById(R.id.ivImage).getParent()).performClick();
        AppRun.waitFor(a, "");
        Intent open = shadowOf(a).getNextStartedActivity();
        ImageEditActivity e = Robolectric.buildActivity(ImageEditActivity.class, open).setup().get();
        AppRun.waitFor(e, "");
        // rotate opens the rotation tools and rotate_right turns the picture. rotate is pressed
        // again after a second of main looper time, and the loop then waits until its parent panel
        // is hidden.
        e.findViewById(R.id.rotate).performClick();
        e.findViewById(R.id.rotate_right).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        e.findViewById(R.id.rotate).performClick();
        for (int i = 0; i < 200 && ((View) e.findViewById(R.id.rotate).getParent()).getVisibility() == View.VISIBLE; i++) { AppRun.waitFor(e, ""); AppRun.pause(); }
        e.findViewById(R.id.back).performClick();
        shadowOf(a).receiveResult(open, Activity.RESULT_OK, shadowOf(e).getResultIntent());
        // The form may cross-fade from the old picture, so tall() reads the new layer.
        for (int i = 0; i < 200 && !tall(a.findViewById(R.id.ivImage)); i++) { AppRun.waitFor(a, ""); AppRun.pause(); }
        assertTrue(tall(a.findViewById(R.id.ivImage)));
    }

    /** Whether the image view shows a picture taller than wide (the last layer of a cross-fade). */
    private static boolean tall(ImageView v) {
        Drawable d = v.getDrawable();
        // Layer 1 of a TransitionDrawable is the picture faded in; any other drawable is read as
        // it is, and no drawable counts as not tall.
        if (d instanceof TransitionDrawable) d = ((TransitionDrawable) d).getDrawable(1);
        return d != null && d.getIntrinsicHeight() > d.getIntrinsicWidth();
    }

    /** Picks a photo from the gallery; the upload service (started as the system would) sends it. */
    static void addPhoto(JijiActivity a) {
        // A 64 by 48 PNG is written to the cache so the gallery result points at a real file.
        File file = new File(a.getCacheDir(), "photo.png");
        try {
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", file);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        ((View) a.findViewById(R.id.tvAdd).getParent()).performClick();
        AppRun.waitFor(a, "");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent pick = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppRun.waitFor(a, "");
        Intent upload;
        // Started services are drained until the upload service turns up. It is then created and
        // given one start command by hand, because Robolectric does not run started services
        // itself.
        do upload = shadowOf(a.getApplication()).getNextStartedService();
        while (upload.getComponent() == null || !upload.getComponent().getClassName().equals(ImageUploadService.class.getName()));
        Robolectric.buildService(ImageUploadService.class, upload).create().startCommand(0, 1);
    }

    /** Types into the input whose hint starts with the label. */
    public static boolean input(View v, String label, String text) {
        // Searches depth first, so the first layout whose hint starts with the label gets the
        // text, and labels sharing a prefix go to the earlier one in the tree; returns false when
        // nothing matches.
        if (v instanceof TextInputLayout && String.valueOf(((TextInputLayout) v).getHint()).startsWith(label)) {
            AppRun.edit(v).setText(text);
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (input(((ViewGroup) v).getChildAt(i), label, text)) return true;
        }
        return false;
    }
}
