/*
 * Callbacks the booking summary presenter makes into its page to show the booking, progress,
 * cancellation and a downloaded PDF.
 */
package ng.jiji.app.pages.auction.summary.domain

import java.io.File
import ng.jiji.app.common.page.base.view.IBasePageView
import ng.jiji.app.pages.auction.booking.model.InspectionReservation

interface IInspectionBookingSummaryView : IBasePageView {
    fun showReservation(reservation: InspectionReservation, message: String?)
    fun showLoadingState(loading: Boolean)
    fun showCancelled()
    fun openPdf(file: File)
}
