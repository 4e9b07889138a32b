/*
 * Shows the checklist groups held in the view model as plain text views in one vertical container,
 * rebuilt from scratch on each state change: a bold title per group followed by one bulleted line
 * per check.
 */
package ng.jiji.app.pages.auction.checklist

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import ng.jiji.app.R
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.viewModel

/**
 * The inspection checklist: each group's title and its checks.
 */
class InspectionChecklistFragment :
    BaseViewModelFragment<InspectionChecklistViewModel>(R.layout.fragment_inspection_checklist) {

    override val viewModel: InspectionChecklistViewModel by viewModel()

    private lateinit var llGroups: LinearLayout

    override fun onInitView(view: View) {
        super.onInitView(view)
        llGroups = view.findViewById(R.id.llChecklistGroups)
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)
        // Observing with viewLifecycleOwner ties updates to the view, so llGroups is not touched
        // after the view is gone.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            llGroups.removeAllViews()
            state.groups.forEach { group ->
                llGroups.addView(TextView(requireContext()).apply {
                    text = group.title
                    setTypeface(typeface, android.graphics.Typeface.BOLD)
                    // setPadding takes pixels, so the 24 above and 8 below do not scale with
                    // screen density.
                    setPadding(0, 24, 0, 8)
                })
                group.items.orEmpty().forEach { item ->
                    llGroups.addView(TextView(requireContext()).apply { text = "• $item" })
                }
            }
        }
    }

    override fun getTitle(): String = getString(R.string.inspection_checklist_title)

    override fun getPageName(): String = "InspectionChecklist"
}
