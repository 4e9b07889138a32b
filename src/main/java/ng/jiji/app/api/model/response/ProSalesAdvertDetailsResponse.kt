/*
 * Gson models for one campaign advert's detail page. The alert, summary, blocks and periods reuse
 * the nested types of ProSalesResponse, so a change there also changes how this reply parses.
 */
package ng.jiji.app.api.model.response

import androidx.annotation.ColorRes
import com.google.gson.annotations.SerializedName
import ng.jiji.app.R

/**
 * Reply of Api.proSalesAdvertDetails: one advert of the campaign with its figures for the period.
 */
class ProSalesAdvertDetailsResponse(
    @SerializedName("advert")
    val advert: Advert?,
    @SerializedName("alert")
    val alert: ProSalesResponse.Alert?,
    @SerializedName("summary")
    val summary: ProSalesResponse.Summary?,
    @SerializedName("blocks")
    val blocks: List<ProSalesResponse.Block>?,
    @SerializedName("periods")
    val periods: List<ProSalesResponse.Period>?
) : BaseResponse() {

    /**
     * Gson fills these fields directly. A missing id, isPromoted, promotionAvailable or
     * clicksWeekly reads as 0 or false.
     */
    data class Advert(
        @SerializedName("id")
        val id: Long,
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("image")
        val image: String?,
        @SerializedName("price")
        val price: Price,
        @SerializedName("is_promoted")
        val isPromoted: Boolean,
        @SerializedName("promotion_available")
        val promotionAvailable: Boolean,
        @SerializedName("rate")
        val rate: Rate?,
        @SerializedName("clicks_weekly")
        val clicksWeekly: Int
    )

    /**
     * value is read as a Long, so a fractional number in the JSON fails to parse.
     */
    data class Price(
        @SerializedName("value")
        val value: Long,
        @SerializedName("period")
        val period: String?
    )

    /**
     * type: "high", "medium" or "low".
     */
    data class Rate(
        @SerializedName("type")
        val type: String?,
        @SerializedName("text")
        val text: String?
    ) {
        /**
         * Worked out on each read, not stored. For example "medium" gives R.color.orange50, while
         * null or an unknown type such as "none" falls back to R.color.grey10.
         */
        val rateBackgroundColorResId: Int
            @ColorRes
            get() = when (type) {
                "high" -> R.color.green50
                "medium" -> R.color.orange50
                "low" -> R.color.red80
                else -> R.color.grey10
            }
    }
}
