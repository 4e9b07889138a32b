/*
 * Shows the seller's delivery options as check boxes driven by the view model's state. The page is
 * opened through a PageRequest that carries the already-selected ids as JSON, plus an optional
 * maximum and the message for exceeding it. Every new state rebuilds the check list. A Done event
 * returns the chosen ids as an int array under RESULT_IDS in the RESULT_KEY fragment result, then
 * closes the page.
 */
package ng.jiji.app.ui.post_ad_delivery

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import kotlinx.coroutines.launch
import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.viewModel

/**
 * The seller's delivery options as a check list; Save sends the chosen ids back to the page that
 * opened it (fragment result [RESULT_KEY], ids under [RESULT_IDS]).
 */
class SelectDeliveryOptionsFragment :
    BaseViewModelFragment<SelectDeliveryOptionsViewModel>(R.layout.fragment_select_delivery_options) {

    companion object {
        const val RESULT_KEY = "SELECT_DELIVERY_OPTIONS"
        const val RESULT_IDS = "RESULT_IDS"

        fun makePageRequest(selected: List<Int>, maximum: Int?, maximumDenied: String?): PageRequest =
            PageRequest(R.layout.fragment_select_delivery_options).apply {
                // Selected ids travel as a JSON string. The maximum and its message are added only
                // when they are non-null.
                addArgument(SelectDeliveryOptionsViewModel.ARG_SELECTED, Gson().toJson(selected))
                maximum?.let { addArgument(SelectDeliveryOptionsViewModel.ARG_MAXIMUM, it.toString()) }
                maximumDenied?.let { addArgument(SelectDeliveryOptionsViewModel.ARG_MAXIMUM_DENIED, it) }
            }
    }

    override val viewModel: SelectDeliveryOptionsViewModel by viewModel()

    private var options: LinearLayout? = null
    private var empty: TextView? = null

    override fun getTitle(): CharSequence = getString(R.string.delivery_options)

    override fun getPageName(): String = "SelectDeliveryOptions"

    override fun onInitView(view: View) {
        options = view.findViewById(R.id.llOptions)
        empty = view.findViewById(R.id.tvEmpty)
        view.findViewById<View>(R.id.bSave).setOnClickListener { viewModel.onSaveClick() }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        // Collection runs only while the view is at least STARTED and stops with the view's
        // lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state -> showState(state) }
        }
    }

    private fun showState(state: SelectDeliveryOptionsViewModel.UiState) {
        // States that arrive without a view, before init or after onDestroyView, are dropped.
        val container = options ?: return
        container.removeAllViews()
        state.options.forEach { option ->
            container.addView(CheckBox(container.context).apply {
                // Each line (name, price, regions) appears only when it is non-null.
                text = listOfNotNull(option.name, option.price, option.regions).joinToString("\n")
                isChecked = option.id in state.selected
                setOnClickListener {
                    // A check box flips itself when clicked, so it is reset to the current state.
                    // The view model decides the change, and the next state redraws the list.
                    isChecked = option.id in state.selected
                    viewModel.onOptionClicked(option.id)
                }
            })
        }
        // The empty message waits for loading, so it does not flash before the options arrive.
        empty?.isVisible = state.loaded && state.options.isEmpty()
    }

    override fun onDestroyView() {
        // The views are released so the fragment does not hold them after its view is gone.
        options = null
        empty = null
        super.onDestroyView()
    }

    override fun onEvent(event: BaseViewModel.Event) {
        if (event is SelectDeliveryOptionsViewModel.Done) {
            // The ids are sent as an int array before going back, so the opener receives them when
            // it resumes.
            setFragmentResult(RESULT_KEY, bundleOf(RESULT_IDS to event.ids.toIntArray()))
            back()
        }
    }
}
