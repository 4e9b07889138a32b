/*
 * Builds the quick-filters header row of the adverts list. Each QuickFilterItem becomes a field
 * view through the createView extension, and an all-filters button is added after them. The
 * resulting views are spread over up to three horizontal panels, based on how many fit on one
 * line. The holder keeps the current all-filters view between binds, so that its selected state
 * carries over to the newly inflated button. Filter clicks and clears go to the Listener, and a
 * load error replaces the panels with a retry block.
 */
package ng.jiji.app.ui.adverts.viewholder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.LinearLayout
import androidx.core.view.isVisible
import kotlin.math.min

import ng.jiji.app.R
import ng.jiji.app.databinding.ItemQuickFiltersPanelBinding
import ng.jiji.app.databinding.ViewAllFiltersBinding
import ng.jiji.app.ui.adverts.AdvertsItem
import ng.jiji.app.ui.adverts.filters.QuickFilterItem
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.context
import ng.jiji.app.ui.base.adapter.inflateAsChild
import ng.jiji.app.ui.base.adapter.isTablet
import ng.jiji.utils.ext.dpToPx
import android.content.Context
import ng.jiji.app.pages.search_filters.view.FilterSortOrderPopupSelectView
import ng.jiji.app.ui.adverts.filters.SearchTimePeriod
import ng.jiji.app.views.fields.IFieldViewClearbleDelegate
import ng.jiji.app.views.fields.ValueState
import ng.jiji.app.views.fields.select.popupselect.IPopupSelectionFieldDelegate
import ng.jiji.app.views.fields.universal.RangePickerFilterView
import ng.jiji.app.views.fields.universal.UniversalSelectFilterView
import ng.jiji.bl_entities.filters.SortOrder
import ng.jiji.utils.numbers.NumberRankFormat

class QuickFiltersHeaderHolder(
    view: View,
    private val listener: Listener
) : ItemViewHolder<AdvertsItem.QuickFilters>(view) {

    companion object {
        @JvmField
        val LAYOUT = R.layout.item_quick_filters_panel
    }

    interface Listener : QuickFilterListener {
        fun onAllFiltersClick()
        fun onRetryLoadingFiltersClick()
    }

    interface QuickFilterListener {
        fun onQuickFilterClick(filter: QuickFilterItem)
        fun onQuickFilterClearClick(filter: QuickFilterItem)
    }

    private val binding = ItemQuickFiltersPanelBinding.bind(view)
    private var allFiltersView: View? = null
    /**
     * Converts 4 dp to pixels using the screen density; at density 2.0 this is 8 px. It is used
     * both as the gap before each filter and in the width calculation in init.
     */
    private val margin = (4f * view.resources.displayMetrics.density).toInt()
    /**
     * Number of slots per panel line, counting the children of fixedFiltersPanel. It defaults to 3
     * and init may raise it.
     */
    private var maxItemsInLine = 3
    /**
     * Read and recomputed only in init, where it decides whether the screen counts as wide.
     */
    private var filterWidth = view.resources.getDimensionPixelSize(R.dimen.short_filter_width)
    /**
     * Set by createFieldViews to the view built for the Select filter whose slug is
     * "filter_inspection"; it stays null when no such filter is present.
     */
    private var inspectionView: View? = null

    init {
        // Uses the shorter screen side, so the result is the same in portrait and landscape.
        val screenSize =
            min(
                view.resources.displayMetrics.heightPixels,
                view.resources.displayMetrics.widthPixels
            )
        // wide screens fit more filters per line
        if (screenSize - margin * 4 > filterWidth * 4) {
            // Example: with a shorter side of 1080 px, margin 8 and short_filter_width 200, the
            // test 1080 - 32 = 1048 > 800 passes, so filterWidth becomes (1080 - 80) / 4 - 1 =
            // 249.
            filterWidth = (screenSize -  margin * 10) / 4 - 1
            maxItemsInLine = if (isTablet) 6 else 4
        }

        // Sets the container's side margins: 20/24 dp on tablets and 4/8 dp on other devices.
        binding.vContainer.apply {
            val lp = layoutParams as MarginLayoutParams
            lp.leftMargin = (if (isTablet) 20 else 4).dpToPx()
            lp.rightMargin = (if (isTablet) 24 else 8).dpToPx()
            layoutParams = lp
        }
    }

    /**
     * On a loading error only the retry block is shown. Otherwise the views are rebuilt on every
     * bind, and then the all-filters button is marked selected, with its indicator shown, whenever
     * at least one filter is active.
     */
    override fun onBind(item: AdvertsItem.QuickFilters) {
        if (item.loadingError) showLoadingError()
        else {
            displayFilterViews(createFieldViews(item.filters))
            // Must run after createFieldViews, because that call replaces allFiltersView with a
            // newly inflated instance.
            allFiltersView?.isSelected = item.activeCount > 0
            allFiltersView?.findViewById<View>(R.id.vFiltersActive)?.isVisible = item.activeCount > 0
        }
    }

    /**
     * Clears the previous inspection view, maps each item to its view in order, and appends the
     * all-filters view last, so it always lands on the final panel.
     */
    private fun createFieldViews(fields: List<QuickFilterItem>): List<View> {
        inspectionView = null
        return fields.map { field ->
            field.createView(context, listener).also {
                if ((field as? QuickFilterItem.Select)?.slug == "filter_inspection")
                    inspectionView = it
            }
        }.toMutableList().apply { add(createAllFilterView()) }
    }

    /**
     * Clears the parent, then gives each view wrap-content params with the shared left margin, no
     * top margin and vertical centering, before adding it in list order.
     */
    private fun displayFiltersInLayout(parent: LinearLayout, views: List<View?>) {
        parent.removeAllViews()
        for (view in views) {
            val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            lp.topMargin = 0
            lp.leftMargin = margin
            lp.gravity = Gravity.CENTER_VERTICAL
            view?.layoutParams = lp
            parent.addView(view)
        }
    }

    /**
     * The children of the fixed panel take the first slots of the first line. Example: with
     * maxItemsInLine 4, one fixed child and 6 views, the total is 7, which is at most 8. The first
     * panel then gets views 0 to 2 and the second gets views 3 to 5. Above twice the line size,
     * the third panel takes every remaining view with no upper limit. For instance, maxItemsInLine
     * 3, no fixed children and 8 views split as 3, 3 and 2.
     */
    private fun displayFilterViews(views: List<View>) {
        val filtersLines = binding.fixedFiltersPanel.childCount + views.size
        if (filtersLines <= maxItemsInLine) {
            displayFiltersInLayout(binding.filtersPanel, views)
            binding.filtersPanelSecond.isVisible = false
            binding.fitlerPanelThird.isVisible = false
        } else if (filtersLines <= maxItemsInLine*2) {
            displayFiltersInLayout(
                binding.filtersPanel,
                views.subList(0, maxItemsInLine - binding.fixedFiltersPanel.childCount)
            )
            displayFiltersInLayout(
                binding.filtersPanelSecond,
                views.subList(maxItemsInLine - binding.fixedFiltersPanel.childCount, views.size)
            )
            binding.filtersPanelSecond.isVisible = true
            binding.fitlerPanelThird.isVisible = false
        } else {
            displayFiltersInLayout(
                binding.filtersPanel,
                views.subList(0, maxItemsInLine - binding.fixedFiltersPanel.childCount)
            )
            displayFiltersInLayout(
                binding.filtersPanelSecond,
                views.subList(maxItemsInLine-binding.fixedFiltersPanel.childCount, maxItemsInLine*2 - binding.fixedFiltersPanel.childCount)
            )
            displayFiltersInLayout(
                binding.fitlerPanelThird,
                views.subList(maxItemsInLine*2  - binding.fixedFiltersPanel.childCount, views.size)
            )
            binding.filtersPanelSecond.isVisible = true
            binding.fitlerPanelThird.isVisible = true
        }
    }

    /**
     * Inflates the button with filtersPanel as its parent. It copies the selected state of the
     * previous button, or false on the first bind, before storing the new root in allFiltersView.
     * This keeps the indicator unchanged until onBind sets it from activeCount.
     */
    private fun createAllFilterView(): View {
        return binding.filtersPanel.inflateAsChild(ViewAllFiltersBinding::inflate)
            .also { it.llAllFilters.setOnClickListener { listener.onAllFiltersClick() } }
            .also { it.root.isSelected = allFiltersView?.isSelected ?: false }
            .also { it.vFiltersActive.isVisible = it.root.isSelected }
            .also { allFiltersView = it.root }
            .root
    }

    /**
     * Inflates the error block without attaching it, clears the first panel and hides the other
     * two before adding the block. Retry empties the panel first, so the error block disappears
     * before the listener is asked to reload.
     */
    fun showLoadingError() {
        val view = LayoutInflater.from(binding.filtersPanel.context)
            .inflate(R.layout.block_failed_to_load_filters, binding.filtersPanel, false)
        binding.filtersPanel.removeAllViews()
        binding.filtersPanelSecond.isVisible = false
        binding.fitlerPanelThird.isVisible = false
        binding.filtersPanel.addView(view)
        view.findViewById<View>(R.id.retry).setOnClickListener {
            binding.filtersPanel.removeAllViews()
            listener.onRetryLoadingFiltersClick()
        }
    }

    /**
     * Hides or shows the whole header root, panels included.
     */
    fun setVisible(isVisible: Boolean) {
        binding.quickFiltersRoot.isVisible = isVisible
    }
}

/**
 * Builds the field view for one filter item according to its subtype. Every branch forwards a tap
 * to onQuickFilterClick with this item. The select and range branches also forward a clear to
 * onQuickFilterClearClick. ValueState.OK marks a field as filled and ValueState.UNKNOWN as empty.
 */
fun QuickFilterItem.createView(
    context: Context,
    listener: QuickFiltersHeaderHolder.QuickFilterListener
): View {
    return when (this) {
        is QuickFilterItem.CategoryFilter -> {
            UniversalSelectFilterView(context).also { filterView ->
                filterView.showLabel(label ?: context.getString(labelRes))
                filterView.showValue(value?.name)
                filterView.setClearDelegate(object : IFieldViewClearbleDelegate {
                    override fun onViewValueCleared() {
                        listener.onQuickFilterClearClick(this@createView)

                    }
                })
                filterView.setDelegate {
                    listener.onQuickFilterClick(this@createView)
                }
                // the fixed top category counts as no selection
                filterView.showFieldState(
                    when {
                        // A value whose id equals fixedTopCategoryId shows as empty. For example,
                        // if the fixed top category is selected, the state is UNKNOWN even though
                        // a name is displayed.
                        value != null && value!!.id != fixedTopCategoryId -> ValueState.OK
                        else -> ValueState.UNKNOWN
                    }
                )
            }
        }
        is QuickFilterItem.RegionFilter -> {
            UniversalSelectFilterView(context).also { filterView ->
                filterView.setIconRes(iconRes)
                filterView.showLabel(label ?: context.getString(labelRes))
                filterView.showValue(value?.name)
                filterView.setClearDelegate(object : IFieldViewClearbleDelegate {
                    override fun onViewValueCleared() {
                        listener.onQuickFilterClearClick(this@createView)

                    }
                })
                filterView.setDelegate {
                    listener.onQuickFilterClick(this@createView)
                }
                filterView.showFieldState(
                    when {
                        value != null -> ValueState.OK
                        else -> ValueState.UNKNOWN
                    }
                )
            }
        }
        is QuickFilterItem.MultiSelect -> {
            UniversalSelectFilterView(context).also { filterView ->
                filterView.setIconRes(iconRes)
                filterView.showLabel(label)
                // Joins the names with ", " and treats a missing name as empty text. A null list
                // passes null to showValue.
                filterView.showValue(
                    values?.joinToString(separator = ", ", transform = { it.name.orEmpty() })
                )
                filterView.setClearDelegate(object : IFieldViewClearbleDelegate {
                    override fun onViewValueCleared() {
                        listener.onQuickFilterClearClick(this@createView)

                    }
                })
                filterView.setDelegate {
                    listener.onQuickFilterClick(this@createView)
                }
                filterView.showFieldState(
                    when {
                        values.isNullOrEmpty() -> ValueState.UNKNOWN
                        else -> ValueState.OK
                    }
                )
            }
        }
        is QuickFilterItem.Slider -> {
            RangePickerFilterView(context).also { filterView ->
                filterView.setIconRes(iconRes)
                filterView.showLabel(label)
                // Examples: min 5 and max 5 give "5"; 1 and 5 give "1 - 5"; only max 5 gives "< 5
                // " with a trailing space; only min 1 gives "> 1"; no bounds give null.
                val valueStr = when {
                    minValue != null && maxValue != null -> {
                        if (minValue == maxValue)
                            minValue.toString()
                        else
                            "$minValue - $maxValue"
                    }
                    minValue == null -> maxValue?.let { "< $it " }
                    maxValue == null -> minValue?.let { "> $it" }
                    else -> null
                }
                filterView.showValue(valueStr)
                // The clear action is registered only when there is a value to clear.
                if (valueStr != null) {
                    filterView.setClearDelegate(object : IFieldViewClearbleDelegate {
                        override fun onViewValueCleared() {
                            listener.onQuickFilterClearClick(this@createView)

                        }
                    })
                }
                filterView.setDelegate {
                    listener.onQuickFilterClick(this@createView)
                }
                filterView.showFieldState(
                    when {
                        valueStr == null -> ValueState.UNKNOWN
                        else -> ValueState.OK
                    }
                )
            }
        }
        is QuickFilterItem.PriceRange -> {
            RangePickerFilterView(context).also { filterView ->
                filterView.setIconRes(iconRes)
                filterView.showLabel(label)
                filterView.setUnit(currencySymbol)
                val valueStr = when {
                    // Formatting is done by NumberRankFormat.formatRange once either bound is set;
                    // the currency symbol is shown separately as the unit.
                    minValue != null || maxValue != null ->
                        NumberRankFormat.formatRange(minValue, maxValue)
                    else -> null
                }
                filterView.showValue(valueStr)
                if (valueStr != null) {
                    filterView.setClearDelegate(object : IFieldViewClearbleDelegate {
                        override fun onViewValueCleared() {
                            listener.onQuickFilterClearClick(this@createView)

                        }
                    })
                }
                filterView.setDelegate {
                    listener.onQuickFilterClick(this@createView)
                }
                filterView.showFieldState(
                    when {
                        valueStr == null -> ValueState.UNKNOWN
                        else -> ValueState.OK
                    }
                )
            }
        }
        is QuickFilterItem.Select -> {
            UniversalSelectFilterView(context).also { filterView ->
                filterView.setIconRes(iconRes)
                filterView.showLabel(label)
                filterView.showValue(value?.name)
                filterView.setClearDelegate(object : IFieldViewClearbleDelegate {
                    override fun onViewValueCleared() {
                        listener.onQuickFilterClearClick(this@createView)

                    }
                })
                filterView.setDelegate {
                    listener.onQuickFilterClick(this@createView)
                }
                filterView.showFieldState(
                    when {
                        value == null -> ValueState.UNKNOWN
                        else -> ValueState.OK
                    }
                )
            }
        }
        is QuickFilterItem.SearchPeriod -> {
            FilterSortOrderPopupSelectView<SearchTimePeriod>(context).also { filterView ->
                filterView.setIconRes(iconRes)
                filterView.showLabel(context.getString(labelRes))
                // showValue is called only when a title exists, so the field keeps its empty look
                // when no period is chosen.
                val displayableTitle = value?.displayableTitle?.also {
                    filterView.showValue(it)
                }
                filterView.setDelegate(object : IPopupSelectionFieldDelegate<SearchTimePeriod> {
                    override fun openPicker() {
                        listener.onQuickFilterClick(this@createView)

                    }

                    // Choosing an item in the popup does nothing here; only opening the picker
                    // reaches the listener.
                    override fun onItemSelected(item: SearchTimePeriod) {}
                })
                filterView.showFieldState(
                    when {
                        // The first possible value counts as the default, so choosing it shows as
                        // empty. If possibleValues is empty, any non-null title is OK.
                        displayableTitle != null && displayableTitle != possibleValues.firstOrNull()?.title -> ValueState.OK
                        else -> ValueState.UNKNOWN
                    }
                )
            }
        }
        is QuickFilterItem.Sort -> {
            FilterSortOrderPopupSelectView<SortOrder>(context).also { filterView ->
                filterView.setIconRes(iconRes)
                filterView.showLabel(context.getString(labelRes))
                // As with the search period, the value is shown only when a title exists.
                val title = value?.title?.apply {
                    filterView.showValue(this)
                }
                filterView.setDelegate(object : IPopupSelectionFieldDelegate<SortOrder> {
                    override fun openPicker() {
                        listener.onQuickFilterClick(this@createView)

                    }

                    override fun onItemSelected(item: SortOrder) {}
                })
                filterView.showFieldState(
                    when {
                        // The state is OK only when the title differs from the title of the first
                        // possible sort order, which is treated as the unselected default.
                        title != null && title != possibleValues.firstOrNull()?.title -> ValueState.OK
                        else -> ValueState.UNKNOWN
                    }
                )
            }
        }
    }
}
