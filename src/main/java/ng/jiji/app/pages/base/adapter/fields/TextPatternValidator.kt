package ng.jiji.app.pages.base.adapter.fields

class TextPatternValidator(
    private val pattern: Regex,
    private val errorMessage: FieldError
) : Validator<String?> {
    /**
     * Null and empty text pass; other text fails when the pattern is not found in it.
     */
    override fun validate(value: String?): FieldError? {
        return if (!value.isNullOrEmpty() && !pattern.containsMatchIn(value))
            errorMessage
        else
            null
    }
}
