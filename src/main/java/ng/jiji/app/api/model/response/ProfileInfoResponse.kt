package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * Profile scopes asked with JijiApi.profileScopes; each scope comes under its own key.
 */
class ProfileInfoResponse(
    @SerializedName("account_info")
    val accountInfo: AccountInfo
) : BaseResponse() {

    data class AccountInfo(
        @SerializedName("is_auction_enabled")
        val auctionEnabled: Boolean
    )
}
