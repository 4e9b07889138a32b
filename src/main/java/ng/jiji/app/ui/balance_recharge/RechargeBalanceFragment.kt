/*
 * Hosts the recharge form. makePageRequest packs the origin, the cars45 flag and a preset amount
 * as string arguments, which RechargeBalanceViewModel parses back using the same keys. The list
 * shows the server's form fields through FieldsItemsListAdapter, with the view model as its action
 * listener, and the buttons start either an online payment or a bank invoice. Each uiState
 * emission sets the texts, picks which invoice button is visible and submits the field rows.
 * Events open the payment page, with the response turned into JSON by the injected GsonProvider,
 * or open the downloaded invoice PDF in another app.
 */
package ng.jiji.app.ui.balance_recharge

import android.content.ActivityNotFoundException
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.databinding.FragmentRechargeBalanceBinding
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.FragmentViewBindingProperty
import ng.jiji.app.pages.base.viewModel
import ng.jiji.app.pages.premium.packages.PickerOrigin
import ng.jiji.app.provider.GsonProvider
import ng.jiji.app.ui.base.adapter.FieldsItemsListAdapter
import ng.jiji.app.ui.payment.PaymentFragment
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.app.utils.SystemActivityLauncher
import ng.jiji.app.views.bars.BarAppearance
import ng.jiji.utils.files.MimeType

class RechargeBalanceFragment :
    BaseViewModelFragment<RechargeBalanceViewModel>(R.layout.fragment_recharge_balance) {

    companion object {
        const val ARG_ORIGIN = "ARG_ORIGIN"
        const val ARG_CARS45 = "ARG_CARS45"
        const val ARG_AMOUNT = "ARG_AMOUNT"

        /**
         * [amount] is the sum to fill in (0 for none); [cars45] recharges the cars45 account.
         */
        fun makePageRequest(origin: PickerOrigin, cars45: Boolean, amount: Long): PageRequest =
            PageRequest(R.layout.fragment_recharge_balance).apply {
                // Every argument is a string: the enum's name, "true" or "false", and the decimal
                // amount; for example, amount 2500 is stored as "2500".
                addArgument(ARG_ORIGIN, origin.name)
                addArgument(ARG_CARS45, cars45.toString())
                addArgument(ARG_AMOUNT, amount.toString())
            }
    }

    @Inject
    lateinit var gson: GsonProvider

    override val viewModel: RechargeBalanceViewModel by viewModel()

    private val binding by FragmentViewBindingProperty(FragmentRechargeBalanceBinding::bind)

    override fun getTitle(): CharSequence = getString(R.string.recharge_balance_title)

    override fun getTopBarLayout(): Int = 0

    override fun getBottomBarAppearance(): BarAppearance = BarAppearance.HIDDEN

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // gson must be set before onEvent can use it, so injection runs in onAttach, ahead of any
        // view or data setup.
        AndroidSupportInjection.inject(this)
    }

    override fun onInitView(view: View) {
        binding.toolbarIvBack.setOnClick { back() }
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        // Field rows send their actions to the view model, which passes them on to its
        // FieldsManager.
        binding.rvList.adapter = FieldsItemsListAdapter(viewModel)
        binding.bRechargeBalance.setOnClick { viewModel.onRechargeClick() }
        // Both invoice buttons call the same handler; the view model adds the cars45 flag from its
        // own arguments, so the button itself does not decide the account.
        binding.bRechargeViaBank.setOnClick { viewModel.onInvoiceClick() }
        binding.bRechargeCars45ViaBank.setOnClick { viewModel.onInvoiceClick() }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            binding.toolbarTvTitle.text = state.title.ifEmpty { getString(R.string.recharge_balance_title) }
            binding.tvHeader.text = state.message
            binding.tvHeader.isVisible = state.message.isNotEmpty()
            binding.bRechargeBalance.text = state.buttonText.ifEmpty { getString(R.string.balance_recharge) }
            // The bank invoice goes to the cars45 account when the page was opened for it.
            binding.bRechargeViaBank.isVisible = !state.cars45 && state.buttonInvoiceText.isNotEmpty()
            binding.bRechargeViaBank.text = state.buttonInvoiceText
            // At most one invoice button shows, and neither shows when the server sent no invoice
            // text; for example, cars45 true with text shows only the cars45 button.
            binding.bRechargeCars45ViaBank.isVisible = state.cars45 && state.buttonInvoiceText.isNotEmpty()
            binding.bRechargeCars45ViaBank.text = state.buttonInvoiceText
            (binding.rvList.adapter as FieldsItemsListAdapter).submitList(state.items)
        }
    }

    override fun onEvent(event: BaseViewModel.Event) {
        when (event) {
            is RechargeBalanceViewModel.OpenPayment ->
                open(PaymentFragment.makePageRequest(gson.objToJson(event.payment), event.origin))
            is RechargeBalanceViewModel.OpenPdf -> try {
                // Opens the saved file in a PDF viewer; if no app can handle it,
                // ActivityNotFoundException is caught and a short message is shown.
                SystemActivityLauncher().viewFile(this, MimeType.PDF, event.path)
            } catch (e: ActivityNotFoundException) {
                showInstantMessage(1000, getString(R.string.no_app_for_pdf))
            }
        }
    }
}
