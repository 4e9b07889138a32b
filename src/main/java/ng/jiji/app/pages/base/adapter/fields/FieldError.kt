package ng.jiji.app.pages.base.adapter.fields

import androidx.annotation.StringRes

/**
 * Why a form field's value is rejected; views turn it into text with getString(FieldError?).
 */
sealed class FieldError {

    /**
     * A message given as text, usually by the server.
     */
    data class Message(val text: String?) : FieldError()

    data class MessageRes(@StringRes val textRes: Int, val args: List<Any>? = null) : FieldError()

    /**
     * The errors of each entry of a group field, one map (field name to error) per entry.
     */
    data class GroupErrors(val errors: List<Map<String, FieldError>>) : FieldError()

    /**
     * The errors of the two ends of a range.
     */
    data class RangeErrors(val fromError: FieldError?, val toError: FieldError?) : FieldError()

    object Required : FieldError()
}
