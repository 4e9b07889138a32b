/*
 * Binds the my-ads screen to its view model. Input from the tabs, the search field,
 * pull-to-refresh, list scrolling, ad buttons and menus becomes view model calls. The view model
 * answers through uiState, which redraws tabs and list, and through events, which open dialogs or
 * pages, show search suggestions or scroll the list. Views are held in nullable fields set in
 * onInitView and cleared in onDestroyView, so code reached after the view is gone finds null and
 * skips its view work.
 */
package ng.jiji.app.ui.my_ads

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListPopupWindow
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import ng.jiji.app.R
import ng.jiji.app.api.model.response.AdvertResponse
import ng.jiji.app.managers.adcontacts.AdItemReferral
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.LoadMoreScrollListener
import ng.jiji.app.pages.base.viewModel
import ng.jiji.app.ui.advert.AdvertFragment
import ng.jiji.app.ui.post_ad.PostAdFragment

/**
 * The user's own ads: tabs by status (with counts), a search, a category filter, and each ad's
 * actions; confirmations and notices the view model asks for are shown as dialogs.
 */
class MyAdsFragment : BaseViewModelFragment<MyAdsViewModel>(R.layout.fragment_my_ads) {

    override val viewModel: MyAdsViewModel by viewModel()

    private var list: RecyclerView? = null
    private var tabs: TabLayout? = null
    private var search: EditText? = null
    private var refresh: SwipeRefreshLayout? = null
    /**
     * Created on the first non-empty suggestions and reused afterwards; dismissed and dropped with
     * the view.
     */
    private var suggestions: ListPopupWindow? = null
    /**
     * Tab keys in on-screen order, so tab position n maps to shownTabs[n]; while it is empty, tab
     * selections are not passed on.
     */
    private var shownTabs: List<String> = emptyList()

    override fun getTitle(): CharSequence = getString(R.string.my_ads)

    override fun getPageName(): String = "MyAds"

    override fun onInitView(view: View) {
        tabs = view.findViewById<TabLayout>(R.id.tlTabs).apply {
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // getOrNull makes a selection fired while shownTabs is empty, during a rebuild
                    // or a selection made in code, call nothing.
                    shownTabs.getOrNull(tab.position)?.let { viewModel.onTabClick(it) }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
        search = view.findViewById<EditText>(R.id.etSearch).apply {
            // Changes made while the field has no focus are not reported as typing.
            doAfterTextChanged { if (hasFocus()) viewModel.onSearchTextChanged(it?.toString().orEmpty()) }
            setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    suggestions?.dismiss()
                    viewModel.onSearchClick(v.text.toString())
                    true
                } else {
                    false
                }
            }
        }
        refresh = view.findViewById<SwipeRefreshLayout>(R.id.srlRefresh).apply {
            setOnRefreshListener {
                // The spinner is turned off at once, not when the reload ends.
                isRefreshing = false
                viewModel.onRefresh()
            }
        }
        val layoutManager = LinearLayoutManager(view.context)
        list = view.findViewById<RecyclerView>(R.id.rvList).apply {
            this.layoutManager = layoutManager
            adapter = MyAdsItemsAdapter(
                object : MyAdsItemsAdapter.OnClickListener {
                    override fun onFilterClick() = viewModel.onFilterClick()
                },
                adListener
            )
            addOnScrollListener(object : LoadMoreScrollListener() {
                override fun onLoadMore() = viewModel.onLoadMore()
            })
        }
        view.findViewById<View>(R.id.ivShare).setOnClickListener { viewModel.onShareClick() }
        // The key matches the tag the category dialog is shown with; Bundle.getInt gives 0 when
        // the result holds no id.
        childFragmentManager.setFragmentResultListener(ChooseCategoryDialog.CHOOSE_CATEGORY_DIALOG, viewLifecycleOwner) { _, bundle ->
            viewModel.onCategorySelected(bundle.getInt(ChooseCategoryDialog.RESULT_CATEGORY_ID))
        }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            showTabs(state.tabs, state.selectedTab)
            (list?.adapter as? MyAdsItemsAdapter)?.submitList(state.items)
        }
    }

    override fun onPause() {
        (list?.layoutManager as? LinearLayoutManager)?.let { manager ->
            val position = manager.findFirstVisibleItemPosition()
            // top is negative when the first row is partly scrolled off, e.g. row 4 shifted 120 px
            // up gives (4, -120).
            val offset = manager.findViewByPosition(position)?.top ?: 0
            // Saved before super.onPause so the view model can restore the exact scroll, not just
            // the row.
            viewModel.setExactPosition(position to offset)
        }
        super.onPause()
    }

    override fun onDestroyView() {
        // Dismissed before the reference is dropped, so no popup is left showing over a view that
        // is gone.
        suggestions?.dismiss()
        suggestions = null
        list = null
        tabs = null
        search = null
        refresh = null
        super.onDestroyView()
    }

    /** Rebuilds the tabs when their set or counts change; selects the chosen one quietly. */
    private fun showTabs(counts: Map<String, Int>, selected: String) {
        // Returns when the view has been destroyed.
        val tabLayout = tabs ?: return
        // Tab order follows SUPPORTED_TABS, not the map's order, and only keys present in counts
        // get a tab.
        val keys = MyAdsViewModel.SUPPORTED_TABS.filter { it in counts }
        // Each title is the tab name followed by its count in parentheses, e.g. a count of 5 gives
        // "<name> (5)".
        val titles = keys.map { "${tabTitle(it)} (${counts[it] ?: 0})" }
        // The current texts are read from the widget, so a change of a count alone also causes a
        // rebuild.
        val current = (0 until tabLayout.tabCount).map { tabLayout.getTabAt(it)?.text?.toString() }
        // shownTabs is emptied before removing and re-adding, and tabs are added unselected, so
        // none of this reaches onTabClick.
        if (keys != shownTabs || titles != current) {
            shownTabs = emptyList()
            tabLayout.removeAllTabs()
            titles.forEach { tabLayout.addTab(tabLayout.newTab().setText(it), false) }
        }
        shownTabs = keys
        // A selected key that has no tab gives -1 and nothing is selected.
        val index = keys.indexOf(selected)
        if (index >= 0 && tabLayout.selectedTabPosition != index) {
            val keep = shownTabs
            // Emptied around the selection made in code, so onTabSelected finds no key and does
            // not call back into the view model.
            shownTabs = emptyList()
            tabLayout.getTabAt(index)?.select()
            shownTabs = keep
        }
    }

    private fun tabTitle(tab: String): String = getString(
        when (tab) {
            // Any key not matched below, closed ones included, gets the closed title.
            MyAdsViewModel.TAB_ACTIVE -> R.string.my_ads_tab_active
            MyAdsViewModel.TAB_REVIEWING -> R.string.reviewing
            MyAdsViewModel.TAB_DRAFT -> R.string.my_ads_tab_draft
            MyAdsViewModel.TAB_DECLINED -> R.string.declined
            else -> R.string.my_ads_tab_closed
        }
    )

    /**
     * Close and delete ask for confirmation first; the other handlers call the view model
     * directly.
     */
    private val adListener = object : MyAdsItemsAdapter.MyAdOnClickListener {
        override fun onAdvertClick(advert: AdvertResponse.Advert) = viewModel.onAdvertClick(advert)
        override fun onMoreClick(anchor: View, advert: AdvertResponse.Advert, actions: List<String>) = showMoreMenu(anchor, advert, actions)
        override fun onEditClick(advert: AdvertResponse.Advert) = viewModel.onEditClick(advert)
        override fun onCloseClick(advert: AdvertResponse.Advert) = confirm(R.string.my_ads_close_ad_message) { viewModel.onCloseAdClick(advert) }
        override fun onRenewClick(advert: AdvertResponse.Advert) = viewModel.onRenewClick(advert)
        // The ad's title, or an empty string if it has none, is formatted into the message, and
        // only the id is passed on.
        override fun onDeleteClick(advert: AdvertResponse.Advert) = confirm(R.string.my_ads_delete_ad_message, advert.title.orEmpty()) { viewModel.onDeleteAdClick(advert.id) }
        override fun onSeeOriginalClick(advert: AdvertResponse.Advert) = viewModel.onSeeOriginalClick(advert)
        override fun onPublishClick(advert: AdvertResponse.Advert) = viewModel.onPublishClick(advert)
        override fun onReactivateClick(advert: AdvertResponse.Advert) = viewModel.onReactivateClick(advert)
        override fun onPostAsRegularClick(advert: AdvertResponse.Advert) = viewModel.onPostAsRegularClick(advert)
        override fun onSellWithJijiAgentClick(advert: AdvertResponse.Advert) = viewModel.onSellWithJijiAgentClick(advert)
        override fun onTopAdClick(advert: AdvertResponse.Advert) = viewModel.onTopAdClick(advert)
        override fun onAcceptBidClick(advert: AdvertResponse.Advert) = viewModel.onAcceptBidClick(advert)
        override fun onDenyBidClick(advert: AdvertResponse.Advert) = viewModel.onDenyBidClick(advert)
        override fun onMoveBoosterClick(advert: AdvertResponse.Advert) = viewModel.onMoveBoosterClick(advert)
    }

    /** The ad's further actions in a menu; each goes where the same button would. */
    private fun showMoreMenu(anchor: View, advert: AdvertResponse.Advert, actions: List<String>) {
        val menu = PopupMenu(anchor.context, anchor)
        // Actions without an entry here are not shown in the menu.
        val labels = mapOf(
            "edit" to R.string.edit,
            "close" to R.string.close,
            "delete" to R.string.delete,
            "renew" to R.string.renew,
            "publish" to R.string.publish,
            "reactivate" to R.string.reactivate,
            "top" to R.string.my_ads_get_top,
            "move_booster" to R.string.my_ads_action_move_booster,
            "see_original" to R.string.my_ads_action_see_original,
            "post_regular" to R.string.my_ads_post_regular,
            "sell_with_agent" to R.string.my_ads_action_sell_with_agent,
            "accept_bid" to R.string.my_ads_action_accept_bid,
            "deny_bid" to R.string.my_ads_action_deny_bid,
        )
        val shown = actions.filter { it in labels }
        // Each item's id is its index in shown, so a click maps back to its action by position.
        shown.forEachIndexed { index, action -> menu.menu.add(0, index, index, labels.getValue(action)) }
        menu.setOnMenuItemClickListener { item ->
            when (shown.getOrNull(item.itemId)) {
                "edit" -> adListener.onEditClick(advert)
                "close" -> adListener.onCloseClick(advert)
                "delete" -> adListener.onDeleteClick(advert)
                "renew" -> adListener.onRenewClick(advert)
                "publish" -> adListener.onPublishClick(advert)
                "reactivate" -> adListener.onReactivateClick(advert)
                "top" -> adListener.onTopAdClick(advert)
                "move_booster" -> adListener.onMoveBoosterClick(advert)
                "see_original" -> adListener.onSeeOriginalClick(advert)
                "post_regular" -> adListener.onPostAsRegularClick(advert)
                "sell_with_agent" -> adListener.onSellWithJijiAgentClick(advert)
                "accept_bid" -> adListener.onAcceptBidClick(advert)
                "deny_bid" -> adListener.onDenyBidClick(advert)
            }
            // Returning true marks the click as handled.
            true
        }
        menu.show()
    }

    /**
     * The message resource is formatted with messageArgs; OK runs action, Cancel only closes the
     * dialog.
     */
    private fun confirm(message: Int, vararg messageArgs: Any, action: () -> Unit) {
        AlertDialog.Builder(requireContext())
            .setMessage(getString(message, *messageArgs))
            .setPositiveButton(R.string.ok_upper) { _, _ -> action() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Events not listed below are ignored. The auction dialog formats its title with titleArg only
     * when it isn't empty, and shows a message only when messageResId isn't 0.
     */
    override fun onEvent(event: BaseViewModel.Event) {
        // Five of these confirmations (top ad, top and publish, use top, reactivate and top, renew
        // and top) all end in onConfirmTopAdClick and differ only in their message and in where
        // the id comes from.
        when (event) {
            is MyAdsViewModel.ShowConfirmTopAdDialog ->
                confirm(R.string.my_ads_use_top_message, event.topCount.toString(), event.advert.title.orEmpty()) { viewModel.onConfirmTopAdClick(event.advert.id) }
            is MyAdsViewModel.ShowAuctionOkDialog -> AlertDialog.Builder(requireContext())
                .setIcon(event.iconResId)
                .setTitle(if (event.titleArg.isEmpty()) getString(event.titleResId) else getString(event.titleResId, event.titleArg))
                .apply { if (event.messageResId != 0) setMessage(event.messageResId) }
                .setPositiveButton(R.string.ok_upper, null)
                .show()
            is MyAdsViewModel.ShowChooseCategoryDialog -> ChooseCategoryDialog().apply {
                // The categories are copied into an ArrayList for the bundle; the tag equals the
                // result key listened for in onInitView.
                arguments = bundleOf(ChooseCategoryDialog.ARG_CATEGORIES to ArrayList(event.items))
            }.show(childFragmentManager, ChooseCategoryDialog.CHOOSE_CATEGORY_DIALOG)
            is MyAdsViewModel.ShowConfirmAcceptBidDialog ->
                confirm(R.string.my_ads_accept_bid_question) { viewModel.onConfirmAcceptBidClick(event.advert) }
            is MyAdsViewModel.ShowConfirmDenyBidDialog ->
                confirm(R.string.my_ads_deny_bid_question) { viewModel.onConfirmDenyBidClick(event.advert) }
            is MyAdsViewModel.ShowChooseDenyMethodDialog -> AlertDialog.Builder(requireContext())
                .setTitle(R.string.my_ads_no_bids_title)
                .setItems(arrayOf(getString(R.string.my_ads_action_sell_with_agent), getString(R.string.my_ads_post_regular), getString(R.string.close))) { _, which ->
                    when (which) {
                        // Index 0 sells with an agent and 1 posts as regular; any other index,
                        // here the third item, closes the ad without the confirmation the close
                        // button asks for.
                        0 -> viewModel.onSellWithJijiAgentClick(event.advert)
                        1 -> viewModel.onPostAsRegularClick(event.advert)
                        else -> viewModel.onCloseAdClick(event.advert)
                    }
                }
                .show()
            is MyAdsViewModel.ShowConfirmPostInspectionAdDialog ->
                confirm(R.string.my_ads_post_inspection_question) { viewModel.onConfirmPostInspectionAd(event.advert) }
            is MyAdsViewModel.ShowTopAndPublishDialog ->
                confirm(R.string.my_ads_top_and_publish_message) { viewModel.onConfirmTopAdClick(event.advertId) }
            is MyAdsViewModel.ShowUseTopDialog ->
                confirm(R.string.my_ads_get_top_message) { viewModel.onConfirmTopAdClick(event.advertId) }
            is MyAdsViewModel.ShowReactivateAndTopDialog ->
                confirm(R.string.my_ads_reactivate_and_top_message) { viewModel.onConfirmTopAdClick(event.advertId) }
            is MyAdsViewModel.ShowRenewAndTopDialog ->
                confirm(R.string.my_ads_renew_and_top_message) { viewModel.onConfirmTopAdClick(event.advertId) }
            is MyAdsViewModel.ShowAdOffersLoanDialog -> AlertDialog.Builder(requireContext())
                .setMessage(R.string.my_ads_ad_offers_loan)
                .setPositiveButton(R.string.ok_upper, null)
                .show()
            is MyAdsViewModel.ShowPostAdFragment -> open(PostAdFragment.makeEditPageRequest(event.advertId))
            is MyAdsViewModel.ShowAdvertFragment -> open(
                AdvertFragment.makePageRequest(event.advertId, getString(R.string.my_ads), AdItemReferral.MY_ADS.name, event.position)
            )
            is MyAdsViewModel.ShowSearchSuggestions -> showSuggestions(event.suggestions)
            is MyAdsViewModel.HideSearchSuggestions -> suggestions?.dismiss()
            is BaseViewModel.ScrollToPosition -> list?.scrollToPosition(event.position)
        }
    }

    private fun showSuggestions(items: List<String>) {
        // Nothing is shown once the search field is gone.
        val anchor = search ?: return
        // An empty list only hides the popup; the popup is kept for reuse.
        if (items.isEmpty()) {
            suggestions?.dismiss()
            return
        }
        // Created once and anchored to the search field.
        val popup = suggestions ?: ListPopupWindow(anchor.context).also {
            it.anchorView = anchor
            suggestions = it
        }
        // A new adapter and a new click listener are set each time, so a clicked position indexes
        // the current items.
        popup.setAdapter(ArrayAdapter(anchor.context, android.R.layout.simple_list_item_1, items))
        popup.setOnItemClickListener { _, _, position, _ ->
            popup.dismiss()
            // The chosen suggestion fills the field and is searched at once.
            anchor.setText(items[position])
            viewModel.onSearchClick(items[position])
        }
        popup.show()
    }
}
