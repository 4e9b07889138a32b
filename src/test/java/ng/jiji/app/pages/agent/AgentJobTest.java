/*
 * Follows agent journeys through the app's agent screens under Robolectric. A test signs in with
 * the agent page as the target, waits for the company list, and moves on by tapping shown texts or
 * buttons by id. One test opens a sign-in link to act as a client and then leaves, and checks that
 * opening the same link again is refused. tap is package-visible and is also used by
 * AgentPagesJobTest.
 */
package ng.jiji.app.pages.agent;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;

/** An agent (Efe) signs in to the agent tools: companies, a company, its invoices, a new invoice; acting as a client and leaving (the used sign-in link then says so). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class AgentJobTest {

    /**
     * Signing in with makeAgent as the target opens the agent page afterwards, which must show the
     * list heading, a company and the agent label.
     */
    private JijiActivity signInAsAgent() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(activity, RequestBuilder.makeAgent(), "efe@example.com", "efe-pass");
        String screen = AppRun.waitFor(activity, "Ada Motors");
        assertTrue(screen, screen.contains("My companies") && screen.contains("Ada Motors") && screen.contains("Agent"));
        return activity;
    }

    @Test
    public void agentOpensACompanyAndInvoicesIt() {
        JijiActivity activity = signInAsAgent();
        tap(activity, "Ada Motors");
        // The company page's title line is the name followed by a colon.
        String screen = AppRun.waitFor(activity, "Ada Motors: ");
        assertTrue(screen, screen.contains("Ada Motors: "));
        activity.findViewById(R.id.invoices).performClick();
        // The invoices page lists the company's first invoice.
        screen = AppRun.waitFor(activity, "#1 VIP, 30 days");
        assertTrue(screen, screen.contains("#1 VIP, 30 days"));
        activity.findViewById(R.id.add_invoice).performClick();
        // Adding an invoice first lists packages. Tapping one creates invoice number 4, shown as
        // unpaid.
        AppRun.waitFor(activity, "Diamond, 90 days");
        tap(activity, "Diamond, 90 days");
        screen = AppRun.waitFor(activity, "#4 Diamond, 90 days");
        assertTrue(screen, screen.contains("#4 Diamond, 90 days") && screen.contains("unpaid"));
    }

    @Test
    public void agentActsAsAClientAndLeaves() {
        signInAsAgent();
        // A second activity opened from a view intent while the agent session exists shows the
        // client's name in a signed-in banner.
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/pwdada-501")));
        String screen = AppRun.waitFor(activity, "Signed in as : Ada");
        assertTrue(screen, screen.contains("Signed in as : Ada"));
        // A long click on the banner opens a confirmation dialog. Its positive button leaves the
        // client session and returns to the agent's list.
        activity.findViewById(R.id.sudo_su_name).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitFor(activity, "My companies");
        screen = AppRun.waitFor(activity, "Ada Motors");
        assertTrue(screen, screen.contains("My companies") && screen.contains("Ada Motors"));
        assertFalse(screen, screen.contains("Signed in as"));
        // the link is used now: the server's answer says so
        activity = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/pwdada-501")));
        // Opening the same link again after leaving shows the server's refusal.
        screen = AppRun.waitFor(activity, "This sign-in link is no longer valid");
        assertTrue(screen, screen.contains("This sign-in link is no longer valid"));
    }

    @Test
    public void agentFindsACompanyAndAddsOne() {
        JijiActivity activity = signInAsAgent();
        activity.findViewById(R.id.add_existing_company).performClick();
        // Polls at most 400 rounds until the add-existing button has left the screen, meaning the
        // search page replaced the list.
        for (int i = 0; i < 400 && activity.findViewById(R.id.add_existing_company) != null; i++) { AppRun.pause(); AppRun.waitFor(activity, ""); }
        EditText search = activity.findViewById(R.id.search_bar);
        search.setText("chika");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.waitFor(activity, "Chika Buyer");
        tap(activity, "Chika Buyer");
        String screen = AppRun.waitFor(activity, "Chika Buyer: ");
        assertTrue(screen, screen.contains("Chika Buyer: 0 active ads, Lekki"));
        // Two backs leave the found company's page and then the search page, returning to the
        // list.
        activity.onBackPressed();
        activity.onBackPressed();
        AppRun.waitFor(activity, "My companies", "Ada Motors");
        activity.findViewById(R.id.add_company).performClick();
        // Polls until the new-company form with its save button is shown.
        for (int i = 0; i < 400 && activity.findViewById(R.id.save) == null; i++) { AppRun.pause(); AppRun.waitFor(activity, ""); }
        // AppRun.edit gives the editable field for each form row.
        AppRun.edit(activity.findViewById(R.id.name)).setText("Kola Stores");
        AppRun.edit(activity.findViewById(R.id.phone)).setText("08010000099");
        AppRun.edit(activity.findViewById(R.id.email)).setText("kola@example.com");
        activity.findViewById(R.id.save).performClick();
        screen = AppRun.waitFor(activity, "Kola Stores: ");
        // The new company's page shows no active ads and names the agent.
        assertTrue(screen, screen.contains("Kola Stores: 0 active ads") && screen.contains("agent Efe Agent"));
    }

    /** Taps the row (or view) that shows the text. */
    static void tap(JijiActivity activity, String text) {
        View view = AppRun.find(activity.getWindow().getDecorView(), text);
        while (view != null && !view.hasOnClickListeners()) view = (View) view.getParent();
        assertTrue(text, view != null);
        view.performClick();
    }
}
