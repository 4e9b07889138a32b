/*
 * Follows more agent journeys under Robolectric: a company's statistics with date ranges, the KPI
 * report and summary with their details, the team report, the visits list with its reload, compact
 * style and dial action, and a company opened from a link. Dates are computed in the country's
 * time zone so they match what the screen shows. Navigation uses tap from AgentJobTest, which
 * climbs to a clickable parent, and tapRow here, which picks the last clickable row whose text
 * starts with the given text.
 */
package ng.jiji.app.pages.agent;

import static ng.jiji.app.pages.agent.AgentJobTest.tap;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import ng.jiji.app.AppRun;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;

/** An agent (Efe) looks at a company's statistics, the KPI report, summary and team report, and a car company's events and visits; reloads the visits list and calls a company from it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class AgentPagesJobTest {

    /** The stand-in and the app count days in the country's time zone. */
    private static final ZoneId COUNTRY = ZoneId.of("Africa/Lagos");

    private JijiActivity signInAsAgent() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(activity, RequestBuilder.makeAgent(), "efe@example.com", "efe-pass");
        // Waits for both the heading and the company, so the list has loaded.
        AppRun.waitFor(activity, "My companies", "Ada Motors");
        return activity;
    }

    @Test
    public void agentLooksAtACompanysStatistics() {
        JijiActivity activity = signInAsAgent();
        tap(activity, "Ada Motors");
        AppRun.waitFor(activity, "Ada Motors: ");
        activity.findViewById(R.id.companyStats).performClick();
        LocalDate today = LocalDate.now(COUNTRY);
        // The default range covers 14 days: from 13 days back through today.
        String screen = AppRun.waitFor(activity, today.minusDays(13) + " - " + today);
        assertTrue(screen, screen.contains(today.minusDays(13) + " - " + today));
        // The month scale widens the range to 365 days: from 364 days back through today.
        activity.findViewById(R.id.chartScaleMonth).performClick();
        screen = AppRun.waitFor(activity, today.minusDays(364) + " - " + today);
        assertTrue(screen, screen.contains(today.minusDays(364) + " - " + today));
    }

    @Test
    public void agentReadsTheKpiReportAndSummary() {
        JijiActivity activity = signInAsAgent();
        // For an agent, this tab shows the KPI report with its regions and the team report entry.
        activity.findViewById(R.id.tab_saved).performClick();
        String screen = AppRun.waitFor(activity, "KPI report", "Lagos", "Team report");
        assertTrue(screen, screen.contains("₦ 15,000"));
        // Tapping the region row opens the KPI summary.
        tap(activity, "Lagos");
        screen = AppRun.waitFor(activity, "KPI summary", "Grade", "Boost, 7 days");
        assertTrue(screen, screen.contains("₦ 105,000") && screen.contains("Was the agent's visit useful?") && screen.contains("7 answers"));
        tap(activity, "Boost, 7 days");
        screen = AppRun.waitFor(activity, "paid", "Ada Motors");
        assertTrue(screen, screen.contains("Ada Motors"));
        activity.onBackPressed();
        AppRun.waitFor(activity, "Was the agent's visit useful?", "Progress");
        // tapRow picks the question's own row, since the text also appears elsewhere on screen.
        tapRow(activity, "Was the agent's visit useful?");
        screen = AppRun.waitFor(activity, "Very useful", "Not useful");
        assertTrue(screen, screen.contains("Very useful"));
        activity.onBackPressed();
        AppRun.waitFor(activity, "Was the agent's visit useful?", "Progress");
        tapRow(activity, "Progress");
        screen = AppRun.waitFor(activity, "₦ 15,000 of ₦ 200,000", "1 of 5");
        assertTrue(screen, screen.contains("₦ 15,000 of ₦ 200,000"));
    }

    @Test
    public void carDepartmentAgentOpensTheKpiSummary() {
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_MAIN));
        AppRun.signIn(activity, RequestBuilder.makeAgent(), "femi@example.com", "femi-pass");
        AppRun.waitFor(activity, "My companies", "Bayo Phones");
        activity.findViewById(R.id.tab_saved).performClick();
        String screen = AppRun.waitFor(activity, "KPI summary", "Grade", "Diamond, 90 days");
        // In the screen dump a label and its figure sit on consecutive lines, as in "Invoices this
        // month\n1".
        assertTrue(screen, screen.contains("Invoices this month\n1") && screen.contains("₦ 120,000"));
        // the headings stand in one row, as columns over the figures
        View root = activity.getWindow().getDecorView();
        // Equal tops mean the two headings share one row.
        assertTrue(screen, AppRun.find(root, "Grade").getTop() == AppRun.find(root, "Needed").getTop());
    }

    @Test
    public void teamLeadReadsTheTeamReport() {
        JijiActivity activity = signInAsAgent();
        activity.findViewById(R.id.tab_saved).performClick();
        AppRun.waitFor(activity, "KPI report", "Team report");
        tap(activity, "Team report");
        // Waits for both team members, each with paid totals and invoice counts.
        String screen = AppRun.waitFor(activity, "Femi Agent", "₦ 0 paid, 1 invoices");
        assertTrue(screen, screen.contains("Efe Agent") && screen.contains("₦ 15,000 paid, 1 invoices"));
    }

    @Test
    public void agentReadsACarCompanysEventsAndVisits() {
        JijiActivity activity = signInAsAgent();
        // For an agent, this tab shows the visits list with planned visits.
        activity.findViewById(R.id.tab_postad).performClick();
        AppRun.waitFor(activity, "Ada Motors", "Planned visit:");
        tap(activity, "Ada Motors");
        String screen = AppRun.waitFor(activity, "Events", "Visits", "ada@example.com");
        // the details under the app's labels for the server's keys
        assertTrue(screen, screen.contains("Ikeja") && screen.contains(activity.getString(R.string.agent_company_field_date_planned_visit) + "\n")
                && screen.contains(activity.getString(R.string.agent_company_field_email) + "\nada@example.com") && !screen.contains("date planned visit"));
        tapRow(activity, "Events");
        screen = AppRun.waitFor(activity, "Taken on by Efe Agent", "Invoice #1 paid");
        assertTrue(screen, screen.contains("Invoice #1 paid"));
        activity.onBackPressed();
        AppRun.waitFor(activity, "");
        tapRow(activity, "Visits");
        screen = AppRun.waitFor(activity, "Showroom visit: new photos of the cars", "Planned: Talk about the Diamond package");
        // The visits list shows a visit dated two days ago in the country's time zone.
        assertTrue(screen, screen.contains(LocalDate.now(COUNTRY).minusDays(2).toString()));
    }

    @Test
    public void agentSynchronizesTheVisitsListAndCallsACompany() {
        JijiActivity activity = signInAsAgent();
        activity.findViewById(R.id.tab_postad).performClick();
        AppRun.waitFor(activity, "Ada Motors", "Planned visit:");
        activity.findViewById(R.id.synchronize).performClick();
        // The reload shows a dialog while it runs. The loop polls at most 400 rounds until it
        // closes.
        Dialog reloading = ShadowDialog.getLatestDialog();
        assertTrue(reloading != null && reloading.isShowing());
        for (int i = 0; i < 400 && reloading.isShowing(); i++) { AppRun.pause(); AppRun.waitFor(activity, ""); }
        String screen = AppRun.waitFor(activity, "Ada Motors", "Planned visit:");
        // After the reload the company appears only once, with its ad count.
        assertTrue(screen, !reloading.isShowing() && screen.indexOf("Ada Motors") == screen.lastIndexOf("Ada Motors") && screen.contains("3 ads"));
        activity.findViewById(R.id.contact).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        // The contact button starts a dial intent for the company's phone number, not a direct
        // call.
        assertTrue(String.valueOf(call), call != null && Intent.ACTION_DIAL.equals(call.getAction()) && "tel:08010000001".equals(call.getDataString()));
    }

    @Test
    public void inTheCompactListTheFirstTapShowsACompanyAndTheSecondOpensIt() {
        JijiActivity activity = signInAsAgent();
        activity.findViewById(R.id.tab_postad).performClick();
        AppRun.waitFor(activity, "Ada Motors", "Planned visit:");
        // Two clicks on the style button reach the compact list, which shows a short age and hides
        // the planned-visit line.
        activity.findViewById(R.id.liststyle).performClick();
        activity.findViewById(R.id.liststyle).performClick();
        String screen = AppRun.waitFor(activity, "7d");
        assertTrue(screen, screen.contains("7d") && !screen.contains("Planned visit:"));
        // In the compact list, the first tap expands the row in place and the second opens the
        // company page.
        tap(activity, "Ada Motors");
        screen = AppRun.waitFor(activity, "Planned visit:");
        assertTrue(screen, screen.contains("Planned visit:") && !screen.contains("ada@example.com"));
        tap(activity, "Ada Motors");
        screen = AppRun.waitFor(activity, "ada@example.com", "Events");
        assertTrue(screen, screen.contains("ada@example.com"));
    }

    @Test
    public void agentOpensACarCompanyFromALink() {
        signInAsAgent();
        // Opening a company link while signed in as an agent goes straight to that company's page.
        JijiActivity activity = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/agent/company/501")));
        String screen = AppRun.waitFor(activity, "ada@example.com", "Events", "Visits");
        assertTrue(screen, screen.contains("Ada Motors") && screen.contains("Ikeja"));
    }

    /** Taps the last clickable row that shows the text (the tab bar has texts of its own). */
    private static void tapRow(JijiActivity activity, String text) {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), text, found);
        assertTrue(text, !found.isEmpty());
        found.get(found.size() - 1).performClick();
    }

    /**
     * A depth-first walk that adds a clickable view before visiting its children, so inner rows
     * come after their containers in the list.
     */
    private static void collect(View view, String text, List<View> found) {
        if (view.hasOnClickListeners() && AppRun.textOf(view, new StringBuilder()).toString().startsWith(text + "\n")) found.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text, found);
    }
}
