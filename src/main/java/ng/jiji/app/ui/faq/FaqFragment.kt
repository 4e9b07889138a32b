/*
 * Shows the FAQ page. Each UiState from FaqViewModel rebuilds the whole question list, inflating
 * one row per question with its title and its HTML answer. The answer is visible only when the
 * question is expanded, and a row click asks the view model to open or toggle that question.
 * makePageRequest passes an optional question id as a string argument, which the view model opens
 * once the list has loaded.
 */
package ng.jiji.app.ui.faq

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.viewModel
import ng.jiji.app.ui.util.ext.setOnClick

class FaqFragment : BaseViewModelFragment<FaqViewModel>(R.layout.fragment_faq) {

    companion object {
        /**
         * [faqId] opens that question's answer at once; null shows the list only.
         */
        fun makePageRequest(faqId: Int?): PageRequest {
            val request = PageRequest(R.layout.fragment_faq)
            faqId?.let { request.addArgument(FaqViewModel.ARG_FAQ_ID, it.toString()) }
            return request
        }
    }

    override val viewModel: FaqViewModel by viewModel()

    private lateinit var llQuestions: LinearLayout

    override fun getTitle(): CharSequence = getText(R.string.profile_faq)

    override fun getPageName() = "Faq"

    override fun onInitView(view: View) {
        llQuestions = view.findViewById(R.id.llQuestions)
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            llQuestions.removeAllViews()
            for (question in state.questions) {
                val row = layoutInflater.inflate(R.layout.item_faq, llQuestions, false)
                row.findViewById<TextView>(R.id.tvTitle).text = question.title
                val tvAnswer = row.findViewById<TextView>(R.id.tvAnswer)
                tvAnswer.visibility = if (question.expanded) View.VISIBLE else View.GONE
                // A not-yet-loaded answer is null and renders as empty text.
                tvAnswer.text = HtmlCompat.fromHtml(question.answer.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT)
                row.setOnClick { viewModel.onQuestionClick(question.id) }
                llQuestions.addView(row)
            }
        }
    }
}
