/*
 * Lets the inspections presenter show one tab's list, marked upcoming or past, and toggle the
 * loading indicator.
 */
package ng.jiji.app.pages.auction.inspections.domain

import ng.jiji.app.common.page.base.view.IBasePageView
import ng.jiji.app.pages.auction.booking.model.InspectionReservation

interface IInspectionsView : IBasePageView {
    fun showInspections(inspections: List<InspectionReservation>, past: Boolean)
    fun showLoadingState(loading: Boolean)
}
