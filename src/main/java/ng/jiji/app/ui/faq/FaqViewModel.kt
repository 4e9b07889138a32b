/*
 * Holds the FAQ list in a StateFlow exposed as LiveData. The list is fetched in onShow only when
 * there are no questions yet and no load is running. An answer is fetched the first time its
 * question is opened; after that, clicks only toggle expanded. An id from the arguments is kept
 * until the list arrives and is then opened as if clicked.
 */
package ng.jiji.app.ui.faq

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ng.jiji.app.api.Api
import ng.jiji.app.pages.base.BaseViewModel

/**
 * Frequently asked questions: the list, and the answer of the question opened (loaded on demand).
 */
class FaqViewModel @Inject constructor(
    private val api: Api
) : BaseViewModel() {

    data class Question(
        val id: Int,
        val title: String,
        val answer: String? = null,
        val expanded: Boolean = false,
    )

    data class UiState(
        val questions: List<Question> = emptyList(),
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    /** The question to open once the list is there (from a link), or null. */
    private var openId: Int? = null

    override fun onCreateViewModel(arguments: HashMap<String, String>?) {
        super.onCreateViewModel(arguments)
        openId = arguments?.get(ARG_FAQ_ID)?.toIntOrNull()
    }

    override fun onShow() {
        // Returns early when questions are already loaded or a load is running, so showing the
        // page again does not refetch.
        if (_uiState.value.questions.isNotEmpty() || loading != Loading.NONE) return
        showLoading(Loading.BLOCKING)
        api.faq { response ->
            showLoading(Loading.NONE)
            if (checkResponseSuccess(response)) {
                // Null titles become empty strings. Answers start as null and collapsed.
                val questions = response.result.results.orEmpty().map { Question(it.id, it.title.orEmpty()) }
                _uiState.update { it.copy(questions = questions) }
                openId?.let { id ->
                    openId = null
                    onQuestionClick(id)
                }
            }
        }
    }

    fun onQuestionClick(id: Int) {
        val question = _uiState.value.questions.firstOrNull { it.id == id } ?: return
        // Once a question has an answer or is open, a click flips expanded without another
        // request.
        if (question.expanded || question.answer != null) {
            update(id) { it.copy(expanded = !it.expanded) }
            return
        }
        // While any load runs, a click on an unloaded question is ignored rather than queued.
        if (loading != Loading.NONE) return
        showLoading(Loading.NON_BLOCKING)
        api.faq(id) { response ->
            showLoading(Loading.NONE)
            if (checkResponseSuccess(response)) {
                val answer = response.result.result?.text.orEmpty()
                update(id) { it.copy(answer = answer, expanded = true) }
            }
        }
    }

    private fun update(id: Int, change: (Question) -> Question) {
        _uiState.update { state -> state.copy(questions = state.questions.map { if (it.id == id) change(it) else it }) }
    }

    companion object {
        const val ARG_FAQ_ID = "ARG_FAQ_ID"
    }
}
