package ng.jiji.app.api;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * A request to open one page. The page is chosen by its layout id, held twice (layout and
 * layout_2, always equal). The other slots carry page-specific values: what id, regionId, extra,
 * userExtra, extraUrl, extraData and params mean depends on the page (see RequestBuilder). The
 * list slots (data, dataCount, page, canFetchMore, selected index, adapter position) keep the
 * state of a list page so it can be restored on return.
 */
public class PageRequest {

    /**
     * Style of list pages that can show their items as a list or as a gallery.
     */
    public enum ListStyle {
        LIST,
        GALLERY
    }

    public final int layout;
    public final int layout_2;

    /**
     * String arguments of the page, passed on to its view model.
     */
    public final HashMap<String, String> arguments = new HashMap<>();

    /**
     * Key of the view model a page keeps in the activity, given by the router to each request it
     * shows; null uses the default key.
     */
    public String viewModelTag;

    private int id;
    private int regionId;
    private int subscriptionId;
    private int fetchRegion;
    private String extra;
    private String userExtra;
    private String extraUrl;
    private Object extraData;
    private JSONObject params;

    private List<JSONObject> data;
    private int dataCount;
    private int page;
    private boolean canFetchMore = true;
    private int selectedItemIndex;
    private int pageAdapterPosition;
    private int pageAdapterExtraOffset;
    private long timeModified;
    private ListStyle style = ListStyle.LIST;

    private boolean dataReady;

    public PageRequest(int layout) {
        this(layout, true);
    }

    /**
     * dataReady false marks a page whose data is downloaded before it opens (RouterGateway): it
     * stays false until the data is filled in, and until then shouldDownload() is true.
     */
    public PageRequest(int layout, boolean dataReady) {
        this.layout = layout;
        this.layout_2 = layout;
        this.dataReady = dataReady;
    }

    public boolean shouldDownload() {
        return !dataReady;
    }

    public boolean isDataReady() {
        return dataReady;
    }

    public void setDataReady(boolean dataReady) {
        this.dataReady = dataReady;
    }

    /**
     * True when the list data was saved (timeModified) more than maxAgeMillis ago, or never.
     */
    public boolean isDataExpired(long maxAgeMillis) {
        return System.currentTimeMillis() - timeModified > maxAgeMillis;
    }

    public void addArgument(String key, String value) {
        arguments.put(key, value);
    }

    public String getArgument(String key) {
        return arguments.get(key);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public int getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(int subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public int getFetchRegion() {
        return fetchRegion;
    }

    public void setFetchRegion(int fetchRegion) {
        this.fetchRegion = fetchRegion;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getUserExtra() {
        return userExtra;
    }

    public void setUserExtra(String userExtra) {
        this.userExtra = userExtra;
    }

    public String getExtraUrl() {
        return extraUrl;
    }

    public void setExtraUrl(String extraUrl) {
        this.extraUrl = extraUrl;
    }

    public Object getExtraData() {
        return extraData;
    }

    public void setExtraData(Object extraData) {
        this.extraData = extraData;
    }

    public JSONObject getParams() {
        return params;
    }

    public void setParams(JSONObject params) {
        this.params = params;
    }

    public List<JSONObject> getData() {
        return data;
    }

    public void setData(List<JSONObject> data) {
        this.data = data;
    }

    /**
     * Stores a single object as the only item of data.
     */
    public void setData(@NonNull JSONObject item) {
        List<JSONObject> list = new ArrayList<>();
        list.add(item);
        this.data = list;
    }

    public int getDataCount() {
        return dataCount;
    }

    public void setDataCount(int dataCount) {
        this.dataCount = dataCount;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public boolean isCanFetchMore() {
        return canFetchMore;
    }

    public boolean canFetchMore() {
        return canFetchMore;
    }

    public void setCanFetchMore(boolean canFetchMore) {
        this.canFetchMore = canFetchMore;
    }

    public int getSelectedItemIndex() {
        return selectedItemIndex;
    }

    public void setSelectedItemIndex(int selectedItemIndex) {
        this.selectedItemIndex = selectedItemIndex;
    }

    public int getPageAdapterPosition() {
        return pageAdapterPosition;
    }

    public void setPageAdapterPosition(int pageAdapterPosition) {
        this.pageAdapterPosition = pageAdapterPosition;
    }

    public int getPageAdapterExtraOffset() {
        return pageAdapterExtraOffset;
    }

    public void setPageAdapterExtraOffset(int pageAdapterExtraOffset) {
        this.pageAdapterExtraOffset = pageAdapterExtraOffset;
    }

    public long getTimeModified() {
        return timeModified;
    }

    public void setTimeModified(long timeModified) {
        this.timeModified = timeModified;
    }

    public ListStyle getStyle() {
        return style;
    }

    public void setStyle(ListStyle style) {
        this.style = style;
    }
}
