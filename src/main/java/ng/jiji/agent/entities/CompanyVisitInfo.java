/*
 * Holds one visit-list entry read from JSON, and asJSON writes it back under the same keys the
 * constructor reads. Text fields go through str so that absent or JSON null keys stay null. The
 * two timestamps are scaled from seconds to milliseconds on the way in and back to seconds on the
 * way out. A missing or non-object "info" becomes an empty object, so getInfo never returns null.
 */
package ng.jiji.agent.entities;

import org.json.JSONObject;

/**
 * A car company in an agent's visit list. Dates are display strings; boost_until and unlink_date
 * come in seconds and are kept in milliseconds. info holds the company itself ("name", "phones",
 * "active_ads_count", "date_created").
 */
public class CompanyVisitInfo {

    public final long id;
    private final JSONObject info;
    private final String daysOverdueService;
    private final long boostUntilTimestamp;
    private final String dateLastVisit;
    private final long unlinkDate;
    private final String unlinkReason;
    private final String visitAutoType;
    private final String datePlannedVisit;
    private final String daysOverdueVisit;
    private final String selfInvoice;
    private final JSONObject paymentFailed;

    /**
     * Without the isNull check, optString would turn a JSON null into the text "null" and an
     * absent key into "".
     */
    private static String str(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key);
    }

    public CompanyVisitInfo(JSONObject json) {
        id = json.optLong("id", 0);
        info = json.optJSONObject("info") != null ? json.optJSONObject("info") : new JSONObject();
        daysOverdueService = str(json, "days_overdue_service");
        // Example: boost_until 1700000000 (seconds) becomes 1700000000000 ms. An absent key gives
        // 0, which asJSON then leaves out.
        boostUntilTimestamp = json.optLong("boost_until", 0) * 1000L;
        dateLastVisit = str(json, "date_last_visit");
        unlinkDate = json.optLong("unlink_date", 0) * 1000L;
        unlinkReason = str(json, "unlink_reason");
        visitAutoType = str(json, "visit_auto_type");
        datePlannedVisit = str(json, "date_planned_visit");
        daysOverdueVisit = str(json, "days_overdue_visit");
        selfInvoice = str(json, "self_invoice");
        paymentFailed = json.optJSONObject("payment_failed");
    }

    public JSONObject asJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("info", info);
            // putOpt skips null values, so keys that were absent or null on input stay absent in
            // the output.
            json.putOpt("days_overdue_service", daysOverdueService);
            // Only positive times are written, divided back to seconds. The 0 from a missing key
            // is dropped, so the key stays absent as it came in.
            if (boostUntilTimestamp > 0) json.put("boost_until", boostUntilTimestamp / 1000L);
            json.putOpt("date_last_visit", dateLastVisit);
            if (unlinkDate > 0) json.put("unlink_date", unlinkDate / 1000L);
            json.putOpt("unlink_reason", unlinkReason);
            json.putOpt("visit_auto_type", visitAutoType);
            json.putOpt("date_planned_visit", datePlannedVisit);
            json.putOpt("days_overdue_visit", daysOverdueVisit);
            json.putOpt("self_invoice", selfInvoice);
            json.putOpt("payment_failed", paymentFailed);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public JSONObject getInfo() {
        return info;
    }

    public String getDaysOverdueService() {
        return daysOverdueService;
    }

    /**
     * Milliseconds; 0 when the server sent no boost_until.
     */
    public long getBoostUntilTimestamp() {
        return boostUntilTimestamp;
    }

    public String getDateLastVisit() {
        return dateLastVisit;
    }

    public long getUnlinkDate() {
        return unlinkDate;
    }

    public String getUnlinkReason() {
        return unlinkReason;
    }

    public String getVisitAutoType() {
        return visitAutoType;
    }

    public String getDatePlannedVisit() {
        return datePlannedVisit;
    }

    public String getDaysOverdueVisit() {
        return daysOverdueVisit;
    }

    public String getSelfInvoice() {
        return selfInvoice;
    }

    public JSONObject getPaymentFailed() {
        return paymentFailed;
    }
}
