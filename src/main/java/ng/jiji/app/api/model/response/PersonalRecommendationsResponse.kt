/*
 * Gson reads one page of personal recommendations from the "pages" key and a flag saying whether
 * more follow.
 */
package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

import ng.jiji.app.ui.home.PersonalRecommendation

data class PersonalRecommendationsResponse(
    @SerializedName("pages")
    val recommendations: List<PersonalRecommendation>? = null,
    @SerializedName("hasMore")
    val hasMore: Boolean
) : BaseResponse()
