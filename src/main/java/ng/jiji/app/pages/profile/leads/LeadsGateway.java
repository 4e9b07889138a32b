package ng.jiji.app.pages.profile.leads;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import ng.jiji.app.api.URL;
import ng.jiji.networking.base.INetworkRequestCallback;
import ng.jiji.networking.builder.HttpObjectRequest;
import ng.jiji.networking.builder.IApiHttpService;
import ng.jiji.networking.parsers.IObjectParser;

/**
 * The potential clients (leads) calls: the summary, the adverts with leads, the leads of one type
 * or of one advert (a next_url pages on), and marking leads as handled.
 */
public class LeadsGateway {

    private static final IObjectParser<JSONObject> JSON_PARSER = (body, headers) -> new JSONObject(body);

    private final IApiHttpService httpService;

    public LeadsGateway(IApiHttpService httpService) {
        this.httpService = httpService;
    }

    public void leadsInfo(INetworkRequestCallback<JSONObject> callback) {
        get(URL.LEADS_INFO(), callback);
    }

    /**
     * nextUrl continues a list already loaded; else the first page, filtered by query when given.
     */
    public void leadAdverts(String query, String nextUrl, INetworkRequestCallback<JSONObject> callback) {
        if (nextUrl != null && !nextUrl.isEmpty()) {
            get(nextUrl, callback);
            return;
        }
        Map<String, String> params = new HashMap<>();
        if (query != null && !query.isEmpty()) params.put("query", query);
        get(URL.LEAD_ADVERTS(params), callback);
    }

    public void leadsByType(int type, boolean all, String nextUrl, INetworkRequestCallback<JSONObject> callback) {
        get(nextUrl != null && !nextUrl.isEmpty() ? nextUrl : URL.LEADS_BY_TYPE(type, all), callback);
    }

    public void advertLeads(long advertId, boolean all, String nextUrl, INetworkRequestCallback<JSONObject> callback) {
        get(nextUrl != null && !nextUrl.isEmpty() ? nextUrl : URL.ADVERT_LEADS(advertId, all), callback);
    }

    /**
     * Marks the leads of these web notifications as handled.
     */
    public void processLeads(Collection<Long> notificationIds, INetworkRequestCallback<JSONObject> callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("ids", new JSONArray(notificationIds));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpObjectRequest.withCustomParser(JSON_PARSER).url(URL.PROCESS_LEADS()).post(body).start(httpService, callback);
    }

    private void get(String url, INetworkRequestCallback<JSONObject> callback) {
        HttpObjectRequest.withCustomParser(JSON_PARSER).url(url).get().start(httpService, callback);
    }
}
