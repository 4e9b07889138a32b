package ng.jiji.app.pages.premium.mysubscription.balance_history.model

import com.google.gson.annotations.SerializedName

/**
 * One operation on the balance; [amount] is signed (a payment from the balance is negative).
 */
data class BalanceHistoryItem(
    @SerializedName("id")
    val id: Long,
    @SerializedName("date")
    val date: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("amount")
    val amount: Long,
    @SerializedName("formatted_amount")
    val formattedAmount: String?,
    @SerializedName("formatted_balance")
    val formattedBalance: String?
)
