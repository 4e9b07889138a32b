/*
 * Defines the row models for the adverts list, each an Item that a diffing adapter can compare.
 * Each row gives a layout resource as its view type and two checks: idSameAs decides whether two
 * rows hold the same slot, and contentSameAs decides whether that slot's shown data changed. Most
 * rows match any other instance of the same class, so a new instance updates the old row in place.
 * Content checks use data class equality, so a change to any constructor field counts as changed
 * content.
 */
package ng.jiji.app.ui.adverts

import ng.jiji.app.R
import ng.jiji.app.api.response.CategoryBanner
import ng.jiji.app.ui.adverts.filters.FilterValue
import ng.jiji.app.ui.adverts.filters.QuickFilterItem
import ng.jiji.app.ui.base.adapter.Item
import ng.jiji.bl_entities.filters.ITopSelectionValue

interface AdvertsItem : Item {

    object PriceValuationPromo : AdvertsItem {
        override val type: Int = R.layout.item_adverts_price_valuation

        /**
         * The object has no state, so contentSameAs returns true and a diff never reports it as
         * changed.
         */
        override fun idSameAs(other: Item): Boolean = other is PriceValuationPromo
        override fun contentSameAs(other: Item): Boolean = true
    }

    data class BannersCarousel(
        val banners: List<CategoryBanner>,
        val selectedIndex: Int,
        val isLooped: Boolean,
        val screenWidth: Int
    ) : AdvertsItem {
        override val type: Int = R.layout.item_looped_banners

        override fun idSameAs(other: Item): Boolean = other is BannersCarousel
        /**
         * Equality covers all four fields, so a change in screenWidth alone marks the carousel as
         * changed.
         */
        override fun contentSameAs(other: Item): Boolean = other == this
    }

    data class QuickFilters(
        val filters: List<QuickFilterItem>,
        val activeCount: Int,
        val loadingError: Boolean,
        val isNewLook: Boolean
    ) : AdvertsItem {
        /**
         * The layout comes from isNewLook, so two QuickFilters that differ only in that flag pass
         * idSameAs but have different view types.
         */
        override val type: Int = if (isNewLook) R.layout.item_quick_filters_panel
            else R.layout.item_quick_filters_panel_old

        override fun idSameAs(other: Item): Boolean = other is QuickFilters
        override fun contentSameAs(other: Item): Boolean = other == this
    }

    data class ListingResultsInfo(
        val totalFound: Int,
        val region: String?,
        val category: String?,
    ) : AdvertsItem {
        override val type: Int = R.layout.item_search_info

        override fun idSameAs(other: Item): Boolean = other is ListingResultsInfo
        override fun contentSameAs(other: Item): Boolean = other == this
    }

    data class ExtendInfo(
        val totalFound: Int?,
        val text: String?,
        val extendUrl: String?,
        var showExtendButton: Boolean
    ) : AdvertsItem {
        override val type: Int = R.layout.item_extended_ads_button

        override fun idSameAs(other: Item): Boolean = other is ExtendInfo
        override fun contentSameAs(other: Item): Boolean = other == this
    }

    data class InListFilter(
        val pos: Int,
        val title: String,
        val filterName: String,
        val values: List<FilterValue>
    ) : AdvertsItem {
        override val type: Int = R.layout.item_internal_filters

        /**
         * Identity is keyed by filterName, so several in-list filters can be tracked separately.
         * pos takes no part in identity but does take part in content, so moving a filter counts
         * as a content change.
         */
        override fun idSameAs(other: Item): Boolean = other is InListFilter && filterName == other.filterName
        override fun contentSameAs(other: Item): Boolean = other == this
    }

    data class DisplayStyleItem(
        val style: String,
        val sortFilter: QuickFilterItem.Sort? = null,
        val periodFilter: QuickFilterItem.SearchPeriod? = null
    ) : AdvertsItem {
        override val type: Int = R.layout.item_display_style

        override fun idSameAs(other: Item): Boolean = other is DisplayStyleItem
        override fun contentSameAs(other: Item): Boolean = other == this
    }

    /**
     * Both variants hold the same fields and differ only in the layouts they choose.
     */
    sealed interface TopSelectionItem : AdvertsItem {

        val filterSlug: String
        val possibleValues: List<ITopSelectionValue>
        val chosenValues: Set<ITopSelectionValue>
        val isMultiSelect: Boolean
        val isNewLook: Boolean

        data class Icons(
            override val filterSlug: String,
            override val possibleValues: List<ITopSelectionValue>,
            override val chosenValues: Set<ITopSelectionValue>,
            override val isMultiSelect: Boolean,
            override val isNewLook: Boolean
        ) : TopSelectionItem {
            override val type: Int = if (isNewLook) R.layout.item_top_selection_icons
                else R.layout.item_top_selection_icons_old

            /**
             * Identity needs both the same class and the same filterSlug, so an Icons row and a
             * Texts row with one slug are treated as different rows.
             */
            override fun idSameAs(other: Item): Boolean = other is Icons && filterSlug == other.filterSlug
            override fun contentSameAs(other: Item): Boolean = other == this
        }

        data class Texts(
            override val filterSlug: String,
            override val possibleValues: List<ITopSelectionValue>,
            override val chosenValues: Set<ITopSelectionValue>,
            override val isMultiSelect: Boolean,
            override val isNewLook: Boolean
        ) : TopSelectionItem {
            override val type: Int = if (isNewLook) R.layout.item_top_selection_texts
                    else R.layout.item_top_selection_texts_old

            override fun idSameAs(other: Item): Boolean = other is Texts && filterSlug == other.filterSlug
            override fun contentSameAs(other: Item): Boolean = other == this
        }
    }
}
