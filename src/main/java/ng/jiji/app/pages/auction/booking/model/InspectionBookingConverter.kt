package ng.jiji.app.pages.auction.booking.model

import com.google.gson.Gson
import com.google.gson.JsonObject
import javax.inject.Inject

/**
 * Reads the inspection replies: lists under "results", a reservation as the reply itself (or under
 * "result"), and the reservation id of a booking under "id".
 */
class InspectionBookingConverter @Inject constructor(
    private val gson: Gson,
) {

    fun parseRegions(json: String): List<InspectionRegion> = parseList(json, InspectionRegion::class.java)

    fun parseCenters(json: String): List<InspectionCenter> = parseList(json, InspectionCenter::class.java)

    fun parseTimeSlots(json: String): List<InspectionTimeSlot> = parseList(json, InspectionTimeSlot::class.java)

    fun parseReservations(json: String): List<InspectionReservation> = parseList(json, InspectionReservation::class.java)

    fun parseReservation(json: String): InspectionReservation {
        val root = gson.fromJson(json, JsonObject::class.java)
        val item = root.getAsJsonObject("result") ?: root
        return gson.fromJson(item, InspectionReservation::class.java)
    }

    /** The reply of a booking: the new reservation's id and the centre's message. */
    fun parseReservedId(json: String): Pair<Int, String?> {
        val root = gson.fromJson(json, JsonObject::class.java)
        return root.get("id").asInt to root.get("message")?.takeIf { it.isJsonPrimitive }?.asString
    }

    fun toJson(region: InspectionRegion): String = gson.toJson(region)

    fun regionFromJson(json: String): InspectionRegion = gson.fromJson(json, InspectionRegion::class.java)

    private fun <T> parseList(json: String, itemClass: Class<T>): List<T> =
        gson.fromJson(json, JsonObject::class.java).getAsJsonArray("results")
            ?.map { gson.fromJson(it, itemClass) }
            .orEmpty()
}
