/*
 * Returns errorMessage for a Long above the bound stored as min; null or equal values pass.
 */
package ng.jiji.app.pages.base.adapter.fields

class MaxValueValidator(
    private val min: Long,
    private val errorMessage: FieldError
) : Validator<Long?> {
    override fun validate(value: Long?): FieldError? {
        return if (value != null && value > min)
            errorMessage
        else
            null
    }
}
