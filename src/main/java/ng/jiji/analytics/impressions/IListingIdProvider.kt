package ng.jiji.analytics.impressions

import ng.jiji.networking.base.INetworkRequestCallback
import ng.jiji.utils.interfaces.BaseResponse
import ng.jiji.utils.interfaces.ICancellable

/**
 * Each operation comes as an async form, returning ICancellable, and a blocking form, returning
 * BaseResponse. Android forbids network calls on the main thread, so the blocking forms belong on
 * a background thread. The defaults page = 1 and adsCount = 0 are declared here and apply to every
 * implementation, because overrides cannot redeclare them.
 */
interface IListingIdProvider {

    /**
     * Get id of the listing with given ads type and number of ads in it.
     * Api will return X-Listing-ID header in response with id of this listing
     *
     * This method will start async request and return cancellable.
     * Callback will receive listing id of results of this request.
     */
    fun provideListingId(listingType: ListingType, totalAds: Int, callback: INetworkRequestCallback<String>): ICancellable

    /**
     * Get id of the listing with given ads type and number of ads in it.
     * Api will return X-Listing-ID header in response with id of this listing
     *
     * This method is executes blocking request and return listing id of results.
     */
    fun provideListingId(listingType: ListingType, totalAds: Int): BaseResponse<String>

    /**
     * Call to this method will cause network request that logs listing,
     * fetch it's id and then fill id and other params of ads list
     * using [ng.jiji.app.utils.AdvertPostProcessor]
     * This method will start async request and return cancellable.
     */
    fun postProcessLocalListing(listingType: ListingType, ads: List<IListingItem>, page: Int = 1, adsCount: Int = 0, callback: INetworkRequestCallback<List<IListingItem>>): ICancellable

    /**
     * Call to this method will cause network request that logs listing,
     * fetch it's id and then fill id and other params of ads list
     * using [ng.jiji.app.utils.AdvertPostProcessor]
     *
     * This method is executes blocking request and return processed list.
     */
    fun postProcessLocalListing(listingType: ListingType, ads: List<IListingItem>, page: Int = 1, adsCount: Int = 0): BaseResponse<List<IListingItem>>
}
