/*
 * Keeps an in-memory list of the agent's companies, filled one server page at a time, and rebuilds
 * the rows from it on every change. The first page may arrive inside the request; otherwise load
 * fetches it. load's callback appends through addPage, which advances page and hasMore, and
 * showCompanies redraws filtered by the search text, adding a load-more row while more pages
 * exist. Synchronize starts over from page 1, and generation makes answers to older fetches be
 * ignored. The loading flag keeps a second tap from starting a parallel fetch.
 */
package ng.jiji.app.pages.agent.companies.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ng.jiji.agent.entities.Company;
import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.pages.agent.BaseAgentPage;
import ng.jiji.app.views.bars.AppTab;

/**
 * The agent's home: the companies the agent looks after, page by page, filtered by the search
 * bar; adding a new company or joining an existing one.
 */
public class AgentCompaniesPage extends BaseAgentPage implements View.OnClickListener {

    {
        layout_2 = R.layout.fragment_agent_companies;
    }

    /**
     * All companies fetched so far, across pages; the search only hides rows and never removes
     * entries.
     */
    private final List<Company> companies = new ArrayList<>();
    private ViewGroup rows;
    private EditText search;
    private View syncProgress;
    /**
     * Next page to ask for, starting at 1 and moved on by addPage each time a page arrives,
     * whether from the request or from the server.
     */
    private int page = 1;
    private boolean hasMore;
    private boolean loading;
    /**
     * Bumped by synchronize; a callback whose captured value differs belongs to an abandoned fetch
     * and is dropped.
     */
    private int generation;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rows = view.findViewById(R.id.rows);
        search = view.findViewById(R.id.search_bar);
        syncProgress = view.findViewById(R.id.sync_progress);
        view.findViewById(R.id.add_company).setOnClickListener(this);
        view.findViewById(R.id.add_existing_company).setOnClickListener(this);
        view.findViewById(R.id.clear).setOnClickListener(this);
        view.findViewById(R.id.synchronize).setOnClickListener(this);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke rebuilds the rows from the stored list, with no network call.
                showCompanies();
            }
        });

        // The first page comes with the request.
        if (request.getData() != null && !request.getData().isEmpty()) {
            // The page carried by the request is used as is; addPage moves page to 2, so load-more
            // asks for page 2 next.
            addPage(request.getData().get(0));
        } else {
            load();
        }
    }

    private void load() {
        if (loading) {
            return;
        }
        loading = true;
        syncProgress.setVisibility(View.VISIBLE);
        // Captured so the callback knows which page it answers even if page changes in the
        // meantime.
        final int requested = page;
        final int gen = generation;
        getApiCrm().agentCompanies(requested, (result, status) -> {
            // Checked before loading is cleared, so a stale answer cannot reset the flag that now
            // belongs to the newer fetch.
            if (gen != generation) {
                return;
            }
            loading = false;
            // loading is already cleared here, so a page that is closing drops the answer without
            // touching its views.
            if (isFinishing()) {
                return;
            }
            syncProgress.setVisibility(View.GONE);
            if (isCrmError(status, result)) {
                return;
            }
            // Page 1 replaces the list, so a synchronize does not duplicate entries; until it
            // answers, the old list stays shown. Later pages append.
            if (requested == 1) {
                companies.clear();
            }
            addPage(result);
        });
    }

    private void addPage(JSONObject result) {
        JSONArray list = result.optJSONArray("result");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject json = list.optJSONObject(i);
            if (json != null) {
                companies.add(new Company(json));
            }
        }
        // A missing has_more reads as false, which hides the load-more row.
        hasMore = result.optBoolean("has_more", false);
        // page advances even when the page held no companies.
        page++;
        showCompanies();
    }

    private void showCompanies() {
        rows.removeAllViews();
        // Case-insensitive substring match in the ROOT locale, so lowercasing does not depend on
        // the device language; a blank query shows every company.
        String query = search.getText().toString().trim().toLowerCase(Locale.ROOT);
        for (Company company : companies) {
            String name = company.name() == null ? "" : company.name();
            if (!query.isEmpty() && !name.toLowerCase(Locale.ROOT).contains(query)) {
                continue;
            }
            // The value column shows the user id; a tap opens the company's adverts by its real
            // id, cast to int.
            addRow(rows, name, String.valueOf(company.getUserId()),
                    v -> open(RequestBuilder.makeCompanyAds((int) company.getRealId())));
        }
        if (hasMore) {
            // The load-more row passes no value, so addRow hides its value view.
            addRow(rows, getString(R.string.agent_load_more), null, v -> load());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.add_company) {
            open(RequestBuilder.makeAddCompany());
        } else if (id == R.id.add_existing_company) {
            open(RequestBuilder.makeJoinCompany());
        } else if (id == R.id.clear) {
            search.setText("");
        } else if (id == R.id.synchronize) {
            // Clearing loading lets load start at once even while a fetch is in flight; that older
            // fetch's answer is then discarded by the generation check.
            generation++;
            loading = false;
            page = 1;
            load();
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.my_companies);
    }

    @Override
    protected AppTab getBottomBarTab() {
        return AppTab.HOME;
    }

    @Override
    public String getPageName() {
        return "AgentCompanies";
    }
}
