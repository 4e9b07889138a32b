/*
 * Holds the chosen abuse reason and turns the user's submit into an API call. setInitialData must
 * run before present, openReportReasonPicker or sendReport, because each of them reads the model
 * it creates. sendReport posts the reason id and the comment to the advert or user endpoint. The
 * shared onFinish callback then turns the reply into a success or error alert on the view.
 */
package ng.jiji.app.pages.report_abuse;

import java.util.List;

import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.mvp.presenter.BasePresenter;
import ng.jiji.networking.base.OnFinish;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportAbusePresenter extends BasePresenter<IReportAbuseView> {
    private ReportAbuseModel model;
    private AbuseType currentAbuseType;

    ReportAbusePresenter(IReportAbuseView view) {
        super(view);
    }

    public void setInitialData(PageRequest request) {
        this.model = new ReportAbuseModel(request);
    }

    public void present() {
        view.showAd(model.getReportAd());
    }

    void sendReport(String text) {
        // Without a chosen reason nothing is sent, and the view shows a brief message instead.
        if (currentAbuseType == null) {
            view.showInstantMessage(1000, R.string.select_report_reason);
            return;
        }
        try {
            JSONObject options = new JSONObject()
                    .put("type", currentAbuseType.getId())
                    .put("text", text);

            int objectId = model.getReportId();
            int objectType = model.getMode();
            // Only the two mode constants on ReportAbusePage lead to a request.
            switch (objectType) {
                case ReportAbusePage.ABUSE_ADVERT:
                    JijiApp.app().getApi().advertReportAbuse(objectId, options, onFinish);
                    break;
                case ReportAbusePage.ABUSE_USER:
                    JijiApp.app().getApi().userReportAbuse(objectId, options, onFinish);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void setAbuseType(AbuseType abuseType) {
        this.currentAbuseType = abuseType;
        // The choice is always stored, but the label updates only while the view is not finishing.
        if (view != null && !view.isFinishing()) {
            view.showAbuseType(abuseType);
        }
    }

    void openReportReasonPicker() {
        List<AbuseType> abuseTypes = model.getFilteredAbuseTypes();
        // An empty filtered list shows a brief message instead of opening the dialog.
        if (abuseTypes == null || abuseTypes.isEmpty()) {
            view.showInstantMessage(1000, R.string.crop__wait);
            return;
        }

        view.showReportReasonPicker(abuseTypes, currentAbuseType);
    }

    private final OnFinish onFinish = (json, status) -> {
        if (view == null) return;

        // When handleError returns true, the reply counts as handled and no further alert is
        // shown.
        if (view.handleError(status, json)) {
            return;
        }

        // A reply with no status field counts as success, and only "error" leads to showError.
        // Example: an error object {"text":["Too long"]} gives "Too long", and a plain string
        // error is used as it is. Anything else gives null and the generic message.
        String ok = json.optString("status", "ok");
        if (ok.equals("error")) {
            String errorMsg = null;
            Object errorObj = json.opt("error");
            if (errorObj != null) {
                if (errorObj instanceof String) {
                    errorMsg = (String) errorObj;
                } else if (errorObj instanceof JSONObject) {
                    JSONArray errorTexts = ((JSONObject) errorObj).optJSONArray("text");
                    if (errorTexts != null && errorTexts.length() > 0) {
                        errorMsg = errorTexts.optString(0, null);
                    }
                }
            }
            view.showError(errorMsg);
        } else {
            view.showSuccess();
        }
    };
}
