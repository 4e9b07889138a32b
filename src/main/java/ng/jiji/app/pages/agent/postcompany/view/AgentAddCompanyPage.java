/*
 * For a positive request id, the page first asks the CRM for the company and fills the name, phone
 * and email fields from its "result" object. Otherwise the fields start empty. Save sends the
 * three trimmed texts with the request id. On success it opens the company's adverts page through
 * the router with REPLACE navigation params. The title picks the edit or add text by the same
 * positive-id test.
 */
package ng.jiji.app.pages.agent.postcompany.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import org.json.JSONObject;

import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.navigation.NavigationParams;
import ng.jiji.app.pages.agent.BaseAgentPage;

/**
 * Adds a company for the agent, or edits one (the request's id is the company's; 0 for a new
 * one). The server checks and saves the details.
 */
public class AgentAddCompanyPage extends BaseAgentPage {

    {
        layout_2 = R.layout.fragment_agent_add_company;
    }

    /**
     * Set in onViewCreated. The load callback writes them and save reads them, so both depend on
     * the view having been made.
     */
    private EditText name;
    private EditText phone;
    private EditText email;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        name = view.findViewById(R.id.name);
        phone = view.findViewById(R.id.phone);
        email = view.findViewById(R.id.email);
        view.findViewById(R.id.save).setOnClickListener(v -> save());
        // An id of zero or below skips the load, as for a new company.
        if (request.getId() > 0) {
            getApiCrm().agentCompany(request.getId(), (result, status) -> {
                if (isCrmError(status, result)) {
                    return;
                }
                JSONObject company = result.optJSONObject("result");
                if (company != null) {
                    name.setText(company.optString("name", ""));
                    phone.setText(company.optString("phone", ""));
                    email.setText(company.optString("email", ""));
                }
            });
        }
    }

    private void save() {
        JSONObject params = new JSONObject();
        try {
            // Trimming sends a field of only spaces as an empty string; the server does the
            // checking.
            params.put("name", name.getText().toString().trim());
            params.put("phone", phone.getText().toString().trim());
            params.put("email", email.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        getApiCrm().agentSaveCompany(request.getId(), params, (result, status) -> {
            if (isCrmError(status, result)) {
                return;
            }
            JSONObject company = result.optJSONObject("result");
            // The id in the response takes precedence, so a new company saved with request id 0
            // opens under the id the server returned. If there is no result object, or it has no
            // "id", the request's own id is used: for a new company that would be 0.
            int companyId = company != null ? company.optInt("id", request.getId()) : request.getId();
            // Unlike the other pages here, which use open, this goes through the router with
            // REPLACE params.
            callbacks.getRouter().openWithAnim(RequestBuilder.makeCompanyAds(companyId), NavigationParams.REPLACE());
        });
    }

    @Override
    protected CharSequence getTitle() {
        return getString(request != null && request.getId() > 0 ? R.string.agent_edit_company : R.string.agent_add_company);
    }

    @Override
    public String getPageName() {
        return "AgentAddCompany";
    }
}
