/*
 * Fetches the category list through the API, turns each result into a Category with parseItem, and
 * hands the whole list to DicsDB.replaceCategories. The base class runs these steps on its worker
 * thread and records the refresh time under the categories key.
 */
package ng.jiji.app.storage.managers;

import android.content.Context;

import org.json.JSONObject;

import java.util.List;

import ng.jiji.app.api.Api;
import ng.jiji.app.config.AppPreferences;
import ng.jiji.app.storage.dbs.DicsDB;
import ng.jiji.categories.entities.Category;
import ng.jiji.networking.base.NetworkResponse;

/**
 * Keeps the local category tree in step with the server. An entry marked "is_auction" is the
 * auction listing of its category and gets no advert count (-1).
 */
public class CategoriesUpdateManager extends DicsUpdateManager<Category> {

    public CategoriesUpdateManager(Context context, Api api, AppPreferences appPreferences) {
        super(context, api, appPreferences, AppPreferences.PREF_CATEGORIES_LAST_UPDATE_TIME);
    }

    @Override
    protected NetworkResponse<List<Category>> load() {
        // The body goes through the base parseResults, which calls parseItem for each element.
        return api.getCategories((body, headers) -> parseResults(body));
    }

    @Override
    protected Category parseItem(JSONObject json) {
        boolean auction = json.optBoolean("is_auction", false);
        // A missing id or parent_id becomes 0, and image is null when the key is absent or holds
        // JSON null.
        return new Category(json.optInt("id"), json.optInt("parent_id"), json.optString("name", null),
                json.optString("slug", null), auction ? -1 : json.optInt("count", 0),
                (float) json.optDouble("target_price", 0), json.isNull("image") ? null : json.optString("image", null));
    }

    @Override
    protected void store(DicsDB db, List<Category> items) {
        db.replaceCategories(items);
    }
}
