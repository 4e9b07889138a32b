/*
 * Offers two ways to confirm a phone change, answering a call or attaching documents, and turns
 * the view model's events into navigation. Clicks go to the view model, which replies with events
 * handled in onEvent. A call confirmation result goes through the view model, comes back as
 * CloseWithResult, and is then republished under PHONE_CHANGE_VARIANTS_FRAGMENT with key
 * RESULT_PHONE before the fragment goes back. Observed UI state fills the call label and the
 * optional attach description.
 */
package ng.jiji.app.ui.settings.phone_numbers.change.variants

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.databinding.FragmentPhoneChangeVariantsBinding
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.viewModel
import ng.jiji.app.pages.base.FragmentViewBindingProperty
import ng.jiji.app.ui.settings.phone_numbers.change.variants.confirm.call.PhoneChangeConfirmCallFragment
import ng.jiji.app.ui.settings.phone_numbers.change.variants.confirm.call.PhoneChangeConfirmCallViewModel
import ng.jiji.app.ui.util.ext.setOnClick

class PhoneChangeVariantsFragment :
    BaseViewModelFragment<PhoneChangeVariantsViewModel>(R.layout.fragment_phone_change_variants) {

    companion object {

        const val PHONE_CHANGE_VARIANTS_FRAGMENT = "PHONE_CHANGE_VARIANTS_FRAGMENT"
        const val RESULT_PHONE = "RESULT_PHONE"

        /**
         * The phone id travels as a string, so 42 becomes "42", and the view model parses it back
         * with toIntOrNull. The argument keys must stay the view model's ARG_PHONE_ID and
         * ARG_PHONE, or it will read -1 or an empty phone and close.
         */
        fun makePageRequest(phoneId: Int, phone: String): PageRequest {
            val pageRequest = PageRequest(R.layout.fragment_phone_change_variants)
            pageRequest.addArgument(PhoneChangeVariantsViewModel.ARG_PHONE_ID, phoneId.toString())
            pageRequest.addArgument(PhoneChangeVariantsViewModel.ARG_PHONE, phone)
            return pageRequest
        }
    }

    override val viewModel: PhoneChangeVariantsViewModel by viewModel()

    val binding by FragmentViewBindingProperty(FragmentPhoneChangeVariantsBinding::bind)

    override fun getTitle() = getText(R.string.change_phone_number)
    override fun getPageName(): String = "ChangePhoneVariants"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is registered on every view creation, so a result that arrives while this
        // screen is in the back stack is still delivered.
        initResults()
    }

    // Receives the phone confirmed on the call confirmation screen
    private fun initResults() {
        // A bundle without RESULT_PHONE yields an empty string, which the view model drops, so no
        // result is passed on.
        setFragmentResultListener("PHONE_CHANGE_CONFIRM_CALL_FRAGMENT") { _, bundle ->
            viewModel.onConfirmCallResult(bundle.getString(RESULT_PHONE) ?: "")
        }
    }

    override fun onInitView(view: View) {
        with(binding) {
            cvCall.setOnClick {
                viewModel.onCallClick()
            }
            cvAttach.setOnClick {
                viewModel.onAttachClick()
            }
        }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            with(binding) {
                tvCall.text = getString(R.string.phone_change_answer_call_on, state.phone)
                // A resource id of 0 or less means there is no message, so the view is hidden and
                // its text is left unchanged.
                tvAttachDescription.isGone = state.attachMessageResId <= 0
                if (state.attachMessageResId > 0) {
                    // The resolved string is shown in lower case.
                    tvAttachDescription.text = getString(state.attachMessageResId).lowercase()
                }
            }
        }
    }

    override fun onEvent(event: BaseViewModel.Event) {
        when (event) {
            is PhoneChangeVariantsViewModel.ShowConfirmCallFragment -> {
                open(
                    PhoneChangeConfirmCallFragment.makePageRequest(
                        event.phoneId,
                        event.phone
                    )
                )
            }

            is PhoneChangeVariantsViewModel.ShowAttachPage -> {
                val pageRequest = RequestBuilder.makeSubmitDocuments("phone_change")
                // The document page gets the id under the literal key "ARG_PHONE_ID", again as a
                // string.
                pageRequest.addArgument("ARG_PHONE_ID", event.phoneId.toString())
                open(pageRequest)
            }

            is PhoneChangeConfirmCallViewModel.CloseWithResult -> {
                // The result is set before back() so that the previous screen's listener for this
                // key receives the phone once it is shown again.
                setFragmentResult(
                    PHONE_CHANGE_VARIANTS_FRAGMENT,
                    bundleOf(RESULT_PHONE to event.phone)
                )
                back()
            }
        }
    }
}
