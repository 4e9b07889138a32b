/*
 * Shows the form for one delivery option, with name, price, regions and description inputs, and
 * sends its actions to DeliveryOptionViewModel. uiState fills the inputs and decides whether the
 * delete button is shown. A delete goes through two steps: the button calls onDeleteClick, and
 * only the dialog opened for a ConfirmDelete event calls onDeleteConfirmed. Save reads the inputs
 * when it is clicked.
 */
package ng.jiji.app.ui.settings.business_details.delivery_option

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

class DeliveryOptionFragment : BaseViewModelFragment<DeliveryOptionViewModel>(R.layout.fragment_settings_delivery_option) {

    override val viewModel: DeliveryOptionViewModel by viewModel()

    private var inputs: Map<String, EditText> = emptyMap()
    /**
     * Set in onInitView. The uiState observer reads it, so it must be set before data is observed,
     * or the lateinit access throws.
     */
    private lateinit var bDelete: View

    override fun getTitle(): CharSequence = getText(R.string.business_details_delivery_option)

    override fun getPageName() = "DeliveryOption"

    override fun onInitView(view: View) {
        inputs = view.findViewById<LinearLayout>(R.id.llFields).addFormFields(listOf(
            BusinessFormField("name", R.string.business_details_delivery_name),
            BusinessFormField("price", R.string.business_details_delivery_price, InputType.TYPE_CLASS_NUMBER),
            BusinessFormField("regions", R.string.business_details_delivery_regions),
            BusinessFormField("description", R.string.business_details_description,
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE),
        ))
        bDelete = view.findViewById(R.id.bDelete)
        // The delete itself runs from the confirmation dialog handled in onEvent, which calls
        // onDeleteConfirmed.
        bDelete.setOnClick { viewModel.onDeleteClick() }
        view.findViewById<View>(R.id.bSave).setOnClick { viewModel.onSaveClick(inputs.readValues()) }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            inputs.showForm(state)
            // The view model sets showDelete only for an option opened by id, because a new option
            // has nothing to delete.
            bDelete.visibility = if (state.showDelete) View.VISIBLE else View.GONE
        }
    }

    override fun onEvent(event: BaseViewModel.Event) {
        // ConfirmDelete is answered here with a delivery-specific message. Every other event goes
        // to the base fragment.
        if (event is BusinessFormViewModel.ConfirmDelete) {
            showDeleteDialog(layoutInflater, R.string.business_details_delete_delivery_option) { viewModel.onDeleteConfirmed() }
        } else {
            super.onEvent(event)
        }
    }
}
