/*
 * Renders the daily budget page from ProSalesDailyBudgetViewModel's state: title, description, the
 * editable value and the allowed range. Each text change is sent to the view model, and Save calls
 * onSaveClick. A SetResult event becomes a fragment result under PRO_SALES_DAILY_BUDGET.
 */
package ng.jiji.app.ui.pro_sales.daily_budget

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.viewModel
import ng.jiji.app.ui.util.ext.setOnClick

class ProSalesDailyBudgetFragment :
    BaseViewModelFragment<ProSalesDailyBudgetViewModel>(R.layout.fragment_pro_sales_daily_budget) {

    companion object {
        const val PRO_SALES_DAILY_BUDGET = "PRO_SALES_DAILY_BUDGET"
        const val RESULT_SUCCESS = "RESULT_SUCCESS"

        fun makePageRequest(): PageRequest = PageRequest(R.layout.fragment_pro_sales_daily_budget)
    }

    override val viewModel: ProSalesDailyBudgetViewModel by viewModel()

    private lateinit var tvTitle: TextView
    private lateinit var tvDescription: TextView
    private lateinit var etValue: EditText
    private lateinit var tvRange: TextView

    override fun getTitle(): CharSequence = getString(R.string.pro_sales_daily_budget_title)

    override fun onInitView(view: View) {
        tvTitle = view.findViewById(R.id.tvTitle)
        tvDescription = view.findViewById(R.id.tvDescription)
        etValue = view.findViewById(R.id.etValue)
        tvRange = view.findViewById(R.id.tvRange)
        // Also fires when setText below replaces the text, so every change reaches the view model.
        etValue.doAfterTextChanged { viewModel.onValueChanged(it?.toString().orEmpty()) }
        view.findViewById<Button>(R.id.bSave).setOnClick { viewModel.onSaveClick() }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            tvTitle.text = state.title
            tvDescription.text = state.description
            // The text is replaced only when it differs. The value coming back from onValueChanged
            // therefore neither moves the cursor nor triggers another change.
            if (etValue.text.toString() != state.value) {
                etValue.setText(state.value)
                // After the text is replaced, the cursor goes to the end.
                etValue.setSelection(etValue.length())
            }
            // min and max are formatted with toString into the range string.
            tvRange.text = getString(R.string.pro_sales_daily_budget_range, state.min.toString(), state.max.toString())
            // The range turns red while the state reports an error.
            tvRange.setTextColor(requireContext().getColor(if (state.error) R.color.red80 else R.color.text_light))
        }
    }

    override fun onEvent(event: BaseViewModel.Event) {
        if (event is ProSalesDailyBudgetViewModel.SetResult) {
            // The success flag is passed on as the value under RESULT_SUCCESS.
            setFragmentResult(PRO_SALES_DAILY_BUDGET, bundleOf(RESULT_SUCCESS to event.success))
        }
    }
}
