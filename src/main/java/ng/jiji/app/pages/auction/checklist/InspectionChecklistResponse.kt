package ng.jiji.app.pages.auction.checklist

import com.google.gson.annotations.SerializedName
import ng.jiji.app.api.model.response.BaseResponse

/**
 * What the inspection checks, in groups; a group with a condition applies only to cars of that
 * selling condition.
 */
class InspectionChecklistResponse(
    @SerializedName("results") val groups: List<Group>?,
) : BaseResponse() {

    data class Group(
        @SerializedName("title") val title: String,
        @SerializedName("condition") val condition: String?,
        @SerializedName("items") val items: List<String>?,
    )
}
