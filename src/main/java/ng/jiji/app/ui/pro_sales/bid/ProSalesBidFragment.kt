/*
 * Renders the bid page from ProSalesBidViewModel's state: title, description and one
 * ProSalesPowerView per power. Power taps and Save are passed to the view model. All power views
 * are bound to one shared ObservableString holding the checked id, which is set from selectedId
 * after every state. A SetResult event is passed on as a fragment result under PRO_SALES_BID.
 */
package ng.jiji.app.ui.pro_sales.bid

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.viewModel
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.app.utils.ObservableString
import ng.jiji.app.views.ProSalesPowerView

/**
 * Picks the campaign's promotion power (its bid) among the server's choices.
 */
class ProSalesBidFragment : BaseViewModelFragment<ProSalesBidViewModel>(R.layout.fragment_pro_sales_bid) {

    companion object {
        /**
         * Key of the fragment result, and the key of the boolean inside its bundle.
         */
        const val PRO_SALES_BID = "PRO_SALES_BID"
        const val RESULT_SUCCESS = "RESULT_SUCCESS"

        fun makePageRequest(): PageRequest = PageRequest(R.layout.fragment_pro_sales_bid)
    }

    override val viewModel: ProSalesBidViewModel by viewModel()

    /**
     * Shared by all power views. Its observers are removed whenever the views are rebuilt.
     */
    private val checkedId = ObservableString("")
    private lateinit var tvTitle: TextView
    private lateinit var tvDescription: TextView
    private lateinit var llPowers: LinearLayout
    private lateinit var bSave: Button

    override fun getTitle(): CharSequence = getString(R.string.pro_sales_bid_title)

    override fun onInitView(view: View) {
        tvTitle = view.findViewById(R.id.tvTitle)
        tvDescription = view.findViewById(R.id.tvDescription)
        llPowers = view.findViewById(R.id.llPowers)
        bSave = view.findViewById(R.id.bSave)
        bSave.setOnClick { viewModel.onSaveClick() }
    }

    override fun onInitData(savedInstanceState: android.os.Bundle?) {
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            tvTitle.text = state.title
            tvDescription.text = state.description
            // The views are rebuilt only when the number of powers changes. A state that differs
            // only in selection keeps the existing views.
            if (llPowers.childCount != state.powers.size) {
                llPowers.removeAllViews()
                // Observers left by the removed views are dropped before the new views are bound.
                checkedId.deleteObservers()
                state.powers.forEach { power ->
                    val powerView = ProSalesPowerView(requireContext())
                    powerView.bind(power, checkedId)
                    powerView.setListener(object : ProSalesPowerView.OnClickListener {
                        override fun onSelectClick(id: String?) {
                            viewModel.onPowerSelected(id)
                        }
                    })
                    llPowers.addView(powerView)
                }
            }
            // Set on every state, including the initial empty one.
            checkedId.setValue(state.selectedId)
            // Save stays disabled until a power is chosen.
            bSave.isEnabled = state.selectedId.isNotEmpty()
        }
    }

    override fun onEvent(event: BaseViewModel.Event) {
        if (event is ProSalesBidViewModel.SetResult) {
            // SetResult is only ever emitted with true, after a successful save.
            setFragmentResult(PRO_SALES_BID, bundleOf(RESULT_SUCCESS to event.success))
        }
    }
}
