/*
 * First page of the identity check. It shows the block's reason and a spinner of ID types from the
 * view model's state, collects the typed fields on Continue, and hands them to the view model,
 * which validates them and moves on. State updates redraw the reason, the spinner and each field's
 * error.
 */
package ng.jiji.app.pages.blocked_user.kyc_form

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.viewModel
import ng.jiji.app.ui.util.ext.setOnClick

/**
 * The identity check's form: the ID document's type and number, the names and the birth date as
 * on the document.
 */
class KycFormFragment : BaseViewModelFragment<KycViewModel>(R.layout.fragment_kyc_form) {

    override val viewModel: KycViewModel by viewModel()

    private lateinit var tvReason: TextView
    private lateinit var spIdType: Spinner
    /**
     * Keyed by the view model's field names, so values and errors match inputs by name.
     */
    private lateinit var inputs: Map<String, EditText>

    override fun getTitle(): CharSequence = getText(R.string.kyc_title)

    override fun getPageName() = "KycForm"

    /** The check's next step shares this page's view model: its request gets this one's tag. */
    override fun open(request: PageRequest?) {
        request?.viewModelTag = this.request?.viewModelTag
        super.open(request)
    }

    override fun onInitView(view: View) {
        tvReason = view.findViewById(R.id.tvReason)
        spIdType = view.findViewById(R.id.spIdType)
        inputs = mapOf(
            KycViewModel.FIELD_ID_NUMBER to view.findViewById(R.id.etIdNumber),
            KycViewModel.FIELD_FIRST_NAME to view.findViewById(R.id.etFirstName),
            KycViewModel.FIELD_LAST_NAME to view.findViewById(R.id.etLastName),
            KycViewModel.FIELD_BIRTHDAY to view.findViewById(R.id.etBirthday),
        )
        view.findViewById<View>(R.id.bContinue).setOnClick {
            // Reads the type at the spinner's selected position. With no types loaded it is an
            // empty string, which the view model reports as a missing field.
            val idType = viewModel.uiState.value?.idTypes?.getOrNull(spIdType.selectedItemPosition)?.id.orEmpty()
            viewModel.onFormContinue(inputs.mapValues { it.value.text.toString().trim() } + (KycViewModel.FIELD_ID_TYPE to idType))
        }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            tvReason.text = state.blockReason
            tvReason.visibility = if (state.blockReason.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The adapter is rebuilt only when the number of types changes, so an ordinary state
            // update keeps the user's selection.
            if (spIdType.adapter?.count != state.idTypes.size) {
                spIdType.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item,
                    state.idTypes.map { it.name ?: it.id })
            }
            for ((name, input) in inputs) {
                val error = state.errors[name]
                // An empty error means required and shows the generic message; a missing one
                // clears the field's error.
                input.error = error?.ifEmpty { getString(R.string.field_required) }
            }
        }
    }
}
