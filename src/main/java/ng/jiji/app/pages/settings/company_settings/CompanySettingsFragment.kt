/*
 * Shows the company settings as a list of input items in a RecyclerView, with a save button. The
 * items come from CompanySettingsViewModel's uiState, and each action raised by an item goes back
 * to the view model. The view model is built by a local factory from the app's api, the user
 * preferences, the profile manager, an item factory and Gson, and ViewModelProvider keeps one
 * instance per fragment.
 */
package ng.jiji.app.pages.settings.company_settings

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ng.jiji.app.JijiApp
import ng.jiji.app.R
import ng.jiji.app.config.UserPreferences
import ng.jiji.app.managers.ProfileManager
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.adapter.fields.InputTextStatusViewHolder
import ng.jiji.app.provider.GsonProvider
import ng.jiji.app.ui.base.adapter.Action
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.OnActionListener
import ng.jiji.app.ui.base.adapter.inflateAsChild
import ng.jiji.app.ui.util.ext.setOnClick

/**
 * The company settings page. Its view model is not in the DI map, so the page builds it from the
 * app's objects.
 */
class CompanySettingsFragment : BaseViewModelFragment<CompanySettingsViewModel>(R.layout.fragment_user_settings_company_v2) {

    /**
     * lazy delays the ViewModelProvider call until first use. The factory ignores modelClass and
     * always builds CompanySettingsViewModel, which is why the cast is unchecked.
     */
    override val viewModel: CompanySettingsViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = CompanySettingsViewModel(
                JijiApp.app().api,
                UserPreferences.instance,
                ProfileManager.instance,
                CompanySettingsItemsFactory(),
                GsonProvider(JijiApp.app().gson),
            ) as T
        })[CompanySettingsViewModel::class.java]
    }

    /**
     * Forwards every action from a list item to the view model.
     */
    private val listener = object : OnActionListener {
        override fun onAction(action: Action) = viewModel.onAction(action)
    }

    private val adapter = object : ItemsListAdapter() {
        // Every view type is bound by InputTextStatusViewHolder, and the viewType value is passed
        // to inflateAsChild.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> =
            InputTextStatusViewHolder(parent.inflateAsChild(viewType), listener)
    }

    override fun getTitle(): CharSequence = getText(R.string.company_settings)

    override fun getPageName() = "CompanySettings"

    override fun onInitView(view: View) {
        with(view.findViewById<RecyclerView>(R.id.rvFields)) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CompanySettingsFragment.adapter
        }
        view.findViewById<View>(R.id.bSave).setOnClick { viewModel.onSaveClick() }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner stops updates when the view is destroyed. Each new
        // state replaces the whole list through submitList.
        viewModel.uiState.observe(viewLifecycleOwner) { state -> adapter.submitList(state.items) }
    }
}
