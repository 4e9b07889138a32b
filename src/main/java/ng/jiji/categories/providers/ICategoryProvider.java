/*
 * Declares the single lookup of a category by its numeric id.
 */
package ng.jiji.categories.providers;

import ng.jiji.categories.entities.Category;

public interface ICategoryProvider {

	Category getCategory(int id) throws Exception;

}
