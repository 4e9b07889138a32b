/*
 * Turns a search request into an auction-results subscription request, logs it as an analytics
 * event, sends it through the view model's API and records the outcome on the request. With status
 * "ok" the returned search id is stored and items are refreshed; any other status stores a marker
 * id and shows the server's error text.
 */
package ng.jiji.app.ui.auctions

import com.google.gson.JsonParseException
import ng.jiji.analytics.events.Event
import ng.jiji.app.api.model.request.AuctionsSubscribeFiltersResultsRequest
import ng.jiji.app.api.model.response.AuctionsSubscribeFiltersResponse
import ng.jiji.app.net.retrofit.NetworkResult
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.ui.adverts.filters.SearchRequest
import timber.log.Timber

internal class SubscribeToFilterResults(
	private val request: SearchRequest,
	private val auctionsType: String,
	private val viewModel: AuctionsViewModel
) {
	suspend operator fun invoke() {
		// Blank text, non-positive prices and region, and blank sort all become null.
		val text = request.text?.trim()?.takeIf { it.isNotBlank() }?.toString()
		val priceMin = request.priceMin.takeIf { it > 0 }
		val priceMax = request.priceMax.takeIf { it > 0 }
		val regionId = request.regionId.takeIf { it > 0 }
		val sort = request.sort?.takeIf { it.isNotBlank() }
		val filters = request.filters
		// LinkedHashMap keeps the filters' original order in the request body.
		val parsedFilters = LinkedHashMap<String?, Any?>(filters.size)
		for (entry in filters.entries) {
			// Values that look like JSON arrays are sent as lists; unparsable ones stay as text
			val value = if (entry.value.startsWith("[")) {
					val type = StringListTypeToken().type
				try {
					viewModel.gson.gson
						.fromJson<MutableList<*>?>(entry.value, type) ?: entry.value
				} catch (e: JsonParseException) {
					Timber.e(e)
					entry.value
				}
			} else entry.value
			parsedFilters[entry.key] = value
		}
		
		val body = AuctionsSubscribeFiltersResultsRequest(
			text = text,
			priceMin = priceMin,
			priceMax = priceMax,
			region = regionId,
			sort = sort,
			expectedType = auctionsType,
			searchParams = parsedFilters
		)
		viewModel.eventLogger.log(Event.AuctionSubscribeToNewResults(body))
		viewModel.api.subscribeToFilterResults(body)
			.let {
				with(viewModel) {
					// handleErrors runs with the view model as receiver, given a callback for
					// connection errors.
					it.handleErrors(connectionErrorCallback = SubscribeFiltersConnectionError(viewModel))
				}
			}
			.let { it as? NetworkResult.Success<*> }
			?.takeIf { it.result is AuctionsSubscribeFiltersResponse }
			?.let { it.result as? AuctionsSubscribeFiltersResponse }
			?.apply {
				if (this.status == "ok") {
					// A missing search id is stored as -1.
					request.subscriptionId = this.searchId?.toInt() ?: -1
					viewModel.showItems()
				} else {
					// Int.MAX_VALUE is written for any status other than "ok", even when no error
					// text comes back.
					request.subscriptionId = Int.MAX_VALUE
					this.error?.let { error -> viewModel.event(BaseViewModel.ShowMessage(error)) }
				}
			}
	}
}
