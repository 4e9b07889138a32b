/*
 * Takes the report from a "result" object in the request's data, or from the data itself. It adds
 * a row per region in "items", and a click on one opens that region's summary. When "is_teamlead"
 * is true, a last row fetches the team lead report from the CRM and opens the team page with it.
 */
package ng.jiji.app.pages.agent.reports;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONObject;

import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.pages.agent.BaseAgentPage;

/**
 * The agent's KPI report: one row per region with its figures, each opening that region's
 * summary; a team lead also gets the team report.
 */
public class AgentKPIReportPage extends BaseAgentPage {

    {
        layout_2 = R.layout.fragment_agent_kpi_report;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup rows = view.findViewById(R.id.rows);
        JSONObject data = requestData();
        // Accepts both shapes: {"result":{...}} uses the inner object, and anything else is read
        // as the report itself.
        JSONObject report = data.optJSONObject("result") != null ? data.optJSONObject("result") : data;

        JSONArray regions = report.optJSONArray("items");
        for (int i = 0; regions != null && i < regions.length(); i++) {
            JSONObject region = regions.optJSONObject(i);
            if (region == null) {
                continue;
            }
            // The region object itself goes to the summary page, with its "region_id", or 0 when
            // that is absent.
            addRow(rows, region.optString("title", ""), region.optString("value", ""),
                    v -> open(RequestBuilder.makeAgentKPISummary(region.optInt("region_id", 0), region)));
        }

        if (report.optBoolean("is_teamlead", false)) {
            // A missing or false flag adds no team row, so only the region rows show.
            addRow(rows, getString(R.string.agent_kpi_team), null, v -> openTeamReport());
        }
    }

    private void openTeamReport() {
        // The team page makes this same call with null when it opens without data.
        getApiCrm().agentTeamleadReport(null, (result, status) -> {
            if (isCrmError(status, result)) {
                return;
            }
            // Same unwrapping as for the report: the "result" object when present, otherwise the
            // whole response.
            JSONObject team = result.optJSONObject("result") != null ? result.optJSONObject("result") : result;
            open(RequestBuilder.makeAgentKPITeam(team));
        });
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.agent_kpi_report);
    }

    @Override
    public String getPageName() {
        return "AgentKPIReport";
    }
}
