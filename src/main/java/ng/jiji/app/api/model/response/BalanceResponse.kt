package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * Reply of JijiApi.balance: the balance as the server counts it, the packages bought with it and
 * whether the balance may be withdrawn.
 */
class BalanceResponse(
    @SerializedName("balance")
    val balance: Long,
    @SerializedName("formatted_balance")
    val formattedBalance: String?,
    @SerializedName("packages")
    val packages: List<Package>?,
    @SerializedName("can_withdraw")
    val canWithdraw: Boolean,
    @SerializedName("info")
    val info: Info?
) : BaseResponse() {

    data class Package(
        @SerializedName("title")
        val title: String,
        @SerializedName("subtitle")
        val subtitle: String?
    )

    data class Info(
        @SerializedName("title")
        val title: String?,
        @SerializedName("text")
        val text: String?
    )
}
