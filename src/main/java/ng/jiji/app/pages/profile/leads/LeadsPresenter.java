/*
 * Drives the leads page: present shows the cached summary at once, then replaces it with the
 * server's summary and starts the advert list. The advert list lives in adverts, nextUrl and
 * query. reloadAdverts empties it, loadAdverts appends one server page and shows the whole list,
 * and loadMore continues only while the server gave a next_url. Only one advert request runs at a
 * time, guarded by loadingAdverts. Summary and advert answers both pass through answer, which
 * drops them once the page is finishing and reports failures.
 */
package ng.jiji.app.pages.profile.leads;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.common.page.base.view.IBasePageView;
import ng.jiji.app.mvp.presenter.BasePresenter;
import ng.jiji.networking.base.NetworkResponse;
import ng.jiji.utils.json.JSON;

/**
 * The leads page: the summary by lead type, and the adverts that got leads (searchable, paged).
 * An advert answer is {"result":{"adverts":[{"advert_id","title","image","price","new_count",
 * "total_count"}],"next_url"}}; the summary is {"result":{"stats":[...]}}.
 */
public class LeadsPresenter extends BasePresenter<LeadsPresenter.IView> {

    public interface IView extends IBasePageView {
        void showStats(ProfileLeadsStats stats, boolean animated);

        void showAdverts(List<JSONObject> adverts, boolean hasMore);

        void showLoading(boolean loading);
    }

    private final LeadsModel model;
    private final List<JSONObject> adverts = new ArrayList<>();
    private String nextUrl;
    private String query;
    /**
     * True while an advert request is in flight; further loads are dropped meanwhile, so a search
     * typed during a request is picked up by the query check in the callback.
     */
    private boolean loadingAdverts;

    public LeadsPresenter(IView view, LeadsModel model) {
        super(view);
        this.model = model;
    }

    public void present() {
        ProfileLeadsStats cached = model.getCachedStats();
        if (cached != null) {
            // Drawn without animation; the fresh summary that follows is animated.
            view.showStats(cached, false);
        }
        model.loadStats(response -> {
            JSONObject data = answer(response);
            if (data != null) {
                view.showStats(new ProfileLeadsStats(data.optJSONObject("result")), true);
            }
        });
        reloadAdverts();
    }

    public void search(String query) {
        this.query = query;
        reloadAdverts();
    }

    private void reloadAdverts() {
        adverts.clear();
        nextUrl = null;
        loadAdverts();
    }

    public void loadMore() {
        if (nextUrl != null && !nextUrl.isEmpty()) {
            loadAdverts();
        }
    }

    private void loadAdverts() {
        if (loadingAdverts) return;
        loadingAdverts = true;
        view.showLoading(true);
        // Captured to catch a search that changed while this request ran. For example, "a" is
        // loading and the user types "ab": search clears the list but loadAdverts returns early,
        // then this answer sees "a" differ from "ab" and reloads for "ab".
        final String requestedQuery = query;
        model.loadAdverts(query, nextUrl, response -> {
            // Cleared before the finishing check, so the flag does not stay set after a late
            // answer.
            loadingAdverts = false;
            if (isFinishing()) return;
            view.showLoading(false);
            // An answer for an older search is dropped, and the current search is loaded.
            if (!java.util.Objects.equals(requestedQuery, query)) {
                reloadAdverts();
                return;
            }
            JSONObject data = answer(response);
            if (data == null) return;
            JSONObject result = data.optJSONObject("result");
            JSONArray items = result != null ? result.optJSONArray("adverts") : null;
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                if (item != null) adverts.add(item);
            }
            // A missing or empty next_url ends paging: showAdverts hides the more button and
            // loadMore does nothing.
            nextUrl = JSON.optString(result, "next_url");
            view.showAdverts(adverts, nextUrl != null && !nextUrl.isEmpty());
        });
    }

    public void onStatsClick(LeadStats stats) {
        view.open(RequestBuilder.makeLeadsByType(LeadTypeKt.toNotificationType(stats.getType()), null));
    }

    public void onAdvertClick(JSONObject advert) {
        view.open(RequestBuilder.makeAdvertLeads(advert));
    }

    private JSONObject answer(NetworkResponse<JSONObject> response) {
        if (isFinishing()) return null;
        if (response.isSuccess() && response.getResult() != null) return response.getResult();
        // The generic connection message appears only when the base error handling did not deal
        // with the failure itself.
        if (!handleError(response.getStatus(), response.getErrorBody())) {
            view.showInstantMessage(1000, R.string.connection_error);
        }
        return null;
    }
}
