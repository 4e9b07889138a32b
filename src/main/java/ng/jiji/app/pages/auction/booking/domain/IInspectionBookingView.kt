package ng.jiji.app.pages.auction.booking.domain

import ng.jiji.app.common.page.base.view.IBasePageView

/**
 * The booking form: the chosen region, centre and time (null while not chosen) and the lists to
 * choose from.
 */
interface IInspectionBookingView : IBasePageView {
    fun showSelection(region: String?, center: String?, time: String?, canBook: Boolean)
    fun showChoice(titleRes: Int, items: List<String>, onPicked: (Int) -> Unit)
    fun showLoadingState(loading: Boolean)
}
