/*
 * Loads one company by the request's id as soon as the view exists and fills the info text, photo
 * and one row per advert from the answer's "result" object. Synchronize reloads the same way,
 * replacing the rows. Stats and invoices need the loaded Company and fall through to the base
 * click handling until it arrives; resend needs only the request id.
 */
package ng.jiji.app.pages.agent.company.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import ng.jiji.agent.entities.Company;
import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.pages.agent.BaseAgentPage;
import ng.jiji.app.utils.ImageViewExtKt;

/**
 * A company the agent looks after (the request's id): its details and adverts, and the way to its
 * stats, invoices and editing.
 */
public class AgentCompanyPage extends BaseAgentPage implements View.OnClickListener {

    {
        layout_2 = R.layout.fragment_agent_company;
    }

    private ViewGroup rows;
    private TextView companyInfo;
    private ImageView companyPhoto;
    /**
     * Null until the first good answer; replaced on each reload.
     */
    private Company company;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rows = view.findViewById(R.id.rows);
        companyInfo = view.findViewById(R.id.companyInfo);
        companyPhoto = view.findViewById(R.id.companyPhoto);
        view.findViewById(R.id.companyStats).setOnClickListener(this);
        view.findViewById(R.id.invoices).setOnClickListener(this);
        view.findViewById(R.id.synchronize).setOnClickListener(this);
        view.findViewById(R.id.resend).setOnClickListener(this);
        load();
    }

    private void load() {
        getApiCrm().agentCompany(request.getId(), (result, status) -> {
            // isCrmError runs first and reports a null result as an error, so result is non-null
            // when its "result" object is read; an answer without that object is dropped silently
            // and the page stays as it was.
            if (isCrmError(status, result) || result.optJSONObject("result") == null) {
                return;
            }
            show(result.optJSONObject("result"));
        });
    }

    private void show(JSONObject json) {
        company = new Company(json);
        setTitle(company.name());
        // Without an "info" key the company name is shown instead.
        companyInfo.setText(json.optString("info", company.name()));
        // A missing "photo" key passes null as the address.
        ImageViewExtKt.loadImage(companyPhoto, json.optString("photo", null), ImageView.ScaleType.CENTER_CROP);
        // Rows are rebuilt from scratch so a reload does not duplicate adverts.
        rows.removeAllViews();
        JSONArray adverts = json.optJSONArray("adverts");
        for (int i = 0; adverts != null && i < adverts.length(); i++) {
            JSONObject advert = adverts.optJSONObject(i);
            if (advert != null) {
                // Advert rows get no listener: title and price only.
                addRow(rows, advert.optString("title", ""), advert.optString("price", ""), null);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Synchronize and resend work before the company has loaded, since they use only the
        // request id.
        if (id == R.id.synchronize) {
            load();
        } else if (id == R.id.resend) {
            open(RequestBuilder.makeEditCompany(request.getId()));
        } else if (company == null) {
            super.onClick(v);
        } else if (id == R.id.companyStats) {
            open(RequestBuilder.makeAgentCompanyStats(company));
        } else if (id == R.id.invoices) {
            open(RequestBuilder.makeAgentCompanyInvoices(company));
        } else {
            super.onClick(v);
        }
    }

    @Override
    public String getPageName() {
        return "AgentCompany";
    }
}
