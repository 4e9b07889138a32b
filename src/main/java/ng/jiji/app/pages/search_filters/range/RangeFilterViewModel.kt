/*
 * Holds the state of one range filter picker. setInput reads the filter's JSON parameters and the
 * current search, decides which search fields hold the bounds, and seeds UiState. Each change of
 * bounds restarts a delayed count request to the dynamic-filters endpoint. onApplyClick emits an
 * Apply event with a copy of the search that carries the bounds. Price bounds live in priceMin and
 * priceMax, where 0 means unset; other ranges live in the filters map under minName and maxName.
 * After setInput the held request is not modified; counts and apply each work on a copy made by
 * withBounds.
 */
package ng.jiji.app.pages.search_filters.range

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import ng.jiji.app.JijiApp
import ng.jiji.app.api.Api
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.launch
import ng.jiji.app.ui.adverts.filters.SearchRequest
import ng.jiji.app.ui.adverts.filters.SearchRequestConverter
import org.json.JSONObject

/**
 * The range picker of one listing filter (price or a numeric attribute): the bounds typed so far,
 * the number of adverts the search finds with them (asked again a moment after the last edit), and
 * the search with the bounds applied once the user confirms.
 */
class RangeFilterViewModel @Inject constructor(
    private val api: Api,
) : BaseViewModel() {

    /**
     * limitMin and limitMax come from the filter parameters and only feed the hints. min and max
     * are the typed bounds. found is the last successful count, or null. counting is true while a
     * count request is in flight.
     */
    data class UiState(
        val title: String? = null,
        val unit: String? = null,
        val limitMin: Long? = null,
        val limitMax: Long? = null,
        val min: Long? = null,
        val max: Long? = null,
        val found: Int? = null,
        val counting: Boolean = false,
    )

    /**
     * The bounds are the ones sent to the search, already swapped so that min is not above max.
     */
    class Apply(val request: SearchRequest, val filterName: String, val min: Long?, val max: Long?) : Event

    private val _uiState = MutableStateFlow(UiState())
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    private val converter = SearchRequestConverter()
    private var request = SearchRequest()
    private var name = ""
    private var minName = ""
    private var maxName = ""
    private var countJob: Job? = null

    /**
     * A filter named "price", or one whose min parameter is "price_min", uses the search's
     * dedicated price fields instead of the filters map.
     */
    private val isPrice get() = name == "price" || minName == "price_min"

    fun setInput(filterParamsJson: String?, requestJson: String?) {
        val params = filterParamsJson?.let { JSONObject(it) } ?: JSONObject()
        request = requestJson?.let { converter.fromJSON(JSONObject(it)) } ?: SearchRequest()
        name = params.optString("name")
        val min = params.optJSONObject("min")
        val max = params.optJSONObject("max")
        // Parameter names come from min.filter_name and max.filter_name. When either is missing or
        // empty it defaults to the name plus "__min" or "__max", so "year" gives "year__min" and
        // "year__max".
        minName = min?.optString("filter_name")?.takeIf { it.isNotEmpty() } ?: (name + "__min")
        maxName = max?.optString("filter_name")?.takeIf { it.isNotEmpty() } ?: (name + "__max")
        val current = bounds(request)
        _uiState.value = UiState(
            title = params.optString("title").takeIf { it.isNotEmpty() },
            unit = params.optString("unit").takeIf { it.isNotEmpty() && !params.isNull("unit") },
            limitMin = min?.takeIf { !it.isNull("value") }?.optLong("value"),
            limitMax = max?.takeIf { !it.isNull("value") }?.optLong("value"),
            min = current.first,
            max = current.second,
        )
        // The first count starts here, so the button shows a number soon after the picker opens.
        countAds()
    }

    private fun bounds(search: SearchRequest): Pair<Long?, Long?> =
        if (isPrice) {
            // A price of 0 or less reads as unset, and a filter value that is not a number reads
            // as null.
            search.priceMin.takeIf { it > 0 } to search.priceMax.takeIf { it > 0 }
        } else {
            search.filters[minName]?.toLongOrNull() to search.filters[maxName]?.toLongOrNull()
        }

    /** The search with the given bounds; an empty bound drops its parameter. */
    private fun withBounds(min: Long?, max: Long?): SearchRequest {
        // The search is copied through its JSON form, so the bounds below go to the copy and the
        // held request keeps the values it had on opening.
        val result = converter.fromJSON(converter.toJSON(request))
        if (isPrice) {
            // A null bound is stored as 0, which bounds() reads back as unset.
            result.priceMin = min ?: 0
            result.priceMax = max ?: 0
        } else {
            if (min == null) result.filters.remove(minName) else result.addFilter(minName, min.toString())
            if (max == null) result.filters.remove(maxName) else result.addFilter(maxName, max.toString())
        }
        return result
    }

    fun onRangeChanged(min: Long?, max: Long?) {
        val state = _uiState.value
        // An unchanged pair returns early, so a watcher call with the same values does not restart
        // the count.
        if (state.min == min && state.max == max) return
        _uiState.update { it.copy(min = min, max = max) }
        countAds()
    }

    private fun countAds() {
        // Cancelling the pending job means only the latest bounds are counted. Typing "2000"
        // within 400 ms sends a single request.
        countJob?.cancel()
        val state = _uiState.value
        // The search is built before launching, so the job counts the bounds as they are at this
        // call.
        val search = withBounds(state.min, state.max)
        countJob = launch {
            delay(COUNT_DELAY_MS)
            _uiState.update { it.copy(counting = true) }
            val response = withContext(Dispatchers.IO) {
                api.getDynamicFilters(
                    search.categoryId,
                    converter.toGETParams(search, JijiApp.app().configProvider.prefs.listingParams)
                )
            }
            // Only a successful response gives a total. A failure stores null, so the button falls
            // back to the plain apply text.
            val found = if (response.isSuccess) response.result?.total else null
            _uiState.update { it.copy(counting = false, found = found) }
        }
    }

    fun onClearClick() {
        // Clearing works the same as emptying both fields: it restarts the count for the search
        // with no bounds.
        onRangeChanged(null, null)
    }

    fun onApplyClick() {
        val state = _uiState.value
        // bounds typed the wrong way round are swapped
        val (min, max) = if (state.min != null && state.max != null && state.min > state.max) state.max to state.min
        else state.min to state.max
        // The event carries the filter's name from the parameters, not minName or maxName.
        event(Apply(withBounds(min, max), name, min, max))
    }

    private companion object {
        const val COUNT_DELAY_MS = 400L
    }
}
