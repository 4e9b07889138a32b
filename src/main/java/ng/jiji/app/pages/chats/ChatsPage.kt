/*
 * Shows the user's chat rooms in a list with All, Unread and Spam filter tabs, and keeps its state
 * in a ChatsViewModel shared with the activity. initViews looks up the views and wires every
 * click, pull-to-refresh, scroll-to-end and confirmed delete to a view model call. initData then
 * observes viewState for loading and errors, uiState for items, filter, unread count and empty
 * text, and a flow of one-shot events. On pause the exact scroll position is handed to the view
 * model, and each resume calls onShow.
 */
package ng.jiji.app.pages.chats

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.card.MaterialCardView

import dagger.android.support.AndroidSupportInjection

import kotlinx.coroutines.launch

import ng.jiji.app.JijiApp
import ng.jiji.app.R
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.common.page.base.view.BasePage
import ng.jiji.app.navigation.NavigationParams
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.BaseViewModel.Error.NO_CONNECTION
import ng.jiji.app.pages.base.BaseViewModel.Loading.BLOCKING
import ng.jiji.app.pages.base.BaseViewModel.Loading.NONE
import ng.jiji.app.pages.base.LoadMoreScrollListener
import ng.jiji.app.pages.chat.entities.ChatRoom
import ng.jiji.app.pages.chat.view.INewChatMessagesObserver
import ng.jiji.app.pages.info.NetworkDiagnosticsPage
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.app.views.bars.AppTab
import ng.jiji.app.views.bars.BottomTabBar
import ng.jiji.app.views.loaders.CirclesLoadingView
import ng.jiji.app.windows.SmallDialogs
import ng.jiji.utils.ext.getColorCompat
import ng.jiji.utils.ext.getColorStateListCompat
import ng.jiji.utils.ext.getExactPosition
import ng.jiji.utils.ext.setExactPosition
import ng.jiji.utils.ext.showNotificationsSettings

class ChatsPage : BasePage(R.layout.fragment_user_chats),
    INewChatMessagesObserver {

    /**
     * The provider is keyed to the activity, so this fragment's views share one ChatsViewModel
     * with anything else in that activity. requireActivity makes first access before attach throw.
     */
    private val viewModel: ChatsViewModel by lazy {
        ViewModelProvider(requireActivity(), JijiApp.app().viewModelFactory)[ChatsViewModel::class.java]
    }

    /**
     * Relies on initViews having found vList and set a ChatsItemsAdapter on it. Its only caller is
     * the uiState observer, which is registered after initViews.
     */
    private fun getAdapter(): ChatsItemsAdapter = vList!!.adapter as ChatsItemsAdapter

    /**
     * Filled in initViews. Every use goes through a safe call, so a view missing from the layout
     * is skipped rather than failing.
     */
    private var vSwipe: SwipeRefreshLayout? = null
    private var vSearch: ImageView? = null
    private var vNotifications: TextView? = null
    private var vLayoutSortAll: FrameLayout? = null
    private var vSortAll: TextView? = null
    private var vSortAllSelected: View? = null
    private var vLayoutSortUnread: FrameLayout? = null
    private var vSortUnread: TextView? = null
    private var vSortUnreadCount: TextView? = null
    private var vSortUnreadSelected: View? = null
    private var vLayoutSortSpam: FrameLayout? = null
    private var vSortSpam: TextView? = null
    private var vSortSpamSelected: View? = null
    private var vLayoutNoInternet: MaterialCardView? = null
    private var vList: RecyclerView? = null
    private var vEmpty: TextView? = null
    private var vLoading: CirclesLoadingView? = null
    private var vBottomTabBar: BottomTabBar? = null

    override fun getTopBarLayout(): Int = 0

    override fun getBottomBarTab() = AppTab.MESSAGES

    override fun setupBottomBar(bar: BottomTabBar) {
        super.setupBottomBar(bar)
        vBottomTabBar = bar
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injects on attach, so injected members are ready before onViewCreated runs.
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initData, because the observers write into these views and into the list
        // adapter.
        initViews(view)
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the view model is told each time the page
        // comes back into view.
        viewModel.onShow()
    }

    override fun onPause() {
        // The pair is a position and an extra offset. It is saved before super.onPause so that a
        // later ScrollToPosition event can restore it with setExactPosition.
        vList?.getExactPosition()?.also {
            viewModel.setFirstVisiblePosition(it.first, it.second)
        }
        super.onPause()
    }

    private fun initViews(root: View) {
        vNotifications = root.findViewById<TextView>(R.id.user_chats_tv_notifications)?.apply {
            this.setOnClickListener {
                // Opens the notifications page with REPLACE navigation params.
                callbacks?.getRouter()
                    ?.openWithAnim(RequestBuilder.makeUserJijiNotifications(), NavigationParams.REPLACE())
            }
        }

        // sort
        vLayoutSortAll = root.findViewById<FrameLayout>(R.id.user_chats_fl_sort_all)?.apply {
            this.setOnClickListener {
                // The filter key is passed as a string. The empty string means All, and showSort
                // compares against the same three keys: empty, unread and spam.
                viewModel.onSortClick("")
            }
        }
        vSortAll = root.findViewById(R.id.user_chats_tv_sort_all)
        vSortAllSelected = root.findViewById(R.id.user_chats_v_sort_all_selected)
        vLayoutSortUnread = root.findViewById<FrameLayout>(R.id.user_chats_fl_sort_unread)
        vSortAll = root.findViewById(R.id.user_chats_tv_sort_all)
        vSortAllSelected = root.findViewById(R.id.user_chats_v_sort_all_selected)
        vLayoutSortUnread?.setOnClickListener {
            viewModel.onSortClick("unread")
        }
        vSortUnread = root.findViewById(R.id.user_chats_tv_sort_unread)
        vSortUnreadCount = root.findViewById(R.id.user_chats_tv_sort_unread_count)
        vSortUnreadSelected = root.findViewById(R.id.user_chats_v_sort_unread_selected)
        vLayoutSortSpam = root.findViewById<FrameLayout>(R.id.user_chats_fl_sort_spam)?.apply {
            this.setOnClickListener {
                viewModel.onSortClick("spam")
            }
        }
        vSortSpam = root.findViewById(R.id.user_chats_tv_sort_spam)
        vSortSpamSelected = root.findViewById(R.id.user_chats_v_sort_spam_selected)

        vSearch = root.findViewById<ImageView>(R.id.user_chats_iv_search)?.apply {
            this.setOnClickListener {
                viewModel.onSearchClick()
            }
        }

        // refresh
        vSwipe = root.findViewById<SwipeRefreshLayout>(R.id.user_chats_srl_refresh)?.apply {
            this.setOnRefreshListener {
                // Drops the pull spinner at once. Progress after that shows only through
                // viewState, which also clears refreshing once loading is NONE.
                vSwipe?.isRefreshing = false
                viewModel.onRefresh()
            }
        }
        vSwipe?.setColorSchemeColors(requireContext().getColorCompat(R.color.green50))

        // list
        vList = root.findViewById<RecyclerView>(R.id.user_chats_rv_list)?.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            // Each row callback forwards the room id. Delete first goes through a confirmation
            // dialog, while spam moves and restores go straight to the view model.
            adapter = ChatsItemsAdapter(object : ChatsItemsAdapter.OnClickListener {
                override fun onChatClick(roomId: Int) {
                    viewModel.onChatClick(roomId)
                }

                override fun onCloseAllowNotificationsClick() {
                    viewModel.onCloseAllowNotificationsClick()
                }

                override fun onAllowNotificationsClick() {
                    viewModel.onAllowNotificationsClick()
                }

                override fun onDeleteClick(roomId: Int) {
                    showConfirmDeleteDialog(roomId)
                }

                override fun onMoveToSpamClick(roomId: Int) {
                    viewModel.onMoveToSpamClick(roomId)
                }

                override fun onRestoreFromSpamClick(roomId: Int) {
                    viewModel.onRestoreFromSpamClick(roomId)
                }
            })
            // Asks the view model for the next page when the scroll listener reports that the list
            // end is near.
            addOnScrollListener(object : LoadMoreScrollListener() {
                override fun onLoadMore() {
                    viewModel.onLoadMore()
                }
            })
        }
        // The loader, retry and diagnostics views come from the shared error-view ids inside this
        // layout.
        vLoading = root.findViewById<CirclesLoadingView?>(R.id.error_view_v_loading)
        vEmpty = root.findViewById<TextView?>(R.id.user_chats_tv_empty)

        // no internet-connection
        vLayoutNoInternet = root.findViewById<MaterialCardView?>(R.id.error_view_cv_no_connection)
        root.findViewById<View?>(R.id.but_retry)?.setOnClick {
            viewModel.onRetry()
        }
        root.findViewById<View?>(R.id.but_diagnostics)?.setOnClick {
            // Opens network diagnostics as a separate activity.
            val intent = Intent(context, NetworkDiagnosticsPage::class.java)
            startActivityForResult(intent, 3561)
        }
    }

    private fun initData() {
        // For example, BLOCKING loading shows the full loader, and a NO_CONNECTION error shows the
        // retry card. Any other values hide both.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            vLoading?.visibility = if (state.loading == BLOCKING) VISIBLE else GONE
            vLayoutNoInternet?.visibility = if (state.error == NO_CONNECTION) VISIBLE else GONE
            if (state.loading == NONE) {
                vSwipe?.isRefreshing = false
            }
        }
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            getAdapter().submitList(state.items)
            showSort(state.sort, state.unreadCount)
            // A non-zero string id both shows the text and sets it. A zero id hides the view and
            // leaves its old text in place.
            vEmpty?.visibility = if (state.emptyResId > 0) VISIBLE else GONE
            if (state.emptyResId > 0) vEmpty?.text = getString(state.emptyResId)
        }
        // flowWithLifecycle stops collecting below STARTED and starts again on return. The view
        // lifecycle scope cancels collection when the view is destroyed, so events never reach a
        // stopped or destroyed view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    consumeEvent(it)
                }
        }
    }

    /**
     * Each tab is highlighted by an exact match on the filter key. For sort "unread" with
     * unreadCount 3, the Unread text turns green50, the badge shows "3" on a green tint, and the
     * underline is visible. All and Spam get text_secondary and their underlines are hidden. With
     * a count of 0 the badge is hidden whatever the filter.
     */
    private fun showSort(sort: String, unreadCount: Int) {
        val accentColor = requireContext().getColorCompat(R.color.green50)
        val regularColor = requireContext().getColorCompat(R.color.text_secondary)

        vSortAll?.setTextColor(
            if (sort == "")
                accentColor
            else regularColor
        )
        vSortAllSelected?.visibility = if (sort == "") VISIBLE else GONE

        vSortUnread?.setTextColor(
            if (sort == "unread")
                accentColor
            else regularColor
        )
        vSortUnreadCount?.text = "$unreadCount"
        vSortUnreadCount?.visibility = if (unreadCount > 0) VISIBLE else GONE
        vSortUnreadCount?.backgroundTintList = requireContext().getColorStateListCompat(
            if (sort == "unread")
                R.color.green50
            else R.color.text_secondary
        )
        vSortUnreadSelected?.visibility = if (sort == "unread") VISIBLE else GONE

        vSortSpam?.setTextColor(
            if (sort == "spam")
                accentColor
            else regularColor
        )
        vSortSpamSelected?.visibility = if (sort == "spam") VISIBLE else GONE
    }

    private fun showConfirmDeleteDialog(roomId: Int) {
        // The room id is captured in the lambda, so deletion is requested only when the positive
        // button is pressed, and only for that room.
        SmallDialogs.confirm(
            requireContext(),
            null,
            getString(R.string.chat_delete_chat_message),
            getString(R.string.ok_upper),
        ) { _, _ ->
            viewModel.onDeleteChatConfirm(roomId)
        }
    }

    override fun onEvent(event: BaseViewModel.Event) {
        // Two event types are handled here and any other event is ignored. ScrollToPosition
        // applies the position and extra offset pair saved in onPause.
        if (event is ChatsViewModel.ShowNotificationsSettings) {
            requireActivity().showNotificationsSettings()
        } else if (event is ChatsViewModel.ScrollToPosition) {
            vList?.setExactPosition(event.position to event.extraOffset)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // When a click on but_retry reaches this handler it calls onShow, while the listener
            // set in initViews calls onRetry. Other ids go to the base class.
            R.id.but_retry -> viewModel.onShow()
            else -> super.onClick(v)
        }
    }

    override fun onNewChatMessageReceived(chats: List<ChatRoom>?) {
        // The received chats are not used. Any new message triggers a full refresh through the
        // view model.
        viewModel.onRefresh()
    }
}
