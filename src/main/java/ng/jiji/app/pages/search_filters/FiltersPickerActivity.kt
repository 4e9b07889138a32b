/*
 * Edits one mutable SearchRequest, which is restored from saved state or from the launching
 * intent. Each picker result, the clear button and each row's clear action change the request and
 * then call reload. reload redraws the rows at once from the last filters fetched. It then fetches
 * the filters for the new request off the main thread and cancels any earlier fetch. When the
 * fetch succeeds, the rows are rebuilt and the apply button shows the total. Apply returns the
 * request as JSON. The companion's start lets a fragment get that result through a one-shot
 * registry entry.
 */
package ng.jiji.app.pages.search_filters

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ng.jiji.app.BaseActivity
import ng.jiji.app.JijiApp
import ng.jiji.app.R
import ng.jiji.app.databinding.ActivityFiltersBinding
import ng.jiji.app.pages.pickers.category.CategoryPickerContract
import ng.jiji.app.pages.pickers.select.MultiSelectFilterActivityContract
import ng.jiji.app.pages.pickers.select.SelectFilterActivityContract
import ng.jiji.app.pages.search_filters.range.RangeFilterPickerActivityContract
import ng.jiji.app.ui.adverts.filters.SearchRequest
import ng.jiji.app.ui.adverts.filters.SearchRequestConverter
import ng.jiji.app.views.fields.IFieldViewClearbleDelegate
import ng.jiji.app.views.fields.ValueState
import ng.jiji.app.views.fields.universal.UniversalSelectFilterView
import ng.jiji.bl_entities.fields.IFieldValue
import ng.jiji.bl_entities.filters.FilterParams
import ng.jiji.utils.numbers.NumberRankFormat
import org.json.JSONArray
import org.json.JSONObject

/**
 * The full filters screen of a search: its category and every filter the server offers for it.
 * Each filter opens its picker; the apply button tells how many adverts the search finds and
 * returns the search as the user left it.
 */
class FiltersPickerActivity : BaseActivity() {

    private lateinit var binding: ActivityFiltersBinding
    private val converter = SearchRequestConverter()
    private lateinit var request: SearchRequest
    /**
     * Zero means no locked top category. It goes to the category picker only when it is positive.
     */
    private var fixedTopCategoryId = 0
    /**
     * The filters from the last successful load. It stays empty until the first response arrives,
     * so the first redraw shows only the category row.
     */
    private var filters: List<FilterParams> = emptyList()
    /**
     * Kept so that a newer reload can cancel an older one, which stops a late response from
     * overwriting newer rows.
     */
    private var loadJob: Job? = null

    private val categoryPicker = registerForActivityResult(CategoryPickerContract()) { category ->
        if (category != null) {
            request.categoryId = category.id
            // other category, other filters: their values no longer apply
            request.filters.clear()
            reload()
        }
    }
    private val selectPicker = registerForActivityResult(SelectFilterActivityContract()) { result ->
        if (result != null) {
            // A picked value with id -1 counts as no value, and picking it removes the filter from
            // the request.
            val name = result.second?.takeIf { it.id != -1 }?.name
            if (name == null) request.filters.remove(result.first) else request.addFilter(result.first, name)
            // Changing a parent filter invalidates the values of its child filters, so those are
            // dropped before reloading.
            dropDependants(result.first)
            reload()
        }
    }
    private val multiSelectPicker = registerForActivityResult(MultiSelectFilterActivityContract()) { result ->
        if (result != null) {
            // Several names are stored as one JSON array string, e.g. ["red","blue"], which
            // selectedValues parses back. Choosing nothing removes the key.
            val names = result.second?.filter { it.id != -1 }?.mapNotNull { it.name }.orEmpty()
            if (names.isEmpty()) request.filters.remove(result.first)
            else request.addFilter(result.first, JSONArray(names).toString())
            dropDependants(result.first)
            reload()
        }
    }
    private val rangePicker = registerForActivityResult(RangeFilterPickerActivityContract()) { result ->
        result?.request?.let {
            // The range picker returns a whole new request, which replaces this one together with
            // its price and min/max keys.
            request = it
            reload()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFiltersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Saved state wins over the intent, so edits survive the activity being recreated. With
        // neither present, a blank SearchRequest is used.
        val saved = savedInstanceState?.getString(EXTRA_REQUEST) ?: intent.getStringExtra(EXTRA_REQUEST)
        request = saved?.let { converter.fromJSON(JSONObject(it)) } ?: SearchRequest()
        fixedTopCategoryId = intent.getIntExtra(EXTRA_TOP_CATEGORY, 0)
        binding.closeFilterBtn.setOnClickListener { finish() }
        // Clears filters and prices but keeps the category.
        binding.clear.setOnClickListener {
            request.filters.clear()
            request.priceMin = 0
            request.priceMax = 0
            reload()
        }
        binding.applyFilterBtn.setOnClickListener {
            // Written under the same key that parseResult reads back.
            setResult(RESULT_OK, Intent().putExtra(EXTRA_REQUEST, converter.toJSON(request).toString()))
            finish()
        }
        reload()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(EXTRA_REQUEST, converter.toJSON(request).toString())
    }

    /** Filters whose values depend on the changed one lose them. */
    private fun dropDependants(slug: String) {
        // Only filters whose parentSlug equals the changed filter's name lose their values.
        filters.filter { it.parentSlug == slug }.forEach { request.filters.remove(it.name) }
    }

    private fun reload() {
        // Redrawing first, from the old filter list, shows the user's edit straight away, before
        // the server replies.
        showFilters()
        loadJob?.cancel()
        binding.loadingCount.visibility = View.VISIBLE
        // Holds the current request object, because the range picker may assign a new one to
        // request while this fetch runs.
        val search = request
        loadJob = lifecycleScope.launch {
            val response = withContext(Dispatchers.IO) {
                JijiApp.app().api.getDynamicFilters(
                    search.categoryId,
                    converter.toGETParams(search, JijiApp.app().configProvider.prefs.listingParams)
                )
            }
            // When the job has been cancelled, by a newer reload or by the activity's lifecycle,
            // withContext throws on return, so a stale response never reaches the views.
            binding.loadingCount.visibility = View.GONE
            // A failed response keeps the previous filters, and the button falls back to the plain
            // apply label.
            val data = if (response.isSuccess) response.result else null
            if (data != null) {
                filters = data.filters.orEmpty()
                showFilters()
            }
            // A total of 1234, for example, is shown through show_ads_tmpl with the text "1234".
            binding.applyFilterBtn.text = data?.total?.let { getString(R.string.show_ads_tmpl, it.toString()) }
                ?: getString(R.string.range_apply)
        }
    }

    private fun showFilters() {
        val panel = binding.filterAttrsPanel
        // The panel is rebuilt from scratch on every redraw, so no row keeps state between
        // redraws.
        panel.removeAllViews()
        panel.addView(categoryView())
        // Only filters whose input type is in PICKED_TYPES get a row; other types are not shown.
        filters.filter { it.inputType in PICKED_TYPES }.forEach { panel.addView(filterView(it)) }
    }

    private fun categoryView(): View = UniversalSelectFilterView(this).also { view ->
        view.showLabel(getString(R.string.category_title))
        val category = request.categoryId.takeIf { it > 0 }?.let {
            // A failed lookup is treated as no category.
            try { JijiApp.app().categoriesProvider.getCategory(it) } catch (e: Exception) { null }
        }
        view.showValue(category?.name)
        // OK is shown only for a chosen category that is not the locked top category.
        view.showFieldState(if (category != null && category.id != fixedTopCategoryId) ValueState.OK else ValueState.UNKNOWN)
        view.setDelegate {
            categoryPicker.launch(
                CategoryPickerContract.Input(
                    categoryId = request.categoryId.takeIf { it > 0 },
                    fixedTopCategoryId = fixedTopCategoryId.takeIf { it > 0 },
                    parentAllowed = true,
                )
            )
        }
    }

    private fun filterView(params: FilterParams): View = UniversalSelectFilterView(this).also { view ->
        view.showLabel(params.title)
        val text = valueText(params)
        view.showValue(text)
        view.showFieldState(if (text != null) ValueState.OK else ValueState.UNKNOWN)
        view.setClearDelegate(object : IFieldViewClearbleDelegate {
            override fun onViewValueCleared() {
                clear(params)
                reload()
            }
        })
        view.setDelegate { openPicker(params) }
    }

    /**
     * Bounds use the server's filter_name when given; otherwise the name gets a suffix, so
     * "mileage" gives "mileage__min".
     */
    private fun minName(params: FilterParams) = params.min?.filterName ?: (params.name + "__min")
    private fun maxName(params: FilterParams) = params.max?.filterName ?: (params.name + "__max")

    private fun selectedValues(params: FilterParams): List<IFieldValue> {
        val raw = request.filters[params.name] ?: return emptyList()
        // Multiselect values are stored as a JSON array string. A value that starts with "[" but
        // does not parse is treated as one name.
        val names = if (raw.startsWith("[")) {
            try {
                JSONArray(raw).let { array -> (0 until array.length()).map { array.getString(it) } }
            } catch (e: Exception) {
                listOf(raw)
            }
        } else listOf(raw)
        // The result follows the order of valueList, not the stored order, and stored names with
        // no matching value are dropped.
        return params.valueList.filter { it.name in names }
    }

    private fun valueText(params: FilterParams): String? = when (params.inputType) {
        "select", "multiselect" -> selectedValues(params).mapNotNull { it.title ?: it.name }
            .joinToString(", ").takeIf { it.isNotEmpty() }
        "price_range" -> {
            val min = request.priceMin.takeIf { it > 0 }
            val max = request.priceMax.takeIf { it > 0 }
            // Price uses the request's own price fields, where 0 means not set.
            if (min != null || max != null) NumberRankFormat.formatRange(min, max) else null
        }
        else -> {
            // Other types read their min and max keys. A value that is not a number counts as not
            // set.
            val min = request.filters[minName(params)]?.toLongOrNull()
            val max = request.filters[maxName(params)]?.toLongOrNull()
            if (min != null || max != null) NumberRankFormat.formatRange(min, max) else null
        }
    }

    private fun clear(params: FilterParams) {
        // price_range clears only the price fields, and slider clears only its two bound keys.
        // Only the remaining types also drop their dependent filters.
        when (params.inputType) {
            "price_range" -> {
                request.priceMin = 0
                request.priceMax = 0
            }
            "slider" -> {
                request.filters.remove(minName(params))
                request.filters.remove(maxName(params))
            }
            else -> {
                request.filters.remove(params.name)
                dropDependants(params.name)
            }
        }
    }

    private fun openPicker(params: FilterParams) {
        // Every type other than select and multiselect, which includes slider and price_range,
        // goes to the range picker. It receives the filter rebuilt as server-shaped JSON plus the
        // whole request, and put with null leaves out a missing bound's key.
        when (params.inputType) {
            "select" -> selectPicker.launch(
                SelectFilterActivityContract.Input(
                    params.name, params.title, params.placeholder, params.valueList, selectedValues(params).firstOrNull()
                )
            )
            "multiselect" -> multiSelectPicker.launch(
                MultiSelectFilterActivityContract.Input(
                    params.id, params.name, params.title, params.placeholder, params.valueList, selectedValues(params)
                )
            )
            else -> rangePicker.launch(
                RangeFilterPickerActivityContract.Input(
                    JSONObject().put("name", params.name).put("title", params.title).put("input_type", params.inputType)
                        .put("min", params.min?.let { JSONObject().put("filter_name", it.filterName).put("value", it.value ?: JSONObject.NULL) })
                        .put("max", params.max?.let { JSONObject().put("filter_name", it.filterName).put("value", it.value ?: JSONObject.NULL) })
                        .put("unit", params.unit).toString(),
                    request,
                )
            )
        }
    }

    companion object {
        private const val EXTRA_REQUEST = "search_request"
        private const val EXTRA_TOP_CATEGORY = "fixed_top_category_id"
        /**
         * The only input types that get a row, and so the only ones the pickers and the clear
         * action ever handle.
         */
        private val PICKED_TYPES = setOf("select", "multiselect", "slider", "price_range")

        @JvmStatic
        fun createIntent(context: Context, request: SearchRequest, fixedTopCategoryId: Int): Intent =
            Intent(context, FiltersPickerActivity::class.java)
                .putExtra(EXTRA_REQUEST, SearchRequestConverter().toJSON(request).toString())
                .putExtra(EXTRA_TOP_CATEGORY, fixedTopCategoryId)

        @JvmStatic
        fun parseResult(intent: Intent): SearchRequest? =
            intent.getStringExtra(EXTRA_REQUEST)?.let { SearchRequestConverter().fromJSON(JSONObject(it)) }

        /**
         * Opens the filters for a page's search; the search the user applies goes back to the page
         * through [ISearchFilterCallbacks.applyFiltersToPage].
         */
        @JvmStatic
        fun start(page: Fragment, request: SearchRequest, fixedTopCategoryId: Int) {
            val registry = page.requireActivity().activityResultRegistry
            var launcher: ActivityResultLauncher<Pair<SearchRequest, Int>>? = null
            // The key is unique to each page instance. The callback unregisters the launcher on
            // its first result, so every start makes a one-shot registration. The result reaches
            // the page only if the page implements ISearchFilterCallbacks, and a cancelled screen
            // delivers nothing.
            launcher = registry.register("filters_" + System.identityHashCode(page), FiltersActivityContract()) { result ->
                launcher?.unregister()
                if (result != null) (page as? ISearchFilterCallbacks)?.applyFiltersToPage(result)
            }
            // Launching has to follow registration, and launcher is non-null here.
            launcher.launch(request to fixedTopCategoryId)
        }
    }
}
