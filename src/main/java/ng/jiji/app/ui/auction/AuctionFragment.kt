/*
 * Shows one auction as a list and routes user actions and server results between that list and
 * AuctionViewModel. Each state from `viewModel.uiState` replaces the adapter's items, the toolbar
 * title and the favourites badge. Taps in the list reach the view model through the adapter's
 * `Listener`, and one-off events come back through `onEvent` to open dialogs, the gallery or the
 * recharge page, or to focus the bid field. The `adapter` getter only works after `onInitView` has
 * installed the adapter. `gsonProvider` is only set once `onAttach` has injected it.
 */
package ng.jiji.app.ui.auction

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import dagger.android.support.AndroidSupportInjection
import java.math.BigDecimal
import javax.inject.Inject
import ng.jiji.app.R
import ng.jiji.app.api.DeepLinkSource
import ng.jiji.app.api.PageRequest
import ng.jiji.app.api.model.response.AdFeatureGroup
import ng.jiji.app.api.model.response.AdFeatureImage
import ng.jiji.app.api.model.response.AuctionDetails
import ng.jiji.app.databinding.FragmentAuctionBinding
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.viewModel
import ng.jiji.app.pages.base.FragmentViewBindingProperty
import ng.jiji.app.pages.premium.packages.PickerOrigin
import ng.jiji.app.provider.GsonProvider
import ng.jiji.app.ui.advert.gallery.GalleryFragment
import ng.jiji.app.ui.auctions.AuctionBidResult
import ng.jiji.app.ui.auctions.AuctionBidView
import ng.jiji.app.ui.auctions.BidAuctionFinished
import ng.jiji.app.ui.auctions.BidChanged
import ng.jiji.app.ui.auctions.BidError
import ng.jiji.app.ui.auctions.BidRechargeBalance
import ng.jiji.app.ui.auctions.BidSuccess
import ng.jiji.app.ui.auctions.IAuctionStatusObserver
import ng.jiji.app.ui.balance_recharge.RechargeBalanceFragment
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.app.views.bars.BottomTabBar
import ng.jiji.app.windows.SmallDialogs
import ng.jiji.utils.texts.TextUtils

/**
 * The layout id passed to the base class is the same one `makePageRequest` uses to build the page
 * request.
 */
class AuctionFragment :
    BaseViewModelFragment<AuctionViewModel>(R.layout.fragment_auction) {

    /**
     * Filled in by `AndroidSupportInjection.inject` in `onAttach`. It is read only when gallery
     * arguments are turned into JSON strings.
     */
    @Inject lateinit var gsonProvider: GsonProvider

    /**
     * Created on first access through viewModel, not at construction.
     */
    override val viewModel: AuctionViewModel by viewModel()

    /**
     * Binds `FragmentAuctionBinding` to the fragment's view through
     * `FragmentAuctionBinding::bind`.
     */
    val binding by FragmentViewBindingProperty(FragmentAuctionBinding::bind)

    /**
     * The adapter is read again and cast on every access, so this throws if it is used before
     * `onInitView` sets an `AuctionItemsAdapter` on the list.
     */
    private val adapter
        get() = binding.vList.adapter as AuctionItemsAdapter

    /** our tab unread indicator */
    private var tvFavUnread: TextView? = null

    /**
     * Keeps the favourites tab's unread badge so that each UI state can update it.
     */
    override fun setupBottomBar(bar: BottomTabBar) {
        super.setupBottomBar(bar)
        // Stays null when the bar has no fav tab or that view is missing; the badge updates in
        // `onInitData` then do nothing.
        tvFavUnread = bar.fav?.findViewById(R.id.tab_fav_unread)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs right after `super.onAttach`, so `gsonProvider` is set before any gallery
        // event can read it.
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The gallery result listener is registered once the view exists; results are handled in
        // `initResults`.
        initResults()
    }

    override fun onInitView(view: View) {
        super.onInitView(view)

        // The toolbar back arrow leaves the page through the base class's `back()`.
        binding.appBar.toolbarIvBack.setOnClick { back() }

        // The pull-to-refresh spinner takes the app's green colour.
        binding.vSwipe.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.green50))
        binding.vSwipe.setOnRefreshListener {
            // The spinner is stopped at once rather than held until reload ends. New content only
            // shows up through the next `uiState` emission.
            binding.vSwipe.isRefreshing = false
            viewModel.onRefresh()
        }

        // Items are laid out in a single vertical list.
        binding.vList.layoutManager = LinearLayoutManager(requireContext())
        // A changed item is bound again in its own holder, so the bid being typed stays while the
        // chance to win is updated (a change animation would bind a fresh holder with an empty field).
        (binding.vList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // Most callbacks pass straight to the view model. The exceptions are `viewCarsClicked`,
        // which asks for confirmation first; `openRechargePage`, which navigates directly; and
        // `unsubscribeAuctionStatusChanged`, which has an empty body.
        binding.vList.adapter = AuctionItemsAdapter(object : AuctionItemsAdapter.Listener {

            override fun photoClicked(photo: AuctionDetails.Image) = viewModel.onPhotoClicked(photo)

            override fun subscribeAuction(guid: String) = viewModel.onSubscribeAuction(guid)

            override fun unsubscribeAuction(guid: String) = viewModel.onUnsubscribeAuction(guid)

            override fun subscribeAuctionSimilars(guid: String) = viewModel.onSubscribeToSimilars(guid)

            override fun viewCarsClicked(url: String) = showConfirmLeaveAuctionDialog(url)

            // The guid and status are dropped; the view model is only told that the timer ended.
            override fun onTimerFinished(guid: String, status: String) = viewModel.onTimerFinished()

            override fun unsubscribeAuctionStatusChanged(listener: IAuctionStatusObserver) {
            }

            override fun onBidValueChanged(amount: BigDecimal) {
                viewModel.onBidValueChanged(amount)
            }

            override fun onMakeBidClick(guid: String, amount: BigDecimal, isSuggestedAmount: Boolean) {
                viewModel.onMakeBidClick(guid, amount, isSuggestedAmount)
            }

            // Only `rechargeAmount` is used. `bidAmount`, `balance` and `percent` are ignored
            // here.
            override fun openRechargePage(bidAmount: BigDecimal, rechargeAmount: Long, balance: Long, percent: Int) {
                openRechargeBalancePage(rechargeAmount)
            }

            override fun onBidHistoryExpanded(auctionId: Long, expanded: Boolean) {
                viewModel.onBidHistoryExpanded(auctionId, expanded)
            }

            override fun featurePhotosIconClicked(group: AdFeatureGroup) {
                viewModel.onFeaturePhotosIconClicked(group)
            }

            override fun featurePhotoClicked(image: AdFeatureImage?, photos: List<AdFeatureImage>?) {
                viewModel.onFeaturePhotoClicked(image, photos)
            }

            // `itemIndex` is not passed on; the view model gets only the title and the expanded
            // flag.
            override fun onFeatureExpanded(title: String, itemIndex: Int, expanded: Boolean) {
                viewModel.onFeatureExpanded(title, expanded)
            }

        })
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)
        // The observer is tied to `viewLifecycleOwner`, so it stops when the view is destroyed.
        // Each state replaces the whole item list.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            adapter.submitList(state.items)

            // bottom nav fav tab badge
            if (state.favCount > 0) {
                // For example, a `favCount` of 3 formats the badge string with 3 and shows it. A
                // count of 0 or less takes the else branch and hides the badge.
                tvFavUnread?.text = getString(R.string.bottom_badge_tab_fav_unread, state.favCount)
                tvFavUnread?.isVisible = true
            } else {
                tvFavUnread?.isVisible = false
            }

            // The toolbar title follows the state, so it can change after the page opens.
            binding.appBar.toolbarTvTitle.text = state.title
        }
    }

    private fun initResults() {
        // Listens for results sent under the "GALLERY_FRAGMENT" key. A bundle without
        // "RESULT_ACTION" is ignored, and a missing "RESULT_POSITION" is read as 0.
        setFragmentResultListener("GALLERY_FRAGMENT") { _, bundle: Bundle ->
            bundle.getString("RESULT_ACTION")?.let { action ->
                val position = bundle.getInt("RESULT_POSITION", 0)
                viewModel.onGalleryResult(action, position)
            }
        }
    }


    // region Events

    override fun onEvent(event: BaseViewModel.Event) {
        // Events not named here fall into the empty else branch and are dropped.
        when (event) {
            is AuctionViewModel.ShowBidResults -> showBidResults(event.bidResult)
            is AuctionViewModel.ShowConfirmBidAmountDialog -> showConfirmBidAmountDialog(
                event.guid,
                event.amount,
                event.suggestedAmount
            )
            is AuctionViewModel.ShowGalleryFragment -> {
                // A null auction leaves `advertJson` null. Otherwise the auction is serialized
                // with the `AuctionDetails` type.
                val advertJson = event.auction?.let { gsonProvider.gson.toJson(it, AuctionDetails::class.java) }
                // Images are serialized with the raw `List` type, and null images give null JSON.
                val photosJson = event.images?.let { gsonProvider.gson.toJson(it, List::class.java) }
                open(
                    GalleryFragment.makePageRequest(
                        advert = advertJson,
                        images = photosJson,
                        position = event.position,
                        showCTA = event.showCTA
                    )
                )
            }
            is AuctionViewModel.FocusBidInput -> {
                // Scrolling comes first so the row gets a view holder. The lookup waits 300 ms for
                // layout. If the holder or the `AuctionBidView` is still missing, the safe-call
                // chain does nothing.
                binding.vList.scrollToPosition(event.position)
                binding.vList.postDelayed({
                    binding.vList.findViewHolderForAdapterPosition(event.position)
                        ?.itemView
                        ?.findViewById<AuctionBidView>(R.id.auction_bid_view)
                        ?.focusBidInput()
                }, 300)
            }
            else -> {}
        }
    }

    /**
     * Turns each bid result into a dialog or a message. `BidAuctionFinished` produces nothing.
     */
    private fun showBidResults(bidResult: AuctionBidResult) {
        when (bidResult) {
            is BidRechargeBalance -> {
                // The shortfall is `requireAmount - balanceAmount`. For example, with 5000
                // required and 3000 on balance, 2000 appears in the message and on the OK button,
                // and 2000 is passed to the recharge page. The title is formatted with `percent`.
                SmallDialogs.Builder(context, R.layout.dialog_auction_bid_result, true)
                    .withLabel(
                        R.id.title,
                        context?.getString(R.string.bid_result_recharge_balance_title, bidResult.percent)
                    )
                    .withLabel(
                        R.id.message,
                        TextUtils.html(
                            context?.getString(
                                R.string.bid_result_recharge_balance_description_html,
                                getString(R.string.currency_symbol),
                                bidResult.balanceAmount,
                                bidResult.bidAmount.toLong(),
                                bidResult.requireAmount - bidResult.balanceAmount
                            )
                        )
                    )
                    .withLabel(
                        R.id.okButton,
                        context?.getString(
                            R.string.recharge_your_balance_for_amount_new_line,
                            getString(R.string.currency_symbol),
                            bidResult.requireAmount - bidResult.balanceAmount
                        )
                    )
                    .withLabel(
                        R.id.cancelButton,
                        context?.getString(R.string.choose_another_amount)
                    )
                    .withOptionalBlock(R.id.title, true)
                    .withOptionalBlock(R.id.message, true)
                    .withOptionalBlock(R.id.cancelButton, true)
                    .withOptionalBlock(R.id.okButton, true)
                    .withButtons(
                        R.id.okButton,
                        R.id.cancelButton,
                        R.id.closeButton,
                        callback = { button ->
                            if (button.id == R.id.okButton) {
                                // The view model is told about the click before the recharge page
                                // opens.
                                viewModel.onRechargeBalanceClicked()
                                openRechargeBalancePage(bidResult.requireAmount - bidResult.balanceAmount)
                            }
                        }
                    )
                    .show()
            }
            is BidChanged -> {
                // Reports that the top bid moved, formatted with the currency symbol and `maxBid`.
                // The OK block is hidden, and the remaining buttons have an empty callback.
                SmallDialogs.Builder(context, R.layout.dialog_auction_bid_result, true)
                    .withLabel(
                        R.id.title,
                        context?.getString(
                            R.string.highest_bid_was_changed,
                            getString(R.string.currency_symbol),
                            bidResult.maxBid
                        )
                    )
                    .withLabel(
                        R.id.message,
                        context?.getString(R.string.you_can_place_higher_amount)
                    )
                    .withLabel(
                        R.id.cancelButton,
                        context?.getString(R.string.choose_another_amount)
                    )
                    .withOptionalBlock(R.id.title, true)
                    .withOptionalBlock(R.id.message, true)
                    .withOptionalBlock(R.id.okButton, false)
                    .withOptionalBlock(R.id.cancelButton, true)
                    .withButtons(
                        R.id.okButton,
                        R.id.cancelButton,
                        R.id.closeButton,
                        callback = { }
                    )
                    .show()
            }
            is BidSuccess -> {
                // A congratulations dialog whose buttons run an empty callback.
                SmallDialogs.Builder(context, R.layout.dialog_auction_congrats, true)
                    .withButtons(
                        R.id.okButton,
                        R.id.closeButton,
                        callback = { }
                    )
                    .show()
            }
            is BidError -> {
                // Shows the error text from the result as an instant message.
                showInstantMessage(-1, bidResult.error)
            }
            is BidAuctionFinished -> {
                // Ignoring
            }
        }
    }

    /**
     * Only `bYes` sends the bid to the view model, with the same guid, amount and suggested flag
     * it was asked about. `bNo` and the close icon send nothing.
     */
    private fun showConfirmBidAmountDialog(guid: String, amount: BigDecimal, suggestedAmount: Boolean) {
        SmallDialogs.Builder(context, R.layout.dialog_auction_confirm_bid_amount, true)
            .withButtons(
                R.id.bYes,
                R.id.bNo,
                R.id.ivClose,
                callback = { button ->
                    if (button.id == R.id.bYes) {
                        viewModel.onConfirmBidAmountClick(guid, amount, suggestedAmount)
                    }
                }
            )
            .show()
    }

    /**
     * Opens the recharge page with the auction-bid origin and the given amount, which is already
     * the shortfall computed by the caller.
     */
    private fun openRechargeBalancePage(rechargeAmount: Long) {
        open(
            RechargeBalanceFragment.makePageRequest(
                PickerOrigin.AUCTION_BID,
                true,
                rechargeAmount
            )
        )
    }

    /**
     * Asks before leaving the auction for the cars link. On OK, the URL is parsed as an in-app
     * deep link. If `callbacks` is null or parsing gives null, nothing opens.
     */
    private fun showConfirmLeaveAuctionDialog(url: String) {
        SmallDialogs.Builder(context, R.layout.dialog_bottom_confirm_view_cars, true)
            .withButtons(
                R.id.okButton,
                R.id.cancelButton,
                R.id.ivClose,
                callback = { button ->
                    if (button.id == R.id.okButton) {
                        callbacks?.parseDeepLink(url, DeepLinkSource.IN_APP_PAGE)
                            ?.let { deepLinkRequest: PageRequest ->
                                callbacks?.openDeeplinkRequest(deepLinkRequest)
                            }
                    }
                }
            )
            .show()
    }

    // endregion Events


    // region Navigation

    override fun getPageName() = "AuctionAdvert"

    companion object {
        /**
         * Always puts the guid under "ARG_GUID". "ARG_TITLE" is added only when `toolbarTitle` is
         * not null.
         */
        fun makePageRequest(guid: String, toolbarTitle: String? = null) =
            PageRequest(R.layout.fragment_auction)
                .apply { addArgument("ARG_GUID", guid) }
                .also { pageRequest ->
                    toolbarTitle?.let { pageRequest.addArgument("ARG_TITLE", it) }
                }
    }

    // endregion Navigation


}
