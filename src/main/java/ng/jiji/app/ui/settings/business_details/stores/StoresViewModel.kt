/*
 * Fetches the business's stores from Api whenever the page is shown and publishes them, together
 * with whether more may be added, as a UiState. The StateFlow is the only mutable state and is
 * exposed to the fragment as LiveData. Clicks emit OpenPage events for the store page, with the
 * store id for an existing store and without it for a new one.
 */
package ng.jiji.app.ui.settings.business_details.stores

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

import ng.jiji.app.R
import ng.jiji.app.api.Api
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.pages.base.BaseViewModel

class StoresViewModel @Inject constructor(
    private val api: Api
): BaseViewModel() {

    /**
     * Until the first load succeeds the list is empty and the add card is shown.
     */
    data class UiState(
        var storesItems: List<StoresItem> = mutableListOf(),
        var showAdd: Boolean = true
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    override fun onShow() {
        loadData()
    }

    private fun loadData() {
        // Skips the request while another is in progress, so repeated onShow calls do not stack
        // requests.
        if (loading != Loading.NONE) {
            return
        }
        // Blocks the screen only for a first load; a refresh over existing rows uses the
        // non-blocking indicator.
        showLoading(if (_uiState.value.storesItems.isEmpty()) Loading.BLOCKING else Loading.NON_BLOCKING)
        api.profileBusinessDetailsStores { response ->
            showLoading(Loading.NONE)
            if (checkResponseSuccess(response)) {
                val result = response.result
                if (result.isSuccess) {
                    val stores = result.stores
                    val limit = result.limit
                    // For example, 2 stores with limit 3 shows the add card, while 3 stores with
                    // limit 3 hides it.
                    val showAdd = stores.size < limit
                    val storesItems = stores.map { StoresItem(it) }
                    _uiState.update { it.copy(storesItems = storesItems, showAdd = showAdd) }
                } else {
                    showMessage(R.string.bad_request)
                }
            }
        }
    }

    fun onStoreClick(id: Int) {
        val request = RequestBuilder.makeStoreFragment()
        // The id is passed as a string under "ARG_STORE_ID"; onAddClick opens the same page
        // without it.
        request.addArgument("ARG_STORE_ID", id.toString())
        event(OpenPage(request))
    }

    fun onAddClick() {
        val request = RequestBuilder.makeStoreFragment()
        event(OpenPage(request))
    }

}
