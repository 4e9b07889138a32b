/*
 * Drives a pro-sales onboarding screen. Each time it is shown, it fetches steps from the API and
 * caches the header, steps, supported required actions and two optional buttons in fields. It then
 * rebuilds a list of display items into a state flow, which it exposes as LiveData. Click handlers
 * read the same cached fields to choose between opening a page, sending a call request or emitting
 * Success. Result callbacks from the opened pages then emit Success or open the next page.
 */
package ng.jiji.app.ui.pro_sales.steps

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ng.jiji.app.R
import ng.jiji.app.api.Api
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.api.model.response.ProSalesStepsResponse
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.premium.packages.PickerOrigin
import ng.jiji.app.ui.post_ad.PostAdFragment
import ng.jiji.app.ui.pro_sales.bid.ProSalesBidFragment
import ng.jiji.app.ui.pro_sales.daily_budget.ProSalesDailyBudgetFragment

class ProSalesStepsViewModel @Inject constructor(
    private val api: Api,
) : BaseViewModel() {

    /**
     * Its fields are var, but every update goes through copy, so the flow receives a new instance
     * each time.
     */
    data class UiState(
        var items: List<StepsItem> = listOf(),
        var videoPreviewUrl: String = ""
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    object Success : Event

    /**
     * Not cleared in onCreateViewModel, so the first video received is kept across reloads and
     * later responses cannot replace it.
     */
    private var videoId: String? = null
    private var title: String = ""
    private val steps = ArrayList<ProSalesStepsResponse.Content.Step>()
    private var requiredActions = ArrayList<ProSalesStepsResponse.Action>()
    private var buyBoostButton: ProSalesStepsResponse.BuyBoostButton? = null
    private var requestCallButton: ProSalesStepsResponse.BuyBoostButton? = null

    /**
     * Clears the cached response data, but leaves videoId and the ui state untouched.
     */
    override fun onCreateViewModel(arguments: HashMap<String, String>?) {
        title = ""
        steps.clear()
        requiredActions.clear()
        buyBoostButton = null
        requestCallButton = null
    }

    /**
     * Reloads on every show, so returning from a page opened here refreshes the step completion
     * states.
     */
    override fun onShow() {
        loadSteps()
    }

    // api

    private fun loadSteps() {
        // Skips the request whenever any loading is active, including the blocking loading started
        // by onRequestCallClick.
        if (_viewState.value.loading != Loading.NONE) {
            return
        }
        _viewState.update {
            it.copy(
                loading = Loading.BLOCKING,
                error = Error.NONE,
            )
        }
        api.proSalesSteps {
            // Loading is cleared before the result is checked, so a failed response still lets the
            // next onShow retry.
            showLoading(Loading.NONE)
            if (checkResponseSuccess(it)) {
                if (it.result.isSuccess) {
                    title = it.result.content.header
                    steps.clear()
                    steps.addAll(it.result.content.steps)
                    requiredActions.clear()
                    // Only supported actions are kept; onTryClick uses the first, and onBidResult
                    // looks at the second.
                    requiredActions.addAll(it.result.actionsRequired
                        .filter { it.isSupported }
                    )
                    buyBoostButton = it.result.buyBoostButton
                    requestCallButton = it.result.requestCallButton
                    // The preview URL is set only once, together with videoId; a missing imgUrl
                    // gives an empty preview.
                    if (videoId == null) {
                        val video = it.result.video
                        if (video != null) {
                            videoId = video.id
                            val url = video.imgUrl ?: ""
                            _uiState.update { it.copy(videoPreviewUrl = url) }
                        }
                    }
                    showItems()
                } else {
                    showMessage(R.string.bad_request)
                    close()
                }
            }
        }
    }

    // logic

    fun showItems() {
        // Title and steps are snapshotted before leaving the calling thread; the two button fields
        // are still read inside the coroutine.
        val title = title
        val steps = steps.toList()
        viewModelScope.launch(Dispatchers.Default) {
            val newItems = mutableListOf<StepsItem>()
            if (title.isNotEmpty()) {
                newItems.add(StepsItem.Title(title))
            }

            // For completed flags [true, true, false, false], only index 2 gets nextStep. Index 0
            // can never be highlighted, because getOrNull(-1) returns null.
            steps.forEachIndexed { index, item ->
                val isLast = index == steps.size - 1
                // the first not yet completed step right after a completed one
                val highlighted = !item.completed && steps.getOrNull(index - 1)?.completed == true
                val toAdd = StepsItem.Step(
                    title = item.title,
                    subtitle = item.subtitle ?: "",
                    emoji = item.emoji,
                    icon = item.icon,
                    completed = item.completed,
                    firstStep = index == 0,
                    nextStep = highlighted,
                    lastStep = isLast,
                )
                newItems.add(toAdd)
            }

            // Both buttons present gives (buy, call); only call gives (null, call); only buy gives
            // (null, buy); neither gives (null, null). A Buttons item is always appended.
            val button1 = if (requestCallButton == null) null else buyBoostButton
            val button2 = requestCallButton ?: buyBoostButton
            val buttons = StepsItem.Buttons(button1, button2)
            newItems.add(buttons)

            _uiState.update { it.copy(items = newItems) }
        }
    }

    // interaction

    fun onMainClick() {
        // Matches button1 from showItems: button1 is buy boost only when both buttons exist, and
        // in every other case the main click runs the required-action flow.
        if (requestCallButton != null && buyBoostButton != null) {
            onBuyBoostClick()
        } else {
            onTryClick()
        }
    }

    /**
     * Matches button2: request call when present, otherwise buy boost.
     */
    fun onSecondClick() {
        if (requestCallButton != null) {
            onRequestCallClick()
        } else {
            onBuyBoostClick()
        }
    }

    private fun onTryClick() {
        // Clearing the preview URL here makes any later update of the ui state carry an empty
        // preview.
        _uiState.update { it.copy(videoPreviewUrl = "") }
        if (requiredActions.isEmpty()) {
            event(Success)
        } else {
            // Only the first supported action is handled; an unrecognised type closes the screen.
            when (requiredActions.first().type) {
                "daily_budget" -> {
                    val page = ProSalesDailyBudgetFragment.makePageRequest()
                    event(OpenPage(page))
                }
                "buy_boost_package" -> {
                    onBuyBoostClick()
                }
                "post_ad" -> {
                    val page = PostAdFragment.makePageRequest()
                    event(OpenPage(page))
                }
                "bid_amount" -> {
                    val page = ProSalesBidFragment.makePageRequest()
                    event(OpenPage(page))
                }
                else -> {
                    close()
                }
            }
        }
    }

    private fun onBuyBoostClick() {
        val page = RequestBuilder.makeWebPremiumServices(null)
        // Tags the premium page with the PRO_SALES picker origin, as its ordinal.
        page.fetchRegion = PickerOrigin.PRO_SALES.ordinal
        event(OpenPage(page))
    }

    private fun onRequestCallClick() {
        _viewState.update { it.copy(loading = Loading.BLOCKING) }
        // The callback switches into viewModelScope before it updates state and emits events.
        api.requestHelp("6", null) { resp ->
            viewModelScope.launch {
                _viewState.update { it.copy(loading = Loading.NONE) }
                if (checkResponseSuccess(resp)) {
                    if (resp.result.isSuccess) {
                        // Re-renders from the cached fields without reloading from the API.
                        showItems()
                        val textRes = R.string.settings_whats_app_request_call_sent_message
                        val iconRes = R.drawable.ic_ok
                        event(ShowMessageRes(textRes, iconRes = iconRes))
                    } else {
                        // A null or empty server message falls back to the generic bad_request
                        // text.
                        val message = resp.result.message ?: ""
                        if (message.isEmpty()) {
                            event(ShowMessageRes(R.string.bad_request))
                        } else {
                            event(ShowMessage(message))
                        }
                    }
                }
            }
        }
    }

    fun onVideoClick() {
        val id = videoId
        if (id != null) {
            event(ShowYouTubeActivity(id))
        }
    }

    fun onBidResult(success: Boolean) {
        if (success) {
            // Expects the bid step to be the first action and checks the second one: daily_budget
            // opens that page, no second action closes and emits Success, and any other type does
            // nothing.
            when (requiredActions.getOrNull(1)?.type) {
                "daily_budget" -> {
                    val page = ProSalesDailyBudgetFragment.makePageRequest()
                    event(OpenPage(page))
                }
                null, "" -> {
                    close()
                    event(Success)
                }
            }
        }
    }

    fun onDailyBudgetResult(success: Boolean) {
        // A failed result is ignored, and the screen stays as it is.
        if (success) {
            event(Success)
        }
    }

    fun onBuyPremiumResult(success: Boolean) {
        if (success) {
            event(Success)
        }
    }
}
