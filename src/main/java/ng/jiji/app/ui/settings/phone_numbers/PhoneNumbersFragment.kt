/*
 * Shows the user's phone numbers in a RecyclerView and sends row taps to PhoneNumbersViewModel.
 * The adapter receives a new item list on each uiState update. The edit, more, make preferred,
 * confirm and add actions each call the matching view model method. The view model's ShowPhoneMenu
 * and ConfirmDelete events come back here and are shown as dialogs whose choices call back into
 * the view model. All other events go to the base fragment.
 */
package ng.jiji.app.ui.settings.phone_numbers

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.viewModel
import ng.jiji.app.ui.base.adapter.Action
import ng.jiji.app.ui.base.adapter.OnActionListener

class PhoneNumbersFragment : BaseViewModelFragment<PhoneNumbersViewModel>(R.layout.fragment_phone_numbers) {

    companion object {
        /**
         * Builds the request that opens this page, identified by its layout.
         */
        fun makePageRequest(): PageRequest = PageRequest(R.layout.fragment_phone_numbers)
    }

    override val viewModel: PhoneNumbersViewModel by viewModel()

    /**
     * The adapter is created along with the fragment. Its listener reads viewModel only when a row
     * action arrives.
     */
    private val adapter = PhoneNumbersItemsAdapter(object : OnActionListener {
        override fun onAction(action: Action) {
            when (action) {
                is PhoneNumbersItemsAdapter.OnEditClick -> viewModel.onEditClick(action.id)
                is PhoneNumbersItemsAdapter.OnMoreClick -> viewModel.onMoreClick(action.id)
                is PhoneNumbersItemsAdapter.OnMakePreferredClick -> viewModel.onMakePreferredClick(action.id)
                is PhoneNumbersItemsAdapter.OnConfirmClick -> viewModel.onConfirmClick(action.id)
                is PhoneNumbersItemsAdapter.OnAddClick -> viewModel.onAddClick()
            }
        }
    })

    override fun getTitle(): CharSequence = getText(R.string.phone_numbers)

    override fun getPageName() = "PhoneNumbers"

    override fun onInitView(view: View) {
        with(view.findViewById<RecyclerView>(R.id.rvPhones)) {
            layoutManager = LinearLayoutManager(context)
            // The fragment's adapter is named through the label, because inside with() the bare
            // name adapter is the RecyclerView's own property.
            adapter = this@PhoneNumbersFragment.adapter
        }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            adapter.submitList(state.items)
        }
    }

    override fun onEvent(event: BaseViewModel.Event) {
        // In the delete dialog, only the positive button calls onDeleteConfirmed. Cancel has no
        // listener and just closes the dialog.
        when (event) {
            is PhoneNumbersViewModel.ShowPhoneMenu -> {
                // Change is always item 0 of the menu.
                val titles = mutableListOf(getString(R.string.change_phone_number))
                // With one phone, canDelete is false, so the menu offers only change.
                if (event.canDelete) titles += getString(R.string.delete_phone_number)
                // Index 0 means change. Any other index can only be the delete entry, which exists
                // only when canDelete is true.
                AlertDialog.Builder(requireContext())
                    .setItems(titles.toTypedArray()) { _, which ->
                        if (which == 0) viewModel.onEditClick(event.phoneId) else viewModel.onDeleteClick(event.phoneId)
                    }
                    .show()
            }
            is PhoneNumbersViewModel.ConfirmDelete -> AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.delete_phone_number_confirm, event.phone))
                .setPositiveButton(R.string.delete_phone_number) { _, _ -> viewModel.onDeleteConfirmed(event.phoneId) }
                .setNegativeButton(R.string.cancel, null)
                .show()
            else -> super.onEvent(event)
        }
    }
}
