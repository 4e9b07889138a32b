/*
 * Lists each package object from the "result" array of the request's params as a row of title and
 * price. A click sends the request id and that package's id to the CRM invoice call. When the call
 * succeeds, the page shows the server's message, or the invoice-created text when there is none,
 * and goes back. The title appends the request's extra string, when set, to the new-invoice text.
 */
package ng.jiji.app.pages.agent.company_create_invoice;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONObject;

import ng.jiji.app.R;
import ng.jiji.app.pages.agent.BaseAgentPage;

/**
 * Sells a package to a company by invoice: the packages the agent may sell (they come with the
 * request), one chosen, and the server makes the invoice.
 */
public class AgentCompanyCreateInvoicePage extends BaseAgentPage {

    {
        layout_2 = R.layout.fragment_agent_company_create_invoice;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup rows = view.findViewById(R.id.rows);
        JSONObject params = request.getParams();
        // A null params object, or a "result" that is missing or not an array, leaves packages
        // null, so the loop's condition adds no rows.
        JSONArray packages = params == null ? null : params.optJSONArray("result");
        for (int i = 0; packages != null && i < packages.length(); i++) {
            JSONObject pack = packages.optJSONObject(i);
            if (pack != null) {
                // A missing title, price or id falls back to an empty string. The id is read from
                // the captured pack only when the row is clicked.
                addRow(rows, pack.optString("title", ""), pack.optString("price", ""),
                        v -> createInvoice(pack.optString("id", "")));
            }
        }
    }

    private void createInvoice(String packageId) {
        getApiCrm().agentCreateInvoice(request.getId(), packageId, (result, status) -> {
            // On a CRM error the callback returns before any message, so the page stays open.
            if (isCrmError(status, result)) {
                return;
            }
            showInstantMessage(2000, result.optString("message", getString(R.string.agent_invoice_created)));
            back();
        });
    }

    @Override
    protected CharSequence getTitle() {
        String company = request == null ? null : request.getExtra();
        // With the extra set to X, the title reads the new-invoice text, then ": ", then X. A null
        // extra gives the bare text.
        return company == null ? getString(R.string.agent_new_invoice) : getString(R.string.agent_new_invoice) + ": " + company;
    }

    @Override
    public String getPageName() {
        return "AgentCompanyCreateInvoice";
    }
}
