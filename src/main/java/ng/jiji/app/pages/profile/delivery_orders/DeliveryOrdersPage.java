/*
 * Lists the delivery orders the seller created, loading them a page at a time and redrawing the
 * whole list after each page. Each onViewCreated starts again from page one with an empty list, so
 * coming back to the page always fetches afresh. A row opens its order through
 * RequestBuilder.makeDeliveryOrder, and the create button opens RequestBuilder.makeDelivery.
 */
package ng.jiji.app.pages.profile.delivery_orders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.api.URL;
import ng.jiji.app.common.page.base.view.BasePage;
import ng.jiji.networking.builder.HttpRequest;
import ng.jiji.utils.json.JSON;

/**
 * The delivery orders the seller created for buyers, a page of
 * {"result":[{"id","title","buyer_name","price","status","date"}],"next_page"} at a time; an order
 * opens with its details, and a new one can be created.
 */
public class DeliveryOrdersPage extends BasePage {

    /**
     * The orders from every page loaded since the view was last created.
     */
    private final List<JSONObject> orders = new ArrayList<>();
    /**
     * The next page to request; it goes up by one after each page that passes handleError.
     */
    private int page = 1;
    private boolean hasMore;
    /**
     * Blocks a second request while one runs, for example on a double tap of the more button.
     */
    private boolean loading;
    private ViewGroup list;
    private View more;
    private View progress;
    private View empty;

    public DeliveryOrdersPage() {
        this.layout = R.layout.fragment_delivery_orders;
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.delivery_orders_title);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        list = view.findViewById(R.id.list);
        more = view.findViewById(R.id.more);
        progress = view.findViewById(R.id.loading);
        empty = view.findViewById(R.id.empty);
        more.setOnClickListener(v -> load());
        view.findViewById(R.id.create_order).setOnClickListener(v -> open(RequestBuilder.makeDelivery()));
        // Reset so a recreated view does not add to orders fetched before.
        orders.clear();
        page = 1;
        load();
    }

    private void load() {
        if (loading) return;
        loading = true;
        progress.setVisibility(View.VISIBLE);
        HttpRequest.get(URL.DELIVERY_ORDERS(page)).start(JijiApp.app().getApiService(), (json, status) -> {
            // Cleared before the finishing check, so the flag is down once any response arrives.
            loading = false;
            if (isFinishing()) return;
            progress.setVisibility(View.GONE);
            // When handleError takes the error, the page number and list stay as they were, so the
            // more button asks for the same page again.
            if (handleError(status, json)) return;
            JSONArray items = json != null ? json.optJSONArray("result") : null;
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                if (item != null) orders.add(item);
            }
            // For example, page 2 with next_page 3 shows the more button. A missing next_page
            // reads as 0 and hides it.
            hasMore = json != null && json.optInt("next_page") > page;
            page++;
            show();
        });
    }

    private void show() {
        list.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        for (JSONObject order : orders) {
            View row = inflater.inflate(R.layout.item_delivery_order, list, false);
            ((TextView) row.findViewById(R.id.tvTitle)).setText(JSON.optString(order, "title"));
            ((TextView) row.findViewById(R.id.tvPrice)).setText(JSON.optString(order, "price"));
            ((TextView) row.findViewById(R.id.tvStatus)).setText(JSON.optString(order, "status"));
            ((TextView) row.findViewById(R.id.tvDate)).setText(JSON.optString(order, "buyer_name"));
            // Each row's click carries its own order object.
            row.setOnClickListener(v -> open(RequestBuilder.makeDeliveryOrder(order)));
            list.addView(row);
        }
        empty.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
        more.setVisibility(hasMore ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getPageName() {
        return "SellerDeliveryOrders";
    }
}
