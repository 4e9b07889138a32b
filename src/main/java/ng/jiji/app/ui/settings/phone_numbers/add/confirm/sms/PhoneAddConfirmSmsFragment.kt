/*
 * Screen where the user types the SMS code sent to a newly added number. The phone arrives as the
 * ARG_PHONE page argument, which PhoneAddConfirmSmsViewModel reads. The verify button sends the
 * trimmed code, and the resend button asks for a new one. Each UiState sets the message text and
 * restarts the resend countdown, and code errors arriving as view model events are shown on the
 * code field.
 */
package ng.jiji.app.ui.settings.phone_numbers.add.confirm.sms

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.viewModel
import ng.jiji.app.ui.util.ext.setOnClick

class PhoneAddConfirmSmsFragment :
    BaseViewModelFragment<PhoneAddConfirmSmsViewModel>(R.layout.fragment_phone_add_confirm_sms) {

    companion object {
        fun makePageRequest(phone: String): PageRequest {
            val request = PageRequest(R.layout.fragment_phone_add_confirm_sms)
            // The key is the view model's own ARG_PHONE constant, so the writer here and the
            // reader in onCreateViewModel use the same name.
            request.addArgument(PhoneAddConfirmSmsViewModel.ARG_PHONE, phone)
            return request
        }
    }

    override val viewModel: PhoneAddConfirmSmsViewModel by viewModel()

    private lateinit var tvMessage: TextView
    private lateinit var etCode: EditText
    private lateinit var bResend: Button
    private var timer: CountDownTimer? = null

    override fun getTitle(): CharSequence = getText(R.string.confirm_my_phone_number)

    override fun getPageName() = "PhoneAddConfirmSms"

    override fun onInitView(view: View) {
        tvMessage = view.findViewById(R.id.tvMessage)
        etCode = view.findViewById(R.id.etCode)
        bResend = view.findViewById(R.id.bResend)
        view.findViewById<Button>(R.id.bVerify).setOnClick { viewModel.onVerifyCodeClick(etCode.text.toString().trim()) }
        bResend.setOnClick { viewModel.onResendClick() }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            tvMessage.text = state.message.ifEmpty { getString(R.string.phone_code_sent_to, state.phone) }
            // Rebuilt on each emission, so a new resendNextTime from the view model replaces the
            // running countdown at once.
            showResendTimer(bResend, state.resendNextTime)
        }
    }

    /** The resend button counts down to [nextTime] and is hidden when no more codes may be sent. */
    private fun showResendTimer(button: Button, nextTime: Long) {
        // The old timer is cancelled first so two timers never write to the same button.
        timer?.cancel()
        button.visibility = if (nextTime > 0) View.VISIBLE else View.GONE
        if (nextTime <= 0) return
        // Runs for the time left until nextTime. A time already past gives zero, so onFinish
        // enables the button at once.
        timer = object : CountDownTimer(maxOf(0L, nextTime - System.currentTimeMillis()), 1000L) {
            override fun onTick(left: Long) {
                button.isEnabled = false
                // Rounds up to whole seconds: with 4500 ms left the label shows 5, so it never
                // reads 0 before onFinish runs.
                button.text = getString(R.string.phone_code_resend_in, left / 1000 + 1)
            }

            override fun onFinish() {
                button.isEnabled = true
                button.setText(R.string.phone_code_resend)
            }
        }.start()
    }

    override fun onDestroyView() {
        // Stops the countdown so its callbacks no longer touch the button once the view is
        // destroyed.
        timer?.cancel()
        super.onDestroyView()
    }

    override fun onEvent(event: BaseViewModel.Event) {
        when (event) {
            is PhoneAddConfirmSmsViewModel.RequiredCode -> etCode.error = getString(R.string.phone_code_required)
            is PhoneAddConfirmSmsViewModel.ShowCodeError ->
                etCode.error = getString(R.string.phone_code_wrong_attempts, event.attempts)
            else -> super.onEvent(event)
        }
    }
}
