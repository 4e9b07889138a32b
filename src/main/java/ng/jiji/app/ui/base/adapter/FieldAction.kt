package ng.jiji.app.ui.base.adapter

import ng.jiji.app.pages.base.adapter.fields.FieldItem
import ng.jiji.app.pages.base.adapter.fields.SelectStrValue
import ng.jiji.app.pages.base.adapter.fields.SelectValue
import ng.jiji.categories.entities.Category
import ng.jiji.regions.entities.Region

/**
 * What the user does with a form field. [finishedInput] marks the keyboard's done key rather than
 * a keystroke.
 */
interface FieldAction : Action {

    data class TextInput(val name: String, val text: String?, val finishedInput: Boolean = false) : FieldAction

    data class NumberInput(val name: String, val value: Long?, val finishedInput: Boolean = false) : FieldAction

    data class FloatInput(val name: String, val value: Double?, val finishedInput: Boolean = false) : FieldAction

    data class CheckboxChanged(val name: String, val isChecked: Boolean) : FieldAction

    /**
     * [checkedId] is the id of the chosen one of [values].
     */
    data class RadioGroupSelect(val name: String, val checkedId: Int, val values: List<SelectValue>) : FieldAction

    data class RegionClicked(val item: FieldItem.RegionItem) : FieldAction

    data class RegionChanged(val region: Region) : FieldAction

    data class CategoryClicked(val item: FieldItem.CategoryItem) : FieldAction

    data class CategoryChanged(val category: Category) : FieldAction

    data class DateRangeClicked(val item: FieldItem.DateRangeItem, val isFromDate: Boolean) : FieldAction

    /**
     * [yearMonth] is the new (year, month) of the start or, when [fromDate] is false, of the end.
     */
    data class DateRangeChanged(
        val item: FieldItem.DateRangeItem,
        val fromDate: Boolean,
        val yearMonth: Pair<Int?, Int?>
    ) : FieldAction

    data class DateRangeTillNowChanged(val item: FieldItem.DateRangeItem, val checked: Boolean) : FieldAction

    data class SelectClicked(val name: String, val value: SelectValue?, val values: List<SelectValue>) : FieldAction

    data class SingleValueSelected(val name: String, val selectedValue: SelectValue?) : FieldAction

    data class SelectStrClicked(
        val name: String,
        val value: SelectStrValue?,
        val values: List<SelectStrValue>
    ) : FieldAction

    /**
     * [id] is the chosen option's id as text (a numeric id for a select with numeric ids).
     */
    data class SingleValueStrSelected(val name: String, val id: String?) : FieldAction

    data class MultiSelectClicked(
        val name: String,
        val valueIds: Collection<SelectValue>,
        val values: List<SelectValue>
    ) : FieldAction

    data class MultiSelectValuesSelected(val name: String, val selectedValues: List<SelectValue>?) : FieldAction
}
