/*
 * Turns the page arguments into a single UiState exposed as LiveData, and keeps the WebView's
 * scroll offset in that state.
 */
package ng.jiji.app.ui.web

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ng.jiji.app.api.Api
import ng.jiji.app.pages.base.BaseViewModel

class WebViewModel @Inject constructor(
    private val api: Api,
) : BaseViewModel() {

    private val _uiState = MutableStateFlow(UiState())

    val uiState: LiveData<UiState> = _uiState.asLiveData()

    override fun onCreateViewModel(args: HashMap<String, String>?) {
        val title = args?.get(WebFragment.ARG_TITLE) ?: ""
        val html = args?.get(WebFragment.ARG_HTML) ?: ""

        val url = args?.get(WebFragment.ARG_URL) ?: ""

        // The close event is raised, but the state is still updated below.
        if (html.isEmpty() && url.isEmpty()) {
            event(Close())
        }

        // Update user interface state
        _uiState.update {
            it.copy(
                title = title,
                url = url,
                html = html,
                position = 0,
            )
        }
    }

    override fun onShow() {
        // no-op
    }

    fun savePosition(position: Int) {
        // Mutates the current state object in place rather than emitting a new one, so no observer
        // is notified now. The offset is seen when that same object is delivered again, such as to
        // a recreated view.
        _uiState.value.position = position
    }

    data class UiState(
        var title: String = "",
        var url: String = "",
        var html: String = "",
        var position: Int = 0,
    )
}
