/*
 * Answers region queries for the regions interface. Lookups by id check an in-memory map before
 * the dictionary database. Slug and batch lookups read the database through BaseDBOperable's read
 * operations on every call. The user's default region id is stored in shared preferences, apart
 * from the database.
 */
package ng.jiji.app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import ng.jiji.app.storage.dbs.DicsDB;
import ng.jiji.db.BaseDBOperable;
import ng.jiji.regions.entities.Region;
import ng.jiji.regions.providers.IRegionsProvider;

/**
 * Regions from the local dictionary database, with the user's default region kept in
 * shared preferences. Found regions are cached for the life of the instance.
 */
@Singleton
public class RegionsProvider extends BaseDBOperable<DicsDB> implements IRegionsProvider {

    private static final String PREFS = "regions";
    private static final String PREF_USER_DEFAULT_REGION_ID = "user_default_region_id";

    private final SharedPreferences prefs;
    private final Map<Integer, Region> cache = Collections.synchronizedMap(new HashMap<>());

    @Inject
    public RegionsProvider(Context context) {
        super(new DicsDB());
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public void setUserDefaultRegionId(int regionId) {
        // Negative ids are stored as 0, which is also the value read when nothing is saved; for
        // example -5 is kept as 0.
        prefs.edit().putInt(PREF_USER_DEFAULT_REGION_ID, Math.max(regionId, 0)).apply();
    }

    @Override
    public int getUserDefaultRegionId() {
        return prefs.getInt(PREF_USER_DEFAULT_REGION_ID, 0);
    }

    @Override
    public Region getRegion(int id) throws Exception {
        // Ids of 0 or below mean no region and return null without a query.
        if (id <= 0) return null;
        Region region = cache.get(id);
        // Only found regions are cached, so a missing id is queried again on each call and is
        // found once the table has it.
        if (region == null) {
            region = performReadOperation(db -> db.getRegion(id));
            if (region != null) {
                cache.put(id, region);
            }
        }
        return region;
    }

    @Override
    public int getRegionId(String slug) throws Exception {
        // A null or empty slug gives 0 without touching the database.
        if (slug == null || slug.isEmpty()) return 0;
        return performReadOperation(db -> db.getRegionId(slug));
    }

    @Override
    public String getRegionTitle(int regionId, String defaultTitle) throws Exception {
        Region region = getRegion(regionId);
        // Falls back to defaultTitle both for ids of 0 or below and for ids not in the table.
        return region == null ? defaultTitle : region.name;
    }

    @Override
    public Map<Integer, String> findRegionTitles(Set<Integer> regionIds) throws Exception {
        return performReadOperation(db -> db.findRegionTitles(regionIds));
    }

    @Override
    public Map<Integer, Integer> findRelatedRegions(Set<Integer> regionIds) throws Exception {
        return performReadOperation(db -> db.findRelatedRegions(regionIds));
    }

}
