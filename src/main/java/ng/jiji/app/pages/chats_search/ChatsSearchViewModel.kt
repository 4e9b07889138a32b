/*
 * Searches the user's chats by text and exposes the result list as LiveData of UiState. A text
 * change resets the query, the paging cursor and the collected chats, then searchChats fetches a
 * page in a coroutine, appends it to chats and calls showItems to rebuild the list. onLoadMore
 * fetches further pages through nextUrl while no load is running. searchChatsJob identifies the
 * current request so replies from replaced ones are ignored, and a saved scroll position is
 * replayed once in onShow.
 */
package ng.jiji.app.pages.chats_search

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ng.jiji.app.R
import ng.jiji.app.api.Api
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.api.model.response.ChatsResponse
import ng.jiji.app.api.model.response.SearchChatsResponse
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.chats.ChatsItem
import ng.jiji.app.pages.chats.ChatsViewModel
import ng.jiji.app.ui.base.adapter.Item
import ng.jiji.app.ui.base.adapter.LoadingItem

class ChatsSearchViewModel @Inject constructor(
    private val api: Api
) : BaseViewModel() {

    companion object {
        /**
         * Wait applied only before the first page of a new query, so fast typing sends one
         * request.
         */
        const val DELAY = 700L // msec
    }

    data class UiState(
        val items: List<Item> = listOf(),
        var query: String = "",
        val showEmpty: Boolean = false,
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    /**
     * Chats gathered across all pages of the current query; cleared on each new query and read by
     * showItems and onChatClick.
     */
    private val chats = arrayListOf<ChatsResponse.Chat>()

    /**
     * Empty means the next request is a fresh search with a blocking loader and debounce;
     * non-empty means paging.
     */
    private var nextUrl = ""

    private var searchChatsJob: Job? = null

    /**
     * -1 means no position is saved.
     */
    private var firstVisiblePosition = -1


    override fun onCreateViewModel(arguments: HashMap<String, String>?) {
        _uiState.value = UiState()
    }

    override fun onShow() {
        super.onShow()

        if (firstVisiblePosition != -1) {
            event(ChatsViewModel.ScrollToPosition(firstVisiblePosition))
            firstVisiblePosition = -1
        }
    }

    fun onSearchTextChanged(text: String) {
        // Comparing trimmed text means typing "shoes " after "shoes" starts no new search.
        if (_uiState.value.query == text.trim()) return

        searchChatsJob?.cancel()

        // Assigned in place, so no state is emitted until the next update call.
        _uiState.value.query = text.trim()
        nextUrl = ""

        chats.clear()
        // Clears the loading state left by a cancelled request, so onLoadMore is not blocked.
        showLoading(Loading.NONE)

        if (_uiState.value.query.isEmpty()) {
            _uiState.update { it.copy(items = emptyList(), showEmpty = false) }
        } else {
            searchChats()
        }
    }

    private fun searchChats() {
        searchChatsJob = viewModelScope.launch {
            // This coroutine's own Job, compared in the callback with searchChatsJob.
            val job = coroutineContext[Job]
            val hasNext = nextUrl.isNotEmpty()
            showLoading(if (hasNext) Loading.LIST else Loading.BLOCKING)

            // Debounce only a fresh search, not paging
            if (!hasNext) delay(DELAY)

            api.profileMessagesSearch(
                _uiState.value.query,
                nextUrl,
                SearchChatsResponse::class.java
            ) { response ->
                // a reply to a search that a newer one replaced is dropped
                if (searchChatsJob != job) return@profileMessagesSearch
                showLoading(Loading.NONE)

                if (checkResponseSuccess(response)) {
                    val result = response.result as SearchChatsResponse

                    if (result.isSuccess) {
                        chats += result.chats
                        // A null next URL becomes empty, which stops onLoadMore and drops the
                        // trailing loading row.
                        nextUrl = result.nextUrl ?: ""
                        showItems()
                    } else {
                        showMessage(R.string.bad_request)
                    }
                }
            }
        }
    }

    private fun showItems() {
        viewModelScope.launch {
            val items: ArrayList<Item> = arrayListOf()

            items += chats.map {
                ChatsItem.Chat(it)
            }

            // With 20 chats and a next URL the list has 21 items ending in a LoadingItem; with no
            // chats it is empty and showEmpty is true.
            if (chats.isNotEmpty() && nextUrl.isNotEmpty()) {
                items += LoadingItem()
            }

            _uiState.update {
                it.copy(items = items, showEmpty = items.isEmpty())
            }
        }
    }

    fun onLoadMore() {
        // The loading check stops a second page request while one is still running.
        if (nextUrl.isNotEmpty() && loading == Loading.NONE) {
            searchChats()
        }
    }

    fun onChatClick(roomId: Int) {
        val chat = chats.firstOrNull { it.roomId == roomId } ?: return

        if (chat.blocked == true) {
            showMessage(R.string.chats_blocked)

        } else {
            // A chat without an advert opens with advert id 0 and suggestClose false.
            val request = RequestBuilder.makeAdvertChat(
                chat.advert?.id ?: 0,
                chat.userId,
                chat.userName,
                chat.avatarUrl,
                null,
                null,
                chat.advert?.suggestClose ?: false
            )

            event(OpenPage(request))
        }
    }

    fun setFirstVisiblePosition(position: Int) {
        firstVisiblePosition = position
    }
}
