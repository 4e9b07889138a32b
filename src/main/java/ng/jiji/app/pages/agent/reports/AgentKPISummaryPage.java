/*
 * Lays out the summary from the request's data in a fixed order. When "stats" exists, it adds a
 * header of four titles, a block of grade, bonus, pay and needed values beneath them, and a block
 * with the current value. Then come the "items" rows, a progress row if "progress" is an array,
 * and one row per package and per quality poll. Each link row passes the whole data object on,
 * with the package or poll index as the id, so those pages read their own parts from it.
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
import ng.jiji.app.pages.agent.reports.views.AgentKPIStatsView;

/**
 * The agent's KPI summary: this month's grade, bonus, pay and what is still needed, the KPI
 * figures, and the ways into progress, packages and quality polls.
 */
public class AgentKPISummaryPage extends BaseAgentPage {

    {
        layout_2 = R.layout.fragment_agent_kpi_summary;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup rows = view.findViewById(R.id.rows);
        JSONObject data = requestData();

        JSONObject stats = data.optJSONObject("stats");
        if (stats != null) {
            // The header and the values block share one layout so their four columns line up. The
            // current value has a layout of its own.
            AgentKPIStatsView titles = new AgentKPIStatsView(requireContext(), R.layout.block_agent_kpi_stats);
            titles.setHeaderTitles(getString(R.string.agent_kpi_grade), getString(R.string.agent_kpi_bonus),
                    getString(R.string.agent_kpi_pay), getString(R.string.agent_kpi_needed));
            rows.addView(titles);
            AgentKPIStatsView statsView = new AgentKPIStatsView(requireContext(), R.layout.block_agent_kpi_stats);
            statsView.setColumn1(stats.optString("grade", ""));
            statsView.setColumn2(stats.optString("bonus", ""));
            statsView.setColumn3(stats.optString("pay", ""));
            statsView.setColumn4(stats.optString("needed", ""));
            rows.addView(statsView);
            AgentKPIStatsView current = new AgentKPIStatsView(requireContext(), R.layout.block_agent_kpi_stats_current);
            current.setCurrent(stats.optString("current", ""));
            rows.addView(current);
        }

        addItemRows(rows, data.optJSONArray("items"));

        // Only the array's presence is tested, so an empty progress array still gets a row.
        if (data.optJSONArray("progress") != null) {
            addRow(rows, getString(R.string.agent_kpi_progress), null,
                    v -> open(RequestBuilder.makeAgentKPIProgress(data)));
        }
        JSONArray packages = data.optJSONArray("packages");
        for (int i = 0; packages != null && i < packages.length(); i++) {
            // A final copy is needed because the lambda cannot capture the changing loop variable.
            // The index becomes the packages page's request id, which that page uses to pick this
            // entry again.
            final int packType = i;
            JSONObject pack = packages.optJSONObject(i);
            // A null entry still gets a row, with an empty title and no value. So every index, for
            // example 2 of three entries, opens the packages page with that index.
            addRow(rows, pack == null ? "" : pack.optString("title", ""), pack == null ? null : pack.optString("value", ""),
                    v -> open(RequestBuilder.makeAgentKPIPackages(packType, data)));
        }
        JSONArray polls = data.optJSONArray("quality_poll");
        for (int i = 0; polls != null && i < polls.length(); i++) {
            // The position is the id the quality-poll page uses to find this poll in
            // "quality_poll".
            final int position = i;
            JSONObject poll = polls.optJSONObject(i);
            addRow(rows, poll == null ? "" : poll.optString("title", ""), poll == null ? null : poll.optString("value", ""),
                    v -> open(RequestBuilder.makeAgentKPIQualityPoll(position, data)));
        }
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.agent_kpi_summary);
    }

    @Override
    public String getPageName() {
        return "AgentKPISummary";
    }
}
