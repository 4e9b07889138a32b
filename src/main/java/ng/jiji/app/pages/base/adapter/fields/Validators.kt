package ng.jiji.app.pages.base.adapter.fields

/**
 * A validator made of a check of a present value (usually the field's rules applied in turn). An
 * absent value passes: a required field is checked for presence separately.
 */
class Validators<T : Any>(private val check: (T) -> FieldError?) : Validator<T?> {

    override fun validate(value: T?): FieldError? = value?.let(check)
}
