/*
 * Supplies the region parts of a dictionary refresh: load fetches regions and has the inherited
 * parseResults turn the body into items, parseItem maps one JSON object to a Region, and store
 * hands the finished list to the dictionary database.
 */
package ng.jiji.app.storage.managers;

import android.content.Context;

import org.json.JSONObject;

import java.util.List;

import ng.jiji.app.api.Api;
import ng.jiji.app.config.AppPreferences;
import ng.jiji.app.storage.dbs.DicsDB;
import ng.jiji.networking.base.NetworkResponse;
import ng.jiji.regions.entities.Region;

/**
 * Keeps the local region tree in step with the server.
 */
public class RegionsUpdateManager extends DicsUpdateManager<Region> {

    public RegionsUpdateManager(Context context, Api api, AppPreferences appPreferences) {
        super(context, api, appPreferences, AppPreferences.PREF_REGIONS_LAST_UPDATE_TIME);
    }

    @Override
    protected NetworkResponse<List<Region>> load() {
        return api.getRegions((body, headers) -> parseResults(body));
    }

    @Override
    protected Region parseItem(JSONObject json) {
        // A missing id or parent_id becomes 0 through optInt, and a missing name or slug becomes
        // null rather than an empty string, since null is the fallback given.
        return new Region(json.optInt("id"), json.optInt("parent_id"), json.optString("name", null),
                json.optString("slug", null));
    }

    @Override
    protected void store(DicsDB db, List<Region> items) {
        db.replaceRegions(items);
    }
}
