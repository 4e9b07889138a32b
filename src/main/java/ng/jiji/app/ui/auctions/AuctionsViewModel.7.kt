package ng.jiji.app.ui.auctions

import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.launch
import ng.jiji.analytics.events.Event as AnalyticsEvent
import ng.jiji.analytics.events.IEventsLogger
import ng.jiji.app.R
import ng.jiji.app.api.JijiApi
import ng.jiji.app.api.model.response.AuctionFiltersResponse.Filter
import ng.jiji.app.config.ConfigProvider
import ng.jiji.app.fields.FilterIconsProvider
import ng.jiji.app.net.retrofit.NetworkResult
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.launch
import ng.jiji.app.provider.GsonProvider
import ng.jiji.app.ui.adverts.filters.QuickFilterItem
import ng.jiji.app.ui.adverts.filters.SearchRequest
import ng.jiji.app.ui.auctions.adapter.AuctionsItem
import ng.jiji.bl_entities.fields.UnknownFieldValue
import ng.jiji.bl_entities.filters.SortOrder
import ng.jiji.regions.providers.IRegionsProvider
import timber.log.Timber

/**
 * Turns quick-filter clicks on the auctions list into dialogs and filter screens, and loads the
 * user's previous bid.
 */
class AuctionsViewModel @Inject constructor(
    private val api: JijiApi,
    private val gson: GsonProvider,
    private val regionsProvider: IRegionsProvider,
    private val eventLogger: IEventsLogger,
    private val configProvider: ConfigProvider,
) : BaseViewModel() {

    /**
     * Must be set before onQuickFilterClick runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: SearchRequest

    /**
     * Must be set before any "sort" or "sort_order" quick filter is built.
     */
    private lateinit var sorts: List<SortOrder>

    /**
     * Null until loaded; until then, clicks on server-defined filters are ignored and the region
     * picker gets no counts.
     */
    private var filters: List<Filter>? = null
    private var regionsAdsCounts: Map<Int, Int>? = null

    fun onQuickFilterClick(filter: AuctionsItem.QuickFilter) {
        eventLogger.log(AnalyticsEvent.AuctionClickDropDownFilter(
            categoryId = 29,
            locationId = 29,
            filterName = filter.name
        ))
        // "region_id" and "sort" are built locally; any other name must match a loaded filter's
        // slug, else the click does nothing.
        val quickFilter = when(filter.name) {
            "region_id" -> QuickFilterItem.RegionFilter(
                name = "region_id",
                regionsAdsCounts = regionsAdsCounts,
                categoryId = 29,
                selectedRegion = regionsProvider.getRegion(request.regionId)
            )
            "sort" -> QuickFilterItem.Sort(
                name = "sort",
                icon = R.drawable.ic_sort_18,
                sortOrders = sorts,
                sortSelected = sorts.firstOrNull { it.slug == request.sort }
            )
            else -> filters?.firstOrNull { it.slug == filter.name }?.let {
                createQuickFilter(it, request)
            } ?: return
        }
        // Slider and PriceRange look up the raw Filter again and pass it as JSON to the range
        // screen; if the filter or its JSON is missing, nothing opens.
        when(quickFilter) {
            is QuickFilterItem.Select -> onSelectClick(quickFilter)
            is QuickFilterItem.MultiSelect -> onMultiSelectClick(quickFilter)
            is QuickFilterItem.RegionFilter -> event(OpenRegionSelection(quickFilter))
            is QuickFilterItem.Sort -> event(ShowSortOrderDialog(quickFilter))
            is QuickFilterItem.Slider -> {
                val filterModel = filters?.firstOrNull { it.slug == quickFilter.slug }
                    ?: return
                val filterJson = gson.gson.toJson(filterModel, Filter::class.java)
                    ?: return
                event(OpenRangeFilterActivity(quickFilter, filterJson))
            }
            is QuickFilterItem.PriceRange -> {
                val filterModel = filters?.firstOrNull { it.slug == quickFilter.slug }
                    ?: return
                val filterJson = gson.gson.toJson(filterModel, Filter::class.java)
                    ?: return
                event(OpenPriceFilterActivity(quickFilter, filterJson))
            }
            else -> {}
        }
    }

    private fun loadPreviousUserBid(item: Auction, callback: (BigDecimal?)->Unit) {
        showLoading(BaseViewModel.Loading.BLOCKING, BaseViewModel.Error.NONE)

        launch {
            // onError passes null to the callback; on success the bid is rebuilt from its toLong
            // value, so any fractional part is dropped.
            val result = api.auctionAdState(item.guid)
                .handleErrors(onError = { callback(null) })
            (result as? NetworkResult.Success)
                ?.result
                ?.let {
                    // the highest of the user's own bids
                    val previousBid = it.bidsInfo.items
                        .filter { bid -> bid.my }
                        .maxByOrNull { bid -> bid.amount.toLong() }
                        ?.let { bid -> BigDecimal(bid.amount.toLong()) }
                    // The callback runs in a new coroutine in viewModelScope, so it is cancelled
                    // with the view model.
                    viewModelScope.launch {
                        callback(previousBid)
                    }
                }
        }
    }

    private fun createQuickFilter(
        filter: Filter,
        searchRequest: SearchRequest,
    ): QuickFilterItem? {
        val icon = FilterIconsProvider.getFilterIcon(filter.slug)
        // Visual types not listed here give null, and the click is then ignored.
        return when (filter.visualType) {
            "select" -> {
                val selectedValueName = searchRequest.filters[filter.slug]
                // A stored name missing from the filter's values still counts as selected, wrapped
                // as UnknownFieldValue.
                val selectedValue = selectedValueName?.let { name ->
                    filter.values.firstOrNull { it.name == name } ?: UnknownFieldValue(name)
                }
                QuickFilterItem.Select(
                    name = filter.slug,
                    label = filter.label,
                    hint = filter.placeholder,
                    parent = filter.parentSlug,
                    icon = icon,
                    values = filter.values,
                    valueSelected = selectedValue,
                )
            }
            "slider" -> {
                // Without a range slug the key is derived from the filter slug, e.g. "year" gives
                // "year__min".
                val slugMin = filter.range?.min?.slug ?: "${filter.slug}__min"
                val slugMax = filter.range?.max?.slug ?: "${filter.slug}__max"
                // Stored bounds that do not parse as Long are treated as unselected.
                val valueSelectedMin = searchRequest.filters[slugMin]
                    ?.toLongOrNull()
                val valueSelectedMax = searchRequest.filters[slugMax]
                    ?.toLongOrNull()
                QuickFilterItem.Slider(
                    slug = filter.slug,
                    slugMin = slugMin,
                    slugMax = slugMax,
                    label = filter.label,
                    icon = icon,
                    limitMin = filter.range?.min?.limit,
                    limitMax = filter.range?.max?.limit,
                    valueSelectedMin = valueSelectedMin,
                    valueSelectedMax = valueSelectedMax,
                )
            }
            "sort_order" -> QuickFilterItem.Sort(
                name = configProvider.prefs.listingParams.sortParamName,
                sortOrders = sorts,
                sortSelected = sorts.firstOrNull { it.slug == searchRequest.sort },
            )
            "multiselect" -> {
                // the stored value is either a JSON array of names or a single name
                val selected = searchRequest.filters[filter.slug]
                    ?.let {
                        if (it.startsWith("[")) try {
                            gson.gson.fromJson<List<String>>(
                                it,
                                object : TypeToken<List<String>>() {}.type
                            )
                        } catch (e: JsonParseException) {
                            Timber.e(e)
                            null
                        }!!
                        else listOf(it)
                    }
                    ?.map {
                        // Names not among the filter's values are kept as UnknownFieldValue, so a
                        // stored selection still shows; duplicate names collapse in the set.
                        filter.values.firstOrNull { value ->
                            value.name == it
                        } ?: UnknownFieldValue(it)
                    }
                    ?.toSet()
                    ?: setOf()
                QuickFilterItem.MultiSelect(
                    name = filter.slug,
                    label = filter.label,
                    hint = filter.placeholder,
                    parent = filter.parentSlug,
                    icon = icon,
                    values = filter.values,
                    valueSelected = selected,
                )
            }
            "price_range" -> {
                val slugMin = filter.range?.min?.slug ?: "${filter.slug}__min"
                val slugMax = filter.range?.max?.slug ?: "${filter.slug}__max"
                // A price of zero or below means no bound, so it is passed as null.
                val priceSelectedMin = searchRequest.priceMin.takeIf { it > 0 }
                val priceSelectedMax = searchRequest.priceMax.takeIf { it > 0 }
                QuickFilterItem.PriceRange(
                    slug = filter.slug,
                    slugMin = slugMin,
                    slugMax = slugMax,
                    label = filter.label,
                    icon = icon,
                    priceCurrency = configProvider.prefs.currencySymbol,
                    limitMin = filter.range?.min?.limit,
                    limitMax = filter.range?.max?.limit,
                    priceSelected = null,
                    priceSelectedMin = priceSelectedMin,
                    priceSelectedMax = priceSelectedMax,
                )
            }
            else -> null
        }
    }
}
