package ng.jiji.app.pages.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ng.jiji.app.R
import ng.jiji.app.UserAction
import ng.jiji.app.api.PageRequest
import ng.jiji.app.navigation.NavigationParams
import ng.jiji.app.net.retrofit.NetworkResult
import ng.jiji.networking.base.NetworkResponse
import ng.jiji.utils.interfaces.Status
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Base of the screens' view models. The view state (loading, error) is a LiveData the page
 * observes; one-off actions (messages, navigation, dialogs) are [Event]s sent once each to the
 * page through [events], which BaseViewModelFragment collects while the page is started.
 */
abstract class BaseViewModel : ViewModel() {

    enum class Loading { NONE, BLOCKING, NON_BLOCKING, LIST }

    enum class Error { NONE, NO_CONNECTION, BAD_REQUEST }

    data class ViewState(
        val loading: Loading = Loading.NONE,
        val error: Error = Error.NONE,
    )

    /**
     * A one-off action for the page.
     */
    interface Event

    class ShowMessage(val message: String, val iconRes: Int = 0) : Event
    class ShowMessageRes(val resId: Int, val iconRes: Int = 0) : Event
    class ShowToastMessage(val message: String? = null, val resId: Int = 0) : Event
    class OpenPage(val pageRequest: PageRequest) : Event
    class OpenPageWithAnim(val pageRequest: PageRequest, val params: NavigationParams) : Event
    class OpenLink(val url: String) : Event
    class ShareLink(val link: String) : Event
    class ScrollToPosition(val position: Int, val offset: Int, val smooth: Boolean) : Event
    class ResolveAuthErrorForRequest(val clearProfile: Boolean, val userAction: UserAction) : Event
    class GoHome : Event
    class Close : Event
    class ShowYouTubeActivity(val videoId: String) : Event

    val _viewState = MutableStateFlow(ViewState())
    val viewState: LiveData<ViewState> = _viewState.asLiveData()

    val loading: Loading get() = _viewState.value.loading

    private val eventChannel = Channel<Event>(Channel.UNLIMITED)

    /**
     * Each event is delivered once, to one collector.
     */
    val events: Flow<Event> = eventChannel.receiveAsFlow()

    /**
     * Called when a page is made for its request, with the request's arguments: once, and again
     * each time the user goes back to it (the view model, the request's own, still holds what it
     * had).
     */
    open fun onCreateViewModel(arguments: HashMap<String, String>?) {
    }

    /**
     * Called each time the page is shown (resumed).
     */
    open fun onShow() {
    }

    /**
     * Called when the user asks to retry after an error.
     */
    open fun onRetry() {
    }

    fun event(event: Event) {
        eventChannel.trySend(event)
    }

    fun close() {
        event(Close())
    }

    fun showMessage(resId: Int) {
        event(ShowMessageRes(resId))
    }

    fun showMessage(message: String) {
        event(ShowMessage(message))
    }

    fun setLoading(loading: Loading) {
        _viewState.update { it.copy(loading = loading) }
    }

    fun showLoading(loading: Loading, error: Error = Error.NONE) {
        _viewState.update { it.copy(loading = loading, error = error) }
    }

    /**
     * True for a successful response. Otherwise the failure is shown: no answer gives the
     * no-connection state, an expired session asks for sign-in, other failures go to
     * [onRequestFailure].
     */
    fun checkResponseSuccess(response: NetworkResponse<*>?): Boolean {
        if (response == null) {
            showLoading(Loading.NONE, Error.NO_CONNECTION)
            return false
        }
        if (response.isSuccess && response.result != null) {
            return true
        }
        when {
            response.statusCode == NetworkResponse.NO_ANSWER -> {
                showLoading(Loading.NONE, Error.NO_CONNECTION)
                showMessage(R.string.connection_error)
            }
            response.status == Status.S_UNAUTHORIZED ->
                event(ResolveAuthErrorForRequest(true, UserAction.HTTP_401))
            else -> onRequestFailure(
                response.statusCode,
                response.errorBody?.optString("message")?.takeIf { it.isNotEmpty() }
            )
        }
        return false
    }

    /**
     * Passes a JijiApi result through after dealing with its failure. A refused session asks for
     * sign-in. A server error goes to [errorHandler] when given, else its message is shown; no
     * answer goes to [connectionErrorCallback] when given, else the connection message is shown.
     * Without a handler the loading state is cleared too.
     */
    fun <T : Any> handleErrors(
        result: NetworkResult<T>,
        connectionErrorCallback: ((NetworkResult.NoConnection) -> Unit)? = null,
        errorHandler: ((NetworkResult.Error) -> Unit)? = null,
    ): NetworkResult<T> {
        when (result) {
            is NetworkResult.Success -> Unit
            is NetworkResult.Error -> when {
                result.status == Status.S_UNAUTHORIZED -> {
                    event(ResolveAuthErrorForRequest(true, UserAction.HTTP_401))
                    if (errorHandler != null) errorHandler(result) else setLoading(Loading.NONE)
                }
                errorHandler != null -> errorHandler(result)
                else -> {
                    setLoading(Loading.NONE)
                    onRequestFailure(
                        result.code,
                        result.body?.optString("message")?.takeIf { it.isNotEmpty() }
                    )
                }
            }
            is NetworkResult.NoConnection -> if (connectionErrorCallback != null) {
                connectionErrorCallback(result)
            } else {
                setLoading(Loading.NONE)
                showMessage(R.string.connection_error)
            }
        }
        return result
    }

    @JvmName("handleResultErrors")
    fun <T : Any> NetworkResult<T>.handleErrors(
        connectionErrorCallback: ((NetworkResult.NoConnection) -> Unit)? = null,
        errorHandler: ((NetworkResult.Error) -> Unit)? = null,
    ): NetworkResult<T> = handleErrors(this, connectionErrorCallback, errorHandler)

    /**
     * Runs [block] with the result of a successful call.
     */
    inline fun <T : Any> NetworkResult<T>.onSuccess(block: (T) -> Unit): NetworkResult<T> {
        if (this is NetworkResult.Success) block(result)
        return this
    }

    /**
     * The body of a successful call, else null.
     */
    val <T : Any> NetworkResult<T>.result: T?
        get() = (this as? NetworkResult.Success)?.result

    /**
     * A request the server answered with an error code.
     */
    open fun onRequestFailure(code: Int, message: String?) {
        if (message.isNullOrEmpty()) {
            showMessage(R.string.bad_request)
        } else {
            showMessage(message)
        }
    }
}

/**
 * Starts a coroutine in the view model's scope (cancelled when the view model is cleared).
 */
fun BaseViewModel.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = viewModelScope.launch(context, block = block)
