/*
 * Returns errorMessage for an Int count above max; null, equal or smaller values give null.
 */
package ng.jiji.app.pages.base.adapter.fields

class MaxCountValidator(
    private val max: Int,
    private val errorMessage: FieldError
) : Validator<Int?> {
    override fun validate(value: Int?): FieldError? {
        return if (value != null && value > max)
            errorMessage
        else
            null
    }
}
