/*
 * Passes booking calls straight to the gateway and adds two local pieces: the last chosen region,
 * kept in InspectionBookingPrefs as JSON through the converter, and the PDF download, which picks
 * the target file itself. Callers get network results through the same callbacks they pass in.
 */
package ng.jiji.app.pages.auction.booking.model

import java.io.File
import javax.inject.Inject
import ng.jiji.app.api.model.response.BaseResponse
import ng.jiji.app.managers.ProfileManager
import ng.jiji.app.pages.auction.booking.gateway.InspectionBookingGateway
import ng.jiji.app.pages.auction.booking.prefs.InspectionBookingPrefs
import ng.jiji.networking.base.INetworkRequestCallback
import ng.jiji.utils.interfaces.Status
import ng.jiji.utils.files.FileDestination
import ng.jiji.utils.files.FileUtils

/**
 * Booking car inspections for the signed-in user: the region chosen last is remembered; the
 * booking PDF is downloaded into the app's downloads folder.
 */
class InspectionBookingModel @Inject constructor(
    private val fileUtils: FileUtils,
    private val gateway: InspectionBookingGateway,
    private val prefs: InspectionBookingPrefs,
    private val converter: InspectionBookingConverter,
    private val profileManager: ProfileManager,
) {

    val isSignedIn: Boolean get() = profileManager.hasProfile()

    var lastRegion: InspectionRegion?
        get() = prefs.lastRegionJson?.let {
            try {
                converter.regionFromJson(it)
            } catch (e: Exception) {
                null
            }
        }
        set(value) {
            // Assigning null stores null, which clears the remembered region.
            prefs.lastRegionJson = value?.let { converter.toJson(it) }
        }

    fun loadRegions(callback: INetworkRequestCallback<List<InspectionRegion>>) = gateway.loadRegions(callback)

    fun loadCenters(regionId: Int, callback: INetworkRequestCallback<List<InspectionCenter>>) =
        gateway.loadCenters(regionId, callback)

    fun loadTimeSlots(centerId: Int, callback: INetworkRequestCallback<List<InspectionTimeSlot>>) =
        gateway.loadTimeSlots(centerId, callback)

    fun loadInspections(past: Boolean, callback: INetworkRequestCallback<List<InspectionReservation>>) =
        gateway.loadInspections(past, callback)

    fun loadInspection(reservationId: Int, callback: INetworkRequestCallback<InspectionReservation>) =
        gateway.loadInspection(reservationId, callback)

    fun reserve(receptionId: Int, info: String?, callback: INetworkRequestCallback<Pair<Int, String?>>) =
        gateway.reserve(receptionId, info, callback)

    fun cancel(reservationId: Int, callback: INetworkRequestCallback<BaseResponse>) = gateway.cancel(reservationId, callback)

    /** Calls back with the file, or null when the download failed. */
    fun downloadPdf(reservationId: Int, callback: (File?) -> Unit) {
        // The name is built by formNewFileName from "inspection_" plus the reservation id, so
        // reservation 7 starts from "inspection_7", with ".pdf" appended.
        val file = fileUtils.createFileForDownload(FileUtils.formNewFileName("inspection_$reservationId") + ".pdf")
        // Any status other than Status.S_OK reports null, so the caller never receives the file of
        // a failed download.
        gateway.downloadPdf(reservationId, FileDestination(file)) { _, status ->
            callback(if (status == Status.S_OK) file else null)
        }
    }
}
