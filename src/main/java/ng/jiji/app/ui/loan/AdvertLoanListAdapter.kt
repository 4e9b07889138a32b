/*
 * Builds the loan form list, where each view type is a layout resource id. The submit footer and
 * the state view get their holders here, and every other layout goes to FieldsItemsListAdapter. A
 * tap on the footer's button reaches the shared OnActionListener as LoanAction.SubmitClicked.
 */
package ng.jiji.app.ui.loan

import android.view.View
import android.view.ViewGroup
import ng.jiji.app.R
import ng.jiji.app.databinding.ItemAdverLoanButtomContainerBinding
import ng.jiji.app.pages.base.adapter.state_view.StateViewViewHolder
import ng.jiji.app.ui.base.adapter.Action
import ng.jiji.app.ui.base.adapter.FieldsItemsListAdapter
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.OnActionListener
import ng.jiji.app.ui.base.adapter.inflateAsChild
import ng.jiji.app.ui.util.ext.setEnable
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.app.views.StateView

class AdvertLoanListAdapter(
    private val listener: OnActionListener,
    private val stateViewListener: StateView.OnClickListener
) : FieldsItemsListAdapter(listener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        // The view type is also the layout to inflate, so the view exists before the holder class
        // is chosen.
        val view = parent.inflateAsChild(viewType)
        return when (viewType) {
            R.layout.item_adver_loan_buttom_container -> BottomContainerViewHolder(view, listener)
            R.layout.item_state_view -> StateViewViewHolder(view, stateViewListener)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    class BottomContainerViewHolder(
        view: View,
        private val listener: OnActionListener
    ) : ItemViewHolder<AdvertLoanViewModel.AdvertLoanItem.BottomContainer>(view) {

        private val binding = ItemAdverLoanButtomContainerBinding.bind(view)

        init {
            // Set once when the holder is created, not on each bind. The action it sends holds no
            // item data.
            binding.bSave.setOnClick {
                listener.onAction(LoanAction.SubmitClicked)
            }
        }

        override fun onBind(item: AdvertLoanViewModel.AdvertLoanItem.BottomContainer) {
            binding.bSave.setEnable(item.submitButtonEnabled)
            binding.bSave.isEnabled = item.submitButtonEnabled
            // One flag drives both the button and the summary rows. When submit is disabled, the
            // down payment, monthly interest and divider use GONE, so they take no space.
            binding.flDownpayment.visibility =
                if (item.submitButtonEnabled) View.VISIBLE else View.GONE
            binding.flMonthlyInterest.visibility =
                if (item.submitButtonEnabled) View.VISIBLE else View.GONE
            binding.vDivider.visibility = if (item.submitButtonEnabled) View.VISIBLE else View.GONE
            // Texts are written even while their rows are hidden, so they are already current when
            // the flag turns true.
            binding.tvDownpaymentValue.text = item.downPayment
            binding.tvMonthlyInterest.text = item.monthlyInterest
        }
    }

    interface LoanAction : Action {
        object SubmitClicked : LoanAction
    }
}
