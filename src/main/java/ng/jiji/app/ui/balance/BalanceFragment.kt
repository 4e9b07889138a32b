/*
 * Shows the user's balance screen and passes its clicks to BalanceViewModel. onInitView finds the
 * views and wires up the toolbar, the info, withdraw and recharge buttons, and the tab strip.
 * onInitData then redraws the balance text, the info icon, the withdraw button and the package
 * rows on every uiState emission. Events from the view model open either the withdraw
 * confirmation, whose positive button calls onWithdrawConfirmed, or the info dialog. The history
 * tab is not a page of this screen: choosing it snaps the selection back to the balance tab and
 * asks the view model to open the history page.
 */
package ng.jiji.app.ui.balance

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayout
import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.databinding.DialogRemainingBalanceInfoBinding
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.viewModel
import ng.jiji.app.ui.base.adapter.inflateAsChild
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.app.views.bars.BarAppearance

/**
 * "My balance": the balance, the packages bought, recharge and withdraw; the second tab is the
 * balance history.
 */
class BalanceFragment : BaseViewModelFragment<BalanceViewModel>(R.layout.fragment_balance) {

    companion object {
        /**
         * The request carries no arguments; the page is identified only by its layout id.
         */
        fun makePageRequest(): PageRequest = PageRequest(R.layout.fragment_balance)
    }

    override val viewModel: BalanceViewModel by viewModel()

    private lateinit var tvBalance: TextView
    private lateinit var ivInfo: ImageView
    private lateinit var llPackages: LinearLayout
    private lateinit var bWithdraw: Button

    override fun getTitle(): CharSequence = getString(R.string.profile_my_balance)

    /**
     * Returns 0 while the layout carries its own toolbar, whose title and back arrow are set up in
     * onInitView.
     */
    override fun getTopBarLayout(): Int = 0

    override fun getBottomBarAppearance(): BarAppearance = BarAppearance.HIDDEN

    override fun onInitView(view: View) {
        view.findViewById<TextView>(R.id.toolbar_tv_title).text = title
        view.findViewById<View>(R.id.toolbar_iv_back).setOnClick { back() }
        tvBalance = view.findViewById(R.id.tvBalance)
        ivInfo = view.findViewById(R.id.ivInfo)
        llPackages = view.findViewById(R.id.llPackages)
        bWithdraw = view.findViewById(R.id.bWithdraw)
        ivInfo.setOnClick { viewModel.onInfoClick() }
        bWithdraw.setOnClick { viewModel.onWithdrawClick() }
        view.findViewById<Button>(R.id.bRecharge).setOnClick { viewModel.onRechargeClick() }

        val tabLayout = view.findViewById<TabLayout>(R.id.tabLayout)
        // The balance tab is selected before the listener is attached, so only the user's choice
        // of the history tab opens it.
        tabLayout.selectTab(tabLayout.getTabAt(0))
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 1) {
                    // Reselecting tab 0 keeps the balance tab highlighted, so the next tap on
                    // history is a new selection and calls onTabSelected again instead of
                    // onTabReselected.
                    tabLayout.selectTab(tabLayout.getTabAt(0))
                    viewModel.onHistoryClick()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            val balance = state.balance
            // Prefers the server's formatted text, then the raw number, then empty text while
            // nothing is loaded; for example, a balance of 1500 with no formatted text shows
            // "1500".
            tvBalance.text = balance?.formattedBalance ?: balance?.balance?.toString().orEmpty()
            // The icon shows only when info exists, which matches onInfoClick doing nothing
            // without it.
            ivInfo.isVisible = balance?.info != null
            // A null canWithdraw counts as false, so the button stays hidden until the server
            // allows withdrawing.
            bWithdraw.isVisible = balance?.canWithdraw == true
            // The rows are rebuilt on every emission; without clearing, each reload would add the
            // packages again.
            llPackages.removeAllViews()
            balance?.packages.orEmpty().forEach { item ->
                val row = llPackages.inflateAsChild(R.layout.item_balance_package)
                row.findViewById<TextView>(R.id.tvTitle).text = item.title
                row.findViewById<TextView>(R.id.tvSubtitle).apply {
                    text = item.subtitle
                    // The subtitle view is hidden when the subtitle is null or empty.
                    isVisible = !item.subtitle.isNullOrEmpty()
                }
                llPackages.addView(row)
            }
        }
    }

    override fun onEvent(event: BaseViewModel.Event) {
        when (event) {
            is BalanceViewModel.ShowConfirmWithdrawDialog -> AlertDialog.Builder(requireContext())
                .setMessage(R.string.balance_withdraw_confirm)
                .setPositiveButton(R.string.balance_withdraw) { _, _ -> viewModel.onWithdrawConfirmed() }
                .setNegativeButton(R.string.cancel, null)
                .show()
            is BalanceViewModel.ShowInfoDialog -> showInfoDialog(event.title, event.text)
        }
    }

    /**
     * A plain Dialog built on the info binding; both the close and cancel buttons just dismiss it.
     */
    private fun showInfoDialog(title: String, text: String) {
        val binding = DialogRemainingBalanceInfoBinding.inflate(layoutInflater)
        val dialog = Dialog(requireContext())
        dialog.setContentView(binding.root)
        binding.headingInfo.text = title
        binding.remainingInfo.text = text
        binding.btnClose.setOnClick { dialog.dismiss() }
        binding.btnCancel.setOnClick { dialog.dismiss() }
        dialog.show()
    }
}
