/*
 * Each method formats its arguments into a CRM path through URL.apiV1. Only the search query and
 * the team report month are encoded before formatting; ids, pages and the stats scale go in as
 * given. One company path serves both reading and saving a company, and one invoices path both
 * listing and creating invoices; ApiCrm tells them apart by the HTTP method.
 */
package ng.jiji.app.api;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import ng.jiji.utils.texts.TextUtils;

/**
 * Builds the URLs of the agent CRM calls, in the same way as URL: every path goes under the API
 * base through URL.apiV1 and the CRM paths start with "/crm".
 */
public class CrmURL {

    static String AUTOLOGIN_SMS(String code) { return URL.apiV1("/crm/autologin/%s", code); }

    static String AGENT_COMPANIES(int page) { return URL.apiV1("/crm/agent/companies?page=%s", page); }

    static String AGENT_SEARCH_COMPANIES(String query) {
        return URL.apiV1("/crm/agent/companies/search?query=%s", TextUtils.encodeParam(query));
    }

    static String SUDO_EXIT() { return URL.apiV1("/crm/agent/sudo/exit"); }

    static String AGENT_COMPANY(int companyId) { return URL.apiV1("/crm/agent/companies/%s", companyId); }

    static String AGENT_COMPANY_INVOICES(int companyId) { return URL.apiV1("/crm/agent/companies/%s/invoices", companyId); }

    /**
     * scale is inserted without encoding, so it must already be a plain word such as "week".
     */
    static String AGENT_COMPANY_STATS(int companyId, String scale) {
        return URL.apiV1("/crm/agent/companies/%s/stats?scale=%s", companyId, scale);
    }

    static String AGENT_CAR_COMPANIES(int page) { return URL.apiV1("/crm/agent/car-companies?page=%s", page); }

    static String AGENT_CAR_COMPANY(int companyId) { return URL.apiV1("/crm/agent/car-companies/%s", companyId); }

    static String AGENT_INVOICE_PACKAGES() { return URL.apiV1("/crm/agent/invoice-packages"); }

    static String AGENT_COMPANY_INVOICE_PACKAGES(int companyId) {
        return URL.apiV1("/crm/agent/companies/%s/invoice-packages", companyId);
    }

    static String AGENT_KPI() { return URL.apiV1("/crm/agent/kpi"); }

    static String AGENT_KPI_REPORT() { return URL.apiV1("/crm/agent/kpi/report"); }

    /**
     * A null month asks for the current month.
     */
    static String AGENT_TEAMLEAD_REPORT(String month) {
        String url = URL.apiV1("/crm/agent/kpi/team");
        // With no month the URL ends at the team path and carries no query string.
        if (month == null) return url;
        try {
            // URLEncoder form-encodes the month, so a space becomes '+' and '&' becomes %26
            // instead of splitting the query.
            return url + "?month=" + URLEncoder.encode(month, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run;
            // rethrowing unchecked keeps the checked exception out of the signature.
            throw new IllegalStateException(e);
        }
    }
}
