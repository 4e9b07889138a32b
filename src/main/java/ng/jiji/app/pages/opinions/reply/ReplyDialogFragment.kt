/*
 * Bottom sheet where the user types a reply. The text field feeds the view model, whose canSend
 * state enables the send button only while the trimmed text is non-empty. Tapping send puts the
 * trimmed message, an image id of 0 and the opinion id from the arguments into a fragment result
 * and closes the sheet, so whatever listens on that key does the posting.
 */
package ng.jiji.app.pages.opinions.reply

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ng.jiji.app.JijiApp
import ng.jiji.app.R

/**
 * Bottom sheet for replying to an opinion. The opinion id comes in as REPLY_OPINION_ID_KEY and
 * goes back with the text under "REPLY_DIALOG_REQUES_KEY"; the sender posts the reply.
 */
class ReplyDialogFragment : BottomSheetDialogFragment() {

    /**
     * Lazy, so the model is first looked up in onViewCreated; the app-wide factory creates it.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, JijiApp.app().viewModelFactory)[ReplyDialogViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_bottom_opinion_reply, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val send = view.findViewById<View>(R.id.bSend)
        // A null Editable is passed on as an empty string, which disables sending.
        view.findViewById<EditText>(R.id.etMessage).doAfterTextChanged { viewModel.onMessageChanged(it?.toString() ?: "") }
        // Observed with the view's lifecycle, so the observer goes away with the view.
        viewModel.canSend.observe(viewLifecycleOwner) { send.isEnabled = it }
        send.setOnClickListener {
            // Missing arguments give an opinion id of 0.
            setFragmentResult(
                "REPLY_DIALOG_REQUES_KEY",
                bundleOf(
                    "REPLY_MESSAGE_KEY" to viewModel.message,
                    "REPLY_IMAGE_ID_KEY" to 0L,
                    "REPLY_OPINION_ID_KEY" to (arguments?.getLong("REPLY_OPINION_ID_KEY") ?: 0L)
                )
            )
            // Closed only after the result is set, so the listener receives it.
            dismiss()
        }
    }
}
