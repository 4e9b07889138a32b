/*
 * Asks the CRM for the invoices under the request's id and lists each as a row of title and
 * status, with a nothing-yet row when none came. The add button opens the create-invoice page for
 * the Company held as the request's extra data. That Company is read once, when the view is made,
 * so a request without one makes the button do nothing.
 */
package ng.jiji.app.pages.agent.company_invoices;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONObject;

import ng.jiji.agent.entities.Company;
import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.pages.agent.BaseAgentPage;

/**
 * The invoices the agent made for a company, and making a new one.
 */
public class AgentCompanyInvoicesPage extends BaseAgentPage {

    {
        layout_2 = R.layout.fragment_agent_company_invoices;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup rows = view.findViewById(R.id.rows);
        // Extra data that is null, or of any other type than Company, leaves company null.
        Company company = request.getExtraData() instanceof Company ? (Company) request.getExtraData() : null;
        view.findViewById(R.id.add_invoice).setOnClickListener(v -> {
            if (company != null) {
                open(RequestBuilder.makeAgentCompanyCreateInvoice(company));
            }
        });
        getApiCrm().agentCompanyInvoices(request.getId(), (result, status) -> {
            if (isCrmError(status, result)) {
                return;
            }
            // Clearing before filling means the list holds only this response's rows.
            rows.removeAllViews();
            JSONArray invoices = result.optJSONArray("result");
            for (int i = 0; invoices != null && i < invoices.length(); i++) {
                JSONObject invoice = invoices.optJSONObject(i);
                if (invoice != null) {
                    addRow(rows, invoice.optString("title", ""), invoice.optString("status", ""), null);
                }
            }
            // Counting children after the loop also covers a "result" that is missing or holds
            // only non-object entries, not just an empty array.
            if (rows.getChildCount() == 0) {
                addRow(rows, getString(R.string.agent_nothing_yet), null, null);
            }
        });
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.agent_invoices);
    }

    @Override
    public String getPageName() {
        return "AgentCompanyInvoices";
    }
}
