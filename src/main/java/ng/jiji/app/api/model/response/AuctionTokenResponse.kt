package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * Reply of JijiApi.auctionInitWebsocket: the token the auctions websocket is opened with.
 */
class AuctionTokenResponse(
    @SerializedName("token")
    val token: String? = null
) : BaseResponse()
