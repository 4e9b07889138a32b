/*
 * Robolectric UI test that signs a seller in directly onto a leads page, opens the first lead in
 * the list, then reopens the leads page and checks that its new-count has dropped to zero of one.
 */
package ng.jiji.app.pages.profile.leads_handling;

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

/** Bayo opens a chat request from his leads; back on his clients it no longer counts as new. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class LeadsHandlingJobTest {

    @Test
    public void sellerHandlesAChatRequest() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        // The leads request built here is passed to sign-in as the page to land on, so the
        // chat-requests list is what shows once the account is in.
        AppRun.signIn(activity, RequestBuilder.makeLeadsByType(2, null), "bayo@example.com", "bayo-pass");
        AppRun.waitFor(activity, "Chika Buyer", "Chat requests");
        ((ViewGroup) activity.findViewById(R.id.list)).getChildAt(0).performClick();
        AppRun.waitFor(activity, "Yes, it is.");
        activity.getRouter().open(RequestBuilder.makeLeads());
        // The screen text that waitFor returns is also the assertion message, so a failure prints
        // everything that was shown.
        String screen = AppRun.waitFor(activity, "New: 0 of 1");
        assertTrue(screen, screen.contains("New: 0 of 1"));
    }
}
