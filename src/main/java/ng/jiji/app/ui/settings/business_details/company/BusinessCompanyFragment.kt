/*
 * Builds the company form of the business details and links it to BusinessCompanyViewModel.
 * onInitView creates three text inputs keyed by name, description and website, and wires the save
 * button to send their typed values. onInitData observes the view model's uiState and writes each
 * state into those same inputs through showForm. The inputs map is the state both steps share.
 */
package ng.jiji.app.ui.settings.business_details.company

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import ng.jiji.app.R
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.viewModel
import ng.jiji.app.ui.settings.business_details.BusinessFormField
import ng.jiji.app.ui.settings.business_details.addFormFields
import ng.jiji.app.ui.settings.business_details.readValues
import ng.jiji.app.ui.settings.business_details.showForm
import ng.jiji.app.ui.util.ext.setOnClick

class BusinessCompanyFragment : BaseViewModelFragment<BusinessCompanyViewModel>(R.layout.fragment_business_company) {

    override val viewModel: BusinessCompanyViewModel by viewModel()

    /**
     * Maps each field key to its input, as addFormFields returns it. It stays empty until
     * onInitView runs.
     */
    private var inputs: Map<String, EditText> = emptyMap()

    override fun getTitle(): CharSequence = getText(R.string.business_details_company)

    override fun getPageName() = "BusinessCompany"

    override fun onInitView(view: View) {
        // The key given to each field, for example "website", is the key its input has in the
        // returned map.
        inputs = view.findViewById<LinearLayout>(R.id.llFields).addFormFields(listOf(
            BusinessFormField("name", R.string.business_details_company_name),
            BusinessFormField("description", R.string.business_details_description,
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE),
            BusinessFormField("website", R.string.business_details_website,
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI),
        ))
        // The company form offers no delete action, so the layout's delete button is hidden.
        view.findViewById<View>(R.id.bDelete).visibility = View.GONE
        // Values are read when the button is clicked, so the view model gets what is typed at that
        // moment.
        view.findViewById<View>(R.id.bSave).setOnClick { viewModel.onSaveClick(inputs.readValues()) }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        viewModel.uiState.observe(viewLifecycleOwner) { state -> inputs.showForm(state) }
    }
}
