/*
 * Builds one AgentProgressStatsView per object in the "progress" array of the request's data. Each
 * view gets its label, percent and info text and is added to the rows container in array order.
 */
package ng.jiji.app.pages.agent.reports;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONObject;

import ng.jiji.app.R;
import ng.jiji.app.pages.agent.BaseAgentPage;
import ng.jiji.app.pages.agent.reports.views.AgentProgressStatsView;

/**
 * How far the agent is towards each KPI target ("progress" of the summary).
 */
public class AgentKPIProgressPage extends BaseAgentPage {

    {
        layout_2 = R.layout.fragment_agent_kpi_progress;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup rows = view.findViewById(R.id.rows);
        JSONArray progress = requestData().optJSONArray("progress");
        // A missing array ends the loop at once. Null entries are skipped, so there can be fewer
        // views than array entries.
        for (int i = 0; progress != null && i < progress.length(); i++) {
            JSONObject item = progress.optJSONObject(i);
            if (item == null) {
                continue;
            }
            AgentProgressStatsView stats = new AgentProgressStatsView(requireContext());
            stats.setLabel(item.optString("label", ""));
            // A missing or non-numeric percent becomes 0. A numeric string such as "75" is read as
            // 75, and 75.9 is truncated to 75.
            stats.setPercent(item.optInt("percent", 0));
            stats.setInfo(item.optString("info", ""));
            rows.addView(stats);
        }
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.agent_kpi_progress);
    }

    @Override
    public String getPageName() {
        return "AgentKPIProgress";
    }
}
