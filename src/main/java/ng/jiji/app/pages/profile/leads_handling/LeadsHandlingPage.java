/*
 * Renders the leads the presenter hands over as rows rebuilt from scratch on every update, with a
 * load-more button and a show-all checkbox that only forward to the presenter. After the views are
 * found in onViewCreated, the presenter gets the page request and starts, and from then on it
 * drives the page through the IView calls. The page keeps no lead state of its own; the list, the
 * filter and the paging all live in the presenter.
 */
package ng.jiji.app.pages.profile.leads_handling;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.List;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import ng.jiji.app.R;
import ng.jiji.app.common.page.base.view.BasePage;
import ng.jiji.app.pages.profile.leads.LeadType;
import ng.jiji.app.pages.profile.leads.LeadUi;

/**
 * The leads of one type; new (unhandled) ones are shown in bold.
 */
public class LeadsHandlingPage extends BasePage implements LeadsHandlingPresenter.IView {

    @Inject
    LeadsHandlingPresenter presenter;

    private TextView titleView;
    private ViewGroup list;
    private View more;
    private View loading;
    private TextView empty;

    public LeadsHandlingPage() {
        this.layout = R.layout.fragment_leads_handling_page;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to run here, before onViewCreated, because that method calls the presenter
        // at once.
        AndroidSupportInjection.inject(this);
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.profile_my_clients);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = view.findViewById(R.id.leads_title);
        list = view.findViewById(R.id.list);
        more = view.findViewById(R.id.more);
        loading = view.findViewById(R.id.loading);
        empty = view.findViewById(R.id.empty);
        more.setOnClickListener(v -> presenter.loadMore());
        ((CheckBox) view.findViewById(R.id.show_all)).setOnCheckedChangeListener((b, checked) -> presenter.setShowAll(checked));
        // The request must reach the presenter before present(), which reads the lead type from it
        // to pick the title and what to load.
        presenter.setInitialData(request);
        presenter.present();
    }

    @Override
    public void showTitle(LeadType type) {
        titleView.setText(LeadUi.title(type));
    }

    @Override
    public void showLeads(List<LeadHandlingItem> leads, boolean hasMore) {
        // Every call rebuilds all rows from the presenter's full list, so a lead marked handled or
        // a newly loaded page is redrawn with the rest.
        list.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        for (LeadHandlingItem item : leads) {
            View row = inflater.inflate(R.layout.item_lead_user, list, false);
            TextView name = row.findViewById(R.id.tvName);
            LeadHandlingUserInfo user = item.getUser();
            name.setText(user != null ? LeadUi.name(user.getFirstName(), user.getLastName()) : "");
            // Status 0 marks a new lead; any other value, such as the 1 set after onLeadClick
            // succeeds, draws the name in normal weight.
            name.setTypeface(null, item.getLead().getStatus() == 0 ? Typeface.BOLD : Typeface.NORMAL);
            ((TextView) row.findViewById(R.id.tvInfo)).setText(item.getAdvert() != null ? item.getAdvert().getTitle() : "");
            ((TextView) row.findViewById(R.id.tvDetails)).setText(user != null
                    ? LeadUi.details(user.getPhone(), user.getLastSeen()) : "");
            // Each row keeps its own item, which the presenter later finds in its list by equality
            // when it marks the lead handled.
            row.setOnClickListener(v -> presenter.onLeadClick(item));
            list.addView(row);
        }
        // An empty list shows the empty text; the more button shows only while the presenter still
        // has a next page URL.
        empty.setVisibility(leads.isEmpty() ? View.VISIBLE : View.GONE);
        more.setVisibility(hasMore ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading(boolean isLoading) {
        loading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getPageName() {
        return "LeadsByType";
    }
}
