/*
 * Rejects an absent value with the given error: null, blank text such as "  ", or an empty
 * collection. Any other value, even 0 or false, passes.
 */
package ng.jiji.app.pages.base.adapter.fields

class RequiredValidator<T>(
    private val errorMessage: FieldError
) : Validator<T?> {
    /**
     * Null, blank text and an empty collection fail.
     */
    override fun validate(value: T?): FieldError? {
        val missing = when (value) {
            null -> true
            is CharSequence -> value.isBlank()
            is Collection<*> -> value.isEmpty()
            else -> false
        }
        return if (missing) errorMessage else null
    }
}
