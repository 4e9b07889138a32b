/*
 * Converts search API data and search state into list UI models, and turns a SearchRequest back
 * into URLs and request objects. Ads from a SearchAdsResponse go through toAdItem to an AdItem,
 * and toAdvert then picks how it is shown. Filter metadata and the current SearchRequest become
 * quick-filter, top-selection and category-filter items. In the other direction, a SearchRequest
 * and sort params become search URLs, autocomplete params, a sponsored-ad content URL, a
 * subscription request and analytics JSON, mostly through SearchRequestConverter.toGETParams.
 * Several paths read a filter value starting with "[" as a JSON string list and keep the raw
 * string if parsing fails.
 */
package ng.jiji.app.ui.adverts

import android.net.Uri
import android.util.Pair
import android.util.Size
import com.facebook.ads.NativeAd
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import ng.jiji.app.R
import ng.jiji.app.api.URL
import ng.jiji.app.api.model.request.QueryParams
import ng.jiji.app.api.model.request.SubscribeToSearchResultsRequest
import ng.jiji.app.api.model.request.toQueryParams
import ng.jiji.app.api.model.response.SearchAdsResponse
import ng.jiji.app.config.ConfigProvider
import ng.jiji.app.config.Flags
import ng.jiji.app.fields.FilterIconsProvider
import ng.jiji.app.monetize.AdsSource
import ng.jiji.app.net.ApiPrefs
import ng.jiji.app.pages.base.adapter.advert.AdvertItem
import ng.jiji.app.pages.base.adapter.sponsored_ads.SponsoredAdItem
import ng.jiji.app.provider.GsonProvider
import ng.jiji.app.storage.PremiumBadgesProvider
import ng.jiji.app.ui.adverts.filters.FilterValue
import ng.jiji.app.ui.adverts.filters.QuickFilterItem
import ng.jiji.app.ui.adverts.filters.SearchRequest
import ng.jiji.app.ui.adverts.filters.SearchRequestConverter
import ng.jiji.app.ui.adverts.filters.SearchTimePeriod
import ng.jiji.app.ui.base.adapter.Item
import ng.jiji.bl_entities.ad.Ad
import ng.jiji.bl_entities.ad.AdImage
import ng.jiji.bl_entities.ad.AdItem
import ng.jiji.bl_entities.ad.attributes.AdItemAttribute
import ng.jiji.bl_entities.ad.badge.Badge
import ng.jiji.bl_entities.ad.contact_buttons.AdButton
import ng.jiji.bl_entities.ad.contact_buttons.AdButtonType
import ng.jiji.bl_entities.fields.IFieldValue
import ng.jiji.bl_entities.fields.UnknownFieldValue
import ng.jiji.bl_entities.filters.AdsListingSortParams
import ng.jiji.bl_entities.filters.FilterParams
import ng.jiji.bl_entities.filters.ITopSelectionValue
import ng.jiji.bl_entities.filters.SortOrder
import ng.jiji.bl_entities.filters.TopSelectionFilter
import ng.jiji.categories.entities.Category
import ng.jiji.categories.providers.ICategoriesProvider
import ng.jiji.datasets.CategoriesCache
import ng.jiji.regions.providers.IRegionsProvider
import ng.jiji.utils.ext.onlyDigits
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject

class AdvertsConverter @Inject constructor(
    val badgesProvider: PremiumBadgesProvider,
    val categoriesProvider: ICategoriesProvider,
    val regionsProvider: IRegionsProvider,
    val configProvider: ConfigProvider,
    val gson: GsonProvider,
    private val searchRequestConverter: SearchRequestConverter,
) {

    /**
     * Maps the response fields into the positional AdItem constructor, with defaults for missing
     * values: empty title, 0 for dates, ids and counts, and false for flags. The main image falls
     * back to the first gallery image's url, and ad.categoryId fills two arguments. An attribute's
     * text is its semanticValue, else value plus unit when a unit exists, else the bare value; for
     * example value "5" with unit "kg" and no semanticValue gives "5 kg". Contact buttons whose
     * type AdButtonType.parse rejects are dropped. eventParams becomes a JSONObject only when it
     * is a Map, otherwise null.
     */
    fun toAdItem(ad: SearchAdsResponse.Advert, listingId: String?, listHash: Int, listPosition: Int, listPageNum: Int): AdItem =
        AdItem(
            ad.title ?: "",
            false,
            ad.isUserAd ?: false,
            ad.dateLong ?: 0L,
            ad.dateCreated,
            null,
            ad.shortDescription,
            ad.id,
            ad.formattedPrice,
            ad.price,
            ad.priceType,
            ad.imgUrl ?: ad.images?.firstOrNull()?.url,
            ad.images?.map { toAdImage(it) },
            ad.regionsDisplay?.firstOrNull(),
            ad.regionsDisplay,
            ad.userId?.toLong() ?: 0,
            ad.userPhone,
            ad.countImages ?: 0,
            ad.video,
            ad.attrs?.mapIndexed { index, attr ->
                AdItemAttribute(attr.name, attr.semanticValue ?: (if (attr.unit != null) "${attr.value} ${attr.unit}" else null) ?: attr.value, index)
            },
            ad.isTop ?: false,
            ad.topsCount ?: 0,
            ad.isBoost ?: false,
            ad.categoryId ?: 0,
            ad.categoryId ?: 0,
            ad.regionId ?: 0,
            null,
            ad.oldPrice?.onlyDigits()?.toLongOrNull() ?: 0L,
            false,
            ad.status,
            listHash,
            ad.isNew ?: false,
            ad.badge?.let { Badge(it.slug, it.label) },
            null,
            ad.contactButtons?.mapNotNull { button -> AdButtonType.parse(button.type)?.let { type -> AdButton(type, button.text) } },
            ad.userAvatarUrl,
            ad.guid,
            null,
            ad.isAuction,
            ad.isAuctionSoon,
            ad.inspected ?: false,
            ad.priceObj,
            listPosition,
            listPageNum,
            listingId,
            ad.paidInfo,
            (ad.eventParams as? Map<*, *>)?.let { JSONObject(it) },
            ad.titleLabels?.map { it.title },
            ad.labels,
            null,
            ad.loan,
        )

    /**
     * An explicit size list is used only when it has at least two entries, read as width then
     * height. Otherwise width and height fields are used when width is set, and with neither the
     * size is null.
     */
    private fun toAdImage(image: Ad.Image): AdImage = AdImage(
        url = image.url,
        size = image.size?.takeIf { it.size >= 2 }?.let { Size(it[0], it[1]) } ?: (if (image.width != null) Size(image.width!!, image.height!!) else null)
    )

    /**
     * The badge provider is called first, whichever variant is returned. Cases are checked in
     * order, so an ad with no image URL, or with the "/static/img/no-image/" placeholder, is
     * NoImage even if it paid for more photos. Special is chosen only for the "list" style.
     */
    fun toAdvert(ad: AdItem, style: String, seen: Boolean): AdvertItem {
        badgesProvider.providePremiumBadgeParams(ad)
        return when {
            ad.imgUrl.isNullOrEmpty() || ad.imgUrl?.contains("/static/img/no-image/") == true -> AdvertItem.NoImage(ad, style, seen)
            ad.paidInfo?.morePhotos == true && style == "list" -> AdvertItem.Special(ad, style, seen)
            else -> AdvertItem.Image(ad, style, seen)
        }
    }

    /**
     * Suggested values that carry neither an exact value nor a bound are dropped from the in-list
     * filter, so its list can be shorter than the response's.
     */
    fun toInListFilter(filter: SearchAdsResponse.InternalSuggest): AdvertsItem.InListFilter = AdvertsItem.InListFilter(
        pos = filter.pos,
        title = filter.title,
        filterName = filter.name,
        values = filter.values.mapNotNull { toFilterValue(filter.name, it) },
    )

    /**
     * An exact value wins over a range when both are present. A range needs only one bound, so min
     * 100 with no max gives Range(min=100, max=null).
     */
    private fun toFilterValue(filterName: String, filterValue: SearchAdsResponse.InternalSuggest.Value): FilterValue? = when {
        filterValue.value != null -> FilterValue.Exact(filterName, filterValue.name, filterValue.value)
        filterValue.minValue != null || filterValue.maxValue != null -> FilterValue.Range(filterName, filterValue.name, filterValue.minValue, filterValue.maxValue)
        else -> null
    }

    /**
     * A null param list from searchUrlParams starts an empty list. is_adult is always appended
     * last, as the text "true" or "false".
     */
    fun toSearchUrl(
        categorySlug: String?,
        categoryTag: String?,
        request: SearchRequest,
        sortParams: AdsListingSortParams,
        isAdult: Boolean,
    ): String {
        val params = searchUrlParams(request, sortParams)?.toMutableList() ?: ArrayList()
        params.add(Pair("is_adult", "$isAdult"))
        return URL.ADVERT_LIST(
            categorySlug,
            categoryTag,
            params
        )
    }

    /**
     * Adds to the list returned by toGETParams, which therefore has to be mutable; query_source is
     * added only when the request has a source.
     */
    fun searchUrlParams(
        request: SearchRequest,
        sortParams: AdsListingSortParams,
    ): List<Pair<String, String>>? {
        val params = searchRequestConverter.toGETParams(request, sortParams)
        request.source?.let { params.add(Pair("query_source", it)) }
        return params
    }

    /**
     * The path is region slug, then either the category slug or, for a text search with no
     * category, "search". If the category has sponsored ads disabled, the URL is returned at that
     * point with only the region path and no query.
     */
    fun toAdmobContentUrl(
        categorySlug: String?,
        regionSlug: String?,
        request: SearchRequest,
        sortParams: AdsListingSortParams,
    ): String {
        val builder = Uri.Builder()
            .scheme("https")
            .authority(ApiPrefs.ROOT_DOMAIN)
        regionSlug?.let { builder.appendPath(it) }
        val hasText = !request.text.isNullOrBlank()
        // When both a category and text are present, the category branch wins and no "search"
        // segment is added.
        when {
            categorySlug != null -> {
                if (CategoriesCache.isSponsoredAdsDisabled(categorySlug)) {
                    return builder.build().toString()
                }
                builder.appendPath(categorySlug)
            }
            hasText -> builder.appendPath("search")
        }
        // Query parameters are appended only while the URL stays within 500 characters
        var length = builder.build().toString().length
        for (param in searchRequestConverter.toGETParams(request, sortParams)) {
            // Region and category ids are never added as query parameters; the path slugs are the
            // only place they appear.
            if (param.first == "region_id" || param.first == "category_id") {
                continue
            }
            // The URL is built only up to about 500 characters. The first parameter that would go
            // past the limit ends the loop, so any shorter parameters after it are dropped too.
            // For example, at length 490 the pair page=2 gives 4 + 490 + 1 + 2 = 497, so it is
            // appended.
            if (param.first.length + length + param.second.length + 2 > 500) {
                break
            }
            builder.appendQueryParameter(param.first, param.second)
            // The 2 extra characters counted per pair match the ones in the limit check above: the
            // "=" and the "?" or "&" before each pair.
            length += param.first.length + param.second.length + 2
        }

        return builder.build().toString()
    }

    /**
     * Parsing a deep link into a SearchRequest is left to SearchRequestConverter.
     */
    fun fromDeepLink(uri: Uri): SearchRequest = searchRequestConverter.parseDeepLink(uri)

    /**
     * Each filter becomes one or more key/value pairs. A value wrapped in brackets is parsed as a
     * JSON string list and gives one pair per element. For example brand=["a","b"] gives brand=a
     * and brand=b. An empty list "[]" gives no pair for that key.
     */
    fun toAutocompleteParams(request: SearchRequest, text: String): QueryParams {
        val params = request.filters
            .flatMap { param ->
                if (!param.value.startsWith("[") || !param.value.endsWith("]")) {
                    return@flatMap listOf(param.key to param.value)
                }
                var valuesList: List<String>? = null
                try {
                    // On a parse error valuesList stays null, and the original bracketed string is
                    // sent as a single pair.
                    valuesList = gson.gson.fromJson(param.value, object : TypeToken<List<String>>() {}.type)
                } catch (ex: JsonParseException) {
                    Timber.e(ex)
                }
                valuesList?.map { param.key to it } ?: listOf(param.key to param.value)
            }
            .toQueryParams()
        // Date, region and category are added only when positive, and the search term is always
        // added last.
        if (request.startDate > 0) params.put("new_ads_from_date", request.startDate.toString())
        if (request.regionId > 0) params.put("region_id", request.regionId.toString())
        if (request.categoryId > 0) params.put("category_id", request.categoryId.toString())
        params.put("term", text)
        return params
    }

    /**
     * Returns the same GET params as the search URL, without query_source or is_adult.
     */
    fun toFiltersUrl(request: SearchRequest, sortParams: AdsListingSortParams): List<Pair<String, String>> {
        return searchRequestConverter.toGETParams(request, sortParams)
    }

    /**
     * An empty item list gives no item. The first item alone decides the layout: if it has an icon
     * or image URL, every item is shown as an icon, otherwise as text. The chosen values are
     * copied into a new mutable set, so changes made through the item do not reach the caller's
     * set.
     */
    fun toTopSelection(
        filter: TopSelectionFilter,
        chosenValues: Set<ITopSelectionValue> = hashSetOf(),
        newFilterLook: Boolean,
    ): AdvertsItem.TopSelectionItem? {
        val items = filter.items
        val first = items.firstOrNull() ?: return null
        if (first.hasIcon() || first.hasImageUrl()) {
            return AdvertsItem.TopSelectionItem.Icons(filter.filterSlug.orEmpty(), items, chosenValues.toMutableSet(), filter.isMultiSelect, newFilterLook)
        }
        return AdvertsItem.TopSelectionItem.Texts(filter.filterSlug.orEmpty(), items, chosenValues.toMutableSet(), filter.isMultiSelect, newFilterLook)
    }

    fun toQuickFiltersItem(
        filters: List<QuickFilterItem>,
        loadingError: Boolean,
        activeFiltersCount: Int,
        newLook: Boolean,
    ): Item = AdvertsItem.QuickFilters(filters, activeFiltersCount, loadingError, newLook)

    /**
     * The value is matched against slugs. A null or unknown slug falls back to the first period,
     * and an empty list leaves the value null.
     */
    fun toTimePeriodFilter(
        filterName: String,
        values: List<SearchTimePeriod>,
        value: String?,
    ): QuickFilterItem.SearchPeriod = QuickFilterItem.SearchPeriod(
        filterName = filterName,
        values = values,
        value = value?.let { v -> values.find { it.slug == v } } ?: values.firstOrNull()
    )

    /**
     * Same slug matching as toTimePeriodFilter: an unmatched or null slug selects the first sort
     * order.
     */
    fun toSortOrderFilter(
        filterName: String,
        values: List<SortOrder>,
        value: String?,
    ): QuickFilterItem.Sort = QuickFilterItem.Sort(
        filterName = filterName,
        values = values,
        value = value?.let { v -> values.find { it.slug == v } } ?: values.firstOrNull()
    )

    /**
     * Builds one quick filter from its metadata. A value passed in filterValue takes precedence
     * over the one stored in searchRequest. Unknown input types give null.
     */
    fun toQuickFilter(
        params: FilterParams,
        searchRequest: SearchRequest,
        listParams: AdsListingSortParams,
        periods: List<SearchTimePeriod>?,
        sorts: List<SortOrder>?,
        filterValue: FilterValue? = null,
        newFilterLook: Boolean
    ): QuickFilterItem? {
        val icon = FilterIconsProvider.getFilterIcon(params.name)
        return when (params.inputType) {
            "select" -> {
                // With the new look, a select that has no options is not shown.
                if (params.valueList.isEmpty() && newFilterLook) return null
                val value = (filterValue as? FilterValue.Exact)?.value ?: searchRequest.filters[params.name]
                var chosenValue: IFieldValue? = null
                if (value != null) {
                    // A stored value that is not among the options is still kept, wrapped as
                    // UnknownFieldValue, so the selection is not lost.
                    chosenValue = params.valueList.find { it.name == value } ?: UnknownFieldValue(value)
                }
                QuickFilterItem.Select(
                    params.name,
                    params.title,
                    params.placeholder,
                    params.parentSlug,
                    icon,
                    params.valueList,
                    chosenValue,
                )
            }

            "time_period" -> {
                val value = (filterValue as? FilterValue.Exact)?.value ?: searchRequest.period
                // If periods is null, the return inside the argument makes the whole method return
                // null. Unlike toTimePeriodFilter, an unmatched slug leaves the value null here
                // instead of picking the first period.
                QuickFilterItem.SearchPeriod(
                    filterName = listParams.periodParamName,
                    values = periods ?: return null,
                    value = periods.find { it.slug == value }
                )
            }

            "sort_order" -> {
                val value = (filterValue as? FilterValue.Exact)?.value ?: searchRequest.sort
                // Null sorts make the method return null, and an unmatched sort slug gives a null
                // value.
                QuickFilterItem.Sort(
                    filterName = listParams.sortParamName,
                    values = sorts ?: return null,
                    value = sorts.find { it.slug == value }
                )
            }

            "multiselect" -> {
                if (params.valueList.isEmpty() && newFilterLook) return null
                // A stored value is read as a JSON list when it starts with "[", and otherwise as
                // a single-element list. A parse failure also falls back to the single raw string.
                var value: List<String>? = (filterValue as? FilterValue.Multi)?.values
                if (value == null) {
                    val sValue = searchRequest.filters[params.name]
                    if (sValue == null) value = null
                    else if (sValue.startsWith("[")) {
                        try {
                            value = gson.gson.fromJson(sValue, object : TypeToken<List<String>>() {}.type)
                        } catch (ex: JsonParseException) {
                            Timber.e(ex)
                        }
                        if (value == null) value = listOf(sValue)
                    } else {
                        value = listOf(sValue)
                    }
                }
                // Only options whose name appears in the stored list are selected, so unknown
                // names are dropped. For example ["red","blue"] with options red and green selects
                // just red.
                QuickFilterItem.MultiSelect(
                    params.name,
                    params.title,
                    params.placeholder,
                    params.parentSlug,
                    icon,
                    params.valueList,
                    value?.let { v -> params.valueList.filter { fv -> v.contains(fv.name) }.toSet() },
                )
            }

            "slider" -> {
                // Bound filter names default to the filter name with "__min" or "__max", so
                // "mileage" becomes "mileage__min" and "mileage__max". Stored bounds that
                // toLongOrNull cannot parse count as unset.
                val minName = params.min?.filterName ?: (params.name + "__min")
                val maxName = params.max?.filterName ?: (params.name + "__max")
                val range = filterValue as? FilterValue.Range
                val minValue = range?.minValue?.toLong() ?: searchRequest.filters[minName]?.toLongOrNull()
                val maxValue = range?.maxValue?.toLong() ?: searchRequest.filters[maxName]?.toLongOrNull()
                QuickFilterItem.Slider(
                    params.name,
                    minName,
                    maxName,
                    params.title,
                    icon,
                    params.min?.value,
                    params.max?.value,
                    minValue,
                    maxValue,
                )
            }

            "price_range" -> QuickFilterItem.PriceRange(
                params.name,
                params.min?.filterName ?: (params.name + "__min"),
                params.max?.filterName ?: (params.name + "__max"),
                params.title,
                icon,
                configProvider.prefs.currencySymbol,
                params.min?.value,
                params.max?.value,
                null,
                (filterValue as? FilterValue.Range)?.minValue?.toLong() ?: searchRequest.priceMin?.takeIf { it > 0 },
                (filterValue as? FilterValue.Range)?.maxValue?.toLong() ?: searchRequest.priceMax?.takeIf { it > 0 },
            )

            else -> null
        }
    }

    /**
     * A missing category or id 0 always gets a category filter.
     */
    fun toCategoryFilter(
        adsCounts: Map<Int, Int>?,
        category: Category?,
        fixedTopCategoryId: Int?,
    ): QuickFilterItem.CategoryFilter? {
        if (category == null || category.id == 0) return QuickFilterItem.CategoryFilter(
            fixedTopCategoryId = fixedTopCategoryId,
            adsCounts = adsCounts,
            category = category,
        )
        // The key is fixedTopCategoryId, else a positive parentId, else the category's own id. For
        // example id 15 with parent 9 and no fixed top id gives key 9.
        return when (fixedTopCategoryId ?: category.parentId.takeIf { it > 0 } ?: category.id) {
            6, 29 -> null
            // For key 9 the filter is shown only while the "app_real_estate_subcategories" flag is
            // inactive.
            9 -> if (Flags.isActive("app_real_estate_subcategories")) null
            else QuickFilterItem.CategoryFilter(
                fixedTopCategoryId = fixedTopCategoryId,
                adsCounts = adsCounts,
                category = category,
            )

            140 -> QuickFilterItem.CategoryFilter(
                fixedTopCategoryId = fixedTopCategoryId,
                adsCounts = adsCounts,
                category = category,
            )

            // Keys 47 and 110 get the same filter with the specialization hint added.
            47, 110 -> QuickFilterItem.CategoryFilter(
                hint = R.string.specialization,
                fixedTopCategoryId = fixedTopCategoryId,
                adsCounts = adsCounts,
                category = category,
            )

            else -> if (fixedTopCategoryId != null) QuickFilterItem.CategoryFilter(
                fixedTopCategoryId = fixedTopCategoryId,
                adsCounts = adsCounts,
                category = category,
            ) else null
        }
    }

    /**
     * Ids, prices and the subscription id that are zero or less are sent as null, and blank text
     * is sent as null. price_min and price_max are removed from the filter map because they go in
     * their own fields, and is_adult is removed as well.
     */
    fun toSubscribeRequest(request: SearchRequest): SubscribeToSearchResultsRequest = SubscribeToSearchResultsRequest(
        subscriptionId = request.subscriptionId?.takeIf { it > 0 },
        regionId = request.regionId?.takeIf { it > 0 },
        categoryId = request.categoryId?.takeIf { it > 0 },
        text = request.text?.takeIf { it.isNotBlank() },
        priceMin = request.priceMin?.takeIf { it > 0 },
        priceMax = request.priceMax?.takeIf { it > 0 },
        sort = request.sort,
        period = request.period,
        filters = request.filters
            .filter { it.key != "price_max" && it.key != "price_min" && it.key != "is_adult" }
            .mapValues { (_, value) ->
                when {
                    // A bracketed value is expanded to its JSON list elements. If parsing fails or
                    // gives null, the raw string is used as the single element.
                    value.startsWith("[") -> {
                        try {
                            gson.gson.fromJson<List<String>>(value, object : TypeToken<List<String>>() {}.type)
                        } catch (ex: JsonParseException) {
                            Timber.e(ex)
                            null
                        } ?: listOf(value)
                    }
                    else -> listOf(value)
                }.map {
                    // The same string is used for both fields of each filter value.
                    SubscribeToSearchResultsRequest.FilterValue(it, it)
                }
            },
    )

    /**
     * The source string picks the wrapper. If ad is not the SDK type that source expects, the cast
     * gives null and the wrapper gets a null ad. Unknown sources give null.
     */
    fun <AdType> toSponsoredAdItem(
        adsSource: AdsSource,
        listingPosition: Int,
        style: String,
        contentUrl: String?,
        ad: AdType,
    ): SponsoredAdItem? = when (adsSource.source) {
        "facebook" -> SponsoredAdItem.FacebookAdItem(adsSource, listingPosition, style, ad as? NativeAd)
        "admob" -> {
            val nativeAd = ad as? com.google.android.gms.ads.nativead.NativeAd
            val mediaContent = nativeAd?.mediaContent
            // The flag is true only for video content with an aspect ratio above 0.01 and at most
            // 1.1. For example a 9:16 video (about 0.56) gives true, while a 16:9 video (about
            // 1.78) or no video gives false.
            if (mediaContent?.hasVideoContent() == true && (mediaContent.aspectRatio).let { it > 0.01f && it <= 1.1f }) {
                SponsoredAdItem.AdMobItem(adsSource, listingPosition, style, nativeAd, true)
            } else SponsoredAdItem.AdMobItem(adsSource, listingPosition, style, nativeAd, false)
        }
        "admob_web" -> SponsoredAdItem.AdMobWebItem(adsSource, listingPosition, style, contentUrl)
        else -> null
    }

    /**
     * Builds the analytics page parameters from the JSON form of the request produced by
     * SearchRequestConverter.
     */
    fun toAnalyticsPageParams(request: SearchRequest): JSONObject {
        return searchRequestConverter.toJSON(request)
    }


    /**
     * These string constants live in the companion, so callers can read them without an instance.
     */
    companion object {
        const val PREMIUM = "premium"
        const val VIP = "vip"
        const val VIP_PLUS = "vip+"
        const val VIP_GOLD = "vip_gold"
        const val BUSINESS = "business"
        const val ENTERPRISE = "enterprise"
        const val DIAMOND = "diamond"
    }

}
