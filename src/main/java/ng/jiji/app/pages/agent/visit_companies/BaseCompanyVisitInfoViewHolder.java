package ng.jiji.app.pages.agent.visit_companies;

import android.view.View;
import android.widget.TextView;

import org.json.JSONArray;

import ng.jiji.agent.entities.CompanyVisitInfo;
import ng.jiji.app.R;

/**
 * A company of the visits list: its name, and the contact button carrying the company's phones.
 * A click on the card reports the company id (tag of R.id.company_visit_info).
 */
abstract class BaseCompanyVisitInfoViewHolder {

    /**
     * Key of the contact button's tag holding the CompanyVisitInfo.
     */
    public static final int TAG_COMPANY_INFO = R.id.tag_company_info;

    final View itemView;
    private final View card;
    private final TextView companyName;
    private final View contact;

    BaseCompanyVisitInfoViewHolder(View itemView, View.OnClickListener listener) {
        this.itemView = itemView;
        card = itemView.findViewById(R.id.company_visit_info);
        companyName = itemView.findViewById(R.id.companyName);
        contact = itemView.findViewById(R.id.contact);
        card.setOnClickListener(listener);
        contact.setOnClickListener(listener);
        itemView.setTag(R.id.tag_view_holder, this);
    }

    public void fill(CompanyVisitInfo companyInfo) {
        card.setTag(companyInfo.id);
        companyName.setText(companyInfo.getInfo().optString("name", ""));

        // The phones travel in the contact button's tag; none leaves the tag null.
        JSONArray phonesJson = companyInfo.getInfo().optJSONArray("phones");
        String[] phones = null;
        if (phonesJson != null && phonesJson.length() > 0) {
            phones = new String[phonesJson.length()];
            for (int i = 0; i < phonesJson.length(); i++) {
                phones[i] = phonesJson.optString(i);
            }
        }
        contact.setTag(phones);
        contact.setTag(TAG_COMPANY_INFO, companyInfo);
    }

    void setSelected(boolean selected) {
        card.setActivated(selected);
    }
}
