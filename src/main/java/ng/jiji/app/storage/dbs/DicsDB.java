/*
 * Stores categories and regions in dics.db and serves lookups on them. The replace methods empty a
 * table and insert the given list in one transaction, so a failure part way leaves the old rows in
 * place. The getters build SQL around the fixed column lists and hand it to the private
 * categories() and regions() readers, which map the columns by position. Plain category lookups
 * filter on is_auction = 0; only getAuction and getChildCategories with auctionsToo reach auction
 * rows. Both tables carry a parent_id, which findParentCategoryIds and findRelatedRegions walk.
 */
package ng.jiji.app.storage.dbs;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ng.jiji.app.JijiApp;
import ng.jiji.categories.entities.Category;
import ng.jiji.db.BaseDB;
import ng.jiji.regions.entities.Region;

/**
 * The local dictionaries: the category tree (auction categories beside the plain ones, keyed by
 * id and kind) and the region tree. Both are refilled whole from the server.
 */
public class DicsDB extends BaseDB {

    private static final String DB_NAME = "dics.db";
    private static final int DB_VERSION = 1;

    /**
     * Column order is fixed. categories() and regions() read the columns by index in this order,
     * so adding or moving a column means changing those readers too.
     */
    private static final String CATEGORY_COLUMNS = "id, parent_id, name, slug, total_ads, target_price, image";
    private static final String REGION_COLUMNS = "id, parent_id, name, slug";

    public DicsDB() {
        super(JijiApp.app(), DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The categories key pairs id with is_auction, so the same id can be stored once as a
        // plain category and once as its auction listing.
        db.execSQL("CREATE TABLE categories (id INTEGER NOT NULL, parent_id INTEGER NOT NULL DEFAULT 0, "
                + "name TEXT, slug TEXT, total_ads INTEGER NOT NULL DEFAULT 0, target_price REAL NOT NULL DEFAULT 0, "
                + "image TEXT, is_auction INTEGER NOT NULL DEFAULT 0, PRIMARY KEY (id, is_auction))");
        db.execSQL("CREATE INDEX categories_parent ON categories (parent_id)");
        db.execSQL("CREATE INDEX categories_slug ON categories (slug)");
        db.execSQL("CREATE TABLE regions (id INTEGER PRIMARY KEY, parent_id INTEGER NOT NULL DEFAULT 0, name TEXT, slug TEXT)");
        db.execSQL("CREATE INDEX regions_slug ON regions (slug)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops both tables, leaving them empty until the next refresh from the server.
        db.execSQL("DROP TABLE IF EXISTS categories");
        db.execSQL("DROP TABLE IF EXISTS regions");
        onCreate(db);
    }

    // categories

    public void replaceCategories(List<Category> categories) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("categories", null, null);
            for (Category c : categories) {
                ContentValues values = new ContentValues();
                values.put("id", c.id);
                values.put("parent_id", c.parentId);
                values.put("name", c.name);
                values.put("slug", c.slug);
                values.put("total_ads", c.totalAds);
                values.put("target_price", c.targetPrice);
                values.put("image", c.image);
                values.put("is_auction", c.isAuction() ? 1 : 0);
                // With REPLACE, a repeated (id, kind) in the list keeps the later row. Because
                // REPLACE deletes before inserting, that row takes a new rowid and moves to the
                // end of the rowid order used by the list queries.
                db.insertWithOnConflict("categories", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public Category getCategory(int id) {
        return firstCategory("SELECT " + CATEGORY_COLUMNS + " FROM categories WHERE id = ? AND is_auction = 0", String.valueOf(id));
    }

    public Category getAuction(int id) {
        return firstCategory("SELECT " + CATEGORY_COLUMNS + " FROM categories WHERE id = ? AND is_auction = 1", String.valueOf(id));
    }

    public int getCategoryId(String slug) {
        // There is no ORDER BY, so if several plain categories share a slug, SQLite decides which
        // one gives the id; 0 means none.
        Category c = firstCategory("SELECT " + CATEGORY_COLUMNS + " FROM categories WHERE slug = ? AND is_auction = 0", slug);
        return c == null ? 0 : c.id;
    }

    public List<Category> getChildCategories(int parentId, boolean auctionsToo) {
        // The second argument is bound as text and compared with '1', so auctionsToo true makes
        // the OR hold for every row. For parentId 5 and false, the args are "5" and "0", leaving
        // only plain children in insertion order.
        return categories("SELECT " + CATEGORY_COLUMNS + " FROM categories WHERE parent_id = ? AND (is_auction = 0 OR ? = '1') ORDER BY rowid",
                String.valueOf(parentId), auctionsToo ? "1" : "0");
    }

    public List<Category> getCategories(int[] ids) {
        // Null or empty input returns an empty list without a query.
        if (ids == null || ids.length == 0) {
            return new ArrayList<>();
        }
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            args[i] = String.valueOf(ids[i]);
        }
        // Ids not found are skipped, and a repeated id yields one row. Rows come in stored order,
        // not in the order of ids.
        return categories("SELECT " + CATEGORY_COLUMNS + " FROM categories WHERE is_auction = 0 AND id IN (" + placeholders(ids.length) + ") ORDER BY rowid", args);
    }

    public List<Category> findCategoriesWithPrefix(String query, int limit) {
        // Escaping makes % and _ in the query match themselves; "car" becomes the pattern "car%".
        // SQLite's LIKE ignores ASCII case by default.
        return categories("SELECT " + CATEGORY_COLUMNS + " FROM categories WHERE is_auction = 0 AND name LIKE ? ESCAPE '\\' ORDER BY name LIMIT ?",
                escapeLike(query) + "%", String.valueOf(limit));
    }

    /** Names holding the query after their first letter (a later word or part of one). */
    public List<Category> findCategoriesWithSuffix(String query, int limit) {
        String pattern = escapeLike(query);
        // For "phone" the patterns are "_%phone%" and "phone%". "Mobile Phones" is found, while
        // any name starting with "phone" is left out, so these results never repeat those of
        // findCategoriesWithPrefix.
        return categories("SELECT " + CATEGORY_COLUMNS + " FROM categories WHERE is_auction = 0 AND name LIKE ? ESCAPE '\\' AND name NOT LIKE ? ESCAPE '\\' ORDER BY name LIMIT ?",
                "_%" + pattern + "%", pattern + "%", String.valueOf(limit));
    }

    /** Maps each given id that is known to its parent id. */
    public Map<Integer, Integer> findParentCategoryIds(Set<Integer> ids) {
        // The condition is appended after the IN list and restricts the result to plain
        // categories.
        return parents("categories", " AND is_auction = 0", ids);
    }

    // regions

    public void replaceRegions(List<Region> regions) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("regions", null, null);
            for (Region r : regions) {
                ContentValues values = new ContentValues();
                values.put("id", r.id);
                values.put("parent_id", r.parentId);
                values.put("name", r.name);
                values.put("slug", r.slug);
                // A repeated region id keeps the later row.
                db.insertWithOnConflict("regions", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public Region getRegion(int id) {
        List<Region> found = regions("SELECT " + REGION_COLUMNS + " FROM regions WHERE id = ?", String.valueOf(id));
        return found.isEmpty() ? null : found.get(0);
    }

    public int getRegionId(String slug) {
        List<Region> found = regions("SELECT " + REGION_COLUMNS + " FROM regions WHERE slug = ?", slug);
        // An unknown slug gives 0; with a repeated slug, the first row SQLite returns wins.
        return found.isEmpty() ? 0 : found.get(0).id;
    }

    public Map<Integer, String> findRegionTitles(Set<Integer> ids) {
        Map<Integer, String> titles = new HashMap<>();
        // An empty set returns an empty map without a query.
        if (ids.isEmpty()) {
            return titles;
        }
        // Ids not in the table are absent from the map.
        for (Region r : regions("SELECT " + REGION_COLUMNS + " FROM regions WHERE id IN (" + placeholders(ids.size()) + ")", args(ids))) {
            titles.put(r.id, r.name);
        }
        return titles;
    }

    /** Maps each given id and each of its ancestors to its parent id. */
    public Map<Integer, Integer> findRelatedRegions(Set<Integer> ids) {
        // Walks upward one level per query. For ids {12} with 12→5, 5→1 and 1→0, the rounds find
        // {12:5}, then {5:1}, then {1:0}. The walk then stops because 0 is not above 0, giving
        // {12:5, 5:1, 1:0}. Ids already in the map are not asked again, which ends the loop even
        // if parents form a cycle, and unknown ids simply drop out.
        Map<Integer, Integer> related = new HashMap<>();
        Set<Integer> next = new java.util.HashSet<>(ids);
        while (!next.isEmpty()) {
            Map<Integer, Integer> found = parents("regions", "", next);
            related.putAll(found);
            next = new java.util.HashSet<>();
            for (Integer parentId : found.values()) {
                if (parentId > 0 && !related.containsKey(parentId)) {
                    next.add(parentId);
                }
            }
        }
        return related;
    }

    // helpers

    private Map<Integer, Integer> parents(String table, String condition, Set<Integer> ids) {
        // table and condition go into the SQL text unbound; the callers pass only fixed strings.
        Map<Integer, Integer> result = new HashMap<>();
        if (ids.isEmpty()) {
            return result;
        }
        try (Cursor c = getReadableDatabase().rawQuery("SELECT id, parent_id FROM " + table
                + " WHERE id IN (" + placeholders(ids.size()) + ")" + condition, args(ids))) {
            while (c.moveToNext()) {
                result.put(c.getInt(0), c.getInt(1));
            }
        }
        return result;
    }

    private Category firstCategory(String sql, String... args) {
        List<Category> found = categories(sql, args);
        return found.isEmpty() ? null : found.get(0);
    }

    private List<Category> categories(String sql, String... args) {
        List<Category> list = new ArrayList<>();
        // try-with-resources closes the cursor even when reading fails.
        try (Cursor c = getReadableDatabase().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                // Indexes follow CATEGORY_COLUMNS: 0 is id, 1 is parent_id, and so on through 6
                // for image; is_auction is not read.
                list.add(new Category(c.getInt(0), c.getInt(1), c.getString(2), c.getString(3),
                        c.getInt(4), c.getFloat(5), c.getString(6)));
            }
        }
        return list;
    }

    private List<Region> regions(String sql, String... args) {
        List<Region> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                list.add(new Region(c.getInt(0), c.getInt(1), c.getString(2), c.getString(3)));
            }
        }
        return list;
    }

    /**
     * placeholders(3) gives "?, ?, ?" and placeholders(0) gives an empty string. Each caller
     * returns early on empty input before building the IN list.
     */
    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(i == 0 ? "?" : ", ?");
        }
        return sb.toString();
    }

    /**
     * Bind values follow the set's iteration order, which does not matter inside IN.
     */
    private static String[] args(Set<Integer> ids) {
        String[] args = new String[ids.size()];
        int i = 0;
        for (Integer id : ids) {
            args[i++] = String.valueOf(id);
        }
        return args;
    }

    private static String escapeLike(String query) {
        // Backslashes are doubled first so the ones added for % and _ are not doubled again. For
        // example, "50%_off" becomes "50\%\_off", matching the ESCAPE '\' of the queries.
        return query.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_");
    }
}
