/*
 * Refreshes displayedSearchSuggestions whenever the query changes, taking them from history for
 * short queries or from the server after a one-second wait for longer ones. Either path shows the
 * list only while the search field has focus and the list is non-empty, and hides it otherwise.
 */
package ng.jiji.app.ui.adverts

import kotlinx.coroutines.delay
import ng.jiji.app.api.model.response.SearchSuggestResponse
import ng.jiji.app.net.retrofit.NetworkResult

    internal suspend fun AdvertsViewModel.searchChangedSuspend(query: String) {
    // Short queries are served from the local search history
    if (query.length < 3) {
        // An empty query keeps every search that getLatestUserSearches(5) returns; with "ca", only
        // entries containing it in any case remain.
        displayedSearchSuggestions = searchQueryHistory
            .getLatestUserSearches(5)
            .filter { search -> search.contains(query, true) || query.isEmpty() }
            .take(5)
            .map { SearchSuggestResponse.Suggest(it, -1) }
        if (!displayedSearchSuggestions.isNullOrEmpty() && searchHasFocus) {
            event(AdvertsViewModel.ShowSearchSuggestions(displayedSearchSuggestions!!))
        } else {
            event(AdvertsViewModel.HideSearchSuggestions())
        }
        return
    }

    // Debounce before asking the server for suggestions
    delay(1000L)
    val params = converter.toAutocompleteParams(request, query)
    val response = (api.searchSuggestions(params) as? NetworkResult.Success)?.result
    // A failed request leaves the earlier suggestions and their visibility untouched.
    if (response != null) {
        displayedSearchSuggestions = response.results.take(5)
        if (!displayedSearchSuggestions.isNullOrEmpty() && searchHasFocus) {
            event(AdvertsViewModel.ShowSearchSuggestions(displayedSearchSuggestions!!))
        } else {
            event(AdvertsViewModel.HideSearchSuggestions())
        }
    }
}
