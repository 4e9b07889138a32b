/*
 * Screen for typing a new phone number. Every edit of the field goes to PhoneAddViewModel for
 * checking, and the save button's enabled state follows the view model's UiState. A tap on save
 * hands the current field text to onSaveClick, which opens the SMS confirmation page when the
 * server accepts the number.
 */
package ng.jiji.app.ui.settings.phone_numbers.add

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.viewModel
import ng.jiji.app.ui.util.ext.setOnClick

class PhoneAddFragment : BaseViewModelFragment<PhoneAddViewModel>(R.layout.fragment_phone_add) {

    companion object {
        fun makePageRequest(): PageRequest = PageRequest(R.layout.fragment_phone_add)
    }

    override val viewModel: PhoneAddViewModel by viewModel()

    private lateinit var etPhone: EditText
    private lateinit var bSave: Button

    override fun getTitle(): CharSequence = getText(R.string.add_phone_number)

    override fun getPageName() = "PhoneAdd"

    override fun onInitView(view: View) {
        etPhone = view.findViewById(R.id.etPhone)
        bSave = view.findViewById(R.id.bSave)
        etPhone.doAfterTextChanged { viewModel.onPhoneChanged(it?.toString().orEmpty()) }
        bSave.setOnClick { viewModel.onSaveClick(etPhone.text.toString()) }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        // UiState starts with enableSave false, so the button stays disabled until the text
        // matches the configured phone pattern.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            bSave.isEnabled = state.enableSave
        }
    }
}
