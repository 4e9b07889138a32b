/*
 * Defines the two row kinds of the saved list, and each reports its layout id as its view type so
 * the adapter can inflate by type. Two rows count as the same item when their server ids match. A
 * row counts as unchanged only when the whole data class is equal, so any change to a field
 * rebinds it.
 */
package ng.jiji.app.ui.saved

import ng.jiji.app.R
import ng.jiji.app.api.model.response.SearchAdsResponse
import ng.jiji.app.api.model.response.SearchFavoritesResponse
import ng.jiji.app.ui.base.adapter.Item

/**
 * Rows of the saved page: a saved advert, or a saved search with its title and adverts count.
 */
sealed interface SavedItem : Item {

    data class Ad(val ad: SearchAdsResponse.Advert) : SavedItem {
        override val type: Int = R.layout.item_saved_ad
        override fun idSameAs(other: Item) = other is Ad && other.ad.id == ad.id
        override fun contentSameAs(other: Item) = other == this
    }

    data class Search(
        val search: SearchFavoritesResponse.SavedSearch,
        val title: String,
        val details: String?,
    ) : SavedItem {
        override val type: Int = R.layout.item_saved_search
        override fun idSameAs(other: Item) = other is Search && other.search.id == search.id
        override fun contentSameAs(other: Item) = other == this
    }
}
