/*
 * Loads the balance from the API on every show and on retry, and keeps it in a state flow that the
 * fragment observes as LiveData. The click handlers become events: history and recharge open other
 * pages, while info and withdraw open dialogs whose data comes from the last loaded balance. A
 * confirmed withdrawal calls the API, shows the server's message and then reloads the balance.
 */
package ng.jiji.app.ui.balance

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ng.jiji.app.api.JijiApi
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.api.model.response.BalanceResponse
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.launch
import ng.jiji.app.pages.premium.packages.PickerOrigin
import ng.jiji.app.ui.balance_recharge.RechargeBalanceFragment

/**
 * The user's balance and the packages bought with it, as the server reports them; recharging
 * and withdrawing are done on the server.
 */
class BalanceViewModel @Inject constructor(
    private val api: JijiApi,
) : BaseViewModel() {

    data class UiState(
        val balance: BalanceResponse? = null
    )

    class ShowConfirmWithdrawDialog : Event
    class ShowInfoDialog(val title: String, val text: String) : Event

    private val _uiState = MutableStateFlow(UiState())
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    override fun onShow() {
        load()
    }

    override fun onRetry() {
        load()
    }

    private fun load() {
        // Returns early while any request is running, so repeated onShow or retry calls don't
        // start loads in parallel.
        if (loading != Loading.NONE) return
        // The first load blocks because nothing is shown yet; later reloads keep the old balance
        // visible.
        showLoading(if (_uiState.value.balance == null) Loading.BLOCKING else Loading.NON_BLOCKING)
        launch {
            api.balance().handleErrors().onSuccess { result ->
                setLoading(Loading.NONE)
                if (result.isSuccess) {
                    _uiState.update { it.copy(balance = result) }
                } else {
                    // A response that arrived but reports failure goes to the base failure path
                    // with the server's message.
                    onRequestFailure(0, result.message)
                }
            }
        }
    }

    fun onHistoryClick() {
        event(OpenPage(RequestBuilder.makeBalanceHistory()))
    }

    fun onRechargeClick() {
        // Recharging from the balance screen uses the premium-packages origin, the normal account
        // (cars45 false) and no preset amount (0).
        event(OpenPage(RechargeBalanceFragment.makePageRequest(PickerOrigin.PREMIUM_PACKAGES, false, 0L)))
    }

    fun onInfoClick() {
        val info = _uiState.value.balance?.info ?: return
        // Missing title or text become empty strings, so the dialog opens even if the server
        // filled in only one of them.
        event(ShowInfoDialog(info.title.orEmpty(), info.text.orEmpty()))
    }

    fun onWithdrawClick() {
        if (_uiState.value.balance?.canWithdraw == true) {
            event(ShowConfirmWithdrawDialog())
        }
    }

    fun onWithdrawConfirmed() {
        showLoading(Loading.BLOCKING)
        launch {
            api.withdrawBalance().handleErrors().onSuccess { result ->
                setLoading(Loading.NONE)
                if (result.isSuccess) {
                    result.message?.takeIf { it.isNotEmpty() }?.let { showMessage(it) }
                    // Reloads so that the shown balance and canWithdraw reflect the withdrawal;
                    // loading was set to NONE just before, so load is not skipped.
                    load()
                } else {
                    onRequestFailure(0, result.message)
                }
            }
        }
    }
}
