/*
 * Converts a search request between the forms the app uses: stored JSON, the page request behind
 * an ad listing, deep-link URIs, flat GET pairs, analytics maps and display text. Typed fields
 * (category, region, text, price bounds, sort, period, start date, auction flag, subscription id)
 * go through SearchRequest setters, and other keys go into its string filter map. In that map a
 * value with several selections is held as a JSON array string such as ["red","blue"]. The parsers
 * fill a new SearchRequest, while the apply, remove and update helpers change the request they are
 * given.
 */
package ng.jiji.app.ui.adverts.filters;

import android.net.Uri;
import android.util.Pair;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import ng.jiji.analytics.events.Event;
import ng.jiji.app.JijiApp;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.api.RegexUtils;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.deeplinks.DeepLinkFactory;
import ng.jiji.app.pages.search_history.SearchHistoryPageNew;
import ng.jiji.bl_entities.fields.IFieldParams;
import ng.jiji.bl_entities.filters.AdsListingSortParams;
import ng.jiji.bl_entities.filters.ITopSelectionValue;
import ng.jiji.bl_entities.filters.TopSelectionFilter;
import ng.jiji.utils.collections.Lists;
import ng.jiji.utils.collections.Maps;
import ng.jiji.utils.collections.Sets;
import ng.jiji.utils.json.JSON;
import ng.jiji.utils.numbers.NumberRankFormat;
import ng.jiji.utils.texts.Strings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no fields of its own; category, region, config and API lookups go through the application
 * singleton. The injectable empty constructor lets a DI container supply it.
 */
public class SearchRequestConverter {

    @Inject
    public SearchRequestConverter() {}

    /**
     * Flattens one raw filter value into the string form kept in the filter map. For an array of
     * option objects it takes each object's "value", or else its "value_id", and skips empty ones.
     * One result is returned bare and several as a JSON array string, so
     * [{"value":"red"},{"value_id":"7"}] gives ["red","7"] while [{"value":"red"}] gives red. An
     * object gives its value or value_id, anything else gives its toString, and null gives null,
     * which callers treat as no filter.
     */
    private String parseValue(Object opt) {
        if (opt == null)
            return null;

        if (opt instanceof JSONArray) {
            JSONArray arr = (JSONArray) opt;
            JSONArray values = new JSONArray();
            for (int i = 0; i < arr.length(); i++) {
                try {
                    JSONObject o = arr.getJSONObject(i);
                    // Starting from "" lets an entry with neither key fail the empty check below
                    // and be skipped.
                    String value = "";
                    if (!o.isNull("value")) {
                        value = o.optString("value");
                    } else if (!o.isNull("value_id")) {
                        value = o.optString("value_id");
                    }
                    if (!value.isEmpty()) {
                        values.put(value);
                    }
                } catch (JSONException e) {
                    // An element that is not an object is logged and skipped, and the rest of the
                    // array is still read.
                    e.printStackTrace();
                }
            }

            // An array with no usable entries gives "[]" here, not null, so the caller still
            // stores the key.
            if (values.length() == 1)
                return values.optString(0);
            else
                return values.toString();

        } else if (opt instanceof JSONObject) {
            JSONObject o = (JSONObject) opt;
            if (!o.isNull("value")) {
                return o.optString("value");
            } else {
                // optString gives an empty string when value_id is also missing.
                return o.optString("value_id");
            }
        }

        return opt.toString();
    }

    /**
     * Key names shared by stored JSON, page-request params, deep-link queries and GET pairs. The
     * switch statements below match on these same constants, so changing one changes every format
     * at once.
     */
    public static final class Param {
        public static final String QUERY = "query";
        public static final String QUERY_SOURCE = "query_source";
        /**
         * Fallback text key that fromJSON reads when query is absent or null.
         */
        public static final String SUBSCRIPTION_QUERY = "term";
        public static final String CATEGORY_ID = "category_id";
        public static final String REGION_ID = "region_id";
        public static final String SUBSCRIPTION_ID = "id";
        public static final String NEW_RESULTS = "new_ads_from_date";
        public static final String PRICE_MIN = "price_min";
        public static final String PRICE_MAX = "price_max";
        /**
         * No converter here writes this key. It is only a removal key in removeFilterValues and
         * the key of the price FilterValue.Range.
         */
        public static final String PRICE_RANGE = "price_range";
        public static final String SORT_ORDER = "sort";
        public static final String TIME_PERIOD = "period";
        public static final String IS_AUCTION = "is_auction";
        /**
         * Package-private, used only as the nested object name in toJSON.
         */
        static final String FILTERS = "filters";
    }

    /**
     * Builds a request from stored JSON, which may be wrapped as {"id":...,"data":{...}}. Each
     * field is read in its own try block, so one malformed field does not lose the others. Returns
     * null only for null input.
     */
    public SearchRequest fromJSON(JSONObject js) {
        if (js == null) {
            return null;
        }

        SearchRequest filterData = new SearchRequest();

        // Read before the unwrap below, because the id sits beside data and not inside it. It
        // becomes the subscription id and is 0 when absent.
        int id = js.optInt("id",0);

        if (!js.isNull("data")) {
            js = js.optJSONObject("data");
        }

        filterData.setAuction(js.optBoolean("is_auction", false));

        // tab goes through addFilter like the entries of the filters object, not through a typed
        // setter.
        if (!js.isNull("tab")) {
            filterData.addFilter("tab", JSON.optString(js, "tab"));
        }

        try {
            // A JSON null category maps to 0, the value the rest of this class treats as no
            // category.
            filterData.setCategoryId(js.isNull("category_id") ? 0 : js.optInt("category_id", 0));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            filterData.setRegionId(js.isNull("region_id") ? 0 : js.optInt("region_id", 0));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Missing prices default to 0, which every writer below treats as no bound.
            filterData.setPriceMax(js.optLong("price_max", 0));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            filterData.setPriceMin(js.optLong("price_min", 0));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            filterData.setSort(JSON.optString(js, "sort"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            filterData.setPeriod(JSON.optString(js, "period"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Each entry is flattened by parseValue, and entries that give null are dropped.
            JSONObject filters = js.optJSONObject("filters");
            if (filters != null) {
                for (Iterator<String> it = filters.keys(); it.hasNext(); ) {
                    String key = it.next();
                    Object opt = filters.opt(key);
                    String value = parseValue(opt);
                    if (value != null) {
                        filterData.addFilter(key, value);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Text comes from query, or from term when query is absent or null.
            if (js.isNull(Param.QUERY)) {
                filterData.setText(JSON.optString(js, Param.SUBSCRIPTION_QUERY));
            } else {
                filterData.setText(JSON.optString(js, Param.QUERY));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        filterData.setSubscriptionId(id);

        return filterData;
    }

    /**
     * Inverse of fromJSON in its unwrapped form. Scalars are written only when set: positive ids
     * and prices, non-blank text, and non-null sort and period. The filter map goes under filters
     * as plain strings. Start date and source are not written, and after a failure the partly
     * filled object is still returned.
     */
    public JSONObject toJSON(SearchRequest request) {
        JSONObject searchJs = new JSONObject();

        try {
            if (request.isAuction()) {
                searchJs.put(Param.IS_AUCTION, true);
            }

            if (request.getSubscriptionId() > 0) {
                searchJs.put(Param.SUBSCRIPTION_ID, request.getSubscriptionId());
            }

            if (request.getRegionId() > 0) {
                searchJs.put(Param.REGION_ID, request.getRegionId());
            }

            if (request.getCategoryId() > 0) {
                searchJs.put(Param.CATEGORY_ID, request.getCategoryId());
            }

            if (request.getText() != null && !request.getText().trim().isEmpty()) {
                // Text is trimmed, so "  shoes " is stored as "shoes".
                searchJs.put(Param.QUERY, request.getText().trim());
            }

            if (request.getPriceMax() > 0) {
                searchJs.put(Param.PRICE_MAX, request.getPriceMax());
            }

            if (request.getPriceMin() > 0) {
                searchJs.put(Param.PRICE_MIN, request.getPriceMin());
            }

            if (request.getSort() != null) {
                searchJs.put(Param.SORT_ORDER, request.getSort());
            }

            if (request.getPeriod() != null) {
                searchJs.put(Param.TIME_PERIOD, request.getPeriod());
            }

            // Multi-value entries stay as their JSON array strings. fromJSON then reads each back
            // through parseValue's toString branch unchanged.
            JSONObject f = new JSONObject();
            try {
                for (Map.Entry<String, String> e : request.getFilters().entrySet()) {
                    f.put(e.getKey(), e.getValue());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // filters is written even when the map is empty.
            searchJs.put(Param.FILTERS, f);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return searchJs;
    }

    /**
     * Reads a request from a page request. The page id becomes the category, the user extra wins
     * over the plain extra as text, and the params object supplies prices, sort, period and start
     * date. Every other param key is added to the filter map.
     */
    public SearchRequest parsePageRequest(PageRequest pr) {
        SearchRequest request = new SearchRequest();
        request.setRegionId(pr.getRegionId());
        request.setCategoryId(pr.getId());
        // When the user extra is null, the plain extra becomes the text even if it is one of the
        // source markers checked below.
        request.setText(pr.getUserExtra() != null ? pr.getUserExtra() : pr.getExtra());
        request.setSubscriptionId(pr.getSubscriptionId());
        // Explicit zeros mean that keys missing from params leave no bound and no start date.
        request.setStartDate(0);
        request.setPriceMin(0);
        request.setPriceMax(0);
        // The extra also serves as a source marker. Only the three known history sources are
        // recorded, compared case-insensitively.
        if (SearchHistoryPageNew.SOURCE_TOP_SEARCH.equalsIgnoreCase(pr.getExtra()) ||
                SearchHistoryPageNew.SOURCE_RECENT_SEARCH.equalsIgnoreCase(pr.getExtra()) ||
                SearchHistoryPageNew.SOURCE_AUCTIONS.equalsIgnoreCase(pr.getExtra())) {
            request.setSource(pr.getExtra());
        }
        JSONObject filters = pr.getParams();
        if (filters != null) {
            for (Iterator<String> it = filters.keys(); it.hasNext(); ) {
                String key = it.next();

                switch (key) {
                    case Param.PRICE_MAX:
                        // optLong gives 0 for a value that is not numeric, which later counts as
                        // no bound.
                        request.setPriceMax(filters.optLong(key));
                        break;
                    case Param.PRICE_MIN:
                        request.setPriceMin(filters.optLong(key));
                        break;
                    case Param.SORT_ORDER:
                        request.setSort(JSON.optString(filters, key));
                        break;
                    case Param.TIME_PERIOD:
                        request.setPeriod(JSON.optString(filters, key));
                        break;
                    case Param.NEW_RESULTS:
                        request.setStartDate(filters.optInt(key));
                        break;
                    default:
                        try {
                            // All keys without a case above are flattened by parseValue, and a
                            // failure on one key is logged and skips only that key.
                            String value = parseValue(filters.opt(key));
                            if (value != null) {
                                request.addFilter(key, value);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                }
            }
        }
        return request;
    }

    /**
     * Writes a request back into an existing page request, the reverse of parsePageRequest. The
     * category becomes the page id, trimmed text sets both extra and user extra, and a new params
     * object replaces the old one.
     */
    public void updatePageRequest(SearchRequest request, PageRequest pr) {
        pr.setId(request.getCategoryId());
        pr.setRegionId(request.getRegionId());
        pr.setSubscriptionId(request.getSubscriptionId());
        pr.setExtra(request.getText() == null ? null : request.getText().trim());
        // Copied from the extra just set, so both hold the same trimmed text, or null.
        pr.setUserExtra(pr.getExtra());

        // Filter entries are written first, so a typed field written after them overwrites a map
        // entry with the same key.
        JSONObject params = new JSONObject();
        try {
            for (Map.Entry<String, String> e : request.getFilters().entrySet()) {
                params.put(e.getKey(), e.getValue());
            }
            if (request.getPriceMin() > 0) {
                params.put(Param.PRICE_MIN, request.getPriceMin());
            }
            if (request.getPriceMax() > 0) {
                params.put(Param.PRICE_MAX, request.getPriceMax());
            }
            // Start date, prices, sort and period are written only when set, so the page request
            // carries no empty keys for them.
            if (request.getStartDate() > 0) {
                params.put(Param.NEW_RESULTS, request.getStartDate());
            }
            if (request.getSort() != null) {
                params.put(Param.SORT_ORDER, request.getSort());
            }
            if (request.getPeriod() != null) {
                params.put(Param.TIME_PERIOD, request.getPeriod());
            }
        } catch (Exception be) {
            be.printStackTrace();
        }
        pr.setParams(params);
    }

    /**
     * Builds an ads-listing deep link from the request and turns the built result into an
     * advert-list page request.
     */
    public PageRequest toPageRequest(SearchRequest request) {
        return RequestBuilder.makeAdvertList(new DeepLinkFactory().makeAdsListing(request).build());
    }

    /**
     * Builds the HTML-escaped summary shown to the user: the text, then the non-empty filter
     * values with "true" flags skipped and array values expanded, then the price bound. Parts are
     * joined by ", ". It also zeroes the request's max price when it is below the min, so calling
     * it can change the request.
     */
    public String toUserReadableString(SearchRequest request) {
        StringBuilder sb = new StringBuilder();

        if (request.getText() != null && !request.getText().isEmpty()) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(request.getText());
        }

        long priceMin = request.getPriceMin();
        long priceMax = request.getPriceMax();

        if (!request.getFilters().isEmpty()) {
            // A copy, so removing the price keys here leaves the request's own map as it is.
            Map<String, String> f = new HashMap<>(request.getFilters());
            f.remove(Param.PRICE_MAX);
            f.remove(Param.PRICE_MIN);
            List<String> values =
                    Stream.of(Maps.getNaturalOrderedValues(f))
                            .filter(p -> p != null && !p.isEmpty() && !"true".equals(p))
                            .flatMap(s -> {
                                // A value like ["red","blue"] becomes two parts, red and blue. A
                                // value that starts with a bracket but fails to parse is shown as
                                // it is.
                                if (s.startsWith("[")) {
                                    try {
                                        JSONArray array = new JSONArray(s);
                                        List<String> arr = JSON.parseStringList(array);
                                        return Stream.of(arr);
                                    } catch (Exception e) {
                                        // not a JSON array, the raw value is used
                                    }
                                }
                                return Stream.of(s);
                            })
                            .toList();
            for (String f0 : values) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(f0);
            }
        }

        if (priceMin > 0 || priceMax > 0) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            // A max below the min is dropped from the request too. For example, min 5000 with max
            // 1000 renders in the min-only form.
            if (priceMax > 0 && priceMin > 0 && priceMax < priceMin) {
                request.setPriceMax(0);
                priceMax = 0;
            }
            // The currency symbol comes from the stored preferences at call time.
            String currency = JijiApp.app().getConfigProvider().getPrefs().getCurrencySymbol();
            if (priceMin > 0 && priceMax > 0) {
                // Digits are grouped, then the commas are swapped for non-breaking spaces so the
                // amount never wraps. For example, min 1500 and max 20000 render as
                // "<currency>1&nbsp;500&nbsp;-&nbsp;<currency>20&nbsp;000".
                sb.append(currency)
                        .append(String.format(Locale.US, "%,d", priceMin).replace(",", "&nbsp;"))
                        .append("&nbsp;-&nbsp;")
                        .append(currency)
                        .append(String.format(Locale.US, "%,d", priceMax).replace(",", "&nbsp;"));
            } else if (request.getPriceMin() > 0) {
                // Min only, rendered as "&gt;" plus the amount. For example, min 2500 gives
                // "&gt;<currency>2&nbsp;500".
                sb.append("&gt;")
                        .append(currency)
                        .append(String.format(Locale.US, "%,d", priceMin).replace(",", "&nbsp;"));
            } else {
                // Max only, rendered as "&lt;" plus the amount, with the same grouping.
                sb.append("&lt;")
                        .append(currency)
                        .append(String.format(Locale.US, "%,d", priceMax).replace(",", "&nbsp;"));
            }
        }

        return sb.toString();
    }

    /**
     * Flattens the request into a string map for analytics. It holds the filter entries, then
     * trimmed text, positive prices, start date and region, then sort and period under the names
     * the given sort params supply. Category and auction flag get no typed entry here.
     */
    public Map<String, String> toAnalyticsParams(SearchRequest search, AdsListingSortParams sortParams) {
        // A copy, so adding the typed keys leaves the request's filter map unchanged.
        Map<String, String> params = new HashMap<>(search.getFilters());
        if (search.getText() != null && !search.getText().trim().isEmpty()) {
            params.put(Param.QUERY, search.getText().trim());
        }
        if (search.getPriceMin() > 0) {
            params.put(Param.PRICE_MIN, String.valueOf(search.getPriceMin()));
        }
        if (search.getPriceMax() > 0) {
            params.put(Param.PRICE_MAX, String.valueOf(search.getPriceMax()));
        }
        if (search.getStartDate() > 0) {
            params.put(Param.NEW_RESULTS, String.valueOf(search.getStartDate()));
        }
        if (search.getRegionId() > 0) {
            params.put(Param.REGION_ID, String.valueOf(search.getRegionId()));
        }
        if (search.getSort() != null) {
            params.put(sortParams.getSortParamName(), search.getSort());
        }
        if (search.getPeriod() != null) {
            params.put(sortParams.getPeriodParamName(), search.getPeriod());
        }
        return params;
    }

    /**
     * Rebuild search to GET params list
     *
     * ex: {"key": ["value1", "value2"]} -> {"key": "value1"}, {"key", "value2"}
     *
     * @param search SearchRequest object
     * @return list of pair key and value
     */
    public List<Pair<String, String>> toGETParams(SearchRequest search,
                                                  AdsListingSortParams sortParams) {
        // Filter entries come first. An array string is split into one pair per element, with the
        // key repeated.
        List<Pair<String, String>> params = new ArrayList<>();
        for (Map.Entry<String, String> entry : search.getFilters().entrySet()) {
            String value = entry.getValue();
            // Requires both brackets, while toUserReadableString checks only the opening one. A
            // value that fails to parse as an array is logged and gives no pairs.
            if (value.startsWith("[") && value.endsWith("]")) {
                try {
                    JSONArray ar = new JSONArray(value);
                    for (int i = 0; i < ar.length(); i++) {
                        String v = ar.getString(i);
                        params.add(new Pair<>(entry.getKey(), v));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                params.add(new Pair<>(entry.getKey(), value));
            }
        }

        // Typed fields are added after the filters, so a filter entry with the same key gives a
        // second pair rather than being replaced.
        if (search.getText() != null && !search.getText().trim().isEmpty()) {
            params.add(new Pair<>(Param.QUERY, search.getText().trim()));
        }

        if (search.getPriceMin() > 0) {
            params.add(new Pair<>(Param.PRICE_MIN, String.valueOf(search.getPriceMin())));
        }

        if (search.getPriceMax() > 0) {
            params.add(new Pair<>(Param.PRICE_MAX, String.valueOf(search.getPriceMax())));
        }

        if (search.getStartDate() > 0) {
            params.add(new Pair<>(Param.NEW_RESULTS, String.valueOf(search.getStartDate())));
        }

        // Category is not added as a pair; createDeepLink passes it separately as a slug.
        if (search.getRegionId() > 0) {
            params.add(new Pair<>(Param.REGION_ID, String.valueOf(search.getRegionId())));
        }

        if (search.getSort() != null) {
            params.add(new Pair<>(sortParams.getSortParamName(), search.getSort()));
        }

        if (search.getPeriod() != null) {
            params.add(new Pair<>(sortParams.getPeriodParamName(), search.getPeriod()));
        }

        return params;
    }

    /**
     * Parses a listing URI whose path reads: an optional region slug, then a category segment
     * ("auctions", "search", "brand", or a category tag, slug or id), then an optional text slug.
     * Query parameters then add to or override those fields. Returns null for an empty path, or
     * when neither region nor category is recognized and no category_id parameter exists, or on
     * any exception.
     */
    public SearchRequest parseDeepLink(Uri uri) {
        try {
            List<String> segments = uri.getPathSegments();
            if (segments == null || segments.isEmpty())
                return null;

            SearchRequest search = new SearchRequest();

            // Cursor into segments. Each recognized segment moves it forward, so the next check
            // reads the segment after it.
            int nextSegment = 0;
            boolean regionValid = false;
            boolean validCategory = false;
            if (segments.size() > nextSegment) {
                // The first segment counts as a region only if the regions provider knows it.
                // Otherwise the cursor stays and the same segment is read as the category segment.
                regionValid = parseDeepLinkRegion(segments.get(nextSegment), search);
                nextSegment = regionValid ? nextSegment + 1 : nextSegment;
            }

            if (segments.size() > nextSegment) {
                String arg = segments.get(nextSegment);
                // auctions sets the auction flag and may be followed by a category and a plain
                // alphanumeric text segment. That full form returns at once, without reading query
                // parameters, and leaves the subscription id unset.
                if ("auctions".equals(arg)) {
                    search.setAuction(true);
                    nextSegment++;
                    // The size check stops a link that ends at auctions from reading past the
                    // list.
                    validCategory = segments.size() > nextSegment
                            && parseDeepLinkCategory(segments.get(nextSegment), search);
                    if (validCategory) {
                        ++nextSegment;
                        if (segments.size() > nextSegment) {
                            String searchSegment = segments.get(nextSegment);
                            if (searchSegment.matches("[a-z0-9A-Z]+")) {
                                search.setText(searchSegment);
                                return search;
                            }
                        }
                    }
                    // an auctions link stays valid even without a known category
                    validCategory = true;

                } else if ("search".equals(arg) || "brand".equals(arg)) {
                    // These markers count as a valid category position with no category id, so a
                    // following slug can become the text.
                    validCategory = true;
                    nextSegment++;
                } else {
                    // Any other segment must resolve to a category. If it does not, the cursor
                    // stays, and when a region matched, the same segment is tried as a text slug
                    // below.
                    validCategory = parseDeepLinkCategory(arg, search);
                    if (validCategory) {
                        nextSegment++;
                    }
                }

                // A text slug is read only after a recognized region or category.
                if ((regionValid || validCategory) && segments.size() > nextSegment) {
                    String segVal = segments.get(nextSegment);
                    if (RegexUtils.isSlug(segVal)) {
                        // The slug text is appended, after a space, to any text a category tag
                        // already set.
                        if (search.getText() != null && !search.getText().isEmpty()) {
                            search.setText(search.getText() + " " + RegexUtils.decodeSlug(segVal));
                        } else {
                            search.setText(RegexUtils.decodeSlug(segVal));
                        }
                    }
                }
            }

            // A category_id query parameter allows a path with no recognized region or category.
            if (!regionValid && !validCategory && uri.getQueryParameter(Param.CATEGORY_ID) == null) {
                return null;
            }

            // Stays -1 and is stored as such when the link has no id parameter.
            int subscriptionId = -1;

            Set<String> qParams = uri.getQueryParameterNames();
            for (String key : qParams) {

                List<String> values = uri.getQueryParameters(key);

                if (values == null) {
                    continue;
                }

                // A single value is read again through getQueryParameter into a new list. The
                // default case below then stores it without array wrapping.
                if (values.size() == 1) {
                    values = Lists.newArrayList(uri.getQueryParameter(key));
                }

                switch (key) {
                    case Param.QUERY:
                        // Query text is appended after a space to any text taken from the path, so
                        // path text plus ?query=x gives "<path text> x".
                        String query = uri.getQueryParameter(key);
                        if (search.getText() != null && !search.getText().isEmpty()) {
                            search.setText(search.getText() + " " + query);
                        } else {
                            search.setText(query);
                        }
                        break;
                    case Param.CATEGORY_ID:
                        try {
                            // Query ids and prices override values from the path. A value that
                            // does not parse is logged and ignored, and the earlier value stays.
                            search.setCategoryId(Integer.parseInt(values.get(0)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case Param.REGION_ID:
                        try {
                            search.setRegionId(Integer.parseInt(values.get(0)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case Param.PRICE_MIN:
                        try {
                            search.setPriceMin(Long.parseLong(values.get(0)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case Param.PRICE_MAX:
                        try {
                            search.setPriceMax(Long.parseLong(values.get(0)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case Param.SUBSCRIPTION_ID:
                        try {
                            subscriptionId = Integer.parseInt(values.get(0));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case Param.NEW_RESULTS:
                        try {
                            search.setStartDate(Long.parseLong(values.get(0)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case Param.SORT_ORDER:
                        // Sort and period take the first value only.
                        search.setSort(values.get(0));
                        break;
                    case Param.TIME_PERIOD:
                        search.setPeriod(values.get(0));
                        break;
                    default:
                        // Unknown keys become filters. One value is stored as it is, and several
                        // are stored as the JSON.stringArray string of the list, so
                        // ?color=red&color=blue keeps both.
                        if (values.size() == 1) {
                            search.addFilter(key, values.get(0));
                        } else {
                            search.addFilter(key, JSON.stringArray(values).toString());
                        }
                        break;
                }
            }
            // Set after the loop, so -1 replaces any earlier subscription id on this new request
            // when no id parameter came.
            search.setSubscriptionId(subscriptionId);

            return search;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Resolves one path segment to a category and stores it on success. A value that isCategoryTag
     * accepts is split at its first hyphen into id and text, so "12-phones" gives category 12 and
     * text "phones". A slug is looked up by the categories provider, and a bare id must be a
     * category the provider knows. Returns true only for a positive id, and exceptions give false.
     */
    private boolean parseDeepLinkCategory(String value, SearchRequest search) {
        int categoryId = 0;
        String query = null;
        try {
            if (RegexUtils.isCategoryTag(value)) {
                int index = value.indexOf('-');
                categoryId = Integer.parseInt(value.substring(0, index));
                // Text from the tag is kept only with a positive id.
                if (categoryId > 0) {
                    query = value.substring(index + 1);
                }
            } else if (RegexUtils.isSlug(value)) {
                categoryId = JijiApp.app().getCategoriesProvider().getCategoryId(value);
            } else if (RegexUtils.isId(value)) {
                categoryId = Integer.parseInt(value);
                if (!JijiApp.app().getCategoriesProvider().isValidCategoryId(categoryId)) {
                    // -1 marks an unknown id, so the positive check below fails.
                    categoryId = -1;
                }
            }
            if (categoryId > 0) {
                search.setCategoryId(categoryId);
                if (query != null) {
                    search.setText(query);
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Treats a slug segment as a region when the regions provider maps it to a positive id, and
     * stores that id. A lookup exception counts as no match.
     */
    private boolean parseDeepLinkRegion(String value, SearchRequest search) {
        if (RegexUtils.isSlug(value)) {
            try {
                int regionId = JijiApp.app().getRegionsProvider().getRegionId(value);
                if (regionId > 0) {
                    search.setRegionId(regionId);
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Builds a shareable link string. The category is passed as a slug, or null when unset or when
     * the lookup throws; that failure is logged as non-fatal. All other fields go as GET pairs
     * from toGETParams, using the configured listing param names.
     */
    public String createDeepLink(SearchRequest search) {
        String categorySlug = null;
        try {
            if (search.getCategoryId() > 0) {
                categorySlug = JijiApp.app().getCategoriesProvider().getCategorySlug(search.getCategoryId());
            }
        } catch (Exception e) {
            JijiApp.app().getEventsManager().log(new Event.NonFatal(e));
            categorySlug = null;
        }

        return JijiApp.app().getApi().createAdSearchDeepLink(
                "exampleapp://content",
                categorySlug,
                null,
                toGETParams(
                        search,
                        JijiApp.app().getConfigProvider().getPrefs().getListingParams()
                )
        );
    }

    /**
     * Sets one key/value on the request: typed keys go to their setters and the rest to the filter
     * map. Numeric keys are parsed with no guard, so a value that is not numeric throws
     * NumberFormatException to the caller.
     */
    void applyFilter(SearchRequest filters, String key, String value) {
        switch (key) {
            case Param.CATEGORY_ID:
                filters.setCategoryId(Integer.parseInt(value));
                break;
            case Param.REGION_ID:
                filters.setRegionId(Integer.parseInt(value));
                break;
            case Param.PRICE_MAX:
                filters.setPriceMax(Long.parseLong(value));
                break;
            case Param.PRICE_MIN:
                filters.setPriceMin(Long.parseLong(value));
                break;
            case Param.SORT_ORDER:
                filters.setSort(value);
                break;
            case Param.TIME_PERIOD:
                filters.setPeriod(value);
                break;
            case Param.QUERY:
                filters.setText(value);
                break;
            default:
                filters.addFilter(key, value);
                break;
        }
    }

    /**
     * Applies or reverts a single-select preset. For each preset key, clean resets the typed field
     * to 0 or null or removes the map entry, and otherwise the preset's value is set. Since the
     * preset value is ignored while cleaning, whatever the request holds under that key is
     * cleared. A map key whose preset value is null or empty is removed even when not cleaning.
     */
    void applyTopSelectionFilters(SearchRequest request, JSONObject filters, boolean clean) {
        for (Iterator<String> it = filters.keys(); it.hasNext(); ) {
            String key = it.next();
            switch (key) {
                case Param.CATEGORY_ID:
                    if (clean) {
                        request.setCategoryId(0);
                    } else {
                        request.setCategoryId(filters.optInt(key, 0));
                    }
                    break;
                case Param.REGION_ID:
                    if (clean) {
                        request.setRegionId(0);
                    } else {
                        request.setRegionId(filters.optInt(key, 0));
                    }
                    break;
                case Param.PRICE_MAX:
                    if (clean) {
                        request.setPriceMax(0L);
                    } else {
                        request.setPriceMax(filters.optLong(key, 0L));
                    }
                    break;
                case Param.PRICE_MIN:
                    if (clean) {
                        request.setPriceMin(0L);
                    } else {
                        request.setPriceMin(filters.optLong(key, 0L));
                    }
                    break;
                case Param.SORT_ORDER:
                    if (clean) {
                        request.setSort(null);
                    } else {
                        request.setSort(JSON.optString(filters, key));
                    }
                    break;
                case Param.TIME_PERIOD:
                    if (clean) {
                        request.setPeriod(null);
                    } else {
                        request.setPeriod(JSON.optString(filters, key));
                    }
                    break;
                case Param.QUERY:
                    if (clean) {
                        request.setText(null);
                    } else {
                        request.setText(JSON.optString(filters, key));
                    }
                    break;
                default:
                    String cleanValue = JSON.optString(filters, key);
                    if (clean || cleanValue == null || cleanValue.isEmpty()) {
                        request.getFilters().remove(key);
                    } else {
                        request.addFilter(key, cleanValue);
                    }
                    break;
            }
        }
    }

    /**
     * Splits a stored filter value into its set of selections. A JSON array string gives its
     * elements, and any other non-empty string, or an array string that fails to parse, gives a
     * one-element set. Null or empty gives an empty set, so callers never get null.
     */
    public Set<String> extractMultiSelectFilterValues(String filter) {
        Set<String> values = new HashSet<>();
        if (filter != null && !filter.isEmpty()) {
            if (filter.startsWith("[")) {
                try {
                    JSONArray array = new JSONArray(filter);
                    for (int i = 0; i < array.length(); i++) {
                        values.add(array.optString(i));
                    }
                    return values;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return Sets.newHashSet(filter);
        }
        return values;
    }

    /**
     * Adds or removes multi-select preset values in the filter map. Each preset value is added to,
     * or with clean removed from, the set already stored under its key. The set is then written
     * back as a JSON array string, or the key is removed when the set is empty. So stored ["a"]
     * plus preset b holds a and b in the order of the set, and cleaning a from ["a"] removes the
     * key.
     */
    public void applyMultiTopSelectionFilters(SearchRequest request, JSONObject filters, boolean clean) {
        for (Iterator<String> it = filters.keys(); it.hasNext(); ) {
            String key = it.next();
            String value = JSON.optString(filters, key);
            if (value == null) {
                continue;
            }
            // A stored single value like a is read as a one-element set, so after this update it
            // is written as ["a"].
            Set<String> currentSelectedValues = extractMultiSelectFilterValues(request.getFilters().get(key));
            if (clean) {
                currentSelectedValues.remove(value);
            } else {
                currentSelectedValues.add(value);
            }

            if (currentSelectedValues.isEmpty()) {
                request.getFilters().remove(key);
            } else {
                request.getFilters().put(key, JSON.stringArray(currentSelectedValues).toString());
            }
        }
    }

    /**
     * Returns the preset items whose filters all match the request. For a multi-select filter that
     * is every matching item, possibly an empty set. Otherwise it is the first matching item
     * alone, or null when none matches.
     */
    Set<ITopSelectionValue> findSelectedValues(SearchRequest request, TopSelectionFilter topFilter) {

        if (topFilter.isMultiSelect()) {
            return Stream.of(topFilter.getItems())
                    .filter(v -> isRequestContainsFilterValues(request, v.getFilters()))
                    .collect(Collectors.toSet());
        }

        for (ITopSelectionValue v : topFilter.getItems()) {
            boolean allContains = isRequestContainsFilterValues(request, v.getFilters());
            if (allContains) {
                return Sets.newHashSet(v);
            }
        }

        return null;
    }

    /**
     * True when every key in the preset matches the request. Typed numbers must be equal, with a
     * missing preset number read as 0, and typed strings go through Strings.compare with its true
     * flag. Map keys match on the whole value or as one element of the stored array, so preset
     * color=red matches stored ["red","blue"]. A null preset never matches, and an empty one
     * always does.
     */
    private boolean isRequestContainsFilterValues(SearchRequest request, JSONObject filters) {
        if (filters == null) {
            return false;
        }
        for (Iterator<String> it = filters.keys(); it.hasNext(); ) {
            String key = it.next();
            switch (key) {
                case Param.CATEGORY_ID:
                    if (request.getCategoryId() != filters.optInt(key, 0))
                        return false;
                    break;
                case Param.REGION_ID:
                    if (request.getRegionId() != filters.optInt(key, 0))
                        return false;
                    break;
                case Param.PRICE_MAX:
                    if (request.getPriceMax() != filters.optLong(key, 0L))
                        return false;
                    break;
                case Param.PRICE_MIN:
                    if (request.getPriceMin() != filters.optLong(key, 0L))
                        return false;
                    break;
                case Param.SORT_ORDER:
                    if (!Strings.compare(request.getSort(), JSON.optString(filters, key), true))
                        return false;
                    break;
                case Param.TIME_PERIOD:
                    if (!Strings.compare(request.getPeriod(), JSON.optString(filters, key), true))
                        return false;
                    break;
                case Param.QUERY:
                    if (!Strings.compare(request.getText(), JSON.optString(filters, key), true))
                        return false;
                    break;
                default:
                    String oValue = request.getFilters().get(key);
                    String nValue = JSON.optString(filters, key);

                    // Tries a whole-value match first. A key missing from the request fails, and
                    // otherwise the stored value is split and searched.
                    if (Strings.compare(oValue, nValue, true))
                        break;
                    else if (oValue == null)
                        return false;
                    Set<String> values = extractMultiSelectFilterValues(oValue);
                    if (!values.contains(nValue))
                        return false;
                    break;
            }
        }
        return true;
    }

    /**
     * Saves the text, calls clearFilters, then restores the text, so the search text survives
     * whatever clearFilters resets.
     */
    public void clearCategoryRelatedFilters(SearchRequest newRequest) {
        String query = newRequest.getText();
        newRequest.clearFilters();
        newRequest.setText(query);
    }

    /**
     * Clears each named field or filter key and reports whether anything changed; keys that were
     * already empty count as no change. Removing category_id also clears category-related filters,
     * and price_range clears both price bounds at once.
     */
    public boolean removeFilterValues(SearchRequest request, Set<String> keys) {
        boolean removed = false;
        for (String k : keys) {
            switch (k) {
                case Param.CATEGORY_ID:
                    if (request.getCategoryId() > 0) {
                        request.setCategoryId(0);
                        clearCategoryRelatedFilters(request);
                        removed = true;
                    }
                    break;
                case Param.PRICE_RANGE:
                    if (request.getPriceMin() > 0 || request.getPriceMax() > 0) {
                        request.setPriceMin(0);
                        request.setPriceMax(0);
                        removed = true;
                    }
                    break;
                case Param.PRICE_MAX:
                    if (request.getPriceMax() > 0) {
                        request.setPriceMax(0);
                        removed = true;
                    }
                    break;
                case Param.PRICE_MIN:
                    if (request.getPriceMin() > 0) {
                        request.setPriceMin(0);
                        removed = true;
                    }
                    break;
                case Param.REGION_ID:
                    if (request.getRegionId() > 0) {
                        request.setRegionId(0);
                        removed = true;
                    }
                    break;
                case Param.QUERY:
                    if (request.getText() != null && !request.getText().trim().isEmpty()) {
                        request.setText(null);
                        removed = true;
                    }
                    break;
                case Param.SORT_ORDER:
                    if (request.getSort() != null && !request.getSort().isEmpty()) {
                        request.setSort(null);
                        removed = true;
                    }
                    break;
                case Param.TIME_PERIOD:
                    if (request.getPeriod() != null && !request.getPeriod().isEmpty()) {
                        request.setPeriod(null);
                        removed = true;
                    }
                    break;
                default:
                    if (request.getFilters().remove(k) != null) {
                        removed = true;
                    }
                    break;
            }
        }
        return removed;
    }

    /**
     * Reorder map by the number contained in each key
     *
     * ex: { key1: value1, key11: value11, key111: value111, ... }
     * -> [{key1: value1}, {key11: value11}, {key111: value111}, ...]
     **/
    public static List<Pair<String, String>> getNaturalOrderedValues(Map<String, String> filters) {

        // All digits in a key are joined into one rank number, so "f2x10" ranks as 210. Keys with
        // no digits, or whose digits overflow int, rank as Integer.MAX_VALUE and sort last.
        return Stream.of(filters.entrySet()).map(s -> {
            String realKey = s.getKey().replaceAll("[^0-9]", "");

            if (!realKey.isEmpty()) {
                try {
                    return new Pair<>(Integer.parseInt(realKey), new Pair<>(s.getKey(), s.getValue()));
                } catch (Exception e) {
                }
            }
            return new Pair<>(Integer.MAX_VALUE, new Pair<>(s.getKey(), s.getValue()));

        })
                .sorted((p1, p2) -> Integer.compare(p1.first, p2.first))
                .map(p -> p.second)
                .toList();
    }

    /**
     * Builds the list of active filter values. There is one Exact per non-empty map entry that is
     * not "true", in key-number order, with the key and the value passed as both label arguments.
     * A Range under price_range is added when either price bound is set. Like
     * toUserReadableString, it zeroes the request's max price when it is below the min.
     */
    public List<? extends FilterValue> getFilterValues(SearchRequest request, List<? extends IFieldParams> fields) {
        List<FilterValue> values = new ArrayList<>();
        if (!request.getFilters().isEmpty()) {
            List<Pair<String, String>> list = getNaturalOrderedValues(request.getFilters());
            for (int i = 0; i < list.size(); i++) {
                Pair<String, String> f = list.get(i);
                if (f.second == null || f.second.isEmpty() || "true".equals(f.second)) {
                    continue; // empty filter
                }

                values.add(new FilterValue.Exact(f.first, f.second, f.second));
            }
        }

        if (request.getPriceMin() > 0 || request.getPriceMax() > 0) {
            if (request.getPriceMax() > 0 && request.getPriceMin() > 0 && request.getPriceMax() < request.getPriceMin()) {
                request.setPriceMax(0);
            }
            String currency = JijiApp.app().getConfigProvider().getPrefs().getCurrencySymbol();

            // Unset bounds are passed as null rather than 0, so min 1000 with no max gives a
            // min-only range.
            Long min = request.getPriceMin() > 0 ? request.getPriceMin() : null;
            Long max = request.getPriceMax() > 0 ? request.getPriceMax() : null;

            // Currency symbol and range text are joined by a single space.
            String value = String.format(Locale.US, "%s %s", currency, NumberRankFormat.formatRange(min, max));

            values.add(new FilterValue.Range(Param.PRICE_RANGE, value, min, max));
        }

        return values;
    }
}
