package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName
import ng.jiji.app.api.model.Package

/**
 * values.items are the top packages the user holds; an empty list means one has to be bought.
 * advert is the topped advert with its new tops count and badge.
 */
class AdvertTopResponse(
    @SerializedName("values")
    val values: Values?,
    @SerializedName("advert")
    val advert: AdvertResponse.Advert?
) : BaseResponse() {

    data class Values(
        @SerializedName("items")
        val items: List<Package>?
    )
}
