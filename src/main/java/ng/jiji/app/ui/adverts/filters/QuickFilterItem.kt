package ng.jiji.app.ui.adverts.filters

import ng.jiji.app.R
import ng.jiji.bl_entities.fields.IFieldValue
import ng.jiji.bl_entities.filters.SortOrder
import ng.jiji.categories.entities.Category
import ng.jiji.regions.entities.Region

/**
 * A filter shown in the quick filters bar of a listing, with its current value.
 * selected tells whether the user has narrowed the listing with it.
 */
sealed class QuickFilterItem {

    abstract val selected: Boolean

    data class Select(
        val slug: String,
        val label: String?,
        val placeholder: String?,
        val parentFilterSlug: String?,
        val iconRes: Int,
        val possibleValues: List<IFieldValue>,
        val value: IFieldValue?,
    ) : QuickFilterItem() {
        override val selected: Boolean get() = value != null
    }

    data class MultiSelect(
        val slug: String,
        val label: String?,
        val placeholder: String?,
        val parentFilterSlug: String?,
        val iconRes: Int,
        val possibleValues: List<IFieldValue>,
        var values: Set<IFieldValue>?,
    ) : QuickFilterItem() {
        override val selected: Boolean get() = !values.isNullOrEmpty()
    }

    /**
     * A numeric range over two filters (slugMin, slugMax) within the limits.
     */
    data class Slider(
        val slug: String,
        val slugMin: String,
        val slugMax: String,
        val label: String?,
        val iconRes: Int,
        val limitMin: Long?,
        val limitMax: Long?,
        val minValue: Long?,
        val maxValue: Long?,
    ) : QuickFilterItem() {
        override val selected: Boolean get() = minValue != null || maxValue != null
    }

    data class PriceRange(
        val slug: String,
        val slugMin: String,
        val slugMax: String,
        val label: String?,
        val iconRes: Int,
        val currencySymbol: String?,
        val limitMin: Long?,
        val limitMax: Long?,
        val priceSelected: String?,
        val minValue: Long?,
        val maxValue: Long?,
    ) : QuickFilterItem() {
        override val selected: Boolean get() = minValue != null || maxValue != null
    }

    /**
     * The first of the values is the default order, so only another one counts as selected.
     */
    data class Sort(
        val filterName: String,
        val values: List<SortOrder>,
        var value: SortOrder?,
    ) : QuickFilterItem() {
        val possibleValues: List<SortOrder> get() = values
        val labelRes: Int get() = R.string.select_sort_order
        val iconRes: Int get() = R.drawable.ic_sort_18
        override val selected: Boolean get() = value != null && value != values.firstOrNull()
    }

    /**
     * The first of the values is the default period, so only another one counts as selected.
     */
    data class SearchPeriod(
        val filterName: String,
        val values: List<SearchTimePeriod>,
        var value: SearchTimePeriod?,
    ) : QuickFilterItem() {
        val possibleValues: List<SearchTimePeriod> get() = values
        val labelRes: Int get() = R.string.show_adverts_posted
        val iconRes: Int get() = R.drawable.ic_reviewing
        override val selected: Boolean get() = value != null && value != values.firstOrNull()
    }

    /**
     * A category picker narrowed to the children of fixedTopCategoryId when it is set;
     * hint is the label's text.
     */
    data class CategoryFilter(
        val hint: Int = R.string.category_title,
        val fixedTopCategoryId: Int?,
        val adsCounts: Map<Int, Int>?,
        val category: Category?,
        val label: String? = null,
    ) : QuickFilterItem() {
        val value: Category? get() = category
        val labelRes: Int get() = hint
        override val selected: Boolean get() = category != null && category.id != fixedTopCategoryId
    }

    data class RegionFilter(
        val categoryId: Int?,
        val regionsAdsCounts: Map<Int, Int>?,
        val selectedRegion: Region?,
        val label: String? = null,
    ) : QuickFilterItem() {
        val value: Region? get() = selectedRegion
        val adsCounts: Map<Int, Int>? get() = regionsAdsCounts
        val labelRes: Int get() = R.string.location
        val iconRes: Int get() = R.drawable.ic_building
        override val selected: Boolean get() = selectedRegion != null && selectedRegion.id > 0
    }
}
