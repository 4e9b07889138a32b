/*
 * Shows the guides list through GuidesItemsAdapter and forwards video and tip clicks to
 * ProSalesGuidesViewModel. The list is refilled from each uiState emission while the view exists.
 * When the view model emits ShowYouTubeActivity, the fragment starts YouTubeActivity with that
 * video id.
 */
package ng.jiji.app.ui.pro_sales.guides

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.viewModel
import ng.jiji.app.pages.youtube.YouTubeActivity

/**
 * The seller guide: an intro video and the guides, each opening its tips.
 */
class ProSalesGuidesFragment : BaseViewModelFragment<ProSalesGuidesViewModel>(R.layout.fragment_pro_sales_guides) {

    companion object {
        /**
         * The page is keyed by its layout id and takes no arguments.
         */
        fun makePageRequest(): PageRequest = PageRequest(R.layout.fragment_pro_sales_guides)
    }

    override val viewModel: ProSalesGuidesViewModel by viewModel()

    private lateinit var rvList: RecyclerView

    override fun getTitle(): CharSequence = getString(R.string.pro_sales_guides_title)

    /**
     * This must run before onInitData, which reads rvList and casts its adapter.
     */
    override fun onInitView(view: View) {
        rvList = view.findViewById(R.id.rvList)
        rvList.layoutManager = LinearLayoutManager(requireContext())
        rvList.adapter = GuidesItemsAdapter(object : GuidesItemsAdapter.OnClickListener {
            override fun onVideoClick() {
                viewModel.onVideoClick()
            }

            override fun onTipClick(title: String) {
                // The row's title is the only key the view model gets for the clicked guide.
                viewModel.onGuideClick(title)
            }
        })
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        // Observed with the view's lifecycle, so updates stop when the view is destroyed and start
        // again for a recreated view.
        viewModel.uiState.observe(viewLifecycleOwner) {
            (rvList.adapter as GuidesItemsAdapter).submitList(it.items)
        }
    }

    override fun onEvent(event: BaseViewModel.Event) {
        // Any other event is ignored here.
        if (event is BaseViewModel.ShowYouTubeActivity) {
            YouTubeActivity.start(requireContext(), event.videoId, null)
        }
    }
}
