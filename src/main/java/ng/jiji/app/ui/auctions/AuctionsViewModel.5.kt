package ng.jiji.app.ui.auctions

import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ng.jiji.app.R
import ng.jiji.app.api.JijiApi
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.api.model.request.AuctionFavoriteSaveRequest
import ng.jiji.app.api.model.request.queryOf
import ng.jiji.app.api.model.response.AuctionFiltersResponse
import ng.jiji.app.api.model.response.SearchSuggestResponse
import ng.jiji.app.deeplinks.DeepLinkFactory
import ng.jiji.app.net.retrofit.NetworkResult
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.launch
import ng.jiji.app.pages.search_history.SearchHistoryPageNew
import ng.jiji.app.provider.GsonProvider
import ng.jiji.app.ui.adverts.AdvertsViewModel
import ng.jiji.app.ui.adverts.filters.SearchRequest
import ng.jiji.bl_entities.fields.IFieldValue
import timber.log.Timber

class AuctionsViewModel @Inject constructor(
    internal val api: JijiApi,
    internal val gson: GsonProvider,
) : BaseViewModel() {

    internal lateinit var displayedSearchSuggestions: List<SearchSuggestResponse.Suggest>
    internal lateinit var searchQueryHistory: List<String>
        private set
    internal val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())

    private var favoriteId: Long? = null
    private var favoriteFilters: AuctionFavoriteSaveRequest? = null

    private var job: Job? = null

    private var suggestedQuery: String? = null
    internal var filters: List<AuctionFiltersResponse.Filter>? = null
    private lateinit var request: SearchRequest
    private var searchSuggestionsJob: Job? = null

    internal suspend fun loadFilterValues(
        filterName: String,
    ): List<IFieldValue>? {
        // The parent filter is sent only when the filter has a parent slug and the request holds a
        // value for it. Otherwise an empty query is sent.
        val parentSlug = filters?.find { it.slug == filterName }?.parentSlug
        val parentValue = parentSlug?.let { request.filters[it] as String? }
        val parentFilter = if (parentSlug != null && parentValue != null) queryOf(parentSlug, parentValue) else null
        val values = handleErrors(
            api.auctionFilterValues(CATEGORY_CARS, filterName, parentFilter ?: queryOf()),
            errorHandler = ::loadFilterValuesErrorHandler,
        ).result
            ?.values
            ?.onEach { it.adsCount = null }
        return values
    }


    fun onSearchChanged(hasFocus: Boolean, text: String) {
        if (!hasFocus) {
            return
        }
        // Collapses every run of two or more whitespace characters into one space after trimming,
        // so "  red   car " becomes "red car". A single tab is left as it is.
        val trimmed = text.trim().replace("\\s\\s+".toRegex(), " ")
        // If the query is the same as the last one sent for suggestions, the suggestions already
        // shown are re-emitted and no new fetch starts. The lateinit list must already be set
        // here, or the read throws.
        if (suggestedQuery == trimmed) {
            val displayedSearchSuggestions = displayedSearchSuggestions
            if (displayedSearchSuggestions.isEmpty()) {
                event(AdvertsViewModel.HideSearchSuggestions())
            } else {
                event(AdvertsViewModel.ShowSearchSuggestions(displayedSearchSuggestions))
            }
            return
        }
        suggestedQuery = trimmed
        launch {
            // Cancels the previous fetch so only the newest query's suggestions can arrive.
            searchSuggestionsJob?.cancel()
            searchSuggestionsJob = launch(Dispatchers.Default) { searchSuggestionsWork(trimmed) }
        }
    }

    fun onSearch(query: String) {
        request.text = query
        searchFirst()
    }

    fun onNotifyMeClick() {
        // A null id means the click does nothing.
        val favoriteId = favoriteId ?: return
        // An id of zero prefills the dialog from the current search filters. Any other id prefills
        // it from the last request that was saved.
        if (favoriteId == 0L) {
            val makeValue = request.filters["filter_attr_1_make"] as String?
            val gradesValue = request.filters["filter_grades"] as String?
            // Grades are stored in the search filters as a JSON array
            var gradesList: List<String>? = null
            if (gradesValue != null) {
                try {
                    val type: Type = object : TypeToken<List<String>>() {}.type
                    gradesList = gson.gson.fromJson(gradesValue, type)
                } catch (e: JsonParseException) {
                    Timber.e(e)
                }
            }
            val conditionValue = request.filters["filter_attr_2085_selling_condition"] as String?
            event(
                ShowNotifyMeDialog(
                    favoriteId = favoriteId,
                    initialMake = makeValue,
                    initialGrades = gradesList,
                    initialCondition = conditionValue,
                )
            )
        } else {
            event(
                ShowNotifyMeDialog(
                    favoriteId = favoriteId,
                    initialMake = favoriteFilters?.make,
                    initialGrades = favoriteFilters?.grades,
                    initialCondition = favoriteFilters?.condition,
                )
            )
        }
    }

    fun onDeleteSearchClick(
        text: String,
        currentText: String,
    ) {
        searchQueryHistory = searchQueryHistory.filter { it != text }
        // Clearing suggestedQuery makes the next call fetch suggestions again instead of
        // re-emitting the cached list.
        suggestedQuery = null
        onSearchChanged(true, currentText)
    }

    fun onSearchOnMarketplaceClick(inCars: Boolean = false) {
        // Outside cars the listing uses EMPTY_CATEGORY_ID, and the inspection filter is added only
        // in cars.
        val categoryId = if (inCars) CATEGORY_CARS else EMPTY_CATEGORY_ID
        val endPageRequest = if (inCars) {
            val url = DeepLinkFactory()
                .makeAdsListing(
                    category = categoryId,
                    query = request.text,
                ).appendQueryParameter("filter_inspection", "Inspected")
                .build()
                .toString()
            RequestBuilder.makeAdvertList(
                url,
                SearchHistoryPageNew.SOURCE_AUCTIONS,
            )
        } else {
            val url = DeepLinkFactory()
                .makeAdsListing(
                    category = categoryId,
                    query = request.text,
                ).build()
                .toString()
            RequestBuilder.makeAdvertList(
                url,
                SearchHistoryPageNew.SOURCE_AUCTIONS,
            )
        }
        endPageRequest.addArgument("ARG_FROM_AUCTION", "true")
        event(
            BaseViewModel.OpenPage(endPageRequest)
        )
    }

    fun onNotifyMeAllClick() {
        // Saving with make, grades and condition all null.
        onNotifyMeResult(null, null, null)
    }

    fun onNotifyMeResult(
        make: String?,
        grades: List<String>?,
        condition: String?,
    ) {
        val saveRequest = AuctionFavoriteSaveRequest(
            make = make,
            grades = grades.orEmpty().ifEmpty { null },
            condition = condition,
        )
        launch(Dispatchers.Default) {
            val response = handleErrors(
                api.auctionSaveToFavorite(saveRequest),
                errorHandler = ::notifyMeErrorHandler,
            )
            (response as? NetworkResult.Success)?.let { success ->
                favoriteId = success.result.searchId.takeIf { it > 0 }
                favoriteFilters = saveRequest
                _uiState.update {
                    it.copy(
                        isWatchEnabled = true,
                    )
                }
                event(BaseViewModel.ShowMessageRes(R.string.auction_notify_me_success))
                launch {
                    notifyMeSavedWork()
                }
            }
        }
    }

    companion object {
        private const val CATEGORY_CARS = 29
        private const val EMPTY_CATEGORY_ID = -1
    }

}
