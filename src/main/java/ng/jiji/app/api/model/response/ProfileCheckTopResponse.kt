package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * canActivate tells whether the advert can be topped with what the user already has.
 */
class ProfileCheckTopResponse(
    @SerializedName("can_activate")
    val canActivate: Boolean
) : BaseResponse()
