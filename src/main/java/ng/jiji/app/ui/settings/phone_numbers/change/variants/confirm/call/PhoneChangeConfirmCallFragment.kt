/*
 * Screen driven by a status code from PhoneChangeConfirmCallViewModel; the old phone and its id
 * arrive as page arguments. The new-number field and the call button show while entering a number
 * or after a failure, and a request-call button shows when blocked. While calling, a StartTimer
 * event starts a countdown that is written into the status text, and any other status cancels it.
 * CloseWithResult posts the new phone as a fragment result and goes back, and ShowError marks the
 * new-number field.
 */
package ng.jiji.app.ui.settings.phone_numbers.change.variants.confirm.call

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import ng.jiji.app.JijiApp
import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.viewModel
import ng.jiji.app.ui.settings.phone_numbers.change.variants.PhoneChangeVariantsFragment
import ng.jiji.app.ui.util.ext.setOnClick

/**
 * Changes a phone after a call to the old number: the user types the new one and answers the call.
 */
class PhoneChangeConfirmCallFragment :
    BaseViewModelFragment<PhoneChangeConfirmCallViewModel>(R.layout.fragment_phone_change_confirm_call) {

    companion object {
        const val PHONE_CHANGE_CONFIRM_CALL_FRAGMENT = "PHONE_CHANGE_CONFIRM_CALL_FRAGMENT"

        fun makePageRequest(phoneId: Int, phone: String): PageRequest {
            val request = PageRequest(R.layout.fragment_phone_change_confirm_call)
            request.addArgument("ARG_PHONE_ID", phoneId.toString())
            request.addArgument("ARG_PHONE", phone)
            return request
        }
    }

    override val viewModel: PhoneChangeConfirmCallViewModel by viewModel()

    private lateinit var tvPhone: TextView
    private lateinit var etNewPhone: EditText
    private lateinit var bCallMe: Button
    private lateinit var tvStatus: TextView
    private lateinit var bRequestCall: Button
    private var timer: CountDownTimer? = null

    override fun getTitle(): CharSequence = getText(R.string.change_phone_number)

    override fun getPageName() = "PhoneChangeConfirmCall"

    override fun onInitView(view: View) {
        tvPhone = view.findViewById(R.id.tvPhone)
        etNewPhone = view.findViewById(R.id.etNewPhone)
        bCallMe = view.findViewById(R.id.bCallMe)
        tvStatus = view.findViewById(R.id.tvStatus)
        bRequestCall = view.findViewById(R.id.bRequestCall)
        etNewPhone.doAfterTextChanged { viewModel.onNewPhoneChanged(it?.toString().orEmpty()) }
        bCallMe.setOnClick { viewModel.onCallMeClick(etNewPhone.text.toString()) }
        // The request uses the number shown in tvPhone, which each UiState sets to state.phone.
        bRequestCall.setOnClick { viewModel.onRequestCallClick(tvPhone.text.toString()) }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            tvPhone.text = state.phone
            bCallMe.isEnabled = state.enableCall
            // After a failure the same entry controls come back, so the user can edit the number
            // and call again.
            val entering = state.status == PhoneChangeConfirmCallViewModel.STATUS_ENTER_NEW_PHONE ||
                state.status == PhoneChangeConfirmCallViewModel.STATUS_FAILED
            etNewPhone.isVisible = entering
            bCallMe.isVisible = entering
            bRequestCall.isVisible = state.status == PhoneChangeConfirmCallViewModel.STATUS_BLOCKED
            // Only the calling status keeps the countdown alive; any other status stops it before
            // it can overwrite tvStatus.
            if (state.status != PhoneChangeConfirmCallViewModel.STATUS_CALLING) timer?.cancel()
            tvStatus.text = when (state.status) {
                PhoneChangeConfirmCallViewModel.STATUS_FAILED -> getString(R.string.phone_confirm_failed)
                PhoneChangeConfirmCallViewModel.STATUS_BLOCKED -> getString(R.string.phone_change_denied, JijiApp.app().configProvider.prefs.supportEmail)
                // Keeps the current text, so the timer's per-second status is not replaced when a
                // new state arrives during the call.
                PhoneChangeConfirmCallViewModel.STATUS_CALLING -> tvStatus.text
                else -> getString(R.string.old_number_call_needed_to_change_phone_tmpl, state.phone)
            }
        }
    }

    override fun onPause() {
        viewModel.onHide()
        super.onPause()
    }

    override fun onDestroyView() {
        timer?.cancel()
        // Cancels the countdown so no tick writes to tvStatus after the view is gone.
        super.onDestroyView()
    }

    override fun onEvent(event: BaseViewModel.Event) {
        when (event) {
            is PhoneChangeConfirmCallViewModel.StartTimer -> {
                timer?.cancel()
                // Counts down to the end time carried by the event; a time already passed gives a
                // zero-length timer.
                timer = object : CountDownTimer(maxOf(0L, event.endCheckStatusTime - System.currentTimeMillis()), 1000L) {
                    override fun onTick(left: Long) {
                        // Rounds up: with 2300 ms left the status shows 3 seconds.
                        tvStatus.text = getString(R.string.phone_confirm_calling, left / 1000 + 1)
                    }

                    // Nothing happens on finish: the text stays until a later status from the view
                    // model replaces it.
                    override fun onFinish() {}
                }.start()
            }
            is PhoneChangeConfirmCallViewModel.CloseWithResult -> {
                // The result goes out under PHONE_CHANGE_CONFIRM_CALL_FRAGMENT before back()
                // leaves the page, and a listener reads the phone with the RESULT_PHONE key.
                setFragmentResult(PHONE_CHANGE_CONFIRM_CALL_FRAGMENT, bundleOf(PhoneChangeVariantsFragment.RESULT_PHONE to event.phone))
                back()
            }
            is PhoneChangeConfirmCallViewModel.ShowError -> etNewPhone.error = event.message
            else -> super.onEvent(event)
        }
    }
}
