/*
 * Runs the chats list screen: it loads the user's chat rooms page by page for the chosen sort,
 * publishes them as list items through a state flow exposed as LiveData, and handles taps, sort
 * changes, refresh and room status changes. loadChats appends pages, using the last held message
 * id as the cursor, while checkChats re-reads the first page when the screen is shown again. Both
 * feed the shared chats list, and every change to it ends in showItems, which rebuilds the whole
 * UiState. A banner asking to turn on notifications is shown or hidden based on a stored dismiss
 * time and the notification channel state.
 */
package ng.jiji.app.pages.chats

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ng.jiji.analytics.events.IEventsManager
import ng.jiji.app.R
import ng.jiji.app.api.Api
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.api.model.response.BaseResponse
import ng.jiji.app.api.model.response.ChatsResponse
import ng.jiji.app.config.AppPreferences
import ng.jiji.app.config.Prefs
import ng.jiji.app.config.UserRestrictionsManager
import ng.jiji.app.di.ContextUtilsProvider
import ng.jiji.app.fcm.NotificationChannels
import ng.jiji.app.navigation.NavigationParams
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.ui.base.adapter.Item
import ng.jiji.app.ui.base.adapter.LoadingItem

class ChatsViewModel @Inject constructor(
    private val api: Api,
    private val appPreferences: AppPreferences,
    private val contextUtilsProvider: ContextUtilsProvider,
    private val eventsManager: IEventsManager,
    private val restrictionsManager: UserRestrictionsManager
) : BaseViewModel() {

    private val _uiState = MutableStateFlow(UiState())
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    /**
     * Holds every page loaded so far for the current sort; it is cleared on refresh and on sort
     * change.
     */
    private val chats: MutableList<ChatsResponse.Chat> = mutableListOf()
    /**
     * Starts true so the first page is requested, then follows the server's hasMore flag.
     */
    private var hasMore: Boolean = true
    private var showAllowNotifications: Boolean

    /**
     * Scroll position saved by setFirstVisiblePosition and restored once on the next onShow.
     */
    private var firstVisiblePosition = RecyclerView.NO_POSITION
    private var firstVisiblePositionExtraOffset = 0

    /**
     * The newest page request. Response callbacks compare against it to drop results from a
     * request that refresh or a sort change replaced.
     */
    private var loadChatsJob: Job? = null

    private var unreadCount = 0

    init {
        if (!contextUtilsProvider.areNotificationsEnabled(NotificationChannels.Channel.IMPORTANT_SOUND)) {
            val lastShow = appPreferences.restoreLong("push_disabled_alert_dismiss_time", 0)
            // The alert comes back 30 days after it was last dismissed
            showAllowNotifications = System.currentTimeMillis() - lastShow >
                    TimeUnit.DAYS.toMillis(30L)
            if (showAllowNotifications) {
                trackPushDisabledEvent("show")
            }
        } else {
            showAllowNotifications = false
        }
    }

    override fun onShow() {
        super.onShow()

        checkShowAllowNotifications()
        // An empty list means a full load; otherwise only the first page is re-checked so already
        // loaded pages are kept.
        if (chats.isEmpty()) {
            loadChats()
        } else {
            checkChats()
        }
        if (firstVisiblePosition != RecyclerView.NO_POSITION) {
            event(ScrollToPosition(firstVisiblePosition, firstVisiblePositionExtraOffset))
            // Reset so the same position is not restored again on a later onShow.
            firstVisiblePosition = RecyclerView.NO_POSITION
        }
    }

    private fun loadChats() {
        // Only one load at a time; this is also the guard that keeps onLoadMore from stacking
        // requests.
        if (loading != Loading.NONE) {
            return
        }
        loadChatsJob = viewModelScope.launch {
            // This coroutine's own Job, captured so the callback can tell whether it still belongs
            // to the current request.
            val job = coroutineContext[Job]
            showLoading(
                loading = if (chats.isEmpty()) Loading.BLOCKING else Loading.LIST,
                error = Error.NONE
            )
            val sort = _uiState.value.sort.takeIf { it.isNotEmpty() }
            // The id of the last message in the last held chat serves as the page cursor; it is
            // null for the first page.
            val lastId = chats.lastOrNull()?.lastMessage?.id?.toString()
            api.profileMessagesChats(
                sort,
                lastId,
                restrictionsManager.isAdultWithActiveFlag,
                ChatsResponse::class.java
            ) { response ->
                if (loadChatsJob != job) return@profileMessagesChats
                showLoading(Loading.NONE)
                if (checkResponseSuccess(response)) {
                    if (response.isSuccess) {
                        unreadCount = response.result.chatsUnread
                        hasMore = response.result.hasMore
                        chats.addAll(response.result.chats)
                        showItems()
                        Prefs.storeTotalUnreadCount(response.result.totalUnreadCount)
                    } else {
                        showMessage(R.string.bad_request)
                    }
                }
            }
        }
    }

    private fun checkChats() {
        if (loading != Loading.NONE) {
            return
        }
        showLoading(Loading.NON_BLOCKING, Error.NONE)
        val requestedSort = _uiState.value.sort
        val sort = _uiState.value.sort.takeIf { it.isNotEmpty() }
        api.profileMessagesChats(
            sort,
            null,
            restrictionsManager.isAdultWithActiveFlag,
            ChatsResponse::class.java
        ) { response ->
            if (requestedSort != _uiState.value.sort) return@profileMessagesChats
            showLoading(Loading.NONE)
            if (checkResponseSuccess(response)) {
                if (response.isSuccess) {
                    // Replace the list only when the first page or the unread count changed
                    val oldList = chats.take(response.result.chats.size)
                    val newList = response.result.chats
                    if (unreadCount != response.result.chatsUnread || oldList != newList) {
                        unreadCount = response.result.chatsUnread
                        hasMore = response.result.hasMore
                        // On any difference the list shrinks back to just the fresh first page,
                        // and hasMore comes from that page.
                        chats.clear()
                        chats.addAll(response.result.chats)
                        showItems()
                    }
                    Prefs.storeTotalUnreadCount(response.result.totalUnreadCount)
                } else {
                    showMessage(R.string.bad_request)
                }
            }
        }
    }

    private fun showItems() {
        // The state is built on the main thread and published through the state flow.
        viewModelScope.launch {
            val items = mutableListOf<Item>()
            // The notifications banner appears only above a non-empty list in the all-chats sort.
            if (showAllowNotifications && chats.isNotEmpty() && _uiState.value.sort == SORT_ALL) {
                items.add(ChatsItem.AllowNotifications())
            }
            items.addAll(chats.map { ChatsItem.Chat(it, _uiState.value.sort) })

            // The empty message is shown only once loading has finished, so it does not flash
            // during a request.
            val emptyRes = if (chats.isEmpty() && loading == Loading.NONE) {
                when (_uiState.value.sort) {
                    SORT_ALL -> R.string.chats_empty_all
                    SORT_UNREAD -> R.string.chats_empty_unread
                    SORT_SPAM -> R.string.chats_empty_spam
                    else -> 0
                }
            } else 0

            // A trailing loading item signals more pages; it is left out for an empty list.
            if (chats.isNotEmpty() && hasMore) {
                items.add(LoadingItem())
            }
            _uiState.update { it.copy(items = items, unreadCount = unreadCount, emptyResId = emptyRes) }
        }
    }

    fun onRefresh() {
        if (loading != Loading.NONE) {
            return
        }
        // The list and items are cleared before the new request, so loadChats sees an empty list
        // and uses the blocking loader and no cursor.
        hasMore = true
        chats.clear()
        _uiState.update { it.copy(items = listOf(), emptyResId = 0) }
        loadChatsJob?.cancel()
        loadChats()
    }

    fun onSortClick(sort: String) {
        if (sort != _uiState.value.sort) {
            hasMore = true
            chats.clear()
            _uiState.update { it.copy(items = listOf(), sort = sort, emptyResId = 0) }
            loadChatsJob?.cancel()
            // Loading is reset so the guard in loadChats lets the new sort load even if a request
            // is still running.
            showLoading(Loading.NONE)
            loadChats()
        }
    }

    private fun checkShowAllowNotifications() {
        // If the user turned notifications on while the banner was up, the banner is hidden. The
        // time is stored so that, should they be turned off again, the banner waits another 30
        // days.
        if (showAllowNotifications && contextUtilsProvider.areNotificationsEnabled(NotificationChannels.Channel.IMPORTANT_SOUND)) {
            trackPushDisabledEvent("enable_push")
            showAllowNotifications = false
            appPreferences.storeLong("push_disabled_alert_dismiss_time", System.currentTimeMillis())
            showItems()
        }
    }

    fun onCloseAllowNotificationsClick() {
        showAllowNotifications = false
        showItems()
        trackPushDisabledEvent("close")
        // Storing now restarts the 30-day wait that init checks.
        appPreferences.storeLong("push_disabled_alert_dismiss_time", System.currentTimeMillis())
    }

    fun onAllowNotificationsClick() {
        trackPushDisabledEvent("open_settings")
        event(ShowNotificationsSettings())
    }

    fun onLoadMore() {
        if (hasMore) {
            loadChats()
        }
    }

    fun onChatClick(roomId: Int) {
        // Rooms are found by id in the loaded list; a room that is not loaded is ignored.
        val chat = chats.firstOrNull { it.roomId == roomId }
        if (chat != null) {
            if (chat.blocked) {
                showMessage(R.string.chats_blocked)
            } else {
                // A missing advert gives id 0 and no close suggestion. The spam flag follows the
                // current sort.
                val request = RequestBuilder.makeAdvertChat(
                    chat.advert?.id ?: 0L,
                    chat.userId,
                    chat.userName,
                    chat.avatarUrl,
                    null,
                    _uiState.value.sort == SORT_SPAM,
                    chat.advert?.suggestClose ?: false
                )
                event(OpenPage(request))
            }
        }
    }

    fun onDeleteChatConfirm(roomId: Int) {
        // Each room action maps to a status constant, a success message and the shared error
        // message.
        profileMessagesRoomStatus(roomId, ROOM_STATUS_DELETED, R.string.chat_deleted, R.string.bad_request)
    }

    fun onMoveToSpamClick(roomId: Int) {
        profileMessagesRoomStatus(roomId, ROOM_STATUS_SPAM, R.string.chat_to_spam, R.string.bad_request)
    }

    fun onRestoreFromSpamClick(roomId: Int) {
        profileMessagesRoomStatus(roomId, ROOM_STATUS_ACTIVE, R.string.chat_from_span, R.string.bad_request)
    }

    private fun profileMessagesRoomStatus(roomId: Int, status: String, successMessageId: Int, errorMessageId: Int) {
        showLoading(Loading.BLOCKING)
        api.profileMessagesRoomStatus(roomId, status, BaseResponse::class.java) { response ->
            showLoading(Loading.NONE)
            if (checkResponseSuccess(response)) {
                if (response.result.isSuccess) {
                    showMessage(successMessageId)
                    // All chats with the same user are removed together
                    val userId = chats.firstOrNull { it.roomId == roomId }?.userId
                    chats.removeAll { it.userId == userId }
                    showItems()
                } else {
                    showMessage(errorMessageId)
                }
            }
        }
    }

    private fun trackPushDisabledEvent(action: String) {
        // Sends the action with a fixed tag and the device SDK version.
        eventsManager.log(
            ng.jiji.analytics.events.Event.SimpleTagEvent(
                "push_disabled_alert",
                action,
                Build.VERSION.SDK_INT.toString()
            )
        )
    }

    fun onSearchClick() {
        val request = RequestBuilder.makeChatsSearch()
        val params = NavigationParams.PUSH()
        event(OpenPageWithAnim(request, params))
    }

    fun setFirstVisiblePosition(position: Int, extraOffset: Int) {
        // Only stored here; it takes effect on the next onShow.
        firstVisiblePosition = position
        firstVisiblePositionExtraOffset = extraOffset
    }

    /**
     * Single snapshot of the screen; showItems rebuilds items, unreadCount and emptyResId
     * together.
     */
    data class UiState(
        val items: List<Item> = listOf(),
        val unreadCount: Int = 0,
        var sort: String = SORT_ALL,
        var emptyResId: Int = 0
    )

    companion object {

        /**
         * Sort values are sent to the server as given, except an empty sort, which is sent as
         * null.
         */
        const val SORT_ALL = ""
        const val SORT_UNREAD = "unread"
        const val SORT_SPAM = "spam"

        const val ROOM_STATUS_ACTIVE = "active"
        const val ROOM_STATUS_DELETED = "deleted"
        const val ROOM_STATUS_SPAM = "spam"
    }

    /**
     * Asks the view to scroll to a position with an extra pixel offset.
     */
    class ScrollToPosition(val position: Int, val extraOffset: Int = 0) : Event

    /**
     * Asks the view to open the system notification settings.
     */
    class ShowNotificationsSettings : Event
}
