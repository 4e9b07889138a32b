package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * status "ok" means the bid was taken. Otherwise the balance fields ask for a recharge, error
 * says why the bid was refused, and maxBid is a higher bid placed meanwhile.
 */
class AuctionBidResponse(
    @SerializedName("balance_amount")
    val balanceAmount: BigDecimal?,
    @SerializedName("bid_required_amount")
    val bidRequiredAmount: BigDecimal?,
    @SerializedName("percent")
    val percent: Double?,
    @SerializedName("error")
    val error: String?,
    @SerializedName("max_bid")
    val maxBid: Long?
) : BaseResponse()
