/*
 * Returns errorMessage for a Double above the bound stored as min; null or equal values pass.
 */
package ng.jiji.app.pages.base.adapter.fields

class MaxDoubleValueValidator(
    private val min: Double,
    private val errorMessage: FieldError
) : Validator<Double?> {
    override fun validate(value: Double?): FieldError? {
        return if (value != null && value > min)
            errorMessage
        else
            null
    }
}
