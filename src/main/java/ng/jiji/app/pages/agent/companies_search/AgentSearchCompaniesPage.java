/*
 * Runs a server search when the keyboard's search or done action, or Enter, comes from the search
 * bar, and lists each match as a row that opens that company's adverts. Each good answer replaces
 * the previous rows, and one with no matches shows a single nothing-found row. Clear empties both
 * the text and the results.
 */
package ng.jiji.app.pages.agent.companies_search;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.json.JSONArray;
import org.json.JSONObject;

import ng.jiji.agent.entities.Company;
import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.pages.agent.BaseAgentPage;

/**
 * Finds an existing company (seller account) by name, phone or e-mail, to open and take it on.
 */
public class AgentSearchCompaniesPage extends BaseAgentPage {

    {
        layout_2 = R.layout.fragment_agent_search;
    }

    private ViewGroup rows;
    private EditText search;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rows = view.findViewById(R.id.rows);
        search = view.findViewById(R.id.search_bar);
        view.findViewById(R.id.clear).setOnClickListener(v -> {
            search.setText("");
            rows.removeAllViews();
        });
        search.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // IME actions deliver a null key event, hence the null check before reading the key
            // code; returning true consumes the action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                    || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                search(textView.getText().toString().trim());
                return true;
            }
            return false;
        });
    }

    private void search(String query) {
        // A blank query after trimming sends nothing and leaves earlier results on screen.
        if (query.isEmpty()) {
            return;
        }
        // The keyboard is hidden before the request so it does not cover the results.
        callbacks.hideSoftKeyboard();
        getApiCrm().agentSearchCompanies(query, (result, status) -> {
            if (isCrmError(status, result)) {
                return;
            }
            // Rows are cleared only after a good answer; on an error the earlier results stay.
            rows.removeAllViews();
            JSONArray list = result.optJSONArray("result");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject json = list.optJSONObject(i);
                if (json == null) {
                    continue;
                }
                Company company = new Company(json);
                // The value column shows the user id, while the tap uses the real id cast to int.
                addRow(rows, company.name(), String.valueOf(company.getUserId()),
                        v -> open(RequestBuilder.makeCompanyAds((int) company.getRealId())));
            }
            // The rows were emptied above, so a child count of zero means the loop added no
            // company.
            if (rows.getChildCount() == 0) {
                addRow(rows, getString(R.string.agent_nothing_found), null, null);
            }
        });
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.agent_join_company);
    }

    @Override
    public String getPageName() {
        return "AgentSearchCompanies";
    }
}
