package ng.jiji.app.fields

import androidx.annotation.DrawableRes
import ng.jiji.app.R

/**
 * The icon shown on a quick filter chip, by the filter's slug; 0 (no icon) for the others.
 */
object FilterIconsProvider {

    private val icons = mapOf(
        "price" to R.drawable.ic_price_cut,
        "sort" to R.drawable.ic_sort_18,
        "verified_sellers" to R.drawable.ic_verified,
        "verified" to R.drawable.ic_verified,
        "region" to R.drawable.ic_building,
        "region_id" to R.drawable.ic_building,
        "delivery" to R.drawable.ic_shaking_hand,
        "popular" to R.drawable.ic_popular,
    )

    @DrawableRes
    @JvmStatic
    fun getFilterIcon(slug: String?): Int = slug?.let { icons[it] } ?: 0
}
