/*
 * Opens the auctions page for a search-bar entry that passes isLotId, but only when the Flags
 * check and the stored account info both enable auctions and the auction list query for that entry
 * returns at least one auction.
 */
package ng.jiji.app.ui.adverts

import android.util.Pair
import ng.jiji.app.api.URL
import ng.jiji.app.config.AdPrefsNew
import ng.jiji.app.config.Flags
import ng.jiji.app.net.retrofit.NetworkResult
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.ui.auctions.AuctionsFragment
import ng.jiji.utils.ext.isLotId

    internal suspend fun AdvertsViewModel.searchBarSearchClickSuspend(input: String) {
    if (!input.isLotId() || !Flags.isAuctionEnabled()) {
        return
    }
    // A missing profile or missing account info counts as auctions being disabled.
    val accountAuctionEnabled = AdPrefsNew.getProfileScopesData()?.accountInfo?.isAuctionEnabled ?: false
    if (!accountAuctionEnabled) {
        return
    }
    val params = arrayListOf(
        "slug" to "cars",
        "soon" to "1",
        "query" to input
    )

    // The URL builder expects android.util.Pair entries
    val result = api.auctionList(url = URL.AUCTION(params.map { Pair(it.first, it.second) }), listingId = null)
    // A failed request is treated like an empty list, so the screen stays unchanged.
    if ((result as? NetworkResult.Success)?.result?.auctions?.isNotEmpty() == true) {
        event(BaseViewModel.OpenPage(pageRequest = AuctionsFragment.makePageRequest(auctionsQuery = input)))
    }
}
