/*
 * Bottom sheet where the user writes a description for a chosen abuse type. show() puts the abuse
 * type, the advert-only flag and any earlier message and error into the arguments. onCreate reads
 * them back, and onCreateView prefills the text field and its error. Pressing Next posts a
 * fragment result under REPORT_ABUSE_DESCRIPTION_DIALOG with the flag, the abuse type and the
 * typed text, then closes the sheet.
 */
package ng.jiji.app.ui.seller

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ng.jiji.app.api.model.response.AbuseTypesResponse
import ng.jiji.app.databinding.DialogBottomReportAbuseMessageBinding
import ng.jiji.app.ui.util.ext.setEnable

class ReportAbuseDescriptionDialog : BottomSheetDialogFragment() {

    private lateinit var binding: DialogBottomReportAbuseMessageBinding

    private lateinit var abuseType: AbuseTypesResponse.AbuseType
    private var reportAdvertOnly: Boolean = false

    private var message: String? = null
    private var error: String? = null

    companion object {
        const val REPORT_ABUSE_DESCRIPTION_DIALOG = "REPORT_ABUSE_DESCRIPTION_DIALOG"

        const val ARG_ABUSE_TYPE = "abuse_type"
        const val ARG_REPORT_ADVERT = "report_advert"
        const val ARG_MESSAGE = "description"
        const val ARG_ERROR = "error"

        fun show(
            fragmentManager: FragmentManager,
            abuseType: AbuseTypesResponse.AbuseType,
            reportAdvertOnly: Boolean = false,
            message: String? = null,
            error: String? = null
        ) {
            val dialog = ReportAbuseDescriptionDialog()
            dialog.arguments = Bundle().apply {
                putParcelable(ARG_ABUSE_TYPE, abuseType)
                putBoolean(ARG_REPORT_ADVERT, reportAdvertOnly)
                // Message and error are stored only when non-null, so a first showing reads both
                // back as null.
                message?.let { putString(ARG_MESSAGE, message) }
                error?.let { putString(ARG_ERROR, error) }
            }
            dialog.show(fragmentManager, REPORT_ABUSE_DESCRIPTION_DIALOG)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the abuse type argument is missing, so the dialog must be created through
        // show().
        abuseType = arguments?.getParcelable(ARG_ABUSE_TYPE)!!
        reportAdvertOnly = arguments?.getBoolean(ARG_REPORT_ADVERT, false) ?: false
        message = arguments?.getString(ARG_MESSAGE)
        error = arguments?.getString(ARG_ERROR)
    }

    override fun onPause() {
        super.onPause()
        // Pausing closes the sheet, so it is not left open when the screen returns.
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBottomReportAbuseMessageBinding.inflate(inflater, container, false)

        binding.tilMessage.let {
            // Sets the counter's limit to 1000 characters. It does not cut the text that Next
            // sends back.
            it.counterMaxLength = 1000
            binding.etMessage.setText(message)
            it.error = error
        }

        binding.bNext.setEnable(true)
        binding.bNext.setOnClickListener {
            // The result goes to the listener registered under this same key on the parent
            // fragment manager. It echoes the abuse type and flag, so the receiver needs no saved
            // state to act on it.
            setFragmentResult(REPORT_ABUSE_DESCRIPTION_DIALOG, Bundle().apply {
                putBoolean(ARG_REPORT_ADVERT, reportAdvertOnly)
                putParcelable(ARG_ABUSE_TYPE, abuseType)
                // Sends an empty string when the field has no text, so the receiver always gets a
                // non-null message.
                putString(ARG_MESSAGE, binding.etMessage.text?.toString() ?: "")
            })
            dismiss()
        }

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Resizes the window when the keyboard opens, so the text field and Next button stay
            // in view.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismiss()
    }
}
