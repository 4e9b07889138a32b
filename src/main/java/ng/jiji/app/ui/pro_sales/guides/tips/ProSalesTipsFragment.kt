/*
 * Shows one guide's tips as a column of full-width images under a tab strip, with one tab per
 * guide. makePageRequest packs the guides JSON and the opening title for ProSalesTipsViewModel.
 * Each uiState emission rebuilds the images and brings the tabs in line with the state. A tab the
 * user picks goes back to onGuideSelected, which emits a new state.
 */
package ng.jiji.app.ui.pro_sales.guides.tips

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout
import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.viewModel
import ng.jiji.app.utils.loadImage

/**
 * One guide's tips (pictures), with a tab per guide.
 */
class ProSalesTipsFragment : BaseViewModelFragment<ProSalesTipsViewModel>(R.layout.fragment_pro_sales_tips) {

    companion object {
        /**
         * Argument keys that ProSalesTipsViewModel.onCreateViewModel reads.
         */
        const val ARG_GUIDES = "ARG_GUIDES"
        const val ARG_TITLE = "ARG_TITLE"

        fun makePageRequest(guides: String, title: String): PageRequest =
            PageRequest(R.layout.fragment_pro_sales_tips).apply {
                addArgument(ARG_GUIDES, guides)
                addArgument(ARG_TITLE, title)
            }
    }

    override val viewModel: ProSalesTipsViewModel by viewModel()

    private lateinit var tlGuides: TabLayout
    private lateinit var llImages: LinearLayout

    override fun getTitle(): CharSequence = getString(R.string.pro_sales_guides_title)

    override fun onInitView(view: View) {
        tlGuides = view.findViewById(R.id.tlGuides)
        llImages = view.findViewById(R.id.llImages)
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            tlGuides.clearOnTabSelectedListeners()
            // Tabs are rebuilt only when the number of titles changes. They are added unselected,
            // so the selection comes only from state.selected.
            if (tlGuides.tabCount != state.titles.size) {
                tlGuides.removeAllTabs()
                state.titles.forEach { tlGuides.addTab(tlGuides.newTab().setText(it), false) }
            }
            // An index with no matching tab selects nothing.
            tlGuides.getTabAt(state.selected)?.select()
            tlGuides.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    viewModel.onGuideSelected(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })

            // Images are recreated on every emission. Each URL gets one full-width view, and its
            // height follows the picture because adjustViewBounds is combined with WRAP_CONTENT.
            llImages.removeAllViews()
            state.images.forEach { url ->
                val image = ImageView(requireContext())
                image.adjustViewBounds = true
                image.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                image.loadImage(url)
                llImages.addView(image)
            }
        }
    }
}
