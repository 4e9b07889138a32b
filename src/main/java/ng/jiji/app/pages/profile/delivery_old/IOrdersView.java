package ng.jiji.app.pages.profile.delivery_old;

import org.json.JSONObject;

import java.util.List;

import ng.jiji.app.common.page.base.view.IBasePageView;

/**
 * The delivery orders page: the orders of the user's adverts, or the user's own purchases.
 */
public interface IOrdersView extends IBasePageView {

    /** The page's tabs; a request carries the tab's ordinal as its id. */
    enum Tab {
        SELLER_ORDERS,
        BUYER_PURCHASES
    }

    void showTab(Tab tab);

    void showOrders(List<JSONObject> orders, boolean hasMore);

    void showLoading(boolean loading);
}
