/*
 * Collects the five order fields, posts them, and maps the server's answer back onto the form.
 * create stops at the first empty field and marks it, so nothing is sent until every field is
 * filled. On an "ok" status the page confirms and closes. Otherwise each field named in the error
 * result gets its first message, and a general message appears only when no field matched.
 */
package ng.jiji.app.pages.profile.delivery;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import org.json.JSONException;
import org.json.JSONObject;

import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.api.URL;
import ng.jiji.app.common.page.base.view.BasePage;
import ng.jiji.networking.builder.HttpRequest;
import ng.jiji.utils.json.JSON;

/**
 * A new delivery order for a buyer: what is sent, to whom and where; the server answers
 * {"status":"ok"} or {"status":"error","result":{field:[messages]}}.
 */
public class DeliveryCreateOrderPage extends BasePage {

    /**
     * FIELDS and NAMES are parallel: index i pairs an input with its param key, so both must keep
     * the same length and order. For example, index 2 is R.id.buyer_name, sent as "buyer_name".
     */
    private static final int[] FIELDS = {R.id.advert_title, R.id.price, R.id.buyer_name, R.id.buyer_phone, R.id.address};
    private static final String[] NAMES = {"title", "price", "buyer_name", "buyer_phone", "address"};

    public DeliveryCreateOrderPage() {
        this.layout = R.layout.fragment_delivery;
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.delivery_create_order);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.create).setOnClickListener(v -> create(view));
    }

    private void create(View view) {
        JSONObject params = new JSONObject();
        try {
            for (int i = 0; i < FIELDS.length; i++) {
                EditText input = view.findViewById(FIELDS[i]);
                String value = input.getText().toString().trim();
                // The value is trimmed, so whitespace alone counts as empty. Later fields are not
                // checked until this one is filled.
                if (value.isEmpty()) {
                    input.setError(getString(R.string.field_required));
                    return;
                }
                params.put(NAMES[i], value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callbacks.progressShow(R.string.loading);
        HttpRequest.post(URL.DELIVERY_CREATE_ORDER(), params).start(JijiApp.app().getApiService(), (json, status) -> {
            if (isFinishing()) return;
            callbacks.progressHide();
            // Errors that handleError took are not also shown on the form.
            if (handleError(status, json)) return;
            // The status is compared ignoring case, so "OK" also counts as success.
            if (json != null && "ok".equalsIgnoreCase(json.optString("status"))) {
                showInstantMessage(1000, R.string.delivery_order_created);
                back();
                return;
            }
            JSONObject errors = json != null ? json.optJSONObject("result") : null;
            boolean shown = false;
            for (int i = 0; errors != null && i < NAMES.length; i++) {
                if (errors.has(NAMES[i])) {
                    org.json.JSONArray messages = errors.optJSONArray(NAMES[i]);
                    ((EditText) view.findViewById(FIELDS[i])).setError(messages != null ? messages.optString(0) : errors.optString(NAMES[i]));
                    shown = true;
                }
            }
            // Reached only when no field-level error matched. It shows the server's message, or
            // bad_request when JSON.optString gives null.
            if (!shown) {
                String message = json != null ? JSON.optString(json, "message") : null;
                if (message != null) showInstantMessage(1000, message);
                else showInstantMessage(1000, R.string.bad_request);
            }
        });
    }

    @Override
    public String getPageName() {
        return "DeliveryCreateOrder";
    }
}
