/*
 * Holds the row models for the home list. Each model's type is a layout resource that the adapter
 * uses as its view type. idSameAs matches rows by class alone. contentSameAs uses data-class
 * equality over every field.
 */
package ng.jiji.app.ui.home

import ng.jiji.app.R
import ng.jiji.app.api.response.CategoryBanner
import ng.jiji.app.ui.base.adapter.Item
import ng.jiji.bl_entities.list_item.HomeCategoryItem

interface HomeItem : Item {

    data class CategoriesRawItem(
        val items: List<HomeCategoryItem>,
        val isTable: Boolean
    ) : HomeItem {

        override val type: Int get() = R.layout.item_category_raw

        /**
         * Any two rows of this kind count as the same row, whatever their items or isTable values
         * are.
         */
        override fun idSameAs(other: Item): Boolean =
            other is CategoriesRawItem

        /**
         * Data-class equality compares items element by element and also isTable, so changing one
         * category makes the content differ.
         */
        override fun contentSameAs(other: Item): Boolean =
            other == this
    }

    data class PersonalRecommendationItem(
        val items: List<PersonalRecommendation>,
    ) : HomeItem {

        override val type: Int get() = R.layout.item_home_personal_recommendations

        override fun idSameAs(other: Item): Boolean =
            other is PersonalRecommendationItem

        override fun contentSameAs(other: Item): Boolean =
            other == this
    }

    data class DisplayStyleItem(
        val isListStyle: Boolean,
    ) : HomeItem {

        override val type: Int get() = R.layout.item_home_display_style

        override fun idSameAs(other: Item): Boolean =
            other is DisplayStyleItem

        override fun contentSameAs(other: Item): Boolean =
            other == this
    }

    /**
     * items is nullable, and a null list compares equal only to another BannersItem whose items is
     * also null.
     */
    data class BannersItem(
        val items: List<CategoryBanner>?,
    ) : HomeItem {

        override val type: Int get() = R.layout.block_home_top_banners

        override fun idSameAs(other: Item): Boolean =
            other is BannersItem

        override fun contentSameAs(other: Item): Boolean =
            other == this
    }
}
