/*
 * Returns errorMessage for a Double below min; null, equal or larger values give null.
 */
package ng.jiji.app.pages.base.adapter.fields

class MinDoubleValueValidator(
    private val min: Double,
    private val errorMessage: FieldError
) : Validator<Double?> {
    override fun validate(value: Double?): FieldError? {
        return if (value != null && value < min)
            errorMessage
        else
            null
    }
}
