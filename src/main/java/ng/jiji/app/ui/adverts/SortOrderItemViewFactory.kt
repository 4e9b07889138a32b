package ng.jiji.app.ui.adverts

import android.content.Context
import ng.jiji.app.views.fields.checkablelist.factory.LightListItemViewFactory
import ng.jiji.bl_entities.filters.SortOrder

/**
 * Rows of the sort order dialog: the order's title, no counts.
 */
class SortOrderItemViewFactory(context: Context?) : LightListItemViewFactory<SortOrder>(context) {

    override fun getTitle(value: SortOrder?): CharSequence? = value?.title

    override fun displayCounts() = false
}
