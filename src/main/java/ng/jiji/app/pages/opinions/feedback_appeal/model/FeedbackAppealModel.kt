package ng.jiji.app.pages.opinions.feedback_appeal.model

import ng.jiji.app.api.PageRequest
import ng.jiji.app.api.model.response.BaseResponse
import ng.jiji.app.pages.opinions.feedback_appeal.model.api.FeedbackAppealApiModel
import ng.jiji.networking.base.INetworkRequestCallback
import org.json.JSONObject

/**
 * The feedback being appealed, as RequestBuilder.makeOpinionAppeal put it in the request, and the
 * sending of the appeal.
 */
class FeedbackAppealModel(private val apiModel: FeedbackAppealApiModel) {

    var feedbackId: Long = 0
        private set

    /** The appealed opinion as the list showed it; empty until the request is read. */
    var opinion: JSONObject = JSONObject()
        private set

    fun setRequest(request: PageRequest?) {
        val params = request?.params ?: return
        feedbackId = params.optLong("feedback_id", 0)
        opinion = params.optJSONObject("opinion_item") ?: JSONObject()
    }

    fun sendAppeal(text: String, callback: INetworkRequestCallback<BaseResponse>) {
        apiModel.sendAppeal(feedbackId, JSONObject().put("text", text), callback)
    }
}
