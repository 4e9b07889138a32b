/*
 * Holds fixed category ids and slugs, and maps category ids to drawable icons. All members are
 * static. The icon lookup and the top-category icon map cover the same sixteen ids.
 */
package ng.jiji.datasets;

import android.util.SparseIntArray;

import ng.jiji.app.R;
import ng.jiji.categories.entities.Category;

public class CategoriesCache {

	public static final int VEHICLES = 6;
	public static final int REAL_ESTATE = 9;
	public static final int JOBS = 47;
	public static final int CVs = 110;
	public static final int SERVICES = 140;
	public static final int CARS = 29;

	public static final String SEXUAL_WELLNESS_SLUG = "sexual-wellness";

	public static final String FLT_VAL_CARS_INSPECTED = "Inspected";
	public static final String FLT_CARS_INSPECTION = "filter_inspection";

	/**
	 * Private constructor, so the class is never instantiated and is used only through its static
	 * members.
	 */
	private CategoriesCache() {}

	public static int icon(Category category) {
		if (category == null)
			return 0;
		// A category with a positive parentId takes its parent's icon, and only one level is
		// climbed. For example, a category with parentId 6 yields cat_vehicles whatever its own id
		// is, while a grandchild uses its direct parent's id and falls through to 0 unless that id
		// is listed.
		final int catId = category.parentId > 0 ? category.parentId : category.id;
		switch (catId) {
			case 47:  //jobs
				return R.drawable.cat_jobs;
			case 23: //equipment
				return R.drawable.cat_equipment;
			case 59: //babies
				return R.drawable.cat_babies;
			case 24://agriculture
				return R.drawable.cat_agriculture;
			case 9: //real estate
				return R.drawable.cat_real_estate;
			case 6: //vehicles
				return R.drawable.cat_vehicles;
			case 8: //hobby
				return R.drawable.cat_hobbies;
			case 7://animals
				return R.drawable.cat_animals;
			case 5://fashion
				return R.drawable.cat_fashion;
			case 1://mobile
				return R.drawable.cat_mobile;
			case 4://home
				return R.drawable.cat_home;
			case 27://health
				return R.drawable.cat_health;
			case 140://services
				return R.drawable.cat_services;
			case 3://electronic
				return R.drawable.cat_electronics;
			case 110://CVs
				return R.drawable.cat_cv;
			case 290://repair
				return R.drawable.cat_repair;
		}
		// Returns 0 for a null category or any id without a case, so callers must treat 0 as "no
		// icon".
		return 0;
	}

	/**
	 * Builds a new SparseIntArray on every call, so callers may modify the result. Its sixteen
	 * id-to-drawable pairs match the switch in icon().
	 */
	public static SparseIntArray getTopCategoryIcons() {
		SparseIntArray cats = new SparseIntArray();

		cats.put(5, R.drawable.cat_fashion);
		cats.put(4, R.drawable.cat_home);
		cats.put(110, R.drawable.cat_cv);
		cats.put(3, R.drawable.cat_electronics);
		cats.put(6, R.drawable.cat_vehicles);
		cats.put(27, R.drawable.cat_health);
		cats.put(9, R.drawable.cat_real_estate);
		cats.put(23, R.drawable.cat_equipment);
		cats.put(1, R.drawable.cat_mobile);
		cats.put(8, R.drawable.cat_hobbies);
		cats.put(290, R.drawable.cat_repair);
		cats.put(140, R.drawable.cat_services);
		cats.put(59, R.drawable.cat_babies);
		cats.put(47, R.drawable.cat_jobs);
		cats.put(24, R.drawable.cat_agriculture);
		cats.put(7, R.drawable.cat_animals);

		return cats;
	}

	public static boolean isCV(int categoryId) {
		return categoryId == CVs;
	}

	public static boolean isJob(int categoryId) {
		return categoryId == JOBS;
	}

	/**
	 * True only for jobs, CVs, real estate and services, which are the four top-level ids with
	 * their own category page.
	 */
	public static boolean hasOwnCategoryPage(int categoryId) {
		return categoryId == JOBS || categoryId == CVs || categoryId == REAL_ESTATE || categoryId == SERVICES;
	}

	public static boolean isSponsoredAdsDisabled(final String slug) {
		// A null slug yields false rather than throwing.
		return slug != null && slug.equals(SEXUAL_WELLNESS_SLUG);
	}

}
