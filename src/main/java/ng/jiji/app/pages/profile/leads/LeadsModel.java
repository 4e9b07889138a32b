/*
 * Sits between the leads presenters and the network gateway and adds one thing: each successful
 * summary load is written to LeadsCache, so the next getCachedStats can show it before the network
 * answers. The advert, type and per-advert loads and processLeads pass straight through to the
 * gateway along with their paging URL.
 */
package ng.jiji.app.pages.profile.leads;

import org.json.JSONObject;

import java.util.Collection;

import ng.jiji.networking.base.INetworkRequestCallback;

/**
 * The leads data of the leads pages: from the server through the gateway, the summary also kept
 * in the cache.
 */
public class LeadsModel {

    private final LeadsGateway gateway;
    private final LeadsCache cache;

    public LeadsModel(LeadsGateway gateway, LeadsCache cache) {
        this.gateway = gateway;
        this.cache = cache;
    }

    /** The summary last loaded, or null. */
    public ProfileLeadsStats getCachedStats() {
        JSONObject stats = cache.getStats();
        return stats != null ? new ProfileLeadsStats(stats) : null;
    }

    public void loadStats(INetworkRequestCallback<JSONObject> callback) {
        gateway.leadsInfo(response -> {
            if (response.isSuccess() && response.getResult() != null) {
                // Only the inner result object is cached, the same part LeadsPresenter turns into
                // ProfileLeadsStats, so cached and fresh summaries are parsed the same way; a
                // response without it clears the cache.
                cache.saveStats(response.getResult().optJSONObject("result"));
            }
            // The callback gets every response, failed ones too, and only after the cache write.
            callback.onResult(response);
        });
    }

    public void loadAdverts(String query, String nextUrl, INetworkRequestCallback<JSONObject> callback) {
        gateway.leadAdverts(query, nextUrl, callback);
    }

    public void loadLeadsByType(int type, boolean all, String nextUrl, INetworkRequestCallback<JSONObject> callback) {
        gateway.leadsByType(type, all, nextUrl, callback);
    }

    public void loadAdvertLeads(long advertId, boolean all, String nextUrl, INetworkRequestCallback<JSONObject> callback) {
        gateway.advertLeads(advertId, all, nextUrl, callback);
    }

    public void processLeads(Collection<Long> notificationIds, INetworkRequestCallback<JSONObject> callback) {
        gateway.processLeads(notificationIds, callback);
    }
}
