/*
 * Loads the daily budget and its allowed range from the server, lets the user edit the budget as
 * text, and saves it only when it parses as a whole number inside that range. load runs on each
 * onShow until a load succeeds, and again on every onRetry. onSaveClick checks against the min and
 * max of the last successful load, because it reads them from the current UiState. A successful
 * save emits SetResult(true) and closes the page; a failed one goes to onRequestFailure.
 */
package ng.jiji.app.ui.pro_sales.daily_budget

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ng.jiji.app.R
import ng.jiji.app.api.Api
import ng.jiji.app.pages.base.BaseViewModel

/**
 * The campaign's daily budget: the server gives the value now set and the allowed range; a value
 * outside it is not sent.
 */
class ProSalesDailyBudgetViewModel @Inject constructor(
    private val api: Api,
) : BaseViewModel() {

    /**
     * value holds the edited text, not a number; a max of 0 or less means there is no upper bound,
     * and error marks the field after a rejected save.
     */
    data class UiState(
        val title: String = "",
        val description: String = "",
        val value: String = "",
        val min: Long = 0,
        val max: Long = 0,
        val error: Boolean = false
    )

    class SetResult(val success: Boolean) : Event

    private val _uiState = MutableStateFlow(UiState())
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    /**
     * Set only after a successful load, so a failed load makes the next onShow try again.
     */
    private var loaded = false

    override fun onCreateViewModel(arguments: HashMap<String, String>?) {
        loaded = false
    }

    override fun onShow() {
        if (!loaded) load()
    }

    override fun onRetry() {
        load()
    }

    private fun load() {
        // If a request is already in progress, or any other loading state is shown, this returns
        // at once, so repeated onShow or onRetry calls never send parallel requests.
        if (loading != Loading.NONE) return
        showLoading(Loading.BLOCKING)
        api.proSalesDailyBudget { response ->
            showLoading(Loading.NONE)
            if (checkResponseSuccess(response)) {
                val result = response.result
                if (result.isSuccess) {
                    loaded = true
                    _uiState.update {
                        // The whole state is replaced, which also clears error; a server value of
                        // 0 or less leaves the field empty instead of showing a number.
                        UiState(
                            result.title.orEmpty(),
                            result.description.orEmpty(),
                            if (result.value > 0) result.value.toString() else "",
                            result.min,
                            result.max
                        )
                    }
                } else {
                    onRequestFailure(response.statusCode, result.message)
                }
            }
        }
    }

    fun onValueChanged(text: String) {
        // Any edit clears the error flag, so the out-of-range mark goes away as soon as the user
        // types.
        _uiState.update { it.copy(value = text, error = false) }
    }

    /**
     * Example: min 500 and max 0 accept 1000, because there is no upper bound; min 500 and max 800
     * reject both 1000 and 499.
     */
    private fun isInRange(value: Long, state: UiState): Boolean =
        value >= state.min && (state.max <= 0 || value <= state.max)

    fun onSaveClick() {
        val state = _uiState.value
        // Surrounding spaces are ignored. Empty text, decimals, letters or a number too large for
        // Long give null, and that is rejected the same way as an out-of-range value.
        val value = state.value.trim().toLongOrNull()
        if (value == null || !isInRange(value, state)) {
            _uiState.update { it.copy(error = true) }
            showMessage(R.string.pro_sales_daily_budget_out_of_range)
            return
        }
        showLoading(Loading.BLOCKING)
        api.proSalesSaveDailyBudget(value) { response ->
            showLoading(Loading.NONE)
            if (checkResponseSuccess(response)) {
                if (response.result.isSuccess) {
                    // Only a successful save emits SetResult, and it always carries true.
                    event(SetResult(true))
                    close()
                } else {
                    onRequestFailure(response.statusCode, response.result.message)
                }
            }
        }
    }
}
