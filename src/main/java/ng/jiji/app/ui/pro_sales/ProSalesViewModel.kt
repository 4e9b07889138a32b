/*
 * Loads the pro sales report for the chosen period and builds the page's rows from it. load calls
 * api.proSales with the current period, stores a successful result in data and rebuilds the rows
 * through showItems; onShow, onRetry, period changes and campaign toggles all end in load. data is
 * the one copy of the last report, read by showItems, onPeriodClick and onActiveChecked. Block
 * taps map the block's action string to a page to open, and the call button sends a help request.
 */
package ng.jiji.app.ui.pro_sales

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ng.jiji.app.R
import ng.jiji.app.api.Api
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.api.model.response.ProSalesResponse
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.premium.packages.PickerOrigin
import ng.jiji.app.ui.base.adapter.Action
import ng.jiji.app.ui.base.adapter.Item
import ng.jiji.app.ui.pro_sales.ads.ProSalesAdsFragment
import ng.jiji.app.ui.pro_sales.bid.ProSalesBidFragment
import ng.jiji.app.ui.pro_sales.daily_budget.ProSalesDailyBudgetFragment
import ng.jiji.app.ui.pro_sales.guides.ProSalesGuidesFragment
import ng.jiji.app.ui.pro_sales.steps.ProSalesStepsFragment
import ng.jiji.app.ui.selection.single.SelectItem

/**
 * The pro sales campaign: its state and figures for the chosen period as the server reports them,
 * switching it on or off, and the blocks leading to its settings.
 */
class ProSalesViewModel @Inject constructor(
    private val api: Api,
) : BaseViewModel() {

    data class UiState(
        val items: List<Item> = emptyList()
    )

    class ShowSelectPeriodDialog(val items: List<SelectItem>) : Event

    private val _uiState = MutableStateFlow(UiState())
    /**
     * Exposed as LiveData for the fragment's observer.
     */
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    /**
     * The first load sends an empty period; the value changes only through onPeriodSelected.
     */
    private var period = ""
    private var data: ProSalesResponse? = null

    /**
     * Each creation resets period and report, so the next load is blocking and sends the empty
     * period.
     */
    override fun onCreateViewModel(arguments: HashMap<String, String>?) {
        period = ""
        data = null
    }

    override fun onShow() {
        load()
    }

    override fun onRetry() {
        load()
    }

    private fun load() {
        // While any loading state is shown, calls return at once. A new period is still stored,
        // and the next load that runs uses it.
        if (loading != Loading.NONE) return
        // Loading blocks only while there is no report yet; reloads with data on screen are
        // non-blocking.
        showLoading(if (data == null) Loading.BLOCKING else Loading.NON_BLOCKING)
        api.proSales(period) { response ->
            showLoading(Loading.NONE)
            // Only responses that pass checkResponseSuccess are read. A result with isSuccess
            // false is reported with its message, and data keeps the previous report.
            if (checkResponseSuccess(response)) {
                if (response.result.isSuccess) {
                    data = response.result
                    showItems()
                } else {
                    onRequestFailure(response.statusCode, response.result.message)
                }
            }
        }
    }

    private fun showItems() {
        // There is nothing to show before the first successful load.
        val result = data ?: return
        val items = mutableListOf<Item>()
        // The period title comes from the period the server marks as selected, not from the stored
        // id. With none selected the title is empty, and the adapter then hides it.
        items += ProSalesItem.Summary(
            alert = result.alert,
            title = result.summary?.title.orEmpty(),
            periodTitle = result.periods?.firstOrNull { it.selected }?.title.orEmpty(),
            stats = result.summary?.stats.orEmpty(),
            active = result.isActive
        )
        // Blocks follow the summary in the server's order.
        result.blocks.orEmpty().forEach { items += ProSalesItem.Block(it) }
        _uiState.update { it.copy(items = items) }
    }

    fun onAction(action: Action) {
        when (action) {
            is ProSalesItemsAdapter.OnPeriodClick -> onPeriodClick()
            is ProSalesItemsAdapter.OnActiveChecked -> onActiveChecked(action.isChecked)
            is ProSalesItemsAdapter.OnBlockClick -> onBlockClick(action.block)
        }
    }

    private fun onPeriodClick() {
        val periods = data?.periods.orEmpty()
        if (periods.isNotEmpty()) {
            // With no periods in the report the tap does nothing.
            event(ShowSelectPeriodDialog(periods.map { SelectItem(it.id, it.title, selected = it.selected) }))
        }
    }

    fun onPeriodSelected(id: String) {
        // An empty id or the current id is ignored, so picking the same period again does not
        // reload.
        if (id.isEmpty() || id == period) return
        period = id
        load()
    }

    /**
     * The switch shows the server's state again until the server answers; the campaign's state is
     * then reloaded from the server.
     */
    private fun onActiveChecked(isChecked: Boolean) {
        // When the switch already matches the report no request is made.
        if (data?.isActive == isChecked) return
        showItems()
        showLoading(Loading.BLOCKING)
        // Loading is cleared before load is called, because load returns at once while any loading
        // state is shown. On failure the server's message is shown with status 0.
        val done: (Boolean, String?) -> Unit = { success, message ->
            showLoading(Loading.NONE)
            if (success) {
                load()
            } else {
                onRequestFailure(0, message)
            }
        }
        if (isChecked) {
            // Turning on calls proSalesCampaign with false; turning off calls
            // proSalesCampaignPause. On a failed call only the loading state is cleared, and the
            // switch keeps the server's state drawn by showItems.
            api.proSalesCampaign(false) { response ->
                if (checkResponseSuccess(response)) done(response.result.isSuccess, response.result.message)
                else showLoading(Loading.NONE)
            }
        } else {
            api.proSalesCampaignPause { response ->
                if (checkResponseSuccess(response)) done(response.result.isSuccess, response.result.message)
                else showLoading(Loading.NONE)
            }
        }
    }

    private fun onBlockClick(block: ProSalesResponse.Block) {
        // A null or unlisted action does nothing.
        when (block.action) {
            "ads" -> event(OpenPage(ProSalesAdsFragment.makePageRequest()))
            "bid_amount" -> event(OpenPage(ProSalesBidFragment.makePageRequest()))
            "daily_budget" -> event(OpenPage(ProSalesDailyBudgetFragment.makePageRequest()))
            "steps" -> event(OpenPage(ProSalesStepsFragment.makePageRequest()))
            "guides" -> event(OpenPage(ProSalesGuidesFragment.makePageRequest()))
            "buy_boost_package" -> {
                val page = RequestBuilder.makeWebPremiumServices(null)
                // fetchRegion carries the ordinal of PRO_SALES, so reordering PickerOrigin changes
                // the stored value.
                page.fetchRegion = PickerOrigin.PRO_SALES.ordinal
                event(OpenPage(page))
            }
        }
    }

    fun onRequestCallClick(phone: String?) {
        showLoading(Loading.BLOCKING)
        api.requestHelp("6", phone) { response ->
            showLoading(Loading.NONE)
            if (checkResponseSuccess(response)) {
                if (response.result.isSuccess) {
                    // On success a confirmation with an ok icon is shown; a failed result shows
                    // the server's message instead.
                    event(ShowMessageRes(R.string.settings_whats_app_request_call_sent_message, iconRes = R.drawable.ic_ok))
                } else {
                    onRequestFailure(response.statusCode, response.result.message)
                }
            }
        }
    }
}
