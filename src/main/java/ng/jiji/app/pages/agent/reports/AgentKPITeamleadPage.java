/*
 * Shows the team rows from the request's data list when it has any, each as a title and value.
 * Otherwise it fetches the team lead report from the CRM, stores its month as the request's extra,
 * retitles the page and lists the report's "items". The title is the team text, with the month
 * appended when the extra is set.
 */
package ng.jiji.app.pages.agent.reports;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

import java.util.List;

import ng.jiji.app.R;
import ng.jiji.app.pages.agent.BaseAgentPage;

/**
 * The team lead's report for a month: one row per agent of the team.
 */
public class AgentKPITeamleadPage extends BaseAgentPage {

    {
        layout_2 = R.layout.fragment_agent_kpi_team;
    }

    /**
     * Kept as a field because showItems and the CRM callback both fill it after onViewCreated
     * returns.
     */
    private ViewGroup rows;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rows = view.findViewById(R.id.rows);
        List<JSONObject> items = request.getData();
        if (items != null && !items.isEmpty()) {
            showItems(items);
        } else {
            // Opened without the report: it is asked for the current month.
            getApiCrm().agentTeamleadReport(null, (result, status) -> {
                if (isCrmError(status, result)) {
                    return;
                }
                JSONObject team = result.optJSONObject("result") != null ? result.optJSONObject("result") : result;
                // A response without "month" keeps the extra already set, which may be null.
                request.setExtra(team.optString("month", request.getExtra()));
                // The title is rebuilt after the extra changes, so it now carries the month from
                // the response.
                setTitle(getTitle());
                rows.removeAllViews();
                addItemRows(rows, team.optJSONArray("items"));
            });
        }
    }

    private void showItems(List<JSONObject> items) {
        rows.removeAllViews();
        for (JSONObject item : items) {
            addRow(rows, item.optString("title", ""), item.optString("value", ""), null);
        }
    }

    @Override
    protected CharSequence getTitle() {
        String month = request == null ? null : request.getExtra();
        // With extra M the title reads the team text, then ": ", then M. A null extra gives the
        // team text alone.
        return month == null ? getString(R.string.agent_kpi_team) : getString(R.string.agent_kpi_team) + ": " + month;
    }

    @Override
    public String getPageName() {
        return "AgentKPITeam";
    }
}
