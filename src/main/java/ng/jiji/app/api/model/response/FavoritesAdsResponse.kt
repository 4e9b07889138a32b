package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * Reply of Api.favoritesAds: one page of the user's saved adverts, and whether more pages follow.
 */
class FavoritesAdsResponse(
    @SerializedName("results")
    val results: List<SearchAdsResponse.Advert>? = null,
    @SerializedName("has_more")
    val hasMore: Boolean = false,
) : BaseResponse()
