/*
 * Shows the outcome of sending the identity check and offers a Done button, both tied to the
 * shared KycViewModel. The text comes from uiState: the server's resultMessage when present,
 * otherwise the generic kyc_submitted string. Done only reports to the view model; this page does
 * nothing else with it.
 */
package ng.jiji.app.pages.blocked_user.kyc_submit

import android.os.Bundle
import android.view.View
import android.widget.TextView
import ng.jiji.app.R
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.viewModel
import ng.jiji.app.pages.blocked_user.kyc_form.KycViewModel
import ng.jiji.app.ui.util.ext.setOnClick

/**
 * The identity check was sent: what the server said, and the way back home.
 */
class KycFormSubmitFragment : BaseViewModelFragment<KycViewModel>(R.layout.fragment_kyc_form_submit) {

    override val viewModel: KycViewModel by viewModel()

    private lateinit var tvMessage: TextView

    override fun getTitle(): CharSequence = getText(R.string.kyc_title)

    override fun getPageName() = "KycSubmitted"

    override fun onInitView(view: View) {
        tvMessage = view.findViewById(R.id.tvMessage)
        view.findViewById<View>(R.id.bDone).setOnClick { viewModel.onDoneClick() }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        // Each state rewrites the message, so a result arriving after the page opens replaces the
        // default text.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            tvMessage.text = state.resultMessage ?: getString(R.string.kyc_submitted)
        }
    }
}
