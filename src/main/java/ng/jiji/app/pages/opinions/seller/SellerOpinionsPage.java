/*
 * Lists a seller's opinions with the received opinions presenter, using this page as its view.
 * onViewCreated reads the seller name and target opinion id from the request params, creates the
 * presenter, binds views and then presents. The presenter's first page fills the header's rating
 * counts and empty block and may replace the title with the seller's name. Each batch shown is
 * scanned for the target opinion. The leave feedback button opens a new opinion about this seller,
 * passing the advert id from the params.
 */
package ng.jiji.app.pages.opinions.seller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.json.JSONObject;

import java.util.List;

import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.pages.opinions.OpinionRating;
import ng.jiji.app.pages.opinions.base.BaseOpinionListPage;
import ng.jiji.app.pages.opinions.base.OpinionsHeaderHolder;
import ng.jiji.app.pages.opinions.received.ReceivedOpinionsPresenter;
import ng.jiji.bl_entities.opinion.OpinionItem;

/**
 * A seller's opinions (the request's id is the seller's user id), opened from the advert or seller
 * page: rating counts, the list (scrolled to the opinion asked for, if any) and the button to leave
 * feedback about the seller for the advert the page came from.
 */
public class SellerOpinionsPage extends BaseOpinionListPage implements ReceivedOpinionsPresenter.IView {

    private ReceivedOpinionsPresenter presenter;
    private OpinionsHeaderHolder header;
    private CharSequence sellerName;
    /**
     * 0 means there is no opinion to scroll to; it is set back to 0 after the scroll.
     */
    private long opinionIdToShow;

    public SellerOpinionsPage() {
        super();
        this.layout_2 = R.layout.fragment_seller_opinions;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Params may be null; the title then falls back to the generic feedback text and no
        // opinion is targeted.
        JSONObject params = request.getParams();
        if (params != null) {
            sellerName = params.optString("user_name", "");
            opinionIdToShow = params.optLong("opinion_id_to_show", 0);
        }
        // A new presenter is made on each view creation and gets the request before anything is
        // bound or presented.
        presenter = new ReceivedOpinionsPresenter(this);
        presenter.setInitialData(request);

        bindSubviews(view);

        presenter.present();
    }

    @Override
    protected void setupHeaders() {
        // The header is kept in a field because the rating, stats and empty-state callbacks below
        // all write to it.
        adapter.addHeader(header = new OpinionsHeaderHolder(
                LayoutInflater.from(getContext()).inflate(OpinionsHeaderHolder.LAYOUT, list, false),
                this, true
        ));
    }

    @Override
    protected ReceivedOpinionsPresenter presenter() {
        return presenter;
    }

    @Override
    protected CharSequence getTitle() {
        // A null or empty name falls back to the generic feedback title.
        return sellerName == null || sellerName.length() == 0 ? getString(R.string.feedback) : sellerName;
    }

    @Override
    public void showItems(List<OpinionItem> items) {
        super.showItems(items);
        // Only the items passed in this call are searched; a target on a later page is found when
        // that page is shown.
        if (opinionIdToShow > 0 && items != null) {
            for (int i = 0; i < items.size(); i++) {
                // The index is shifted by the header count: with one header, the opinion at index
                // 3 sits at adapter position 4, and offset 0 puts it at the top of the list.
                if (items.get(i).getId() == opinionIdToShow) {
                    // Shown once: later pages keep the user's own scrolling.
                    opinionIdToShow = 0;
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(i + adapter.getHeadersCount(), 0);
                    break;
                }
            }
        }
    }

    @Override
    public void showRatingActive(OpinionRating rating, boolean active) {
        header.setRatingActive(rating, active);
    }

    @Override
    public void fillRatingInfo(JSONObject stats) {
        header.fill(stats);
    }

    @Override
    public void showSellerInfo(JSONObject sellerInfo) {
        String name = sellerInfo.optString("user_name", "");
        // An empty name keeps the one read from the params.
        if (!name.isEmpty()) {
            sellerName = name;
            // The title is refreshed only when callbacks are present.
            if (callbacks() != null) callbacks().topbar().setTitle(getTitle());
        }
    }

    @Override
    public void showEmptyBlock() {
        header.showEmptyBlock(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.leave_opinion) {
            // With no params the advert id is 0.
            long advertId = request.getParams() == null ? 0 : request.getParams().optLong("advert_id", 0);
            open(RequestBuilder.makeLeaveOpinionCreate(request.getId(), advertId));
        } else {
            super.onClick(v);
        }
    }

    @Override
    public String getPageName() {
        return "Seller opinions";
    }
}
