/*
 * Serves a region tree to the tree picker. The regions are read from RegionsTable once, on first
 * use, into a map keyed by id. Children, the ancestor path, search and the has-children check are
 * each answered by scanning that map. chosenItem looks up id 0 until readExtras has stored the
 * chosen id.
 */
package ng.jiji.app.pages.pickers.region

import android.os.Bundle
import ng.jiji.app.mvp.presenter.TreePickerPresenter
import ng.jiji.app.mvp.view.ITreePickerView
import ng.jiji.app.ui.region.RegionsTable
import ng.jiji.regions.entities.Region

/**
 * The region tree for the region picker activity. Extras: "id" the chosen region,
 * "allow_choose_parent" (a level then starts with its parent, picked as a whole).
 */
class RegionTreePresenter(view: ITreePickerView<Region>) :
    TreePickerPresenter<Region, ITreePickerView<Region>>(view) {

    private var chosenId = 0
    private var parentAllowed = false
    private var regions: Map<Int, Region>? = null

    override fun readExtras(extras: Bundle?) {
        // A missing bundle or key leaves id 0 and no parent option.
        chosenId = extras?.getInt(EXTRA_ID) ?: 0
        parentAllowed = extras?.getBoolean(EXTRA_PARENT_ALLOWED) ?: false
    }

    private fun regions(): Map<Int, Region> =
        regions ?: RegionsTable().all().associateBy { it.id }.also { regions = it }

    override fun chosenItem(): Region? = regions()[chosenId]

    override fun childItems(parent: Region?): List<Region> {
        val parentId = parent?.id ?: 0
        val children = regions().values.filter { it.parentId == parentId }.sortedBy { it.name }
        // With parents allowed, opening region 5 lists region 5 itself first, followed by its
        // children sorted by name; the root level, with no parent, never gets this extra row.
        return if (parent != null && parentAllowed) listOf(parent) + children else children
    }

    override fun itemPath(item: Region): List<Region> {
        val path = ArrayList<Region>()
        var parent = regions()[item.parentId]
        // The walk ends at a parent id that has no region, or after 10 ancestors, so a loop in
        // parent ids cannot spin forever; the path is built root first because each ancestor is
        // inserted at the front.
        while (parent != null && path.size < MAX_DEPTH) {
            path.add(0, parent)
            parent = regions()[parent.parentId]
        }
        return path
    }

    override fun searchItems(query: String): List<Region> =
        regions().values.filter { it.name?.contains(query, ignoreCase = true) == true }.sortedBy { it.name }

    override fun hasChildren(item: Region): Boolean = regions().values.any { it.parentId == item.id }

    override fun isWholeParent(item: Region, path: List<Region>): Boolean = path.lastOrNull()?.id == item.id

    companion object {
        const val EXTRA_ID = "id"
        const val EXTRA_PARENT_ALLOWED = "allow_choose_parent"
        private const val MAX_DEPTH = 10
    }
}
