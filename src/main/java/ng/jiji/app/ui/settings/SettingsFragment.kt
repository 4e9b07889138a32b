/*
 * Hosts the settings list: a RecyclerView fed by SettingsViewModel's items, with each row tap
 * passed back to the view model by its menu key. Events that need the page are handled here: the
 * logout confirmation, the language choice, network diagnostics and the rating link. Any other
 * event goes to the base page. Logout itself runs here with the page's callbacks, after the user
 * confirms it in the dialog.
 */
package ng.jiji.app.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.managers.ProfileManager
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.viewModel
import ng.jiji.app.pages.info.NetworkDiagnosticsPage

class SettingsFragment : BaseViewModelFragment<SettingsViewModel>(R.layout.fragment_settings) {

    companion object {
        /**
         * [openVerifiedId] opens the ID verification page on top of the list at once.
         */
        fun makePageRequest(openVerifiedId: Boolean): PageRequest {
            val request = PageRequest(R.layout.fragment_settings)
            // The flag travels as the string "true" or "false", and the view model acts only on
            // exactly "true".
            request.addArgument(SettingsViewModel.ARG_OPEN_VERIFIED_ID, openVerifiedId.toString())
            return request
        }
    }

    override val viewModel: SettingsViewModel by viewModel()

    private val adapter = SettingsItemsAdapter(object : SettingsItemsAdapter.Listener {
        override fun onClick(menu: String) {
            viewModel.onMenuClick(menu)
        }
    })

    override fun getTitle(): CharSequence = getText(R.string.settings)

    override fun getPageName() = "Settings"

    override fun onInitView(view: View) {
        with(view.findViewById<RecyclerView>(R.id.rvSettings)) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SettingsFragment.adapter
        }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            adapter.submitList(state.items)
        }
    }

    override fun onEvent(event: BaseViewModel.Event) {
        when (event) {
            is SettingsViewModel.ConfirmLogout -> AlertDialog.Builder(requireContext())
                .setMessage(R.string.settings_log_out_confirm)
                .setPositiveButton(R.string.settings_log_out) { _, _ -> logout() }
                .setNegativeButton(R.string.cancel, null)
                .show()
            is SettingsViewModel.ShowLanguages -> AlertDialog.Builder(requireContext())
                .setTitle(R.string.settings_language)
                .setSingleChoiceItems(event.languages.toTypedArray(), event.languages.indexOf(event.selected)) { dialog, which ->
                    dialog.dismiss()
                    // The dialog preselects the current language by its index; indexOf gives -1
                    // when it is not listed, so nothing is checked. The chosen code goes back to
                    // the view model, which ignores the current one.
                    viewModel.onLanguageSelected(event.languages[which])
                }
                .show()
            is SettingsViewModel.OpenNetworkDiagnostics ->
                startActivity(Intent(requireContext(), NetworkDiagnosticsPage::class.java))
            is SettingsViewModel.RateApp -> try {
                // The rate_link is tried first. If starting it throws, for example because no app
                // can open it, the web link is opened instead.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.rate_link))))
            } catch (e: Exception) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.rate_link_web))))
            }
            else -> super.onEvent(event)
        }
    }

    private fun logout() {
        // Logout goes through the shared ProfileManager with this page's callbacks. Home opens
        // only if logout succeeded and the page is not finishing, so a failed logout leaves
        // settings on screen.
        ProfileManager.instance.logout(callbacks()) { response ->
            if (response.isSuccess && !isFinishing) {
                open(RequestBuilder.makeHome())
            }
        }
    }
}
