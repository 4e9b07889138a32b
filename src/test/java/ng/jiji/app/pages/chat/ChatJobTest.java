/*
 * Drives the advert chat three ways. Signed out, start chat opens the auth sheet. Signed in, a
 * suggestion on the advert opens the bottom chat dialog, which sends the suggestion text and then
 * a sticker. From the messages list, the chat page attaches a generated photo and sends it with
 * text. The helpers poll in bounded loops, letting queued work run and advancing the main looper's
 * clock, until a view, a text or a count appears.
 */
package ng.jiji.app.pages.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;

/** The advert conversation: asking to sign in, sending from the page and the bottom dialog (stickers and photos included). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ChatJobTest {

    /**
     * Waits for the text, takes the first view showing it, and climbs to the nearest ancestor with
     * a click listener. If none has one, it stops at the top view.
     */
    private static void tap(JijiActivity activity, String text) {
        AppRun.waitFor(activity, text);
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(text, !found.isEmpty());
        View v = found.get(0);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** Waits for the view with the id under root (the screen, or a dialog's window). */
    private static View view(JijiActivity activity, View root, int id) {
        View v = null;
        // Polls for at most 200 rounds and returns null if the id never appears under root.
        for (int i = 0; i < 200 && (v = root.findViewById(id)) == null; i++) {
            AppRun.waitFor(activity, "");
            AppRun.pause();
        }
        return v;
    }

    /** Runs the looper with the clock moving (delays, debounces) until the root shows the text. */
    private static String show(JijiActivity activity, View root, String text) {
        String s = "";
        // Each round advances the main looper by 100 ms, so 200 rounds cover 20 s of posted delays
        // before the assertion reports the last text seen.
        for (int i = 0; i < 200 && !(s = AppRun.textOf(root, new StringBuilder()).toString()).contains(text); i++) {
            settle(activity);
        }
        assertTrue(text + " in\n" + s, s.contains(text));
        return s;
    }

    private static void settle(JijiActivity activity) {
        AppRun.waitFor(activity, "");
        // idleMainLooper moves the main looper's clock forward and runs the delayed work that
        // falls due in that time.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        AppRun.pause();
    }

    private static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null when no dialog has been shown, otherwise the newest dialog's decor view.
        return d == null ? null : d.getWindow().getDecorView();
    }

    private static JijiActivity openToyota() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        tap(activity, "Toyota Corolla 2012 silver");
        AppRun.waitFor(activity, "Clean car");
        return activity;
    }

    @Test
    public void signedOutChatAsksToSignIn() {
        JijiActivity activity = openToyota();
        TextView start = (TextView) view(activity, activity.getWindow().getDecorView(), R.id.bStartChat);
        assertEquals(activity.getString(R.string.start_chat), start.getText().toString());
        start.performClick();
        AppRun.waitFor(activity, "");
        // Signed out, the start button must open the auth sheet with its log-in button, not a
        // chat.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("auth") != null && dialog().findViewById(R.id.bLogIn) != null);
    }

    @Test
    public void suggestionOpensTheChatDialogThatSendsTextAndSticker() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(activity, RequestBuilder.makeHome(), "bayo@example.com", "bayo-pass");
        tap(activity, "Toyota Corolla 2012 silver");
        tap(activity, "Is it available?");
        View chat = dialogOf(activity);
        // The tapped suggestion becomes editable text in the chat box, so it is checked by a word
        // from it.
        String template = AppRun.edit(chat.findViewById(R.id.chatBox)).getText().toString();
        assertTrue(template, template.contains("available"));
        RecyclerView list = chat.findViewById(R.id.list);
        int messages = list.getAdapter().getItemCount();
        chat.findViewById(R.id.chatSend).performClick();
        // Rows are counted before sending, and the loop polls until the count grows. The box is
        // then expected to be empty.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() == messages; i++) settle(activity);
        assertTrue(list.getAdapter().getItemCount() > messages && AppRun.edit(chat.findViewById(R.id.chatBox)).length() == 0);
        messages = list.getAdapter().getItemCount();
        chat.findViewById(R.id.choose_sticker).performClick();
        RecyclerView stickers = chat.findViewById(R.id.sticker_panel);
        // Waits until the sticker panel has rows and its first row has a tag set, then clicks that
        // row.
        for (int i = 0; i < 200 && (stickers.getChildCount() == 0 || stickers.getChildAt(0).getTag() == null); i++) settle(activity);
        stickers.getChildAt(0).performClick();
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() == messages; i++) settle(activity);
        assertTrue(list.getAdapter().getItemCount() > messages);
    }

    @Test
    public void chatPageSendsAPhotoAndShowsTheStickers() throws Exception {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(activity, RequestBuilder.makeUserMessages(), "chika@example.com", "chika-pass");
        tap(activity, "Yes, it is.");
        RecyclerView list = (RecyclerView) view(activity, activity.getWindow().getDecorView(), R.id.list);
        show(activity, list, "Is the iPhone still available?");
        activity.findViewById(R.id.choose_sticker).performClick();
        RecyclerView stickers = activity.findViewById(R.id.sticker_panel);
        for (int i = 0; i < 200 && stickers.getChildCount() == 0; i++) settle(activity);
        Rect shown = new Rect();
        // getGlobalVisibleRect is false, or gives a zero-height rect, when the panel is hidden or
        // clipped. This checks the sticker panel really takes space on screen.
        assertTrue(stickers.getGlobalVisibleRect(shown) && shown.height() > 0);
        File photo = new File(activity.getCacheDir(), "box.png");
        // A real 48 by 64 PNG is written so the returned file URI points at a decodable image.
        ImageIO.write(new BufferedImage(48, 64, BufferedImage.TYPE_INT_RGB), "png", photo);
        activity.findViewById(R.id.attach).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ViewGroup attached = activity.findViewById(R.id.attachmentsContainer);
        // The attachment is ready when its row exists and its progress bar is no longer visible.
        for (int i = 0; i < 200 && (attached.getChildCount() == 0 || attached.findViewById(R.id.progressBar).getVisibility() == View.VISIBLE); i++) settle(activity);
        AppRun.edit(activity.findViewById(R.id.chatBox)).setText("The box");
        activity.findViewById(R.id.chatSend).performClick();
        show(activity, list, "The box");
        // An image0 view inside the list shows the sent message carries the photo.
        assertTrue(list.findViewById(R.id.image0) != null);
    }

    private static View dialogOf(JijiActivity activity) {
        View d = null;
        // Polls until the newest dialog contains the chat box, passing over any other dialog shown
        // first.
        for (int i = 0; i < 200 && ((d = dialog()) == null || d.findViewById(R.id.chatBox) == null); i++) settle(activity);
        return d;
    }
}
