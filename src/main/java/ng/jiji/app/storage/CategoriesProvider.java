/*
 * Reads category data from a dictionary database through the read-operation wrapper of its base
 * class, and answers lookups by id, slug, parent and search text. Single-category lookups go
 * through getCategory, which keeps each category it finds in an in-memory map, and auction lookups
 * keep a second map the same way. Title, slug, target price, parent, path and validity checks all
 * build on getCategory, so they share that cache. List and search queries go to the database on
 * every call. Ancestor lookups resolve parentId again and again until they reach a non-positive
 * parent.
 */
package ng.jiji.app.storage;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import ng.jiji.analytics.events.Event;
import ng.jiji.app.JijiApp;
import ng.jiji.app.config.Prefs;
import ng.jiji.app.storage.dbs.DicsDB;
import ng.jiji.bl_entities.filters.PropertyRentalType;
import ng.jiji.categories.entities.Category;
import ng.jiji.categories.providers.ICategoriesProvider;
import ng.jiji.db.BaseDBOperable;
import ng.jiji.utils.interfaces.ITreeItemProvider;

import org.json.JSONArray;

@Singleton
public class CategoriesProvider extends BaseDBOperable<DicsDB> implements ICategoriesProvider, ITreeItemProvider<Category> {

    @Inject
    public CategoriesProvider(Context context) {
        // The context argument is not used; the provider opens its own DicsDB.
        super(new DicsDB());
    }

    @Override
    public List<Category> search(String query) throws Exception {
        return performReadOperation(db -> {
            // Each query is passed 50, and the suffix matches are appended after the prefix
            // matches; nothing here removes a category returned by both queries.
            List<Category> found = db.findCategoriesWithPrefix(query, 50);
            found.addAll(db.findCategoriesWithSuffix(query, 50));
            return found;
        });
    }

    @Override
    public List<Category> getChildItems(Category parent) throws Exception {
        // A null or non-positive parent becomes 0, the same root id that getAllItems uses, and
        // auction categories are included.
        final int parentId = (parent == null || parent.id <= 0) ? 0 : parent.id;
        return performReadOperation(db -> db.getChildCategories(parentId, true));
    }

    @Override
    public List<Category> getItems(int[] inlist) throws Exception {
        return performReadOperation(db -> db.getCategories(inlist));
    }

    @Override
    public List<Category> getAllItems() throws Exception {
        // Unlike getChildItems, this passes false for auctionsToo.
        return performReadOperation(db -> db.getChildCategories(0, false));
    }

    @Override
    public Map<Integer, Integer> findParentCategoryIds(Set<Integer> ids) throws Exception {
        return performReadOperation(db -> db.findParentCategoryIds(ids));
    }

    @Override
    public List<Category> getChildCategories(int parentId, boolean auctionsToo) throws Exception {
        return performReadOperation(db -> db.getChildCategories(parentId, auctionsToo));
    }

    @Override
    public String getCategoryTitle(int categoryId) throws Exception {
        Category cat = getCategory(categoryId);
        return cat == null ? null : cat.name;
    }


    /**
     * Each get and put is synchronized on the map, but the lookup and the store in getCategory are
     * separate calls. Two threads that miss at once both query the database, and the later put
     * replaces the earlier one. Entries are never removed here.
     */
    private final Map<Integer, Category> cache = Collections.synchronizedMap(new HashMap<>());

    private Category getCachedCategory(int categoryId) {
        return cache.get(categoryId);
    }

    private void addCategoryToCache(int categoryId, Category category) {
        cache.put(categoryId, category);
    }

    /**
     * Kept apart from cache, so an auction and a category with the same id do not overwrite each
     * other.
     */
    private final Map<Integer, Category> auctionsCache = Collections.synchronizedMap(new HashMap<>());

    private Category getCachedAuction(int auctionId) {
        return auctionsCache.get(auctionId);
    }

    private void addAuctionToCache(int auctionId, Category category) {
        auctionsCache.put(auctionId, category);
    }

    @Override
    public String getCategorySlug(int categoryId) throws Exception {
        Category cat = getCategory(categoryId);
        return cat == null ? null : cat.slug;
    }

    @Override
    public float getCategoryTargetPrice(int categoryId) throws Exception {
        Category cat = getCategory(categoryId);
        // An unknown category yields 0.01 rather than 0.
        return cat == null ? 0.01f : cat.targetPrice;
    }

    @Override
    public int getParentCategoryId(int categoryId) throws Exception {
        if(categoryId <= 0) return 0;

        Category cat = getCategory(categoryId);
        return cat == null ? 0 : cat.parentId;
    }

    @Override
    public Category getParentItem(int categoryId) throws Exception {
        // For a top-level category the parent id is 0, so getCategory returns null.
        int parentId = getParentCategoryId(categoryId);
        return getCategory(parentId);
    }

    /**
     * Recurses once per ancestor. Example: if 30 has parent 12 and 12 has parent 0, then 30 leads
     * to 12, and 12 is returned. A category that cannot be found counts as top-level and returns
     * its own id.
     */
    @Override
    public int getTopCategoryId(int categoryId) throws Exception {
        if (categoryId <= 0) {
            return 0;
        }

        int parentId = getParentCategoryId(categoryId);
        if (parentId <= 0) {
            return categoryId;
        }

        return getTopCategoryId(parentId);
    }

    /**
     * Gives the same result as getTopCategoryId, but returns null for null or non-positive input
     * and turns any exception into null instead of throwing.
     */
    @Override
    public Integer getTopCategoryIdNullable(Integer categoryId) {
        try {
            if (categoryId != null && categoryId > 0) {
                int parentId = getParentCategoryId(categoryId);
                if (parentId <= 0) {
                    return categoryId;
                } else {
                    return getTopCategoryId(parentId);
                }
            }
        }
        catch (Exception e) {
            // blanket catch
        }
        return null;
    }

    @Override
    public int getCategoryId(String categorySlug) throws Exception {
        // A null or empty slug returns 0 without querying the database.
        if(categorySlug == null || categorySlug.isEmpty()) return 0;

        return performReadOperation(db -> db.getCategoryId(categorySlug));
    }

    @Override
    public Category getAuctionCategory(int categoryId) throws Exception {
        Category auction = getCachedAuction(categoryId);
        if (auction != null) {
            return auction;
        }

        // Only non-null results are cached, so a missing auction is queried again on every call.
        auction = performReadOperation(db -> db.getAuction(categoryId));
        if (auction != null) {
            addAuctionToCache(categoryId, auction);
        }
        return auction;
    }

    @Override
    public List<Category> getItemPath(final Category item) throws Exception {
        // The item must not be null. A top-level item gets an immutable empty list.
        if (item.parentId <= 0) {
            return Collections.emptyList();
        }

        List<Category> path = new ArrayList<>();
        Category cat = item;
        // Caps the walk at 10 ancestors. If parents form a cycle, a non-fatal event is logged and
        // the path built so far is returned.
        int depth = 10;
        while (cat.parentId > 0) {
            Category parent = getCategory(cat.parentId);
            if (parent == null) {
                break;
            }

            // Inserting at index 0 orders the path from the root down to the direct parent,
            // without the item itself. Example: item 30, parent 12, grandparent 5 with parent 0
            // gives [5, 12].
            path.add(0, parent);
            cat = parent;

            if (--depth <= 0) {
                JijiApp.app().getEventsManager().log(new Event.NonFatal(new RuntimeException("Categories dependency cycle found")));
                break;
            }
        }
        return path;
    }

    @Override
    public boolean isValidCategoryId(int categoryId) throws Exception {
        return categoryId > 0 && getCategory(categoryId) != null;
    }

    @Override
    public Category getItem(int id) throws Exception {
        return getCategory(id);
    }

    @Override
    public Category getCategory(int categoryId) throws Exception {
        // Non-positive ids return null without touching the cache, and a miss that the database
        // also misses is not cached.
        if(categoryId <= 0) return null;
        Category cat = getCachedCategory(categoryId);
        if(cat == null) {
            cat = performReadOperation(db -> db.getCategory(categoryId));
            if(cat != null) {
                addCategoryToCache(categoryId, cat);
            }
        }
        return cat;
    }

    public boolean isRent(int categoryId) {
        return PropertyRentalType.isRent(categoryId);
    }

    @Override
    public Set<Integer> getReadOnlyCategoryIds(Context context) {
        try {
            // The preference holds a JSON array of ids. Any read or parse failure is caught and
            // yields null rather than an empty set, and the context argument is not used.
            final String str = Prefs.settings().getString("cat_read_only", null);
            final JSONArray arr = new JSONArray(str);
            final Set<Integer> set = new HashSet<>();
            // Walks the indexes from last to 0; the order does not matter because the result is a
            // set, and repeated ids collapse.
            for(int i = arr.length(); i --> 0;) {
                set.add(arr.getInt(i));
            }
            return set;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
