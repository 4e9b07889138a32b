/*
 * Returns errorMessage for an Int count below min; null, equal or larger values give null.
 */
package ng.jiji.app.pages.base.adapter.fields

class MinCountValidator(
    private val min: Int,
    private val errorMessage: FieldError
) : Validator<Int?> {
    override fun validate(value: Int?): FieldError? {
        return if (value != null && value < min)
            errorMessage
        else
            null
    }
}
