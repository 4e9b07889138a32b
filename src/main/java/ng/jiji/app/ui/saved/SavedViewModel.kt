/*
 * Keeps the saved page's state in one StateFlow exposed as LiveData: the chosen tab plus both
 * lists, so switching tabs needs no reload. Each onShow first checks for a profile, then sends the
 * adverts request and the searches request without waiting for either. Each reply passes through
 * handled, which clears loading and turns auth or network failures into events; only then is its
 * list merged into the state. Removals call the API and drop the row locally on success, and
 * clicks turn an item into a page request.
 */
package ng.jiji.app.ui.saved

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ng.jiji.app.R
import ng.jiji.app.UserAction
import ng.jiji.app.api.Api
import ng.jiji.app.api.model.response.SearchFavoritesResponse
import ng.jiji.app.managers.ProfileManager
import ng.jiji.app.managers.adcontacts.AdItemReferral
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.storage.CategoriesProvider
import ng.jiji.app.storage.RegionsProvider
import ng.jiji.app.ui.advert.AdvertFragment
import ng.jiji.app.ui.adverts.filters.SearchRequest
import ng.jiji.app.ui.adverts.filters.SearchRequestConverter
import ng.jiji.networking.base.NetworkResponse
import ng.jiji.utils.interfaces.Status

/**
 * The saved page: the user's saved adverts and saved searches, one tab each. A saved advert opens
 * its page, a saved search its listing; either can be removed.
 */
class SavedViewModel @Inject constructor(
    private val api: Api,
    private val categoriesProvider: CategoriesProvider,
    private val regionsProvider: RegionsProvider,
    private val profileManager: ProfileManager,
) : BaseViewModel() {

    enum class Tab { ADS, SEARCHES }

    data class UiState(
        val tab: Tab = Tab.ADS,
        val ads: List<SavedItem.Ad> = emptyList(),
        val searches: List<SavedItem.Search> = emptyList(),
        val loaded: Boolean = false,
    ) {
        val items: List<SavedItem> get() = if (tab == Tab.ADS) ads else searches
    }

    private val _uiState = MutableStateFlow(UiState())
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    override fun onShow() {
        super.onShow()
        // Without a profile no request is sent; the page asks for sign-in instead, with the
        // favourites tab as the action.
        if (profileManager.profile == null) {
            event(ResolveAuthErrorForRequest(false, UserAction.TAB_FAV))
            return
        }
        load()
    }

    override fun onRetry() {
        load()
    }

    private fun load() {
        // The first load blocks the page. Once any list has loaded, later loads from onShow or
        // onRetry keep the content visible and run in the background.
        showLoading(if (_uiState.value.loaded) Loading.NON_BLOCKING else Loading.BLOCKING)
        // Only page 1 of the saved adverts is requested.
        api.favoritesAds(1) { response ->
            if (handled(response)) {
                val ads = response.result?.results.orEmpty().map { SavedItem.Ad(it) }
                // Each reply replaces only its own list, so the two replies can arrive in either
                // order; loaded is set by whichever succeeds first.
                _uiState.update { it.copy(ads = ads, loaded = true) }
            }
        }
        api.searchFavorites { response ->
            if (handled(response)) {
                val searches = response.result?.results.orEmpty().map(::toItem)
                _uiState.update { it.copy(searches = searches, loaded = true) }
            }
        }
    }

    private fun handled(response: NetworkResponse<*>): Boolean {
        // Loading is cleared on every reply, success or not, so with both requests pending the
        // first reply already ends the indicator.
        setLoading(Loading.NONE)
        // An unauthorized reply raises the auth event with true, unlike the false sent from
        // onShow, and no error is shown.
        if (response.status == Status.S_UNAUTHORIZED) {
            event(ResolveAuthErrorForRequest(true, UserAction.TAB_FAV))
            return false
        }
        if (!response.isSuccess) {
            showLoading(Loading.NONE, Error.NO_CONNECTION)
            return false
        }
        return true
    }

    private fun toItem(search: SearchFavoritesResponse.SavedSearch): SavedItem.Search {
        // Ids of 0 or less, and lookups that throw, count as absent, so a missing category or
        // region never fails the row.
        val category = search.categoryId?.takeIf { it > 0 }?.let {
            try { categoriesProvider.getCategoryTitle(it) } catch (e: Exception) { null }
        }
        val region = search.regionId?.takeIf { it > 0 }?.let {
            try { regionsProvider.getRegionTitle(it, null) } catch (e: Exception) { null }
        }
        // Text "phone" with category "Mobile" gives "phone, Mobile". Blank text gives just the
        // category, and with neither the title is empty.
        val title = listOfNotNull(search.text?.takeIf { it.isNotBlank() }, category)
            .joinToString(", ").ifEmpty { category ?: "" }
        // Joins the region and the filter labels with " · ", and each label falls back to its raw
        // value. For example, region R with filters "New" and "Red" gives "R · New, Red"; with
        // nothing to show, details is null.
        val details = listOfNotNull(
            region,
            search.filters?.values?.flatten()?.mapNotNull { it.title ?: it.value }?.joinToString(", ")?.takeIf { it.isNotEmpty() },
        ).joinToString(" · ").takeIf { it.isNotEmpty() }
        return SavedItem.Search(search, title, details)
    }

    fun onTabClick(tab: Tab) {
        _uiState.update { it.copy(tab = tab) }
    }

    fun onAdClick(item: SavedItem.Ad) {
        event(OpenPage(AdvertFragment.makePageRequest(item.ad.id, item.ad.title.orEmpty(), AdItemReferral.DIRECT.name)))
    }

    fun onSearchClick(item: SavedItem.Search) {
        val search = item.search
        val filters = HashMap<String, String>()
        // A filter with one non-null value is sent as that value. Several values become a quoted
        // array string: a and b give ["a","b"]. A filter whose values are all null is left out.
        search.filters?.forEach { (name, values) ->
            val plain = values.mapNotNull { it.value }
            if (plain.size == 1) filters[name] = plain[0]
            else if (plain.isNotEmpty()) filters[name] = plain.joinToString(",", "[", "]") { "\"$it\"" }
        }
        // A missing category or region becomes 0, and prices are set only when present, so
        // otherwise the request keeps its own defaults.
        val request = SearchRequest(search.categoryId ?: 0, filters).apply {
            regionId = search.regionId ?: 0
            text = search.text
            sort = search.sort
            period = search.period
            search.priceMin?.let { priceMin = it }
            search.priceMax?.let { priceMax = it }
            // The saved search's id is passed on as subscriptionId.
            subscriptionId = search.id
        }
        event(OpenPage(SearchRequestConverter().toPageRequest(request)))
    }

    fun onRemoveAdClick(item: SavedItem.Ad) {
        api.deleteFavoritesAds(item.ad.id.toString()) { response ->
            if (handled(response)) {
                // The row is dropped by advert id only after the server confirms, so a failed
                // delete leaves the list as it was.
                _uiState.update { state -> state.copy(ads = state.ads.filter { it.ad.id != item.ad.id }) }
                showMessage(R.string.removed_from_saved)
            }
        }
    }

    fun onRemoveSearchClick(item: SavedItem.Search) {
        api.removeSearchFavorites(item.search.id.toLong()) { response ->
            if (handled(response)) {
                // Searches are filtered by their server id, so only the removed search's row goes.
                _uiState.update { state -> state.copy(searches = state.searches.filter { it.search.id != item.search.id }) }
                showMessage(R.string.removed_from_saved)
            }
        }
    }
}
