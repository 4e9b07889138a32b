/*
 * Shows the form for one store, with name, region, address, opening time, closing time and working
 * weekdays inputs, and sends its actions to StoreViewModel. Each uiState update refills the inputs
 * through showForm and shows the delete button only when the view model sets showDelete. A delete
 * click leads to a ConfirmDelete event. This fragment answers it with a dialog, and only the
 * dialog's confirm calls onDeleteConfirmed. Save sends the values read from the inputs at the
 * moment of the click.
 */
package ng.jiji.app.ui.settings.business_details.store

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import ng.jiji.app.R
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.viewModel
import ng.jiji.app.ui.settings.business_details.BusinessFormField
import ng.jiji.app.ui.settings.business_details.BusinessFormViewModel
import ng.jiji.app.ui.settings.business_details.addFormFields
import ng.jiji.app.ui.settings.business_details.readValues
import ng.jiji.app.ui.settings.business_details.showDeleteDialog
import ng.jiji.app.ui.settings.business_details.showForm
import ng.jiji.app.ui.util.ext.setOnClick

class StoreFragment : BaseViewModelFragment<StoreViewModel>(R.layout.fragment_settings_store) {

    override val viewModel: StoreViewModel by viewModel()

    /**
     * Maps each field key to its input, as addFormFields returns it. It is empty until onInitView
     * runs.
     */
    private var inputs: Map<String, EditText> = emptyMap()
    /**
     * Assigned in onInitView and read by the uiState observer, so the view must be set up before
     * data is observed.
     */
    private lateinit var bDelete: View

    override fun getTitle(): CharSequence = getText(R.string.business_details_store)

    override fun getPageName() = "Store"

    override fun onInitView(view: View) {
        // Both time fields share one input type: the datetime class with the time variation.
        val time = InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_TIME
        inputs = view.findViewById<LinearLayout>(R.id.llFields).addFormFields(listOf(
            BusinessFormField("name", R.string.business_details_store_name),
            BusinessFormField("region", R.string.business_details_region),
            BusinessFormField("address", R.string.business_details_address),
            BusinessFormField("opening_time", R.string.business_details_opening_time, time),
            BusinessFormField("closing_time", R.string.business_details_closing_time, time),
            BusinessFormField("working_weekdays", R.string.business_details_working_days),
        ))
        bDelete = view.findViewById(R.id.bDelete)
        // The button only starts the delete. The request waits for the confirmation dialog handled
        // in onEvent.
        bDelete.setOnClick { viewModel.onDeleteClick() }
        view.findViewById<View>(R.id.bSave).setOnClick { viewModel.onSaveClick(inputs.readValues()) }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            inputs.showForm(state)
            // The view model sets showDelete only for a store opened by id, so a new store shows
            // no delete button.
            bDelete.visibility = if (state.showDelete) View.VISIBLE else View.GONE
        }
    }

    override fun onEvent(event: BaseViewModel.Event) {
        // ConfirmDelete gets a store-specific dialog message here. All other events keep the base
        // fragment's handling.
        if (event is BusinessFormViewModel.ConfirmDelete) {
            showDeleteDialog(layoutInflater, R.string.business_details_delete_store) { viewModel.onDeleteConfirmed() }
        } else {
            super.onEvent(event)
        }
    }
}
