/*
 * Backs an AdapterView of CompanyVisitInfo items and picks a full or compact row for each position
 * from the list style and the selected index. The setters replace the list, the style or the
 * selection, then call notifyDataSetChanged so the rows are rebuilt. selectCompany turns a tapped
 * company id into an index on the first tap, and returns -1 on a repeat tap. Rows are built by the
 * two view holder types, and a recycled row's holder is found again through its view tag.
 */
package ng.jiji.app.pages.agent.visit_companies;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import ng.jiji.agent.entities.CompanyVisitInfo;
import ng.jiji.app.R;
import ng.jiji.app.api.PageRequest;

/**
 * The car companies to visit. In gallery style every company shows in full; in list style the
 * rows are compact and only the selected company is shown in full.
 */
class CarCompaniesAdapter extends BaseAdapter {

    /**
     * View types must stay between 0 and getViewTypeCount() minus 1, as BaseAdapter needs for
     * recycling.
     */
    private static final int TYPE_COMPACT = 0;
    private static final int TYPE_FULL = 1;

    private final LayoutInflater inflater;
    private final View.OnClickListener listener;
    /**
     * Starts empty so getCount works before any list is set. setCompanyList stores the given list
     * itself, not a copy.
     */
    private List<CompanyVisitInfo> companies = new ArrayList<>();
    private PageRequest.ListStyle style = PageRequest.ListStyle.LIST;
    /**
     * Index into companies of the row drawn full in list style. It is not checked against the list
     * size, so an index past the end marks no row.
     */
    private int selectedIndex;

    CarCompaniesAdapter(Context context, View.OnClickListener listener, int selectedIndex) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.selectedIndex = selectedIndex;
    }

    void setCompanyList(List<CompanyVisitInfo> companies) {
        this.companies = companies;
        notifyDataSetChanged();
    }

    List<CompanyVisitInfo> getCompanyInfoList() {
        return companies;
    }

    void setListStyle(PageRequest.ListStyle style) {
        this.style = style;
        notifyDataSetChanged();
    }

    void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    /**
     * Selects the company with this id and returns its index; -1 when it is not in the list or
     * is already the selected one (a second tap opens it).
     */
    int selectCompany(long id) {
        for (int i = 0; i < companies.size(); i++) {
            // Ids are compared in list order, and the first match wins if ids repeat.
            if (companies.get(i).id == id) {
                // A tap on the company already selected returns -1 and leaves the selection and
                // rows as they are.
                if (i == selectedIndex) {
                    return -1;
                }
                setSelectedIndex(i);
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return companies.size();
    }

    @Override
    public CompanyVisitInfo getItem(int position) {
        return companies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return companies.get(position).id;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // In gallery style every row is full. In list style only the selected one is: with
        // selectedIndex 2, position 2 is full and 0, 1 and 3 are compact.
        return style == PageRequest.ListStyle.GALLERY || position == selectedIndex ? TYPE_FULL : TYPE_COMPACT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseCompanyVisitInfoViewHolder holder;
        // When there are several view types, the framework offers a convertView only of the same
        // type, so a reused holder matches the layout needed.
        if (convertView == null) {
            holder = getItemViewType(position) == TYPE_FULL
                    ? new CompanyVisitInfoViewHolder(inflater.inflate(CompanyVisitInfoViewHolder.LAYOUT, parent, false), listener)
                    : new CompanyVisitInfoCompactViewHolder(inflater.inflate(CompanyVisitInfoCompactViewHolder.LAYOUT, parent, false), listener);
        } else {
            // The holder constructor stored itself under R.id.tag_view_holder, which is where it
            // is read back.
            holder = (BaseCompanyVisitInfoViewHolder) convertView.getTag(R.id.tag_view_holder);
        }
        // Every row, new or reused, is refilled from the company at this position.
        holder.fill(companies.get(position));
        // Set on every call because a recycled row may still carry the activated state of another
        // position.
        holder.setSelected(position == selectedIndex);
        return holder.itemView;
    }
}
