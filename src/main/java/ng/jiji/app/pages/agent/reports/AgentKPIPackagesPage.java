/*
 * Reads the summary data carried by the request and picks the entry at the request's id from its
 * "packages" array. It lists that entry's "items" as rows, and the same entry's title names the
 * page. selectedPackage is called for both the rows and the title, so each lookup reads the
 * request data again.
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
 * The packages the agent sold of one kind (the request's id is the kind's index in the summary's
 * "packages").
 */
public class AgentKPIPackagesPage extends BaseAgentPage {

    {
        layout_2 = R.layout.fragment_agent_kpi_packages;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup rows = view.findViewById(R.id.rows);
        JSONObject pack = selectedPackage();
        if (pack != null) {
            addItemRows(rows, pack.optJSONArray("items"));
        }
    }

    private JSONObject selectedPackage() {
        JSONArray packages = requestData().optJSONArray("packages");
        // optJSONObject returns null for an index out of range or a non-object entry. So an id of
        // 5 with three packages shows no rows and the default packages title.
        return packages == null ? null : packages.optJSONObject(request.getId());
    }

    @Override
    protected CharSequence getTitle() {
        JSONObject pack = selectedPackage();
        return pack == null ? getString(R.string.agent_kpi_packages) : pack.optString("title", getString(R.string.agent_kpi_packages));
    }

    @Override
    public String getPageName() {
        return "AgentKPIPackages";
    }
}
