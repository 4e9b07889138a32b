package ng.jiji.app.pages.lists.dynamic_ads;

import org.json.JSONObject;

import ng.jiji.app.deeplinks.DeepLink;
import ng.jiji.networking.http.HttpMethod;
import ng.jiji.utils.json.JSON;

/**
 * Where a dynamic list of adverts comes from, as a push or a link describes it: "link" (the
 * default recommendations when absent; a "{page}" in it makes it a template with the page number),
 * "method" ("post" sends "data" as the body) and the list's "title" and "hint".
 */
public class DynamicAdsRequest {

    private static final String PAGE_PLACEHOLDER = "{page}";

    private final String link;
    private final HttpMethod method;
    private final JSONObject params;
    private final String title;
    private final String hint;

    public DynamicAdsRequest(JSONObject data) {
        JSONObject source = data == null ? new JSONObject() : data;
        String l = JSON.optString(source, "link", null);
        link = l == null || l.isEmpty() ? DeepLink.DEFAULT_DYNAMIC_ADS_LINK() : l;
        method = "post".equalsIgnoreCase(JSON.optString(source, "method", "get")) ? HttpMethod.POST : HttpMethod.GET;
        JSONObject p = source.optJSONObject("data");
        params = p == null ? new JSONObject() : p;
        title = JSON.optString(source, "title", null);
        hint = JSON.optString(source, "hint", null);
    }

    public String getLink() {
        return link;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public JSONObject getParams() {
        return params;
    }

    public String getTitle() {
        return title;
    }

    public String getHint() {
        return hint;
    }

    public boolean isPageTemplate() {
        return link.contains(PAGE_PLACEHOLDER);
    }

    public String getLinkForPage(int page) {
        return link.replace(PAGE_PLACEHOLDER, String.valueOf(page));
    }

    public JSONObject toJSON() {
        JSONObject js = new JSONObject();
        try {
            js.put("link", link);
            js.put("method", method == HttpMethod.POST ? "post" : "get");
            js.put("data", params);
            js.putOpt("title", title);
            js.putOpt("hint", hint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return js;
    }
}
