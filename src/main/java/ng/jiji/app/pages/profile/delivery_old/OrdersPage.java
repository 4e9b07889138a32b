/*
 * Shows the user's delivery orders in two tabs, seller orders and buyer purchases. Orders load a
 * page at a time into one list, which is redrawn in full after each page. The tab is kept in the
 * request's id so the page reopens on it, and the loaded orders survive view recreation, so an
 * unchanged tab is redrawn without a request. selectTab resets the list and paging before load.
 * load's callback checks the tab it was started for and loads again if the user switched
 * meanwhile. Purchases that allow it can be cancelled, which reloads the purchases tab from its
 * first page.
 */
package ng.jiji.app.pages.profile.delivery_old;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.common.page.base.view.BasePage;
import ng.jiji.utils.json.JSON;

/**
 * Delivery orders: the orders buyers made of the user's adverts, or the user's purchases (which
 * can be cancelled), a page of {"result":[{"id","title","price","status","date","can_cancel"}],
 * "next_page"} at a time.
 */
public class OrdersPage extends BasePage implements IOrdersView {

    /**
     * The current tab's orders from all pages loaded so far; the field outlives the view.
     */
    private final List<JSONObject> orders = new ArrayList<>();
    private Tab tab = Tab.SELLER_ORDERS;
    /**
     * The next page to request; it goes up by one after each page that passes handleError.
     */
    private int page = 1;
    private boolean hasMore;
    /**
     * True while a request runs; load returns at once while it is set.
     */
    private boolean loading;

    private TextView sellerTab;
    private TextView buyerTab;
    private ViewGroup list;
    private View more;
    private View progress;
    private View empty;

    public OrdersPage() {
        this.layout = R.layout.fragment_delivery_home;
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.delivery_orders_title);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sellerTab = view.findViewById(R.id.tab_orders);
        buyerTab = view.findViewById(R.id.tab_purchases);
        list = view.findViewById(R.id.list);
        more = view.findViewById(R.id.more);
        progress = view.findViewById(R.id.loading);
        empty = view.findViewById(R.id.empty);
        sellerTab.setOnClickListener(v -> selectTab(Tab.SELLER_ORDERS));
        buyerTab.setOnClickListener(v -> selectTab(Tab.BUYER_PURCHASES));
        more.setOnClickListener(v -> load());
        int id = request.getId();
        // An id outside the enum's range, such as -1 or 2, falls back to seller orders; id 1 opens
        // purchases.
        Tab requested = id >= 0 && id < Tab.values().length ? Tab.values()[id] : Tab.SELLER_ORDERS;
        // Reloads when nothing is cached or the tab differs. A tab whose last load came back empty
        // is therefore fetched again.
        if (orders.isEmpty() || requested != tab) {
            selectTab(requested);
        } else {
            showTab(tab);
            showOrders(orders, hasMore);
        }
    }

    private void selectTab(Tab tab) {
        this.tab = tab;
        // The tab's ordinal goes into the request, so the page reopens on this tab.
        request.setId(tab.ordinal());
        orders.clear();
        page = 1;
        showTab(tab);
        // If a request is already running, this load returns at once. That request's callback then
        // sees the changed tab and calls load again.
        load();
    }

    private void load() {
        if (loading) return;
        loading = true;
        showLoading(true);
        // The tab is captured so the callback can tell whether its result still belongs to the
        // shown tab.
        final Tab requested = tab;
        ng.jiji.networking.base.OnFinish onFinish = (json, status) -> {
            // Cleared before any other check, so the reload after a tab switch is not blocked by
            // the flag.
            loading = false;
            if (isFinishing()) return;
            // A result for the previous tab is dropped, and the current tab's page is requested
            // instead.
            if (requested != tab) { load(); return; }
            showLoading(false);
            if (handleError(status, json)) return;
            JSONArray items = json != null ? json.optJSONArray("result") : null;
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                if (item != null) orders.add(item);
            }
            // For example, page 1 with next_page 2 shows the more button. A missing next_page
            // reads as 0 and hides it.
            hasMore = json != null && json.optInt("next_page") > page;
            page++;
            showOrders(orders, hasMore);
        };
        if (tab == Tab.SELLER_ORDERS) {
            JijiApp.app().getApi().sellerOrders(page, onFinish);
        } else {
            JijiApp.app().getApi().buyerPurchases(page, onFinish);
        }
    }

    @Override
    public void showTab(Tab tab) {
        sellerTab.setSelected(tab == Tab.SELLER_ORDERS);
        buyerTab.setSelected(tab == Tab.BUYER_PURCHASES);
    }

    @Override
    public void showOrders(List<JSONObject> orders, boolean hasMore) {
        // The whole list is rebuilt from the first order on every call.
        list.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        for (JSONObject order : orders) {
            View row = inflater.inflate(R.layout.item_delivery_order, list, false);
            ((TextView) row.findViewById(R.id.tvTitle)).setText(JSON.optString(order, "title"));
            ((TextView) row.findViewById(R.id.tvPrice)).setText(JSON.optString(order, "price"));
            ((TextView) row.findViewById(R.id.tvStatus)).setText(JSON.optString(order, "status"));
            ((TextView) row.findViewById(R.id.tvDate)).setText(JSON.optString(order, "date"));
            // Reads the page's current tab at draw time; only purchases the server marks
            // can_cancel get a click action.
            if (tab == Tab.BUYER_PURCHASES && order.optBoolean("can_cancel")) {
                row.setOnClickListener(v -> confirmCancel(order));
            }
            list.addView(row);
        }
        empty.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
        more.setVisibility(hasMore ? View.VISIBLE : View.GONE);
    }

    private void confirmCancel(JSONObject order) {
        new AlertDialog.Builder(requireContext())
                .setMessage(R.string.delivery_cancel_order_confirm)
                .setPositiveButton(R.string.delivery_cancel_order, (d, w) -> cancel(order))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void cancel(JSONObject order) {
        callbacks.progressShow(R.string.loading);
        JijiApp.app().getApi().cancelDeliveryOrder(order.optInt("id"), (json, status) -> {
            if (isFinishing()) return;
            callbacks.progressHide();
            if (handleError(status, json)) return;
            if (json != null && "ok".equalsIgnoreCase(json.optString("status"))) {
                // After a successful cancel, the purchases tab reloads from page 1 so the order's
                // new state shows.
                selectTab(Tab.BUYER_PURCHASES);
            } else {
                String message = json != null ? JSON.optString(json, "message") : null;
                if (message != null) showInstantMessage(1000, message);
                else showInstantMessage(1000, R.string.bad_request);
            }
        });
    }

    @Override
    public void showLoading(boolean isLoading) {
        progress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getPageName() {
        return "DeliveryOrders";
    }
}
