/*
 * Lists the company's "visits" array from the request's extra data in the page's rows container,
 * one row per visit with its title and date, after the base page has built the view.
 */
package ng.jiji.app.pages.agent.visit_company_visits;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONObject;

import ng.jiji.agent.entities.CompanyInfo;
import ng.jiji.app.R;
import ng.jiji.app.pages.agent.BaseAgentPage;
import ng.jiji.app.views.bars.AppTab;

/**
 * The visits of a car company the agent visits ("visits" of its CRM details): date and what
 * happened.
 */
public class AgentCarCompanyVisitsPage extends BaseAgentPage {

    {
        layout_2 = R.layout.fragment_agent_car_company_visits;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup rows = view.findViewById(R.id.rows);
        if (!(request.getExtraData() instanceof CompanyInfo)) {
            return;
        }
        // optJSONArray gives null when "visits" is absent or not an array; that case and an empty
        // array both fall to a single "nothing yet" row.
        JSONArray items = ((CompanyInfo) request.getExtraData()).getJSON().optJSONArray("visits");
        if (items == null || items.length() == 0) {
            addRow(rows, getString(R.string.agent_nothing_yet), null, null);
            return;
        }
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            // Entries that are not JSON objects are skipped, and a missing title or date becomes
            // an empty string rather than failing.
            if (item != null) {
                addRow(rows, item.optString("title", ""), item.optString("date", ""), null);
            }
        }
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.agent_company_visits);
    }

    @Override
    protected AppTab getBottomBarTab() {
        return AppTab.AGENT_VISITS;
    }

    @Override
    public String getPageName() {
        return "AgentCarCompanyVisits";
    }
}
