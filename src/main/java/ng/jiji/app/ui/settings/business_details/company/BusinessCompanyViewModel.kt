/*
 * Loads and saves the company part through Api. The form state and the load, save and error flow
 * come from BusinessFormViewModel.
 */
package ng.jiji.app.ui.settings.business_details.company

import javax.inject.Inject
import ng.jiji.app.R
import ng.jiji.app.api.Api
import ng.jiji.app.api.model.request.ProfileBusinessDetailsStoreRequest
import ng.jiji.app.api.model.response.ProfileBusinessDetailsDeliveryResponse
import ng.jiji.app.ui.settings.business_details.BusinessFormViewModel

/**
 * The company part of the business details: name, description and web site.
 */
class BusinessCompanyViewModel @Inject constructor(
    private val api: Api
) : BusinessFormViewModel() {

    override fun onShow() {
        // The load runs once. It is skipped when data is already loaded or while any load or save
        // runs, so repeated onShow calls send no second request.
        if (loaded || loading != Loading.NONE) return
        showLoading(Loading.BLOCKING)
        api.profileBusinessDetailsCompany { response -> onLoaded(response) }
    }

    fun onSaveClick(values: Map<String, String>) {
        // startSave decides whether a save may go ahead. When it returns false, no request is
        // sent.
        if (!startSave(values)) return
        // onSaved receives the reply, a function that pulls its field errors, and the message to
        // show on success.
        api.profileBusinessDetailsCompany(ProfileBusinessDetailsStoreRequest(null, values)) { response ->
            onSaved(response, { (it as ProfileBusinessDetailsDeliveryResponse).errors }, R.string.settings_saved)
        }
    }
}
