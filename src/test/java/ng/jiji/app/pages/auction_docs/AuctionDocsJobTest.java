/*
 * Walks a signed-in buyer from the auction intro through the documents list to uploading an
 * identity document and then the signed agreement. Both uploads go through the same form, told
 * apart by its heading. sendDocument fills the form the same way each time: a document type, a
 * photo returned as the system picker would return it, then send.
 */
package ng.jiji.app.pages.auction_docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;

/** Becoming an auction participant: the intro, the documents list, a document sent under its title, the agreement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class AuctionDocsJobTest {

    @Test
    public void introDocumentUploadAndAgreement() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(activity, RequestBuilder.makeAuctionIntro(), "chika@example.com", "chika-pass");
        String screen = AppRun.waitFor(activity, "What is an auction for buyers");
        assertTrue(screen, screen.contains("What is an auction for buyers"));
        activity.findViewById(R.id.verifyDocs).performClick();
        screen = AppRun.waitFor(activity, "Identity document: not uploaded");
        assertTrue(screen, screen.contains("Identity document: not uploaded"));
        // Opens the identity document's upload form by tapping its status line.
        click(activity, "Identity document: not uploaded");
        screen = AppRun.waitFor(activity, "Passport");
        // The heading names the document being sent, which tells this upload apart from the
        // agreement upload that reuses the same form.
        assertEquals(screen, "Identity document", heading(activity));
        sendDocument(activity);
        screen = AppRun.waitFor(activity, "Identity document: being checked");
        // After the send only the identity entry changes state. The company certificate staying
        // "not uploaded" shows the file went under the right title.
        assertTrue(screen, screen.contains("Identity document: being checked") && screen.contains("Company certificate: not uploaded"));
        activity.findViewById(R.id.bVerifyDocsSignAgreement).performClick();
        screen = AppRun.waitFor(activity, "Auction agreement");
        assertTrue(screen, screen.contains("Auction agreement"));
        activity.findViewById(R.id.cbAgreementAccept).performClick();
        activity.findViewById(R.id.bAgreementUpload).performClick();
        screen = AppRun.waitFor(activity, "Passport");
        // The same form now carries the agreement's title from string resources, proving the
        // agreement step reused it under its own heading.
        assertEquals(screen, activity.getString(R.string.auction_agreement_title), heading(activity));
        sendDocument(activity);
        screen = AppRun.waitFor(activity, "The document was sent for verification");
        assertTrue(screen, screen.contains("The document was sent for verification"));
    }

    /** Picks the first document type and a photo (as the system picker answers), and sends them. */
    private static void sendDocument(JijiActivity activity) {
        ((RadioGroup) activity.findViewById(R.id.rgSubmitDocTypes)).check(1);
        activity.findViewById(R.id.bSubmitDocPick).performClick();
        // Robolectric records the picker intent instead of launching anything. That same intent is
        // answered with RESULT_OK and a URI for a drawable bundled in the app, so the form
        // receives a photo with no real picker.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("android.resource://ng.jiji.app/drawable/avatar")));
        activity.findViewById(R.id.bSubmitDocSend).performClick();
    }

    /** The upload form's heading: the document's title. */
    private static String heading(JijiActivity activity) {
        return ((TextView) activity.findViewById(R.id.tvSubmitDocTitle)).getText().toString();
    }

    private static void click(JijiActivity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches case-insensitive substrings, and the last match is clicked.
        // With no match, get(-1) throws.
        found.get(found.size() - 1).performClick();
    }
}
