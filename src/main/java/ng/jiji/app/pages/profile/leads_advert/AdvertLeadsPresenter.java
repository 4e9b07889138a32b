/*
 * Loads and shows the leads of one advert page by page, and records which leads the user has
 * opened. setInitialData reads the advert from the request, and present shows its title and starts
 * reload; setShowAll switches between new and all leads and starts over. load appends one server
 * page, parsed by AdvertLeadsResponse, to leads and redraws the whole list. onLeadClick marks an
 * unhandled lead on the server, adds its notification id to handled on success, redraws, and opens
 * the chat at once.
 */
package ng.jiji.app.pages.profile.leads_advert;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ng.jiji.app.R;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.common.page.base.view.IBasePageView;
import ng.jiji.app.mvp.presenter.BasePresenter;
import ng.jiji.app.pages.profile.leads.AdvertLeadsResponse;
import ng.jiji.app.pages.profile.leads.LeadsModel;
import ng.jiji.networking.base.NetworkResponse;
import ng.jiji.utils.json.JSON;

/**
 * The leads of one advert (the request's params: advert_id, title): the new ones, or all; opening
 * one marks it handled and opens the chat with that user.
 */
public class AdvertLeadsPresenter extends BasePresenter<AdvertLeadsPresenter.IView> {

    public interface IView extends IBasePageView {
        void showAdvertTitle(String title);

        void showLeads(List<AdvertLeadItem> leads, boolean hasMore);

        void showLoading(boolean loading);
    }

    private final LeadsModel model;
    private final List<AdvertLeadItem> leads = new ArrayList<>();
    /**
     * Notification ids marked handled while this presenter lives; isHandled also treats a lead
     * without an id as handled.
     */
    private final List<Long> handled = new ArrayList<>();
    private long advertId;
    private String title;
    private boolean all;
    private String nextUrl;
    private boolean loading;

    public AdvertLeadsPresenter(IView view, LeadsModel model) {
        super(view);
        this.model = model;
    }

    public void setInitialData(PageRequest request) {
        JSONObject params = request.getParams();
        // A missing advert id reads as 0, and load refuses ids of 0 or less, so such a page only
        // shows its title.
        advertId = params != null ? params.optLong("advert_id") : 0;
        title = JSON.optString(params, "title");
    }

    public void present() {
        view.showAdvertTitle(title);
        reload();
    }

    public void setShowAll(boolean all) {
        // A repeated event with the same value does not restart the list.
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
        if (loading || advertId <= 0) return;
        loading = true;
        view.showLoading(true);
        // Captured so a toggle during the request is caught: setShowAll clears the list but load
        // returns early while loading, then this answer sees the changed flag and reloads with the
        // new one.
        final boolean requestedAll = all;
        model.loadAdvertLeads(advertId, all, nextUrl, response -> {
            loading = false;
            if (isFinishing()) return;
            view.showLoading(false);
            if (requestedAll != all) {
                reload();
                return;
            }
            JSONObject data = answer(response);
            if (data == null) return;
            AdvertLeadsResponse page = new AdvertLeadsResponse(data);
            leads.addAll(page.getLeads());
            nextUrl = page.getNextUrl();
            view.showLeads(leads, nextUrl != null && !nextUrl.isEmpty());
        });
    }

    public boolean isHandled(AdvertLeadItem item) {
        // A lead without a notification id counts as handled, so it is drawn in normal type and
        // never sent to processLeads.
        return item.getNotificationId() == null || handled.contains(item.getNotificationId());
    }

    public void onLeadClick(AdvertLeadItem item) {
        Long notificationId = item.getNotificationId();
        if (!isHandled(item)) {
            model.processLeads(Collections.singletonList(notificationId), response -> {
                if (!isFinishing() && answer(response) != null) {
                    handled.add(notificationId);
                    view.showLeads(leads, nextUrl != null && !nextUrl.isEmpty());
                }
            });
        }
        // The chat opens without waiting for the mark request; that request's answer redraws the
        // list only if the page is still active.
        view.open(RequestBuilder.makeAdvertChat(advertId, item.getUser().getUserId()));
    }

    private JSONObject answer(NetworkResponse<JSONObject> response) {
        if (response.isSuccess() && response.getResult() != null) return response.getResult();
        if (!handleError(response.getStatus(), response.getErrorBody())) {
            view.showInstantMessage(1000, R.string.connection_error);
        }
        return null;
    }
}
