/*
 * Tests of seller feedback pages that reuse the advert tests' helpers to open adverts, tap texts,
 * find views and wait for text. Feedback pages reached from the profile need the profile's
 * sections cached first. viaProfile opens the profile home, polls AdPrefsNew.getProfileParams
 * until it is non-null, and then opens the wanted page. receivedOpinions signs in and goes this
 * same way. The first test instead opens sent feedback straight after sign-in, before that cache
 * exists, and switches to received feedback from there.
 */
package ng.jiji.app.pages.opinions;

import static ng.jiji.app.ui.advert.AdvertJobsTest.find;
import static ng.jiji.app.ui.advert.AdvertJobsTest.openAd;
import static ng.jiji.app.ui.advert.AdvertJobsTest.pause;
import static ng.jiji.app.ui.advert.AdvertJobsTest.tap;
import static ng.jiji.app.ui.advert.AdvertJobsTest.waitShow;

import android.content.Intent;

import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.config.AdPrefsNew;

/** Feedback about sellers: reading it, leaving it, replying to it and appealing it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class OpinionsJobTest {

    /** Signs in on the way to the profile page, then opens the feedback it links to. */
    static JijiActivity receivedOpinions(String email) {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        // The password is built from the email by swapping the example.com domain for "-pass", so
        // this works only for addresses on that domain. Sign-in lands on the profile home.
        AppRun.signIn(activity, RequestBuilder.makeProfileHome(), email, email.replace("@example.com", "-pass"));
        viaProfile(activity, RequestBuilder::makeReceivedOpinions);
        return activity;
    }

    /** Opens the page from the profile page (which keeps the profile's sections for the feedback pages). */
    static void viaProfile(JijiActivity activity, Supplier<PageRequest> page) {
        activity.getRouter().open(RequestBuilder.makeProfileHome());
        // Polls for up to 400 rounds. If the params never arrive, the page is opened anyway and
        // the test then fails on missing text.
        for (int i = 0; i < 400 && AdPrefsNew.getProfileParams() == null; i++) { AppRun.waitFor(activity, ""); pause(); }
        // The supplier is called only now, so the page request is built after the profile's
        // sections are cached.
        activity.getRouter().open(page.get());
    }

    /** Straight after sign-in, before the profile page ever cached its sections. */
    @Test
    public void sentThenReceivedOpinionsRightAfterSignIn() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        // Sign-in leads straight to the sent feedback page, with no visit to the profile home
        // first.
        AppRun.signIn(activity, RequestBuilder.makeSentOpinions(), "ada@example.com", "ada-pass");
        waitShow(activity, "Slow to answer, but the phone was fine.");
        // The feedback view switches to the received list, whose entry the next wait looks for.
        find(activity, R.id.feedback).performClick();
        waitShow(activity, "Honest seller, car as described.");
    }

    @Test
    public void sellerOpinionsFromTheAdvertPage() {
        JijiActivity activity = openAd(1001, "bayo@example.com");
        // The seller block of the advert links to all of the seller's feedback; the count in the
        // label must be one.
        tap(activity, "View all (1)");
        waitShow(activity, "Honest seller, car as described.");
    }

    @Test
    public void leaveFeedbackThenSeeItSent() {
        JijiActivity activity = openAd(1004, "chika@example.com");
        tap(activity, "Leave feedback");
        find(activity, R.id.rating_bad).performClick();
        AppRun.edit(find(activity, R.id.feedback_text)).setText("Phone was not as described");
        find(activity, R.id.feedback_send).performClick();
        waitShow(activity, "Thank you, your feedback is saved");
        // The sent list is reached through the profile so that the cached sections exist; the text
        // just sent must be on it.
        viaProfile(activity, RequestBuilder::makeSentOpinions);
        waitShow(activity, "Phone was not as described");
    }

    @Test
    public void replyToReceivedFeedback() {
        JijiActivity activity = receivedOpinions("ada@example.com");
        waitShow(activity, "Honest seller, car as described.");
        // Replying to the received feedback opens a message form, and after sending, the reply
        // text shows on the page.
        find(activity, R.id.opinion_reply).performClick();
        AppRun.edit(find(activity, R.id.etMessage)).setText("Thank you, Chika");
        find(activity, R.id.bSend).performClick();
        waitShow(activity, "Thank you, Chika");
    }

    @Test
    public void appealNegativeFeedback() {
        JijiActivity activity = receivedOpinions("bayo@example.com");
        // tap finds the Appeal text among this account's received feedback.
        tap(activity, "Appeal");
        AppRun.edit(find(activity, R.id.appeal_text)).setText("I never sold to this user");
        find(activity, R.id.appeal_send).performClick();
        waitShow(activity, "Your appeal is sent for review");
    }
}
