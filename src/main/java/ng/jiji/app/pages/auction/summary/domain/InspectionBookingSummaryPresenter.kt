/*
 * Every action follows the same steps: set the view's loading state, call the model, and in the
 * reply return early if the presenter is finishing, then clear loading and show the result or an
 * error. present must run first, because it stores the reservation id that edit, cancel and the
 * PDF download reuse.
 */
package ng.jiji.app.pages.auction.summary.domain

import javax.inject.Inject
import ng.jiji.app.R
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.mvp.presenter.BasePresenter
import ng.jiji.app.pages.auction.booking.model.InspectionBookingConverter
import ng.jiji.app.pages.auction.booking.model.InspectionBookingModel
import ng.jiji.networking.base.INetworkRequestCallback

/**
 * One booked inspection: its details and the centre's message; it can be moved to another time,
 * cancelled, or its PDF downloaded and opened.
 */
class InspectionBookingSummaryPresenter @Inject constructor(
    view: IInspectionBookingSummaryView,
    converter: InspectionBookingConverter,
    private val model: InspectionBookingModel,
) : BasePresenter<IInspectionBookingSummaryView>(view) {

    /**
     * Stays 0 until present runs; the page also passes 0 when it has no request.
     */
    private var reservationId = 0

    fun present(reservationId: Int, message: String?) {
        this.reservationId = reservationId
        view.showLoadingState(true)
        model.loadInspection(reservationId, INetworkRequestCallback { response ->
            if (isFinishing) return@INetworkRequestCallback
            view.showLoadingState(false)
            val reservation = response.result
            if (response.isSuccess && reservation != null) {
                // A message handed in by the caller wins; only a null one falls back to the
                // reservation's own message.
                view.showReservation(reservation, message ?: reservation.message)
            } else {
                handleError(response.status, response.errorBody)
            }
        })
    }

    fun onEditClick() {
        view.open(RequestBuilder.makeEditInspectionBooking(reservationId))
    }

    fun onCancelClick() {
        view.showLoadingState(true)
        model.cancel(reservationId, INetworkRequestCallback { response ->
            if (isFinishing) return@INetworkRequestCallback
            view.showLoadingState(false)
            if (response.isSuccess) view.showCancelled() else handleError(response.status, response.errorBody)
        })
    }

    fun onDownloadPdfClick() {
        view.showLoadingState(true)
        model.downloadPdf(reservationId) { file ->
            if (isFinishing) return@downloadPdf
            view.showLoadingState(false)
            // A null file stands for a failed download and gets the generic connection error text,
            // whatever the cause.
            if (file != null) view.openPdf(file) else view.showInstantMessage(2000, R.string.connection_error)
        }
    }
}
