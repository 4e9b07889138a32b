/*
 * Drives the app's info screens under Robolectric. Each test starts the activity with an intent,
 * opens a page through the router or through a link, and then waits in rounds of AppRun.waitFor
 * and AppRun.pause until a view or some text appears. Web pages are checked through the
 * Robolectric shadow of the first WebView found in the view tree, using the last URL it was asked
 * to load. They are also checked by what its WebViewClient answers when asked to override a link.
 * loaded polls find until a WebView with a loaded URL exists, and follow builds the request to put
 * to that client.
 */
package ng.jiji.app.pages.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.StartApp;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.ui.faq.FaqFragment;

/** Info pages: About shows its terms, privacy and safety-tips links, and the terms open from it in the web page; About writes to the server's support address; the FAQ lists the questions and opens an answer; a site action link, a linked web page and the hiring link open in the app's web pages, which hand the links they follow to the app or the browser. */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesJobTest {

    @Test
    public void termsOpenFromAbout() {
        // A main intent starts the app on its default screen, so the About page has to be pushed
        // through the router afterwards.
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        activity.getRouter().open(RequestBuilder.makeAbout());
        // Polls for up to 100 rounds until the terms link is in the layout. If it never appears,
        // the loop simply ends and the checks below fail on a null view.
        for (int i = 0; i < 100 && activity.findViewById(R.id.terms) == null; i++) {
            AppRun.waitFor(activity, "");
            AppRun.pause();
        }
        // each link shows its words
        int[][] links = {{R.id.terms, R.string.terms_and_conditions_of_use}, {R.id.privacy, R.string.privacy_policy}, {R.id.safety_tips, R.string.safety_tips}};
        // Each pair holds the view id first and the expected string resource second, so link[0]
        // finds the TextView and link[1] gives the text it must show.
        for (int[] link : links) assertEquals(activity.getString(link[1]), ((TextView) activity.findViewById(link[0])).getText().toString());
        activity.findViewById(R.id.terms).performClick();
        // loaded returns null if no WebView got a URL within its rounds. The null check on the
        // next line turns that into a failed assertion instead of a crash.
        WebView web = loaded(activity);
        // String.valueOf turns a null URL into the text "null", which fails the suffix test
        // instead of throwing.
        assertTrue(web != null && String.valueOf(shadowOf(web).getLastLoadedUrl()).endsWith("/rules.html"));
    }

    @Test
    public void contactWritesToTheConfiguredSupportAddress() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        // the config arrives in the background once an answer names its hash
        for (int i = 0; i < 400 && JijiApp.app().getConfigProvider().getPrefs().getSupportEmail().isEmpty(); i++) {
            AppRun.waitFor(activity, "");
            AppRun.pause();
        }
        activity.getRouter().open(RequestBuilder.makeAbout());
        String screen = AppRun.waitFor(activity, "Contact us: support@example.com");
        assertTrue(screen, screen.contains("Contact us: support@example.com"));
        activity.findViewById(R.id.contact).performClick();
        // getNextStartedActivity returns the chooser that the contact click started; the mail
        // intent itself is carried inside it under EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // For a mailto URI the scheme-specific part is the bare address, so this compares the
        // recipient without the scheme.
        assertTrue(String.valueOf(mail), Intent.ACTION_SENDTO.equals(mail.getAction()) && "support@example.com".equals(mail.getData().getSchemeSpecificPart()));
    }

    @Test
    public void faqOpensAnAnswer() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        activity.getRouter().open(FaqFragment.Companion.makePageRequest(null));
        String screen = AppRun.waitFor(activity, "How do I post an advert?");
        assertTrue(screen, screen.contains("How do I contact a seller?"));
        ((ViewGroup) activity.findViewById(R.id.llQuestions)).getChildAt(0).performClick();
        screen = AppRun.waitFor(activity, "Tap Sell, choose a category");
        assertTrue(screen, screen.contains("Tap Sell, choose a category"));
    }

    @Test
    public void anActionLinkLeadingToAnAppPageOpensItInTheApp() {
        String link = "https://shop.example/click?to=faq";
        // A view intent with the link as its data starts the app straight on that link, and the
        // web page must load exactly that URL, query included.
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        WebView web = loaded(activity);
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
        // A true answer from shouldOverrideUrlLoading means the WebView does not load the link
        // itself. The app takes it instead, and the FAQ opens as an app page, shown by its
        // question text.
        assertTrue(follow(web, "https://shop.example/faq"));
        String screen = AppRun.waitFor(activity, "How do I post an advert?");
        assertTrue(screen, screen.contains("How do I post an advert?"));
    }

    @Test
    public void aLinkedPageKeepsSiteLinksAndSendsOtherSitesToTheBrowser() {
        String link = "https://shop.example/news.html?open_in_app=1";
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        WebView web = loaded(activity);
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
        // A false answer means the WebView keeps a link on the same site and loads it itself.
        assertFalse(follow(web, "https://shop.example/news-2.html"));
        // A link to another site is claimed by the client, which starts an activity carrying the
        // link as data; the next lines check that activity.
        assertTrue(follow(web, "https://partner.example/offer"));
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertTrue(String.valueOf(browser), browser != null && "https://partner.example/offer".equals(String.valueOf(browser.getData())));
    }

    @Test
    public void theHiringLinkShowsTheVacanciesPage() {
        String link = "https://shop.example/hiring?team=sales";
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        WebView web = loaded(activity);
        String screen = AppRun.waitFor(activity, "We are hiring");
        assertTrue(screen, screen.contains("We are hiring") && link.equals(shadowOf(web).getLastLoadedUrl()));
    }

    @Test
    public void aLongPressOnReloadShowsTheConnectionTrace() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/hiring")));
        loaded(activity);
        // The long press on reload is expected to load the backend's trace path, so the loop keeps
        // calling loaded until the last URL ends with that path or 100 rounds pass.
        activity.findViewById(R.id.reload).performLongClick();
        WebView web = null;
        for (int i = 0; i < 100 && (web == null || !String.valueOf(shadowOf(web).getLastLoadedUrl()).endsWith("/cdn-cgi/trace")); i++) web = loaded(activity);
        // The expected URL is the backend base with the path appended directly, so this holds only
        // while the base URL ends in a slash.
        assertEquals(StartApp.backend.url() + "cdn-cgi/trace", shadowOf(web).getLastLoadedUrl());
    }

    private static WebView loaded(JijiActivity activity) {
        WebView web = null;
        // Stops at the first round where a WebView exists and has been given a URL. After 100
        // rounds it returns whatever it has, which may be null or a WebView with no URL.
        for (int i = 0; i < 100 && (web == null || shadowOf(web).getLastLoadedUrl() == null); i++) {
            AppRun.waitFor(activity, "");
            AppRun.pause();
            // The view tree is searched again each round, because the page may replace its views
            // while it loads.
            web = find(activity.getWindow().getDecorView());
        }
        return web;
    }

    /** Asks the page's web view client about a link the user taps, as the WebView does. */
    private static boolean follow(WebView web, String url) {
        // The request claims to be a main-frame GET with a user gesture and no redirect, which is
        // how a tap on a link reaches the client. The client's boolean is returned as is.
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        });
    }

    private static WebView find(View view) {
        // Depth-first search: it returns the view itself if it is a WebView, otherwise the first
        // WebView among its children in order, or null for a leaf or an empty group.
        if (view instanceof WebView) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
