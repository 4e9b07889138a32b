package ng.jiji.app.pages.agent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.api.ApiCrm;
import ng.jiji.app.common.page.base.view.BasePage;
import ng.jiji.utils.interfaces.Status;

/**
 * Base of the agent tools' pages: the CRM calls, the check of their answers, and the simple
 * title-value rows most of these pages show.
 */
public abstract class BaseAgentPage extends BasePage {

    protected ApiCrm getApiCrm() {
        return JijiApp.app().getApiCrm();
    }

    /**
     * True (and the failure shown) when a CRM answer is an error: a failed request, or a body
     * whose "status" is not "ok".
     */
    protected boolean isCrmError(Status status, JSONObject result) {
        if (isFinishing()) {
            return true;
        }
        if (status != Status.S_OK || result == null) {
            if (!handleError(status, result)) {
                showInstantMessage(2000, R.string.bad_request);
            }
            return true;
        }
        if (!"ok".equalsIgnoreCase(result.optString("status", "ok"))) {
            String message = result.optString("message", "");
            showInstantMessage(2000, message.isEmpty() ? getString(R.string.bad_request) : message);
            return true;
        }
        return false;
    }

    /**
     * Adds a row showing a title and its value; a listener makes the row clickable.
     */
    protected View addRow(ViewGroup container, CharSequence title, CharSequence value, View.OnClickListener listener) {
        View row = LayoutInflater.from(container.getContext()).inflate(R.layout.item_agent_row, container, false);
        ((TextView) row.findViewById(R.id.title)).setText(title);
        TextView valueView = row.findViewById(R.id.value);
        valueView.setText(value);
        valueView.setVisibility(value == null || value.length() == 0 ? View.GONE : View.VISIBLE);
        if (listener != null) {
            row.setOnClickListener(listener);
        }
        container.addView(row);
        return row;
    }

    /**
     * One row per {"title", "value"} object of the array; null adds nothing.
     */
    protected void addItemRows(ViewGroup container, JSONArray items) {
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item != null) {
                addRow(container, item.optString("title", ""), item.optString("value", ""), null);
            }
        }
    }

    /**
     * The first JSON object of the request's data, or an empty one.
     */
    protected JSONObject requestData() {
        if (request != null && request.getData() != null && !request.getData().isEmpty()) {
            return request.getData().get(0);
        }
        return new JSONObject();
    }
}
