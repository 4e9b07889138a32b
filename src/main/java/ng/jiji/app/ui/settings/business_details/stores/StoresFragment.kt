/*
 * Shows the account's stores as a vertical list with an add card below, and redraws both whenever
 * StoresViewModel publishes a new UiState. Store clicks and add clicks are passed straight to the
 * view model, which decides where to navigate. The adapter getter relies on onInitView having
 * installed a StoresItemsAdapter before the first state is observed.
 */
package ng.jiji.app.ui.settings.business_details.stores

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import ng.jiji.app.R
import ng.jiji.app.databinding.FragmentSettingsStoresBinding
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.FragmentViewBindingProperty
import ng.jiji.app.pages.base.viewModel

class StoresFragment : BaseViewModelFragment<StoresViewModel>(R.layout.fragment_settings_stores) {

    override val viewModel: StoresViewModel by viewModel()

    val binding: FragmentSettingsStoresBinding by FragmentViewBindingProperty(FragmentSettingsStoresBinding::bind)

    override fun getTitle(): CharSequence = getText(R.string.business_details_stores)

    override fun getPageName() = "Stores"

    /**
     * Reads and casts the RecyclerView's current adapter on every access, so it fails if used
     * before onInitView assigns the adapter.
     */
    private val adapter get() = binding.rvStores.adapter as StoresItemsAdapter

    override fun onInitView(view: View) {
        with(binding.rvStores) {
            layoutManager = LinearLayoutManager(context)
            adapter = StoresItemsAdapter(object : StoresItemsAdapter.OnClickListener {
                override fun onStoreClick(id: Int) {
                    viewModel.onStoreClick(id)
                }
            })
        }

        binding.cvAdd.setOnClickListener {
            viewModel.onAddClick()
        }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is not touched after that.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            adapter.submitList(state.storesItems)
            // showAdd is false once the store count has reached the server limit, which removes
            // the add card from layout.
            binding.cvAdd.visibility = if (state.showAdd) View.VISIBLE else View.GONE
        }
    }
}
