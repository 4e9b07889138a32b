package ng.jiji.app.pages.base.adapter.fields

class MaxTextValidator(
    private val max: Int,
    private val errorMessage: FieldError
) : Validator<String?> {
    /**
     * Null passes. Only text longer than max fails.
     */
    override fun validate(value: String?): FieldError? {
        return if (value != null && value.length > max)
            errorMessage
        else
            null
    }
}
