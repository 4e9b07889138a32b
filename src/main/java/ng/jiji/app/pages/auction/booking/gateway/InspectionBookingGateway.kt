/*
 * Builds the HTTP requests for inspection booking and starts them on the ApiService, handing each
 * reply body to an InspectionBookingConverter method. The five list and detail loads share get, a
 * GET request whose custom parser passes the raw body to the given parse function. Booking posts a
 * JSON body, cancelling sends a DELETE parsed into a BaseResponse through Gson, and the PDF is
 * streamed into a destination the caller supplies. Results and errors reach the caller only
 * through the callback or listener passed in.
 */
package ng.jiji.app.pages.auction.booking.gateway

import com.google.gson.Gson
import javax.inject.Inject
import ng.jiji.app.api.URL
import ng.jiji.app.api.model.response.BaseResponse
import ng.jiji.app.net.ApiService
import ng.jiji.app.pages.auction.booking.model.InspectionBookingConverter
import ng.jiji.app.pages.auction.booking.model.InspectionCenter
import ng.jiji.app.pages.auction.booking.model.InspectionRegion
import ng.jiji.app.pages.auction.booking.model.InspectionReservation
import ng.jiji.app.pages.auction.booking.model.InspectionTimeSlot
import ng.jiji.networking.base.INetworkRequestCallback
import ng.jiji.networking.base.OnFinish
import ng.jiji.networking.builder.HttpObjectRequest
import ng.jiji.networking.builder.HttpRequest
import ng.jiji.networking.parsers.IObjectParser
import ng.jiji.utils.files.IFileDestination
import org.json.JSONObject

/**
 * The inspection calls of the server: regions, centres of a region, free times of a centre, booking
 * and cancelling a reception, the user's inspections and the booking's PDF.
 */
class InspectionBookingGateway @Inject constructor(
    private val apiService: ApiService,
    private val converter: InspectionBookingConverter,
    private val gson: Gson,
) {

    fun loadRegions(callback: INetworkRequestCallback<List<InspectionRegion>>) =
        get(URL.AUCTION_INSPECTION_REGIONS(), { converter.parseRegions(it) }, callback)

    fun loadCenters(regionId: Int, callback: INetworkRequestCallback<List<InspectionCenter>>) =
        get(URL.AUCTION_INSPECTION_CENTERS(regionId), { converter.parseCenters(it) }, callback)

    fun loadTimeSlots(centerId: Int, callback: INetworkRequestCallback<List<InspectionTimeSlot>>) =
        get(URL.AUCTION_INSPECTION_CENTER_TIME_SLOTS(centerId), { converter.parseTimeSlots(it) }, callback)

    fun loadInspections(past: Boolean, callback: INetworkRequestCallback<List<InspectionReservation>>) =
        get(URL.AUCTION_INSPECTIONS(past), { converter.parseReservations(it) }, callback)

    fun loadInspection(reservationId: Int, callback: INetworkRequestCallback<InspectionReservation>) =
        get(URL.AUCTION_INSPECTION_GET_BOOKING(reservationId), { converter.parseReservation(it) }, callback)

    /**
     * Books the reception; info is what the booking page was opened with (the car to inspect),
     * sent as is.
     */
    fun reserve(receptionId: Int, info: String?, callback: INetworkRequestCallback<Pair<Int, String?>>) {
        // For example, reception 12 with info null posts {"reception_id":12}; a non-null info adds
        // an "info" key, so null is left out rather than sent.
        val params = JSONObject().put("reception_id", receptionId)
        if (info != null) params.put("info", info)
        // The reply is read by parseReservedId into the new reservation id and the optional
        // message; the parser's second argument is ignored.
        HttpObjectRequest.withCustomParser(IObjectParser { body, _ -> converter.parseReservedId(body) })
            .url(URL.AUCTION_INSPECTION_CENTER_RESERVE())
            .post(params)
            .start(apiService, callback)
    }

    fun cancel(reservationId: Int, callback: INetworkRequestCallback<BaseResponse>) {
        HttpObjectRequest.withGsonResponse(BaseResponse::class.java, gson)
            .url(URL.AUCTION_INSPECTION_DELETE_BOOKING(reservationId))
            .delete()
            .start(apiService, callback)
    }

    fun downloadPdf(reservationId: Int, destination: IFileDestination, listener: OnFinish) {
        // The file is written to destination, and the listener gets the outcome rather than a
        // parsed result.
        HttpRequest.getFile(URL.AUCTION_INSPECTION_BOOKING_PDF(reservationId), destination)
            .start(apiService, listener)
    }

    private fun <T> get(url: String, parse: (String) -> T, callback: INetworkRequestCallback<T>) {
        // Only the body reaches parse; the second lambda argument is ignored, so each get result
        // depends on the body alone.
        HttpObjectRequest.withCustomParser(IObjectParser { body, _ -> parse(body) })
            .url(url).get().start(apiService, callback)
    }
}
