/*
 * Loads the opinions the user sent page by page through the base list presenter and also fetches
 * the adverts awaiting feedback. present starts the base loading and then a separate request whose
 * JSON results become AdvertCVOpinion entries for the view. If that request fails, returns no
 * result or the view is gone or finishing, nothing is shown. The first page shows the empty state
 * when it holds no opinions.
 */
package ng.jiji.app.pages.opinions.sent;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import ng.jiji.app.JijiApp;
import ng.jiji.app.api.URL;
import ng.jiji.app.pages.opinions.base.BaseOpinionListPresenter;
import ng.jiji.bl_entities.opinion.advert_cv.AdvertCVOpinion;
import ng.jiji.networking.base.INetworkRequestCallback;

/**
 * The opinions the signed-in user left, and the adverts the user dealt with (applied to) that
 * still wait for the user's feedback.
 */
public class SentOpinionsPresenter extends BaseOpinionListPresenter<SentOpinionsPresenter.IView> {

    public interface IView extends BaseOpinionListPresenter.IView {
        void showEmptyState();

        void showAdvertsForFeedback(List<AdvertCVOpinion> opinions);
    }

    public SentOpinionsPresenter(IView view) {
        super(view);
    }

    @Override
    public void present() {
        super.present();
        // The parser builds a JSONObject from the raw response body.
        JijiApp.app().getApi().getOpinionsAdvertsCV((body, headers) -> new JSONObject(body),
                (INetworkRequestCallback<JSONObject>) response -> {
                    if (view == null || view.isFinishing() || !response.isSuccess() || response.getResult() == null) {
                        return;
                    }
                    JSONArray results = response.getResult().optJSONArray("results");
                    List<AdvertCVOpinion> adverts = new ArrayList<>();
                    // A missing results array gives an empty list, which is still passed to the
                    // view; entries that are not objects are skipped.
                    for (int i = 0; results != null && i < results.length(); i++) {
                        JSONObject advert = results.optJSONObject(i);
                        if (advert != null) adverts.add(new AdvertCVOpinion(advert));
                    }
                    view.showAdvertsForFeedback(adverts);
                });
    }

    @Override
    protected String pageUrl(int page) {
        return URL.SENT_OPINIONS(page);
    }

    @Override
    protected void onFirstPage(JSONObject json) {
        // This list has no filter, so an empty first page means nothing was sent.
        JSONArray opinions = json.optJSONArray("opinions");
        if (opinions == null || opinions.length() == 0) {
            view.showEmptyState();
        }
    }
}
