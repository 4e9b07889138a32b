/*
 * Shows the pro sales page as a RecyclerView filled from ProSalesViewModel's uiState. Row actions,
 * the period dialog result and the floating call buttons are all forwarded to the view model. The
 * view model asks for the period dialog through ShowSelectPeriodDialog, and the chosen id comes
 * back through childFragmentManager under SELECT_PERIOD_DIALOG.
 */
package ng.jiji.app.ui.pro_sales

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.databinding.FabActionLayoutBinding
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.viewModel
import ng.jiji.app.ui.base.adapter.Action
import ng.jiji.app.ui.base.adapter.OnActionListener
import ng.jiji.app.ui.dialog.SingleSelectDialog
import ng.jiji.app.ui.util.SupportButtonsHelper

/**
 * The pro sales landing page: the campaign summary for a period, its switch and its blocks.
 */
class ProSalesFragment : BaseViewModelFragment<ProSalesViewModel>(R.layout.fragment_pro_sales) {

    companion object {
        private const val SELECT_PERIOD_DIALOG = "SELECT_PERIOD_DIALOG"

        /**
         * The page request is identified by this fragment's layout id.
         */
        fun makePageRequest(): PageRequest = PageRequest(R.layout.fragment_pro_sales)
    }

    override val viewModel: ProSalesViewModel by viewModel()

    private lateinit var rvList: RecyclerView

    override fun getTitle(): CharSequence = getString(R.string.profile_pro_sales)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is registered with the fragment as owner. An absent id becomes an empty
        // string, which onPeriodSelected ignores.
        childFragmentManager.setFragmentResultListener(SELECT_PERIOD_DIALOG, this) { _, result ->
            viewModel.onPeriodSelected(result.getString("RESULT_SELECTED_ID").orEmpty())
        }
        with(SupportButtonsHelper) {
            // The value the callback receives is passed to onRequestCallClick as the phone
            // argument.
            this@ProSalesFragment.configFabButtons(FabActionLayoutBinding.bind(view.findViewById(R.id.fabLayout))) {
                viewModel.onRequestCallClick(it)
            }
        }
    }

    override fun onInitView(view: View) {
        rvList = view.findViewById(R.id.rvList)
        rvList.layoutManager = LinearLayoutManager(requireContext())
        rvList.adapter = ProSalesItemsAdapter(object : OnActionListener {
            override fun onAction(action: Action) {
                viewModel.onAction(action)
            }
        })
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed. The cast
        // relies on onInitView having set rvList and its ProSalesItemsAdapter.
        viewModel.uiState.observe(viewLifecycleOwner) {
            (rvList.adapter as ProSalesItemsAdapter).submitList(it.items)
        }
    }

    override fun onEvent(event: BaseViewModel.Event) {
        if (event is ProSalesViewModel.ShowSelectPeriodDialog) {
            // The title is empty; the choice returns through the listener registered in
            // onViewCreated.
            SingleSelectDialog.show(childFragmentManager, SELECT_PERIOD_DIALOG, "", event.items)
        }
    }
}
