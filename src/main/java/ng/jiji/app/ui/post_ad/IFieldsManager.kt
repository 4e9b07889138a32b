package ng.jiji.app.ui.post_ad

import ng.jiji.app.api.model.Field
import ng.jiji.app.pages.base.adapter.fields.FieldError
import ng.jiji.app.pages.base.adapter.fields.FormValues
import ng.jiji.app.pages.base.adapter.fields.Validator
import ng.jiji.app.ui.base.adapter.Item

/**
 * Turns server form fields into rows and checks their values against the fields' validation rules.
 */
interface IFieldsManager {

    /** The row for the field with its value and error; null for a field kind with no row. */
    fun createFieldItem(
        field: Field,
        values: FormValues,
        errors: Map<String, FieldError>,
        forceEditable: Boolean = false,
        skipRequired: Boolean = false,
    ): Item?

    /** The first rule the field's value breaks, or null. */
    fun validateField(field: Field, values: FormValues): FieldError?

    fun createCountValidator(data: Field.Validation): Validator<Int>?

    fun createNumberValidator(data: Field.Validation): Validator<Long>?

    fun createFloatValidator(data: Field.Validation): Validator<Double>?

    fun createStringValidator(data: Field.Validation): Validator<String>?
}
