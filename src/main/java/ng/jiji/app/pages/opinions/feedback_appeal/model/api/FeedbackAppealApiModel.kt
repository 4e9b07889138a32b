package ng.jiji.app.pages.opinions.feedback_appeal.model.api

import com.google.gson.Gson
import ng.jiji.app.api.URL
import ng.jiji.app.api.model.response.BaseResponse
import ng.jiji.app.net.ApiService
import ng.jiji.networking.base.INetworkRequestCallback
import ng.jiji.networking.builder.HttpObjectRequest
import org.json.JSONObject

/**
 * The server side of an appeal against a feedback: the appeal is posted to the feedback's appeal
 * form address.
 */
class FeedbackAppealApiModel(
    private val apiService: ApiService,
    private val gson: Gson,
) {

    fun sendAppeal(feedbackId: Long, params: JSONObject, callback: INetworkRequestCallback<BaseResponse>) {
        HttpObjectRequest.withGsonResponse(BaseResponse::class.java, gson)
            .url(URL.FEEDBACK_APPEAL_FORMS(feedbackId)).post(params)
            .start(apiService, callback)
    }
}
