/*
 * Shows the set-up steps from ProSalesStepsViewModel: an optional video preview and a step list
 * whose two buttons are forwarded to the view model. Results from the bid and daily budget pages
 * arrive as fragment results and are handed to the view model. When the view model emits Success,
 * this page is replaced by the campaign page. ShowYouTubeActivity opens the video.
 */
package ng.jiji.app.ui.pro_sales.steps

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.navigation.NavigationParams
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.viewModel
import ng.jiji.app.pages.youtube.YouTubeActivity
import ng.jiji.app.ui.pro_sales.ProSalesFragment
import ng.jiji.app.ui.pro_sales.bid.ProSalesBidFragment
import ng.jiji.app.ui.pro_sales.daily_budget.ProSalesDailyBudgetFragment
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.app.utils.loadImage

/**
 * The pro sales set-up steps the server lists, with the action that completes the next one.
 */
class ProSalesStepsFragment : BaseViewModelFragment<ProSalesStepsViewModel>(R.layout.fragment_pro_sales_steps) {

    companion object {
        /**
         * Keyed by its layout id, with no arguments.
         */
        fun makePageRequest(): PageRequest = PageRequest(R.layout.fragment_pro_sales_steps)
    }

    override val viewModel: ProSalesStepsViewModel by viewModel()

    private lateinit var ivVideoPreview: ImageView
    private lateinit var rvList: RecyclerView

    override fun getTitle(): CharSequence = getString(R.string.profile_pro_sales)

    /**
     * The listeners are tied to this fragment's lifecycle, so a result is delivered once the
     * fragment is started. Registering again for the same key replaces the earlier listener, so
     * listeners do not pile up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bid and budget pages are opened through the router, so their results come through
        // the parent fragment manager.
        parentFragmentManager.setFragmentResultListener(ProSalesBidFragment.PRO_SALES_BID, this) { _, result ->
            viewModel.onBidResult(result.getBoolean(ProSalesBidFragment.RESULT_SUCCESS))
        }
        // Only the success flag is read; a bundle without the flag reads as false.
        parentFragmentManager.setFragmentResultListener(ProSalesDailyBudgetFragment.PRO_SALES_DAILY_BUDGET, this) { _, result ->
            viewModel.onDailyBudgetResult(result.getBoolean(ProSalesDailyBudgetFragment.RESULT_SUCCESS))
        }
    }

    override fun onInitView(view: View) {
        ivVideoPreview = view.findViewById(R.id.ivVideoPreview)
        // The preview only forwards the click; the view model decides which video plays.
        ivVideoPreview.setOnClick { viewModel.onVideoClick() }
        rvList = view.findViewById(R.id.rvList)
        rvList.layoutManager = LinearLayoutManager(requireContext())
        // Each step row's main and second buttons map to the view model's two handlers, and no row
        // data is passed with them.
        rvList.adapter = StepsItemsAdapter(object : StepsItemsAdapter.OnClickListener {
            override fun onMainClick() {
                viewModel.onMainClick()
            }

            override fun onSecondClick() {
                viewModel.onSecondClick()
            }
        })
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            ivVideoPreview.isVisible = state.videoPreviewUrl.isNotEmpty()
            if (state.videoPreviewUrl.isNotEmpty()) ivVideoPreview.loadImage(state.videoPreviewUrl)
            (rvList.adapter as StepsItemsAdapter).submitList(state.items)
        }
    }

    override fun onEvent(event: BaseViewModel.Event) {
        // Any other event is ignored. Success navigates only when callbacks and their router are
        // present.
        when (event) {
            is BaseViewModel.ShowYouTubeActivity -> YouTubeActivity.start(requireContext(), event.videoId, null)
            // All steps done: the campaign page takes this page's place.
            is ProSalesStepsViewModel.Success ->
                callbacks?.router?.openWithAnim(ProSalesFragment.makePageRequest(), NavigationParams.ROLLBACK_TO_SIMILAR())
        }
    }
}
