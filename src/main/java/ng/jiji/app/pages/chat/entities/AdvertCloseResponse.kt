package ng.jiji.app.pages.chat.entities

import com.google.gson.annotations.SerializedName

/**
 * Reply to closing an advert: "result" is "ok" or the text of the error.
 */
data class AdvertCloseResponse(
    @SerializedName("result")
    val result: String? = null
)
