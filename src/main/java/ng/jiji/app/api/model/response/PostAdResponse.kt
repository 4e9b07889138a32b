package ng.jiji.app.api.model.response

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Reply of JijiApi.postAdvert: the advert's id; when the status is not ok, result holds the
 * errors by field name (and message says what to do).
 */
class PostAdResponse(
    @SerializedName("advert_id") val advertId: Long? = null,
    @SerializedName("result") val result: JsonElement? = null,
) : BaseResponse()
