/*
 * Screen whose widgets follow the status in PhoneConfirmViewModel's UiState. One status shows the
 * send-SMS button, and code entry shows the code field, verify and, when allowed, resend. Two call
 * statuses show call-me, calling shows the timer text, and the limit status shows a request-call
 * button. Each state rebuilds the resend countdown from resendNextTime, while the call countdown
 * starts only from a StartCallTimer event. Code errors arrive as the RequiredCode and
 * ShowCodeError events declared in PhoneAddConfirmSmsViewModel and are shown on the code field.
 */
package ng.jiji.app.ui.settings.phone_numbers.confirm

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.viewModel
import ng.jiji.app.ui.settings.phone_numbers.add.confirm.sms.PhoneAddConfirmSmsViewModel
import ng.jiji.app.ui.settings.phone_numbers.confirm.PhoneConfirmViewModel.Companion.STATUS_CALLING
import ng.jiji.app.ui.settings.phone_numbers.confirm.PhoneConfirmViewModel.Companion.STATUS_CALL_FAILED_RETRY
import ng.jiji.app.ui.settings.phone_numbers.confirm.PhoneConfirmViewModel.Companion.STATUS_CONFIRM_BY_CALL
import ng.jiji.app.ui.settings.phone_numbers.confirm.PhoneConfirmViewModel.Companion.STATUS_CONFIRM_BY_SMS
import ng.jiji.app.ui.settings.phone_numbers.confirm.PhoneConfirmViewModel.Companion.STATUS_ENTER_SMS_CODE
import ng.jiji.app.ui.settings.phone_numbers.confirm.PhoneConfirmViewModel.Companion.STATUS_LIMIT_REACHED
import ng.jiji.app.ui.util.ext.setOnClick

/**
 * Confirms one of the user's phones by an SMS code or by a call, as the server allows for it.
 */
class PhoneConfirmFragment : BaseViewModelFragment<PhoneConfirmViewModel>(R.layout.fragment_phone_confirm) {

    companion object {
        fun makePageRequest(phone: String): PageRequest {
            val request = PageRequest(R.layout.fragment_phone_confirm)
            request.addArgument("ARG_PHONE", phone)
            return request
        }
    }

    override val viewModel: PhoneConfirmViewModel by viewModel()

    private lateinit var tvPhone: TextView
    private lateinit var tvMessage: TextView
    private lateinit var etCode: EditText
    private lateinit var bSendSms: Button
    private lateinit var bVerify: Button
    private lateinit var bResend: Button
    private lateinit var bCallMe: Button
    private lateinit var bRequestCall: Button
    private lateinit var tvTimer: TextView
    private var resendTimer: CountDownTimer? = null
    private var callTimer: CountDownTimer? = null

    override fun getTitle(): CharSequence = getText(R.string.confirm_my_phone_number)

    override fun getPageName() = "PhoneConfirm"

    override fun onInitView(view: View) {
        tvPhone = view.findViewById(R.id.tvPhone)
        tvMessage = view.findViewById(R.id.tvMessage)
        etCode = view.findViewById(R.id.etCode)
        bSendSms = view.findViewById(R.id.bSendSms)
        bVerify = view.findViewById(R.id.bVerify)
        bResend = view.findViewById(R.id.bResend)
        bCallMe = view.findViewById(R.id.bCallMe)
        bRequestCall = view.findViewById(R.id.bRequestCall)
        tvTimer = view.findViewById(R.id.tvTimer)
        bSendSms.setOnClick { viewModel.onSendSmsClick() }
        bVerify.setOnClick { viewModel.onVerifyCodeClick(etCode.text.toString().trim()) }
        bResend.setOnClick { viewModel.onRetrySendSmsClick() }
        bCallMe.setOnClick { viewModel.onCallMeClick() }
        // The request uses the number shown in tvPhone, which each state sets from state.phone.
        bRequestCall.setOnClick { viewModel.onRequestCallClick(tvPhone.text.toString()) }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            tvPhone.text = state.phone
            val enterCode = state.status == STATUS_ENTER_SMS_CODE
            bSendSms.isVisible = state.status == STATUS_CONFIRM_BY_SMS
            etCode.isVisible = enterCode
            bVerify.isVisible = enterCode
            // Resend needs both the code-entry status and showVerifyCodeRetry; the countdown below
            // uses the same test.
            bResend.isVisible = enterCode && state.showVerifyCodeRetry
            // A failed call shows call-me again, so the user can retry from the same button.
            bCallMe.isVisible = state.status == STATUS_CONFIRM_BY_CALL || state.status == STATUS_CALL_FAILED_RETRY
            tvTimer.isVisible = state.status == STATUS_CALLING
            bRequestCall.isVisible = state.status == STATUS_LIMIT_REACHED
            // Only three statuses have a message, and every other status clears the text, so an
            // old failure note never stays on screen.
            tvMessage.text = when (state.status) {
                STATUS_ENTER_SMS_CODE -> state.verifyCodeMessage
                STATUS_CALL_FAILED_RETRY -> getString(R.string.phone_confirm_failed)
                STATUS_LIMIT_REACHED -> getString(R.string.phone_confirm_limit_reached)
                else -> ""
            }
            // Cancelled on every state, then restarted only when resend is visible, so a hidden
            // button never gets timer updates.
            resendTimer?.cancel()
            if (enterCode && state.showVerifyCodeRetry) {
                resendTimer = countDown(state.resendNextTime, { left ->
                    bResend.isEnabled = false
                    bResend.text = getString(R.string.phone_code_resend_in, left)
                }) {
                    bResend.isEnabled = true
                    bResend.setText(R.string.phone_code_resend)
                }
            }
        }
    }

    /**
     * The timer runs for the time left until endTime, or for zero when that time has passed, so
     * onFinish fires at once. It is started before it is returned, so callers keep it only in
     * order to cancel it.
     */
    private fun countDown(endTime: Long, onTick: (Long) -> Unit, onFinish: () -> Unit): CountDownTimer =
        object : CountDownTimer(maxOf(0L, endTime - System.currentTimeMillis()), 1000L) {
            override fun onTick(left: Long) = onTick(left / 1000 + 1)
            override fun onFinish() = onFinish()
        }.start()

    override fun onDestroyView() {
        resendTimer?.cancel()
        // Both timers write into views of this layout, so both stop when the view is destroyed.
        callTimer?.cancel()
        super.onDestroyView()
    }

    override fun onEvent(event: BaseViewModel.Event) {
        // RequiredCode and ShowCodeError are PhoneAddConfirmSmsViewModel's types, so both confirm
        // screens share the same code-error events and strings.
        when (event) {
            is PhoneConfirmViewModel.StartCallTimer -> {
                callTimer?.cancel()
                // A new StartCallTimer replaces any running call countdown, and when the countdown
                // ends the timer text is cleared.
                callTimer = countDown(event.endCheckStatusTime, { left ->
                    tvTimer.text = getString(R.string.phone_confirm_calling, left)
                }) { tvTimer.text = "" }
            }
            is PhoneAddConfirmSmsViewModel.RequiredCode -> etCode.error = getString(R.string.phone_code_required)
            is PhoneAddConfirmSmsViewModel.ShowCodeError ->
                etCode.error = getString(R.string.phone_code_wrong_attempts, event.attempts)
            else -> super.onEvent(event)
        }
    }
}
