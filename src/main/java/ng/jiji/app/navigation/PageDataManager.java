/*
 * Turns JSON API responses into the data held by a PageRequest. fillData uses the request's
 * layout_2 to choose whether the response becomes its data, its params, its extra data or a paged
 * advert list, then marks the request data-ready. fillListData reads items from "results" or
 * "adverts", adds a formatted "published" date to each, updates the total count, and stops further
 * paging when a page comes back less than half full. On later pages it skips items whose id is
 * already in the list.
 */
package ng.jiji.app.navigation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import ng.jiji.agent.entities.CompanyInfo;
import ng.jiji.app.R;
import ng.jiji.app.api.PageRequest;
import ng.jiji.utils.dates.DateUtils;
import ng.jiji.utils.json.JSON;

import org.json.JSONArray;
import org.json.JSONObject;

public class PageDataManager {

    @SuppressWarnings("WeakerAccess")
    public PageDataManager() {

    }

    /**
     * isInit marks the first page, whose items are appended without duplicate checks. The data
     * list is created even when response is null; any exception is printed and keeps the items
     * added up to that point.
     */
    public static void fillListData(PageRequest request, JSONObject response, boolean isInit) {
        try {
            if (request.getData() == null) {
                request.setData(new ArrayList<>());
            }
            // Page size for the half-full test, unless info.ads_per_page overrides it.
            int maxPerPage = 24;
            if (response == null) {
                return;
            }
            if (isInit) { // just screen was created
                JSONArray array;
                if (response.has("results")) {
                    array = response.getJSONArray("results");
                } else {
                    array = response.getJSONArray("adverts");
                }
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jitem = array.getJSONObject(i);

                    jitem.put("published", publishedFromJSON(jitem));

                    request.getData().add(jitem);//add item to list
                }

                // A top-level found takes priority over info.found; only the info object can
                // change maxPerPage.
                if (response.has("found")) {
                    request.setDataCount(response.getInt("found"));
                } else if (response.has("info")) {
                    JSONObject info = response.getJSONObject("info");
                    if (info.has("found")) {
                        request.setDataCount(info.getInt("found"));
                    }
                    maxPerPage = info.optInt("ads_per_page", 24);
                }
                // Integer division: with the default of 24, fewer than 12 items ends paging, and
                // 12 or more leaves it enabled.
                if (array.length() < maxPerPage / 2) {//half ads per page
                    request.setCanFetchMore(false);
                }
            } else {
                // Ids of adverts already held. Entries marked also_look or banner are left out,
                // and an entry whose id can't be read is printed and skipped.
                Set<Integer> addedAdIds = new HashSet<>();

                for (JSONObject oldItem : request.getData()) {
                    // it is either ad or a banner or also_look
                    if (oldItem.has("also_look") || oldItem.has("banner")) {
                        continue;
                    }

                    try {
                        addedAdIds.add(oldItem.getInt("id"));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                JSONArray array;
                if (response.has("results")) {
                    array = response.getJSONArray("results");
                } else {
                    array = response.getJSONArray("adverts");
                }

                // Becomes false once any item with a new id is added. An item without an id throws
                // inside the try, is printed, and is still appended, but it does not clear this
                // flag.
                boolean areAllDuplicates = true;
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    try {
                        if (item.has("id") && addedAdIds.contains(item.getInt("id"))) {
                            continue;
                        }

                        addedAdIds.add(item.getInt("id"));
                        areAllDuplicates = false;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    item.put("published", publishedFromJSON(item));

                    request.getData().add(item);//add item to list
                }


                // A page made only of repeats sets the count to the list size (for example, 48
                // items held gives a count of 48) instead of the server total.
                if (areAllDuplicates) {
                    request.setDataCount(request.getData().size());
                } else if (response.has("found")) {
                    request.setDataCount(response.getInt("found"));
                } else if (response.has("info")) {
                    JSONObject info = response.getJSONObject("info");
                    if (info.has("found")) {
                        request.setDataCount(info.getInt("found"));
                    }
                    maxPerPage = info.optInt("ads_per_page", 24);
                }
                if (array.length() < maxPerPage / 2) {//half ads per page
                    request.setCanFetchMore(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on layout_2. Blocked, KPI summary, companies and KPI report store the response as
     * data; premium packages, invoice, abuse and group notifications store it as params; the list
     * layouts go through fillListData as a first page. Layouts not listed here get no data but are
     * still marked ready.
     */
    public static void fillData(PageRequest request, JSONObject response) {
        if (request.layout_2 == R.layout.fragment_blocked) {
            request.setData(response);
        } else if (request.layout_2 == R.layout.fragment_premium_packages) {
            request.setParams(response);
        } else if (request.layout_2 == R.layout.fragment_lp_ads || request.layout_2 == R.layout.fragment_user_social) {
            fillListData(request, response, true);

        } else if (request.layout_2 == R.layout.fragment_agent_kpi_summary) {
            // Unwraps "result" when it is present and not null; otherwise the whole response is
            // kept.
            if(!response.isNull("result")) {
                try {
                    response = response.getJSONObject("result");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            request.setData(response);
        } else if (request.layout_2 == R.layout.fragment_agent_companies || request.layout_2 == R.layout.fragment_agent_kpi_report) {
            request.setData(response);
        } else if (request.layout_2 == R.layout.fragment_agent_company_create_invoice) {
            request.setParams(response);
        } else if (request.layout_2 == R.layout.fragment_agent_car_company) {
            // If "result" is missing, the method returns without marking the request ready.
            try {
                request.setExtraData(new CompanyInfo(response.getJSONObject("result")));
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
        } else if (request.layout_2 == R.layout.fragment_abuse) {
            request.setParams(response);
        } else if (request.layout_2 == R.layout.fragment_group_notifications) {
            request.setParams(response);
        }
        request.setDataReady(true);
    }


    /**
     * Prefers a non-empty published string reformatted by DateUtils; otherwise uses date_long as
     * seconds, multiplied by 1000 to get milliseconds; otherwise returns an empty string.
     */
    private static String publishedFromJSON(JSONObject jsonObject) {
        String published = JSON.optString(jsonObject, "published", "");
        if (!published.isEmpty()) {
            published = DateUtils.formatDate(published);
        } else if(jsonObject.has("date_long")) {
            published = DateUtils.niceDayOrTime(jsonObject.optLong("date_long") * 1000L);
        }
        return published;
    }
}
