/*
 * Renders the documents list the presenter delivers as plain text rows in a LinearLayout, rebuilt
 * on each delivery. Row taps, the agreement button and swipe-to-refresh all go to the presenter.
 * present runs on every resume, so returning from an upload shows the cached list and then reloads
 * it. The swipe spinner doubles as the loading indicator.
 */
package ng.jiji.app.pages.auction_docs.views.documents

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ng.jiji.app.R
import ng.jiji.app.common.page.base.view.BasePage
import ng.jiji.app.pages.auction_docs.model.AuctionDocuments

/**
 * The documents the user must give to take part in auctions, each with its state; a tap on one
 * still to give opens its upload.
 */
class AuctionVerifyDocsPage : BasePage(R.layout.fragment_auction_verify_docs), IAuctionVerifyDocsView {

    @Inject
    lateinit var presenter: AuctionVerifyDocsPresenter

    private lateinit var swipe: SwipeRefreshLayout
    private lateinit var llDocuments: LinearLayout
    private lateinit var bSignAgreement: View

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipe = view.findViewById(R.id.vVerifyDocsSwipe)
        llDocuments = view.findViewById(R.id.llVerifyDocsList)
        bSignAgreement = view.findViewById(R.id.bVerifyDocsSignAgreement)
        // Stays hidden until a documents list arrives and tells whether the agreement is signed.
        bSignAgreement.isVisible = false
        bSignAgreement.setOnClickListener { presenter.onSignAgreementClick() }
        swipe.setOnRefreshListener { presenter.refresh() }
    }

    override fun onResume() {
        super.onResume()
        presenter.present()
    }

    override fun showDocuments(documents: AuctionDocuments) {
        // Clears the old rows first; both the cached list and the fresh one call this, and without
        // clearing, the rows would repeat.
        llDocuments.removeAllViews()
        documents.documents.orEmpty().forEach { document ->
            val row = TextView(requireContext())
            // A null or unrecognised status gets the missing label.
            val status = getString(
                when (document.status) {
                    AuctionVerifyDocsPresenter.STATUS_APPROVED -> R.string.auction_doc_status_approved
                    AuctionVerifyDocsPresenter.STATUS_PENDING -> R.string.auction_doc_status_pending
                    AuctionVerifyDocsPresenter.STATUS_REJECTED -> R.string.auction_doc_status_rejected
                    else -> R.string.auction_doc_status_missing
                }
            )
            // The title falls back to the name, and a non-blank comment adds a second line. For
            // example, a rejected document with the comment "blurry" gives the status line and
            // then "blurry".
            row.text = listOfNotNull(
                getString(R.string.auction_doc_status, document.title ?: document.name, status),
                document.comment?.takeIf { it.isNotBlank() },
            ).joinToString("\n")
            // Only approved rows are green; pending, rejected and missing rows share the normal
            // text colour.
            row.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (document.status == AuctionVerifyDocsPresenter.STATUS_APPROVED) R.color.green50 else R.color.text
                )
            )
            // setPadding takes pixels, so the 24 is not scaled for screen density.
            row.setPadding(0, 24, 0, 24)
            // Every row is clickable; the presenter decides whether a tap opens anything.
            row.setOnClickListener { presenter.onDocumentClick(document) }
            llDocuments.addView(row)
        }
        // Shown unless agreementSigned is exactly true, so a null from the server also shows it.
        bSignAgreement.isVisible = documents.agreementSigned != true
    }

    override fun showLoadingState(loading: Boolean) {
        swipe.isRefreshing = loading
    }

    override fun getTitle(): String = applicationContext.getString(R.string.auction_verify_docs_title)

    override fun getPageName(): String = "AuctionVerifyDocs"
}
