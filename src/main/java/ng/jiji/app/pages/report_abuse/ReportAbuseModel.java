/*
 * Reads the page request for the report-abuse screen into the target's mode and id, two category
 * ids, an optional ad and a list of abuse types. It then filters that list by category. The
 * constructor does all parsing, and the getters only read the stored results. Missing data leaves
 * the ints at 0 and the ad null.
 */
package ng.jiji.app.pages.report_abuse;

import java.util.ArrayList;
import java.util.List;

import ng.jiji.app.api.PageRequest;
import ng.jiji.app.managers.Parsers;
import ng.jiji.bl_entities.ad.Ad;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportAbuseModel {
    private int reportId;
    private int mode;
    private List<AbuseType> abuseTypeList;
    private Ad reportAd;

    private int topCategoryId;
    private int subCategoryId;

    public ReportAbuseModel(PageRequest request) {
        parseInitialData(request);
        parseAbuseTypes(request);
    }

    /**
     * Item 0 of the request data holds the ids under the keys declared on ReportAbusePage, and
     * item 1, when present, holds the ad JSON. A null or empty list leaves every field at its
     * default.
     */
    private void parseInitialData(PageRequest request) {
        List<JSONObject> data = request.getData();
        if (data == null || data.isEmpty()) return;

        JSONObject mainData = data.get(0);

        if (mainData != null) {
            mode = mainData.optInt(ReportAbusePage.MODE, 0);
            reportId = mainData.optInt(ReportAbusePage.REPORT_ID, 0);
            topCategoryId = mainData.optInt(ReportAbusePage.TOP_CATEGORY_ID, 0);
            subCategoryId = mainData.optInt(ReportAbusePage.SUB_CATEGORY_ID, 0);
        }

        if (data.size() > 1) {
            reportAd = Parsers.forAd().parse(data.get(1));
        }
    }

    /**
     * abuseTypeList is assigned before any early return, so it is never null afterwards. Array
     * entries that are not objects are skipped.
     */
    private void parseAbuseTypes(PageRequest request) {
        abuseTypeList = new ArrayList<>();
        JSONObject params = request.getParams();
        if (params == null) {
            return;
        }

        if (params.has("abuse_types")) {
            JSONArray abuseTypesArray = params.optJSONArray("abuse_types");
            if (abuseTypesArray != null && abuseTypesArray.length() > 0) {
                for (int i = 0; i < abuseTypesArray.length(); i++) {
                    JSONObject json = abuseTypesArray.optJSONObject(i);
                    if (json != null) {
                        abuseTypeList.add(new AbuseType(json));
                    }
                }
            }
        }
    }

    /**
     * A non-empty show list admits a type only if the sub or top category is in it. The hide list
     * then rejects the type if either id matches. Example: show [5], hide [7], sub 7, top 5 passes
     * the show check through top 5, then fails the hide check through sub 7, so the type is
     * hidden.
     */
    private boolean isShowableForCategory(List<Integer> showForCatIds, List<Integer> hideForCatIds) {
        if (showForCatIds != null && !showForCatIds.isEmpty()) {
            if (!showForCatIds.contains(subCategoryId) &&
                    !showForCatIds.contains(topCategoryId)) {
                return false;
            }
        }

        if (hideForCatIds != null) {
            return !hideForCatIds.contains(subCategoryId) &&
                    !hideForCatIds.contains(topCategoryId);
        }
        return true;
    }

    public List<AbuseType> getFilteredAbuseTypes() {
        List<AbuseType> filtered = new ArrayList<>();
        if (abuseTypeList == null || abuseTypeList.isEmpty()) return filtered;

        for (AbuseType a : abuseTypeList) {
            if (isShowableForCategory(a.getOnlyForList(), a.getExcludeForList())) {
                filtered.add(a);
            }
        }

        return filtered;
    }

    public int getReportId() {
        return reportId;
    }

    public int getMode() {
        return mode;
    }

    public Ad getReportAd() {
        return reportAd;
    }
}
