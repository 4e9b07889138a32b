/*
 * Holds which tab is shown in showPast and loads that tab's reservations into the view; taps on a
 * reservation or on the book button open other pages through the view.
 */
package ng.jiji.app.pages.auction.inspections.domain

import javax.inject.Inject
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.mvp.presenter.BasePresenter
import ng.jiji.app.pages.auction.booking.model.InspectionBookingConverter
import ng.jiji.app.pages.auction.booking.model.InspectionBookingModel
import ng.jiji.app.pages.auction.booking.model.InspectionReservation
import ng.jiji.networking.base.INetworkRequestCallback

/**
 * The user's car inspections, upcoming or past; one opens its summary, and a new one can be
 * booked.
 */
class InspectionsPresenter @Inject constructor(
    view: IInspectionsView,
    private val model: InspectionBookingModel,
    converter: InspectionBookingConverter,
) : BasePresenter<IInspectionsView>(view) {

    var showPast = false
        private set

    /**
     * Called with no argument, it reloads the tab already shown.
     */
    fun present(past: Boolean = showPast) {
        showPast = past
        view.showLoadingState(true)
        model.loadInspections(past, INetworkRequestCallback { response ->
            if (isFinishing || past != showPast) return@INetworkRequestCallback
            view.showLoadingState(false)
            val items = response.result
            if (response.isSuccess && items != null) {
                view.showInspections(items, past)
            } else {
                handleError(response.status, response.errorBody)
            }
        })
    }

    fun onInspectionClick(inspection: InspectionReservation) {
        // Passes the reservation id and its message to the summary page.
        view.open(RequestBuilder.makeInspectionReservationSummary(inspection.id, inspection.message))
    }

    fun onBookClick() {
        view.open(RequestBuilder.makeInspectionBooking(null))
    }
}
