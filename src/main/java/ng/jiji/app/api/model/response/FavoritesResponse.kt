package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * Reply of a favourite toggle: adFavCount is the advert's new number of favourites.
 */
class FavoritesResponse(
    @SerializedName("ad_fav_count")
    val adFavCount: Int
) : BaseResponse()
