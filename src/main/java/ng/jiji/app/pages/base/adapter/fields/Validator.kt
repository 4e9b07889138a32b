package ng.jiji.app.pages.base.adapter.fields

/**
 * Checks a field's value: null when it is accepted, else the error to show.
 */
interface Validator<in T> {
    fun validate(value: T): FieldError?
}
