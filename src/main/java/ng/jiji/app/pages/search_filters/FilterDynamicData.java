/*
 * Builds the filters of a listing from the JSON text that Parser receives. The constructor reads
 * each array key in turn. A missing array gives an empty list, and entries that are not objects
 * are skipped. The count maps come from objects keyed by numeric ids, and they are null when their
 * key is absent. The private helpers tell a missing or JSON-null field apart from a present one,
 * so optional values come out as null and not as defaults. The getters return the collections
 * built here, except for banners.
 */
package ng.jiji.app.pages.search_filters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ng.jiji.app.api.response.CategoryBanner;
import ng.jiji.app.ui.adverts.filters.SearchTimePeriod;
import ng.jiji.bl_entities.fields.FieldValue;
import ng.jiji.bl_entities.filters.FilterParams;
import ng.jiji.bl_entities.filters.SortOrder;
import ng.jiji.bl_entities.filters.TopSelectionFilter;
import ng.jiji.networking.http.HttpHeader;
import ng.jiji.networking.parsers.IObjectParser;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The filters of a listing (GET get_filters/{category} with the listing's query): the filter
 * fields, top selection rows, time periods and sort orders offered, ads counts per child category
 * and per region, the category's banners and the number of ads found.
 */
public class FilterDynamicData {

    /**
     * One entry for each object in "filters", in the order of the response.
     */
    private final List<FilterParams> filters;
    private final List<TopSelectionFilter> topSelection;
    private final List<SearchTimePeriod> timePeriods;
    private final List<SortOrder> sortOrders;
    /**
     * Child category id to ads count, or null when the response has no "categories_counts" object;
     * the lists above are empty in that case instead.
     */
    private final Map<Integer, Integer> categoriesAdsCounts;
    private final Map<Integer, Integer> regionsAdsCounts;
    private final List<CategoryBanner> banners;
    private final boolean priceValuationAvailable;
    private final Integer total;

    private FilterDynamicData(JSONObject js) {
        filters = new ArrayList<>();
        JSONArray arr = js.optJSONArray("filters");
        // The null check on arr sits in the loop condition, so a missing key leaves the list empty
        // and nothing fails.
        for (int i = 0; arr != null && i < arr.length(); i++) {
            JSONObject f = arr.optJSONObject(i);
            if (f != null) {
                filters.add(parseFilter(f));
            }
        }
        topSelection = new ArrayList<>();
        arr = js.optJSONArray("top_selection");
        for (int i = 0; arr != null && i < arr.length(); i++) {
            JSONObject f = arr.optJSONObject(i);
            if (f != null) {
                topSelection.add(new TopSelectionFilter(f));
            }
        }
        timePeriods = new ArrayList<>();
        arr = js.optJSONArray("time_periods");
        for (int i = 0; arr != null && i < arr.length(); i++) {
            JSONObject p = arr.optJSONObject(i);
            if (p != null) {
                // The slug goes through JSONObject.optString, which never returns null. The title
                // goes through the local optString, which gives null when the key is missing or
                // null.
                timePeriods.add(new SearchTimePeriod(p.optString("slug"), optString(p, "title")));
            }
        }
        sortOrders = new ArrayList<>();
        arr = js.optJSONArray("sort_orders");
        for (int i = 0; arr != null && i < arr.length(); i++) {
            JSONObject p = arr.optJSONObject(i);
            if (p != null) {
                sortOrders.add(new SortOrder(p.optString("slug"), p.optString("title")));
            }
        }
        categoriesAdsCounts = parseCounts(js.optJSONObject("categories_counts"));
        regionsAdsCounts = parseCounts(js.optJSONObject("regions_counts"));
        banners = new ArrayList<>();
        arr = js.optJSONArray("banners");
        for (int i = 0; arr != null && i < arr.length(); i++) {
            JSONObject b = arr.optJSONObject(i);
            // A banner is kept only if it has a non-null action_url. Its position is null when the
            // key is absent.
            if (b != null && !b.isNull("action_url")) {
                banners.add(new CategoryBanner(optString(b, "img_url"), b.optString("action_url"),
                        b.has("position") ? b.optInt("position") : null));
            }
        }
        priceValuationAvailable = js.optBoolean("price_valuation", false);
        // Null when the key is absent. A key that is present but holds null or a non-number still
        // gives 0, because optInt falls back to 0.
        total = js.has("total") ? js.optInt("total") : null;
    }

    private static String optString(JSONObject js, String key) {
        // isNull is true both for a missing key and for an explicit JSON null, so both cases give
        // null here.
        return js.isNull(key) ? null : js.optString(key);
    }

    private static Map<Integer, Integer> parseCounts(JSONObject js) {
        if (js == null) {
            return null;
        }
        Map<Integer, Integer> counts = new HashMap<>();
        for (Iterator<String> it = js.keys(); it.hasNext(); ) {
            String key = it.next();
            try {
                // Keys that are not integers are skipped, so {"12": 5, "all": 40} gives {12=5}.
                counts.put(Integer.parseInt(key), js.optInt(key));
            } catch (NumberFormatException e) {
                // not an id
            }
        }
        return counts;
    }

    private static FilterParams.Bound parseBound(JSONObject js) {
        if (js == null) {
            return null;
        }
        // The bound's value is null when it is missing or JSON null; otherwise it is read as a
        // long.
        return new FilterParams.Bound(optString(js, "filter_name"), js.isNull("value") ? null : js.optLong("value"));
    }

    private static FilterParams parseFilter(JSONObject f) {
        List<FieldValue> values = new ArrayList<>();
        JSONArray arr = f.optJSONArray("values");
        for (int i = 0; arr != null && i < arr.length(); i++) {
            JSONObject v = arr.optJSONObject(i);
            if (v != null) {
                // The count is null when absent, and is_popular defaults to false.
                values.add(new FieldValue(v.optInt("id"), optString(v, "title"), optString(v, "name"),
                        optString(v, "image_url"), v.has("count") ? v.optInt("count") : null, v.optBoolean("is_popular")));
            }
        }
        // When filter_name is missing or null, the filter's name is used in its place.
        String name = f.optString("name");
        return new FilterParams(f.optInt("id"), optString(f, "title"), f.optInt("parent_id"), optString(f, "parent"),
                name, optString(f, "data_type"), f.isNull("filter_name") ? name : f.optString("filter_name"),
                optString(f, "placeholder"), optString(f, "value_type"), f.optBoolean("multiple"), values,
                optString(f, "input_type"), parseBound(f.optJSONObject("min")), parseBound(f.optJSONObject("max")),
                optString(f, "unit")).withForHeader(f.optBoolean("for_header"));
    }

    public List<FilterParams> getFilters() {
        return filters;
    }

    public List<TopSelectionFilter> getTopSelection() {
        return topSelection;
    }

    public List<SearchTimePeriod> getTimePeriods() {
        return timePeriods;
    }

    public List<SortOrder> getSortOrders() {
        return sortOrders;
    }

    public Map<Integer, Integer> getCategoriesAdsCounts() {
        return categoriesAdsCounts;
    }

    public Map<Integer, Integer> getRegionsAdsCounts() {
        return regionsAdsCounts;
    }

    public List<CategoryBanner> getBanners() {
        // An empty list is reported as null, so callers must check for null. A non-empty list
        // comes back as a read-only view.
        return banners.isEmpty() ? null : Collections.unmodifiableList(banners);
    }

    public boolean isPriceValuationAvailable() {
        return priceValuationAvailable;
    }

    public Integer getTotal() {
        return total;
    }

    public static class Parser implements IObjectParser<FilterDynamicData> {
        @Override
        public FilterDynamicData parse(String text, List<HttpHeader> headers) throws Exception {
            // The JSONObject constructor throws JSONException when the text is not a JSON object,
            // and that exception reaches the caller.
            return new FilterDynamicData(new JSONObject(text));
        }
    }
}
