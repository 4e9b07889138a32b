package ng.jiji.app.managers

import javax.inject.Inject
import javax.inject.Singleton
import ng.jiji.app.api.Api
import ng.jiji.app.api.model.response.BaseResponse
import ng.jiji.app.config.UserPreferences
import ng.jiji.app.provider.GsonProvider
import ng.jiji.networking.base.INetworkRequestCallback
import ng.jiji.networking.base.NetworkResponse
import ng.jiji.utils.interfaces.IApiErrorHandler
import ng.jiji.utils.interfaces.Status

/**
 * What the user chose not to see: a seller's ads, all of a seller's content (both on the
 * server), and single feedbacks (kept on the device).
 */
@Singleton
class UserContentManager @Inject constructor(
    private val api: Api,
    private val userPreferences: UserPreferences,
    private val gsonProvider: GsonProvider,
) {

    private val hiddenFeedbacks: MutableSet<Long> by lazy {
        userPreferences.restoreStringList(PREF_HIDDEN_FEEDBACKS).mapNotNull { it.toLongOrNull() }.toMutableSet()
    }

    /** Hides the seller's ads; onDone runs once the server agreed, errors go to the view. */
    fun blockUserAds(view: IApiErrorHandler, userId: Int, onDone: INetworkRequestCallback<BaseResponse>) {
        hideUser(view, userId, false, onDone)
    }

    /** Hides all of the seller's content, chats included. */
    fun blockUserContent(view: IApiErrorHandler, userId: Int, onDone: INetworkRequestCallback<BaseResponse>) {
        hideUser(view, userId, true, onDone)
    }

    private fun hideUser(view: IApiErrorHandler, userId: Int, content: Boolean, onDone: INetworkRequestCallback<BaseResponse>) {
        api.hideUserContent(userId, content, object : INetworkRequestCallback<BaseResponse> {
            override fun onResult(response: NetworkResponse<BaseResponse>) {
                if (response.status == Status.S_OK && response.result?.isSuccess != false) {
                    onDone.onResult(response)
                } else {
                    view.handleError(response.status, response.errorBody)
                }
            }
        })
    }

    @Synchronized
    fun hideOneFeedback(feedbackId: Long) {
        if (hiddenFeedbacks.add(feedbackId)) {
            userPreferences.storeStringList(PREF_HIDDEN_FEEDBACKS, hiddenFeedbacks.map { it.toString() })
        }
    }

    @Synchronized
    fun isFeedbackHidden(feedbackId: Int): Boolean = feedbackId.toLong() in hiddenFeedbacks

    companion object {
        private const val PREF_HIDDEN_FEEDBACKS = "hidden_feedbacks"
    }
}
