/*
 * Shows one booked inspection and forwards its buttons to the presenter. Injection in onAttach
 * sets the presenter before onViewCreated binds the views and calls present, whose replies come
 * back through the view methods here. The edit button sits in the top bar, while the PDF and
 * cancel buttons sit in the page layout. A downloaded PDF is handed to an outside viewer through a
 * content URI.
 */
package ng.jiji.app.pages.auction.summary.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import dagger.android.support.AndroidSupportInjection
import java.io.File
import javax.inject.Inject
import ng.jiji.app.R
import ng.jiji.app.common.page.base.view.BasePage
import ng.jiji.app.databinding.MenuInspectionSummaryBinding
import ng.jiji.app.pages.auction.booking.model.InspectionReservation
import ng.jiji.app.pages.auction.summary.domain.IInspectionBookingSummaryView
import ng.jiji.app.pages.auction.summary.domain.InspectionBookingSummaryPresenter
import ng.jiji.app.views.bars.TopBar

/**
 * A booked inspection; the request's id is the booking and its extra the centre's message.
 */
class InspectionBookingSummaryPage : BasePage(R.layout.fragment_inspection_booking_summary), IInspectionBookingSummaryView {

    @Inject
    lateinit var presenter: InspectionBookingSummaryPresenter

    private lateinit var tvDetails: TextView
    private lateinit var tvMessage: TextView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Has to happen before onViewCreated, which calls the presenter; the lateinit presenter
        // would throw if read while unset.
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvDetails = view.findViewById(R.id.tvSummaryDetails)
        tvMessage = view.findViewById(R.id.tvSummaryMessage)
        view.findViewById<View>(R.id.bSummaryPdf).setOnClickListener { presenter.onDownloadPdfClick() }
        view.findViewById<View>(R.id.bSummaryCancel).setOnClickListener { presenter.onCancelClick() }
        // Without a request the id falls back to 0 and the message to null.
        presenter.present(request?.id ?: 0, request?.extra)
    }

    override fun showReservation(reservation: InspectionReservation, message: String?) {
        // listOfNotNull drops missing parts, so a booking with no centre shows only title, time
        // and region, one per line.
        tvDetails.text = listOfNotNull(
            reservation.title,
            reservation.time,
            reservation.center?.name,
            reservation.center?.address,
            reservation.region?.name,
        ).joinToString("\n")
        tvMessage.text = message
        // A null or blank message hides the view instead of leaving an empty line.
        tvMessage.isVisible = !message.isNullOrBlank()
    }

    override fun showLoadingState(loading: Boolean) {
        if (loading) callbacks?.progressShow(R.string.loading) else callbacks?.progressHide()
    }

    override fun showCancelled() {
        showInstantMessage(2000, R.string.inspection_cancelled)
        back()
    }

    override fun openPdf(file: File) {
        // FileProvider throws IllegalArgumentException unless a provider with this authority
        // covers the file's directory.
        val uri = FileProvider.getUriForFile(requireContext(), FILE_PROVIDER_AUTHORITY, file)
        // The read grant flag is what lets the outside viewer open the content URI.
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/pdf")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Reached when no installed app can handle a PDF.
            showInstantMessage(2000, R.string.link_cannot_be_opened)
        }
    }

    override fun setupTopBar(bar: TopBar) {
        super.setupTopBar(bar)
        // Binds to the bar's first child, taken to be the root of the layout named by
        // getTopBarLayout.
        val menu = MenuInspectionSummaryBinding.bind(bar.getChildAt(0))
        menu.back.setOnClickListener { back() }
        menu.ivEdit.setOnClickListener { presenter.onEditClick() }
    }

    override fun getTopBarLayout(): Int = R.layout.menu_inspection_summary

    override fun getTitle(): String = applicationContext.getString(R.string.inspection_summary_title)

    override fun getPageName(): String = "InspectionBookingSummary"

    private companion object {
        const val FILE_PROVIDER_AUTHORITY = "ng.jiji.app.provider"
    }
}
