/*
 * Posts a log-listings request carrying the listing type, ad count and current time, then takes
 * the X-Listing-ID response header as the listing's id. Each public method builds a fresh request
 * and either starts it asynchronously with a callback or executes it blocking. The post-processing
 * variants also pass that id, the page and the ad count to AdvertPostProcessor for the given ads,
 * and return that list.
 */
package ng.jiji.app.analytics.listings

import javax.inject.Inject
import javax.inject.Singleton
import ng.jiji.analytics.impressions.IListingIdProvider
import ng.jiji.analytics.impressions.IListingItem
import ng.jiji.analytics.impressions.ListingType
import ng.jiji.app.api.URL
import ng.jiji.app.utils.AdvertPostProcessor
import ng.jiji.networking.base.INetworkRequestCallback
import ng.jiji.networking.builder.HttpObjectRequest
import ng.jiji.networking.builder.IApiHttpService
import ng.jiji.utils.dates.DateUtils
import ng.jiji.utils.interfaces.BaseResponse
import ng.jiji.utils.interfaces.ICancellable
import org.json.JSONObject

@Singleton
internal class ListingIdProvider @Inject constructor(
    private val apiHttpService: IApiHttpService
) : IListingIdProvider {

    override fun provideListingId(
        listingType: ListingType,
        totalAds: Int,
        callback: INetworkRequestCallback<String>
    ): ICancellable {
        return createListingIdRequest(listingType, totalAds)
            .start(apiHttpService, callback)
    }

    override fun provideListingId(
        listingType: ListingType,
        totalAds: Int
    ): BaseResponse<String> {
        return createListingIdRequest(listingType, totalAds)
            .execute(apiHttpService)
    }

    private fun createListingIdRequest(listingType: ListingType, totalAds: Int): HttpObjectRequest<String> {
        // The response body is ignored. The header name is matched without regard to case, and a
        // missing header or header list yields an empty string instead of null.
        return HttpObjectRequest
            .withCustomParser { _, headers ->
                headers
                    ?.firstOrNull { header -> header.key.equals("X-Listing-ID", ignoreCase = true) }
                    ?.value.orEmpty()
            }
            .post(createRequestParams(listingType, totalAds))
            .url(URL.LOG_LISTINGS())
    }

    override fun postProcessLocalListing(
        listingType: ListingType,
        ads: List<IListingItem>,
        page: Int,
        adsCount: Int,
        callback: INetworkRequestCallback<List<IListingItem>>
    ): ICancellable {
        return createAdPostProcessorRequest(listingType, ads, page, adsCount)
            .start(apiHttpService, callback)
    }

    override fun postProcessLocalListing(
        listingType: ListingType,
        ads: List<IListingItem>,
        page: Int,
        adsCount: Int
    ): BaseResponse<List<IListingItem>> {
        return createAdPostProcessorRequest(listingType, ads, page, adsCount)
            .execute(apiHttpService)
    }

    private fun createAdPostProcessorRequest(
        listingType: ListingType,
        ads: List<IListingItem>,
        page: Int = 1,
        adsCount: Int = 0
    ): HttpObjectRequest<List<IListingItem>> {
        return HttpObjectRequest
            .withCustomParser { _, headers ->
                val listingId = headers
                    ?.firstOrNull { header -> header.key.equals("X-Listing-ID", ignoreCase = true) }
                    ?.value.orEmpty()

                // The header lookup repeats the one in createListingIdRequest. The result is the
                // same ads list object that was passed in, returned after both processor calls.
                val adsPostProcessor = AdvertPostProcessor(listingId)
                adsPostProcessor.postProcessAdvertList(ads)
                adsPostProcessor.fillListParams(ads, page, adsCount)

                ads
            }
            .post(createRequestParams(listingType, ads.size))
            .url(URL.LOG_LISTINGS())
    }

    private fun createRequestParams(listingType: ListingType, totalAds: Int): JSONObject {
        // utc_now is read when the request is built, which here is just before it is started or
        // executed.
        return JSONObject()
            .put("utc_now", DateUtils.timeStampSeconds())
            .put("listing_type", listingType.name)
            .put("ads_amount", totalAds)
    }
}
