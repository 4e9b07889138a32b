package ng.jiji.app.pages.base.adapter.fields

class MinTextValidator(
    private val min: Int,
    private val errorMessage: FieldError
) : Validator<String?> {
    /**
     * Null and empty text pass (presence is the required rule's job); shorter text fails.
     */
    override fun validate(value: String?): FieldError? {
        return if (!value.isNullOrEmpty() && value.length < min)
            errorMessage
        else
            null
    }
}
