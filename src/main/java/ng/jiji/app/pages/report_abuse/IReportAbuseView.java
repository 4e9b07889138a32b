/*
 * Callbacks the report-abuse presenter uses to drive its screen: the reason picker, the preview of
 * the reported ad, the chosen reason and the outcome of sending.
 */
package ng.jiji.app.pages.report_abuse;

import java.util.List;

import ng.jiji.app.common.page.base.view.IBasePageView;
import ng.jiji.bl_entities.ad.Ad;

public interface IReportAbuseView extends IBasePageView {
    void showReportReasonPicker(List<AbuseType> abuseTypes, AbuseType current);
    void showAd(Ad ad);
    void showAbuseType(AbuseType abuseType);
    void showSuccess();
    void showError(String message);
}
