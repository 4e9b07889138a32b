/*
 * Loads, saves and deletes one store through Api, using the shared form flow of
 * BusinessFormViewModel. storeId is read once from the page arguments. 0 means a new store, with
 * no fetch and no delete. Any other value is the id sent with the load, save and delete requests.
 */
package ng.jiji.app.ui.settings.business_details.store

import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import ng.jiji.app.R
import ng.jiji.app.api.Api
import ng.jiji.app.api.model.request.ProfileBusinessDetailsStoreRequest
import ng.jiji.app.api.model.response.ProfileBusinessDetailsStoreResponse
import ng.jiji.app.ui.settings.business_details.BusinessFormViewModel

/**
 * One store of the business details: a new one, or the one ARG_STORE_ID names (edit, delete).
 */
class StoreViewModel @Inject constructor(
    private val api: Api
) : BusinessFormViewModel() {

    /**
     * 0 stands for a new store; see onCreateViewModel.
     */
    private var storeId = 0

    override fun onCreateViewModel(arguments: HashMap<String, String>?) {
        super.onCreateViewModel(arguments)
        // An absent or non-numeric argument gives 0, so the page opens as a new store.
        storeId = arguments?.get("ARG_STORE_ID")?.toIntOrNull() ?: 0
        // A new store counts as loaded, so onShow never fetches id 0.
        loaded = storeId == 0
        _uiState.update { it.copy(showDelete = storeId != 0) }
    }

    override fun onShow() {
        if (loaded || loading != Loading.NONE) return
        showLoading(Loading.BLOCKING)
        api.profileBusinessDetailsStore(storeId) { response -> onLoaded(response) }
    }

    fun onSaveClick(values: Map<String, String>) {
        if (!startSave(values)) return
        // takeIf sends null in place of 0, so a new store goes without an id, while an existing
        // one, for example id 12, is sent as 12.
        val request = ProfileBusinessDetailsStoreRequest(storeId.takeIf { it != 0 }, values)
        api.profileBusinessDetailsStore(request) { response ->
            onSaved(response, { (it as ProfileBusinessDetailsStoreResponse).errors }, R.string.settings_saved)
        }
    }

    fun onDeleteConfirmed() {
        // Nothing happens for a new store or while another request is running.
        if (storeId == 0 || loading != Loading.NONE) return
        showLoading(Loading.BLOCKING)
        api.deleteProfileBusinessDetailsStore(storeId) { response -> onDeleted(response) }
    }
}
