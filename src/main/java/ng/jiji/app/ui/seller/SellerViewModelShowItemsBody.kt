/*
 * Builds the seller page's rows from a response: a seller info row, a filters row, the adverts
 * with sponsored slots placed among them, then an optional loading or error row. buildItems hands
 * the work to showItemsBody, which reads the view model's category, sort order, column count, load
 * flags and ad helpers. updateIfChanged is a separate helper that assigns a state flow's new value
 * only when it differs from the current one.
 */
package ng.jiji.app.ui.seller

import kotlinx.coroutines.flow.MutableStateFlow
import ng.jiji.app.api.model.response.UserAdsResponse
import ng.jiji.app.monetize.AdsSource
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.adapter.state_view.StateViewItem
import ng.jiji.app.ui.base.adapter.Item
import ng.jiji.bl_entities.ad.AdItem

/**
 * The seller page's rows for this response: header, filters, then the adverts with sponsored ads
 * placed among them, and the list's loading or error row.
 */
internal fun UserAdsResponse.buildItems(
    model: SellerViewModel,
    viewType: String,
    adsList: List<AdItem>,
    specAds: List<AdsSource>
): List<Item> = model.showItemsBody(this, viewType, adsList, specAds)

/**
 * Sets the state's new value only when it differs from the current one.
 */
internal fun <T> MutableStateFlow<T>.updateIfChanged(function: (T) -> T) {
    val current = value
    val next = function(current)
    if (next != current) value = next
}

private fun SellerViewModel.showItemsBody(
    response: UserAdsResponse,
    viewType: String,
    adsList: List<AdItem>,
    specAds: List<AdsSource>
): List<Item> {
    val items = mutableListOf<Item>()

    items += SellerItem.SellerInfo(
        info = response,
        revealPhone = revealPhone
    )
    // With no category chosen, the category filter shows only when the response lists two or more
    // categories; a null list counts as empty.
    val hasMultipleCategories = if (category == null) {
        val categories = response.categories ?: emptyList()
        categories.size > 1
    } else true
    items += SellerItem.SellerFilters(
        category = category,
        showCategoryFilter = hasMultipleCategories,
        sortBy = sortBy,
        displayStyle = viewType
    )

    // List view shows one advert per row, so the sponsored period is not multiplied by the grid's
    // columns there.
    val columnsCount = if (viewType == "list") 1 else this.columnsCount

    for (i in adsList.indices) {
        for (specAd in specAds) {
            val start = specAd.start
            val period = specAd.period
            // A slot goes in at its start index, or after it every period times columnsCount
            // adverts (a null start counts as 0); e.g. start 2, period 3, two columns places it
            // before adverts 2, 8 and 14.
            if (start == i ||
                period != null && i >= (start ?: 0) && (i - (start ?: 0)) % (period * columnsCount) == 0) {
                val sponsoredAdItem = adsConverter.toSponsoredAdItem(
                    specAd,
                    i,
                    viewType,
                    response.siteUrl,
                    sponsoredAdsManager.getAd(specAd, i)
                )
                // A null conversion adds no row, so that slot is left out.
                sponsoredAdItem?.let { items.add(it) }
            }
        }
        val item = adsList[i]
        items += adsConverter.toAdvert(item, viewType, adViewsTracker.isViewedAdvert(item.id))
    }

    // If listLoadError is set, the row carries a no-connection error; otherwise it only shows
    // while the list is loading.
    if (listLoadError || loading === BaseViewModel.Loading.LIST) {
        val error = if (listLoadError) BaseViewModel.Error.NO_CONNECTION else BaseViewModel.Error.NONE
        items += StateViewItem(loading, error)
    }

    return items
}
