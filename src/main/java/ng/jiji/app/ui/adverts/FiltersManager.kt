/*
 * Loads the filter definitions for a listing and works out which top selection values a search
 * request already matches. loadFilters turns the request and sort into a filters URL with the
 * converter and calls the API on the IO dispatcher. findActiveTopSelectionValues runs
 * isRequestContaining on each possible value, which checks every key of that value's filters JSON
 * against the request.
 */
package ng.jiji.app.ui.adverts

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ng.jiji.app.api.Api
import ng.jiji.app.pages.search_filters.FilterDynamicData
import ng.jiji.app.ui.adverts.filters.SearchRequest
import ng.jiji.bl_entities.filters.AdsListingSortParams
import ng.jiji.bl_entities.filters.ITopSelectionValue
import ng.jiji.networking.base.NetworkResponse
import org.json.JSONArray

/**
 * Loads the filters of a listing and tells which top selection values a search already holds.
 */
class FiltersManager @Inject constructor(
    private val converter: AdvertsConverter,
    private val api: Api,
) {

    suspend fun loadFilters(request: SearchRequest, sortParams: AdsListingSortParams): NetworkResponse<FilterDynamicData> =
        withContext(Dispatchers.IO) {
            api.getDynamicFilters(request.categoryId, converter.toFiltersUrl(request, sortParams))
        }

    /**
     * The values whose filters the request holds: all of them for a multi-select row, the first
     * one otherwise.
     */
    fun findActiveTopSelectionValues(filter: AdvertsItem.TopSelectionItem, request: SearchRequest): Set<ITopSelectionValue> {
        val matching = filter.possibleValues.filter { isRequestContaining(request, it) }
        // In a single-select row, the first matching value in possibleValues order wins. If A and
        // B both match, only A is returned.
        return if (filter.isMultiSelect) matching.toSet() else matching.take(1).toSet()
    }

    private fun isRequestContaining(request: SearchRequest, value: ITopSelectionValue): Boolean {
        // A value with no filters object never counts as active.
        val filters = value.filters ?: return false
        for (key in filters.keys()) {
            val wanted = filters.optString(key)
            // Numeric keys compare by number; optInt and optLong give 0 for non-numeric text. Text
            // keys compare ignoring case.
            val matches = when (key) {
                "category_id" -> request.categoryId == filters.optInt(key)
                "region_id" -> request.regionId == filters.optInt(key)
                "price_min" -> request.priceMin == filters.optLong(key)
                "price_max" -> request.priceMax == filters.optLong(key)
                "sort" -> request.sort.equals(wanted, true)
                "period" -> request.period.equals(wanted, true)
                "query" -> request.text.equals(wanted, true)
                else -> {
                    val current = request.filters[key]
                    // Other keys are read from request.filters. Null never matches, since wanted
                    // is never null. A stored JSON array matches when one element equals wanted
                    // exactly, so ["red","blue"] matches "blue". Unparsable text fails the match.
                    current.equals(wanted, true) || (current != null && current.startsWith("[") &&
                        runCatching { JSONArray(current) }.getOrNull()
                            ?.let { arr -> (0 until arr.length()).any { arr.optString(it) == wanted } } == true)
                }
            }
            // Every key must match.
            if (!matches) return false
        }
        // An empty filters object reaches here, so that value counts as active.
        return true
    }
}
