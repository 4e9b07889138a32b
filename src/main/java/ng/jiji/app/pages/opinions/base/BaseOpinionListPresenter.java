package ng.jiji.app.pages.opinions.base;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.mvp.presenter.BasePresenter;
import ng.jiji.app.mvp.view.IBaseView;
import ng.jiji.app.pages.opinions.OpinionRating;
import ng.jiji.bl_entities.opinion.OpinionItem;
import ng.jiji.networking.base.INetworkRequestCallback;
import ng.jiji.networking.base.NetworkResponse;

/**
 * Pages through a list of opinions: page 1 first, then the next page each time the list reaches its
 * end, until a page comes back empty. The subclass names the URL of a page and reads the rest of
 * its answer.
 */
public abstract class BaseOpinionListPresenter<V extends BaseOpinionListPresenter.IView> extends BasePresenter<V> {

    public interface IView extends IBaseView {
        boolean isFinishing();

        void showItems(List<OpinionItem> items);

        void showLoadingState(boolean loading);

        void showLoadingError();
    }

    protected PageRequest request;
    protected OpinionRating rating;

    private final List<OpinionItem> items = new ArrayList<>();
    private int nextPage = 1;
    private boolean canLoadMore = true;
    private boolean loading;

    protected BaseOpinionListPresenter(V view) {
        super(view);
    }

    public void setInitialData(PageRequest request) {
        this.request = request;
    }

    public void present() {
        refresh();
    }

    /** Drops what is shown and loads page 1 again. */
    public void refresh() {
        items.clear();
        nextPage = 1;
        canLoadMore = true;
        loading = false;
        loadNextPage();
    }

    public void loadNextPage() {
        if (loading || !canLoadMore) return;
        loading = true;
        final int page = nextPage;
        final OpinionRating pageRating = rating;
        view.showLoadingState(true);
        JijiApp.app().getApi().get(pageUrl(page), (body, headers) -> new JSONObject(body),
                (INetworkRequestCallback<JSONObject>) response -> onPageLoaded(page, pageRating, response));
    }

    /** Shows only the opinions with this rating; the same rating again shows them all. */
    public void onRatingClick(OpinionRating rating) {
        this.rating = this.rating == rating ? null : rating;
        refresh();
    }

    /** Posts a reply to an opinion; the list is loaded again to show it. */
    public void reply(long opinionId, String text) {
        if (text == null || text.trim().isEmpty()) return;
        JijiApp.app().getApi().opinionReplyCreate(opinionId, 0, text.trim(), 0, response -> {
            if (view == null || view.isFinishing()) return;
            if (response.isSuccess() && response.getResult() != null && response.getResult().isSuccess()) {
                refresh();
            } else if (!response.isSuccess() && view.handleError(response.getStatus(), response.getErrorBody())) {
                return;
            } else {
                view.showInstantMessage(1000, R.string.bad_request);
            }
        });
    }

    protected abstract String pageUrl(int page);

    /** Reads the parts of page 1's answer other than the opinions. */
    protected void onFirstPage(JSONObject json) {
    }

    private void onPageLoaded(int page, OpinionRating pageRating, NetworkResponse<JSONObject> response) {
        // An answer for a list that was refreshed or filtered since is dropped.
        if (page != nextPage || pageRating != rating) return;
        loading = false;
        if (view == null || view.isFinishing()) return;
        view.showLoadingState(false);
        if (!response.isSuccess() || response.getResult() == null) {
            if (!view.handleError(response.getStatus(), response.getErrorBody())) {
                view.showLoadingError();
            }
            return;
        }
        JSONObject json = response.getResult();
        if (page == 1) {
            onFirstPage(json);
        }
        JSONArray array = json.optJSONArray("opinions");
        int count = array == null ? 0 : array.length();
        for (int i = 0; i < count; i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) items.add(new OpinionItem(item));
        }
        canLoadMore = count > 0;
        nextPage = page + 1;
        view.showItems(new ArrayList<>(items));
    }
}
