/*
 * Drives the appeal page. It stores the page request in the model, shows the opinion read from it,
 * and on send posts the trimmed reason and reports the outcome. setInitialData must come before
 * present; otherwise the model's opinion is still an empty object and a blank author and text are
 * shown. The sending flag stops a second tap from starting another request while one is running.
 */
package ng.jiji.app.pages.opinions.feedback_appeal

import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.mvp.presenter.BasePresenter
import ng.jiji.app.pages.opinions.feedback_appeal.model.FeedbackAppealModel
import ng.jiji.networking.base.INetworkRequestCallback

/**
 * Shows the appealed feedback and sends the user's reason for the appeal; a blank reason is not
 * sent.
 */
class FeedbackAppealPresenter(
    view: FeedbackAppealPage,
    private val model: FeedbackAppealModel,
) : BasePresenter<FeedbackAppealPage>(view) {

    private var sending = false

    fun setInitialData(request: PageRequest?) {
        model.setRequest(request)
    }

    fun present() {
        val opinion = model.opinion
        view().showOpinion(opinion.optString("user_name"), opinion.optString("text"))
    }

    fun onSendClick(text: String) {
        if (sending) return
        if (text.isBlank()) {
            view().showInstantMessage(1000, R.string.feedback_appeal_reason_needed)
            return
        }
        sending = true
        view().showProgress(true)
        model.sendAppeal(text.trim(), INetworkRequestCallback { response ->
            sending = false
            val page = view()
            // sending was already reset, so a page left mid-request is not locked; a finishing
            // page gets no UI updates.
            if (page.isFinishing) return@INetworkRequestCallback
            page.showProgress(false)
            when {
                // Success needs both the transport and the body's own flag; an HTTP success whose
                // result flag is false falls through to the message branch.
                response.isSuccess && response.result?.isSuccess == true -> page.showAppealSubmitted()
                // A failed request is first offered to the page's generic error handling; only
                // when that returns false does the message branch run.
                !response.isSuccess && page.handleError(response.status, response.errorBody) -> Unit
                else -> {
                    // The body's message wins over the error body's; with neither, the generic bad
                    // request text is shown.
                    val message = response.result?.message ?: response.errorBody?.optString("message")
                    if (message.isNullOrEmpty()) page.showInstantMessage(1000, R.string.bad_request)
                    else page.showInstantMessage(1000, message)
                }
            }
        })
    }
}
