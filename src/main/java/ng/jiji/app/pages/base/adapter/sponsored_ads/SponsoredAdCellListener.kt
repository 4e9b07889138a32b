package ng.jiji.app.pages.base.adapter.sponsored_ads

/**
 * Told each time a sponsored ad cell is shown, so the next ad of its source can be prepared.
 */
interface SponsoredAdCellListener {
    fun onSponsoredAdWatched(item: SponsoredAdItem)
}
