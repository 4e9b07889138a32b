/*
 * Loads one advert's details for the selected period and turns the response into rows: advert
 * card, summary, the server's blocks, then the edit row. The last successful response is kept in
 * data, and showItems always rebuilds the rows from it. A switch change or the confirmation dialog
 * leads to setPromoted. On success it emits SetResult and reloads; on failure it rebuilds from
 * data, which resets the switch.
 */
package ng.jiji.app.ui.pro_sales.ad

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ng.jiji.app.R
import ng.jiji.app.api.Api
import ng.jiji.app.api.model.response.ProSalesAdvertDetailsResponse
import ng.jiji.app.api.model.response.ProSalesResponse
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.ui.base.adapter.Action
import ng.jiji.app.ui.base.adapter.Item
import ng.jiji.app.ui.post_ad.PostAdFragment
import ng.jiji.app.ui.pro_sales.ProSalesItem
import ng.jiji.app.ui.pro_sales.ProSalesItemsAdapter
import ng.jiji.app.ui.pro_sales.ProSalesViewModel
import ng.jiji.app.ui.pro_sales.ads.ProSalesAdsViewModel
import ng.jiji.app.ui.selection.single.SelectItem

/**
 * One advert of the pro sales campaign: its figures for a period and its promotion switch. The
 * promotion is changed on the server, and the page reports the new state to the ads list.
 */
class ProSalesAdvertViewModel @Inject constructor(
    private val api: Api,
) : BaseViewModel() {

    /**
     * advert and alert come from the stored response. items is the row list that showItems builds
     * in a fixed order.
     */
    data class UiState(
        val advert: ProSalesAdvertDetailsResponse.Advert? = null,
        val alert: ProSalesResponse.Alert? = null,
        val items: List<Item> = emptyList()
    )

    /**
     * Emitted only after the server accepts a promotion change. It carries the advert id and the
     * state that was sent.
     */
    class SetResult(val advertId: Long, val promoted: Boolean) : Event

    private val _uiState = MutableStateFlow(UiState())
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    /**
     * Stays 0 when the argument is missing or is not a number. Requests are still made with that
     * value.
     */
    private var advertId = 0L
    /**
     * Sent empty on the first load. onPeriodSelected replaces it with the chosen id.
     */
    private var period = ""
    /**
     * Last response that was successful and had an advert. While it is null the next load blocks
     * the screen.
     */
    private var data: ProSalesAdvertDetailsResponse? = null

    /**
     * Clearing data makes the next load blocking, and clearing period asks the server for its
     * default period.
     */
    override fun onCreateViewModel(arguments: HashMap<String, String>?) {
        advertId = arguments?.get(ProSalesAdFragment.ARG_ADVERT_ID)?.toLongOrNull() ?: 0L
        period = ""
        data = null
    }

    /**
     * Every show reloads, but load does nothing while another request is running.
     */
    override fun onShow() {
        load()
    }

    override fun onRetry() {
        load()
    }

    private fun load() {
        // Any loading state, including the blocking one set by setPromoted, makes this call a
        // no-op.
        if (loading != Loading.NONE) return
        // The first load blocks the screen. Later loads, such as a period change or the reload
        // after a switch change, keep the current rows visible.
        showLoading(if (data == null) Loading.BLOCKING else Loading.NON_BLOCKING)
        api.proSalesAdvertDetails(advertId, period) { response ->
            showLoading(Loading.NONE)
            if (checkResponseSuccess(response)) {
                // A success flag without an advert is treated as a failure, and data keeps the
                // previous response.
                if (response.result.isSuccess && response.result.advert != null) {
                    data = response.result
                    showItems()
                } else {
                    onRequestFailure(response.statusCode, response.result.message)
                }
            }
        }
    }

    private fun showItems() {
        // Nothing is built until a response with an advert has been stored.
        val result = data ?: return
        val advert = result.advert ?: return
        val items = mutableListOf<Item>()
        // The switch always starts from the server's isPromoted value. Rebuilding therefore throws
        // away a toggle the server has not confirmed.
        items += AdvertItem.Advert(result.alert, advert, advert.isPromoted)
        // The alert goes on the advert card, not on the summary. The period title is the title of
        // the period marked selected, or empty when none is marked.
        items += ProSalesItem.Summary(
            alert = null,
            title = result.summary?.title.orEmpty(),
            periodTitle = result.periods?.firstOrNull { it.selected }?.title.orEmpty(),
            stats = result.summary?.stats.orEmpty(),
            active = null
        )
        result.blocks.orEmpty().forEach { items += ProSalesItem.Block(it) }
        items += AdvertItem.Edit
        // The state is replaced whole, so all three fields come from the same response.
        _uiState.update { UiState(advert, result.alert, items) }
    }

    fun onAction(action: Action) {
        when (action) {
            is AdvertItemsAdapter.OnPromoteChecked -> onPromoteChecked(action.isChecked)
            is AdvertItemsAdapter.OnEditClick -> event(OpenPage(PostAdFragment.makeEditPageRequest(advertId)))
            is ProSalesItemsAdapter.OnPeriodClick -> {
                // Without periods in the response the tap does nothing.
                val periods = data?.periods.orEmpty()
                if (periods.isNotEmpty()) {
                    // Uses the campaign page's dialog event. Each period becomes a SelectItem that
                    // keeps the server's selected flag.
                    event(ProSalesViewModel.ShowSelectPeriodDialog(periods.map { SelectItem(it.id, it.title, selected = it.selected) }))
                }
            }
        }
    }

    fun onPeriodSelected(id: String) {
        // Empty ids and the current period are ignored, so picking the same period again makes no
        // request.
        if (id.isEmpty() || id == period) return
        period = id
        load()
    }

    /**
     * Switching on is sent at once; switching off asks for confirmation first.
     */
    private fun onPromoteChecked(isChecked: Boolean) {
        if (isChecked) {
            setPromoted(true)
        } else {
            event(ProSalesAdsViewModel.ShowConfirmDisableAdvertDialog(advertId))
        }
    }

    /**
     * Receives the answer to the dialog raised when the switch is turned off.
     */
    fun onConfirmDisableAdvertResult(confirmed: Boolean) {
        if (confirmed) {
            setPromoted(false)
        } else {
            // The switch goes back to the state the server reported.
            showItems()
        }
    }

    private fun setPromoted(promoted: Boolean) {
        // Unlike load, this is not skipped while another request runs. It always blocks the screen
        // until the answer comes.
        showLoading(Loading.BLOCKING)
        api.proSalesAdvertAction(advertId, if (promoted) "enable" else "disable") { response ->
            showLoading(Loading.NONE)
            if (checkResponseSuccess(response) && response.result.isSuccess) {
                // SetResult goes out before the reload, so listeners learn the new state even if
                // the reload then fails.
                event(SetResult(advertId, promoted))
                load()
            } else {
                // onRequestFailure is called only when the response has a result. Either way the
                // switch is reset.
                if (response?.result != null) onRequestFailure(response.statusCode, response.result.message)
                // Rebuilding from data returns the switch to the state the server last reported.
                showItems()
            }
        }
    }

    fun onRequestCallClick(phone: String?) {
        showLoading(Loading.BLOCKING)
        // phone may be null. Success shows a confirmation message with the ok icon.
        api.requestHelp("6", phone) { response ->
            showLoading(Loading.NONE)
            if (checkResponseSuccess(response)) {
                if (response.result.isSuccess) {
                    event(ShowMessageRes(R.string.settings_whats_app_request_call_sent_message, iconRes = R.drawable.ic_ok))
                } else {
                    onRequestFailure(response.statusCode, response.result.message)
                }
            }
        }
    }
}
