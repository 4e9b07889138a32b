/*
 * Signs in as the seller with the leads page as the destination. The first row of its list opens
 * the advert's clients, and the first row there, the buyer with her first message, opens the chat.
 * Each tap looks up the view with id list again, because each page has its own list.
 */
package ng.jiji.app.pages.profile.leads_advert;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;

/** Bayo opens the clients of his iPhone advert: Chika with her first message; her row opens the chat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class AdvertLeadsJobTest {

    @Test
    public void sellerOpensTheChatOfAnAdvertsLead() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(activity, RequestBuilder.makeLeads(), "bayo@example.com", "bayo-pass");
        AppRun.waitFor(activity, "New: 1 of 1");
        ((ViewGroup) activity.findViewById(R.id.list)).getChildAt(0).performClick();
        String screen = AppRun.waitFor(activity, "Chika Buyer", "Is the iPhone still available?");
        assertTrue(screen, screen.contains("Chika Buyer"));
        ((ViewGroup) activity.findViewById(R.id.list)).getChildAt(0).performClick();
        // The reply is chat content, so seeing it shows that the row opened the conversation.
        screen = AppRun.waitFor(activity, "Yes, it is.");
        assertTrue(screen, screen.contains("Yes, it is."));
    }
}
