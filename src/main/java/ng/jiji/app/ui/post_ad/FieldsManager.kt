/*
 * Turns server-described form fields into adapter items, checks entered values against each
 * field's server-supplied validation rules, and applies user actions from those items to shared
 * form state. createFieldItem picks an item type from the field's inputType (and dataType for
 * plain inputs), filling in the current value from FormValues, the field's error, editability and
 * a validator built from the field's validation list. onAction receives the items' actions, writes
 * values through setValue (which also drops that field's stale error) and then reports through
 * onFieldValueChanged. Clicks that need a picker become events passed to onEvent. The owner must
 * fill fields, formValues, errors and both callbacks before use, since the picker handlers look
 * fields up by name and silently return when none matches.
 */
package ng.jiji.app.ui.post_ad

import javax.inject.Inject
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import ng.jiji.app.R
import ng.jiji.app.api.model.Field
import ng.jiji.app.config.ConfigProvider
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.adapter.fields.FieldError
import ng.jiji.app.pages.base.adapter.fields.FieldItem
import ng.jiji.app.pages.base.adapter.fields.FormValues
import ng.jiji.app.pages.base.adapter.fields.MaxCountValidator
import ng.jiji.app.pages.base.adapter.fields.MaxDoubleValueValidator
import ng.jiji.app.pages.base.adapter.fields.MaxTextValidator
import ng.jiji.app.pages.base.adapter.fields.MaxValueValidator
import ng.jiji.app.pages.base.adapter.fields.MinCountValidator
import ng.jiji.app.pages.base.adapter.fields.MinDoubleValueValidator
import ng.jiji.app.pages.base.adapter.fields.MinTextValidator
import ng.jiji.app.pages.base.adapter.fields.MinValueValidator
import ng.jiji.app.pages.base.adapter.fields.RequiredValidator
import ng.jiji.app.pages.base.adapter.fields.SelectStrValue
import ng.jiji.app.pages.base.adapter.fields.SelectValue
import ng.jiji.app.pages.base.adapter.fields.TextPatternValidator
import ng.jiji.app.pages.base.adapter.fields.Validator
import ng.jiji.app.pages.base.adapter.fields.Validators
import ng.jiji.app.pages.base.adapter.fields.Value
import ng.jiji.app.pages.pickers.category.CategoryPickerContract
import ng.jiji.app.pages.pickers.select.MultiSelectPickerContract
import ng.jiji.app.pages.pickers.select.SingleSelectPickerContract
import ng.jiji.app.ui.base.adapter.Action
import ng.jiji.app.ui.base.adapter.FieldAction
import ng.jiji.app.ui.base.adapter.Item
import ng.jiji.app.ui.base.adapter.OnActionListener
import ng.jiji.app.ui.region.RegionViewModel
import ng.jiji.app.ui.selection.single.SelectItem
import ng.jiji.app.ui.selection.single.SingleSelectViewModel
import ng.jiji.app.utils.Text
import ng.jiji.regions.providers.IRegionsProvider

/**
 * Serves both as the item factory and validator behind IFieldsManager and as the adapter's action
 * listener, so the instance that builds the items also receives their actions and mutates
 * formValues and errors.
 */
class FieldsManager @Inject constructor(
    val regionsProvider: IRegionsProvider,
    val configProvider: ConfigProvider
) : IFieldsManager, OnActionListener {

    /**
     * Used only for lookups by name or id; while it is empty, the select click handlers and
     * SingleValueStrSelected do nothing.
     */
    var fields: List<Field> = emptyList()
    /**
     * Current values keyed by field name; setValue writes here, onRegionClicked reads
     * "category_id" from it and onCategoryClicked reads "title" from it.
     */
    var formValues: FormValues = FormValues()
    /**
     * Errors keyed by field name; setValue replaces the whole map with a copy minus one key
     * instead of mutating it, so a holder of the old map keeps seeing the old errors.
     */
    var errors: Map<String, FieldError> = emptyMap()

    /**
     * The changed flag is setValue's result (true only when a stale error was removed) for text,
     * number, checkbox, radio and till-now actions, but is passed as true for region, category,
     * selection and date changes.
     */
    var onFieldValueChanged: (fieldName: String, changed: Boolean) -> Unit = { _, _ -> }
    /**
     * Receives the event classes declared below; the default does nothing, so events are dropped
     * until the owner assigns a handler.
     */
    var onEvent: (BaseViewModel.Event) -> Unit = { }

    /**
     * Single and multi select each have a picker event and a dialog event; the click handlers
     * choose between them by option count, with more than six options going to the picker.
     */
    data class OpenCategoryPicker(val params: CategoryPickerContract.Input) : BaseViewModel.Event

    data class OpenRegionPicker(val params: RegionViewModel.Input) : BaseViewModel.Event

    data class OpenSingleSelectPicker(val params: SingleSelectPickerContract.Input) : BaseViewModel.Event

    data class OpenMultiSelectionPicker(val params: MultiSelectPickerContract.Input) : BaseViewModel.Event

    /**
     * fromDate says which end of the range the picker edits, matching the flag that
     * onDateRangeChanged uses to replace the lower or the upper bound.
     */
    data class OpenDateRangePicker(
        val item: FieldItem.DateRangeItem,
        val fromDate: Boolean
    ) : BaseViewModel.Event

    data class ShowSingleSelectDialog(val params: SingleSelectPickerContract.Input) : BaseViewModel.Event

    data class ShowMultiSelectDialog(val params: MultiSelectPickerContract.Input) : BaseViewModel.Event

    /**
     * Emitted for string-id selects with six or fewer options, carrying ready-built SelectItem
     * rows and a title.
     */
    data class OpenSingleSelectionDialog(
        val title: String,
        val items: List<SelectItem>
    ) : BaseViewModel.Event

    /**
     * Emitted for string-id selects with more than six options.
     */
    data class OpenSingleSelectionPicker(val params: SingleSelectViewModel.Input) : BaseViewModel.Event

    /**
     * Returns null for an unrecognised inputType, so the caller can skip that field, but throws
     * for an unrecognised dataType under "input" or "input_extend". skipRequired only clears the
     * item's required flag: validators built here still include any DataRequired rule from
     * field.validations.
     */
    override fun createFieldItem(
        field: Field,
        values: FormValues,
        errors: Map<String, FieldError>,
        forceEditable: Boolean,
        skipRequired: Boolean
    ): Item? {
        // skipRequired wins over field.required(), so required is false whenever skipRequired is
        // set.
        val required = !skipRequired && field.required()
        // readOnly is nullable and only an explicit true locks the item; for example readOnly =
        // true with forceEditable = false gives editable = false, while readOnly = null gives
        // true.
        val editable = forceEditable || field.readOnly != true
        return when (field.inputType) {
            "price_period" -> {
                // The safe cast means a stored value of another Value type shows as no selection
                // instead of throwing.
                val value = values[field.name] as? Value.Sel
                AdFormItem.PricePeriod(
                    name = field.name,
                    label = Text(field.label),
                    values = field.allValues,
                    value = value?.value,
                    error = errors[field.name],
                    editable = editable,
                )
            }

            "region" -> {
                // The stored number is treated as a region id and resolved through the provider;
                // when no id is stored, region is null.
                val region = values.getInt(field.name)?.let { id -> regionsProvider.getRegion(id) }
                FieldItem.RegionItem(
                    name = field.name,
                    label = Text(field.label),
                    required = required,
                    region = region,
                    error = errors[field.name],
                    editable = editable,
                )
            }

            "bulk_price" -> {
                // The "quantity" child's possible values become an id-to-value map of quantity
                // choices; with no such child or no values the map is empty.
                val quantityField = field.childFields?.find { it.name == "quantity" }
                val allQuantity = quantityField
                    ?.possibleValues
                    ?.associate { it.id to it.value }
                    ?: emptyMap()
                val priceField = field.childFields?.find { it.name == "price" }
                // A currency on the "price" child wins; otherwise the configured currency symbol
                // is used.
                val currency = priceField?.currency ?: configProvider.prefs.currencySymbol
                // When nothing is stored, the item receives an empty list of bulk prices rather
                // than null.
                val bulkPrice = values.get<Value.BulkPrices>(field.name)
                AdFormItem.BulkPrice(
                    name = field.name,
                    label = Text(field.label),
                    required = required,
                    qValues = allQuantity,
                    bulkPrices = bulkPrice?.bulkPrices?.toList() ?: emptyList(),
                    currency = currency,
                    error = errors[field.name],
                    editable = editable,
                )
            }

            "group" -> {
                // The child fields go to the item so it can render each entry; validateField
                // treats each element of MultiGroup.value as the FormValues of one entry.
                val value = values.get<Value.MultiGroup>(field.name)
                AdFormItem.MultiGroup(
                    name = field.name,
                    label = Text(field.label),
                    required = required,
                    fields = field.childFields ?: emptyList(),
                    values = value?.value,
                    error = errors[field.name],
                    editable = editable
                )
            }

            "multi_select" -> {
                // The MinOptions bound is parsed as a double and rounded, so "2.0" gives 2. When
                // there is no MinOptions or it does not parse, a DataRequired rule implies a
                // minimum of 1, and with neither the minimum is null.
                val minOptions = field.validations?.find { it.type == "MinOptions" }?.value
                    ?.toDoubleOrNull()?.roundToInt()
                    ?: field.validations?.find { it.type == "DataRequired" }?.let { 1 }
                // Null when there is no MaxOptions rule or its value does not parse as a number.
                val maxOptions = field.validations?.find { it.type == "MaxOptions" }?.value
                    ?.toDoubleOrNull()?.roundToInt()
                // This local shadows the values parameter, so from here on values means the stored
                // MultiSel and no longer the FormValues.
                val values = values[field.name] as? Value.MultiSel
                FieldItem.MultiSelectItem(
                    name = field.name,
                    label = Text(field.label),
                    required = required,
                    value = values?.values?.toSet() ?: emptySet(),
                    values = field.allValues,
                    minOptions = minOptions,
                    maxOptions = maxOptions,
                    error = errors[field.name],
                    editable = editable,
                )
            }

            "price_type" -> {
                // The selected price type is stored as an integer id, not as a Value.Sel.
                val value = values.getInt(field.name)
                AdFormItem.PriceType(
                    name = field.name,
                    label = Text(field.label),
                    values = field.allValues,
                    value = value,
                    error = errors[field.name],
                    editable = editable,
                )
            }

            "price" -> {
                // Only MinValue, MaxValue and DataRequired rules produce checks; the first rule in
                // list order whose check returns an error supplies the error shown.
                val value = values.getNumber(field.name)
                FieldItem.InputPriceItem(
                    name = field.name,
                    label = Text(field.label),
                    required = required,
                    value = value?.toLong(),
                    error = errors[field.name],
                    validator = Validators<Long> { input ->
                        field.validations?.firstNotNullOfOrNull { createNumberValidator(it)?.validate(input) }
                    },
                    editable = editable,
                )
            }

            "delivery" -> {
                // A MaxOptions rule gives both the maximum count (rounded from a double) and the
                // message passed as maximumDenied; without that rule both are null.
                val found = field.validations?.find { it.type == "MaxOptions" }
                AdFormItem.DeliveryOptions(
                    name = field.name,
                    label = Text(field.label),
                    hint = Text(field.placeholder ?: field.label),
                    required = required,
                    value = (values.get(field.name) as? Value.DeliveryOptions)?.value
                        ?: emptyList(),
                    maximum = found?.value?.toDoubleOrNull()?.roundToInt(),
                    maximumDenied = found?.errorMessage,
                    error = errors[field.name],
                    editable = editable
                )
            }

            "date_range" -> {
                // When the field gives no from/to names, the bound names are derived from its
                // name, so "experience" becomes "experience__min" and "experience__max"; the date
                // handlers copy these names into every Value.DateRange they store.
                val value = values.get<Value.DateRange>(field.name)
                FieldItem.DateRangeItem(
                    name = field.name,
                    minName = field.fromFieldName ?: (field.name + "__min"),
                    maxName = field.toFieldName ?: (field.name + "__max"),
                    label = Text(field.label),
                    required = required,
                    minDate = value?.minValue,
                    maxDate = value?.maxValue,
                    maxDateTillNow = value?.tillNow ?: false,
                    error = errors[field.name],
                    editable = editable,
                )
            }

            "radio" -> {
                // Only the id of the stored selection reaches the item; the radio action handler
                // converts a checked id back into a Value.Sel.
                val value = values.get<Value.Sel>(field.name)
                FieldItem.RadioGroupItem(
                    name = field.name,
                    label = Text(field.label),
                    required = required,
                    value = value?.value?.id,
                    values = field.allValues,
                    error = errors[field.name],
                    editable = editable,
                )
            }

            "input",
            "input_extend" -> {
                // Plain inputs are split by dataType; an unrecognised dataType throws here instead
                // of yielding null as an unknown inputType does.
                when (field.dataType) {
                    "input_edit_str", "str_email", "str" -> {
                        // Length bounds are parsed with toIntOrNull here, while
                        // createStringValidator parses through a double, so "100.0" gives no
                        // maxLength pair for the item but still yields a MaxTextValidator of 100.
                        val minLength =
                            field.validations?.find { it.type == "MinLength" }?.value?.toIntOrNull()
                        val maxLength =
                            field.validations?.find { it.type == "MaxLength" }?.value?.toIntOrNull()
                        // maxLength becomes a (min, max) pair only when MaxLength parses, and min
                        // may be null inside it: MinLength "3" with MaxLength "50" gives 3 to 50,
                        // while MinLength alone gives null. multipleLines is true only when a
                        // validations list exists and has no Pattern rule, so a field with no
                        // validations is single-line.
                        FieldItem.InputStringItem(
                            name = field.name,
                            label = Text(field.label),
                            required = required,
                            hint = field.placeholder?.takeIf { it != field.label }?.let(::Text),
                            value = values.getString(field.name),
                            multipleLines = field.validations?.none { it.type == "Pattern" } == true,
                            validator = Validators<String> { input ->
                                field.validations?.firstNotNullOfOrNull { createStringValidator(it)?.validate(input) }
                            },
                            maxLength = maxLength?.let { minLength to it },
                            error = errors[field.name],
                            editable = editable,
                        )
                    }

                    "double", "real", "float" -> {
                        // Float bounds are kept as doubles without rounding, unlike the integer
                        // branch.
                        val value = values.getNumber(field.name)
                        FieldItem.InputFloatItem(
                            name = field.name,
                            label = Text(field.label),
                            required = required,
                            unit = field.unit?.let(::Text),
                            hint = field.placeholder?.takeIf { it != field.label }?.let(::Text),
                            value = value?.toDouble(),
                            error = errors[field.name],
                            validator = Validators<Double> { input ->
                                field.validations?.firstNotNullOfOrNull { createFloatValidator(it)?.validate(input) }
                            },
                            editable = editable,
                        )
                    }

                    "int", "integer" -> {
                        // Integer bounds are rounded to Long by createNumberValidator, so MaxValue
                        // "9.6" checks against 10.
                        val value = values.getNumber(field.name)
                        FieldItem.InputNumberItem(
                            name = field.name,
                            label = Text(field.label),
                            required = required,
                            unit = field.unit?.let(::Text),
                            hint = field.placeholder?.takeIf { it != field.label }?.let(::Text),
                            value = value?.toLong(),
                            error = errors[field.name],
                            validator = Validators<Long> { input ->
                                field.validations?.firstNotNullOfOrNull { createNumberValidator(it)?.validate(input) }
                            },
                            editable = editable,
                        )
                    }

                    "bool", "boolean" -> {
                        // A boolean input is shown as a checkbox, which carries no required flag
                        // and no validator.
                        val value = values.get<Value.Bool>(field.name)
                        FieldItem.CheckBoxItem(
                            name = field.name,
                            label = Text(field.label),
                            checked = value?.value == true,
                            error = errors[field.name],
                            editable = editable,
                        )
                    }

                    else -> {
                        throw RuntimeException("Unknown data_type: " + field.dataType)
                    }
                }
            }

            "single_select",
            "single_select_extend" -> {
                // Fields with string option ids read a Value.StringSel and the rest read a
                // Value.Sel; a stored value of the other kind shows as no selection.
                if (field.isValuesWithStringIds) {
                    FieldItem.SelectStrItem(
                        name = field.name,
                        label = Text(field.label),
                        required = required,
                        value = (values[field.name] as? Value.StringSel)?.value,
                        values = field.allStrValues,
                        error = errors[field.name],
                        editable = editable,
                    )
                } else {
                    FieldItem.SelectItem(
                        name = field.name,
                        label = Text(field.label),
                        required = required,
                        value = (values[field.name] as? Value.Sel)?.value,
                        values = field.allValues,
                        error = errors[field.name],
                        editable = editable,
                    )
                }
            }

            "textarea",
            "description" -> {
                // Length handling matches the string input branch, including the int-only parsing
                // of MinLength and MaxLength.
                val minLength =
                    field.validations?.find { it.type == "MinLength" }?.value?.toIntOrNull()
                val maxLength =
                    field.validations?.find { it.type == "MaxLength" }?.value?.toIntOrNull()
                FieldItem.InputTextAreaItem(
                    name = field.name,
                    label = Text(field.label),
                    required = required,
                    hint = field.placeholder?.takeIf { it != field.label }?.let(::Text),
                    value = values.getString(field.name),
                    validator = Validators<String> { input ->
                        field.validations?.firstNotNullOfOrNull { createStringValidator(it)?.validate(input) }
                    },
                    maxLength = maxLength?.let { minLength to it },
                    error = errors[field.name],
                    editable = editable,
                )
            }

            "checkbox" -> {
                // A missing or non-Bool stored value shows as unchecked.
                FieldItem.CheckBoxItem(
                    name = field.name,
                    label = Text(field.label),
                    checked = (values[field.name] as? Value.Bool)?.value ?: false,
                    error = errors[field.name],
                    editable = editable,
                )
            }

            "title" -> {
                // The label always comes from the string resource, but the placeholder is still
                // hidden when it equals the server label.
                val minLength =
                    field.validations?.find { it.type == "MinLength" }?.value?.toIntOrNull()
                val maxLength =
                    field.validations?.find { it.type == "MaxLength" }?.value?.toIntOrNull()
                FieldItem.InputStringItem(
                    name = field.name,
                    label = Text(R.string.title),
                    required = required,
                    hint = field.placeholder?.takeIf { it != field.label }?.let { Text(it) },
                    value = values.getString(field.name),
                    validator = Validators<String> { input ->
                        field.validations?.firstNotNullOfOrNull { createStringValidator(it)?.validate(input) }
                    },
                    maxLength = maxLength?.let { minLength to it },
                    error = errors[field.name],
                    editable = editable,
                )
            }

            else -> {
                // Unrecognised input types produce no item at all.
                null
            }
        }
    }

    /**
     * The DataRequired rule is checked first and fires only when nothing at all is stored under
     * the field's name, so a stored but empty value passes that step and goes on to the
     * type-specific checks. Input types not matched below, as well as "input_extend", get no check
     * beyond that first step.
     */
    override fun validateField(field: Field, values: FormValues): FieldError? {
        val error: FieldError?

// check required
        val dataRequired = field.validations?.firstOrNull { it.type == "DataRequired"}
        // The value is read without a type, so each branch below casts it to the Value kind it
        // expects and treats a mismatch as no value.
        val fieldValue = values.get(field.name)
        if (dataRequired != null && fieldValue == null) {
            error = FieldError.Message(dataRequired.errorMessage)
        } else {
            error = when (field.inputType) {
                "multi_select" -> {
                    // Counts the selected options, with a missing value counting as 0; for
                    // example, 0 selections against MinOptions "1" returns that rule's message.
                    val validators = Validators<Int> { input ->
                        field.validations?.firstNotNullOfOrNull { createCountValidator(it)?.validate(input) }
                    }
                    validators.validate((fieldValue as? Value.MultiSel)?.values?.size ?: 0)
                }

                "title",
                "description",
                "textarea" -> {
                    // A value that is not a Value.Str reaches the validators as null.
                    val validators = Validators<String> { input ->
                        field.validations?.firstNotNullOfOrNull { createStringValidator(it)?.validate(input) }
                    }
                    validators.validate((fieldValue as? Value.Str)?.value)
                }

                "input" -> {
                    when (field.dataType) {
                        "input_edit_str", "str_email", "str" -> {
                            val validators = Validators<String> { input ->
                                field.validations?.firstNotNullOfOrNull { createStringValidator(it)?.validate(input) }
                            }
                            validators.validate((fieldValue as? Value.Str)?.value)
                        }

                        "double", "real", "float" -> {
                            val validators = Validators<Double> { input ->
                                field.validations?.firstNotNullOfOrNull { createFloatValidator(it)?.validate(input) }
                            }
                            // The stored number is widened to a double before the float checks.
                            validators.validate((fieldValue as? Value.Num)?.value?.toDouble())
                        }

                        "int", "integer" -> {
                            val validators = Validators<Long> { input ->
                                field.validations?.firstNotNullOfOrNull { createNumberValidator(it)?.validate(input) }
                            }
                            // The stored number is converted to Long, matching the Long bounds
                            // from createNumberValidator.
                            validators.validate((fieldValue as? Value.Num)?.value?.toLong())
                        }

                        else -> null
                    }
                }

                "price" -> {
                    val validators = Validators<Long> { input ->
                        field.validations?.firstNotNullOfOrNull { createNumberValidator(it)?.validate(input) }
                    }
                    validators.validate((fieldValue as? Value.Num)?.value?.toLong())
                }

                "group" -> {
                    // Each group entry is validated recursively against the child fields using
                    // that entry's own FormValues. The list keeps one map per entry, empty when
                    // the entry is valid, so error positions match entry positions; for example
                    // two entries where the second lacks a required child give [{}, {child:
                    // error}].
                    val value = fieldValue as? Value.MultiGroup
                    val seq = value?.value?.map {
                        field.childFields?.mapNotNull { nestedField ->
                            validateField(nestedField, it)?.let { nestedField.name to it }
                        }?.toMap() ?: emptyMap()
                    }
                    // GroupErrors is returned only when at least one entry has an error; with no
                    // entries or all valid the result is null.
                    if (seq?.any { it.isNotEmpty() } == true) {
                        FieldError.GroupErrors(seq)
                    } else {
                        null
                    }
                }

                "delivery" -> {
                    val validators = Validators<Int> { input ->
                        field.validations?.firstNotNullOfOrNull { createCountValidator(it)?.validate(input) }
                    }
                    // Counts the chosen delivery options, with a missing value counting as 0,
                    // against MinCount/MaxCount-style rules.
                    validators.validate((fieldValue as? Value.DeliveryOptions)?.value?.size ?: 0)
                }

                "date_range" -> {
                    // Checked only when a DataRequired rule exists and a DateRange is stored,
                    // because a missing value was already handled by the first step.
                    if (dataRequired == null || fieldValue !is Value.DateRange) {
                        null
                    } else {
                        // A start is needed, plus either an end or tillNow; for example a start
                        // with no end and tillNow = true passes, while a start with no end and
                        // tillNow false or null fails.
                        if (fieldValue.minValue == null
                            || (fieldValue.maxValue == null && fieldValue.tillNow != true)
                        ) {
                            FieldError.Message(dataRequired.errorMessage)
                        } else {
                            null
                        }
                    }
                }

                else -> {
                    null
                }
            }
        }
        return error
    }

    /**
     * Builds the free-text item stored under optionalInput.inputName that accompanies a field. It
     * returns null when the field has none, and throws if the field has no label because of the !!
     * on field.label.
     */
    fun createOptionalInput(
        field: Field,
        values: FormValues
    ): FieldItem.InputStringItem? {
        val optionalInput = field.optionalInput
        if (optionalInput != null) {
            val label = Text.format(
                R.string.specify_tmpl,
                field.label!!
            )
            // A value the user has already typed wins over the default that comes with the
            // optional input.
            val value = (values.get<Value.Str>(optionalInput.inputName))?.value
                ?: optionalInput.value
            // The extra input is never required, is limited to 1 to 20 characters, and its
            // validator always returns null. Its editability follows readOnly only, so
            // forceEditable does not apply to it.
            return FieldItem.InputStringItem(
                name = optionalInput.inputName,
                label = label,
                required = false,
                value = value,
                maxLength = 1 to 20,
                validator = Validators<String> { null },
                editable = field.readOnly != true
            )
        }
        return null
    }

    /**
     * Bounds are parsed as doubles and rounded, so "3.0" gives 3. A bound that does not parse
     * makes the rule produce no validator, so it is ignored, as are unknown rule types.
     */
    override fun createCountValidator(data: Field.Validation): Validator<Int>? {
        return when (data.type) {
            "MinCount", "MinOptions" -> data.value?.toDoubleOrNull()?.roundToInt()?.let {
                MinCountValidator(it, FieldError.Message(data.errorMessage))
            }

            "MaxCount", "MaxOptions" -> data.value?.toDoubleOrNull()?.roundToInt()?.let {
                MaxCountValidator(it, FieldError.Message(data.errorMessage))
            }

            "DataRequired" -> RequiredValidator<Int>(FieldError.Message(data.errorMessage))
            else -> null
        }
    }

    /**
     * Bounds are rounded with roundToLong, so "2.5" becomes 3 and a bound that does not parse
     * drops the rule.
     */
    override fun createNumberValidator(data: Field.Validation): Validator<Long>? {
        return when (data.type) {
            "MinValue" -> data.value?.toDoubleOrNull()?.roundToLong()?.let {
                MinValueValidator(it, FieldError.Message(data.errorMessage))
            }

            "MaxValue" -> data.value?.toDoubleOrNull()?.roundToLong()?.let {
                MaxValueValidator(it, FieldError.Message(data.errorMessage))
            }

            "DataRequired" -> RequiredValidator<Long>(FieldError.Message(data.errorMessage))
            else -> null
        }
    }

    /**
     * Same rule types as the number variant, but the bounds stay as doubles, so MaxValue "9.6"
     * checks against 9.6.
     */
    override fun createFloatValidator(data: Field.Validation): Validator<Double>? {
        return when (data.type) {
            "MinValue" -> data.value?.toDoubleOrNull()?.let {
                MinDoubleValueValidator(it, FieldError.Message(data.errorMessage))
            }

            "MaxValue" -> data.value?.toDoubleOrNull()?.let {
                MaxDoubleValueValidator(it, FieldError.Message(data.errorMessage))
            }

            "DataRequired" -> RequiredValidator<Double>(FieldError.Message(data.errorMessage))
            else -> null
        }
    }

    /**
     * The validator lambdas call this for every rule on every validation, so a Pattern is compiled
     * again on each check, and a pattern that is not a valid regex throws from toRegex.
     */
    override fun createStringValidator(data: Field.Validation): Validator<String>? {
        return when (data.type) {
            "Pattern" -> data.value?.let {
                TextPatternValidator(it.toRegex(), FieldError.Message(data.errorMessage))
            }

            "DataRequired" -> RequiredValidator<String>(FieldError.Message(data.errorMessage))
            "MaxLength" -> data.value?.toDoubleOrNull()?.roundToInt()?.let {
                MaxTextValidator(it, FieldError.Message(data.errorMessage))
            }

            "MinLength" -> data.value?.toDoubleOrNull()?.roundToInt()?.let {
                MinTextValidator(it, FieldError.Message(data.errorMessage))
            }

            else -> null
        }
    }

    /**
     * Action types not listed here are ignored. For value actions a null payload is passed to
     * setValue as null, which clears the field's stored value.
     */
    override fun onAction(action: Action) {
        when (action) {
            is FieldAction.NumberInput -> {
                // A null number clears the stored value; the callback gets setValue's result,
                // which says whether a stale error was dropped.
                val changed = setValue(
                    action.name,
                    action.value?.let {
                        Value.Num(action.name, it)
                    }
                )
                onFieldValueChanged(action.name, changed)
            }

            is FieldAction.FloatInput -> {
                val changed = setValue(
                    action.name,
                    action.value?.let {
                        Value.Num(action.name, it)
                    }
                )
                onFieldValueChanged(action.name, changed)
            }

            is FieldAction.TextInput -> {
                val changed = setValue(
                    action.name,
                    action.text?.let {
                        Value.Str(action.name, it)
                    }
                )
                onFieldValueChanged(action.name, changed)
            }

            is FieldAction.RegionClicked -> {
                onRegionClicked(action.item)
            }

            is FieldAction.RegionChanged -> {
                // Region ids that are null or not positive count as no region. The value is always
                // stored under "region_id", whatever the item's field name, and is always reported
                // as changed.
                val id = action.region.id?.takeIf { it > 0 }
                setValue("region_id", id?.let { Value.Num("region_id", it) })
                onFieldValueChanged("region_id", true)
            }

            is FieldAction.CategoryClicked -> {
                onCategoryClicked(action.item)
            }

            is FieldAction.CategoryChanged -> {
                // Category ids follow the same rule, stored under "category_id" and always
                // reported as changed.
                val id = action.category.id?.takeIf { it > 0 }
                setValue("category_id", id?.let { Value.Num("category_id", it) })
                onFieldValueChanged("category_id", true)
            }

            is FieldAction.DateRangeTillNowChanged -> {
                onDateRangeTillNowChanged(action.item, action.checked)
            }

            is FieldAction.DateRangeClicked -> {
                // A date click only opens the picker; the chosen date comes back as a
                // DateRangeChanged action.
                onEvent(
                    OpenDateRangePicker(action.item, action.isFromDate)
                )
            }

            is FieldAction.DateRangeChanged -> {
                onDateRangeChanged(action.item, action.fromDate, action.yearMonth)
            }

            is FieldAction.CheckboxChanged -> {
                val changed = setValue(
                    action.name,
                    Value.Bool(
                        action.name,
                        action.isChecked
                    )
                )
                onFieldValueChanged(action.name, changed)
            }

            is FieldAction.RadioGroupSelect -> {
                // A checkedId that matches none of the options stores null, which clears the
                // selection.
                val changed = setValue(
                    action.name,
                    action.values.find { it.id == action.checkedId }?.let {
                        Value.Sel(action.name, it)
                    }
                )
                onFieldValueChanged(action.name, changed)
            }

            is FieldAction.SelectClicked -> {
                onSelectClicked(action.name, action.value, action.values)
            }

            is FieldAction.SingleValueSelected -> {
                // setValue's result is ignored here and the change is always reported as true.
                setValue(
                    action.name,
                    action.selectedValue?.let { Value.Sel(action.name, it) }
                )
                onFieldValueChanged(action.name, true)
            }

            is FieldAction.SelectStrClicked -> {
                onSelectStrClicked(action.name, action.value, action.values)
            }

            is FieldAction.SingleValueStrSelected -> {
                // An unknown field name ends the handling without any callback.
                val field = fields.find { it.name == action.name }
                    ?: return
                // The choice is made on dataType, not on isValuesWithStringIds as in
                // createFieldItem. For other types the id is parsed as an int and matched against
                // the numeric options, so "12" selects option 12; an id that does not parse or
                // does not match stores nothing and fires no callback.
                if (field.dataType != "str") {
                    val valueId = action.id?.toIntOrNull()
                    field.allValues.find { it.id == valueId }?.let { value ->
                        setValue(action.name, Value.Sel(action.name, value))
                        onFieldValueChanged(action.name, true)
                    }
                } else {
                    // For "str" fields the id is matched directly against the string options and
                    // stored as a Value.StringSel.
                    field.allStrValues.find { it.id == action.id }?.let { value ->
                        setValue(action.name, Value.StringSel(action.name, value))
                        onFieldValueChanged(action.name, true)
                    }
                }
            }

            is FieldAction.MultiSelectClicked -> {
                onMultiSelectClicked(action.name, action.valueIds, action.values)
            }

            is FieldAction.MultiSelectValuesSelected -> {
                // A null selection clears the stored value; the change is always reported as true.
                setValue(
                    action.name,
                    action.selectedValues?.let { Value.MultiSel(action.name, it) }
                )
                onFieldValueChanged(action.name, true)
            }
        }
    }

    /**
     * The picker gets the current region id or -1 when no region is set, and the stored category
     * id or 0 when there is none.
     */
    private fun onRegionClicked(item: FieldItem.RegionItem) {
        val categoryId = formValues.getInt("category_id")
        onEvent(
            OpenRegionPicker(
                RegionViewModel.Input(
                    item.region?.id ?: -1,
                    categoryId ?: 0,
                    false
                )
            )
        )
    }

    private fun onCategoryClicked(item: FieldItem.CategoryItem) {
        // An explicit fixedTopCategoryId wins. Otherwise, when a category is set and the top
        // category may not change, its parentId is used; for example a category with parentId 5
        // and allowChangeTopCategory false gives 5. In every other case the value is null.
        val fixedTopCategoryId = item.fixedTopCategoryId ?: item.category?.let {
            (if (item.allowChangeTopCategory) null else item.category?.parentId)
        }
        val categoryId = item.category?.id
        val allowSelectTopCategory = item.allowSelectTopCategory
        val adId = item.advertId
        // The current title is passed to the picker only when it is not empty.
        val ad_title = (formValues.get("title") as? Value.Str)?.value?.takeIf { it.isNotEmpty() }
        onEvent(
            OpenCategoryPicker(
                CategoryPickerContract.Input(
                    categoryId,
                    fixedTopCategoryId,
                    allowSelectTopCategory,
                    null,
                    adId,
                    ad_title
                )
            )
        )
    }

    private fun onDateRangeTillNowChanged(
        item: FieldItem.DateRangeItem,
        checked: Boolean
    ) {
        // Toggling till-now keeps both stored bounds and only replaces the flag; with no stored
        // range both bounds are null.
        val value = formValues.get<Value>(item.name) as? Value.DateRange
        val changed = setValue(
            item.name,
            Value.DateRange(item.name,
                item.minName,
                item.maxName,
                value?.minValue,
                value?.maxValue,
                checked)
        )
        onFieldValueChanged(item.name, changed)
    }

    private fun onDateRangeChanged(
        item: FieldItem.DateRangeItem,
        fromDate: Boolean,
        date: Pair<Int?, Int?>
    ) {
        val value = formValues.get<Value>(item.name) as? Value.DateRange
        // Only the bound being edited is replaced; the other bound and the till-now flag (null
        // counts as false) are copied from the stored range.
        val newValue = if (fromDate)
            Value.DateRange(
                item.name,
                item.minName,
                item.maxName,
                date,
                value?.maxValue,
                value?.tillNow == true
            )
        else
            Value.DateRange(
                item.name,
                item.minName,
                item.maxName,
                value?.minValue,
                date,
                value?.tillNow == true
            )
        // setValue's result is ignored and the change is always reported as true.
        setValue(item.name, newValue)
        onFieldValueChanged(item.name, true)
    }

    /**
     * Options sent with the action take priority; when that list is empty the field's own values
     * are used. Seven or more options open the picker and six or fewer open the dialog.
     */
    private fun onSelectClicked(
        name: String,
        value: SelectValue?,
        values: List<SelectValue>
    ) {
        val field = fields.find { it.name == name } ?: return
        val input = SingleSelectPickerContract.Input(
            fieldId = field.id,
            fieldName = name,
            fieldLabel = field.label ?: field.name,
            fieldHint = field.placeholder,
            fieldValues = values.ifEmpty { field.allValues },
            fieldTitle = field.label,
            valueSelected = value?.id
        )
        if (input.fieldValues.size > 6) {
            onEvent(OpenSingleSelectPicker(input))
        } else {
            onEvent(ShowSingleSelectDialog(input))
        }
    }

    private fun onSelectStrClicked(
        name: String,
        value: SelectStrValue?,
        values: List<SelectStrValue>
    ) {
        val field = fields.find { it.name == name } ?: return
        // This local shadows the fields property and holds the option rows, each marked selected
        // when its id equals the current value's id.
        val fields = values.ifEmpty { field.allStrValues }
            .map {
                SingleSelectViewModel.Input.InputSelectItem(
                    id = it.id,
                    title = it.title,
                    isPopular = it.isPopular,
                    selected = it.id == value?.id
                )
            }
        // The count threshold matches the numeric select handler: seven or more rows open the
        // picker.
        if (fields.size > 6) {
            val input = SingleSelectViewModel.Input(
                id = field.id?.toString(),
                name = name,
                label = (field.label ?: field.name),
                placeholder = (field.placeholder),
                items = fields.toMutableList(),
                nullValue = null,
                selectedValueId = value?.id
            )
            onEvent(OpenSingleSelectionPicker(input))
        } else {
            // In the dialog path a missing label gives an empty title, and an option with no title
            // text gives an empty string.
            val title = (field.label ?: "")
            val items = fields.map {
                SelectItem(
                    it.id,
                    it.title.text ?: "",
                    "",
                    it.id == value?.id,
                    field.name
                )
            }
            onEvent(OpenSingleSelectionDialog(title, items))
        }
    }

    private fun onMultiSelectClicked(
        name: String,
        selectedValues: Collection<SelectValue>,
        values: List<SelectValue>
    ) {
        // The multi-select handler uses the same fallback to the field's own values and the same
        // six-option threshold as the single select.
        val field = fields.find { it.name == name } ?: return
        val input = MultiSelectPickerContract.Input(
            fieldId = field.id,
            fieldName = name,
            fieldLabel = field.label ?: field.name,
            fieldHint = field.placeholder,
            fieldValues = values.ifEmpty { field.allValues },
            valuesSelected = selectedValues.map { it.id }
        )
        if (input.fieldValues.size > 6) {
            onEvent(OpenMultiSelectionPicker(input))
        } else {
            onEvent(ShowMultiSelectDialog(input))
        }
    }

    /**
     * Returns true only when an error was recorded for this name and has now been removed, not
     * when the value differs from the old one. For example, the first keystroke in a field with an
     * error returns true and later keystrokes return false.
     */
    fun setValue(name: String, value: Value?): Boolean {
        formValues.set(name, value)

        if (errors.containsKey(name)) {
            errors = errors.toMutableMap().apply {
                remove(name)
            }
            return true
        } else {
            return false
        }
    }

    /**
     * Returns the first field with this name, or null.
     */
    fun findField(name: String): Field? {
        return fields.find { it.name == name }
    }

    /**
     * Returns the first field with this id, or null.
     */
    fun findField(id: Int): Field? {
        return fields.find { it.id == id }
    }
}
