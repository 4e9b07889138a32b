/*
 * Dialog that asks for a callback number. It prefills the phone field from the arguments on first
 * creation. On the request button it trims the entered phone and shows an error if nothing is
 * left. Otherwise it publishes the name argument unchanged, together with the phone, as a fragment
 * result and dismisses. The binding is held only while the view exists.
 */
package ng.jiji.app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import ng.jiji.app.R
import ng.jiji.app.databinding.DialogRequestManagerCallBinding
import ng.jiji.app.ui.util.ext.setOnClick

/**
 * Asks the seller's manager to call the user back: shows the user's phone (ARG_PHONE) for checking
 * or changing, and reports the name (ARG_NAME) and phone in RESULT_NAME and RESULT_PHONE under
 * REQUEST_CALLBACK_DIALOG.
 */
class RequestCallbackDialog : DialogFragment() {

    private var binding: DialogRequestManagerCallBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogRequestManagerCallBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        dialog?.setTitle(R.string.request_callback)
        binding.phone.showLabel(getString(R.string.request_callback_phone))
        if (savedInstanceState == null) {
            // This is skipped on recreation, so an edited phone is not reset to the argument.
            binding.phone.showValue(arguments?.getString(ARG_PHONE).orEmpty())
        }
        binding.request.setText(R.string.request_callback)
        binding.close.setOnClick { dismiss() }
        binding.request.setOnClick {
            // Surrounding spaces are removed, so a field of only blanks counts as empty and shows
            // the required-field error.
            val phone = binding.phone.editText.text?.toString()?.trim().orEmpty()
            if (phone.isEmpty()) {
                binding.phone.showError(getString(R.string.field_required))
            } else {
                // A missing ARG_NAME is sent as an empty string rather than left out.
                setFragmentResult(
                    REQUEST_CALLBACK_DIALOG,
                    bundleOf(RESULT_NAME to arguments?.getString(ARG_NAME).orEmpty(), RESULT_PHONE to phone)
                )
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val REQUEST_CALLBACK_DIALOG = "REQUEST_CALLBACK_DIALOG"
        const val RESULT_NAME = "RESULT_NAME"
        const val RESULT_PHONE = "RESULT_PHONE"
        const val ARG_NAME = "ARG_NAME"
        const val ARG_PHONE = "ARG_PHONE"
    }
}
