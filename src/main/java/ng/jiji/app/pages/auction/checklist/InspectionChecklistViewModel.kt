/*
 * onCreateViewModel reads the condition argument and loads, and onRetry loads again. Each load
 * shows blocking progress, fetches the whole checklist, keeps the matching groups and writes them
 * into the state flow, which the page sees as LiveData.
 */
package ng.jiji.app.pages.auction.checklist

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ng.jiji.app.api.Api
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.networking.base.INetworkRequestCallback

/**
 * The inspection checklist for the car's selling condition (ARG_CONDITION_ID): the groups without
 * a condition and those of that condition.
 */
class InspectionChecklistViewModel @Inject constructor(
    private val api: Api,
) : BaseViewModel() {

    data class UiState(val groups: List<InspectionChecklistResponse.Group> = emptyList())

    private val _uiState = MutableStateFlow(UiState())
    /**
     * The fragment first receives the empty initial state, then the filtered groups.
     */
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    private var condition: String? = null

    override fun onCreateViewModel(arguments: HashMap<String, String>?) {
        super.onCreateViewModel(arguments)
        condition = arguments?.get(ARG_CONDITION_ID)
        load()
    }

    override fun onRetry() {
        load()
    }

    private fun load() {
        showLoading(Loading.BLOCKING)
        api.loadInspectionCheckList(
            InspectionChecklistResponse::class.java,
            INetworkRequestCallback { response ->
                if (!checkResponseSuccess(response)) return@INetworkRequestCallback
                showLoading(Loading.NONE)
                val groups = response.result?.groups.orEmpty()
                    .filter { it.condition == null || it.condition == condition }
                _uiState.update { it.copy(groups = groups) }
            }
        )
    }

    companion object {
        const val ARG_CONDITION_ID = "ARG_CONDITION_ID"
    }
}
