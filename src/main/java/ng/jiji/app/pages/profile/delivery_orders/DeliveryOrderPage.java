/*
 * Lists every field of one delivery order, handed in as the first item of the request's data. Each
 * key whose value is not null gets a row, with underscores shown as spaces and the value as text.
 * Without data the list stays empty.
 */
package ng.jiji.app.pages.profile.delivery_orders;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;

import ng.jiji.app.R;
import ng.jiji.app.common.page.base.view.BasePage;

/**
 * One delivery order, as the orders list gave it: each of its fields with its value.
 */
public class DeliveryOrderPage extends BasePage {

    public DeliveryOrderPage() {
        this.layout = R.layout.fragment_delivery_order;
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.delivery_order_title);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup fields = view.findViewById(R.id.fields);
        // Cleared first so the container holds only this order's rows.
        fields.removeAllViews();
        List<JSONObject> data = request.getData();
        JSONObject order = data != null && !data.isEmpty() ? data.get(0) : null;
        if (order == null) return;
        for (Iterator<String> keys = order.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // JSON nulls are skipped; any other value is shown, an empty string included.
            if (order.isNull(key)) continue;
            View row = getLayoutInflater().inflate(R.layout.item_delivery_order_field, fields, false);
            ((TextView) row.findViewById(R.id.tvName)).setText(key.replace('_', ' '));
            ((TextView) row.findViewById(R.id.tvValue)).setText(order.optString(key));
            fields.addView(row);
        }
    }

    @Override
    public String getPageName() {
        return "SellerDeliveryOrder";
    }
}
