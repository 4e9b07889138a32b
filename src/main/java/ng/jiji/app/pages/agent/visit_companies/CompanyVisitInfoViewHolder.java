/*
 * Full company row that adds ad count, creation date, service status, last visit, unlink, planned
 * visit and payment details to the base row. Each field is rewritten or cleared on every fill, so
 * a recycled row keeps nothing from the company it showed before. The bottom panel appears only
 * when a visit or unlink field has something to show.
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
import ng.jiji.utils.json.JSON;
import ng.jiji.utils.texts.TextUtils;

class CompanyVisitInfoViewHolder extends BaseCompanyVisitInfoViewHolder {

    public static final int LAYOUT = R.layout.item_agent_company_visits;

    private final TextView companyServices;
    private final TextView companyAdCount;
    private final TextView companyRegDate;
    private final TextView companyLastVisit;
    private final TextView unlinkInfo;
    private final TextView companyPlannedVisit;
    private final TextView sellerPaymentStatus;
    private final View bottomPanel;

    CompanyVisitInfoViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView, listener);
        companyServices = itemView.findViewById(R.id.companyServices);
        companyAdCount = itemView.findViewById(R.id.companyAdCount);
        companyRegDate = itemView.findViewById(R.id.companyRegDate);
        companyLastVisit = itemView.findViewById(R.id.companyLastVisit);
        unlinkInfo = itemView.findViewById(R.id.companyUnlinkInfo);
        companyPlannedVisit = itemView.findViewById(R.id.companyPlannedVisit);
        bottomPanel = itemView.findViewById(R.id.bottom_panel);
        sellerPaymentStatus = itemView.findViewById(R.id.self_payment_status);
    }

    @Override
    public void fill(CompanyVisitInfo companyInfo) {
        super.fill(companyInfo);

        String adCount = JSON.optString(companyInfo.getInfo(), "active_ads_count", null);
        // A missing active_ads_count gives null text, so no "ads" suffix is shown.
        companyAdCount.setText(adCount != null ? TextUtils.html("" + adCount + " ads") : null);

        String regDate = JSON.optString(companyInfo.getInfo(), "date_created");
        companyRegDate.setText(regDate != null ? TextUtils.html("created: " + regDate) : "");

        String liveDays = companyInfo.getDaysOverdueService();
        // Overdue service wins over the boost time. With neither present, the text is cleared.
        if (liveDays != null && !liveDays.isEmpty()) {
            companyServices.setText(TextUtils.html("Service finished:<br>" + liveDays + " days ago"));

        } else if (companyInfo.getBoostUntilTimestamp() > 0) {
            Calendar cal = GregorianCalendar.getInstance();
            cal.setTimeInMillis(companyInfo.getBoostUntilTimestamp());
            long days = DateUtils.daysAfterNow(cal);
            if (days > 0) {
                companyServices.setText(TextUtils.html("Service finishes:<br>in " + days + " days"));
            } else {
                // A non-positive day count is negated for display. For example, -4 reads "4 days
                // ago", and 0 reads "0 days ago".
                companyServices.setText(TextUtils.html("Service finished:<br>" + (-days) + " days ago"));
            }
        } else {
            companyServices.setText("");
        }

        String lastVisitDate = companyInfo.getDateLastVisit();
        companyLastVisit.setText(lastVisitDate != null ? TextUtils.html("Last visit:<br>" + lastVisitDate) : "");

        // Days since unlinking come from daysAfterNow on the unlink time. Underscores in the
        // reason become spaces, and a null reason leaves only the day count.
        if (companyInfo.getUnlinkDate() > 0) {
            Calendar cal = GregorianCalendar.getInstance();
            cal.setTimeInMillis(companyInfo.getUnlinkDate());
            long days = DateUtils.daysAfterNow(cal);
            String reason = companyInfo.getUnlinkReason() == null
                    ? ""
                    : companyInfo.getUnlinkReason().replace('_', ' ');
            unlinkInfo.setText(TextUtils.html("" + days + "d<br>" + reason));
            unlinkInfo.setVisibility(View.VISIBLE);
        } else {
            unlinkInfo.setVisibility(View.GONE);
        }

        String auto_type = companyInfo.getVisitAutoType();
        // The heading names the auto-visit type when one exists. When an overdue day count is
        // present, the text turns orange and the count is appended after the planned date.
        if (companyInfo.getDatePlannedVisit() != null) {
            String planned = auto_type != null
                    ? "Auto visit(" + auto_type.replace('_', ' ') + ")"
                    : "Planned visit";
            planned += ":<br><b>" + companyInfo.getDatePlannedVisit() + "</b>";
            if (companyInfo.getDaysOverdueVisit() != null) {
                planned += " (" + companyInfo.getDaysOverdueVisit() + " days ago)";
                companyPlannedVisit.setTextColor(ContextCompat.getColor(companyPlannedVisit.getContext(), R.color.orange50));
            } else {
                companyPlannedVisit.setTextColor(ContextCompat.getColor(companyPlannedVisit.getContext(), R.color.text));
            }
            companyPlannedVisit.setText(TextUtils.html(planned));
        } else {
            companyPlannedVisit.setText("");
        }

        // The panel is shown if any of the four visit or unlink fields is present. An auto type
        // without a planned date still shows the panel, even though its planned-visit text is
        // empty.
        bottomPanel.setVisibility(
                companyInfo.getUnlinkDate() > 0
                        || companyInfo.getDateLastVisit() != null
                        || companyInfo.getVisitAutoType() != null
                        || companyInfo.getDatePlannedVisit() != null
                        ? View.VISIBLE
                        : View.GONE
        );

        // This view exists only in some layouts, so the block is skipped when it is absent.
        if (sellerPaymentStatus != null) {
            String status = "", payStatus, payDate;

            if (companyInfo.getSelfInvoice() != null) {
                status = "Self invoice: " + companyInfo.getSelfInvoice();
            }

            if (companyInfo.getPaymentFailed() != null) {
                // The failed-payment status defaults to "Payment failed" and then goes through
                // capitalizeString. The date is appended only when present.
                payStatus = JSON.optString(companyInfo.getPaymentFailed(), "status", "Payment failed");
                payStatus = TextUtils.capitalizeString(payStatus);
                payDate = JSON.optString(companyInfo.getPaymentFailed(), "date");

                // A line break separates the failed-payment part from a preceding self-invoice
                // line, so both can appear together.
                if (!status.isEmpty()) {
                    status += "<br>";
                }

                status += payStatus;
                if (payDate != null) {
                    status += ": " + payDate;
                }
            }

            // The view is hidden when there is neither a self invoice nor a failed payment.
            if (!status.isEmpty()) {
                sellerPaymentStatus.setText(TextUtils.html(status));
                sellerPaymentStatus.setVisibility(View.VISIBLE);
            } else {
                sellerPaymentStatus.setVisibility(View.GONE);
            }
        }
    }
}
