/*
 * Shows one feedback being appealed and collects the user's reason. The page binds its views,
 * hands the page request to the injected presenter and then asks it to present. The send button
 * passes the typed text to the presenter, which calls back showProgress, showOpinion and
 * showAppealSubmitted. Dismissing the submitted dialog in any way leaves the page unless it is
 * already finishing.
 */
package ng.jiji.app.pages.opinions.feedback_appeal

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ng.jiji.app.R
import ng.jiji.app.common.page.base.view.BasePage
import ng.jiji.app.databinding.DialogFeedbackAppealSubmittedBinding
import ng.jiji.app.pages.opinions.feedback_appeal.model.FeedbackAppealModel

/**
 * Appealing a feedback left about the user (RequestBuilder.makeOpinionAppeal): the feedback, the
 * user's reason, and the note that the appeal went for review.
 */
class FeedbackAppealPage : BasePage(R.layout.fragment_feedback_appeal_page) {

    @field:Inject lateinit var presenter: FeedbackAppealPresenter

    @field:Inject lateinit var model: FeedbackAppealModel

    private lateinit var author: TextView
    private lateinit var opinionText: TextView
    private lateinit var appealText: EditText

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must happen before onViewCreated reads the lateinit presenter; reading it
        // uninitialised throws.
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are bound before present() so that showOpinion has fields to write into.
        bindSubviews(view)
        presenter.setInitialData(request)
        presenter.present()
    }

    private fun bindSubviews(view: View) {
        author = view.findViewById(R.id.appeal_opinion_author)
        opinionText = view.findViewById(R.id.appeal_opinion_text)
        appealText = view.findViewById(R.id.appeal_text)
        view.findViewById<View>(R.id.appeal_send).setOnClickListener {
            // The raw text goes to the presenter, which rejects blank input and trims the rest.
            presenter.onSendClick(appealText.text.toString())
        }
    }

    fun showOpinion(authorName: String, text: String) {
        author.text = authorName
        opinionText.text = text
    }

    fun showProgress(show: Boolean) {
        // With no callbacks the call does nothing.
        if (show) callbacks?.progressShow(R.string.loading) else callbacks?.progressHide()
    }

    fun showAppealSubmitted() {
        val binding = DialogFeedbackAppealSubmittedBinding.inflate(LayoutInflater.from(requireContext()))
        binding.title.setText(R.string.opinion_appeal)
        binding.message.setText(R.string.feedback_appeal_submitted)
        // The dismiss listener covers OK, close and any other dismissal, so each ends in one
        // back() call; the isFinishing check skips it for a page already leaving.
        val dialog = AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .setOnDismissListener { if (!isFinishing) back() }
            .create()
        binding.okButton.setOnClickListener { dialog.dismiss() }
        binding.closeButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    override fun getTitle(): CharSequence = getString(R.string.opinion_appeal)

    override fun getPageName(): String = "Feedback appeal"
}
