/*
 * Gson parses a price history from the "data" key as a list of entries, each pairing a date string
 * with a Long value and a label.
 */
package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

class PriceHistoryResponse(
    @SerializedName("data")
    val data: List<Price>
): BaseResponse() {
    data class Price(
        @SerializedName("date")
        val date: String,
        @SerializedName("value")
        val value: Long,
        @SerializedName("label")
        val label: String
    )
}
