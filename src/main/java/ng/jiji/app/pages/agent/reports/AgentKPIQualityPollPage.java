/*
 * Picks the poll at the request's id from the "quality_poll" array of the request's data and lists
 * its "answers" as rows. The page is titled with the poll's title. The lookup runs once for the
 * rows and again for the title.
 */
package ng.jiji.app.pages.agent.reports;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONObject;

import ng.jiji.app.R;
import ng.jiji.app.pages.agent.BaseAgentPage;

/**
 * One quality poll of the agent's clients (the request's id is its position in the summary's
 * "quality_poll"): its answers and their counts.
 */
public class AgentKPIQualityPollPage extends BaseAgentPage {

    {
        layout_2 = R.layout.fragment_agent_kpi_quality_poll;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup rows = view.findViewById(R.id.rows);
        JSONObject poll = selectedPoll();
        if (poll != null) {
            addItemRows(rows, poll.optJSONArray("answers"));
        }
    }

    private JSONObject selectedPoll() {
        JSONArray polls = requestData().optJSONArray("quality_poll");
        // An id past the array's end, or one pointing at a non-object entry, yields null: no rows
        // and the default quality-poll title.
        return polls == null ? null : polls.optJSONObject(request.getId());
    }

    @Override
    protected CharSequence getTitle() {
        JSONObject poll = selectedPoll();
        // A poll without a "title" also falls back to the default quality-poll text.
        return poll == null ? getString(R.string.agent_kpi_quality_poll) : poll.optString("title", getString(R.string.agent_kpi_quality_poll));
    }

    @Override
    public String getPageName() {
        return "AgentKPIQualityPoll";
    }
}
