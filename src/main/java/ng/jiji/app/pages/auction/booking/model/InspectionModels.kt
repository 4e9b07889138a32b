package ng.jiji.app.pages.auction.booking.model

import com.google.gson.annotations.SerializedName

/** A region with car inspection centres. */
data class InspectionRegion(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
)

data class InspectionCenter(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("address") val address: String?,
)

/** A free reception time of a centre; title is the date and time as shown. */
data class InspectionTimeSlot(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
)

/**
 * A booked inspection: where and when, and its status ("booked", "done", "cancelled"...);
 * message is what the centre asks the user to bring or know.
 */
data class InspectionReservation(
    @SerializedName("id") val id: Int,
    @SerializedName("region") val region: InspectionRegion?,
    @SerializedName("center") val center: InspectionCenter?,
    @SerializedName("time") val time: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("message") val message: String?,
)
