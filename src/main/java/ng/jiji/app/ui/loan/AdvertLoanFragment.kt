/*
 * Screen for applying for a loan on one advert: it shows a list of form fields driven by
 * AdvertLoanViewModel and sends user input back to it as actions. Field pickers are opened either
 * as a full page through RequestBuilder or as a SingleSelectDialog, and both paths return the
 * chosen id and field name through fragment results. Those results become SingleValueStrSelected
 * actions. The list and title are redrawn from every uiState emission. A successful submit
 * publishes LOAN_SUBMIT_SUCCESS under LOAN_REQUEST_KEY and then navigates back. Retry and
 * diagnostics clicks come from the list's state view.
 */
package ng.jiji.app.ui.loan

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager

import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.databinding.FragmentAdvertLoanBinding
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.viewModel
import ng.jiji.app.pages.base.FragmentViewBindingProperty
import ng.jiji.app.pages.info.NetworkDiagnosticsPage
import ng.jiji.app.ui.base.adapter.FieldAction
import ng.jiji.app.ui.dialog.SingleSelectDialog
import ng.jiji.app.ui.post_ad.FieldsManager
import ng.jiji.app.ui.selection.single.SelectItem
import ng.jiji.app.ui.selection.single.SingleSelectViewModel
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.app.utils.setTextRes
import ng.jiji.app.views.StateView

class AdvertLoanFragment :
        BaseViewModelFragment<AdvertLoanViewModel>(R.layout.fragment_advert_loan),
        StateView.OnClickListener {

    companion object {
        const val LOAN_REQUEST_KEY = "LOAN_REQUEST_KEY"
        const val LOAN_SUBMIT_SUCCESS = "LOAN_SUBMIT_SUCCESS"
        private const val SINGLE_SELECT_DIALOG_KEY = "SINGLE_SELECT_DIALOG_KEY"


        /**
         * The advert id is stored as a string argument under "ARG_ADVERT_ID", and the request uses
         * this screen's layout id.
         */
        fun makeAdvertLoan(advertId: Long): PageRequest {
            return PageRequest(R.layout.fragment_advert_loan).apply {
                addArgument("ARG_ADVERT_ID", advertId.toString())
            }
        }

    }

    private val binding: FragmentAdvertLoanBinding by FragmentViewBindingProperty(
            FragmentAdvertLoanBinding::bind)
    /**
     * Created lazily on first access and then reused, so viewModel always returns the same
     * instance.
     */
    override val viewModel: AdvertLoanViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Results posted to the parent manager under "RESULT_KEY" and dialog results on the child
        // manager are handled the same way. A missing field name becomes an empty string, and a
        // null selected id is passed on unchanged. Tying the listener to viewLifecycleOwner
        // removes it when the view is destroyed.
        parentFragmentManager.setFragmentResultListener(
                "RESULT_KEY",
                viewLifecycleOwner,
        ) { _, bundle ->
            val selectedId = bundle.getString("RESULT_SELECTED_ID")
            val fieldName = bundle.getString("FIELD_NAME") ?: ""

            viewModel.onAction(FieldAction.SingleValueStrSelected(fieldName, selectedId))
        }

        childFragmentManager.setFragmentResultListener(
                SINGLE_SELECT_DIALOG_KEY,
                viewLifecycleOwner,
        ) { _, bundle ->
            val selectedId = bundle.getString("RESULT_SELECTED_ID")
            val fieldName = bundle.getString("FIELD_NAME") ?: ""

            viewModel.onAction(FieldAction.SingleValueStrSelected(fieldName, selectedId))
        }
    }

    override fun onInitView(view: View) {
        super.onInitView(view)

        callbacks()?.setupHideKeyboardOnTouchOutside(view)

        binding.appBar.toolbarIvBack.setOnClick {
            back()
        }

        binding.vList.layoutManager = LinearLayoutManager(requireContext())

        // The fragment itself is passed to the adapter as the StateView click listener, which is
        // how onRetryClick and onRunDiagnosticsClick are reached.
        binding.vList.adapter = AdvertLoanListAdapter(viewModel, this)
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)

        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            binding.appBar.toolbarTvTitle.setTextRes(state.pageTitle)

            // The safe cast makes this a no-op if the list has no AdvertLoanListAdapter set.
            val adapter = binding.vList.adapter as? AdvertLoanListAdapter

            adapter?.submitList(state.items) {

            }
        }
    }

    override fun onEvent(event: BaseViewModel.Event) {
        when (event) {
            is FieldsManager.OpenSingleSelectPicker -> {
                val pageRequest = RequestBuilder.makeSingleSelect(
                    SingleSelectViewModel.Input.fromIntInput(event.params).apply { nullValue = null }
                )
                open(pageRequest)
            }

            is FieldsManager.OpenSingleSelectionPicker -> {
                val params =
                        event.params
                val pageRequest = RequestBuilder.makeSingleSelect(params)
                open(pageRequest)
            }

            is FieldsManager.ShowSingleSelectDialog -> {
                SingleSelectDialog.show(
                    childFragmentManager,
                    SINGLE_SELECT_DIALOG_KEY,
                    event.params.label,
                    event.params.possibleValues.map {
                        // Each option becomes a SelectItem with its id as a string, its title or
                        // "" if absent, and an empty third field. It is marked selected only when
                        // its id equals the field's current valueId, and it carries the field's
                        // name.
                        SelectItem(
                            it.id.toString(),
                            it.title.text ?: "",
                            "",
                            it.id == event.params.valueId,
                            event.params.name,
                            it.isPopular
                        )
                    }
                )
            }

            is AdvertLoanViewModel.LoanSubmitSuccess -> {
                // The result is set before leaving the screen, so a listener registered under
                // LOAN_REQUEST_KEY gets true for LOAN_SUBMIT_SUCCESS once navigation returns to
                // it.
                setFragmentResult(
                        LOAN_REQUEST_KEY,
                        bundleOf(LOAN_SUBMIT_SUCCESS to true),
                )
                callbacks()?.router?.goBack()
            }

            is FieldsManager.OpenSingleSelectionDialog -> {
                SingleSelectDialog.show(
                    childFragmentManager,
                    SINGLE_SELECT_DIALOG_KEY,
                    event.title,
                    event.items,
                )
            }
        }
    }

    override fun getTitle(): String {
        return getString(R.string.apply_for_loan)
    }

    override fun onRunDiagnosticsClick() {
        val intent = Intent(context, NetworkDiagnosticsPage::class.java)

        // The diagnostics screen opens as a separate activity, and the outcome is expected under
        // the request code 3561.
        startActivityForResult(intent, 3561)
    }

    override fun onRetryClick() {
        viewModel.onRetry()
    }

    override fun getPageName(): String {
        // This is a fixed screen identifier, independent of the localized title that getTitle
        // returns.
        return "ApplyForLoan"
    }
}
