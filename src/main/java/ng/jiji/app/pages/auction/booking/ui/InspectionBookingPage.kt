/*
 * Fragment that draws the booking form for InspectionBookingPresenter and forwards its taps back
 * to it. After injection in onAttach, onViewCreated binds the three rows and the button, wires
 * each to its presenter handler and starts the presenter with the request's extra and id. The
 * presenter then pushes text through showSelection, lists through showChoice and progress through
 * showLoadingState.
 */
package ng.jiji.app.pages.auction.booking.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ng.jiji.app.R
import ng.jiji.app.common.page.base.view.BasePage
import ng.jiji.app.pages.auction.booking.domain.IInspectionBookingView
import ng.jiji.app.pages.auction.booking.domain.InspectionBookingPresenter
import ng.jiji.app.views.bars.TopBar

/**
 * Booking (or moving) a car inspection. The request's extra holds what to inspect; its id, when
 * set, is the booking being moved.
 */
class InspectionBookingPage : BasePage(R.layout.fragment_inspection_booking), IInspectionBookingView {

    @Inject
    lateinit var presenter: InspectionBookingPresenter

    private lateinit var tvRegion: TextView
    private lateinit var tvCenter: TextView
    private lateinit var tvTime: TextView
    private lateinit var bBook: View
    /**
     * Set only in setupTopBar; until then showLoadingState changes nothing.
     */
    private var loadingView: View? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter field is filled here, before onViewCreated first reads it.
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvRegion = view.findViewById(R.id.tvBookingRegion)
        tvCenter = view.findViewById(R.id.tvBookingCenter)
        tvTime = view.findViewById(R.id.tvBookingTime)
        bBook = view.findViewById(R.id.bBookingBook)
        tvRegion.setOnClickListener { presenter.onRegionClick() }
        tvCenter.setOnClickListener { presenter.onCenterClick() }
        tvTime.setOnClickListener { presenter.onTimeClick() }
        bBook.setOnClickListener { presenter.onBookClick() }
        // A missing request or id becomes 0, which the presenter reads as no booking to cancel,
        // since it cancels only ids above 0.
        presenter.present(request?.extra, request?.id ?: 0)
    }

    override fun showSelection(region: String?, center: String?, time: String?, canBook: Boolean) {
        // A null value puts the "not chosen" text inside the same format, so each row keeps its
        // label.
        tvRegion.text = getString(R.string.inspection_region_value, region ?: getString(R.string.inspection_not_chosen))
        tvCenter.text = getString(R.string.inspection_center_value, center ?: getString(R.string.inspection_not_chosen))
        tvTime.text = getString(R.string.inspection_time_value, time ?: getString(R.string.inspection_not_chosen))
        // canBook is true only once a slot is chosen, so the button stays disabled until then.
        bBook.isEnabled = canBook
    }

    override fun showChoice(titleRes: Int, items: List<String>, onPicked: (Int) -> Unit) {
        // which is the tapped row's position, and the items keep the presenter's list order, so
        // the index maps back to the same object.
        AlertDialog.Builder(requireContext())
            .setTitle(titleRes)
            .setItems(items.toTypedArray()) { _, which -> onPicked(which) }
            .show()
    }

    override fun showLoadingState(loading: Boolean) {
        loadingView?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun setupTopBar(bar: TopBar) {
        super.setupTopBar(bar)
        loadingView = bar.findViewById(R.id.loading)
    }

    override fun getTopBarLayout(): Int = R.layout.menu_loading

    override fun getTitle(): String = applicationContext.getString(R.string.inspection_booking_title)

    override fun getPageName(): String = "InspectionBooking"
}
