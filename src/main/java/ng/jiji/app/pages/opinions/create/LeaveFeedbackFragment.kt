/*
 * Binds the leave-feedback screen to LeaveFeedbackViewModel. onInitView passes the request's user,
 * advert and opinion to start and wires rating taps, typing and the send button to the view model.
 * onInitData then mirrors its UI state back onto the views. A ShowSuccess event opens a thanks
 * dialog whose dismissal leaves the page.
 */
package ng.jiji.app.pages.opinions.create

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import ng.jiji.app.R
import ng.jiji.app.databinding.DialogLeaveFeedbackSuccessBinding
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.viewModel
import ng.jiji.app.pages.opinions.OpinionRating

/**
 * The leave-feedback page (RequestBuilder.makeLeaveOpinionCreate / makeLeaveOpinionEdit): the
 * request's id is the user the feedback is about, its params the advert and, for an edit, the
 * opinion and its text.
 */
class LeaveFeedbackFragment : BaseViewModelFragment<LeaveFeedbackViewModel>(R.layout.fragment_leave_feedback) {

    /**
     * The view model outlives the view, so the rating and text it holds survive the view being
     * rebuilt.
     */
    override val viewModel: LeaveFeedbackViewModel by viewModel()

    /**
     * Serves both the click wiring and the highlighting of the chosen rating.
     */
    private val ratingViews = mapOf(
        R.id.rating_good to OpinionRating.GOOD,
        R.id.rating_neutral to OpinionRating.NEUTRAL,
        R.id.rating_bad to OpinionRating.BAD,
    )

    override fun onInitView(view: View) {
        super.onInitView(view)
        val params = request?.params
        // A missing request or param becomes 0, and opinion_text is passed only when its key
        // exists. start acts once per view model, so rebuilding the view doesn't reset what was
        // typed.
        viewModel.start(
            request?.id ?: 0,
            params?.optLong("advert_id", 0) ?: 0,
            params?.optLong("opinion_id", 0) ?: 0,
            params?.takeIf { it.has("opinion_text") }?.optString("opinion_text"),
        )
        ratingViews.forEach { (id, rating) ->
            view.findViewById<View>(id).setOnClickListener { viewModel.onRatingSelected(rating) }
        }
        val text = view.findViewById<EditText>(R.id.feedback_text)
        // The field starts from the state's text, and from an empty string before any state
        // exists.
        text.setText(viewModel.uiState.value?.text ?: "")
        // Every edit goes to the view model, which recomputes canSend.
        text.doAfterTextChanged { viewModel.onTextChanged(it?.toString() ?: "") }
        view.findViewById<Button>(R.id.feedback_send).setOnClickListener { viewModel.onSendClick() }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)
        // Without a view nothing is observed.
        val root = view ?: return
        val text = root.findViewById<EditText>(R.id.feedback_text)
        // Exactly the chosen rating's view is selected, and none before a choice.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            ratingViews.forEach { (id, rating) ->
                root.findViewById<View>(id).isSelected = state.rating == rating
            }
            // Text loaded for an edit is put in; the user's own typing is already there.
            if (text.text.toString() != state.text) text.setText(state.text)
            // Send is enabled only with a rating and non-blank text.
            root.findViewById<Button>(R.id.feedback_send).isEnabled = state.canSend
        }
    }

    /**
     * Only ShowSuccess is handled here; every other event goes to the base fragment.
     */
    override fun onEvent(event: BaseViewModel.Event) {
        when (event) {
            is LeaveFeedbackViewModel.ShowSuccess -> showSuccess()
            else -> super.onEvent(event)
        }
    }

    private fun showSuccess() {
        val binding = DialogLeaveFeedbackSuccessBinding.inflate(LayoutInflater.from(requireContext()))
        binding.text.setText(R.string.feedback_saved)
        val dialog = AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .setOnDismissListener { if (!isFinishing) back() }
            .create()
        // Both buttons only dismiss the dialog, so either one leads back through the dismiss
        // listener.
        binding.butOk.setOnClickListener { dialog.dismiss() }
        binding.butCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    override fun getTitle(): CharSequence = getString(R.string.leave_feedback)

    override fun getPageName(): String = "Leave feedback"
}
