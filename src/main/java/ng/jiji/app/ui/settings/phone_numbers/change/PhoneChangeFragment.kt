/*
 * The page takes the id of the phone to change as an argument and sends each edit of the new
 * number to PhoneChangeViewModel, whose UiState enables or disables save. Save passes the field
 * text to onSaveClick. A Success event posts the new phone as a fragment result under
 * PHONE_CHANGE_FRAGMENT, and a PhoneChangeConfirmCallViewModel.ShowError event marks the number
 * field with its message.
 */
package ng.jiji.app.ui.settings.phone_numbers.change

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.viewModel
import ng.jiji.app.ui.settings.phone_numbers.change.variants.PhoneChangeVariantsFragment
import ng.jiji.app.ui.settings.phone_numbers.change.variants.confirm.call.PhoneChangeConfirmCallViewModel
import ng.jiji.app.ui.util.ext.setOnClick

/**
 * Replaces one of the user's phones with a new number.
 */
class PhoneChangeFragment : BaseViewModelFragment<PhoneChangeViewModel>(R.layout.fragment_phone_change) {

    companion object {
        const val PHONE_CHANGE_FRAGMENT = "PHONE_CHANGE_FRAGMENT"

        fun makePageRequest(phoneId: Int): PageRequest {
            val request = PageRequest(R.layout.fragment_phone_change)
            // Page arguments reach view models as a String map, so the id goes in as text; 42 is
            // stored as "42".
            request.addArgument("ARG_PHONE_ID", phoneId.toString())
            return request
        }
    }

    override val viewModel: PhoneChangeViewModel by viewModel()

    private lateinit var etPhone: EditText
    private lateinit var bSave: Button

    override fun getTitle(): CharSequence = getText(R.string.change_phone_number)

    override fun getPageName() = "PhoneChange"

    override fun onInitView(view: View) {
        etPhone = view.findViewById(R.id.etPhone)
        bSave = view.findViewById(R.id.bSave)
        etPhone.doAfterTextChanged { viewModel.onPhoneChanged(it?.toString().orEmpty()) }
        bSave.setOnClick { viewModel.onSaveClick(etPhone.text.toString()) }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            bSave.isEnabled = state.enableSave
        }
    }

    override fun onEvent(event: BaseViewModel.Event) {
        // Success and ShowError are handled here, and any other event goes to the base class. The
        // result uses PhoneChangeVariantsFragment.RESULT_PHONE as its bundle key, so a listener
        // must read that key.
        when (event) {
            is PhoneChangeViewModel.Success ->
                setFragmentResult(PHONE_CHANGE_FRAGMENT, bundleOf(PhoneChangeVariantsFragment.RESULT_PHONE to event.phone))
            is PhoneChangeConfirmCallViewModel.ShowError -> etPhone.error = event.message
            else -> super.onEvent(event)
        }
    }
}
