/*
 * Feeds the tree picker with categories from the app's categories provider, narrowed by the extras
 * that readExtras stores, so readExtras must run before the other calls. childItems, searchItems
 * and chosenItem pass categories through withCount, which swaps in the count from the counts map.
 * When counts are given, children without a count above zero are hidden unless they are the chosen
 * one. With a fixed parent, paths and searches stay inside that parent's subtree, and the parent
 * itself is left out of paths.
 */
package ng.jiji.app.pages.pickers.category

import android.os.Bundle
import ng.jiji.app.JijiApp
import ng.jiji.app.mvp.presenter.TreePickerPresenter
import ng.jiji.app.mvp.view.ITreePickerView
import ng.jiji.categories.entities.Category
import org.json.JSONArray

/**
 * The category tree for a picker. Extras: "id" the chosen category, "allow_choose_parent" (a level
 * then starts with its parent, picked as a whole), "fixed_parent_id" (only this category's
 * subtree), "counts" (JSON [[id, ads], ...] shown instead of the stored counts).
 */
class CategoryPresenter(view: ITreePickerView<Category>) :
    TreePickerPresenter<Category, ITreePickerView<Category>>(view) {

    /**
     * A getter, not a stored value, so each access reads the provider from the app again.
     */
    private val provider get() = JijiApp.app().categoriesProvider
    private var chosenId = 0
    private var parentAllowed = false
    private var fixedParentId = 0
    private var counts: Map<Int, Int>? = null

    override fun readExtras(extras: Bundle?) {
        chosenId = extras?.getInt("id") ?: 0
        parentAllowed = extras?.getBoolean("allow_choose_parent") ?: false
        fixedParentId = extras?.getInt("fixed_parent_id") ?: 0
        // A bad pair drops all counts, not just that pair: "[[5,12],[7]]" fails on the second
        // pair, so counts becomes null, stored counts are shown and no child is filtered.
        counts = extras?.getString("counts")?.let { json ->
            try {
                val array = JSONArray(json)
                (0 until array.length()).associate { i ->
                    array.getJSONArray(i).let { it.getInt(0) to it.getInt(1) }
                }
            } catch (e: Exception) {
                null
            }
        }
    }

    private fun withCount(category: Category): Category {
        // A category absent from the map is returned as is; a present one is copied with the new
        // count, so with counts {5:12} category 5 comes back as a copy with count 12.
        val count = counts?.get(category.id) ?: return category
        return Category(category.id, category.parentId, category.name, category.slug, count, category.targetPrice, category.image)
    }

    /**
     * An id of 0 or below and the fixed parent are never reported as chosen.
     */
    override fun chosenItem(): Category? =
        if (chosenId > 0 && chosenId != fixedParentId) provider.getCategory(chosenId)?.let(::withCount) else null

    override fun childItems(parent: Category?): List<Category> {
        // A null parent means the top level, which is the fixed parent when one is set and id 0
        // otherwise.
        val parentId = parent?.id ?: fixedParentId
        val children = provider.getChildCategories(parentId, false)
            .filter { counts == null || (counts!![it.id] ?: 0) > 0 || it.id == chosenId }
            .map(::withCount)
        // When the parent may be chosen, the level's own category goes first: children [A, B] of
        // category 3 become [3, A, B].
        val whole = if (parentId > 0 && parentAllowed) provider.getCategory(parentId)?.let(::withCount) else null
        return listOfNotNull(whole) + children
    }

    /**
     * Keeps only categories whose own path contains the fixed id, and never the fixed parent
     * itself; with no fixed parent the path is unchanged.
     */
    override fun itemPath(item: Category): List<Category> =
        provider.getItemPath(item).filter { fixedParentId <= 0 || it.id != fixedParentId && isUnderFixed(it) }

    private fun isUnderFixed(category: Category): Boolean =
        provider.getItemPath(category).any { it.id == fixedParentId }

    override fun searchItems(query: String): List<Category> =
        provider.search(query)
            .filter { fixedParentId <= 0 || provider.getItemPath(it).any { p -> p.id == fixedParentId } }
            .map(::withCount)

    override fun hasChildren(item: Category): Boolean =
        provider.getChildCategories(item.id, false).isNotEmpty()

    /**
     * The item counts as the whole-parent entry when it is the last path element or, with an empty
     * path, the fixed parent; with neither, it is compared with null and is false.
     */
    override fun isWholeParent(item: Category, path: List<Category>): Boolean =
        item.id == (path.lastOrNull()?.id ?: fixedParentId.takeIf { it > 0 })
}
