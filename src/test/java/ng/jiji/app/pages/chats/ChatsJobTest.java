/*
 * Signs in as a buyer on the chats list. The first test opens a conversation, writes a message,
 * and checks the list's preview after going back. The second finds the same chat through search.
 * shows polls a view by id until its text holds every given string and returns that view. Passing
 * it to tap keeps tap's search inside that list.
 */
package ng.jiji.app.pages.chats;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;

/** The chats list: a buyer opens a chat from it and writes, finds the chat again by a word and opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ChatsJobTest {

    /** Runs the looper with both clocks moving until the view with the id shows all the texts. */
    private static View shows(JijiActivity activity, int id, String... texts) {
        String s = "";
        View v = null;
        for (int i = 0; i < 400; i++) {
            v = activity.findViewById(id);
            s = v == null ? "" : AppRun.textOf(v, new StringBuilder()).toString();
            int n = 0;
            while (n < texts.length && s.contains(texts[n])) n++;
            if (n == texts.length && v != null) return v;
            AppRun.waitFor(activity, "");
            AppRun.pause();
        }
        // After 400 rounds the error lists the texts and the last text read, which is empty if the
        // view never appeared.
        throw new AssertionError(String.join(", ", texts) + " in\n" + s);
    }

    /** Clicks the first view under root that shows the text, or its nearest clickable parent. */
    private static void tap(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // With no match, get(0) throws. Otherwise the loop climbs to the nearest view with a click
        // listener, stopping at the top view.
        View v = found.get(0);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    private static JijiActivity chikasChats() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(activity, RequestBuilder.makeUserMessages(), "chika@example.com", "chika-pass");
        return activity;
    }

    @Test
    public void buyerOpensAChatFromTheListAndWrites() {
        JijiActivity activity = chikasChats();
        tap(shows(activity, R.id.user_chats_rv_list, "Bayo Phones", "iPhone 12 128GB blue", "Yes, it is.", "Jul 4"), "Yes, it is.");
        shows(activity, R.id.list, "Is the iPhone still available?", "Yes, it is.");
        AppRun.edit(activity.findViewById(R.id.chatBox)).setText("Can you deliver to Ikeja?");
        activity.findViewById(R.id.chatSend).performClick();
        shows(activity, R.id.list, "Yes, it is.", "Can you deliver to Ikeja?");
        // Back on the list, the new message must now be the chat's preview.
        activity.onBackPressed();
        shows(activity, R.id.user_chats_rv_list, "iPhone 12 128GB blue", "Can you deliver to Ikeja?");
    }

    @Test
    public void searchFindsAChatByAWord() {
        JijiActivity activity = chikasChats();
        shows(activity, R.id.user_chats_rv_list, "iPhone 12 128GB blue");
        activity.findViewById(R.id.user_chats_iv_search).performClick();
        // Called with no texts, shows only waits for the search field to exist.
        AppRun.edit(shows(activity, R.id.chats_search_et_search)).setText("available");
        tap(shows(activity, R.id.chats_search_rv_list, "iPhone 12 128GB blue", "Yes, it is."), "Yes, it is.");
        shows(activity, R.id.list, "Is the iPhone still available?", "Yes, it is.");
    }
}
