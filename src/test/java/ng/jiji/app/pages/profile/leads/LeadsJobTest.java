package ng.jiji.app.pages.profile.leads;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;

/** Bayo sees the chat Chika started on his iPhone among his clients and opens his chat requests. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class LeadsJobTest {

    @Test
    public void sellerSeesHisLeadsAndOpensTheChatRequests() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(activity, RequestBuilder.makeLeads(), "bayo@example.com", "bayo-pass");
        String screen = AppRun.waitFor(activity, "iPhone 12 128GB blue", "New: 1 of 1", "Chat requests");
        assertTrue(screen, screen.contains("₦ 420,000") && !screen.contains("Samsung Galaxy A54 new"));
        // a tap on a header the list is still replacing is lost, as on a device: tap the shown one again
        for (int i = 0; i < 4 && (i == 0 || !screen.contains("08010000003")); i++) {
            View stats = activity.findViewById(R.id.progress_chat_requests);
            if (stats != null) stats.performClick();
            screen = AppRun.waitFor(activity, "Chika Buyer", "08010000003");
        }
        assertTrue(screen, screen.contains("Chika Buyer") && screen.contains("iPhone 12 128GB blue"));
    }
}
