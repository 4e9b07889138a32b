/*
 * Compact company row that adds one short service badge to the base row. An overdue-service day
 * count takes priority and shows in red with a minus sign. Otherwise a boost end time shows the
 * days remaining, and with neither the badge is hidden.
 */
package ng.jiji.app.pages.agent.visit_companies;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Calendar;
import java.util.GregorianCalendar;

import ng.jiji.agent.entities.CompanyVisitInfo;
import ng.jiji.app.R;
import ng.jiji.utils.dates.DateUtils;
import ng.jiji.utils.texts.TextUtils;

class CompanyVisitInfoCompactViewHolder extends BaseCompanyVisitInfoViewHolder {

    public static final int LAYOUT = R.layout.item_agent_company_visits_compact;

    private final TextView companyServices;

    CompanyVisitInfoCompactViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView, listener);
        companyServices = itemView.findViewById(R.id.companyServices);
    }

    @Override
    public void fill(CompanyVisitInfo companyInfo) {
        super.fill(companyInfo);

        boolean showServiceInfo = false;

        String liveDays = companyInfo.getDaysOverdueService();
        if (liveDays != null && !liveDays.isEmpty()) {
            // For example, an overdue count of "7" is shown as "-7d" in red.
            companyServices.setText(TextUtils.htmlFormat("-%sd", liveDays));
            companyServices.setTextColor(ContextCompat.getColor(companyServices.getContext(), R.color.red50));
            showServiceInfo = true;
        } else if (companyInfo.getBoostUntilTimestamp() > 0) {
            Calendar cal = GregorianCalendar.getInstance();
            cal.setTimeInMillis(companyInfo.getBoostUntilTimestamp());
            // The day count is green when positive and red at zero or below. For example, 3 shows
            // as "3d" in green and -2 as "-2d" in red.
            long days = DateUtils.daysAfterNow(cal);
            companyServices.setText(TextUtils.html("" + days + "d"));
            companyServices.setTextColor(ContextCompat.getColor(companyServices.getContext(), days > 0 ? R.color.green50 : R.color.red50));
            showServiceInfo = true;
        }

        // The badge is hidden when neither the overdue count nor a positive boost time is present.
        companyServices.setVisibility(showServiceInfo ? View.VISIBLE : View.GONE);
    }
}
