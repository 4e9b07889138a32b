/*
 * Fetches the delivery options and exposes them, with an add flag, as uiState. Row and add clicks
 * become OpenPage events for the single-option page. The list is fetched again on every onShow
 * unless a load is already running.
 */
package ng.jiji.app.ui.settings.business_details.delivery_options

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ng.jiji.app.R
import ng.jiji.app.api.Api
import ng.jiji.app.api.PageRequest
import ng.jiji.app.api.model.response.ProfileBusinessDetailsDeliveriesResponse
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.ui.settings.showErrorMessage

/**
 * The user's delivery options; a new one may be added until the server's limit is reached.
 */
class DeliveryOptionsViewModel @Inject constructor(
    private val api: Api
) : BaseViewModel() {

    /**
     * showAdd starts as false, so the add button stays hidden until a reply with its limit
     * arrives.
     */
    data class UiState(
        val deliveries: List<ProfileBusinessDetailsDeliveriesResponse.DeliveryOption> = emptyList(),
        val showAdd: Boolean = false,
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    override fun onShow() {
        /**
         * Skipped while a load runs, so overlapping onShow calls send one request.
         */
        if (loading != Loading.NONE) return
        /**
         * Loading blocks the page while the list is empty, as on the first load. Later reloads
         * keep the shown list usable.
         */
        showLoading(if (_uiState.value.deliveries.isEmpty()) Loading.BLOCKING else Loading.NON_BLOCKING)
        api.profileBusinessDetailsDeliveries { response ->
            showLoading(Loading.NONE)
            if (checkResponseSuccess(response)) {
                val result = response.result
                if (result.isSuccess) {
                    // For example, 2 options with a limit of 3 show the add button, while 3
                    // options with a limit of 3 hide it.
                    _uiState.update { it.copy(deliveries = result.deliveries, showAdd = result.deliveries.size < result.limit) }
                } else {
                    showErrorMessage(result.message)
                }
            }
        }
    }

    fun onDeliveryClick(id: Int) {
        val request = PageRequest(R.layout.fragment_settings_delivery_option)
        // The id travels as text under the key that DeliveryOptionViewModel parses back into a
        // number.
        request.addArgument("ARG_DELIVERY_ID", id.toString())
        event(OpenPage(request))
    }

    fun onAddClick() {
        // No id argument is passed, so that page reads id 0 and opens as a new option.
        event(OpenPage(PageRequest(R.layout.fragment_settings_delivery_option)))
    }
}
