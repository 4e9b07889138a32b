/*
 * Loads the opinions received by the signed-in user page by page through the base list presenter,
 * adding the chosen rating as a filter to each page's address. The first page's response also
 * fills the rating counts and the seller info. It shows the empty block only when nothing was
 * received at all. A rating click lets the base class update the filter, then marks every rating
 * active or inactive in the view, so at most one is highlighted. The user's own feedback link can
 * be copied to the clipboard.
 */
package ng.jiji.app.pages.opinions.received;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import ng.jiji.app.api.URL;
import ng.jiji.app.config.AdPrefsNew;
import ng.jiji.app.pages.opinions.OpinionRating;
import ng.jiji.app.pages.opinions.base.BaseOpinionListPresenter;
import ng.jiji.app.pages.profile.profile.ProfileScopesData;

/**
 * The opinions others left about the signed-in user (the request's id): the rating counts, the
 * list filtered by a rating when one is chosen, and the user's feedback link to share.
 */
public class ReceivedOpinionsPresenter extends BaseOpinionListPresenter<ReceivedOpinionsPresenter.IView> {

    public interface IView extends BaseOpinionListPresenter.IView {
        void showRatingActive(OpinionRating rating, boolean active);

        void fillRatingInfo(JSONObject stats);

        void showSellerInfo(JSONObject sellerInfo);

        void showEmptyBlock();
    }

    public ReceivedOpinionsPresenter(IView view) {
        super(view);
    }

    @Override
    protected String pageUrl(int page) {
        // With no rating chosen the map stays empty, so the address carries no rating filter.
        Map<String, String> params = new HashMap<>();
        if (rating != null) {
            params.put("rating", rating.getKey());
        }
        return URL.OPINIONS(request.getId(), page, params);
    }

    @Override
    public void onRatingClick(OpinionRating rating) {
        // The base call runs first, so the highlights below are drawn from the rating it left in
        // this.rating.
        super.onRatingClick(rating);
        for (OpinionRating each : OpinionRating.values()) {
            view.showRatingActive(each, each == this.rating);
        }
    }

    @Override
    protected void onFirstPage(JSONObject json) {
        // Stats and user info are optional; a missing one leaves that part of the view as it was.
        JSONObject stats = json.optJSONObject("stats");
        if (stats != null) {
            view.fillRatingInfo(stats);
        }
        JSONObject userInfo = json.optJSONObject("user_info");
        if (userInfo != null) {
            view.showSellerInfo(userInfo);
        }
        JSONArray opinions = json.optJSONArray("opinions");
        // Empty only when nothing at all was received, not when a rating filter matches nothing.
        if (rating == null && (opinions == null || opinions.length() == 0)) {
            view.showEmptyBlock();
        }
    }

    /**
     * Does nothing when the stored profile data, its feedback info or the seller URL is missing,
     * or when no clipboard service is returned.
     */
    void copyMyFeedbackLinkToClipboard() {
        ProfileScopesData scopesData = AdPrefsNew.getProfileScopesData();
        if (scopesData == null || scopesData.getFeedbackInfo() == null) return;
        String link = scopesData.getFeedbackInfo().getSellerUrl();
        if (link == null) return;
        ClipboardManager clipboard = (ClipboardManager) view.getApplicationContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // "feedback_link" is only the clip's label; the clip text is the link.
            clipboard.setPrimaryClip(ClipData.newPlainText("feedback_link", link));
        }
    }
}
