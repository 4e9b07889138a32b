package ng.jiji.app.pages.base.adapter.advert

import ng.jiji.app.R
import ng.jiji.app.ui.base.adapter.Item
import ng.jiji.bl_entities.ad.AdItem

/**
 * An advert cell of a listing. [style] is the listing's display style ("list", "grid" or
 * "gallery"); [seen] marks an advert the user has opened before.
 */
sealed class AdvertItem : Item {
    abstract val ad: AdItem
    abstract val style: String
    abstract val seen: Boolean

    override fun idSameAs(other: Item): Boolean = other is AdvertItem && other.ad.id == ad.id

    override fun contentSameAs(other: Item): Boolean = other == this

    data class Image(override val ad: AdItem, override val style: String, override val seen: Boolean) : AdvertItem() {
        override val type: Int = if (style == "list") R.layout.item_advert_list else R.layout.item_advert_grid
    }

    data class NoImage(override val ad: AdItem, override val style: String, override val seen: Boolean) : AdvertItem() {
        override val type: Int = if (style == "list") R.layout.item_advert_list_no_image else R.layout.item_advert_grid_no_image
    }

    /** A "list" cell of an advert paid to show more photos. */
    data class Special(override val ad: AdItem, override val style: String, override val seen: Boolean) : AdvertItem() {
        override val type: Int = R.layout.item_advert_list_special
    }
}
