package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * The user's stores; no more than limit stores may be added.
 */
class ProfileBusinessDetailsStoresResponse(
    @SerializedName("stores")
    val stores: List<Store>,
    @SerializedName("limit")
    val limit: Int
) : BaseResponse() {

    /**
     * addressStatus is "approved", "declined" or "reviewing". workingTime holds the opening and
     * closing time, workingWeekdays the days as text.
     */
    data class Store(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String?,
        @SerializedName("region_name")
        val regionName: String?,
        @SerializedName("address")
        val address: String?,
        @SerializedName("address_status")
        val addressStatus: String?,
        @SerializedName("working_time")
        val workingTime: List<String>?,
        @SerializedName("working_weekdays")
        val workingWeekdays: String?
    )
}
