/*
 * Builds at most three search suggestions for a query and hands them to the view model, storing
 * them in displayedSearchSuggestions and emitting a ShowSearchSuggestions event.
 */
package ng.jiji.app.ui.auctions

import kotlinx.coroutines.delay
import ng.jiji.app.api.model.response.SearchSuggestResponse
import ng.jiji.app.net.retrofit.NetworkResult
import ng.jiji.app.ui.adverts.AdvertsViewModel

class SearchSuggestionsUpdate(
	val query: String, private val viewModel: AuctionsViewModel
) {
	
	suspend operator fun invoke() {
		// Short queries are matched against the local search history only
		if (query.length < 3) {
			// Matching ignores case, so "ab" keeps history entries such as "Abuja"; an empty query
			// matches every entry, giving the first three.
			val suggestions = viewModel.searchQueryHistory
				.filter { it.contains(query, true) || query.isEmpty() }
				.take(3)
				.map {
					// History-based suggestions carry categoryId -1.
					SearchSuggestResponse.Suggest(
						query = it,
						categoryId = -1
					)
				}
			viewModel.displayedSearchSuggestions = suggestions
			viewModel.event(AdvertsViewModel.ShowSearchSuggestions(suggestions))
		} else {
			// Waits one second before the API call; anything but a success holding a
			// SearchSuggestResponse leaves the current suggestions untouched, and only server
			// suggestions with a category id are kept.
			delay(1000)
			(viewModel.api.auctionSearchSuggestions(query) as? NetworkResult.Success<*>)
				?.takeIf { it.result is SearchSuggestResponse }
				?.let { it.result as? SearchSuggestResponse }
				?.let { it.results }
				?.let { suggest -> suggest.filter { it.categoryId != null }.take(3) }
				?.let {
					viewModel.displayedSearchSuggestions = it
					viewModel.event(AdvertsViewModel.ShowSearchSuggestions(it))
				}
		}
	}
}
