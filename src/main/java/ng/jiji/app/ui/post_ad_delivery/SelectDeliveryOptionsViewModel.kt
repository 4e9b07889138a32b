/*
 * Keeps the set of delivery option ids chosen for an ad. onCreateViewModel reads the preselected
 * ids, an optional cap and an optional refusal text from string arguments, then load fetches the
 * seller's options and drops any preselected id the server no longer lists. onOptionClicked
 * toggles one id under the cap, and onSaveClick emits Done with the chosen ids in the order the
 * options arrived. All state lives in _uiState, which each step replaces with a copy.
 */
package ng.jiji.app.ui.post_ad_delivery

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ng.jiji.app.R
import ng.jiji.app.api.Api
import ng.jiji.app.api.model.response.ProfileBusinessDetailsDeliveriesResponse.DeliveryOption
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.provider.GsonProvider

/**
 * Chooses the seller's delivery options that go with an ad: the seller's options come from the
 * business details; at most [maximum] may be chosen.
 */
class SelectDeliveryOptionsViewModel @Inject constructor(
    private val api: Api,
    private val gsonProvider: GsonProvider,
) : BaseViewModel() {

    /**
     * ARG_SELECTED holds a JSON list of ints, ARG_MAXIMUM a decimal number, and ARG_MAXIMUM_DENIED
     * the text shown when the cap is reached.
     */
    companion object {
        const val ARG_SELECTED = "ARG_SELECTED"
        const val ARG_MAXIMUM = "ARG_MAXIMUM"
        const val ARG_MAXIMUM_DENIED = "ARG_MAXIMUM_DENIED"
    }

    /**
     * loaded stays false until the first successful response, and until then selected may hold ids
     * not yet checked against options.
     */
    data class UiState(
        val options: List<DeliveryOption> = emptyList(),
        val selected: Set<Int> = emptySet(),
        val loaded: Boolean = false,
    )

    /** The choice is made: the ids chosen, in the options' order. */
    class Done(val ids: List<Int>) : Event

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState

    /**
     * Null means no cap; a missing or non-numeric ARG_MAXIMUM also leaves it null.
     */
    private var maximum: Int? = null
    private var maximumDenied: String? = null

    override fun onCreateViewModel(arguments: HashMap<String, String>?) {
        super.onCreateViewModel(arguments)
        // A missing argument gives an empty set, and duplicate ids in the JSON collapse into one.
        val selected = gsonProvider.listFromJson<Int>(arguments?.get(ARG_SELECTED)).orEmpty().toSet()
        maximum = arguments?.get(ARG_MAXIMUM)?.toIntOrNull()
        maximumDenied = arguments?.get(ARG_MAXIMUM_DENIED)
        _uiState.value = UiState(selected = selected)
        load()
    }

    override fun onRetry() {
        load()
    }

    private fun load() {
        showLoading(Loading.BLOCKING)
        api.profileBusinessDetailsDeliveries { response ->
            if (checkResponseSuccess(response)) {
                setLoading(Loading.NONE)
                val options = response.result.deliveries
                // Example: preselected {3, 9} with option ids 3 and 5 gives selected {3}, so stale
                // ids never reach Done. On a failed response the state is left as it was and
                // loaded stays false.
                _uiState.value = _uiState.value.copy(
                    options = options,
                    selected = _uiState.value.selected.filter { id -> options.any { it.id == id } }.toSet(),
                    loaded = true,
                )
            }
        }
    }

    fun onOptionClicked(id: Int) {
        val state = _uiState.value
        if (id in state.selected) {
            _uiState.value = state.copy(selected = state.selected - id)
            return
        }
        val max = maximum
        // Removing an id is always allowed, since that case returned above; only additions are
        // capped. With max 2 and {3, 5} chosen, tapping 7 is refused, and a max of 0 refuses every
        // addition.
        if (max != null && state.selected.size >= max) {
            // A non-empty custom text wins; otherwise the resource message is shown.
            maximumDenied?.takeIf { it.isNotEmpty() }?.let { showMessage(it) }
                ?: showMessage(R.string.delivery_options_maximum_reached)
            return
        }
        _uiState.value = state.copy(selected = state.selected + id)
    }

    fun onSaveClick() {
        val state = _uiState.value
        // Walking options rather than the set fixes the order: options 5, 3, 7 with {7, 5} chosen
        // gives [5, 7].
        event(Done(state.options.map { it.id }.filter { it in state.selected }))
    }
}
