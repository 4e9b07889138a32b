package ng.jiji.app.pages.opinions.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ng.jiji.app.R
import ng.jiji.app.UserAction
import ng.jiji.app.api.Api
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.opinions.OpinionRating
import ng.jiji.networking.base.OnFinish
import ng.jiji.networking.builder.IApiHttpService
import ng.jiji.utils.interfaces.Status
import org.json.JSONObject

/**
 * Leaving feedback about a user, or editing one's own: a rating and a text, sent to the server for
 * the user (and the advert the page came from). Sending needs both.
 */
class LeaveFeedbackViewModel @Inject constructor(
    private val api: Api,
    apiService: IApiHttpService,
) : BaseViewModel() {

    data class UiState(
        val rating: OpinionRating? = null,
        val text: String = "",
        val canSend: Boolean = false,
    )

    /** The feedback was saved; the page thanks the user and closes. */
    class ShowSuccess(val edited: Boolean) : Event

    private val _uiState = MutableStateFlow(UiState())
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    private var userId = 0
    private var advertId = 0L
    private var opinionId = 0L
    private var started = false

    /**
     * Takes the page's request once: the user the feedback is about, the advert, and for an edit
     * the opinion and its text (the opinion's rating is read from the server).
     */
    fun start(userId: Int, advertId: Long, opinionId: Long, opinionText: String?) {
        if (started) return
        started = true
        this.userId = userId
        this.advertId = advertId
        this.opinionId = opinionId
        opinionText?.let { onTextChanged(it) }
        if (opinionId > 0) {
            showLoading(Loading.BLOCKING)
            api.getEditOpinion(opinionId, OnFinish { json, status ->
                showLoading(Loading.NONE)
                if (status == Status.S_OK && json != null) {
                    val opinion = json.optJSONObject("opinion") ?: json
                    OpinionRating.values().find { it.key == opinion.optString("rating") }?.let { onRatingSelected(it) }
                    if (_uiState.value.text.isEmpty()) onTextChanged(opinion.optString("text"))
                }
            })
        }
    }

    fun onRatingSelected(rating: OpinionRating) {
        _uiState.update { it.copy(rating = rating, canSend = it.text.isNotBlank()) }
    }

    fun onTextChanged(text: String) {
        _uiState.update { it.copy(text = text, canSend = it.rating != null && text.isNotBlank()) }
    }

    fun onSendClick() {
        val state = _uiState.value
        val rating = state.rating
        if (rating == null || state.text.isBlank() || loading != Loading.NONE) return
        val params = JSONObject()
            .put("rating", rating.key)
            .put("text", state.text.trim())
        val onFinish = OnFinish { json, status ->
            showLoading(Loading.NONE)
            when {
                status == Status.S_OK && json?.optString("status") == "ok" -> event(ShowSuccess(opinionId > 0))
                status == Status.S_UNAUTHORIZED -> event(ResolveAuthErrorForRequest(true, UserAction.HTTP_401))
                else -> json?.optString("message")?.takeIf { it.isNotEmpty() }?.let { showMessage(it) }
                    ?: showMessage(if (status == Status.S_ERROR && json == null) R.string.connection_error else R.string.bad_request)
            }
        }
        showLoading(Loading.BLOCKING)
        if (opinionId > 0) {
            api.editOpinion(opinionId, advertId, params, onFinish)
        } else {
            api.createOpinion(userId, advertId, params, onFinish)
        }
    }
}
