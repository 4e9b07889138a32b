/*
 * Loads, saves and deletes one delivery option through Api, on top of the shared form flow of
 * BusinessFormViewModel. deliveryId is read once from the page arguments and picks the mode. 0
 * means a new option, with nothing to load and no delete button. Any other value means the option
 * with that id is edited, and the id goes into the load, save and delete requests.
 */
package ng.jiji.app.ui.settings.business_details.delivery_option

import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import ng.jiji.app.R
import ng.jiji.app.api.Api
import ng.jiji.app.api.model.request.ProfileBusinessDetailsDeliveryRequest
import ng.jiji.app.api.model.response.ProfileBusinessDetailsDeliveryResponse
import ng.jiji.app.ui.settings.business_details.BusinessFormViewModel

/**
 * One delivery option of the business details: a new one, or the one ARG_DELIVERY_ID names (edit, delete).
 */
class DeliveryOptionViewModel @Inject constructor(
    private val api: Api
) : BusinessFormViewModel() {

    /**
     * 0 stands for a new option; see onCreateViewModel.
     */
    private var deliveryId = 0

    override fun onCreateViewModel(arguments: HashMap<String, String>?) {
        super.onCreateViewModel(arguments)
        // A missing or non-numeric argument, for example "abc", gives 0, so the page opens as a
        // new option.
        deliveryId = arguments?.get("ARG_DELIVERY_ID")?.toIntOrNull() ?: 0
        // A new option counts as loaded, so onShow sends no fetch for id 0.
        loaded = deliveryId == 0
        _uiState.update { it.copy(showDelete = deliveryId != 0) }
    }

    override fun onShow() {
        if (loaded || loading != Loading.NONE) return
        showLoading(Loading.BLOCKING)
        api.profileBusinessDetailsDelivery(deliveryId) { response -> onLoaded(response) }
    }

    fun onSaveClick(values: Map<String, String>) {
        if (!startSave(values)) return
        // takeIf turns 0 into null, so a new option is sent without an id. For example, id 7 is
        // sent as 7, and id 0 is sent as null.
        val request = ProfileBusinessDetailsDeliveryRequest(deliveryId.takeIf { it != 0 }, values)
        api.profileBusinessDetailsDelivery(request) { response ->
            onSaved(response, { (it as ProfileBusinessDetailsDeliveryResponse).errors }, R.string.settings_saved)
        }
    }

    fun onDeleteConfirmed() {
        // Guards against id 0 and against starting a second request while one is running.
        if (deliveryId == 0 || loading != Loading.NONE) return
        showLoading(Loading.BLOCKING)
        api.deleteProfileBusinessDetailsDelivery(deliveryId) { response -> onDeleted(response) }
    }
}
