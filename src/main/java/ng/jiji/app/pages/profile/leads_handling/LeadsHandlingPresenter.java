/*
 * Loads the leads of one type page by page into a single list that the view redraws whole.
 * present() and setShowAll() restart from an empty list, loadMore() goes on from the stored next
 * URL, and each response appends one page. A loading flag lets only one request run at a time.
 * Clicking a new lead asks the server to mark its notification processed and, on success, swaps in
 * a copy with status 1.
 */
package ng.jiji.app.pages.profile.leads_handling;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ng.jiji.app.R;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.common.page.base.view.IBasePageView;
import ng.jiji.app.mvp.presenter.BasePresenter;
import ng.jiji.app.pages.profile.leads.LeadType;
import ng.jiji.app.pages.profile.leads.LeadTypeKt;
import ng.jiji.app.pages.profile.leads.LeadsHandlingItemsResponse;
import ng.jiji.app.pages.profile.leads.LeadsModel;
import ng.jiji.networking.base.NetworkResponse;

/**
 * The leads of one type (the request's id): the new ones, or all; opening one marks it handled
 * and opens the chat with that user about the advert.
 */
public class LeadsHandlingPresenter extends BasePresenter<LeadsHandlingPresenter.IView> {

    public interface IView extends IBasePageView {
        void showTitle(LeadType type);

        void showLeads(List<LeadHandlingItem> leads, boolean hasMore);

        void showLoading(boolean loading);
    }

    private final LeadsModel model;
    private final List<LeadHandlingItem> leads = new ArrayList<>();
    /**
     * Lead type code from the request's id; toLeadType may return null, which skips the title but
     * still loads with this raw code.
     */
    private int type;
    private boolean all;
    /**
     * Null after a reload, so the model is asked for the first page; null or empty also means
     * there is no further page.
     */
    private String nextUrl;
    private boolean loading;

    public LeadsHandlingPresenter(IView view, LeadsModel model) {
        super(view);
        this.model = model;
    }

    public void setInitialData(PageRequest request) {
        type = request.getId();
    }

    public void present() {
        LeadType leadType = LeadTypeKt.toLeadType(type);
        if (leadType != null) view.showTitle(leadType);
        reload();
    }

    public void setShowAll(boolean all) {
        // Repeats are ignored so setting the same value does not drop the list and fetch again.
        if (this.all == all) return;
        this.all = all;
        reload();
    }

    private void reload() {
        leads.clear();
        nextUrl = null;
        load();
    }

    public void loadMore() {
        if (nextUrl != null && !nextUrl.isEmpty()) load();
    }

    private void load() {
        // A running request blocks this one; a filter change made meanwhile is caught when that
        // request's reply arrives.
        if (loading) return;
        loading = true;
        view.showLoading(true);
        // Captures the filter at send time to detect a change made while the request ran.
        final boolean requestedAll = all;
        model.loadLeadsByType(type, all, nextUrl, response -> {
            // Cleared before the finishing check so a later load is never blocked by a stale flag.
            loading = false;
            if (isFinishing()) return;
            view.showLoading(false);
            // The filter changed mid-flight: this reply is dropped and a new load runs with the
            // current filter; reload already emptied the list and the next URL.
            if (requestedAll != all) {
                load();
                return;
            }
            JSONObject data = answer(response);
            if (data == null || requestedAll != all) return;
            LeadsHandlingItemsResponse page = new LeadsHandlingItemsResponse(data);
            leads.addAll(page.getLeads());
            nextUrl = page.getNextUrl();
            view.showLeads(leads, nextUrl != null && !nextUrl.isEmpty());
        });
    }

    public void onLeadClick(LeadHandlingItem item) {
        Long notificationId = item.getLead().getNotificationId();
        if (item.getLead().getStatus() == 0 && notificationId != null) {
            model.processLeads(Collections.singletonList(notificationId), response -> {
                if (!isFinishing() && answer(response) != null) {
                    // Looks the item up again because a reload may have cleared the list while the
                    // mark was in flight; index -1 leaves everything unchanged.
                    int index = leads.indexOf(item);
                    if (index >= 0) {
                        leads.set(index, new LeadHandlingItem(new LeadHandlingInfo(item.getLead().getType(), 1, notificationId),
                                item.getAdvert(), item.getUser()));
                        view.showLeads(leads, nextUrl != null && !nextUrl.isEmpty());
                    }
                }
            });
        }
        // Without both advert and user there is no chat to open, so the click only marks the lead.
        if (item.getAdvert() != null && item.getUser() != null) {
            view.open(RequestBuilder.makeAdvertChat(item.getAdvert().getAdvertId(), item.getUser().getUserId()));
        }
    }

    private JSONObject answer(NetworkResponse<JSONObject> response) {
        // Returns the body only for a success with a result; otherwise the shared error handler
        // gets the status first, the connection message shows only if it declined, and null tells
        // callers to stop.
        if (response.isSuccess() && response.getResult() != null) return response.getResult();
        if (!handleError(response.getStatus(), response.getErrorBody())) {
            view.showInstantMessage(1000, R.string.connection_error);
        }
        return null;
    }
}
