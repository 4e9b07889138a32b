/*
 * Shows a searchable list of adverts with order, promotion, category and performance filters,
 * driven by ProSalesAdsViewModel. Taps, search text, reaching the list end and dialog results all
 * go to the view model. Its uiState fills the search field, the list and the empty label, and its
 * one-off events open the selection or confirmation dialogs or scroll the list. The first visible
 * position is handed to the view model on pause, and the back press is delegated to it.
 */
package ng.jiji.app.ui.pro_sales.ads

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.common.page.base.view.viewModel
import ng.jiji.app.databinding.FragmentProSalesAdsBinding
import ng.jiji.app.pages.ILeavePageHandler
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.FragmentViewBindingProperty
import ng.jiji.app.pages.base.LoadMoreScrollListener
import ng.jiji.app.pages.chats.ChatsViewModel
import ng.jiji.app.ui.base.adapter.BottomDividerItemDecoration
import ng.jiji.app.ui.dialog.SingleSelectDialog
import ng.jiji.app.ui.selection.single.SelectItem
import ng.jiji.app.ui.util.SupportButtonsHelper
import ng.jiji.app.ui.util.ext.hideKeyboard
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.app.windows.SmallDialogs
import ng.jiji.utils.ext.getFirstVisiblePosition

class ProSalesAdsFragment :
    BaseViewModelFragment<ProSalesAdsViewModel>(R.layout.fragment_pro_sales_ads),
    ILeavePageHandler {

    companion object {
        /**
         * Each key is used both as the request key in SingleSelectDialog.show and as the
         * childFragmentManager result key, so the two uses must stay equal.
         */
        const val SELECT_ORDER_DIALOG = "SELECT_ORDER_DIALOG"
        const val SELECT_PROMOTION_DIALOG = "SELECT_PROMOTION_DIALOG"

        fun makePageRequest(): PageRequest = PageRequest(R.layout.fragment_pro_sales_ads)
    }

    override fun getStatusBarColorRes(): Int =
        R.color.green50

    override val viewModel: ProSalesAdsViewModel by viewModel()

    val binding: FragmentProSalesAdsBinding by FragmentViewBindingProperty(FragmentProSalesAdsBinding::bind)

    /**
     * Casts the adapter set in onInitView, so it works only while the view exists and after
     * onInitView has run.
     */
    private val adapter: ProSalesAdsItemsAdapter
        get() = binding.rvList.adapter as ProSalesAdsItemsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialogs' result listeners are on childFragmentManager. Their keys must match the request keys
        // used when the child dialogs are shown.
        initResults()
        // The with block brings SupportButtonsHelper's configFabButtons into scope; the value from
        // each fab tap goes straight to onRequestCallClick.
        with(SupportButtonsHelper) {
            this@ProSalesAdsFragment.configFabButtons(binding.fabLayout) {
                viewModel.onRequestCallClick(it)
            }
        }
    }

    override fun onPause() {
        // The position is read before super.onPause while the binding is still valid, so the view
        // model keeps it after the view goes away.
        val firstVisiblePosition = binding.rvList.getFirstVisiblePosition()
        viewModel.setFirstVisiblePosition(firstVisiblePosition)
        super.onPause()
    }

    override fun onInitView(view: View) {
        with(binding.rvList) {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = ProSalesAdsItemsAdapter(
                object : ProSalesAdsItemsAdapter.OnClickListener {
                    override fun onOrderClick() {
                        viewModel.onOrderClick()
                    }

                    override fun onPromotionClick() {
                        viewModel.onPromotionClick()
                    }

                    override fun onAdvertClick(advertId: Long) {
                        viewModel.onAdvertClick(advertId)
                    }

                    override fun onAdvertPromoteChecked(advertId: Long, isChecked: Boolean) {
                        viewModel.onAdvertPromoteChecked(advertId, isChecked)
                    }

                    override fun onCategoryClick(index: Int) {
                        viewModel.onCategoryClick(index)
                    }

                    override fun onPerformanceClick(id: String) {
                        viewModel.onPerformanceSelected(id)
                    }
                }
            )
            // Paging is left to the view model; the listener only reports when more rows are
            // wanted.
            addOnScrollListener(object : LoadMoreScrollListener() {
                override fun onLoadMore() {
                    viewModel.onLoadMore()
                }
            })
            addItemDecoration(BottomDividerItemDecoration())
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(text: CharSequence?, i: Int, i1: Int, i2: Int) {
                // A null text becomes an empty string and whitespace is trimmed, so "  shoes " is
                // sent as "shoes" and input of only spaces hides the clear icon.
                val s = text?.toString()?.trim().orEmpty()

                binding.ivClear.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE

                viewModel.onSearchTextChanged(s)
            }

            override fun afterTextChanged(editable: Editable?) {}

        })
        binding.ivClear.setOnClick {
            // Setting the text to empty fires onTextChanged, which hides the clear icon and sends
            // an empty query to the view model.
            binding.etSearch.setText("")
            binding.etSearch.hideKeyboard()
        }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            if (binding.etSearch.getText().toString().trim() != uiState.query) {
                binding.etSearch.setText(uiState.query)
                // After a text is set in code, the cursor is moved to its end.
                binding.etSearch.setSelection(binding.etSearch.length())
            }
            adapter.submitList(uiState.items)
            binding.tvEmpty.visibility =
                if (uiState.showEmpty) View.VISIBLE else View.GONE
        }
    }

    private fun initResults() {
        // The advert page is opened by the router, so its result comes through the parent manager.
        parentFragmentManager.setFragmentResultListener("PRO_SALES_AD_FRAGMENT", this) { _, bundle ->
            val advertId = bundle.getLong("RESULT_ADVERT_ID", 0)
            val promoted = bundle.getBoolean("RESULT_PROMOTED")
            viewModel.onProSalesAdResult(advertId, promoted)
        }

        childFragmentManager.setFragmentResultListener(SELECT_ORDER_DIALOG, this) { _, bundle ->
            val selectedId = bundle.getString("RESULT_SELECTED_ID").orEmpty()
            viewModel.onOrderSelected(selectedId)
        }

        childFragmentManager.setFragmentResultListener(SELECT_PROMOTION_DIALOG, this) { _, bundle ->
            val selectedId = bundle.getString("RESULT_SELECTED_ID").orEmpty()
            viewModel.onPromotionSelected(selectedId)
        }
    }

    override fun onEvent(event: BaseViewModel.Event) {
        if (event is ProSalesAdsViewModel.ShowConfirmDisableAdvertDialog) {
            showConfirmDisableAdvertDialog(event.id)
        } else if (event is ChatsViewModel.ScrollToPosition) {
            binding.rvList.scrollToPosition(event.position)
        } else if (event is ProSalesAdsViewModel.ShowSelectOrderDialog) {
            SingleSelectDialog.show(
                childFragmentManager,
                SELECT_ORDER_DIALOG,
                event.title,
                event.items
            )
        } else if (event is ProSalesAdsViewModel.ShowSelectPromotionDialog) {
            // The items are copied so the "All" entry can go first without changing the event's
            // list. That entry is marked selected only when no promotion is selected, and choosing
            // it sends "" to onPromotionSelected.
            val items = event.items.toMutableList()
            items.add(
                0,
                SelectItem("", getString(R.string.all), selected = event.selected.isEmpty())
            )
            SingleSelectDialog.show(
                childFragmentManager,
                SELECT_PROMOTION_DIALOG,
                event.title,
                items
            )
        }
    }

    private fun showConfirmDisableAdvertDialog(advertId: Long) {
        SmallDialogs.Builder(context, R.layout.dialog_bottom_pro_sales_ads_confirm_disable, true)
            .withButtons(
                intArrayOf(
                    R.id.pro_sales_ads_confirm_disable_b_yes,
                    R.id.pro_sales_ads_confirm_disable_b_no
                )
            ) { btn ->
                if (btn.id == R.id.pro_sales_ads_confirm_disable_b_yes) {
                    // Only the yes button confirms the disable; any other button from the two ids
                    // is treated as a refusal.
                    viewModel.onConfirmDisableAdvertResult(advertId, true)
                } else {
                    viewModel.onConfirmDisableAdvertResult(advertId, false)
                    // the list may hold the same state, so the switch the user turned off is rebound
                    adapter.notifyDataSetChanged()
                }
            }
            .withOnCancelListener {
                // Closing the dialog without a button is handled like "no", including the rebind
                // of the list.
                viewModel.onConfirmDisableAdvertResult(advertId, false)
                adapter.notifyDataSetChanged()
            }
            .show()
    }

    override fun requestLeavePage(): Boolean {
        // Whether leaving goes ahead depends only on the boolean from the view model's
        // onBackClick.
        return viewModel.onBackClick()
    }
}
