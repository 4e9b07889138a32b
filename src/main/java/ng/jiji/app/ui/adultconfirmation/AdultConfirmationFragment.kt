/*
 * Cancel answers false at once. Confirm goes through the view model, and only its
 * ConfirmationSuccess event answers true; other events go to the base fragment. Both answers leave
 * through closeWithResult, so each answer reaches the opener before the page goes back.
 */
package ng.jiji.app.ui.adultconfirmation

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.viewModel

/**
 * Asks the user to confirm being an adult before adult adverts are shown. The answer goes to the
 * opener under "ADULT_CONFIRMATION_FRAGMENT" as ARG_ADULT_CONFIRMED.
 */
class AdultConfirmationFragment :
    BaseViewModelFragment<AdultConfirmationViewModel>(R.layout.fragment_adult_confirmation) {

    companion object {
        fun makePageRequest() = PageRequest(R.layout.fragment_adult_confirmation)
    }

    override val viewModel: AdultConfirmationViewModel by viewModel()

    override fun getTitle() = getString(R.string.adult_confirmation_title)

    override fun getPageName() = "AdultConfirmation"

    override fun onInitView(view: View) {
        view.findViewById<View>(R.id.bConfirm).setOnClickListener { viewModel.onAdultConfirmedClick() }
        view.findViewById<View>(R.id.bCancel).setOnClickListener { closeWithResult(false) }
    }

    override fun onEvent(event: BaseViewModel.Event) {
        when (event) {
            AdultConfirmationViewModel.ConfirmationSuccess -> closeWithResult(true)
            else -> super.onEvent(event)
        }
    }

    private fun closeWithResult(confirmed: Boolean) {
        // setFragmentResult goes through the parent fragment manager, so it runs while the
        // fragment is still attached, before back() navigates away.
        setFragmentResult("ADULT_CONFIRMATION_FRAGMENT", bundleOf("ARG_ADULT_CONFIRMED" to confirmed))
        back()
    }
}
