/*
 * Ties the auctions screen's views to AuctionsViewModel. Input flows one way: the search bar,
 * scroll positions, the adapter's listener, pickers and dialogs each turn into a view model call
 * or a FilterAction. Output comes back two ways. The observed uiState redraws the list, the
 * refresh spinner and the notify icon. One-off events in onEvent open dialogs, pages and pickers.
 * Bids close the loop: the bid dialog sends the amount to the view model, and its outcome returns
 * as ShowBidResults, which may open the recharge page or a new bid.
 */
package ng.jiji.app.ui.auctions

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Range
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.api.model.response.AuctionTab
import ng.jiji.app.databinding.AppBarAuctionsBinding
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.viewModel
import ng.jiji.app.pages.pickers.select.MultiSelectFilterActivityContract
import ng.jiji.app.pages.premium.packages.PickerOrigin
import ng.jiji.app.pages.search_filters.range.RangeFilterPickerActivityContract
import ng.jiji.app.ui.adverts.AdvertsViewModel
import ng.jiji.app.ui.adverts.filters.QuickFilterItem
import ng.jiji.app.ui.auction.AuctionFragment
import ng.jiji.app.ui.auctions.adapter.AuctionsItem
import ng.jiji.app.ui.auctions.adapter.AuctionsItemsAdapter
import ng.jiji.app.ui.balance_recharge.RechargeBalanceFragment
import ng.jiji.app.ui.base.adapter.Action
import ng.jiji.app.ui.region.RegionFragment
import ng.jiji.app.ui.region.RegionViewModel
import ng.jiji.app.ui.util.ext.hideKeyboard
import ng.jiji.regions.entities.Region

/**
 * The car auctions list: search with suggestions, tabs, quick filters, live lots with bidding,
 * and notify-me subscriptions.
 */
class AuctionsFragment : BaseViewModelFragment<AuctionsViewModel>(R.layout.fragment_auctions) {

    override val viewModel: AuctionsViewModel by viewModel()

    private lateinit var appBar: AppBarAuctionsBinding
    private lateinit var vSwipe: SwipeRefreshLayout
    private lateinit var vList: RecyclerView
    /**
     * The adapter is cast on each read and is only valid after onInitView has set it; before that,
     * reading the lateinit vList throws.
     */
    private val adapter get() = vList.adapter as AuctionsItemsAdapter

    /**
     * The resubscribe value seen in the previous uiState; a refresh starts only when it goes from
     * false to true.
     */
    private var resubscribed = false
    /**
     * Kept on the fragment instance and set the first time an active tooltip state arrives, so
     * later states with the tooltip still active show nothing.
     */
    private var howToHintShown = false

    /**
     * US symbols keep the grouping fixed whatever the device locale: 1500000 is formatted as
     * "1,500,000".
     */
    private val decimalFormat = DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.US))

    /**
     * Registered while the fragment is being constructed, as the Activity Result API needs. A null
     * result, or one without a request, is ignored.
     */
    private val rangePickerLauncher =
        registerForActivityResult(RangeFilterPickerActivityContract()) { result ->
            val request = result?.request ?: return@registerForActivityResult
            viewModel.onAction(FilterAction.RangeFilterPicked(request, result.filterName, result.min, result.max))
        }

    /**
     * A null pair does nothing. The pair's first goes where showMultiSelectDialog passes the slug,
     * and the second goes as a list, null kept as null.
     */
    private val multiSelectPickerLauncher =
        registerForActivityResult(MultiSelectFilterActivityContract()) { result ->
            result?.let { viewModel.onAction(FilterAction.MultiSelectFilterPicked(it.first, it.second?.toList())) }
        }

    /**
     * Built with the fragment, but it is only shown from onEvent, anchored to the toolbar card, so
     * appBar is bound by the time its clicks arrive.
     */
    private val searchSuggestPopupWindow = SearchSuggestPopupWindow(
        null,
        object : SearchSuggestPopupWindow.OnClickListener {
            override fun onSearchClick(text: String, categoryId: Int?) {
                // Setting the text first makes the bar show the picked suggestion, and it also
                // fires the doAfterTextChanged watcher before the search runs.
                appBar.etSearchBar.setText(text)
                search(text)
            }

            override fun onDeleteSearchClick(text: String) {
                // The bar's current text goes along, as an empty string when the bar has none.
                viewModel.onDeleteSearchClick(text, appBar.etSearchBar.text?.toString().orEmpty())
            }
        },
    )

    override fun getPageName() = AuctionsViewModel.ANALYTICS_PAGE_NAME

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Region results come back as a fragment result under RegionFragment.RESULT_KEY, not
        // through an activity contract.
        setFragmentResultListener(RegionFragment.RESULT_KEY) { _, bundle ->
            val region = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(RegionFragment.FIELD_REGION, Region::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(RegionFragment.FIELD_REGION) as? Region
            }
            // A missing region reaches the view model as null.
            viewModel.onAction(FilterAction.RegionChanged(region))
        }
    }

    override fun onInitView(view: View) {
        super.onInitView(view)
        // The binding wraps the already inflated app bar inside the fragment's layout rather than
        // inflating a new one.
        appBar = AppBarAuctionsBinding.bind(view.findViewById(R.id.appBar))
        vSwipe = view.findViewById(R.id.vAuctionsSwipe)
        vList = view.findViewById(R.id.vAuctionsList)

        appBar.ivBack.setOnClickListener { back() }
        appBar.ivNotifyMe.setOnClickListener { viewModel.onNotifyMeClick() }
        // Clearing also runs an empty search, so the list drops the query without waiting for a
        // keyboard action.
        appBar.ivClearSearch.setOnClickListener {
            appBar.etSearchBar.setText("")
            search("")
        }
        // Both the search and done keys search, and returning true consumes the action. Other
        // actions return false and get the default handling.
        appBar.etSearchBar.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                search(v.text?.toString().orEmpty())
                true
            } else false
        }
        // Runs on every change, including the programmatic setText calls from suggestions,
        // clearing and ShowToolbarSearchText. Each call passes the text (empty for null) with
        // whether the bar has focus.
        appBar.etSearchBar.doAfterTextChanged {
            appBar.ivClearSearch.isVisible = !it.isNullOrEmpty()
            viewModel.onSearchChanged(appBar.etSearchBar.hasFocus(), it?.toString().orEmpty())
        }

        // A menu item added in code; returning true marks the click as handled.
        appBar.vToolbar.menu.add(R.string.auction_how_to_buy).setOnMenuItemClickListener {
            viewModel.onHowToBuyClick()
            true
        }

        // The spinner started by the swipe is turned off only through uiState's isRefreshing.
        vSwipe.setOnRefreshListener { viewModel.onRefresh() }

        // Kept as a local so the scroll listener reads positions without casting
        // vList.layoutManager.
        val layoutManager = LinearLayoutManager(requireContext())
        vList.layoutManager = layoutManager
        vList.adapter = AuctionsItemsAdapter(listener)
        vList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Both positions are RecyclerView.NO_POSITION (-1) when nothing is laid out, as in
                // an empty list; the guard skips those callbacks.
                val first = layoutManager.findFirstVisibleItemPosition()
                val last = layoutManager.findLastVisibleItemPosition()
                if (first < 0 || last < first) return
                // Reports the last visible index against the total, for example 18 of 20 items.
                viewModel.onItemDisplayed(last, adapter.itemCount)
                // android.util.Range includes both ends, so items 3 to 7 give Range(3, 7). The
                // flag is true while the list is dragged or settling and false once it is idle.
                viewModel.onVisibleItemsChanged(Range(first, last), recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE)
            }
        })
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)
        // Bound to the view's lifecycle, so states stop arriving once the views above are
        // destroyed.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            adapter.submitList(state.items) { viewModel.onItemListDisplayed() }
            vSwipe.isRefreshing = state.isRefreshing
            // The icon is filled when there is a favourite or watching is on.
            appBar.ivNotifyMe.setImageResource(
                if (state.hasFavorite == true || state.isWatchEnabled) R.drawable.ic_notify_filled else R.drawable.ic_notify
            )
            // A null hasFavorite hides the button, whatever isWatchEnabled is.
            appBar.ivNotifyMe.isVisible = state.hasFavorite != null
            // The "how to buy" hint is shown the first times the list opens, once per view.
            if (state.isHowToTooltipActive && !howToHintShown) {
                // The flag is set before the message is shown, so only this state shows the hint.
                howToHintShown = true
                showInstantMessage(3000, R.string.auction_how_to_buy_hint)
            }
            // A lot of the shown tab changed its status: the list is loaded again, once per change.
            if (state.resubscribe && !resubscribed) viewModel.onRefresh()
            // Stored after the check. A flag that stays true across several states refreshes once
            // and must go false before it can trigger again.
            resubscribed = state.resubscribe
        }
    }

    override fun onPause() {
        super.onPause()
        searchSuggestPopupWindow.dismiss()
        // Saving goes to the view model only when the base fragment has a page request.
        request?.let { viewModel.onSaveState(it) }
    }

    /**
     * Every search path comes here: the keyboard action, a picked suggestion and the clear button.
     * Focus and keyboard go first, then the suggestions close, then the view model searches.
     */
    private fun search(text: String) {
        appBar.etSearchBar.clearFocus()
        appBar.etSearchBar.hideKeyboard()
        searchSuggestPopupWindow.dismiss()
        viewModel.onSearch(text)
    }

    /**
     * A property initializer, so the listener exists when onInitView passes it to the adapter,
     * even though it is declared below.
     */
    private val listener = object : AuctionsItemsAdapter.Listener {
        override fun onAuctionClick(auction: Auction) = viewModel.onAuctionClick(auction)
        override fun onStatusTimerFinished(auction: Auction, status: String?) {
            // A timer that reports no status is ignored.
            status?.let { viewModel.onTimerFinished(auction, it) }
        }
        override fun onSubscribeAuctionClick(auction: Auction) = viewModel.onSubscribeAuctionClick(auction)
        override fun onUnsubscribeAuctionClick(auction: Auction) = viewModel.onUnsubscribeAuctionClick(auction)
        override fun onBidClick(auction: Auction) = viewModel.onBidClick(auction)
        override fun onQuickFilterClick(filter: AuctionsItem.QuickFilter) = viewModel.onQuickFilterClick(filter)
        override fun onSubscribeToFilterResultsClick(subscriptionId: Long?, canUnsubscribe: Boolean) {
            // Three cases. A subscription that may be removed is removed. A missing one is
            // created. One that exists but may not be removed does nothing.
            if (subscriptionId != null && canUnsubscribe) {
                viewModel.onRemoveSubscriptionToFilterResultsClick(subscriptionId)
            } else if (subscriptionId == null) {
                viewModel.onSubscribeToFilterResultsClick()
            }
        }
        override fun onTabClick(tab: AuctionTab) = viewModel.onTabClick(tab)
        override fun onNotifyMeClick() = viewModel.onNotifyMeClick()
        override fun onSearchOnMarketplaceClick(inCars: Boolean) {
            // As with opening a lot, onNavigateNext is called before the navigation itself.
            viewModel.onNavigateNext()
            viewModel.onSearchOnMarketplaceClick(inCars)
        }
        override fun onStateAction(action: Action) {
            // Only retry is handled; every other state action is ignored.
            if (action is Action.RetryClick) viewModel.onRetry()
        }
    }

    /**
     * Events not matched here fall through to the base fragment.
     */
    override fun onEvent(event: BaseViewModel.Event) {
        when (event) {
            is AuctionsViewModel.OpenAuctionFragment -> {
                viewModel.onNavigateNext()
                open(AuctionFragment.makePageRequest(event.guid))
            }
            is AuctionsViewModel.ShowAuctionBidDialog -> showBidDialog(event)
            is AuctionsViewModel.ShowBidResults -> showBidResults(event.auction, event.bidResult)
            is AuctionsViewModel.ShowSoonAuctionDialog -> AlertDialog.Builder(requireContext())
                .setTitle(event.auction.title)
                .setMessage(R.string.auction_notify_me_when_it_s_on)
                .setPositiveButton(R.string.auction_subscribe_similar_button) { _, _ -> viewModel.onSubscribeAuctionClick(event.auction) }
                .setNegativeButton(R.string.cancel, null)
                .show()
            is AuctionsViewModel.ShowNotifyMeDialog -> AlertDialog.Builder(requireContext())
                .setTitle(R.string.auction_notify_me_title)
                .setMessage(R.string.auction_notify_me_confirm)
                .setPositiveButton(R.string.auction_subscribe_similar_button) { _, _ ->
                    viewModel.onNotifyMeResult(event.initialMake, event.initialGrades, event.initialCondition)
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
            is AuctionsViewModel.ShowHowToBuyActivity ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=${event.youtubeId}")))
            is AuctionsViewModel.ShowSelectDialog -> showSelectDialog(event.item)
            is AuctionsViewModel.ShowMultiSelectDialog -> showMultiSelectDialog(event.item)
            is AuctionsViewModel.OpenMultiSelectActivity -> multiSelectPickerLauncher.launch(event.input)
            is AuctionsViewModel.ShowSortOrderDialog -> showSortOrderDialog(event.item)
            is AuctionsViewModel.OpenRegionSelection -> open(
                RegionFragment.makeRegionSelection(
                    RegionViewModel.Input(
                        event.item.value?.id ?: -1,
                        event.item.categoryId ?: 0,
                        true,
                        null,
                        false,
                        event.item.adsCounts?.let { LinkedHashMap(it) },
                        true,
                    )
                )
            )
            is AuctionsViewModel.OpenRangeFilterActivity ->
                rangePickerLauncher.launch(RangeFilterPickerActivityContract.Input(event.filterParamsJson, viewModel.request))
            is AuctionsViewModel.OpenPriceFilterActivity ->
                rangePickerLauncher.launch(RangeFilterPickerActivityContract.Input(event.filterParamsJson, viewModel.request))
            is AuctionsViewModel.ShowToolbarSearchText -> appBar.etSearchBar.setText(event.text)
            is AuctionsViewModel.ShowMessageChooseParentFilter ->
                showInstantMessage(2000, getString(R.string.auction_choose_parent_filter, event.parentLabel ?: ""))
            is AdvertsViewModel.ShowSearchSuggestions -> searchSuggestPopupWindow.show(appBar.cvToolbar, event.suggestions)
            is AdvertsViewModel.HideSearchSuggestions -> searchSuggestPopupWindow.dismiss()
            is AdvertsViewModel.ScrollToPosition ->
                (vList.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(event.position, event.offset)
            else -> super.onEvent(event)
        }
    }

    /**
     * The bid input for a list lot: the next amount the server takes and the quick bids, with the
     * user's previous bid when there is one.
     */
    private fun showBidDialog(event: AuctionsViewModel.ShowAuctionBidDialog) {
        // Builds the bid dialog and hands the bid view its start amount, the minimum bid, the
        // quick suggestions and the settings.
        val auction = event.auction
        // Inflated with no parent, because the AlertDialog provides the container.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_auction_bid, null)
        view.findViewById<TextView>(R.id.tvAuctionBidDialogTitle).text = auction.title
        val tvPrevBid = view.findViewById<TextView>(R.id.tvAuctionBidDialogPrevBid)
        // The previous-bid line is hidden when the user has not bid before. Otherwise it is shown
        // with grouping, for example 250000 as "250,000".
        tvPrevBid.isVisible = event.prevUsersMaxBid != null
        event.prevUsersMaxBid?.let {
            tvPrevBid.text = getString(R.string.auction_your_previous_bid, getString(R.string.currency_symbol), decimalFormat.format(it))
        }
        // The dialog is created before the listener, so the listener's callbacks can dismiss it.
        val dialog = AlertDialog.Builder(requireContext()).setView(view).create()
        val bidView = view.findViewById<AuctionBidView>(R.id.vAuctionBidDialogBid)
        // The larger of the lot's highest bid and the suggested default, with missing values taken
        // as zero. A highest bid of 500000 and a default of 520000 give 520000. When both are zero
        // or missing, null is passed.
        val maxBid = maxOf(auction.bid?.maxBid?.value ?: BigDecimal.ZERO, event.defaultAmount ?: BigDecimal.ZERO)
            .takeIf { it > BigDecimal.ZERO }
        bidView.displayBidView(maxBid, auction.price?.minBid, auction.guid, event.settings)
        bidView.displaySuggests(auction.price?.value)
        // The percent is rounded to a whole number, so 7.6 is shown as 8; with no percent, nothing
        // is shown.
        event.settings.bidPercent?.let { bidView.showMinBidPercent(Math.round(it).toInt()) }
        bidView.auctionId = auction.id
        bidView.listener = object : OnAuctionBidListener {
            override fun onBidValueChanged(amount: BigDecimal) {}
            override fun onMakeBidClick(guid: String, amount: BigDecimal, isSuggestedAmount: Boolean) {
                // The dialog closes before the bid is sent to the view model.
                dialog.dismiss()
                viewModel.onMakeBidClick(guid, amount, isSuggestedAmount)
            }
            // Of the four values, only rechargeAmount is used, as the amount for the recharge
            // page.
            override fun openRechargePage(bidAmount: BigDecimal, rechargeAmount: Long, balance: Long, percent: Int) {
                dialog.dismiss()
                openRecharge(rechargeAmount)
            }
            // The history and status callbacks have nothing to do in this dialog, so they are
            // empty.
            override fun onBidHistoryExpanded(auctionId: Long, expanded: Boolean) {}
            override fun unsubscribeAuctionStatusChanged(listener: IAuctionStatusObserver) {}
        }
        dialog.show()
    }

    private fun showBidResults(auction: Auction, result: AuctionBidResult) {
        when (result) {
            is BidSuccess -> showInstantMessage(2000, R.string.auction_your_bid_is_highest)
            is BidRechargeBalance -> {
                // The amount still missing. A requirement of 60000 against a balance of 45000
                // gives 15000, which is both shown in the text and offered on the recharge button.
                val shortfall = result.requireAmount - result.balanceAmount
                AlertDialog.Builder(requireContext())
                    .setTitle(getString(R.string.bid_result_recharge_balance_title, result.percent))
                    .setMessage(
                        getString(
                            R.string.bid_result_recharge_balance_description_html,
                            getString(R.string.currency_symbol),
                            result.balanceAmount,
                            result.bidAmount.toLong(),
                            shortfall,
                        )
                    )
                    .setPositiveButton(
                        getString(R.string.recharge_your_balance_for_amount_new_line, getString(R.string.currency_symbol), shortfall)
                    ) { _, _ -> openRecharge(shortfall) }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            }
            is BidChanged -> AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.highest_bid_was_changed, getString(R.string.currency_symbol), result.maxBid))
                .setMessage(R.string.you_can_place_higher_amount)
                .setPositiveButton(R.string.place_new_bid) { _, _ ->
                    viewModel.onChangeBidAmountClick(auction.guid, BigDecimal.valueOf(result.maxBid))
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
            is BidError -> showInstantMessage(2000, result.error)
            is BidAuctionFinished -> showInstantMessage(2000, R.string.auction_ended_status)
        }
    }

    /**
     * Shared by the bid dialog and the recharge-balance result. Both open the recharge page marked
     * with the auction-bid origin and the given amount.
     */
    private fun openRecharge(amount: Long) {
        open(RechargeBalanceFragment.makePageRequest(PickerOrigin.AUCTION_BID, true, amount))
    }

    private fun showSelectDialog(item: QuickFilterItem.Select) {
        // Row 0 is a "nothing selected" entry, so every value sits one row down: values [A, B]
        // show as [none, A, B].
        val titles = listOf(getString(R.string.nothing_selected_value, item.label ?: "")) + item.possibleValues.map { it.title ?: it.name ?: "" }
        // indexOfFirst returns -1 when no value matches or none is set, so adding 1 checks the
        // none row; a current value of B gives 2.
        val checked = item.possibleValues.indexOfFirst { it.name == item.value?.name } + 1
        AlertDialog.Builder(requireContext())
            .setTitle(item.label)
            .setSingleChoiceItems(titles.toTypedArray(), checked) { dialog, which ->
                dialog.dismiss()
                // Subtracting 1 maps the row back to its value. The none row gives -1, which
                // getOrNull turns into null.
                viewModel.onAction(FilterAction.SelectFilterPicked(item.slug, item.possibleValues.getOrNull(which - 1)))
            }
            .show()
    }

    private fun showMultiSelectDialog(item: QuickFilterItem.MultiSelect) {
        // Current values are compared by name, and a null list counts as none selected.
        val selectedNames = item.values.orEmpty().map { it.name }.toSet()
        // The array is changed in place by the choice listener and read only when OK is pressed;
        // Cancel discards the changes.
        val checked = item.possibleValues.map { it.name in selectedNames }.toBooleanArray()
        AlertDialog.Builder(requireContext())
            .setTitle(item.label)
            .setMultiChoiceItems(item.possibleValues.map { it.title ?: it.name ?: "" }.toTypedArray(), checked) { _, which, isChecked ->
                checked[which] = isChecked
            }
            .setPositiveButton(android.R.string.ok) { _, _ ->
                viewModel.onAction(
                    FilterAction.MultiSelectFilterPicked(item.slug, item.possibleValues.filterIndexed { i, _ -> checked[i] })
                )
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Shows the sort options with the current one checked; a pick updates the item and is sent to
     * the view model.
     */
    private fun showSortOrderDialog(item: QuickFilterItem.Sort) {
        // Gives -1 when the current sort matches none of the options, which leaves no row checked.
        val checked = item.possibleValues.indexOfFirst { it.slug == item.value?.slug }
        AlertDialog.Builder(requireContext())
            .setTitle(item.labelRes)
            .setSingleChoiceItems(item.possibleValues.map { it.title }.toTypedArray(), checked) { dialog, which ->
                dialog.dismiss()
                // The shared item is changed in place before the action, so the item sent carries
                // the new sort.
                item.value = item.possibleValues[which]
                viewModel.onAction(FilterAction.SortFilterChanged(item))
            }
            .show()
    }

    companion object {
        /**
         * tab is one of AuctionTabs; auctionsQuery a search text; deeplink an auctions link whose
         * filters, tab and sort the list opens with.
         */
        fun makePageRequest(
            tab: String? = null,
            auctionsQuery: String? = null,
            deeplink: String? = null,
        ): PageRequest = PageRequest(R.layout.fragment_auctions).apply {
            // Only the arguments that were given are added; a null leaves its key out of the
            // request.
            tab?.let { addArgument(AuctionsViewModel.PARAM_TAB, it) }
            auctionsQuery?.let { addArgument(AuctionsViewModel.PARAM_QUERY, it) }
            deeplink?.let { addArgument(AuctionsViewModel.ARG_DEEPLINK, it) }
        }
    }
}
