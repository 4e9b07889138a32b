/*
 * Gson-mapped reply for a sales campaign screen, together with a helper that turns an alert type
 * string into a colour resource id. The response classes hold no logic; alertColor is the only
 * computed value here.
 */
package ng.jiji.app.api.model.response

import androidx.annotation.ColorRes
import com.google.gson.annotations.SerializedName
import ng.jiji.app.R

/**
 * Reply of Api.proSales: the campaign state, its figures for the chosen period and the blocks
 * that lead to the campaign's settings.
 */
class ProSalesResponse(
    @SerializedName("is_active")
    val isActive: Boolean,
    @SerializedName("alert")
    val alert: Alert?,
    @SerializedName("summary")
    val summary: Summary?,
    @SerializedName("blocks")
    val blocks: List<Block>?,
    @SerializedName("periods")
    val periods: List<Period>?
) : BaseResponse() {

    data class Alert(
        @SerializedName("type")
        val type: String?,
        @SerializedName("title")
        val title: String?
    )

    data class Summary(
        @SerializedName("title")
        val title: String?,
        @SerializedName("stats")
        val stats: List<Stat>?
    )

    /**
     * Both fields are non-null in Kotlin, but Gson fills objects reflectively, so a missing key
     * can still leave them null at runtime.
     */
    data class Stat(
        @SerializedName("title")
        val title: String,
        @SerializedName("value")
        val value: String
    )

    /**
     * action: "ads", "bid_amount", "daily_budget", "steps", "guides" or "buy_boost_package".
     */
    data class Block(
        @SerializedName("id")
        val id: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("value")
        val value: String?,
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("action")
        val action: String?,
        @SerializedName("button")
        val button: String?
    )

    /**
     * selected flags the current period; nothing here checks that exactly one entry is selected.
     */
    data class Period(
        @SerializedName("id")
        val id: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("selected")
        val selected: Boolean
    )
}

/**
 * Null and any unlisted string fall through to grey10, and "success" and "tip" share green10; for
 * example, "warning" gives orange10. Matching is exact and case-sensitive.
 */
val String?.alertColor: Int
    @ColorRes
    get() = when (this) {
        "success" -> R.color.green10
        "info" -> R.color.blue10
        "error" -> R.color.red10
        "warning" -> R.color.orange10
        "tip" -> R.color.green10
        else -> R.color.grey10
    }
