/*
 * Binds the WhatsApp settings screen to WhatsAppSettingsViewModel: the switch and clicks are
 * passed to the view model, and each UiState it emits is drawn onto the views. The state decides
 * what is shown and enabled; the fragment keeps nothing of its own besides the binding.
 */
package ng.jiji.app.pages.settings.whats_app

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import ng.jiji.app.R
import ng.jiji.app.databinding.FragmentWhatsAppSettingsBinding
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.FragmentViewBindingProperty
import ng.jiji.app.pages.base.viewModel
import ng.jiji.app.ui.util.ext.setOnClick

class WhatsAppSettingsFragment : BaseViewModelFragment<WhatsAppSettingsViewModel>(R.layout.fragment_whats_app_settings) {

    override val viewModel: WhatsAppSettingsViewModel by viewModel()

    val binding by FragmentViewBindingProperty(FragmentWhatsAppSettingsBinding::bind)

    override fun getTitle(): CharSequence = getText(R.string.settings_whats_app)

    override fun getPageName() = "WhatsAppSettings"

    override fun onInitView(view: View) {
        with(binding) {
            // Setting isChecked from the state also fires this listener, but onEnableChecked
            // returns early when the value equals the state, so a redraw sends no request.
            sEnable.setOnCheckedChangeListener { _, checked -> viewModel.onEnableChecked(checked) }
            cvEdit.setOnClick { viewModel.onEditClick() }
            // The typed number is trimmed, and an empty field sends an empty string.
            bSaveNumber.setOnClick { viewModel.onSaveNumberClick(etPhone.text?.toString()?.trim().orEmpty()) }
            bRequestCall.setOnClick { viewModel.onRequestCallClick() }
        }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            with(binding) {
                sEnable.isChecked = state.enabled
                llPhoneNumber.isVisible = state.enabled
                // The text is replaced only when the field has no focus and the text differs, so a
                // redraw does not overwrite what the user is typing.
                if (!etPhone.hasFocus() && etPhone.text?.toString() != state.phone) etPhone.setText(state.phone)
                etPhone.isEnabled = state.editing
                cvEdit.isVisible = !state.editing
                bSaveNumber.isVisible = state.editing
                tilPhone.error = state.phoneError
                bRequestCall.isVisible = !state.requestCallSent
                bRequestCallSent.isVisible = state.requestCallSent
            }
        }
    }
}
