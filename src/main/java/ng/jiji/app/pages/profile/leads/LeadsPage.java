/*
 * Shows the user's leads summary in a header and, below it, the adverts that received leads, with
 * a search box and a load more button. The page only draws: the injected LeadsPresenter decides
 * what to load and calls back showStats, showAdverts and showLoading. Clicks on a lead type, an
 * advert or the more button, and every search edit, are forwarded to the presenter. The presenter
 * is injected in onAttach, before onViewCreated calls present.
 */
package ng.jiji.app.pages.profile.leads;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONObject;

import java.util.List;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import ng.jiji.app.R;
import ng.jiji.app.common.page.base.view.BasePage;
import ng.jiji.app.utils.ImageViewExtKt;
import ng.jiji.imageloader.utils.ImageLoadConfig;
import ng.jiji.utils.json.JSON;

/**
 * My clients: how many leads of each kind were handled, and the adverts that got leads.
 */
public class LeadsPage extends BasePage implements LeadsPresenter.IView {

    /**
     * Set by LeadsPage_MembersInjector, which assigns the field directly from the same package, so
     * it cannot be private.
     */
    @Inject
    LeadsPresenter presenter;

    private LeadsHeaderHolder header;
    private ViewGroup list;
    private View more;
    private View loading;
    private TextView empty;

    public LeadsPage() {
        this.layout = R.layout.fragment_leads_page;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection comes before any view callback, since onViewCreated and every click handler
        // use presenter.
        AndroidSupportInjection.inject(this);
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.profile_my_clients);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup headerContainer = view.findViewById(R.id.header);
        View headerView = LayoutInflater.from(view.getContext()).inflate(R.layout.item_leads_header, headerContainer, false);
        headerContainer.addView(headerView);
        // Only clicks on views whose tag is a LeadStats open a lead type; other clicks in the
        // header do nothing.
        header = new LeadsHeaderHolder(headerView, v -> {
            if (v.getTag() instanceof LeadStats) presenter.onStatsClick((LeadStats) v.getTag());
        });
        list = view.findViewById(R.id.list);
        more = view.findViewById(R.id.more);
        loading = view.findViewById(R.id.loading);
        empty = view.findViewById(R.id.empty);
        more.setOnClickListener(v -> presenter.loadMore());
        EditText search = view.findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit restarts the advert list with the trimmed text as the query,
                // including an edit that only adds spaces and so leaves the query unchanged.
                presenter.search(s.toString().trim());
            }
        });
        // Called last, so every view that the presenter's callbacks touch has already been found.
        presenter.present();
    }

    @Override
    public void showStats(ProfileLeadsStats stats, boolean animated) {
        header.bind(stats, animated);
    }

    @Override
    public void showAdverts(List<JSONObject> adverts, boolean hasMore) {
        // The presenter passes its whole accumulated list each time, so the rows are rebuilt from
        // scratch instead of appended.
        list.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        for (JSONObject advert : adverts) {
            View row = inflater.inflate(R.layout.item_lead, list, false);
            ((TextView) row.findViewById(R.id.title)).setText(JSON.optString(advert, "title"));
            ((TextView) row.findViewById(R.id.price)).setText(JSON.optString(advert, "price"));
            ((TextView) row.findViewById(R.id.stats)).setText(getString(R.string.leads_new_of_total,
                    advert.optInt("new_count"), advert.optInt("total_count")));
            ImageViewExtKt.loadImage((ImageView) row.findViewById(R.id.image), JSON.optString(advert, "image"), ImageLoadConfig.defaultConfig());
            row.setOnClickListener(v -> presenter.onAdvertClick(advert));
            list.addView(row);
        }
        // The empty text follows the accumulated list, so it shows only when no advert has been
        // loaded at all.
        empty.setVisibility(adverts.isEmpty() ? View.VISIBLE : View.GONE);
        more.setVisibility(hasMore ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading(boolean isLoading) {
        loading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getPageName() {
        return "Leads";
    }
}
