/*
 * Keeps the filter values, paging counters and loaded adverts in private fields. showItems
 * rebuilds the whole row list from them after each response or change. Each filter change goes
 * through reload, which restarts at page 1. load numbers its requests so that only the latest
 * answer is applied, and onLoadMore appends the next page. Promotion changes end in updateAdvert,
 * which replaces the matching advert row.
 */
package ng.jiji.app.ui.pro_sales.ads

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ng.jiji.app.R
import ng.jiji.app.api.Api
import ng.jiji.app.api.model.response.ProSalesAdvertsResponse
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.chats.ChatsViewModel
import ng.jiji.app.ui.base.adapter.Item
import ng.jiji.app.ui.base.adapter.LoadingItem
import ng.jiji.app.ui.pro_sales.ad.ProSalesAdFragment
import ng.jiji.app.ui.selection.single.SelectItem

/**
 * The campaign's adverts: first the categories, then one category's adverts page by page, with
 * search, order, promotion and performance filters; each advert's promotion is switched on the
 * server.
 */
class ProSalesAdsViewModel @Inject constructor(
    private val api: Api,
) : BaseViewModel() {

    /**
     * showEmpty is true only when adverts are listed and there are none. The category list never
     * sets it.
     */
    data class UiState(
        val query: String = "",
        val items: List<Item> = emptyList(),
        val showEmpty: Boolean = false
    )

    /**
     * Raised when a promotion is switched off. The answer comes back through
     * onConfirmDisableAdvertResult.
     */
    class ShowConfirmDisableAdvertDialog(val id: Long) : Event
    class ShowSelectOrderDialog(val title: String, val items: List<SelectItem>) : Event
    /**
     * selected repeats the current promotion id, which is empty when none is chosen.
     */
    class ShowSelectPromotionDialog(val title: String, val items: List<SelectItem>, val selected: String) : Event

    private val _uiState = MutableStateFlow(UiState())
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    private var query = ""
    private var order = ""
    private var promotion = ""
    private var performance = ""
    private var category: ProSalesAdvertsResponse.Category? = null
    /**
     * Page numbers start at 1. A failed later page steps this back down.
     */
    private var page = 1
    /**
     * Taken from the last successful response. It adds the loading row and lets onLoadMore run.
     */
    private var hasMore = false
    /**
     * Set by the first successful response. It chooses between blocking and list loading, and
     * decides whether onShow reloads.
     */
    private var loaded = false
    private var categories = emptyList<ProSalesAdvertsResponse.Category>()
    /**
     * Collects adverts across pages. It is cleared when page 1 arrives and when back leaves a
     * category.
     */
    private val adverts = mutableListOf<ProSalesAdsItem.Ad>()
    private var orders = emptyList<ProSalesAdvertsResponse.Filter>()
    private var promotions = emptyList<ProSalesAdvertsResponse.Filter>()
    private var performances = emptyList<ProSalesAdvertsResponse.Filter>()
    /**
     * Reported by the screen and replayed as a scroll event when the page is shown again. A
     * category change resets it to 0.
     */
    private var firstVisiblePosition = 0
    /**
     * Tags each request. A callback is applied only while its number is still the latest.
     */
    private var requestNumber = 0

    /**
     * Filters and category reset here, while other fields keep their values. loaded = false makes
     * the next onShow do a full reload.
     */
    override fun onCreateViewModel(arguments: HashMap<String, String>?) {
        query = ""; order = ""; promotion = ""; performance = ""
        category = null
        loaded = false
    }

    /**
     * The first show loads. Later shows keep the list and only ask to restore a saved scroll
     * position, using the chats page's scroll event.
     */
    override fun onShow() {
        if (!loaded) {
            reload()
        } else if (firstVisiblePosition > 0) {
            event(ChatsViewModel.ScrollToPosition(firstVisiblePosition))
        }
    }

    override fun onRetry() {
        reload()
    }

    fun setFirstVisiblePosition(position: Int) {
        firstVisiblePosition = position
    }

    private fun reload() {
        page = 1
        load()
    }

    private fun load() {
        val params = HashMap<String, String>()
        params["page"] = page.toString()
        // Only the query is URL-encoded, with UTF-8; the other values are sent as they are.
        // Example: "red shoes" is sent as "red+shoes".
        if (query.isNotEmpty()) params["query"] = java.net.URLEncoder.encode(query, "UTF-8")
        if (order.isNotEmpty()) params["order"] = order
        if (promotion.isNotEmpty()) params["promotion"] = promotion
        if (performance.isNotEmpty()) params["performance"] = performance
        // category_id is sent only while a category is chosen.
        category?.let { params["category_id"] = it.id.toString() }
        // Example: a search typed while page 1 loads makes request 2. When request 1 then returns,
        // 1 != 2 and its answer is dropped without touching the loading state.
        val number = ++requestNumber
        val firstPage = page == 1
        // Before the first success the screen is blocked; after it only the list shows loading.
        showLoading(if (loaded) Loading.LIST else Loading.BLOCKING)
        api.proSalesAdverts(params) { response ->
            // Only the answer to the latest request is shown.
            if (number != requestNumber) return@proSalesAdverts
            showLoading(Loading.NONE)
            if (checkResponseSuccess(response)) {
                val result = response.result
                if (result.isSuccess) {
                    loaded = true
                    // Categories are replaced on every success, even by an empty list. Orders,
                    // promotions and performance filters are replaced only when the response
                    // includes them.
                    categories = result.categories.orEmpty()
                    result.orders?.let { orders = it }
                    result.promotions?.let { promotions = it }
                    result.performance?.let { performances = it }
                    // Page 1 replaces the adverts and later pages append to them. Each new row
                    // starts from the server's isPromoted.
                    if (firstPage) adverts.clear()
                    result.adverts.orEmpty().forEach { adverts += ProSalesAdsItem.Ad(it, it.isPromoted) }
                    hasMore = result.hasMore
                    showItems()
                } else {
                    // Example: page 3 fails, page goes back to 2, and the next onLoadMore asks for
                    // page 3 again.
                    if (!firstPage) page--
                    onRequestFailure(response.statusCode, result.message)
                }
            } else if (!firstPage) {
                // A failed response check also rolls back a later page. Page 1 stays at 1.
                page--
            }
        }
    }

    private fun showItems() {
        val items = mutableListOf<Item>()
        items += ProSalesAdsItem.Filters(
            orderTitle = orders.firstOrNull { it.id == order }?.title ?: orders.firstOrNull()?.title.orEmpty(),
            orderSelected = order.isNotEmpty(),
            promotionTitle = promotions.firstOrNull { it.id == promotion }?.title.orEmpty(),
            promotionSelected = promotion.isNotEmpty(),
            performanceItems = performances.map { SelectItem(it.id, it.title, selected = it.id == performance) }
        )
        // Without a chosen category or search the categories are listed; otherwise the adverts.
        val showAdverts = category != null || query.isNotEmpty() || categories.isEmpty()
        // Example: with no category, an empty query and three categories, three Category rows
        // follow the filter row. If the server sends no categories, adverts are listed straight
        // away.
        if (showAdverts) {
            items += adverts
            // A LoadingItem at the end shows that more pages exist.
            if (hasMore) items += LoadingItem()
        } else {
            categories.forEach { items += ProSalesAdsItem.Category(it) }
        }
        _uiState.update {
            // Only adverts can be empty here. The category list keeps showEmpty false.
            it.copy(query = query, items = items, showEmpty = if (showAdverts) adverts.isEmpty() else false)
        }
    }

    fun onLoadMore() {
        // Runs only when another page exists and nothing is loading. The page number rises before
        // the request is sent.
        if (hasMore && loading == Loading.NONE) {
            page++
            load()
        }
    }

    fun onSearchTextChanged(text: String) {
        // Identical text makes no request. A new query starts again at page 1 and keeps the
        // current category.
        if (text == query) return
        query = text
        reload()
    }

    fun onCategoryClick(index: Int) {
        // index is an adapter position. A row that is not a Category, or is out of range, is
        // ignored.
        val item = _uiState.value.items.getOrNull(index) as? ProSalesAdsItem.Category ?: return
        category = item.category
        // A new category opens at the top, not at the old scroll position.
        firstVisiblePosition = 0
        reload()
    }

    fun onOrderClick() {
        // The dialog gets an empty title, and the current order is marked selected.
        event(ShowSelectOrderDialog("", orders.map { SelectItem(it.id, it.title, selected = it.id == order) }))
    }

    fun onOrderSelected(id: String) {
        // Choosing the current order again makes no request.
        if (id == order) return
        order = id
        reload()
    }

    fun onPromotionClick() {
        event(ShowSelectPromotionDialog("", promotions.map { SelectItem(it.id, it.title, selected = it.id == promotion) }, promotion))
    }

    fun onPromotionSelected(id: String) {
        if (id == promotion) return
        promotion = id
        reload()
    }

    /**
     * A second tap on the chosen performance filter clears it.
     */
    fun onPerformanceSelected(id: String) {
        // Example: with performance "a", choosing "a" gives "" and choosing "b" gives "b". Unlike
        // order and promotion, every call reloads.
        performance = if (performance == id) "" else id
        reload()
    }

    fun onAdvertClick(advertId: Long) {
        event(OpenPage(ProSalesAdFragment.makePageRequest(advertId)))
    }

    fun onAdvertPromoteChecked(advertId: Long, isChecked: Boolean) {
        if (isChecked) {
            setPromoted(advertId, true)
        } else {
            event(ShowConfirmDisableAdvertDialog(advertId))
        }
    }

    fun onConfirmDisableAdvertResult(advertId: Long, confirmed: Boolean) {
        if (confirmed) {
            setPromoted(advertId, false)
        } else {
            // Cancelled: the row is set back on, because only switching off asks for confirmation.
            updateAdvert(advertId) { true }
        }
    }

    private fun setPromoted(advertId: Long, promoted: Boolean) {
        // The switch already shows the requested state. Success stores that state, and failure
        // inverts what the row holds.
        showLoading(Loading.BLOCKING)
        api.proSalesAdvertAction(advertId, if (promoted) "enable" else "disable") { response ->
            showLoading(Loading.NONE)
            if (checkResponseSuccess(response) && response.result.isSuccess) {
                updateAdvert(advertId) { promoted }
            } else {
                if (response?.result != null) onRequestFailure(response.statusCode, response.result.message)
                // The switch listener stored the user's choice in the row, so inverting it returns
                // the row to its state before the tap.
                updateAdvert(advertId) { it.checked.not() }
            }
        }
    }

    /**
     * The advert page reports the state it set on the server.
     */
    fun onProSalesAdResult(advertId: Long, promoted: Boolean) {
        updateAdvert(advertId) { promoted }
    }

    private fun updateAdvert(advertId: Long, checked: (ProSalesAdsItem.Ad) -> Boolean) {
        // Example: an id that is not among the loaded adverts changes nothing, and the rows are
        // not rebuilt.
        val index = adverts.indexOfFirst { it.advert.id == advertId }
        if (index >= 0) {
            val old = adverts[index]
            // A new Ad object replaces the old one, so the row compares as changed.
            adverts[index] = ProSalesAdsItem.Ad(old.advert, checked(old))
            showItems()
        }
    }

    /**
     * Back from one category's adverts goes to the category list first.
     */
    fun onBackClick(): Boolean {
        // Inside a category without a search, back clears the category, drops the adverts and
        // reloads page 1. It returns false after doing this and true otherwise.
        if (category != null && query.isEmpty()) {
            category = null
            adverts.clear()
            reload()
            return false
        }
        return true
    }

    fun onRequestCallClick(phone: String?) {
        showLoading(Loading.BLOCKING)
        // phone may be null. Success shows the same confirmation message as the advert page.
        api.requestHelp("6", phone) { response ->
            showLoading(Loading.NONE)
            if (checkResponseSuccess(response)) {
                if (response.result.isSuccess) {
                    event(ShowMessageRes(R.string.settings_whats_app_request_call_sent_message, iconRes = R.drawable.ic_ok))
                } else {
                    onRequestFailure(response.statusCode, response.result.message)
                }
            }
        }
    }
}
