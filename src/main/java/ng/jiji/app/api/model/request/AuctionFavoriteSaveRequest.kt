/*
 * Request body naming an auction make, a list of grades and a selling condition, each optional.
 */
package ng.jiji.app.api.model.request

import com.google.gson.annotations.SerializedName

class AuctionFavoriteSaveRequest(
    @SerializedName("filter_attr_1_make") val make: String?,
    @SerializedName("filter_grades") val grades: List<String>?,
    @SerializedName("filter_attr_2085_selling_condition") val condition: String?
)
