/*
 * Loads the bid options once per view model and checks the power whose value equals the current
 * bid. The user's choice is kept in UiState. Save sends the chosen power's value, and on success
 * emits SetResult(true) and closes the page.
 */
package ng.jiji.app.ui.pro_sales.bid

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ng.jiji.app.api.Api
import ng.jiji.app.api.model.response.ProSalesPromotionPowerResponse
import ng.jiji.app.pages.base.BaseViewModel

/**
 * The campaign's bid: one of the promotion powers the server offers, each standing for a bid
 * value. Saving sends that value; the server charges by it.
 */
class ProSalesBidViewModel @Inject constructor(
    private val api: Api,
) : BaseViewModel() {

    data class UiState(
        val title: String = "",
        val description: String = "",
        val powers: List<ProSalesPromotionPowerResponse.Power> = emptyList(),
        val selectedId: String = ""
    )

    class SetResult(val success: Boolean) : Event

    private val _uiState = MutableStateFlow(UiState())
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    /**
     * Set on the first success, so later shows do not reload. onRetry loads anyway.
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
        // Overlapping loads are skipped.
        if (loading != Loading.NONE) return
        showLoading(Loading.BLOCKING)
        api.proSalesBids { response ->
            showLoading(Loading.NONE)
            if (checkResponseSuccess(response)) {
                val result = response.result
                if (result.isSuccess) {
                    loaded = true
                    // A response without powers gives an empty list and no selection.
                    val powers = result.powers.orEmpty()
                    // The power whose value is the bid now set is checked.
                    val selected = powers.firstOrNull { it.value == result.value }?.id.orEmpty()
                    _uiState.update {
                        // The state is replaced whole, so a reload discards an unsaved choice.
                        UiState(result.title.orEmpty(), result.description.orEmpty(), powers, selected)
                    }
                } else {
                    onRequestFailure(response.statusCode, result.message)
                }
            }
        }
    }

    fun onPowerSelected(id: String?) {
        // A null id clears the choice, and the fragment then disables Save.
        _uiState.update { it.copy(selectedId = id.orEmpty()) }
    }

    fun onSaveClick() {
        // Does nothing when no power has the selected id.
        val power = _uiState.value.powers.firstOrNull { it.id == _uiState.value.selectedId } ?: return
        showLoading(Loading.BLOCKING)
        api.proSalesSaveBid(power.value) { response ->
            showLoading(Loading.NONE)
            if (checkResponseSuccess(response)) {
                if (response.result.isSuccess) {
                    event(SetResult(true))
                    // SetResult is emitted before close, so the fragment still receives it.
                    close()
                } else {
                    onRequestFailure(response.statusCode, response.result.message)
                }
            }
        }
    }
}
