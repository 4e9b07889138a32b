/*
 * Loads the data some pages need before they are shown. preloadPageData uses the request's
 * layout_2 to choose an API or CRM API call, and the response goes through a handler that fills
 * the request via PageDataManager.fillData and reports back through IRouterGatewayCallback.
 * Layouts with nothing to load report onPageDataLoaded at once, and the phone confirmation layout
 * asks for a profile refresh instead. The two handlers differ on failure: defaultDownloadHandler
 * reports onError for a non-OK status, while openAnywayDownloadHandler marks the request ready and
 * still reports it as loaded.
 */
package ng.jiji.app.navigation;

import javax.inject.Inject;

import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.pages.premium.packages.PickerOrigin;
import ng.jiji.networking.base.OnFinish;
import ng.jiji.utils.interfaces.Status;
import ng.jiji.utils.json.JSON;

import org.json.JSONObject;

public class RouterGateway {

    @Inject
    RouterGateway() {}

    void preloadPageData(PageRequest request, NavigationParams animation, IRouterGatewayCallback callback) {
        // Marks the data ready without any request and leaves the next step to
        // onProfileRefreshNeeded.
        if(request.layout_2 == R.layout.fragment_confirm_phone) {
            request.setDataReady(true);
            callback.onProfileRefreshNeeded(request, animation);

        } else if(request.layout_2 == R.layout.fragment_blocked ||
                request.layout_2 == R.layout.fragment_duplicate_account) {
            String reason = null;
            if (request.getParams() != null) {
                reason = JSON.optString(request.getParams(), "reason");
            }
            // A reason in params selects the reason-specific call with default handling; without
            // one, the open-anyway handler lets the page open even if the call fails.
            if (reason != null) { // we know the reason
                JijiApp.app().getApi().userBlockedContentV2(reason,
                        defaultDownloadHandler(request, animation, callback));

            } else { // no reason stated
                JijiApp.app().getApi().userBlockedContent(
                        openAnywayDownloadHandler(request, animation, callback));
            }

        } else if(request.layout_2 == R.layout.fragment_premium_packages) {

            String extra;
            // When the extra is missing, toLowerCase throws and the origin falls back to the
            // premium packages name.
            try {
                extra = request.getExtra().toLowerCase();
            } catch (Exception ex) {
                extra = PickerOrigin.PREMIUM_PACKAGES.toString().toLowerCase();
            }

            JijiApp.app().getApi().recommendedPaidServices(
                request.getId(),
                extra,
                (response, status) -> {
                    if(status == Status.S_OK && response != null) {
                        String resp = JSON.optString(response, "status", "ok");
                        // A status of error with a non-empty result message shows the message and
                        // reports onError, skipping the fill. An empty message, any other reply,
                        // or an exception thrown by the callbacks falls through to the default
                        // handler, which does not fill data for an error status.
                        if (resp.equals("error")) {
                            String errorMessage = JSON.optString(response, "result", "");
                            if (errorMessage == null || errorMessage.isEmpty()) {
                                ///////////// Do nothing
                            } else {
                                try {
                                    callback.onMessage(errorMessage);
                                    callback.onError(request, animation, status, response);
                                    return;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    // fill the data
                    defaultDownloadHandler(request, animation, callback).onFinish(response, status);
                });

        } else if(request.layout_2 == R.layout.fragment_agent_kpi_summary) {

            JijiApp.app().getApiCrm().agentKPI(defaultDownloadHandler(request, animation, callback));

        } else if(request.layout_2 == R.layout.fragment_agent_kpi_report) {

            JijiApp.app().getApiCrm().agentKPIReport(defaultDownloadHandler(request, animation, callback));

        } else if(request.layout_2 == R.layout.fragment_agent_kpi_team) {

            JijiApp.app().getApiCrm().agentTeamleadReport(null, defaultDownloadHandler(request, animation, callback));

        } else if(request.layout_2 == R.layout.fragment_group_notifications) {

            JijiApp.app().getApi().groupNotificationsDetail(
                    request.getRegionId(),
                    0,
                    defaultDownloadHandler(request, animation, callback));

        } else if(request.layout_2 == R.layout.fragment_agent_company_create_invoice) {

            // The region id field carries the company id here; zero or less calls the variant
            // without an id.
            int companyId = request.getRegionId();
            if(companyId > 0) {
                JijiApp.app().getApiCrm().agentCompanyInvoicePackages(
                        companyId,
                        defaultDownloadHandler(request, animation, callback));
            } else {
                JijiApp.app().getApiCrm().agentCompanyInvoicePackages(defaultDownloadHandler(request, animation, callback));
            }

        } else if(request.layout_2 == R.layout.fragment_agent_companies) {

            JijiApp.app().getApiCrm().agentCompanies(1, defaultDownloadHandler(request, animation, callback));

        } else if(request.layout_2 == R.layout.fragment_agent_car_company) {

            JijiApp.app().getApiCrm().agentCarCompany(request.getId(), defaultDownloadHandler(request, animation, callback));

        } else if(request.layout_2 == R.layout.fragment_abuse) {

            JijiApp.app().getApi().getAbuseTypes(
                defaultDownloadHandler(request, animation, callback));

        } else {
            callback.onPageDataLoaded(request, animation);
        }
    }

    /**
     * A non-OK status goes only to onError, and any exception it throws is swallowed. An OK status
     * always ends with onPageDataLoaded, but data is filled (and the request marked ready by
     * fillData) only for a non-null result whose status is not error, where an absent status
     * counts as ok.
     */
    private OnFinish defaultDownloadHandler(PageRequest request, NavigationParams animation, IRouterGatewayCallback callback) {
        return new OnFinish() {
            private void onRequestFailed(Status status, JSONObject result) {
                try {
                    callback.onError(request, animation, status, result);
                } catch (Exception ex) {
                }
            }

            @Override
            public void onFinish(JSONObject result, Status resultStatus) {
                if(resultStatus != Status.S_OK) {
                    onRequestFailed(resultStatus, result);
                    return;
                }

                if(result != null) {
                    boolean success = true;
                    try {
                        String resp = JSON.optString(result, "status", "ok");
                        success = !resp.equals("error");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if(success) {
                        PageDataManager.fillData(request, result);
                    }
                }

                callback.onPageDataLoaded(request, animation);
            }
        };
    }

    /**
     * Marks the request ready first, so the page opens whatever the outcome. Data is filled only
     * on an OK status with a non-null result whose status is exactly ok or absent, which is
     * stricter than the default handler's not-error test.
     */
    private OnFinish openAnywayDownloadHandler(PageRequest request, NavigationParams animation, IRouterGatewayCallback callback) {
        return (result, resultStatus) -> {
            request.setDataReady(true);

            if(resultStatus == Status.S_OK) {
                if(result != null) {
                    boolean success = true;
                    try {
                        String resp = JSON.optString(result, "status", "ok");
                        success = resp.equals("ok");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if(success) {
                        // fill data
                        PageDataManager.fillData(request, result);
                    }
                }
            }

            callback.onPageDataLoaded(request, animation);
        };
    }

    /**
     * Receives the outcome of preloadPageData. The paths above end in onProfileRefreshNeeded,
     * onError or onPageDataLoaded, and onMessage comes before onError for premium package errors.
     */
    interface IRouterGatewayCallback {
        void onProfileRefreshNeeded(PageRequest request, NavigationParams animation);
        void onMessage(String message);

        void onError(PageRequest request, NavigationParams animation, Status result, JSONObject resultObject);

        void onPageDataLoaded(PageRequest request, NavigationParams animation);

        @SuppressWarnings("UnusedParameters")
        void onRedirectToAnotherPage(PageRequest request, PageRequest replacementRequest, NavigationParams animation);

        String[] provideReferalInfo();
    }

}
