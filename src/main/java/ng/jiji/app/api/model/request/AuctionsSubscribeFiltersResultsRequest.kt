package ng.jiji.app.api.model.request

import com.google.gson.annotations.SerializedName

/**
 * Saves an auction search to be told about new lots. Unset parts are null and left out of the
 * JSON; searchParams holds the filters, a list where the filter has several values.
 */
data class AuctionsSubscribeFiltersResultsRequest(
    @SerializedName("text") val text: String?,
    @SerializedName("price_min") val priceMin: Long?,
    @SerializedName("price_max") val priceMax: Long?,
    @SerializedName("region") val region: Int?,
    @SerializedName("sort") val sort: String?,
    @SerializedName("expected_type") val expectedType: String,
    @SerializedName("search_params") val searchParams: Map<String?, Any?>
)
