/*
 * Gson model of a recommended-ads reply that maps the "results" array to a nullable list of
 * SearchAdsResponse.Advert.
 */
package ng.jiji.app.api.response

import com.google.gson.annotations.SerializedName
import ng.jiji.app.api.model.response.BaseResponse
import ng.jiji.app.api.model.response.SearchAdsResponse

data class RecommendedAdsResponse(
    @SerializedName("results")
    val items: List<SearchAdsResponse.Advert>?

) : BaseResponse()
