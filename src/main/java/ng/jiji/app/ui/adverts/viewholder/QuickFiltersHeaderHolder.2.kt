package ng.jiji.app.ui.adverts.viewholder

import android.content.Context
import android.view.View
import ng.jiji.app.pages.search_filters.view.FilterSortOrderPopupSelectView
import ng.jiji.app.ui.adverts.filters.QuickFilterItem
import ng.jiji.app.ui.adverts.filters.SearchTimePeriod
import ng.jiji.app.views.fields.IFieldViewClearbleDelegate
import ng.jiji.app.views.fields.ValueState
import ng.jiji.app.views.fields.select.popupselect.IPopupSelectionFieldDelegate
import ng.jiji.app.views.fields.universal.RangePickerFilterView
import ng.jiji.app.views.fields.universal.UniversalSelectFilterView
import ng.jiji.bl_entities.filters.SortOrder
import ng.jiji.utils.numbers.NumberRankFormat

/**
 * Builds the header view for one quick filter. Every branch reports clicks and clears to the
 * listener with the filter item itself, not the view, so the listener sees which filter was
 * touched.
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
                        // The fixed top category counts as unset, so only another category shows
                        // the OK state. The !! covers the second read of value, where no smart
                        // cast applies.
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
                // Names are joined with ", ", so two values A and B show as "A, B".
                filterView.showValue(
                    values?.joinToString(separator = ", ", transform = { it.name })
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
                        // A null list and an empty list both count as unset.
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
                // Example: min 5, max 5 gives "5"; min 1, max 10 gives "1 - 10"; only max 10 gives
                // "< 10 "; only min 3 gives "> 3". With both null the minValue == null branch
                // yields null, so the value is hidden and the state is UNKNOWN.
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
                // A clear delegate is attached only when a range is shown, so an empty slider has
                // none.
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
                // The currency symbol is shown as the unit beside the formatted price range.
                filterView.setUnit(currencySymbol)
                val valueStr = when {
                    // formatRange is only called when at least one bound is set. With both bounds
                    // null the field stays empty.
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
                // showValue is called only for a non-null title. Otherwise the view keeps whatever
                // value it starts with.
                val displayableTitle = value?.displayableTitle?.also {
                    filterView.showValue(it)
                }
                filterView.setDelegate(object : IPopupSelectionFieldDelegate<SearchTimePeriod> {
                    override fun openPicker() {
                        listener.onQuickFilterClick(this@createView)

                    }

                    // Selection is not handled here: opening the picker hands the item to the
                    // listener, which owns the choice.
                    override fun onItemSelected(item: SearchTimePeriod) {}
                })
                filterView.showFieldState(
                    when {
                        // The first entry of possibleValues is treated as the default, so choosing
                        // it shows UNKNOWN. If possibleValues is empty, any non-null title shows
                        // OK.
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
                val title = value?.title?.apply {
                    filterView.showValue(this)
                }
                filterView.setDelegate(object : IPopupSelectionFieldDelegate<SortOrder> {
                    override fun openPicker() {
                        listener.onQuickFilterClick(this@createView)

                    }

                    // Selection is not handled here; the listener receives the item when the
                    // picker opens.
                    override fun onItemSelected(item: SortOrder) {}
                })
                filterView.showFieldState(
                    when {
                        // As with the search period, the first possible sort order counts as the
                        // default and shows UNKNOWN. An empty list lets any non-null title show
                        // OK.
                        title != null && title != possibleValues.firstOrNull()?.title -> ValueState.OK
                        else -> ValueState.UNKNOWN
                    }
                )
            }
        }
    }
}
