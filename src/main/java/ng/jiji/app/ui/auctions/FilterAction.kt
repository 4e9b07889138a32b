package ng.jiji.app.ui.auctions

import ng.jiji.app.ui.adverts.filters.QuickFilterItem
import ng.jiji.app.ui.adverts.filters.SearchRequest
import ng.jiji.app.ui.base.adapter.Action
import ng.jiji.bl_entities.fields.IFieldValue
import ng.jiji.regions.entities.Region

/**
 * A quick filter value the user picked on the auctions list.
 */
sealed class FilterAction : Action {

    /** region is null when the user cleared the region. */
    data class RegionChanged(val region: Region?) : FilterAction()

    /** The range screen returns the whole request with the filter's min and max applied. */
    data class RangeFilterPicked(
        val request: SearchRequest,
        val name: String?,
        val min: Long?,
        val max: Long?,
    ) : FilterAction()

    /** value is null (or has id -1) when the user chose no value. */
    data class SelectFilterPicked(val name: String, val value: IFieldValue?) : FilterAction()

    data class MultiSelectFilterPicked(val name: String, val values: List<IFieldValue>?) : FilterAction()

    data class SortFilterChanged(val filter: QuickFilterItem.Sort) : FilterAction()
}
