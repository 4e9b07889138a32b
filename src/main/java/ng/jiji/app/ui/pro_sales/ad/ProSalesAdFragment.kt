/*
 * Shows the overview of one pro sales advert, whose id is passed as a page argument. The fragment
 * observes the view model's uiState, colours the status line, and submits the state's items to an
 * AdvertItemsAdapter whose actions go straight to viewModel.onAction. Events from the view model
 * open the period picker or the disable confirmation dialog, or publish a fragment result with the
 * advert id and its promoted flag. The period picker answers through a child fragment result
 * listener, which is registered in onViewCreated.
 */
package ng.jiji.app.ui.pro_sales.ad

import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.databinding.FragmentProSalesAdvertBinding
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.FragmentViewBindingProperty
import ng.jiji.app.pages.base.viewModel
import ng.jiji.app.ui.base.adapter.Action
import ng.jiji.app.ui.base.adapter.OnActionListener
import ng.jiji.app.ui.dialog.SingleSelectDialog
import ng.jiji.app.ui.pro_sales.ProSalesViewModel
import ng.jiji.app.ui.pro_sales.ads.ProSalesAdsViewModel
import ng.jiji.app.ui.util.SupportButtonsHelper
import ng.jiji.app.windows.SmallDialogs
import ng.jiji.utils.ext.getColorCompat

class ProSalesAdFragment : BaseViewModelFragment<ProSalesAdvertViewModel>(R.layout.fragment_pro_sales_advert) {

    companion object {
        const val ARG_ADVERT_ID = "ARG_ADVERT_ID"

        const val RESULT_PROMOTED = "RESULT_PROMOTED"
        const val RESULT_ADVERT_ID = "RESULT_ADVERT_ID"

        const val PRO_SALES_AD_FRAGMENT = "PRO_SALES_AD_FRAGMENT"

        /**
         * The id is stored as a string argument under ARG_ADVERT_ID.
         */
        fun makePageRequest(advertId: Long): PageRequest =
            PageRequest(R.layout.fragment_pro_sales_advert)
                .apply { addArgument(ARG_ADVERT_ID, advertId.toString()) }
    }

    override val viewModel: ProSalesAdvertViewModel by viewModel()
    val binding by FragmentViewBindingProperty(FragmentProSalesAdvertBinding::bind)

    override fun getTitle(): CharSequence =
        getString(R.string.pro_sales_ad_overview)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initResults()
        // with() brings SupportButtonsHelper's configFabButtons into scope; the value passed to a
        // fab callback is forwarded to onRequestCallClick.
        with(SupportButtonsHelper) {
            this@ProSalesAdFragment.configFabButtons(binding.fabLayout) { viewModel.onRequestCallClick(it) }
        }
    }

    override fun onInitView(view: View) {
        binding.rvBlocks.layoutManager = LinearLayoutManager(requireContext())
        binding.rvBlocks.adapter = AdvertItemsAdapter(
            object: OnActionListener {
                override fun onAction(action: Action) {
                    viewModel.onAction(action)
                }
            }
        )
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        viewModel.uiState.observe(viewLifecycleOwner) {
            // The status line is shown only when the subtitle is neither null nor empty.
            binding.tvStatus.isVisible = it.advert?.subtitle.isNullOrEmpty().not()
            binding.tvStatus.text = it.advert?.subtitle

            // An "error" alert wins over promotion, so a promoted advert with an error shows
            // red80; otherwise the colour is green50 if promoted, else text_light.
            @ColorRes val statusColor =
                if (it.alert?.type == "error") R.color.red80 else
                    if (it.advert?.isPromoted == true) R.color.green50 else R.color.text_light
            binding.tvStatus.setTextColor(requireContext().getColorCompat(statusColor))

            (binding.rvBlocks.adapter as AdvertItemsAdapter).submitList(it.items)
        }
    }

    private fun initResults() {
        // The key must match the one passed to SingleSelectDialog.show below, and the listener
        // sits on childFragmentManager because the dialog is shown there. A missing selected id
        // reaches the view model as an empty string.
        childFragmentManager.setFragmentResultListener("SELECT_PERIOD_DIALOG", this) { _, result ->
            viewModel.onPeriodSelected(result.getString("RESULT_SELECTED_ID").orEmpty())
        }
    }

    /**
     * Events not listed here are ignored.
     */
    override fun onEvent(event: BaseViewModel.Event) {
        when (event) {
            is ProSalesAdsViewModel.ShowConfirmDisableAdvertDialog -> showConfirmDisableAdvertDialog()
            is ProSalesAdvertViewModel.SetResult -> {
                // Whoever listens for PRO_SALES_AD_FRAGMENT gets the advert id and promoted flag
                // under the RESULT_ keys.
                setFragmentResult(
                    PRO_SALES_AD_FRAGMENT,
                    bundleOf(
                        RESULT_ADVERT_ID to event.advertId,
                        RESULT_PROMOTED to event.promoted
                    )
                )
            }
            is ProSalesViewModel.ShowSelectPeriodDialog -> SingleSelectDialog.show(
                childFragmentManager,
                "SELECT_PERIOD_DIALOG",
                "",
                event.items
            )
            else -> {}
        }
    }

    /**
     * Each way out reports to the view model: the yes button gives true, while the no button and
     * cancelling both give false.
     */
    private fun showConfirmDisableAdvertDialog() {
        SmallDialogs
            .Builder(context, R.layout.dialog_bottom_pro_sales_ads_confirm_disable, true)
            .withButtons(intArrayOf(R.id.pro_sales_ads_confirm_disable_b_yes, R.id.pro_sales_ads_confirm_disable_b_no)) { button ->
                if (button.id == R.id.pro_sales_ads_confirm_disable_b_yes) {
                    viewModel.onConfirmDisableAdvertResult(true)
                } else {
                    viewModel.onConfirmDisableAdvertResult(false)
                }
            }
            .withOnCancelListener {
                viewModel.onConfirmDisableAdvertResult(false)
            }.show()
    }
}
