package ng.jiji.app.api;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

import ng.jiji.networking.base.OnFinish;
import ng.jiji.networking.builder.HttpRequest;
import ng.jiji.networking.builder.IApiHttpService;
import ng.jiji.utils.interfaces.ICancellable;
import ng.jiji.utils.json.JSON;

/**
 * The calls of the agent CRM (companies, car-company visits, invoices, KPI reports). Replies come
 * as JSON through OnFinish, like the older calls of Api.
 */
@Singleton
public class ApiCrm {

    final IApiHttpService httpService;

    @Inject
    ApiCrm(IApiHttpService httpService) {
        this.httpService = httpService;
    }

    public ICancellable agentCompanies(int page, OnFinish listener) {
        return HttpRequest.get(CrmURL.AGENT_COMPANIES(page)).start(httpService, listener);
    }

    public void agentSearchCompanies(String query, OnFinish listener) {
        HttpRequest.get(CrmURL.AGENT_SEARCH_COMPANIES(query)).start(httpService, listener);
    }

    public void agentCompany(int companyId, OnFinish listener) {
        HttpRequest.get(CrmURL.AGENT_COMPANY(companyId)).start(httpService, listener);
    }

    /**
     * Saves a company's details; a companyId of 0 adds a new company.
     */
    public void agentSaveCompany(int companyId, JSONObject params, OnFinish listener) {
        HttpRequest.post(CrmURL.AGENT_COMPANY(companyId), params).start(httpService, listener);
    }

    public void agentCompanyInvoices(int companyId, OnFinish listener) {
        HttpRequest.get(CrmURL.AGENT_COMPANY_INVOICES(companyId)).start(httpService, listener);
    }

    public void agentCreateInvoice(int companyId, String packageId, OnFinish listener) {
        HttpRequest.post(CrmURL.AGENT_COMPANY_INVOICES(companyId), JSON.obj("package_id", packageId)).start(httpService, listener);
    }

    /**
     * scale is "day", "week" or "month".
     */
    public void agentCompanyStats(int companyId, String scale, OnFinish listener) {
        HttpRequest.get(CrmURL.AGENT_COMPANY_STATS(companyId, scale)).start(httpService, listener);
    }

    public ICancellable agentCarCompanies(int page, OnFinish listener) {
        return HttpRequest.get(CrmURL.AGENT_CAR_COMPANIES(page)).start(httpService, listener);
    }

    public void agentCarCompany(int companyId, OnFinish listener) {
        HttpRequest.get(CrmURL.AGENT_CAR_COMPANY(companyId)).start(httpService, listener);
    }

    /**
     * Packages an agent can sell, without a company.
     */
    public void agentCompanyInvoicePackages(OnFinish listener) {
        HttpRequest.get(CrmURL.AGENT_INVOICE_PACKAGES()).start(httpService, listener);
    }

    public void agentCompanyInvoicePackages(int companyId, OnFinish listener) {
        HttpRequest.get(CrmURL.AGENT_COMPANY_INVOICE_PACKAGES(companyId)).start(httpService, listener);
    }

    public void agentKPI(OnFinish listener) {
        HttpRequest.get(CrmURL.AGENT_KPI()).start(httpService, listener);
    }

    public void agentKPIReport(OnFinish listener) {
        HttpRequest.get(CrmURL.AGENT_KPI_REPORT()).start(httpService, listener);
    }

    public void agentTeamleadReport(String month, OnFinish listener) {
        HttpRequest.get(CrmURL.AGENT_TEAMLEAD_REPORT(month)).start(httpService, listener);
    }

    /**
     * Ends the agent's session as one of its users; the agent's own session goes on.
     */
    public void sudoExit(OnFinish listener) {
        HttpRequest.post(CrmURL.SUDO_EXIT()).start(httpService, listener);
    }
}
