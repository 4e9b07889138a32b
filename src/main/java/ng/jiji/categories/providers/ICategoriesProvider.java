/*
 * Declares the lookups the app makes over a category tree: resolving a category by id or slug,
 * walking to parent and top-level ancestors, listing children, and reading titles, target prices
 * and read-only ids. It extends the single-id lookup and a tree-item provider of categories, so
 * one implementation serves all three roles.
 */
package ng.jiji.categories.providers;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.Set;

import ng.jiji.categories.entities.Category;
import ng.jiji.utils.interfaces.ITreeItemProvider;

public interface ICategoriesProvider extends ICategoryProvider, ITreeItemProvider<Category> {

	Category getAuctionCategory(int categoryId) throws Exception;

	float getCategoryTargetPrice(int categoryId) throws Exception;

	boolean isValidCategoryId(int categoryId) throws Exception;

	String getCategorySlug(int categoryId) throws Exception;

	int getCategoryId(String categorySlug) throws Exception;

	int getParentCategoryId(int categoryId) throws Exception;

	/**
	 * Resolves parents for a whole set of ids in one call and returns them as a map keyed by the
	 * given ids.
	 */
	Map<Integer, Integer> findParentCategoryIds(Set<Integer> categoryIds) throws Exception;

	int getTopCategoryId(int categoryId) throws Exception;

	/**
	 * Unlike the other lookups, this one takes and returns a boxed Integer and declares no checked
	 * exception.
	 */
	Integer getTopCategoryIdNullable(Integer categoryId);

	List<Category> getChildCategories(int categoryId, boolean onlyAvailable) throws Exception;

	/**
	 * This is the only lookup here that needs an Android Context.
	 */
	Set<Integer> getReadOnlyCategoryIds(Context context);

	String getCategoryTitle(int categoryId) throws Exception;
}
