/*
 * Shows a car company from the CompanyInfo in the request's extra data. When that is absent, it
 * fetches the company by the request's id from the CRM, stores it back as extra data, and then
 * shows it. Showing clears the rows and titles the page with the company name. It then lists each
 * string or number field of the company's JSON, adds a call row per phone, and ends with rows that
 * open the company's events and visits.
 */
package ng.jiji.app.pages.agent.visit_company;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

import ng.jiji.agent.entities.CompanyInfo;
import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.pages.agent.BaseAgentPage;
import ng.jiji.app.utils.SystemActivityLauncher;
import ng.jiji.app.views.bars.AppTab;

/**
 * A car company the agent visits: its details as the CRM gives them, its phones, and its events
 * and visits.
 */
public class AgentCarCompanyPage extends BaseAgentPage {

    {
        layout_2 = R.layout.fragment_agent_car_company;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup rows = view.findViewById(R.id.rows);
        // Extra data that is absent, or of any other type, leads to the fetch below.
        CompanyInfo company = request.getExtraData() instanceof CompanyInfo ? (CompanyInfo) request.getExtraData() : null;
        if (company != null) {
            showCompany(rows, company);
        } else {
            // Opened before the details came: the company is asked for now.
            getApiCrm().agentCarCompany(request.getId(), (result, status) -> {
                // A response without a "result" object is dropped like an error, leaving the rows
                // empty.
                if (isCrmError(status, result) || result.optJSONObject("result") == null) {
                    return;
                }
                CompanyInfo info = new CompanyInfo(result.optJSONObject("result"));
                // Stored on the request, so when the view is made again with the same request the
                // company shows without a new fetch.
                request.setExtraData(info);
                showCompany(rows, info);
            });
        }
    }

    private void showCompany(ViewGroup rows, CompanyInfo company) {
        // Cleared first, so a later call does not add rows after the earlier ones.
        rows.removeAllViews();
        JSONObject json = company.getJSON();
        // Without a "name" field the title falls back to the my-companies text.
        setTitle(json.optString("name", getString(R.string.my_companies)));

        // Plain text and number fields are listed as they come, each under the app's label for its
        // key (agent_company_field_<key>), or the key itself when the app has none.
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.opt(key);
            // Arrays, objects, booleans and JSON null are skipped. The "phones" array is shown by
            // its own loop below.
            if (value instanceof String || value instanceof Number) {
                // getIdentifier returns 0 when no such string resource exists. So a key
                // "created_at" with no label shows the row title "created at".
                int label = getResources().getIdentifier("agent_company_field_" + key, "string", requireContext().getPackageName());
                addRow(rows, label != 0 ? getString(label) : key.replace('_', ' '), String.valueOf(value), null);
            }
        }

        JSONArray phones = json.optJSONArray("phones");
        for (int i = 0; phones != null && i < phones.length(); i++) {
            // optString gives an empty string for a missing entry and the text form of a
            // non-string one.
            String phone = phones.optString(i);
            // Each lambda captures its own phone, so every row calls its own number.
            addRow(rows, getString(R.string.agent_call), phone, v -> new SystemActivityLauncher().call(this, phone));
        }

        addRow(rows, getString(R.string.agent_company_events), null,
                v -> open(RequestBuilder.makeAgentCarCompanyEvents(company)));
        addRow(rows, getString(R.string.agent_company_visits), null,
                v -> open(RequestBuilder.makeAgentCarCompanyVisits(company)));
    }

    @Override
    protected AppTab getBottomBarTab() {
        return AppTab.AGENT_VISITS;
    }

    @Override
    public String getPageName() {
        return "AgentCarCompany";
    }
}
