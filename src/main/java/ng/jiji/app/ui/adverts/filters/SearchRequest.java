package ng.jiji.app.ui.adverts.filters;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * A listing search: category, region, text, price bounds, sort order, time period and the
 * category's own filters (key to value; a multi-select value is JSON array text).
 * A subscription id above zero names the saved search this request belongs to.
 */
public class SearchRequest {

    private int categoryId;
    private int regionId;
    private String text;
    private String sort;
    private String period;
    private long priceMin;
    private long priceMax;
    private long startDate;
    private int subscriptionId;
    private boolean auction;
    private String source;
    private final Map<String, String> filters = new HashMap<>();

    public SearchRequest() {
    }

    public SearchRequest(int categoryId, Map<String, String> filters) {
        this.categoryId = categoryId;
        if (filters != null) {
            this.filters.putAll(filters);
        }
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public long getPriceMin() {
        return priceMin;
    }

    public void setPriceMin(long priceMin) {
        this.priceMin = priceMin;
    }

    public long getPriceMax() {
        return priceMax;
    }

    public void setPriceMax(long priceMax) {
        this.priceMax = priceMax;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public int getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(int subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public boolean isAuction() {
        return auction;
    }

    public void setAuction(boolean auction) {
        this.auction = auction;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * The live map: callers edit it in place.
     */
    public Map<String, String> getFilters() {
        return filters;
    }

    public void addFilter(String key, String value) {
        filters.put(key, value);
    }

    /**
     * Drops everything that narrows the results: filters, prices, sort, period, start date and
     * text. Category, region and subscription stay.
     */
    public void clearFilters() {
        filters.clear();
        priceMin = 0;
        priceMax = 0;
        sort = null;
        period = null;
        startDate = 0;
        text = null;
    }

    /**
     * Counts the chosen filters: each non-empty filter value, and the price range as one.
     */
    public int filtersCount() {
        int count = 0;
        for (String value : filters.values()) {
            if (value != null && !value.isEmpty() && !"[]".equals(value)) {
                count++;
            }
        }
        if (priceMin > 0 || priceMax > 0) {
            count++;
        }
        return count;
    }

    public boolean hasFilters() {
        return filtersCount() > 0 || (text != null && !text.trim().isEmpty());
    }

    public SearchRequest copy() {
        SearchRequest r = new SearchRequest(categoryId, filters);
        r.regionId = regionId;
        r.text = text;
        r.sort = sort;
        r.period = period;
        r.priceMin = priceMin;
        r.priceMax = priceMax;
        r.startDate = startDate;
        r.subscriptionId = subscriptionId;
        r.auction = auction;
        r.source = source;
        return r;
    }

    /**
     * A stable text form (filters in key order), used as the identity of a saved search.
     */
    @Override
    public String toString() {
        return "SearchRequest{cat=" + categoryId + ", region=" + regionId + ", text=" + text
                + ", sort=" + sort + ", period=" + period + ", price=" + priceMin + "-" + priceMax
                + ", from=" + startDate + ", id=" + subscriptionId + ", auction=" + auction
                + ", filters=" + new TreeMap<>(filters) + "}";
    }
}
