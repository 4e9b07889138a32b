package ng.jiji.app.ui.seller

import androidx.annotation.StringRes
import ng.jiji.app.R

/**
 * Orders of a seller's adverts; the lowercased name is the sort_by value sent.
 */
enum class SellerSortOrder(@StringRes val titleResId: Int) {
    NEWEST(R.string.seller_sort_newest),
    CHEAPEST(R.string.lowest_price),
    EXPENSIVE(R.string.seller_sort_expensive),
}
