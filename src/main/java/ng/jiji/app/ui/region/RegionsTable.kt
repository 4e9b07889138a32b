package ng.jiji.app.ui.region

import ng.jiji.app.storage.dbs.DicsDB
import ng.jiji.db.BaseDBOperable
import ng.jiji.regions.entities.Region

/**
 * All regions of the local dictionary, read in one go by the region pickers to build the tree.
 */
class RegionsTable : BaseDBOperable<DicsDB>(DicsDB()) {

    fun all(): List<Region> = performReadOperation { db ->
        val list = ArrayList<Region>()
        db.readableDatabase.rawQuery("SELECT id, parent_id, name, slug FROM regions", null).use { c ->
            while (c.moveToNext()) list.add(Region(c.getInt(0), c.getInt(1), c.getString(2), c.getString(3)))
        }
        list
    }
}
