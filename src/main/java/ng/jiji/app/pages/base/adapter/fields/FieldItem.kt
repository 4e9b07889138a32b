/*
 * Describes each kind of form row as a list item the adapter can diff. The row's layout serves as
 * its type, its identity is its class plus its field name, and content() lists what decides
 * whether the shown row must be rebound. Each subclass picks a layout and builds content() from
 * its label, value, options, error and editability. Constructor value arguments are stored under
 * other names, such as text, number or chosenValues.
 */
package ng.jiji.app.pages.base.adapter.fields

import androidx.annotation.LayoutRes
import ng.jiji.app.R
import ng.jiji.app.ui.base.adapter.Item
import ng.jiji.app.utils.Text
import ng.jiji.categories.entities.Category
import ng.jiji.regions.entities.Region

/**
 * A row of a server-built form. [name] is the field's name (the key of its value in FormValues);
 * a field that is not [editable] is shown disabled. The input rows keep what the user typed in
 * their var (text, number...) so a rebind with the same value leaves the input alone.
 */
abstract class FieldItem(@LayoutRes override val type: Int) : Item {

    abstract val name: String
    abstract val label: Text
    abstract val required: Boolean
    abstract val error: FieldError?
    abstract val editable: Boolean

    /**
     * Always equal to editable, so views may read either one.
     */
    val enabled: Boolean get() = editable

    /**
     * What the row shows, compared to tell whether it needs rebinding.
     */
    protected abstract fun content(): List<Any?>

    /**
     * The same class and the same name make the same row. Two fields of different kinds that share
     * a name are different rows, and a changed value keeps the row's identity.
     */
    override fun idSameAs(other: Item): Boolean =
        other is FieldItem && other.javaClass == javaClass && other.name == name

    /**
     * The content() lists are compared element by element with equals. A rebuilt item with equal
     * parts therefore counts as unchanged and is not rebound.
     */
    override fun contentSameAs(other: Item): Boolean =
        other is FieldItem && other.javaClass == javaClass && other.content() == content()

    class CategoryItem(
        override val name: String,
        override val label: Text,
        override val required: Boolean,
        val category: Category?,
        override val error: FieldError? = null,
        override val editable: Boolean = true,
        val fixedTopCategoryId: Int? = null,
        val allowChangeTopCategory: Boolean = true,
        val allowSelectTopCategory: Boolean = false,
        val advertId: Long? = null,
    ) : FieldItem(R.layout.item_field_category) {
        // Only the category's id is compared, so a new Category object with the same id does not
        // rebind. fixedTopCategoryId, allowChangeTopCategory, allowSelectTopCategory and advertId
        // are left out, so changing only them does not rebind either.
        override fun content() = listOf(label, required, category?.id, error, editable)
    }

    class RegionItem(
        override val name: String,
        override val label: Text,
        override val required: Boolean,
        val region: Region?,
        override val error: FieldError? = null,
        override val editable: Boolean = true,
    ) : FieldItem(R.layout.item_field_region) {
        /**
         * The region is compared by id only, as the category is.
         */
        override fun content() = listOf(label, required, region?.id, error, editable)
    }

    class SelectItem(
        override val name: String,
        override val label: Text,
        override val required: Boolean,
        val value: SelectValue?,
        val values: List<SelectValue>,
        override val error: FieldError? = null,
        override val editable: Boolean = true,
    ) : FieldItem(R.layout.item_field_select) {
        /**
         * The option list is part of content(), so a new set of options rebinds the row even when
         * the chosen value stays the same.
         */
        override fun content() = listOf(label, required, value, values, error, editable)
    }

    class SelectStrItem(
        override val name: String,
        override val label: Text,
        override val required: Boolean,
        val value: SelectStrValue?,
        val values: List<SelectStrValue>,
        override val error: FieldError? = null,
        override val editable: Boolean = true,
    ) : FieldItem(R.layout.item_field_select_str) {
        override fun content() = listOf(label, required, value, values, error, editable)
    }

    /**
     * [minOptions] and [maxOptions] bound how many options may be chosen.
     */
    class MultiSelectItem(
        override val name: String,
        override val label: Text,
        override val required: Boolean,
        value: Set<SelectValue>,
        values: List<SelectValue>,
        val minOptions: Int? = null,
        val maxOptions: Int? = null,
        override val error: FieldError? = null,
        override val editable: Boolean = true,
    ) : FieldItem(R.layout.item_field_multi_select) {
        /**
         * minOptions and maxOptions are not in content(), so changing only the limits does not
         * rebind the row.
         */
        val chosenValues: Set<SelectValue> = value
        val allValues: List<SelectValue> = values

        override fun content() = listOf(label, required, chosenValues, allValues, error, editable)
    }

    class RadioGroupItem(
        override val name: String,
        override val label: Text,
        override val required: Boolean,
        value: Int?,
        val values: List<SelectValue>,
        override val error: FieldError? = null,
        override val editable: Boolean = true,
    ) : FieldItem(R.layout.item_field_radio_group) {
        /**
         * The chosen option is held as a bare id rather than a SelectValue, so it compares as a
         * number.
         */
        val valueId: Int? = value

        override fun content() = listOf(label, required, valueId, values, error, editable)
    }

    class CheckBoxItem(
        override val name: String,
        override val label: Text,
        var checked: Boolean,
        override val error: FieldError? = null,
        override val editable: Boolean = true,
        override val required: Boolean = false,
    ) : FieldItem(R.layout.item_field_checkbox) {
        /**
         * required is left out of content(), so it alone never triggers a rebind. A check box is
         * not required unless stated.
         */
        override fun content() = listOf(label, checked, error, editable)
    }

    /**
     * Start and end are (year, month) and are sent under [minName] and [maxName]; [untilNow]
     * stands for an open end.
     */
    class DateRangeItem(
        override val name: String,
        val minName: String,
        val maxName: String,
        override val label: Text,
        override val required: Boolean,
        minDate: Pair<Int?, Int?>?,
        maxDate: Pair<Int?, Int?>?,
        maxDateTillNow: Boolean,
        override val error: FieldError? = null,
        override val editable: Boolean = true,
    ) : FieldItem(R.layout.item_field_date_range) {
        /**
         * Each end is (year, month), where either part may be null and the whole end may be null.
         */
        val dateFrom: Pair<Int?, Int?>? = minDate
        val dateTo: Pair<Int?, Int?>? = maxDate
        /**
         * A var that is part of content(). Once the view has written the user's choice here, a new
         * item carrying the same flag compares equal and the row is left alone.
         */
        var untilNow: Boolean = maxDateTillNow

        override fun content() = listOf(label, required, dateFrom, dateTo, untilNow, error, editable)
    }

    /**
     * A one-line text input; [length] is (min, max) length, [helperText] the hint shown under it.
     */
    class InputStringItem(
        override val name: String,
        override val label: Text,
        override val required: Boolean,
        hint: Text? = null,
        value: String?,
        val multipleLines: Boolean = false,
        val validator: Validator<String?>? = null,
        maxLength: Pair<Int?, Int>? = null,
        override val error: FieldError? = null,
        override val editable: Boolean = true,
    ) : FieldItem(R.layout.item_field_text) {
        val helperText: Text? = hint
        var text: String? = value
        /**
         * (min, max): min may be null, max is always present. For example, (null, 70) sets only an
         * upper limit.
         */
        val length: Pair<Int?, Int>? = maxLength

        /**
         * Free text (a field with no pattern to match) starts its sentences with a capital.
         */
        val capSentences: Boolean get() = multipleLines

        /**
         * The validator is not in content(), so a new validator alone does not rebind.
         * capSentences follows multipleLines, which is compared.
         */
        override fun content() = listOf(label, required, helperText, text, length, multipleLines, error, editable)
    }

    class InputTextAreaItem(
        override val name: String,
        override val label: Text,
        override val required: Boolean,
        hint: Text? = null,
        value: String?,
        val validator: Validator<String?>? = null,
        maxLength: Pair<Int?, Int>? = null,
        override val error: FieldError? = null,
        override val editable: Boolean = true,
    ) : FieldItem(R.layout.item_field_text_area) {
        val helperText: Text? = hint
        var text: String? = value
        val length: Pair<Int?, Int>? = maxLength

        /**
         * The same comparison as the one-line input, without multipleLines.
         */
        override fun content() = listOf(label, required, helperText, text, length, error, editable)
    }

    class InputNumberItem(
        override val name: String,
        override val label: Text,
        override val required: Boolean,
        val unit: Text? = null,
        val hint: Text? = null,
        value: Long?,
        override val error: FieldError? = null,
        val validator: Validator<Long?>? = null,
        override val editable: Boolean = true,
    ) : FieldItem(R.layout.item_field_number) {
        /**
         * Holds what the user typed. An item rebuilt with that same number compares equal and does
         * not rebind.
         */
        var number: Long? = value

        override fun content() = listOf(label, required, unit, hint, number, error, editable)
    }

    class InputFloatItem(
        override val name: String,
        override val label: Text,
        override val required: Boolean,
        val unit: Text? = null,
        val hint: Text? = null,
        value: Double?,
        override val error: FieldError? = null,
        val validator: Validator<Double?>? = null,
        override val editable: Boolean = true,
    ) : FieldItem(R.layout.item_field_float) {
        /**
         * Compared as a boxed Double through equals inside content().
         */
        var number: Double? = value

        override fun content() = listOf(label, required, unit, hint, number, error, editable)
    }

    class InputPriceItem(
        override val name: String,
        override val label: Text,
        override val required: Boolean,
        value: Long?,
        override val error: FieldError? = null,
        val validator: Validator<Long?>? = null,
        override val editable: Boolean = true,
    ) : FieldItem(R.layout.item_field_price) {
        /**
         * A val, unlike the number of the other numeric inputs, so a changed price reaches the row
         * only through a new item.
         */
        val price: Long? = value

        /**
         * The validator is not compared, so replacing it alone never rebinds the row.
         */
        override fun content() = listOf(label, required, price, error, editable)
    }
}
